/*
 * Pages search results for one keyword from PostAPI, keyed by page number from 1, and drops series
 * from each page. fetchData runs the search on the io scheduler and delivers on the main thread.
 * It reports RUNNING, then SUCCESS or FAILED, on a networkState passed in by the caller, so that
 * state outlives this source. loadBefore loads nothing, so paging only moves forward.
 */
package com.valmeren.mysubscence.view.movie.dataSource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchDataSource
constructor(
    private val postAPI: PostAPI,
    private val keyword : String?,
    val networkState: MutableLiveData<NetworkState>
) :
    PageKeyedDataSource<Int, Movie>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Movie>
    ) {
        // Page 1 has no previous key and gives next key 2.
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
        // Stays FAILED for the error callback; only the success path sets SUCCESS.
        var state = NetworkState.FAILED
        postAPI.searchFilm(keyword, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Series are left out of the search results
                val resultMovie = ArrayList<Movie>()
                it.movies!!.forEach { movie ->
                    if (movie.isSeries != 1)
                        resultMovie.add(movie)
                }
                // The next key is page + 1 however many items were filtered out. A page of 10 with
                // 3 series delivers 7 items and still moves on to the next page.
                onLoaded(resultMovie, page + 1)
                state = NetworkState.SUCCESS
                networkState.postValue(state)
            }, {
                networkState.postValue(state)
            })
    }

}
