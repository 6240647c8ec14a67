/*
 * Tests a payload's pins against a live server with one GET to probeUrl through a client pinned
 * with that payload. The result is TLS_OK if any response arrives, PINNING_FAIL if no pinner is
 * built or TLS fails, and OFFLINE for other errors.
 */
package com.welnozo.hosplatform.security

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

import okhttp3.OkHttpClient
import okhttp3.Request

class PinProbe(private val probeUrl: String) {

    fun probe(payload: PinPayload?): ProbeResult {
        // build also returns null for report-only payloads, so those probe as PINNING_FAIL.
        val pinner = CertPinProvider.build(payload) ?: return ProbeResult.PINNING_FAIL
        val client = OkHttpClient.Builder()
            .certificatePinner(pinner)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder().url(probeUrl).get().build()
        return try {
            client.newCall(request).execute().use { response ->
                // OK handshake + certificate pinning (sans body parsing)
                ProbeResult.TLS_OK
            }
        } catch (e: Throwable) {
            classify(e)
        }
    }

    companion object {

        /**
         * OkHttp throws SSLPeerUnverifiedException on a pin mismatch, and it is a subclass of
         * SSLException, so both map to PINNING_FAIL. Every non-SSL throwable maps to OFFLINE.
         */
        fun classify(e: Throwable): ProbeResult = when (e) {
            is SSLPeerUnverifiedException -> ProbeResult.PINNING_FAIL
            is SSLException -> ProbeResult.PINNING_FAIL
            is UnknownHostException -> ProbeResult.OFFLINE
            is SocketTimeoutException -> ProbeResult.OFFLINE
            is ConnectException -> ProbeResult.OFFLINE
            is IOException -> ProbeResult.OFFLINE
            else -> ProbeResult.OFFLINE
        }
    }
}
