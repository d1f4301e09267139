/*
 * Contract for reading and saving the user's chosen language as a string.
 */
package com.valmeren.mysubscence.data.local

interface PreferenceAPI {
    fun getLanguage(): String?
    fun saveLanguage(language:String)
}
