package com.welnozo.hosplatform.telemed.ring

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Rules for the full-screen-intent permission that decides how an incoming
 * call pops up: from API 34 the permission has to be granted, and without
 * it the call does not take over the screen.
 */
object FullScreenIntentPermission {

    /** USE_FULL_SCREEN_INTENT's first gated platform. */
    const val FIRST_GATED_SDK: Int = 34

    /** Always granted below [FIRST_GATED_SDK]; from there the system decides. */
    @JvmStatic
    fun isGrantedAt(sdkInt: Int, systemAnswer: () -> Boolean): Boolean {
        // Below API 34 the lambda is never run, so callers can pass any system check without
        // touching the platform.
        if (sdkInt < FIRST_GATED_SDK) return true
        return systemAnswer()
    }

    @JvmStatic
    fun isGranted(context: Context): Boolean = isGrantedAt(Build.VERSION.SDK_INT) {
        // The platform call is an API 34 method, so it keeps its own SDK check even though
        // isGrantedAt already skips the lambda below 34.
        if (Build.VERSION.SDK_INT < FIRST_GATED_SDK) {
            true
        } else {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                ?.canUseFullScreenIntent() ?: true // no manager = no gate to open
        }
    }

    /** True exactly where the prompt should fire (34+ and still denied). */
    @JvmStatic
    fun shouldPrompt(context: Context): Boolean =
        Build.VERSION.SDK_INT >= FIRST_GATED_SDK && !isGranted(context)

    /** Deep link to this app's row in Special access. */
    @JvmStatic
    fun settingsIntent(context: Context): Intent =
        Intent(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
            // The package: URI names this app as the row the settings screen opens.
            data = Uri.parse("package:${context.packageName}")
        }

    /** The one log line per ring; a missing or blank verify code shows as "?". */
    @JvmStatic
    fun logLine(
        sdkInt: Int,
        granted: Boolean,
        notificationsEnabled: Boolean,
        posted: Boolean,
        verifyCode: String?,
    ): String =
        "incoming call notification posted=$posted " +
        "fullScreenIntent=${if (granted) "granted" else "DENIED"} " +
        "api=$sdkInt notifications=${if (notificationsEnabled) "enabled" else "BLOCKED"} " +
        "verify=<${verifyCode?.trim().orEmpty().ifEmpty { "?" }}>"
}
