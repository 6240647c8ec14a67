/*
 * Serves as the open base activity that ties screen protection, device checks, in-app broadcast
 * handling and fixed display scaling to the lifecycle. attachBaseContext pins the font scale and
 * may replace the density before anything else runs. onCreate builds the three receivers and their
 * filters once, and onResume checks for root, a debugger and an emulator before registering the
 * receivers on the application context. onPause removes them again, guarded by
 * receiversRegistered, so a removal only follows a registration. The receivers redirect to
 * HomeActivity or ServerAvailableActivity and clear the task's activities when a matching
 * broadcast arrives.
 */
package com.welnozo.hosplatform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.ServerAvailableActivity
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.security.ReviewStateApi
import com.welnozo.hosplatform.security.ScreenProtectedScreen
import com.welnozo.hosplatform.security.ScreenProtectionFeature
import com.welnozo.hosplatform.security.ScreenRecordingWatcher
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.security.SecurityManager
import com.welnozo.hosplatform.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
open class BaseActivity : Hilt_BaseActivity(), ScreenProtectedScreen {

    /**
     * Defaults to null; subclasses override it to supply a protection feature through
     * ScreenProtectedScreen.
     */
    override val screenProtectionFeature: ScreenProtectionFeature? = null

    /**
     * Set just before registration in onResume and cleared in onPause, so an onResume that returns
     * early after a security block leaves nothing for onPause to unregister.
     */
    private var receiversRegistered = false

    /**
     * These are nullable because they are only built in onCreate; registerAppReceiver skips any
     * pair that is still null.
     */
    private var notificationReceiver:NotificationReceiver? = null
    private var notificationIntentFilter:IntentFilter? = null

    private var duplicateReceiver: BroadcastReceiver? = null
    private var duplicateFilter: IntentFilter? = null

    private var serverReceiver: BroadcastReceiver? = null
    private var serverFilter: IntentFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSecurity.applyOnCreate(this)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true // Adjust navigation bar as well if needed

        // One filter carries both the call and notification actions, so either broadcast reaches
        // the same NotificationReceiver.
        notificationIntentFilter = IntentFilter()
        notificationIntentFilter?.addAction("BROADCAST_RECEIVE_CALL")
        notificationIntentFilter?.addAction("BROADCAST_NOTIFICATION")
        notificationReceiver = NotificationReceiver()

