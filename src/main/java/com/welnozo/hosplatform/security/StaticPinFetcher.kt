package com.welnozo.hosplatform.security

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the pin payload and its signature from [StaticPinEndpoint].
 *
 * The client used here has no certificate pinner of its own.
 */
open class StaticPinFetcher {

    open suspend fun fetch(): RemotePinFetcher.Remote? = withContext(Dispatchers.IO) {
        // Both files must load and be non-blank; otherwise there is nothing to return.
        val payload = load(StaticPinEndpoint.payloadUrl) ?: return@withContext null
        // Fetched only after the payload has loaded, so a failed payload skips the second request.
        val signature = load(StaticPinEndpoint.signatureUrl) ?: return@withContext null
        if (payload.isBlank() || signature.isBlank()) return@withContext null

        RemotePinFetcher.Remote(payload, signature)
    }

    /** The trimmed body as text, or null when the call fails or is not successful. */
    private fun load(url: String): String? {
        // A new client is built for every URL. Connect and read each allow 10 s, and the whole
        // call is capped at 15 s.
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(TIMEOUT_SECONDS + 5, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder().url(url).get().build()
        val response = runCatching { client.newCall(request).execute() }
            .getOrNull()
            ?: return null

        // Reading the body can also throw, and that becomes null too; use closes the response on
        // every path.
        return runCatching {
            response.use { resp -> if (resp.isSuccessful) resp.body?.string()?.trim() else null }
        }.getOrNull()
    }

    companion object {
        const val TIMEOUT_SECONDS = 10L
    }
}
