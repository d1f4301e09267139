/*
 * Gives Paging a new MovieDataSource on each create call, all sharing one PostAPI and one
 * CompositeDisposable.
 */
package com.valmeren.mysubscence.view.movie.dataSource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie

import io.reactivex.disposables.CompositeDisposable

class MoviePageDataSourceFactory
constructor(
    private val compositeDisposable: CompositeDisposable,
    private val postAPI: PostAPI
) :
    DataSource.Factory<Int, Movie>() {

    var source : MutableLiveData<MovieDataSource> = MutableLiveData<MovieDataSource>()

    override fun create(): DataSource<Int, Movie> {
        val dataSource = MovieDataSource(postAPI, compositeDisposable)
        // Published through source so observers can reach the current source's networkState;
        // postValue lets create run off the main thread.
        source.postValue(dataSource)
        return dataSource
    }
}
