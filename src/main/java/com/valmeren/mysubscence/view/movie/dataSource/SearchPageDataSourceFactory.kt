package com.valmeren.mysubscence.view.movie.dataSource

import androidx.paging.DataSource

import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie

class SearchPageDataSourceFactory
constructor(
    private val postAPI: PostAPI,
    private val keyword: String?
) :
    DataSource.Factory<Int, Movie>() {

    // Replaced on every create, so it always points at the latest source.
    var source: SearchDataSource = SearchDataSource(postAPI, keyword)

    override fun create(): DataSource<Int, Movie> {
        source = SearchDataSource(postAPI, keyword)
        return source
    }
}
