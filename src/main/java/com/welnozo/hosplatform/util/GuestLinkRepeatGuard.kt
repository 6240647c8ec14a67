package com.welnozo.hosplatform.util

/**
 * Blocks forwarding the same URL again while it is within [windowMs] of the last forward.
 */
class GuestLinkRepeatGuard(
    private val windowMs: Long = 10_000L
) {
    private var lastUrl: String? = null
    private var lastAtMs: Long = 0L

    fun shouldForward(url: String, nowMs: Long): Boolean {
        val inWindow = nowMs - lastAtMs
        // Negative elapsed time counts as outside the window. Blocked calls leave lastAtMs alone,
        // so the window runs from the last forward.
        if (url == lastUrl && inWindow in 0 until windowMs) return false
        lastUrl = url
        lastAtMs = nowMs
        return true
    }

    fun reset() {
        lastUrl = null
        lastAtMs = 0L
    }
}
