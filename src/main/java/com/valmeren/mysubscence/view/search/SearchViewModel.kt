/*
 * Runs a film search on the io scheduler and publishes the non-series results on the main thread
 * through the movie LiveData. Only one request stays subscribed at a time, and it is disposed when
 * the ViewModel is cleared.
 */
package com.valmeren.mysubscence.view.search

import androidx.lifecycle.MutableLiveData
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.view.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    private val postAPI: PostAPI
) : BaseViewModel() {
    var searchRX: Disposable? = null
    var movie = MutableLiveData<ArrayList<Movie>>()

    fun search(keyword: String?, page: Int, limit: Int) {
        // Disposing the earlier request keeps a slow older response from overwriting newer
        // results.
        searchRX?.dispose()
        searchRX = postAPI
            .searchFilm(keyword, page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val newMovieList = ArrayList<Movie>()
                it.movies!!.forEach { movie ->
                    if (movie.isSeries == null || movie.isSeries != 1
                    ) {
                        newMovieList.add(movie)
                    }
                }
                // Set on the main thread; the error handler is empty, so a failed request leaves
                // movie at its last value.
                movie.value = newMovieList
            }, {
            })
    }

    override fun onCleared() {
        searchRX?.dispose()
        super.onCleared()
    }
}
