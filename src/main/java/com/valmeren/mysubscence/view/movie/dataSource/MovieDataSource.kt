/*
 * Loads movies from PostAPI page by page for the Paging library, keyed by page number from 1.
 * loadInitial and loadAfter both go through fetchData. fetchData runs the request on the io
 * scheduler and delivers on the main thread. It hands the list and the next key to Paging's
 * callback and reports RUNNING, then SUCCESS or FAILED, on networkState. loadBefore loads nothing,
 * so paging only moves forward.
 */
package com.valmeren.mysubscence.view.movie.dataSource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MovieDataSource
constructor(
    private val postAPI: PostAPI,
    private val compositeDisposable: CompositeDisposable
) :
    PageKeyedDataSource<Int, Movie>() {

    val networkState = MutableLiveData<NetworkState>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Movie>
    ) {
        // The first page has no previous key; page 1 yields next key 2, which Paging later hands
        // to loadAfter as params.key.
        fetchData(1, params.requestedLoadSize) { movies, nextPage ->
            callback.onResult(movies, null, nextPage)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
        fetchData(params.key, params.requestedLoadSize) { movies, nextPage ->
            callback.onResult(movies, nextPage)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
        // Do nothing
    }

    private fun fetchData(page: Int, pageSize: Int, onLoaded: (ArrayList<Movie>, Int) -> Unit) {
        networkState.postValue(NetworkState.RUNNING)
        // Starts as FAILED so the error callback reports failure; only the success path overwrites
        // it.
        var state = NetworkState.FAILED
        val disposable = postAPI.getMovie(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.movies?.let { movies -> onLoaded(movies, page + 1) }
                state = NetworkState.SUCCESS
                networkState.postValue(state)
            }, {
                networkState.postValue(state)
            })
        // Added so that disposing the shared CompositeDisposable cancels requests still in flight.
        compositeDisposable.add(disposable)
    }
}
