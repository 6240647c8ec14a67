package com.welnozo.hosplatform.security

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.os.Handler
import android.os.Looper

import com.scottyab.rootbeer.RootBeer

/**
 * Root and debugger checks, and a blocking dialog.
 */
object SecurityManager {
    /** Injectable for tests; returns whether RootBeer considers the device rooted. */
    @Volatile
    internal var detector: (Context) -> Boolean = { RootBeer(it).isRooted }

    @Volatile
    private var cachedRooted: Boolean? = null

    /** Cheap on repeats: first call runs [detector]; later calls return the cache. */
    fun isRooted(context: Context): Boolean {
        // Once set, the cache is only replaced by recheckRootInBackground or the test reset.
        cachedRooted?.let { return it }
        val detected = try {
            detector(context)
        } catch (_: Exception) {
            false
        }
        cachedRooted = detected
        return detected
    }

    /**
     * Re-run the detector on a daemon thread, store the result in the cache and post
     * [onRooted] to the main thread if rooted. Returns immediately.
     */
    fun recheckRootInBackground(context: Context, onRooted: () -> Unit) {
        val app = context.applicationContext
        val t =
            Thread {
                val detected = try {
                    detector(app)
                } catch (_: Exception) {
                    false
                }
                // Overwrites the cache with the latest result, including false.
                cachedRooted = detected
                if (detected) {
                    // onRooted always runs on the main thread, and is never called when the device
                    // is not rooted.
                    Handler(Looper.getMainLooper()).post { onRooted() }
                }
            }
        // Daemon thread, so it does not keep the process alive.
        t.isDaemon = true
        t.start()
    }

    internal fun resetRootCacheForTest() {
        cachedRooted = null
    }

    /** True if a debugger is connected or awaited, or the app is debuggable. */
    fun isDebuggerAttached(context: Context): Boolean {
        return try {
            val flags = context.applicationInfo.flags
            // Parsed as (flags and FLAG_DEBUGGABLE) != 0.
            val debuggableByFlag = flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            Debug.isDebuggerConnected() || Debug.waitingForDebugger() || debuggableByFlag
        } catch (_: Exception) {
            false
        }
    }

    /** Shows a non-cancelable dialog unless the activity is finishing. */
    fun block(activity: Activity, title: String, message: String) {
        if (activity.isFinishing) return
        // Not cancelable and without buttons, so only code can dismiss it.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .show()
    }
}
