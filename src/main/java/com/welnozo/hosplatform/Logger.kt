package com.welnozo.hosplatform

import android.util.Log
import com.google.gson.Gson

object Logger {
    private const val TAG = "HosPlatform"

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    /** Logs one service call: its name, the request body and the response body as JSON. */
    @JvmStatic
    fun logService(name: String, body: Any?, response: Any?) {
        val gson = Gson()
        Log.i(TAG, "$name body : ${gson.toJson(body)}")
        Log.i(TAG, "$name response : ${gson.toJson(response)}")
    }
}
