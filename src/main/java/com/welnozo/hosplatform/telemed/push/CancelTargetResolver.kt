package com.welnozo.hosplatform.telemed.push

import java.util.Locale

/**
 * Pure (JVM-testable) logic that decides whether a cancel push may dismiss a ringing incoming-call
 * notification. A cancel may only target a ringing call when:
 *  - the cancel carries no code, or
 *  - it EQUALS the ringing call's code, or
 *  - the ringing call has no code of its own.
 *
 * A cancel with a *different* non-blank code is ignored.
 */
object CancelTargetResolver {

    /**
     * A blank value under this key falls back to the notification-data code. For example,
     * resolve(" ", "X") is "X". Neither value is lowercased here; matches normalizes them.
     */
    const val KEY_VERIFY_CODE = "verify_code"

    /** Trim + lowercase so case/whitespace in a server value can't cause a spurious mismatch. */
    @JvmStatic
    fun normalize(code: String?): String? = code?.trim()?.lowercase(Locale.ROOT)?.ifEmpty { null }

    /**
     * `true` iff a cancel whose code is [cancel] may dismiss a call whose own code is [ringing].
     * See the class doc for the full contract.
     */
    @JvmStatic
    fun matches(ringing: String?, cancel: String?): Boolean {
        // The ringing code is checked first, so matches(null, "X") is true even though the cancel
        // carries a code.
        val ringingCode = normalize(ringing) ?: return true // ringing call has no code => any cancel matches
        val cancelCode = normalize(cancel) ?: return true   // cancel has no code => matches any call
        // Both codes are normalized, so matches("AB12", " ab12 ") is true, while matches("a", "b")
        // is false.
        return ringingCode == cancelCode                     // only the exact same call is cancelled
    }

    /**
     * Cancel target = top-level verify code first, else the one taken from the notification data.
     * Blank values are treated as null.
     */
    @JvmStatic
    fun resolve(topLevel: String?, fromNotiData: String?): String? =
        topLevel?.trim()?.ifEmpty { null }
            ?: fromNotiData?.trim()?.ifEmpty { null }

    /** [resolve] driven by the FCM data map. */
    @JvmStatic
    fun resolveFromPush(data: Map<String, String?>?, fromNotiData: String?): String? =
        resolve(data?.get(KEY_VERIFY_CODE), fromNotiData)
}
