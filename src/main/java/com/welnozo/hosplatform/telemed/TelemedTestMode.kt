/*
 * Fetches a video-call token for a fixed test room and turns it into an intent that opens
 * LiveKitActivity. requestCall is the entry point: it checks isEnabled, picks a random participant
 * name and posts it with the room name to the token endpoint on Dispatchers.IO. It then passes the
 * response body to parseTokenResponse and hands the resulting URL and token to callIntent. The
 * only state is constants.
 */
package com.welnozo.hosplatform.telemed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.welnozo.hosplatform.activity.LiveKitActivity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Debug-only test entry. Requests a token for the fixed room with a randomized identity, then builds
 * the LiveKitActivity call intent. Disabled on PROD and non-debug builds.
 */
object TelemedTestMode {
    private const val TAG = "TelemedTestMode"
    private const val TOKEN_API_URL = "https://token-api.example/api/v1/livekit/create-token"
    const val ROOM_NAME = "Test1234"

    /** Evaluated as a non-debug PROD build, so this is always false. */
    fun isEnabled(): Boolean = isEnabled(false, "PROD")

    /** Enabled only on a debug build whose variant is not PROD. */
    fun isEnabled(isDebugBuild: Boolean, variantName: String): Boolean =
        isDebugBuild && !variantName.equals("PROD", ignoreCase = true)

    /**
     * nextInt's upper bound is exclusive, so names run from "Android-100" to "Android-999"; a
     * seeded Random gives a repeatable name.
     */
    fun participantName(random: Random = Random.Default): String = "Android-${random.nextInt(100, 1000)}"

    /** (serverUrl, token) from the token endpoint response, or null on malformed input. */
    fun parseTokenResponse(body: String): Pair<String, String>? {
        return try {
            // A body that is not a JSON object makes JSONObject throw, which is caught below; a
            // missing "data" object returns null without logging.
            val data = JSONObject(body).optJSONObject("data") ?: return null
            val url = data.optString("server_url")
            val token = data.optString("token")
            // optString gives "" for an absent key, so this one check rejects both missing and
            // empty fields.
            if (url.isEmpty() || token.isEmpty()) null else url to token
        } catch (e: Exception) {
            Log.e(TAG, "invalid token response: $e")
            null
        }
    }

    /**
     * Only the URL, token and participant name vary; every other extra is a fixed value.
     */
    fun callIntent(context: Context, serverUrl: String, token: String, participantName: String): Intent =
        Intent(context, LiveKitActivity::class.java).apply {
            putExtra("CONFERENCE_URL", serverUrl)
            putExtra("CONFERENCE_TOKEN", token)
            putExtra("CONFERENCE_PROVIDER", "livekit")
            putExtra("ROOM_NAME", ROOM_NAME)
            putExtra("PATIENT_NAME", participantName)
            putExtra("DOCTOR_NAME", "Doctor Test")
            putExtra("VERIFY_CODE", "TEST")
            putExtra("HN_NO", "0000000")
            putExtra("TELEMED_HEADER_COLOR", "#1B3A6B")
            putExtra("TITLE_COLOR", "#FFFFFF")
            putExtra("TELEMED_TEST_CALL", true)
        }

    /** Null when disabled or on any token request failure. */
    suspend fun requestCall(context: Context): Intent? = withContext(Dispatchers.IO) {
        if (!isEnabled()) return@withContext null
        // The same name goes into the request, the log and the intent, so the token's identity
        // matches the displayed patient name.
        val participant = participantName()
        val json = JSONObject()
            .put("room_name", ROOM_NAME)
            .put("participant_name", participant)
            .put("room_admin", false)
            .toString()
        try {
            val request = Request.Builder()
                .url(TOKEN_API_URL)
                .post(json.toRequestBody("application/json".toMediaType()))
                .build()
            // execute() blocks the calling thread, which is why the whole body runs inside
            // withContext(Dispatchers.IO).
            val response = OkHttpClient().newCall(request).execute()
            if (!response.isSuccessful) {
                Log.e(TAG, "token API error: ${response.code}")
                return@withContext null
            }
            // A null body becomes "", which parseTokenResponse rejects, so it also takes this
            // early-return path.
            val (serverUrl, token) = parseTokenResponse(response.body?.string() ?: "") ?: run {
                Log.e(TAG, "token API response missing server_url/token")
                return@withContext null
            }
            Log.d(TAG, "token OK — server: $serverUrl, room: $ROOM_NAME, as: $participant")
            callIntent(context, serverUrl, token, participant)
        } catch (e: Exception) {
            // Network and other thrown errors all become a null result, the same as a disabled or
            // rejected request.
            Log.e(TAG, "requestCall error: $e")
            null
        }
    }
}
