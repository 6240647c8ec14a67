/*
 * Provides one process-wide EncryptedSharedPreferences instance, built on first use from the
 * application context and cached for later calls. If creation throws, the preference file is
 * deleted and built again, which drops every value stored in it.
 */
package com.welnozo.hosplatform.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Singleton สำหรับ EncryptedSharedPreferences (cache instance ไว้ใช้ซ้ำ)
 */
@Suppress("unused")
object SecureStorage {

    private const val PREFS_NAME = "scb_hos_secure_prefs"
    private const val TAG = "SecureStorage"

    /**
     * Written only inside the synchronized get, so concurrent first calls create at most one
     * instance.
     */
    private var cached: SharedPreferences? = null

    /**
     * ดึง EncryptedSharedPreferences (lazy init + auto-recovery).
     * สร้างจาก applicationContext
     */
    @Synchronized
    fun get(context: Context): SharedPreferences {
        cached?.let { return it }
        val sp = try {
            create(context.applicationContext)
        } catch (e: Exception) {
            // prefs เสีย → ลบ prefs และ recreate
            Log.w(TAG, "secure prefs corrupted → recreate: $e")
            context.applicationContext.deleteSharedPreferences(PREFS_NAME)
            // A second failure here is not caught and propagates to the caller.
            create(context.applicationContext)
        }
        cached = sp
        return sp
    }

    private fun create(appContext: Context): SharedPreferences {
        @Suppress("DEPRECATION")
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Keys use deterministic AES-256-SIV so a name always maps to the same stored key for
        // lookups; values use AES-256-GCM.
        return EncryptedSharedPreferences.create(
            appContext,
            PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
