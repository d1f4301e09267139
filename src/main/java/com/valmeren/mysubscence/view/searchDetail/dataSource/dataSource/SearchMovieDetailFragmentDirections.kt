/*
 * Describes the navigation action from the search results screen to the detail screen, carrying
 * the chosen movie. Callers can reach it only through the companion factory. The factory returns
 * the private data class as NavDirections, which supplies the action id and packs the movie into a
 * Bundle under "movie".
 */
package com.valmeren.mysubscence.view.searchDetail.dataSource.dataSource

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.model.Movie

import java.io.Serializable

class SearchMovieDetailFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal movies compare equal.
   */
  private data class ActionSearchMovieDetailFragmentToDetailFragment(
    val movie: Movie
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchMovieDetailFragment_to_detailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Movie that implements both interfaces is stored as
      // Parcelable. If it implements neither, getArguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Movie::class.java)) {
        result.putParcelable("movie", this.movie as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Movie::class.java)) {
        result.putSerializable("movie", this.movie as Serializable)
      } else {
        throw UnsupportedOperationException(Movie::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSearchMovieDetailFragmentToDetailFragment(movie: Movie): NavDirections =
        ActionSearchMovieDetailFragmentToDetailFragment(movie)
  }
}
