/*
 * Shows a search screen where text from the search box goes to SearchViewModel.search, and the
 * resulting movie LiveData shows either a results list or a no-film message. Results are copied
 * into one list shared with FilmSearchAdapter, which is told to redraw after each refill. Tapping
 * a keyword suggestion or a movie navigates through SearchFragmentDirections, and the back button
 * navigates up.
 */
package com.valmeren.mysubscence.view.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.FilmSearchAdapter
import com.valmeren.mysubscence.adapter.MovieAdapter
import com.valmeren.mysubscence.databinding.FragmentSearchBinding
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.utilities.layout.SearchEditTextLayout
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.view.base.BaseFragment

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(), SearchEditTextLayout.Callback, MovieAdapter.ItemClickListener {
    override fun layoutId(): Int {
        return R.layout.fragment_search
    }

    override fun bindingVariable(): Int {
        return 8
    }

    /**
     * Assigned only inside viewModel(), while onViewCreated and onSearch read it, so viewModel()
     * must have run before either or the lateinit access throws.
     */
    private lateinit var searchViewModel: SearchViewModel
    /**
     * This same list object is handed to the adapter, so results are refilled in place rather than
     * replaced by a new list.
     */
    private var arrayMovie = ArrayList<Movie>()
    /**
     * Starting from the empty string means an empty first query is never sent, because onSearch
     * skips text equal to this value.
     */
    private var lastSearch: String? = ""
    private lateinit var adapter: FilmSearchAdapter
    override fun viewModel(): SearchViewModel {
        val factory = SubscenceViewModelFactory(postAPI, preferenceAPI)
        searchViewModel = ViewModelProviders.of(this, factory).get(SearchViewModel::class.java)
        return searchViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached, and the light status bar flag draws
        // dark icons over the white bar.
        changeStatusBarColor(activity!!, R.color.white)
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        requireView().findViewById<SearchEditTextLayout>(R.id.layout_search_box).callback = this

        adapter = FilmSearchAdapter(arrayMovie)
        adapter.callback = this

        requireView().findViewById<RecyclerView>(R.id.listSearch).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.listSearch).adapter = adapter

        // On an empty result only the visibility changes, so arrayMovie still holds the previous
        // results behind the hidden list.
        searchViewModel.movie.observe(viewLifecycleOwner, {
            if (it.size > 0) {
                requireView().findViewById<TextView>(R.id.txtNoFilm).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.listSearch).visibility = View.VISIBLE
                // Clearing and adding keeps the list the adapter was given, and
                // notifyDataSetChanged makes it rebind every row.
                arrayMovie.clear()
                arrayMovie.addAll(it)
                adapter.notifyDataSetChanged()
            } else {
                requireView().findViewById<TextView>(R.id.txtNoFilm).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.listSearch).visibility = View.GONE
            }
        })

    }

    override fun onBackButtonClicked() {
        findNavController().navigateUp()
    }

    override fun onSearch(text: String?) {
        // The comparison is case-sensitive: typing "Up" twice sends one request, but "Up" followed
        // by "up" sends two.
        if (!text.equals(lastSearch, false)) {
            lastSearch = text
            // Every search asks for page 1 with at most 10 items.
            searchViewModel.search(text, 1, 10)
        }

    }

    override fun onSearchClick(keyWord: String?) {
        // A null keyword leaves the screen as it is.
        if (keyWord != null) {
            val directions = SearchFragmentDirections.actionSearchFragmentToSearchMovieDetailFragment(keyWord)
            findNavController().navigate(directions)
        }
    }

    override fun onClick(movie: Movie?) {
        // A null movie throws here before any navigation happens.
        val directions = SearchFragmentDirections.actionSearchFragmentToDetailFragment(movie!!)
        findNavController().navigate(directions)
    }
}
