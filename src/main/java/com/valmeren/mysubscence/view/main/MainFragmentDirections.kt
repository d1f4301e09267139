/*
 * Builds the NavDirections that leave the main screen, each pairing a navigation action id with
 * its argument Bundle. Callers use the companion factories. Detail and local-subtitle actions
 * carry a typed argument, while search and settings carry only the action id.
 */
package com.valmeren.mysubscence.view.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.model.Movie
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToDetailFragment(
    val movie: Movie
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_detailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried first, so a Movie that is both Parcelable and Serializable is stored
      // as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Movie::class.java)) {
        result.putParcelable("movie", this.movie as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Movie::class.java)) {
        result.putSerializable("movie", this.movie as Serializable)
      } else {
        // Thrown only when getArguments runs, not when the directions object is built.
        throw UnsupportedOperationException(Movie::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionMainFragmentToLocalSubtitleFragment(
    val file: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_localSubtitleFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null file is stored as a null string under "file".
      result.putString("file", this.file)
      return result
    }
  }

  companion object {
    fun actionMainFragmentToDetailFragment(movie: Movie): NavDirections =
        ActionMainFragmentToDetailFragment(movie)

    /**
     * ActionOnlyNavDirections carries the action id with an empty argument Bundle.
     */
    fun actionMainFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_searchFragment)

    fun actionMainFragmentToLocalSubtitleFragment(file: String?): NavDirections =
        ActionMainFragmentToLocalSubtitleFragment(file)

    fun actionMainFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)
  }
}
