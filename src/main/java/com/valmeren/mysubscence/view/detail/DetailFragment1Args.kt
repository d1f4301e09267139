/*
 * Carries the single required Movie argument for the detail screen to and from a Bundle under the
 * key "movie". toBundle and fromBundle mirror each other: the value is stored as Parcelable when
 * Movie implements it, otherwise as Serializable. fromBundle rejects a missing key or a null
 * value.
 */
package com.valmeren.mysubscence.view.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valmeren.mysubscence.model.Movie
import java.io.Serializable

data class DetailFragment1Args(
  val movie: Movie
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Movie implementing both interfaces is stored with
    // putParcelable; one implementing neither throws instead of producing a bundle.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailFragment1Args {
      // Set before reading so a Parcelable Movie is unmarshalled with this class's loader.
      bundle.setClassLoader(DetailFragment1Args::class.java.classLoader)
      val __movie : Movie?
      if (bundle.containsKey("movie")) {
        if (Parcelable::class.java.isAssignableFrom(Movie::class.java) ||
            Serializable::class.java.isAssignableFrom(Movie::class.java)) {
          __movie = bundle.get("movie") as Movie?
        } else {
          throw UnsupportedOperationException(Movie::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, which is rejected separately from an absent
        // key.
        if (__movie == null) {
          throw IllegalArgumentException("Argument \"movie\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"movie\" is missing and does not have an android:defaultValue")
      }
      return DetailFragment1Args(__movie)
    }
  }
}
