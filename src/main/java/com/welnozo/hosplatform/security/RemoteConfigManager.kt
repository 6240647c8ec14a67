/*
 * Wraps a lazily built Firebase Remote Config instance with a single-flight fetch. Callers queue
 * completion callbacks, only a caller arriving while idle starts a fetch, and every queued
 * callback receives that one result. Two getters then read the pin JSON and signature from the
 * activated values.
 */
package com.welnozo.hosplatform.security

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welnozo.hosplatform.R

object RemoteConfigManager {
    private const val TAG = "RemoteConfigManager"
    const val KEY_SSL_PINS_JSON = "ssl_pins_json"
    const val KEY_SSL_PINS_SIGNATURE = "ssl_pins_signature"

    /**
     * Settings and XML defaults are applied asynchronously on first access. Unforced fetches are
     * throttled by a 12-hour minimum fetch interval.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(43200L /* 12h */)
                    .build()
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    private val lock = Any()
    private var isFetching = false
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    fun fetch(onComplete: ((Boolean) -> Unit)? = null) {
        performFetch(forceImmediate = false, onComplete = onComplete)
    }

    fun forceFetch(onComplete: ((Boolean) -> Unit)? = null) {
        performFetch(forceImmediate = true, onComplete = onComplete)
    }

    private fun performFetch(forceImmediate: Boolean, onComplete: ((Boolean) -> Unit)?) {
        synchronized(lock) {
            if (onComplete != null) pendingCallbacks += onComplete
            // A call made while a fetch is running only adds its callback and joins that fetch.
            // This means a forceFetch arriving during a normal fetch does not force anything.
            if (isFetching) return
            isFetching = true
        }

        try {
            if (forceImmediate) {
                // Interval 0 bypasses the throttle. Fetched values take effect only after activate
                // succeeds, and a failed fetch skips activation.
                remoteConfig.fetch(0).addOnCompleteListener { fetchTask ->
                    if (!fetchTask.isSuccessful) {
                        finishFetch(false)
                        return@addOnCompleteListener
                    }
                    remoteConfig.activate().addOnCompleteListener { activateTask ->
                        finishFetch(activateTask.isSuccessful)
                    }
                }
            } else {
                remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    finishFetch(task.isSuccessful)
                }
            }
        } catch (e: Exception) {
            finishFetch(false)
        }
    }

    private fun finishFetch(success: Boolean) {
        val callbacks: List<(Boolean) -> Unit>
        synchronized(lock) {
            isFetching = false
            // Callbacks are copied and cleared under the lock but run outside it, so a callback
            // can start a new fetch without blocking.
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        callbacks.forEach { it(success) }
    }

    fun getSslPinsJson(): String = try { remoteConfig.getString(KEY_SSL_PINS_JSON) } catch (_: Exception) { "" }
    fun getSslPinsSignature(): String = try { remoteConfig.getString(KEY_SSL_PINS_SIGNATURE) } catch (_: Exception) { "" }
}
