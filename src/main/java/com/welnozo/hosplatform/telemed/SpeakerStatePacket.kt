package com.welnozo.hosplatform.telemed

/**
 * App-layer data packet for [SpeakerStateProtocol].
 */
sealed interface SpeakerStatePacket {
    /**
     * State carries the sender's flag and timestamp. Query has no fields.
     */
    data class State(val speakerOn: Boolean, val timestampMillis: Long) : SpeakerStatePacket
    object Query : SpeakerStatePacket
}
