/*
 * Carries the optional subtitle file path for LocalSubtitleFragment and converts it to and from a
 * Bundle under the key "file".
 */
package com.valmeren.mysubscence.view.local

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LocalSubtitleFragmentArgs(
    val file: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even for a null file, so fromBundle still succeeds.
        result.putString("file", this.file)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalSubtitleFragmentArgs {
            bundle.classLoader = LocalSubtitleFragmentArgs::class.java.classLoader
            val __file : String?
            if (bundle.containsKey("file")) {
                __file = bundle.getString("file")
            } else {
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            }
            return LocalSubtitleFragmentArgs(__file)
        }
    }
}
