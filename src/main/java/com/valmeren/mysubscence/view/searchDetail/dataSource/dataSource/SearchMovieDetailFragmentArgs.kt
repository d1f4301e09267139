/*
 * Carries the single keyword argument to and from a Bundle under the key "keyword". toBundle
 * writes it. fromBundle reads it back and throws IllegalArgumentException when the key is missing
 * or its value is null.
 */
package com.valmeren.mysubscence.view.searchDetail.dataSource.dataSource

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchMovieDetailFragmentArgs(
  val keyword: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("keyword", this.keyword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchMovieDetailFragmentArgs {
      // Setting the class loader lets the bundle unparcel its contents with this app's classes.
      bundle.setClassLoader(SearchMovieDetailFragmentArgs::class.java.classLoader)
      val __keyword : String?
      if (bundle.containsKey("keyword")) {
        __keyword = bundle.getString("keyword")
        if (__keyword == null) {
          throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyword\" is missing and does not have an android:defaultValue")
      }
      return SearchMovieDetailFragmentArgs(__keyword)
    }
  }
}
