package com.welnozo.hosplatform.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.util.Log

/**
 * Routes guest call links that arrive as VIEW intents to an external browser
 * instead of handling them in this app, and suppresses rapid repeats of the
 * same link so a tap cannot turn into a relaunch loop.
 */
object GuestLinkRouter {

    private const val TAG = "guest-link"
    private val repeatGuard = GuestLinkRepeatGuard()
    /**
     * Probe for whichever app handles generic web links, so the default browser is found
     * independently of the guest link's own handlers.
     */
    private val BROWSER_PROBE_URI = Uri.parse("http://www.example.com")

    /**
     * If [intent] is a guest call VIEW link, hands it off to an external browser
     * (avoiding a loop back into our host) and returns true so the caller can
     * stop processing the intent. Otherwise returns false without touching
     * anything.
     */
    @JvmStatic
    @Synchronized
    fun handleIfGuestLink(context: Context, intent: Intent?): Boolean {
        if (intent?.action != Intent.ACTION_VIEW) return false
        val uri = intent.data ?: return false
        if (!ExternalLinkPolicy.isGuestCallLink(uri)) return false
        // Returns true whether or not the browser opened and even when the repeat is suppressed,
        // so the caller drops the intent in every guest-link case.
        return if (repeatGuard.shouldForward(uri.toString(), SystemClock.elapsedRealtime())) {
            val opened = openInBrowser(context, uri)
            val msg = if (opened) "guest link handed to browser" else "no browser available for guest link"
            Log.i(TAG, msg)
            true
        } else {
            Log.w(TAG, "ignore repeated guest link within loop window")
            true
        }
    }

    @JvmStatic
    internal fun resetForTest() {
        repeatGuard.reset()
    }

    /**
     * Opens [uri] in a third-party browser, never back into this app (which would
     * re-enter [handleIfGuestLink] and loop). Prefers the default VIEW handler if
     * it is not us; otherwise presents a chooser with our own package's
     * components excluded.
     */
    private fun openInBrowser(context: Context, uri: Uri): Boolean {
        val view = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // NEW_TASK is needed because the context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pm = context.packageManager
        val self = context.packageName

        val direct = browserPackage(pm, self)
        if (direct != null) {
            view.setPackage(direct)
            if (start(context, view)) return true
            // Clear the package so the chooser is not limited to the browser that just failed.
            view.setPackage(null)
        }

        val chooser = Intent.createChooser(view, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // View has no package set here, so this lists every handler; only our own are kept to
        // exclude.
        val exclude = ownComponentsFor(pm, self, view)
        if (exclude.isNotEmpty()) {
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, exclude)
        }
        return start(context, chooser)
    }

    @Suppress("DEPRECATION")
    private fun browserPackage(pm: PackageManager, selfPackage: String): String? {
        val probe = Intent(Intent.ACTION_VIEW, BROWSER_PROBE_URI)
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = runCatching {
            pm.resolveActivity(probe, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        }.getOrNull()
        // "android" is the system resolver, returned when no default is set, so it does not count
        // as a browser.
        if (resolved != null && resolved != selfPackage && resolved != "android") {
            return resolved
        }
        // Fallback is the first non-self handler in query order.
        return runCatching {
            pm.queryIntentActivities(probe, 0)
        }.getOrNull()
            ?.mapNotNull { it.activityInfo?.packageName }
            ?.firstOrNull { it != selfPackage }
    }

    @Suppress("DEPRECATION")
    private fun ownComponentsFor(pm: PackageManager, selfPackage: String, view: Intent): Array<ComponentName> {
        return runCatching {
            pm.queryIntentActivities(view, 0)
        }.getOrNull()
            ?.mapNotNull { it.activityInfo }
            ?.filter { it.packageName == selfPackage }
            ?.map { ComponentName(it.packageName, it.name) }
            ?.toTypedArray()
            ?: emptyArray()
    }

    private fun start(context: Context, intent: Intent): Boolean {
        // Start failures become false instead of propagating to the caller.
        return runCatching { context.startActivity(intent) }.isSuccess
    }
}
