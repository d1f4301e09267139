/*
 * Retrofit description of the backend endpoints. Each call returns an RxJava Observable that emits
 * the decoded response, using the converter and call adapter that RetrofitService installs. Movie
 * lists are paged through page and limit, and subtitles are looked up by IMDb code.
 */
package com.valmeren.mysubscence.data.network

import com.valmeren.mysubscence.model.Language
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.model.MovieEntity
import com.valmeren.mysubscence.model.Subtitle

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface PostAPI {
    @GET("api/v2/movie/{id}")
    fun getMovieDetail(@Path("id") id: String): Observable<Movie>

    @GET("api/v2/movie/")
    fun getMovie(@Query("page") page: Int, @Query("limit") limit: Int): Observable<MovieEntity>

    /**
     * Same path as getMovie with an extra query parameter. Retrofit leaves a null keyword out of
     * the URL, so a null search asks for the plain paged list.
     */
    @GET("api/v2/movie/")
    fun searchFilm(@Query("query") keyword: String?, @Query("page") page: Int, @Query("limit") limit: Int): Observable<MovieEntity>

    @GET("api/v2/movie/{imdb_code}/subtitle")
    fun getMovieCaption(@Path("imdb_code") imdb: String): Observable<ArrayList<Subtitle>>

    /**
     * Streaming hands the body over without buffering it into memory first, so the caller must
     * read and close it.
     */
    @Streaming
    @GET("file/data/{file}")
    fun downloadFile(@Path("file") fileName: String): Observable<ResponseBody>

    @GET("api/v1/language/")
    fun getAllLanguage(): Observable<ArrayList<Language>>


}
