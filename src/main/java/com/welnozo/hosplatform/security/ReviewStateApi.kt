/*
 * Asks the backend, through a blocking OkHttp POST, whether the app is allowed in review, and
 * reports false on any failure.
 */
package com.welnozo.hosplatform.security

import android.content.Context
import com.welnozo.hosplatform.service.DefaultHeader
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object ReviewStateApi {
    private const val TAG  = "ReviewStateApi"
    private const val PATH = "mobile/check-in-review"

    fun fetchAllowedInReview(context: Context): Boolean {
        return try {
            val base = "https://api.hospital.example/ws/rest/".trimEnd('/')
            val url = "$base/$PATH"
            // Starts from the client built by DefaultHeader and copies it with 10-second connect
            // and read timeouts.
            val baseClient = DefaultHeader(context, false).header().build()
            val client = baseClient.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
            
            val json = JSONObject().apply {
                put("platform", "android")
                put("app_version", "4.10.0")
            }
            val body = json.toString().toRequestBody("application/json".toMediaType())

            // execute() blocks the calling thread until a response arrives or a timeout occurs, so
            // this must not run on the main thread.
            client.newCall(
                Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
            ).execute().use { resp ->
                if (!resp.isSuccessful) { 
                    return false 
                }
                val payload = resp.body?.string() ?: ""

                // An empty or non-JSON body throws here and falls through to the catch, giving
                // false. A missing allowed_in_review field also gives false.
                val obj = JSONObject(payload)
                return obj.optBoolean("allowed_in_review", false)
            }
        } catch (e: Exception) {
            false
        }
    }
}
