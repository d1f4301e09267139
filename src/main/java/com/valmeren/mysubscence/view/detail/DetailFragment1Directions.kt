/*
 * Builds the navigation action from the detail screen to the local subtitle screen, passing the
 * optional file string as its "file" argument.
 */
package com.valmeren.mysubscence.view.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valmeren.mysubscence.R

class DetailFragment1Directions private constructor() {
  private data class ActionDetailFragmentToLocalSubtitleFragment(
    val file: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_detailFragment_to_localSubtitleFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The "file" key is always written, holding null when no file is given.
      result.putString("file", this.file)
      return result
    }
  }

  companion object {
    fun actionDetailFragmentToLocalSubtitleFragment(file: String?): NavDirections =
        ActionDetailFragmentToLocalSubtitleFragment(file)
  }
}
