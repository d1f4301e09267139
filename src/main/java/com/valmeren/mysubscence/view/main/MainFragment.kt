/*
 * Hosts the main screen, whose layout is inflated in onCreateView and wired up in onViewCreated,
 * where every view is looked up through requireView. That setup styles the status bar, loads a
 * bottom banner ad, fills a ViewPager2 with three subtitle tabs linked to a TabLayout, and routes
 * clicks on the search bar and on imgLocal to other destinations. It then asks for write-storage
 * permission, and onRequestPermissionsResult either asks again or shows a warning dialog when the
 * permission is refused.
 */
package com.valmeren.mysubscence.view.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.adapter.FragmentPagerAdapter
import com.valmeren.mysubscence.databinding.FragmentMainBinding
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.utilities.utils.checkPermissionPermit
import com.valmeren.mysubscence.view.local.LocalSubtitleFragment
import com.valmeren.mysubscence.view.movie.MovieFragment
import com.valmeren.mysubscence.view.tv.TVSubtitlesFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayoutMediator

class MainFragment : Fragment() {

    /**
     * Assigned in initAdapter and read later by the tab-title callback, so that callback must not
     * run before initAdapter.
     */
    private lateinit var adapter: FragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false means this fragment adds no items to the options menu.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept, so later code finds views by id on requireView instead.
        val binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStatusBarColor(requireActivity(), R.color.colorPrimary)
        // Zero clears every system UI visibility flag on the window, undoing any set by another
        // screen.
        requireActivity().window.decorView.systemUiVisibility = 0
        // Both helpers call requireView, so they only work from onViewCreated onward.
        initAdmob()
        initAdapter()
        requireView().findViewById<View>(R.id.layout_search_bar).setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToSearchFragment())
        }
        requireView().findViewById<ImageView>(R.id.imgLocal).setOnClickListener {
            // imgLocal leads to the settings destination, not to the local subtitle screen.
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToSettingFragment())
        }
        // Asks each time the view is created while the permission is missing. The answer arrives
        // in onRequestPermissionsResult with request code EXTERNAL_PERMISSION.
        if (!checkPermissionPermit(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), Constants.EXTERNAL_PERMISSION)
    }

    private fun initAdmob() {
        // A default request with no extra targeting; the banner loads into adViewBottom.
        val adRequestBottom = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adViewBottom).loadAd(adRequestBottom)
    }

    private fun initAdapter() {
        // Tabs are added in order, so positions 0, 1 and 2 are Movie, TV and Downloaded.
        adapter = FragmentPagerAdapter(this).apply {
            addFragment(MovieFragment.newInstance(), "Movie Subtitles")
            addFragment(TVSubtitlesFragment.newInstance(), "TV Subtitles")
            addFragment(LocalSubtitleFragment.newInstance(), "Downloaded")
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = adapter

        // attach links the TabLayout to the pager, and the lambda sets each tab's label from the
        // adapter title at that position.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager)
        ) { tab, pos ->
            tab.text = adapter.getTitle(pos)
        }.attach()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EXTERNAL_PERMISSION matches both requestPermissions calls in this class.
        if (requestCode == Constants.EXTERNAL_PERMISSION) {
            // The request always asks for one permission, so only the first entry is checked.
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // permission granted
            } else {
                // This is true when the user refused before without choosing not to be asked
                // again, so the request is simply repeated.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!checkPermissionPermit(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // Reuses the same code, so the answer comes back through this same method.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            Constants.EXTERNAL_PERMISSION
                        )
                    }
                } else {
                    // Reached when the request is refused and no rationale is due; the dialog only
                    // warns and asks nothing again.
                    val alertDialogBuilder =
                        AlertDialog.Builder(requireContext())
                    alertDialogBuilder.setTitle("Warning")
                    alertDialogBuilder.setMessage("you must accept write permission to continue use app")
                    alertDialogBuilder.setPositiveButton(android.R.string.yes) { dialog, which ->
                        dialog.dismiss()
                    }
                    alertDialogBuilder.show()
                }
            }
        }
    }
}
