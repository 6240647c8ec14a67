/*
 * Stores a pin rule JSON string, its signature and a version number in SharedPreferences, and
 * returns them only as a complete set. Saves succeed only when the version goes up, so the stored
 * pins never move back to an older version.
 */
package com.welnozo.hosplatform.security

import android.content.Context
import android.content.SharedPreferences
import com.welnozo.hosplatform.util.SecureStorage

/**
 * เก็บ SSL pin rules ในเครื่อง พร้อมลายเซ็นและเวอร์ชัน
 */
class PinStore(private val prefs: SharedPreferences) {
    data class StoredPins(
        val rawJson: String,
        val signature: String,
        val version: Int
    )

    fun read(): StoredPins? {
        val raw = prefs.getString(KEY_RAW, null) ?: return null
        val sig = prefs.getString(KEY_SIG, null) ?: return null
        val v = prefs.getInt(KEY_VERSION, 0)
        /**
         * Blank strings or a version below 1 (0 when unset) yield null instead of a partial
         * record.
         */
        return if (raw.isNotBlank() && sig.isNotBlank() && v >= 1) {
            StoredPins(raw, sig, v)
        } else null
    }

    fun storedVersion(): Int = prefs.getInt(KEY_VERSION, 0)

    /**
     * เก็บ pins ถ้าเวอร์ชันใหม่กว่า
     * @return true ถ้าอัปเดต, false ถ้าเวอร์ชันเดิม/เก่ากว่า
     */
    fun save(rawJson: String, signature: String, version: Int): Boolean {
        // Equal versions are refused too: with version 3 stored, saving 3 returns false and saving
        // 4 writes.
        if (version <= storedVersion()) return false
        prefs.edit()
            .putString(KEY_RAW, rawJson)
            .putString(KEY_SIG, signature)
            .putInt(KEY_VERSION, version)
            .apply()
        return true
    }

    companion object {
        private const val KEY_RAW = "ssl_pins_raw_json"
        private const val KEY_SIG = "ssl_pins_signature"
        private const val KEY_VERSION = "ssl_pins_version"

        fun secure(context: Context) = PinStore(SecureStorage.get(context))
    }
}
