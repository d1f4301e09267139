/*
 * Builds a paged, observable list of movies matching a search keyword. Each call to search creates
 * a data source factory for that keyword, sets pages of 20 items, and replaces both movie and
 * networkState with new objects. Observers attached to an earlier movie LiveData are not moved to
 * the new one, so callers should observe after calling search.
 */
package com.valmeren.mysubscence.view.searchDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.view.base.BaseViewModel
import com.valmeren.mysubscence.view.movie.dataSource.SearchPageDataSourceFactory

class SearchDetailViewModel(private val postAPI: PostAPI) : BaseViewModel() {
    /**
     * Starts as an empty MutableLiveData that never emits, and search swaps in a new reference on
     * every call.
     */
    var movie: LiveData<PagedList<Movie>> = MutableLiveData()

    fun search(keyword: String) {

        val searchPageDataSourceFactory = SearchPageDataSourceFactory(postAPI,keyword)
        // The first load and every later page both ask for PAGE_SIZE items, so 20 each.
        val config = PagedList.Config.Builder().setInitialLoadSizeHint(PAGE_SIZE).setPageSize(PAGE_SIZE).build()
        movie  = LivePagedListBuilder<Int, Movie>(searchPageDataSourceFactory, config).build()
        // networkState then comes from the same factory that feeds this list.
        networkState = searchPageDataSourceFactory.networkState

    }

    companion object {
        private const val PAGE_SIZE = 20
    }

}
