/*
 * Shows a paged list of movies in a RecyclerView with pull-to-refresh, an offline message with a
 * retry button, and a banner ad, and opens a detail screen when a movie is tapped. The paged list
 * from MovieViewModel goes straight into MovieAdapter, while the view model's network state
 * switches the layout between the spinner, the list and the offline message. Swiping down and
 * tapping retry both call refresh on the view model, and the next state update then hides the
 * spinner. A tapped movie is opened at once only if write storage permission is already held;
 * otherwise it is kept in selectedMovie until the permission result arrives. movieViewModel is set
 * only in viewModel(), so that must run before onViewCreated.
 */
package com.valmeren.mysubscence.view.movie

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.MovieAdapter
import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.databinding.FragmentMovieBinding
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.utilities.utils.checkPermissionPermit
import com.valmeren.mysubscence.view.base.BaseFragment
import com.valmeren.mysubscence.view.main.MainFragmentDirections
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import kotlinx.android.synthetic.main.fragment_movie.view.*

private const val PERMISSION_CODE = 1

class MovieFragment : BaseFragment<FragmentMovieBinding,MovieViewModel>(), MovieAdapter.ItemClickListener {

    companion object {
        fun newInstance(): MovieFragment {
            return MovieFragment()
        }
    }

    /**
     * Assigned only inside viewModel(); reading it earlier throws because it is lateinit.
     */
    private lateinit var movieViewModel: MovieViewModel
    /**
     * Holds the tapped movie while the permission dialog is open, so that
     * onRequestPermissionsResult can still navigate with it.
     */
    private var selectedMovie: Movie? = null
    private lateinit var adapter: MovieAdapter
    override fun viewModel(): MovieViewModel {

        // The factory passes postAPI to MovieViewModel, which needs it to build its paged data
        // source.
        movieViewModel = ViewModelProviders.of(this, SubscenceViewModelFactory(postAPI, preferenceAPI)).get(MovieViewModel::class.java)
        return movieViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAdmob()
        adapter = MovieAdapter()
        adapter.callback = this
        // Shows the spinner before the first load, since only a SUCCESS or FAILED state hides it
        // again.
        requireView().swipeContainer.isRefreshing = true
        val controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down)
        requireView().listMovie.layoutManager = LinearLayoutManager(activity)
        requireView().listMovie.layoutAnimation = controller
        requireView().listMovie.adapter = adapter
        // Each new paged list, including the one made after a refresh, replaces the adapter's
        // content.
        movieViewModel.movie.observe(viewLifecycleOwner, Observer { movie ->
            adapter.submitList(movie)
        })
        // Tied to the view, so the observer added for a recreated view replaces this one.
        movieViewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                // Any state other than SUCCESS or FAILED leaves the layout as it is.
                when (state) {
                    NetworkState.SUCCESS -> {
                        requireView().swipeContainer.isRefreshing = false
                        requireView().txt_offline.visibility = View.GONE
                        requireView().btn_retry.visibility = View.GONE
                        requireView().listMovie.visibility = View.VISIBLE

                    }
                    // Hides the list and shows the offline message and retry button in its place.
                    NetworkState.FAILED -> {
                        requireView().swipeContainer.isRefreshing = false
                        requireView().txt_offline.visibility = View.VISIBLE
                        requireView().btn_retry.visibility = View.VISIBLE
                        requireView().listMovie.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        })
        requireView().swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                movieViewModel.refresh()
            }
        })
        requireView().btn_retry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Shows the spinner again, because the retry button does not trigger the swipe
                // indicator.
                requireView().swipeContainer.isRefreshing = true
                movieViewModel.refresh()
            }
        })

    }

    override fun bindingVariable(): Int {
        // Returned to the base class as the binding variable ID.
        return 10
    }

    override fun layoutId(): Int {
        return R.layout.fragment_movie
    }

    /**
     * Loads a banner ad into adView; the listener only logs ad events and has no effect on the
     * screen.
     */
    private fun initAdmob() {
        val adRequest = AdRequest.Builder().build()
        requireView().adView.loadAd(adRequest)
        requireView().adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.e("TAG", "Loaded")

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.e("TAG", "onAdFailedToLoad")
            }

            override fun onAdOpened() {
                Log.e("TAG", "onAdOpened")
            }

            override fun onAdClicked() {
                Log.e("TAG", "onAdClicked")
            }

            override fun onAdLeftApplication() {
                Log.e("TAG", "onAdLeftApplication")

            }

            override fun onAdClosed() {
                Log.e("TAG", "onAdClosed")
            }

        }
    }

    /**
     * Navigates only when write storage permission is already held; otherwise it asks for
     * permission, and navigation waits for the result.
     */
    override fun onClick(movie: Movie?) {
        selectedMovie = movie
        if (checkPermissionPermit(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // movie is non-null asserted, so a null from the adapter throws here.
            val action = MainFragmentDirections.actionMainFragmentToDetailFragment(movie!!)
            findNavController().navigate(action)
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // If permission is denied, nothing happens and the user stays on the list.
        if (requestCode == PERMISSION_CODE) {
            // Arrays are empty when the request was interrupted
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()
                && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val action = MainFragmentDirections.actionMainFragmentToDetailFragment(selectedMovie!!)
                findNavController().navigate(action)
            }
        }
    }

}
