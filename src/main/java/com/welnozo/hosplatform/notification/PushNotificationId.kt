package com.welnozo.hosplatform.notification

/**
 * Stable Android notification ID so pushes with the same key replace one another.
 *
 * Priority:
 * 1. Non-zero [modelId]
 * 2. Non-empty [verifyCode] — stable hash so multiple pushes with the same [verifyCode] reuse one ID.
 * 3. Else time-based
 */
object PushNotificationId {

    /** Prefix hashed together with the verify code. */
    private const val NAMESPACE = "push-notification:"

    /**
     * resolve never returns this value.
     */
    const val UNUSABLE = 0

    fun resolve(modelId: Int?, verifyCode: String?, nowMillis: Long): Int {
        // A non-zero modelId is used as is, even if negative; it does not pass through positive().
        modelId?.takeIf { it != 0 }?.let { return avoidReservedIds(it) }
        // Whitespace-only codes count as absent, and " abc" and "abc" get the same ID.
        val trimmed = verifyCode?.trim().orEmpty()
        if (trimmed.isNotEmpty()) {
            // String.hashCode is fixed by the language, so the same code gives the same ID after
            // restarts.
            return avoidReservedIds(positive((NAMESPACE + trimmed).hashCode()))
        }
        // Keeps the low 31 bits of the clock, so time-based IDs repeat about every 24.8 days (2^31
        // ms).
        return avoidReservedIds(positive((nowMillis and 0x7FFF_FFFFL).toInt()))
    }

    // ID 4915 is reserved and shifted to the next value.
    private fun avoidReservedIds(value: Int): Int {
        // Both 4915 and 4916 come out as 4916.
        return if (value == NotificationManagement.INCOMING_CALL_NOTIFICATION_ID) value + 1 else value
    }

    /**
     * Clears the sign bit, so -5 becomes 2147483643; 0 is mapped to 1 so UNUSABLE never comes out.
     */
    private fun positive(value: Int): Int = (value and 0x7FFFFFFF).let { if (it == 0) 1 else it }
}
