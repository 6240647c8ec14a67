package com.welnozo.hosplatform.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import java.lang.ref.WeakReference

object NetworkAvailability {

    private const val LOG_TAG = "Connectivity"

    private const val KEY_IS_NETWORK_AVAILABLE = "isNetworkAvailable"
    private const val PREFERENCE_NAME = "Network-Connectivity"

    private var persistentNetworkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Returns the last network state stored by the persistent network callback,
     * registering that callback first if it is not registered yet.
     */
    fun isAvailable(context: Context): Boolean {
        ensureSetup(context)
        val sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // Reads false until something has been stored.
        return sharedPreferences.getBoolean(KEY_IS_NETWORK_AVAILABLE, false)
    }

    private fun setAvailable(context: Context, isAvailable: Boolean) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_IS_NETWORK_AVAILABLE, isAvailable).apply()
    }

    fun registerNetworkCallback(
        connectivityManager: ConnectivityManager,
        networkCallback: ConnectivityManager.NetworkCallback
    ) {
        // Follows only the system default network, not every connected network.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Register a network callback to detect the current network state. The state will be reported by the parameter [networkCallback].
     */
    fun registerNetworkCallback(context: Context, networkCallback: ConnectivityManager.NetworkCallback) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager == null) {
            Log.w(LOG_TAG, "Cannot get ${ConnectivityManager::class.java.simpleName}")
            // force return network available if it cannot get connectivity manager
            if (networkCallback is SimpleNetworkCallback) {
                // With no ConnectivityManager, the state is reported as available and nothing is
                // registered, so the stored value stays true.
                networkCallback.onNetworkAvailable(true)
            }
        } else {
            // report the current network state once before registering the callback
            if (networkCallback is SimpleNetworkCallback) {
                val currentNetwork = connectivityManager.activeNetwork

                // A null active network means no default network. Reporting it before registering
                // means the preference holds a value even before the system delivers its first
                // callback.
                networkCallback.onNetworkAvailable(currentNetwork != null)
            }

            registerNetworkCallback(connectivityManager, networkCallback)
        }
    }

    /**
     * Registers the persistent callback that stores the network state, once.
     *
     * @param context The context to access the system service [Context.CONNECTIVITY_SERVICE]
     */
    @Synchronized
    private fun ensureSetup(context: Context) {
        if (persistentNetworkCallback == null) {
            // The field is set before registering, so a re-entrant call finds it non-null; with
            // @Synchronized, the callback is registered at most once per process.
            persistentNetworkCallback = NetworkStateCallback(context)
            (persistentNetworkCallback as? NetworkStateCallback)?.let {
                registerNetworkCallback(context, it)
            }
        }
    }

    private class NetworkStateCallback(context: Context) : SimpleNetworkCallback() {
        /**
         * Only the application context is held, and only weakly. Once it is cleared, state updates
         * are silently dropped.
         */
        private var contextReference: WeakReference<Context>? = WeakReference(
            context.applicationContext
        )

        override fun onNetworkAvailable(isAvailable: Boolean) {
            setAvailable(isAvailable)
        }

        private fun setAvailable(isAvailable: Boolean) {
            contextReference?.get()?.let {
                NetworkAvailability.setAvailable(it, isAvailable)
            }
        }


    }

    /**
     * Only onAvailable and onLost are mapped, so capability changes on a network that stays up are
     * never reported.
     */
    abstract class SimpleNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onNetworkAvailable(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            onNetworkAvailable(false)
        }

        abstract fun onNetworkAvailable(isAvailable: Boolean)
    }

}
