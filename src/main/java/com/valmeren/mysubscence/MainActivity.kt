/*
 * Sets up the app's single activity at launch. It stores the device's Android ID in the shared
 * Constants holder, inflates the data-bound main layout, colours the status bar, starts the Mobile
 * Ads SDK with the app id string resource and obtains the Firebase Analytics instance.
 */
package com.valmeren.mysubscence

import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valmeren.mysubscence.utilities.layout.Constants
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

class MainActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the value is already in Constants when the layout and its
        // views are created.
        Constants.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)

        // This flag is needed for the statusBarColor set on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        MobileAds.initialize(this, getString(R.string.admob_app_id))

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }
}
