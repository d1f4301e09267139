/*
 * Builds navigation directions leading from the splash screen.
 */
package com.valmeren.mysubscence.view.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valmeren.mysubscence.R

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * Wraps only the action id, so no arguments travel with it.
         */
        fun actionSplashFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)
    }
}
