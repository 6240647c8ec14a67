package com.welnozo.hosplatform.telemed

/**
 * The roster of participants to show: all remote participants in [remote] order, followed by the
 * local participant last. Also holds the manual-pin rules.
 */
object ParticipantRoster {

    /**
     * Remote order is kept as given; the local participant, when present, is always last.
     */
    fun ordered(remote: List<ParticipantSnapshot>, local: ParticipantSnapshot?): List<ParticipantSnapshot> =
        if (local == null) remote else remote + local

    /**
     * Whether [participant] can be manually pinned. The local participant is never eligible; any
     * remote participant is.
     */
    fun canPin(participant: ParticipantSnapshot): Boolean = !participant.isLocal

    /**
     * The next manual-pin id after a tap on [tapped] from [current]: ineligible → [current]
     * unchanged; tapping the already-pinned tile → null (unpin); otherwise → the tapped id.
     */
    fun toggledPin(current: String?, tapped: ParticipantSnapshot): String? = when {
        // A tap on an ineligible tile keeps the existing pin instead of clearing it.
        !canPin(tapped) -> current
        current == tapped.id -> null
        else -> tapped.id
    }

    /** [current] while it still names an id in [presentIds], else null. */
    fun prunedPin(current: String?, presentIds: Collection<String>): String? =
        current.takeIf { it != null && it in presentIds }
}
