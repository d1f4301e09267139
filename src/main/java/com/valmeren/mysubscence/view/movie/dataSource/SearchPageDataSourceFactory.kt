/*
 * Creates SearchDataSource instances for one keyword that stays fixed for the factory's life, and
 * wires each one to a single shared networkState.
 */
package com.valmeren.mysubscence.view.movie.dataSource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie

class SearchPageDataSourceFactory
constructor(
    private val postAPI: PostAPI,
    private val keyword: String?
) :
    DataSource.Factory<Int, Movie>() {

    // Every source reports here, so this follows whichever source is current.
    val networkState = MutableLiveData<NetworkState>()

    // Built eagerly so that source holds a value before Paging first calls create, which then
    // replaces it.
    var source: SearchDataSource = SearchDataSource(postAPI, keyword, networkState)

    override fun create(): DataSource<Int, Movie> {
        source = SearchDataSource(postAPI, keyword, networkState)
        return source
    }
}
