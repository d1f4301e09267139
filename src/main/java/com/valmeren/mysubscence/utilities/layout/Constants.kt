/*
 * Holds app-wide values in a companion object: a permission request code, the app folder on
 * external storage, two hosts, a package name and a writable deviceId.
 */
package com.valmeren.mysubscence.utilities.layout

import android.os.Environment
import java.io.File

class Constants {
    companion object {
        var deviceId = ""

        // value to query for external storage permissions.
        const val EXTERNAL_PERMISSION = 1

        /**
         * Built once, when the companion object is first used.
         */
        val APP_FOLDER =
                File(Environment.getExternalStorageDirectory(), "SubtitlesDownloader")

        const val DOWNLOAD_HOST = "https://file.service.example"

        const val HOST =  "https://service.example"


        const val YOUTUBE_PACKAGE = "com.google.android.youtube"
    }
}
