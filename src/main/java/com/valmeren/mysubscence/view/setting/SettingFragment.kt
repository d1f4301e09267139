/*
 * Runs the settings screen: it gets SettingModelView from SubscenceViewModelFactory, sets up the
 * toolbar and status bar, and observes the language list and the saved language. Taps on the
 * language text are ignored until the list arrives and hides the progress indicator; after that
 * they open a single-choice dialog whose pick is shown and saved.
 */
package com.valmeren.mysubscence.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.MovieAdapter
import com.valmeren.mysubscence.databinding.FragmentSettingBinding
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.view.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_setting.view.*

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingModelView>() {
    private var adapter: MovieAdapter? = null
    private lateinit var listLanguages: ArrayList<String>

    // Data binding variable id for this layout
    override fun bindingVariable(): Int = 7

    override fun viewModel(): SettingModelView {
        val viewModelFactory =
            SubscenceViewModelFactory(postAPI, preferenceAPI)

        // Scoped to this fragment, so the instance and its network request survive configuration
        // changes.
        settingModelView = ViewModelProviders.of(this, viewModelFactory)
            .get(SettingModelView::class.java)
        return settingModelView
    }

    override fun layoutId(): Int = R.layout.fragment_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        requireView().toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        changeStatusBarColor(activity!!, R.color.colorPrimary)
        // Zero clears every system UI visibility flag on the window's decor view.
        activity!!.window.decorView.systemUiVisibility = 0
        settingModelView.languages.observe(this, Observer {
            // Null is the view model's failure signal; the progress indicator stays visible, which
            // keeps the language tap disabled.
            if (it == null) {
                Snackbar.make(requireView().settingRoot, "Please check your network", Snackbar.LENGTH_LONG)
                    .show()
                return@Observer
            }
            listLanguages = it

            requireView().progressSetting.visibility = View.GONE

        })
        settingModelView.language.observe(this, Observer {
            requireView().textLanguage.text = it
        })

        requireView().textLanguage.setOnClickListener {
            // listLanguages is set just before the indicator is hidden, so this return also stops
            // the lateinit list being read while unset.
            if (requireView().progressSetting.visibility == View.VISIBLE) return@setOnClickListener
            if (listLanguages == null || listLanguages.isEmpty()) {
                return@setOnClickListener
            }
            val arrayLang = listLanguages.toTypedArray()
            // Preselect the saved language, falling back to the first entry
            val langPos = arrayLang.indexOfFirst { it == preferenceAPI.getLanguage() }.coerceAtLeast(0)
            val builder = AlertDialog.Builder(activity!!)
            builder.setSingleChoiceItems(arrayLang, langPos) { dialog, which ->
                requireView().textLanguage.text = arrayLang[which]
                arrayLang[which]?.let { settingModelView.saveLanguage(it) }
                dialog.dismiss()
            }
            builder.setTitle("Choose your language")
            builder.show()
        }

        requireView().textFolder.text = Constants.APP_FOLDER.absolutePath
    }
    // Assigned only in viewModel(); reading it before then throws.
    private lateinit var settingModelView: SettingModelView
}
