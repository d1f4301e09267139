/*
 * Provides a fragment base that inflates a data-binding layout and binds a view model supplied by
 * the subclass. onCreate builds the network and preference services and gets the view model.
 * onCreateView inflates the binding, and onViewCreated then puts the view model into the layout,
 * so the three must run in lifecycle order.
 */
package com.valmeren.mysubscence.view.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.valmeren.mysubscence.data.local.PreferenceAPI
import com.valmeren.mysubscence.data.local.PreferenceRepository
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.data.network.RetrofitService
import com.valmeren.mysubscence.model.OnAttachmentDownloadListener

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {
    var viewDataBinding: T? = null
        protected set
    private var mViewModel: V? = null
    private var mRootView: View? = null
    protected lateinit var postAPI: PostAPI
    lateinit var preferenceAPI: PreferenceAPI
        protected set

    /**
     * @return layout resource id
     */
    @LayoutRes
    abstract fun layoutId(): Int

    /**
     * Returns the generated binding-variable id that receives the view model in onViewCreated.
     */
    abstract fun bindingVariable(): Int

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    abstract fun viewModel(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = object : OnAttachmentDownloadListener {
            override fun onAttachmentDownloadedSuccess() {
                TODO("not implemented")
            }

            override fun onAttachmentDownloadedError() {
                TODO("not implemented")
            }

            override fun onAttachmentDownloadedFinished() {
                TODO("not implemented")
            }

            override fun onAttachmentDownloadUpdate(percent: Int) {
                Log.e("Progress", "$percent %")
            }
        }

        postAPI = RetrofitService().getService()
        // context!! requires the fragment to be attached, which holds during onCreate.
        preferenceAPI = PreferenceRepository(context!!)
        // The view model is fetched once per fragment instance and reused for every view the
        // fragment creates.
        mViewModel = viewModel()
        setHasOptionsMenu(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater, layoutId(),
            container, false
        )
        mRootView = viewDataBinding!!.root
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setVariable pairs bindingVariable() with the view model, and its result showing whether
        // the layout declares that variable is ignored.
        viewDataBinding!!.setVariable(
            bindingVariable(),
            mViewModel
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this view lives.
        viewDataBinding!!.lifecycleOwner = viewLifecycleOwner
        // This applies the bindings right away instead of on the next frame, so the first drawn
        // state already shows view-model data.
        viewDataBinding!!.executePendingBindings()
    }
}
