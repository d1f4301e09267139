/*
 * Holds top-level helpers for Android screens: one fades the status bar colour, one checks whether
 * another app can be launched, one logs an analytics event, and one builds a readable device name.
 * Each function stands alone, and none keeps state between calls.
 */
package com.valmeren.mysubscence.utilities.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The color argument is a colour resource id, resolved through ContextCompat. Below Lollipop the
 * call does nothing. Otherwise it animates the window's statusBarColor property from its current
 * value to that colour, using the default duration.
 */
fun changeStatusBarColor(activity: Activity, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = activity.window
        val colorStart = window.statusBarColor
        val colorEnd = ContextCompat.getColor(activity, color)
        val anim = ObjectAnimator.ofArgb(activity.window, "statusBarColor", colorStart, colorEnd)
        anim.start()
    }
}
/**
 * An app counts as installed only if the package manager can give a launch intent for it. A
 * package with no launcher activity therefore returns false.
 */
fun isAppInstalled(context: Context, packageName: String): Boolean {
    val pm = context.packageManager
    val intent = pm.getLaunchIntentForPackage(packageName)
    return intent != null
}
/**
 * Context and id are unwrapped with !!, so a null for either throws NullPointerException before
 * any event is logged.
 */
fun setFirebaseAnalystic(context: Context?, id: String?, bundle: Bundle?) {
    val firebaseAnalytic = FirebaseAnalytics.getInstance(context!!)
    firebaseAnalytic.logEvent(id!!, bundle)

}
/**
 * If the model already starts with the manufacturer, only the model is used. For example,
 * manufacturer "abc" with model "abc X1" gives "Abc X1", while model "X1" gives "Abc X1" by
 * prefixing.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else capitalize(manufacturer) + " " + model
}

/**
 * Null or empty gives "". Only the first character is raised to upper case, and the rest of the
 * string is kept as is.
 */
private fun capitalize(s: String?): String {
    if (s == null || s.isEmpty()) {
        return ""
    }
    val first = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first).toString() + s.substring(1)
    }
}
