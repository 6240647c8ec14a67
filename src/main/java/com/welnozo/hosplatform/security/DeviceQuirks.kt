/*
 * Stores one device flag in private shared preferences under the application context. Once set,
 * the flag stays true, and a read returns false if the key is absent or preferences throw.
 */
package com.welnozo.hosplatform.security

import android.content.Context
import android.content.SharedPreferences

object DeviceQuirks {

    private const val PREFS = "scb_device_quirks"
    private const val KEY_WEBVIEW_SECURE_BROKEN = "webview_flag_secure_broken"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isWebViewSecureBroken(context: Context): Boolean =
        try {
            prefs(context).getBoolean(KEY_WEBVIEW_SECURE_BROKEN, false)
        } catch (_: Exception) {
            false
        }

    fun setWebViewSecureBroken(context: Context) {
        try {
            // Any error while saving is ignored.
            prefs(context).edit().putBoolean(KEY_WEBVIEW_SECURE_BROKEN, true).apply()
        } catch (_: Exception) {
        }
    }
}
