package com.valmeren.mysubscence.view.movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.view.base.BaseViewModel
import com.valmeren.mysubscence.view.movie.dataSource.MoviePageDataSourceFactory

/**
 * Builds a paged movie list from MoviePageDataSourceFactory, which gets the API and the base
 * class's compositeDisposable, shows the current source's network state, and can reload everything
 * by invalidating the current source.
 */
class MovieViewModel(private val postAPI: PostAPI) : BaseViewModel() {

    private var factory: MoviePageDataSourceFactory = MoviePageDataSourceFactory(this.compositeDisposable, this.postAPI)
    /**
     * Set to an empty placeholder, then replaced in init by the paged LiveData.
     */
    var movie: LiveData<PagedList<Movie>> = MutableLiveData()

    companion object {
        // Used for both the first load and each following page, so every request asks for 15
        // items.
        private const val PAGE_SIZE = 15
    }

    init {
        this.movie = LivePagedListBuilder(factory, PagedList.Config.Builder()
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setPageSize(PAGE_SIZE).build()).build()
    }

    fun getState(): LiveData<NetworkState> {
        // Follows factory.source, so after a refresh the state comes from the newly created data
        // source.
        return Transformations.switchMap(factory.source) {
            it.networkState
        }
    }

    fun refresh() {
        // Invalidating makes the pager build a new list from a fresh source; movie must already
        // have a value, or the assertion throws.
        movie.value!!.dataSource.invalidate()
    }

}