        // Any OPEN_NEW_ACTIVITY broadcast, whatever its extras, sends the user to HomeActivity.
        duplicateReceiver = object: BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                toHomeForDuplicateLogin()
            }
        }

        serverReceiver = object: BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // The message is null when the extra is absent and is passed on unchanged to
                // ServerAvailableActivity.open.
                val msg = intent.getStringExtra("MSG_SERVER_AVAILABLE")
                toServerAvailable(msg)
            }
        }
        duplicateFilter = IntentFilter("OPEN_NEW_ACTIVITY")
        serverFilter = IntentFilter("BROADCAST_TO_SERVER_AVAILABLE")
        setTheme()
    }

    private fun toHomeForDuplicateLogin(){
        // Skips the jump when NotificationManagement.currentActivity reports true for
        // HomeActivity's class name, so repeated broadcasts do not stack it again; otherwise
        // finishAffinity closes this activity and those beneath it in the task that share its
        // affinity.
        if(!NotificationManagement.currentActivity(
                this,
                HomeActivity::class.java.name
            )) {
            this.startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }

    private fun toServerAvailable(msg:String?){
        // Same guard as the home redirect, keyed on ServerAvailableActivity's class name.
        if(!NotificationManagement.currentActivity(
                this,
                ServerAvailableActivity::class.java.name
            )) {
            ServerAvailableActivity.open(this, msg)
            finishAffinity()
        }
    }

    private fun setTheme(){
        // Status bar color is only set up to Android 14
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            window.statusBarColor = BaseTheme.getColorPrimary(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so the recording watcher only runs while the
        // activity is visible.
        ScreenRecordingWatcher.attach(this)
    }

    override fun onStop() {
        super.onStop()
        ScreenRecordingWatcher.detach(this)
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        // Forwards focus changes in multi-window mode, where several activities can be resumed but
        // only one is top-resumed.
        ScreenSecurity.onTopResumedChanged(this, isTopResumedActivity)
    }

    override fun onResume() {
        super.onResume()
        // Root is checked synchronously first; if found, the screen is blocked and no receivers
        // are registered for this resume.
        if (SecurityManager.isRooted(this)) {
            SecurityManager.block(
                this,
                getString(R.string.security_device_unsupported_title),
                getString(R.string.security_root_detected_body)
            )
            return
        }
        // The lambda blocks with the same root message, and onResume carries on without waiting
        // for this background check.
        SecurityManager.recheckRootInBackground(this) {
            SecurityManager.block(
                this,
                getString(R.string.security_device_unsupported_title),
                getString(R.string.security_root_detected_body)
            )
        }
        if (SecurityManager.isDebuggerAttached(this)) {
            SecurityManager.block(
                this,
                getString(R.string.security_device_unsupported_title),
                getString(R.string.security_debugger_detected_body)
            )
            return
        }
        // This check does not return early: receivers are registered while the review-state fetch
        // runs on the IO dispatcher, and the block only happens once the fetch returns false.
        if (Utils.isEmulator()) {
            // lifecycleScope ties the fetch to this activity's lifecycle and resumes on the main
            // thread, so block is called from the main thread.
            lifecycleScope.launch {
                val allowedInReview = withContext(Dispatchers.IO) {
                    ReviewStateApi.fetchAllowedInReview(this@BaseActivity)
                }
                if (!allowedInReview) {
                    SecurityManager.block(
                        this@BaseActivity,
                        getString(R.string.security_emulator_detected_title),
                        getString(R.string.security_emulator_detected_body),
                    )
                }
            }
        }
        ScreenSecurity.refresh(this)
        ScreenSecurity.hideBackgroundCover(this)
        receiversRegistered = true
        registerAppReceiver(notificationReceiver, notificationIntentFilter)
        registerAppReceiver(duplicateReceiver, duplicateFilter)
        registerAppReceiver(serverReceiver, serverFilter)
    }

    private fun registerAppReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?) {
        // Registers on the application context rather than the activity, so onPause must also
        // unregister through applicationContext.
        val context = applicationContext ?: return
        if (receiver == null || filter == null) return
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app;
        // ContextCompat applies the flag on the Android versions that require it.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Covers the screen content as the activity pauses; onResume hides the cover again.
        ScreenSecurity.showBackgroundCoverIfBackgrounding(this)
        if (receiversRegistered) {
            receiversRegistered = false
            applicationContext?.unregisterReceiver(notificationReceiver)
            applicationContext?.unregisterReceiver(duplicateReceiver)
            applicationContext?.unregisterReceiver(serverReceiver)
        }
    }

    /**
     * Runs before onCreate, so every resource lookup in this activity uses the adjusted
     * configuration.
     */
    override fun attachBaseContext(baseContext: Context) {
        val metrics = baseContext.resources.displayMetrics
        val config = baseContext.resources.configuration
        // Fixes the font scale at 1, which ignores the user's system font size setting.
        config.fontScale = 1f
        // Density is only replaced when the current density differs from the device's stable
        // density, such as after a display size change.
        if (metrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
            // For example, a stable density of 420 gives 2.625 px per dp, so a screen 1080 px wide
            // measures 411 dp once toInt truncates it.
            val wantedDensity = DisplayMetrics.DENSITY_DEVICE_STABLE / 160f
            val wantedWidthDp = metrics.widthPixels / wantedDensity

            // A non-null display_size_forced global setting means a forced display size, and in
            // that case the width-fit density is used as it is.
            val isDisplaySizeForced = Settings.Global
                .getString(baseContext.contentResolver, "display_size_forced") != null

            config.densityDpi = when {
                isDisplaySizeForced -> BaseDensity.findDensityDpCanFitScreen(wantedWidthDp.toInt())
                // Otherwise a current density above 480 gets the width-fit density plus 40, and
                // one at 480 or below falls back to the stable density. For the 411 dp example at
                // 560 dpi, the result is findDensityDpCanFitScreen(411) + 40.
                config.densityDpi > 480 -> BaseDensity.findDensityDpCanFitScreen(wantedWidthDp.toInt()) + 40
                else -> DisplayMetrics.DENSITY_DEVICE_STABLE
            }
        }
        // createConfigurationContext returns a new context carrying these values, and passing it
        // to super makes it this activity's base context.
        val newContext = baseContext.createConfigurationContext(config)
        super.attachBaseContext(newContext)
    }
}
