package com.welnozo.hosplatform.security

import android.app.Activity
import android.os.Build
import android.util.Log
import com.welnozo.hosplatform.activity.ServerAvailableActivity
import java.util.function.Consumer
import kotlin.jvm.JvmStatic

/**
 * Detects an ACTIVE screen recording and asks the UI to show a blocking
 * Server Available page.
 *
 * Detection (Android 15 / API 35): a per-activity
 * `WindowManager.addScreenRecordingCallback` reports
 * `SCREEN_RECORDING_STATE_VISIBLE` while the window is being recorded.
 * On API < 35 live recording is not detectable, so this watcher is a
 * no-op.
 *
 * Nothing here enables or removes capture prevention; it only opens the
 * block page.
 *
 * The decision is captured by the pure, platform-free [decide] so it is
 * unit-testable without any Android runtime.
 */
object ScreenRecordingWatcher {

    private const val TAG = "ScreenRecordingWatcher"
    private const val MIN_SDK_FOR_DETECTION = Build.VERSION_CODES.VANILLA_ICE_CREAM // 35
    private const val STATE_VISIBLE = 1 // WindowManager.SCREEN_RECORDING_STATE_VISIBLE

    /**
     * Holds strong references to activities until detach runs, so detach must be called before the
     * activity is destroyed. The map has no locking, so attach and detach must run on the same
     * thread.
     */
    private val callbacks = mutableMapOf<Activity, Consumer<Int>>()

    enum class BlockDecision { SHOW, LEAVE_AS_IS }

    /**
     * Pure decision. Show the block page only when a recording is active AND
     * the current screen is protected AND the block page is globally enabled.
     */
    @JvmStatic
    fun decide(
        isRecording: Boolean,
        isPolicyEnabled: Boolean,
        isBlockPageEnabled: Boolean
    ): BlockDecision {
        return if (isRecording && isPolicyEnabled && isBlockPageEnabled) {
            BlockDecision.SHOW
        } else {
            BlockDecision.LEAVE_AS_IS
        }
    }

    /** Classify the platform recording-state constant. */
    @JvmStatic
    fun isRecording(state: Int): Boolean = state == STATE_VISIBLE

    /**
     * Register recording detection for [activity]. No-op below API 35.
     * Idempotent. If registration fails the watcher stays inactive for the
     * activity and logs a warning.
     */
    fun attach(activity: Activity) {
        if (Build.VERSION.SDK_INT < MIN_SDK_FOR_DETECTION) {
            return // live recording not detectable
        }
        if (callbacks.containsKey(activity)) return
        // The exact same instance is stored and later passed to removeScreenRecordingCallback; a
        // fresh lambda would not unregister.
        val cb = Consumer<Int> { state -> apply(activity, state) }
        val current = try {
            activity.windowManager
                .addScreenRecordingCallback(activity.mainExecutor, cb)
        } catch (t: Exception) {
            Log.w(TAG, "addScreenRecordingCallback failed on ${activity.javaClass.simpleName}", t)
            return
        }
        // The callback is recorded only after a successful registration, so a failed attach can be
        // retried.
        callbacks[activity] = cb
        // Registration returns the current state, so a recording already running when the screen
        // opens triggers the page immediately.
        apply(activity, current)
    }

    /** Remove the callback for [activity]. No-op below API 35. */
    fun detach(activity: Activity) {
        if (Build.VERSION.SDK_INT < MIN_SDK_FOR_DETECTION) return
        // The entry is removed before unregistering, so the map is cleared even if removal throws.
        val cb = callbacks.remove(activity) ?: return
        try {
            activity.windowManager.removeScreenRecordingCallback(cb)
        } catch (t: Exception) {
            Log.w(TAG, "removeScreenRecordingCallback failed", t)
        }
    }

    /** Allow the block page to be re-shown after [ServerAvailableActivity] closes. */
    fun onBlockPageDestroyed() {
        blockShown = false
    }

    @Volatile
    private var blockShown = false

    internal fun isBlockPageShown(): Boolean = blockShown

    private fun apply(activity: Activity, state: Int) {
        // The flag is shared by all activities: once the page is shown, no activity opens another
        // until onBlockPageDestroyed resets it.
        if (blockShown) return
        val feature = ScreenProtectionFeatureMap.feature(activity)
        val decision = decide(
            isRecording = isRecording(state),
            isPolicyEnabled = ScreenProtectionPolicy.isProtected(feature),
            isBlockPageEnabled = ScreenProtectionPolicy.isBlockPageEnabled()
        )
        when (decision) {
            BlockDecision.SHOW -> {
                // Set before opening, so a callback that arrives while the page is launching does
                // not start a second one.
                blockShown = true
                ServerAvailableActivity.openRecordingBlock(activity)
            }
            BlockDecision.LEAVE_AS_IS -> Unit
        }
    }
}
