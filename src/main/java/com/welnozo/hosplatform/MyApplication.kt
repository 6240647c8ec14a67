/*
 * Runs app-wide setup once and then follows every activity through lifecycle callbacks. onCreate
 * installs StrictMode, the screen protection policy, a remote config fetch and three call
 * notification channels, and then registers the callbacks. The callbacks apply screen security to
 * each activity and keep a set of running activity class names. They also count started activities
 * for isForeground and keep a weak reference to the resumed activity for refreshScreenProtection.
 * instance is stored last, so getInstance returns null until onCreate has finished.
 */
package com.welnozo.hosplatform

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welnozo.hosplatform.activity.SplashActivity
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.security.RemoteConfigManager
import com.welnozo.hosplatform.security.ScreenProtectionPolicy
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.StrictModeConfig
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {
    /**
     * Holds class names rather than instances, so two live instances of one class share a single
     * entry and destroying either one removes it. SplashActivity is never added.
     */
    val runningActivities = mutableSetOf<String>()

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, never going below zero.
     * isForeground is true only while this is above zero.
     */
    private var startedActivityCount = 0
    /**
     * Weak so that the application does not keep a stopped or destroyed activity in memory.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    companion object {
        private var instance: MyApplication? = null
        /**
         * False both before instance is set and when no activity is started.
         */
        val isForeground get() = getInstance()?.let { it.startedActivityCount > 0 } ?: false

        @Synchronized
        fun getInstance(): MyApplication? {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()

        StrictModeConfig.install()

        // Install the screen protection policy before any Activity is created.
        ScreenProtectionPolicy.install(this)

        // Fetch remote configuration.
        RemoteConfigManager.fetch()

        // Notification channels
        NotificationManagement.createCallChannel(this)
        NotificationManagement.createCallRingChannel(this)
        NotificationManagement.createCallSilentChannel(this)

        // These callbacks cover every activity, including ones that do not derive from
        // BaseDefaultActivity.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Apply screen security right after onCreate, before the window is laid out.
                ScreenSecurity.applyOnCreate(activity)
                // Auto-protect DialogFragments of fragment-based activities.
                (activity as? FragmentActivity)?.let { ScreenSecurity.autoProtectDialogFragments(it) }
                if (activity !is SplashActivity) {
                    runningActivities.add(activity::class.java.name)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity !is SplashActivity) {
                    runningActivities.remove(activity::class.java.name)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
                ScreenSecurity.refresh(activity)
                ScreenSecurity.hideBackgroundCover(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                ScreenSecurity.showBackgroundCoverIfBackgrounding(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivityCount > 0) {
                    startedActivityCount--
                }
                // Cleared only when the stopped activity is the one recorded. When B resumes and A
                // stops afterwards, B stays recorded.
                if (resumedActivity?.get() == activity) {
                    resumedActivity = null
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })

        instance = this
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    /** Re-applies screen security on the currently resumed activity.
     *  No-op if no activity is resumed. */
    fun refreshScreenProtection() {
        // Does nothing when the reference was cleared on stop or the activity has been garbage
        // collected.
        resumedActivity?.get()?.let { ScreenSecurity.refresh(it) }
    }
}
