/*
 * Turns a pin payload into an OkHttp certificate pinner, or returns null when there is nothing to
 * enforce. That happens when there is no payload, no pins, an open report-only window or a build
 * error. It also looks up hosts in the active payload, matching names case-insensitively.
 */
package com.welnozo.hosplatform.security

import android.util.Log
import okhttp3.CertificatePinner

object CertPinProvider {
    private const val TAG = "CertPinProvider"

    fun build(): CertificatePinner? = build(ActivePins.current())

    fun build(payload: PinPayload?): CertificatePinner? {
        if (payload == null || payload.pins.isEmpty()) return null
        if (!PinEnforcement.isEnforcing(payload)) {
            Log.w(
                TAG,
                "pinning REPORT-ONLY จนถึง ${payload.enforceUntilMillis} — ไม่บล็อกการเชื่อมต่อ"
            )
            return null
        }
        return try {
            val builder = CertificatePinner.Builder()
            var pinCount = 0
            for ((host, pins) in payload.pins) {
                for (pin in pins) {
                    // Accepts pins with or without the sha256/ prefix and adds the prefix to a
                    // bare hash.
                    val value = if (pin.startsWith("sha256/")) pin else "sha256/$pin"
                    builder.add(host, value)
                    pinCount++
                }
            }
            if (pinCount == 0) null else builder.build()
        } catch (e: Exception) {
            null
        }
    }

    fun isPinned(host: String): Boolean {
        val p = ActivePins.current() ?: return false
        // Ignores case, so WWW5.hospital.example counts as pinned.
        return p.pins.keys.any { it.equals(host, ignoreCase = true) }
    }

    fun pinsFor(host: String): List<String> {
        val p = ActivePins.current() ?: return emptyList()
        return p.pins.entries.firstOrNull { it.key.equals(host, ignoreCase = true) }?.value
            ?: emptyList()
    }
}
