/*
 * One page of movies from the list and search endpoints, read from the result key.
 */
package com.valmeren.mysubscence.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MovieEntity {
    @SerializedName("result")
    val movies: ArrayList<Movie>? = null
}
