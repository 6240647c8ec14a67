/*
 * Models a pin payload and checks its JSON form strictly. parse returns null unless version is at
 * least 1 and every host is non-blank with a non-empty array of well-formed sha256 pins. enforce
 * defaults to true, and enforce_until accepts epoch seconds or an ISO-8601 instant, stored as
 * epoch milliseconds.
 */
package com.welnozo.hosplatform.security

import java.time.Instant

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONObject

data class PinPayload(
    val version: Int,
    val pins: Map<String, List<String>>,
    val enforce: Boolean = true,
    val enforceUntilMillis: Long? = null
) {
    companion object {
        /**
         * Matches sha256/ followed by 43 base64 characters and one '=', which is the 44-character
         * base64 length of a 32-byte SHA-256 digest.
         */
        private val PIN_REGEX = Regex("""^sha256/[A-Za-z0-9+/]{43}=$""")

        fun isValidPin(pin: String): Boolean = PIN_REGEX.matches(pin)

        @JvmStatic
        fun parseEnforceUntil(raw: String?): Long? {
            val s = raw?.trim().orEmpty()
            if (s.isEmpty()) return null
            return try {
                val epochSeconds = s.toLongOrNull()
                if (epochSeconds != null) {
                    // Plain digits are read as epoch seconds, so "1800" becomes 1800000 ms.
                    epochSeconds * 1000L
                } else {
                    // Non-numeric text must be an instant that Instant.parse accepts; if parsing
                    // fails, the method returns null instead of throwing.
                    Instant.parse(s).toEpochMilli()
                }
            } catch (_: Exception) {
                null
            }
        }

        fun parse(rawJson: String): PinPayload? {
            return try {
                val root = JSONObject(rawJson)
                if (!root.has("version") || !root.has("pins")) return null
                val version = root.getInt("version")
                if (version < 1) return null

                val pinsObj = root.getJSONObject("pins")
                val pins = mutableMapOf<String, List<String>>()
                val hostKeys = pinsObj.keys()
                // An empty pins object, a blank host, an empty array or a single bad pin rejects
                // the whole payload.
                if (!hostKeys.hasNext()) return null
                for (host in hostKeys) {
                    if (host.isBlank()) return null
                    val arr: JSONArray = pinsObj.getJSONArray(host)
                    if (arr.length() == 0) return null
                    val values = mutableListOf<String>()
                    for (i in 0 until arr.length()) {
                        val pin = arr.getString(i)
                        if (!isValidPin(pin)) return null
                        values += pin
                    }
                    pins[host] = values
                }

                val enforce = if (root.has("enforce")) root.getBoolean("enforce") else true
                val untilRaw = if (root.has("enforce_until")) root.optString("enforce_until") else null
                val untilMillis = parseEnforceUntil(untilRaw)

                PinPayload(version, pins, enforce, untilMillis)
            } catch (_: Exception) {
                null
            }
        }
    }
}
