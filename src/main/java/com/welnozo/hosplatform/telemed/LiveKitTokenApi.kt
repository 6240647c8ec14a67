/*
 * Posts a JSON body holding room and identity to the build-configured token URL on the IO
 * dispatcher, then reads a token from the JSON reply. Every failure path returns null instead of
 * throwing: an empty URL, a non-2xx status, or any exception while sending or parsing.
 */
package com.welnozo.hosplatform.telemed

import android.util.Log
import com.welnozo.hosplatform.BuildConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Fetches a LiveKit access token from the token API using OkHttp.
 */
object LiveKitTokenApi {

    private const val TAG = "LiveKitTokenApi"

    /**
     * Returns the token string, or null if no API URL is configured or fetching fails.
     * Dispatches to IO internally.
     */
    suspend fun fetch(roomName: String?, identity: String?): String? = withContext(Dispatchers.IO) {
        val apiUrl = BuildConfig.LIVEKIT_TOKEN_API_URL
        // An empty URL means there is no token endpoint, so no network call is made.
        if (apiUrl.isEmpty()) {
            Log.w(TAG, "LIVEKIT_TOKEN_API_URL ว่าง — flavor นี้ไม่มี token API fallback")
            return@withContext null
        }
        try {
            val bodyJson = JSONObject().apply {
                put("room", roomName ?: "")
                put("identity", identity)
            }.toString()

            val request = Request.Builder()
                .url(apiUrl)
                .post(bodyJson.toRequestBody("application/json".toMediaType()))
                .build()

            // execute() blocks the calling thread, which is why the whole body runs under
            // Dispatchers.IO.
            val response = OkHttpClient().newCall(request).execute()
            if (!response.isSuccessful) {
                Log.e(TAG, "token API error: ${response.code}")
                response.close()
                return@withContext null
            }

            val responseBody = response.body?.string() ?: ""
            // An empty or non-JSON body throws here and is caught below, which yields null.
            val json = JSONObject(responseBody)
            // "token" wins; "access_token" is used only when "token" is missing or empty, and null
            // results if both are empty.
            json.optString("token").takeIf { it.isNotEmpty() }
                ?: json.optString("access_token").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Log.e(TAG, "fetch error: $e")
            null
        }
    }
}
