/*
 * Shows a scrolling list of movies matching a keyword taken from the navigation arguments, and
 * opens a detail screen when one is tapped. The keyword sets the toolbar title and starts the view
 * model search. The paged list that the view model exposes is handed to MovieAdapter. The fragment
 * registers itself as the adapter's click callback, so a tapped movie comes back through onClick,
 * which navigates with that movie.
 */
package com.valmeren.mysubscence.view.searchDetail.dataSource.dataSource

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.MovieAdapter
import com.valmeren.mysubscence.databinding.FragmentSearchDetailBinding
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.view.base.BaseFragment
import com.valmeren.mysubscence.view.searchDetail.SearchDetailViewModel

class SearchMovieDetailFragment : BaseFragment<FragmentSearchDetailBinding, SearchDetailViewModel>(),
    MovieAdapter.ItemClickListener {
    override fun bindingVariable(): Int = 7
    override fun layoutId(): Int = R.layout.fragment_search_detail
    /**
     * The keyword is read on first access. It throws if arguments are absent, or if fromBundle
     * rejects a missing or null keyword.
     */
    val keyword: String by lazy { SearchMovieDetailFragmentArgs.fromBundle(arguments!!).keyword}
    private lateinit var adapter: MovieAdapter
    private lateinit var searchDetailViewModel: SearchDetailViewModel
    /**
     * The instance is kept in a lateinit field, so this must run before onViewCreated calls search
     * on it.
     */
    override fun viewModel(): SearchDetailViewModel {
        searchDetailViewModel  = ViewModelProviders.of(this, SubscenceViewModelFactory(postAPI, preferenceAPI))
            .get(SearchDetailViewModel::class.java)
        return searchDetailViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // Tapping the back arrow pops this screen through the navigation controller.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener { v: View? ->
            findNavController().navigateUp()
        })
        changeStatusBarColor(activity!!, R.color.colorPrimary)
        // Assigning SYSTEM_UI_FLAG_VISIBLE, which is zero, clears every other system UI flag on
        // the window.
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        adapter = MovieAdapter()
        // The callback is set before any list arrives, so taps on items reach onClick.
        adapter.callback = this
        val controller =
            AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down)
        requireView().findViewById<RecyclerView>(R.id.listMovie).layoutManager = LinearLayoutManager(activity)
        // The fall-down animation plays when the list first lays out its items.
        requireView().findViewById<RecyclerView>(R.id.listMovie).layoutAnimation = controller
        requireView().findViewById<RecyclerView>(R.id.listMovie).adapter = adapter
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(keyword)
        // search has to run before observe because it replaces the movie LiveData. Observing first
        // would attach to the placeholder, which never emits.
        searchDetailViewModel.search(keyword)
        // Using viewLifecycleOwner ties the observer to the view, so it is removed when the view
        // is destroyed.
        searchDetailViewModel.movie.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    /**
     * A null movie from the adapter throws a NullPointerException at movie!!.
     */
    override fun onClick(movie: Movie?) {
        val directions: NavDirections =
            SearchMovieDetailFragmentDirections.actionSearchMovieDetailFragmentToDetailFragment(movie!!)
        findNavController().navigate(directions)
    }
}
