/*
 * Keeps the language choice in a private SharedPreferences file named SubtitleDownload. Writes go
 * through apply, and reads fall back to Vietnamese until a value has been saved.
 */
package com.valmeren.mysubscence.data.local

import android.content.Context
import android.content.SharedPreferences

class PreferenceRepository(context: Context) : PreferenceAPI {
    private val mPrefs: SharedPreferences = context.getSharedPreferences("SubtitleDownload", Context.MODE_PRIVATE)

    override fun saveLanguage(language: String) {
        mPrefs.edit().putString(PREF_LANGUAGE, language).apply()
    }

    override fun getLanguage(): String? {
        // Returns the default until saveLanguage has run, and then the last saved value under the
        // same key.
        return mPrefs.getString(PREF_LANGUAGE, "Vietnamese")
    }

    companion object {
        private const val PREF_LANGUAGE = "language"
    }
}
