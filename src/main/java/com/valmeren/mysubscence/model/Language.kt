/*
 * Language entry that Gson fills from the language list endpoint.
 */
package com.valmeren.mysubscence.model

class Language {
    val language: String? = null
    val slug: String? = null
    val id: Int? = 0
}
