/*
 * Builds NavDirections for the two navigation actions leaving the search screen, each pairing an
 * action id with a Bundle of arguments. The private constructor and private action classes leave
 * the companion factory functions as the only way for callers to create them.
 */
package com.valmeren.mysubscence.view.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.model.Movie
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    private data class ActionSearchFragmentToSearchMovieDetailFragment(val keyword: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_searchMovieDetailFragment

        /**
         * The "keyword" key has to match the argument name the target destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("keyword", this.keyword)
            return result
        }
    }

    private data class ActionSearchFragmentToDetailFragment(val movie: Movie) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_detailFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a Movie implementing both interfaces is stored as
            // Parcelable. If it implements neither, the exception is thrown when the arguments are
            // built, not when the directions object is created.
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
        fun actionSearchFragmentToSearchMovieDetailFragment(keyword: String): NavDirections =
                ActionSearchFragmentToSearchMovieDetailFragment(keyword)

        fun actionSearchFragmentToDetailFragment(movie: Movie): NavDirections =
                ActionSearchFragmentToDetailFragment(movie)
    }
}
