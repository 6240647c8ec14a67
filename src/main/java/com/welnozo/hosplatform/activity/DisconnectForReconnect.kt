package com.welnozo.hosplatform.activity

/**
 * Disconnects the conference client as part of a reconnect attempt.
 */
internal suspend fun LiveKitActivity.disconnectForReconnect() {
    // Only disconnects; reconnecting is left to the caller.
    client.disconnect()
}
