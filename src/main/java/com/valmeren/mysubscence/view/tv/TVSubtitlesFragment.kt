/*
 * Supplies BaseFragment with the layout, binding variable id and view model for the TV subtitles
 * screen.
 */
package com.valmeren.mysubscence.view.tv

import androidx.lifecycle.ViewModelProviders

import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.databinding.FragmentTvBinding
import com.valmeren.mysubscence.view.base.BaseFragment

class TVSubtitlesFragment : BaseFragment<FragmentTvBinding, TVViewModel>() {
    companion object {
        fun newInstance() = TVSubtitlesFragment()
    }

    private lateinit var tvViewModel: TVViewModel

    override fun viewModel(): TVViewModel {
        // The view model is built through the factory with the inherited postAPI and
        // preferenceAPI; the provider returns one shared instance per fragment scope, also kept in
        // tvViewModel.
        tvViewModel = ViewModelProviders.of(this,
                SubscenceViewModelFactory(postAPI, preferenceAPI)).get(TVViewModel::class.java)
        return tvViewModel
    }

    // Data-binding variable id for the layout's view model
    override fun bindingVariable(): Int = 5

    override fun layoutId(): Int = R.layout.fragment_tv
}
