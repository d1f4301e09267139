/*
 * Declares two no-argument hooks for an animation's end and cancellation.
 */
package com.valmeren.mysubscence.utilities.utils

class AnimationCallback {
    fun onAnimationEnd (){

    }

    fun onAnimationCancel (){

    }
}
