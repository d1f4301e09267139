/*
 * Shows the subtitle files found under the app folder in a sticky-header list and lets the user
 * search and share them. On view creation it sets up the toolbar, adapter and loading spinner. It
 * then either asks the view model to load subtitles, or requests the storage permission, whose
 * grant in onRequestPermissionsResult triggers the same load. Each emission of the view model's
 * subtitle LiveData refills the list shared with the adapter. Without the navigation file
 * argument, a tap shares a file at once; with it, the toolbar shows, the matching entry is
 * selected, and sharing goes through the share icon.
 */
package com.valmeren.mysubscence.view.local

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.SubtitleAdapter
import com.valmeren.mysubscence.databinding.FragmentLocalSubtitleBinding
import com.valmeren.mysubscence.model.LocalSubtitle
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.utilities.utils.checkPermissionPermit
import com.valmeren.mysubscence.view.base.BaseFragment
import com.yuyang.stickyheaders.StickyLinearLayoutManager

class LocalSubtitleFragment :
    BaseFragment<FragmentLocalSubtitleBinding, LocalFileViewModel>(),
    SubtitleAdapter.LocalSubtitleClickListener, TextWatcher {

    /**
     * Assigned only inside viewModel(); because it is lateinit, any use before that call throws.
     */
    private lateinit var localFileViewModel: LocalFileViewModel
    private lateinit var adapter: SubtitleAdapter
    /**
     * The adapter holds this same list object, so the observer refills it in place and then
     * notifies the adapter instead of replacing it.
     */
    private var arrayLocalSubtitle = ArrayList<Any>()

    /**
     * The last entry tapped while a target file is set; the share icon does nothing while this is
     * null.
     */
    private var currentSubtitle: LocalSubtitle? = null

    // Subtitle file passed in by navigation; null when opened without a target file
    private val targetFile by lazy {
        arguments?.let { LocalSubtitleFragmentArgs.fromBundle(it).file }
    }

    override fun viewModel(): LocalFileViewModel {
        // Built through the factory with postAPI and preferenceAPI and scoped to this fragment,
        // then cached in the field for the listeners set up later.
        localFileViewModel =
            ViewModelProviders.of(
                this,
                SubscenceViewModelFactory(postAPI, preferenceAPI)
            )
                .get(LocalFileViewModel::class.java)
        return localFileViewModel
    }

    override fun layoutId(): Int = R.layout.fragment_local_subtitle

    override fun bindingVariable(): Int = 6

    companion object {
        /**
         * Creates the fragment without arguments, so targetFile evaluates to null and taps share
         * directly.
         */
        fun newInstance() = LocalSubtitleFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        changeStatusBarColor(activity!!, R.color.colorPrimary)
        activity!!.window.decorView.systemUiVisibility = 0

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // The back-arrow toolbar appears only when the screen was opened for a target file.
        if (targetFile == null) {
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        }


        requireView().findViewById<TextView>(R.id.textSubtitlePath).text =
            getString(R.string.location_subtitle, Constants.APP_FOLDER.absolutePath)

        adapter = SubtitleAdapter(context, arrayLocalSubtitle)
        adapter.callback = this

        requireView().findViewById<RecyclerView>(R.id.listSubtitle)
            .layoutManager = StickyLinearLayoutManager(context, adapter)
        requireView().findViewById<RecyclerView>(R.id.listSubtitle).adapter = adapter

        // Starts in the loading state; the list and the empty message stay hidden until the first
        // subtitle emission.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.listSubtitle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textNoSubtitle).visibility = View.GONE

        // The request code must match the check in onRequestPermissionsResult. If the permission is
        // denied, nothing loads and the spinner stays.
        if (checkPermissionPermit(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            localFileViewModel.getLocalSubtitle()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), Constants.EXTERNAL_PERMISSION)
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        localFileViewModel.subtitle.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            // An empty result leaves the old list contents in place and only swaps the list for
            // the no-subtitle message.
            if (it.size > 0) {
                arrayLocalSubtitle.clear()
                arrayLocalSubtitle.addAll(it)
                adapter.notifyDataSetChanged()

                requireView().findViewById<RecyclerView>(R.id.listSubtitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textNoSubtitle).visibility = View.GONE

                // Re-selects the target file after every non-empty emission.
                if (targetFile != null) {
                    adapter.selected(targetFile!!, requireView().findViewById(R.id.listSubtitle))
                }

            } else {
                requireView().findViewById<RecyclerView>(R.id.listSubtitle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.textNoSubtitle).visibility = View.VISIBLE
            }
        })

        requireView().findViewById<ImageView>(R.id.imgShare).setOnClickListener {
            // Set only when a target file is present, so in direct-share mode this click does
            // nothing; fullPath!! throws if the entry has no path.
            currentSubtitle?.let {
                localFileViewModel.share(
                    activity as Activity,
                    it.fullPath!!
                )
            }
        }

        // The fragment is its own watcher, and only afterTextChanged does any work.
        requireView().findViewById<EditText>(R.id.txt_local_search).addTextChangedListener(this)

        requireView().findViewById<ImageView>(R.id.imgClear).setOnClickListener {
            // Clearing fires afterTextChanged with an empty string, which reruns the search and
            // hides this icon.
            requireView().findViewById<EditText>(R.id.txt_local_search).text.clear()
        }


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.EXTERNAL_PERMISSION) {
            // Only the first result is checked because a single permission was requested; an empty
            // result array counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0]
                == PackageManager.PERMISSION_GRANTED
            ) {
                localFileViewModel.getLocalSubtitle()
            }
        }
    }

    override fun onSelectSubtitle(subtitle: LocalSubtitle) {
        // With a target file, a tap only records the entry and shows the share icon while its
        // isSelected flag is true, hiding it otherwise.
        if (targetFile == null) {
            localFileViewModel.share(activity as Activity, subtitle!!.fullPath!!)
        } else {
            currentSubtitle = subtitle
            if (subtitle != null) {
                if (subtitle.isSelected) {
                    requireView().findViewById<ImageView>(R.id.imgShare).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.imgShare).visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // The search runs on every edit with the full current text; typing "ab" calls searchFilm
        // with "a" and then "ab".
        localFileViewModel.searchFilm(s.toString())
        if (s.toString() == "") {
            requireView().findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imgClear).visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


}
