package com.welnozo.hosplatform.telemed

/** Derives remote-person presence from the current telemed participant roster. */
object RemotePresencePolicy {
    fun hasRemoteParticipant(roster: List<ParticipantSnapshot>): Boolean =
        roster.any { !it.isLocal }

    /**
     * This is true only for a remote participant that is the main view. An empty roster gives
     * false.
     */
    fun hasRemoteVideo(roster: List<ParticipantSnapshot>): Boolean =
        roster.any { !it.isLocal && it.isMainView }
}
