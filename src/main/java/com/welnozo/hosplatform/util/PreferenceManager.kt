/*
 * Writes first-run default values into StoreData and reports whether that has already been done.
 * It is reached through one lazily created shared instance that holds the application context.
 */
package com.welnozo.hosplatform.util

import android.content.Context
import kotlin.jvm.JvmStatic

class PreferenceManager(private val mContext: Context) {

    fun isInitialPreferenceData(): Boolean {
        return StoreData(mContext).isInitialized()
    }

    fun prepareUserPreference(deviceId: String?) {
        val storeData = StoreData(mContext)
        // Resets the identity, token, PIN, badge and menu fields, sets the language to "th" and
        // uses an empty string when deviceId is null.
        storeData.userId = 0
        storeData.badgeCount = 0
        storeData.menuConfigCurrentDate = 0.0f
        storeData.currentDateMasterData = 0.0f
        storeData.deviceId = deviceId ?: ""
        storeData.userLang = "th"
        storeData.apiToken = ""
        storeData.pinCode = ""
        storeData.setMenuConfig("")
        storeData.checkTerms = false
        storeData.setInitialized(true)
        storeData.firstLogin = true
    }

    companion object {
        private var instance: PreferenceManager? = null
        @JvmStatic
        fun with(context: Context): PreferenceManager? {
            if (instance == null) {
                // Holds the application context so the shared instance does not keep an Activity
                // alive; later calls ignore the context passed in.
                instance = PreferenceManager(context.applicationContext)
            }
            return instance
        }
    }
}
