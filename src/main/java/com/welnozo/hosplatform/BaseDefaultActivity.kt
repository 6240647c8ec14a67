/*
 * Serves as the base activity that ties window setup, screen security and telemed call broadcasts
 * to the activity lifecycle. onCreate applies screen security and builds the intent filter and
 * receiver; onResume registers that receiver on the application context and onPause unregisters
 * it, so it listens only while the activity is resumed. The screen-recording watcher is attached
 * in onStart and detached in onStop. attachBaseContext pins the density before onCreate runs.
 */
package com.welnozo.hosplatform

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.content.Context
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.welnozo.hosplatform.BroadcastConstant.BROADCAST_NOTIFICATION
import com.welnozo.hosplatform.BroadcastConstant.BROADCAST_RECEIVE_CALL
import com.welnozo.hosplatform.security.ScreenProtectedScreen
import com.welnozo.hosplatform.security.ScreenProtectionFeature
import com.welnozo.hosplatform.security.ScreenRecordingWatcher
import com.welnozo.hosplatform.security.ScreenSecurity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_BaseDefaultActivity, which extends the class named in the annotation, so
 * this activity gets injection through its superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
open class BaseDefaultActivity : Hilt_BaseDefaultActivity(), ScreenProtectedScreen {

    /**
     * Created once per activity in onCreate. The same object is passed to both registerReceiver
     * and unregisterReceiver, and unregistering only works for the instance that was registered.
     */
    var notificationReceiver: NotificationReceiver? = null

    var notificationIntentFilter: IntentFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply screen security at creation, before the window is laid out.
        ScreenSecurity.applyOnCreate(this)
        // ensure dark icons on status/nav bars
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true   // dark icons on top
        controller.isAppearanceLightNavigationBars = true // dark icons on bottom
        // Built in onCreate so that the filter and receiver are both set before the first
        // onResume, which relies on the filter being non-null.
        notificationIntentFilter = IntentFilter().apply {
            addAction(BROADCAST_RECEIVE_CALL)
            addAction(BROADCAST_NOTIFICATION)
        }
        notificationReceiver = NotificationReceiver()
    }

    override fun onStart() {
        super.onStart()
        ScreenRecordingWatcher.attach(this)
    }

    override fun onStop() {
        super.onStop()
        ScreenRecordingWatcher.detach(this)
    }

    // Re-refresh screen security when the top-resumed state changes (multi-window).
    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        ScreenSecurity.onTopResumedChanged(this, isTopResumedActivity)
    }

    override fun onResume() {
        super.onResume()
        ScreenSecurity.refresh(this)
        ScreenSecurity.hideBackgroundCover(this)
        // On API 33 and later the export flag goes straight to the platform call. The return keeps
        // the compat registration below from registering the receiver a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(notificationReceiver,
                notificationIntentFilter,
                Context.RECEIVER_NOT_EXPORTED)
            return
        }
        ContextCompat.registerReceiver(
            applicationContext,
            notificationReceiver,
            notificationIntentFilter!!,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        ScreenSecurity.showBackgroundCoverIfBackgrounding(this)
        applicationContext.unregisterReceiver(notificationReceiver)
    }

    /**
     * Pins the layout density to the device's stable density.
     */
    override fun attachBaseContext(baseContext: Context) {
        val dm = baseContext.resources.displayMetrics
        val configuration = baseContext.resources.configuration
        // Example: if the current densityDpi is 480 and the stable density is 420, the
        // configuration is set to 420 and a context built from it is attached. Layouts then keep
        // the stable scale when the user changes the display size.
        if (dm.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            super.attachBaseContext(baseContext.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(baseContext)
        }
    }

    /**
     * Null here. As an override it stays open, so subclasses can supply their own feature.
     */
    override val screenProtectionFeature: ScreenProtectionFeature? = null
}
