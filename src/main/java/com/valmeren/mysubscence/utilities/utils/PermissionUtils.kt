/*
 * Wraps the support-library permission check and request, and both calls unwrap their nullable
 * argument with !!.
 */
package com.valmeren.mysubscence.utilities.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun checkPermissionPermit(context: Context?, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context!!,  permission) == PackageManager.PERMISSION_GRANTED
}
fun requestPermission(activity: Activity?, permission: String) {
    // The request code is fixed at 1, so the result reaches the activity's
    // onRequestPermissionsResult with code 1.
    ActivityCompat.requestPermissions(activity!!,  arrayOf<String>(permission), 1)
}
