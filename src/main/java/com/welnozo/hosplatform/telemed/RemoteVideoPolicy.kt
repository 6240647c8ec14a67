package com.welnozo.hosplatform.telemed

/**
 * Pure policy on which remote track the call shows.
 */
internal object RemoteVideoPolicy {

    /** A track video can render: subscribed and not muted. */
    fun isShowable(candidate: RemoteVideoCandidate): Boolean = candidate.subscribed && !candidate.muted

    /**
     * The remote track to show, or null when nothing is showable yet. The current
     * showable track is kept while still showable, except when it is a camera and a
     * showable screen share is present — a screen share outranks a camera. Otherwise
     * the best showable track is chosen, preferring a screen share over a camera.
     */
    @JvmOverloads
    fun pick(
        candidates: List<RemoteVideoCandidate>,
        currentKey: String?,
        /**
         * The participant the learner pinned, or null to follow the presenter. When
         * the pinned participant has any candidates, their best showable feed is shown
         * and the automatic rules below do not apply.
         */
        pinnedParticipantId: String? = null,
    ): RemoteVideoCandidate? {
        // A pin overrides both the keep-current rule and the screen-share ranking below.
        if (pinnedParticipantId != null) {
            // A pinned participant with no candidates at all falls back to the automatic rules.
            val pinned = candidates.filter { it.participantId == pinnedParticipantId }
            // There is no automatic fallback here: if every pinned feed is muted or unsubscribed,
            // the result is null even when other participants have showable tracks.
            if (pinned.isNotEmpty()) return best(pinned.filter { isShowable(it) })
        }
        val showable = candidates.filter { isShowable(it) }
        // The current track is looked up only among showable tracks, so one that became muted or
        // unsubscribed is dropped and a new best is chosen.
        val current = showable.firstOrNull { it.key == currentKey }
        // Keeping the current track avoids flipping between equally ranked tracks, so a current
        // screen share stays even when a lower-order screen share appears.
        if (current != null && !isOutrankedByAScreenShare(current, showable)) return current
        return best(showable)
    }

    /** A camera track is displaced once any screen-share track can show instead. */
    private fun isOutrankedByAScreenShare(
        current: RemoteVideoCandidate,
        showable: List<RemoteVideoCandidate>,
    ): Boolean = current.isCamera && showable.any { !it.isCamera }

    /**
     * One entry per participant (grouped by [RemoteVideoCandidate.participantId], or
     * the track key when there is none): the participant's tile candidate that is
     * showable first, then a camera, then the lowest order. The entries are sorted by
     * order.
     */
    fun roster(candidates: List<RemoteVideoCandidate>): List<RemoteVideoCandidate> =
        candidates.groupBy { it.participantId ?: it.key }
            .map { (_, feeds) ->
                tileCandidates(feeds).sortedWith(
                    compareByDescending<RemoteVideoCandidate> { isShowable(it) }
                        .thenByDescending { it.isCamera }
                        .thenBy { it.order }
                ).first()
            }
            .sortedBy { it.order }

    /**
     * The feeds that may stand for a participant in the collage: their camera feeds
     * if they have any, otherwise all their feeds.
     */
    fun tileCandidates(candidates: List<RemoteVideoCandidate>): List<RemoteVideoCandidate> {
        val cameras = candidates.filter { it.isCamera }
        // Groups from groupBy are never empty, so this list is never empty for roster and its
        // first() cannot throw.
        return cameras.ifEmpty { candidates }
    }

    /** A screen share before a camera, then the lowest order. */
    private fun best(candidates: List<RemoteVideoCandidate>): RemoteVideoCandidate? =
        candidates.sortedWith(compareByDescending<RemoteVideoCandidate> { !it.isCamera }.thenBy { it.order })
            .firstOrNull()

    /**
     * Whether the presented feed should fill its tile by cropping rather than
     * fitting. A camera (or no feed at all) crops to fill; a screen share is fitted
     * uncropped.
     */
    fun cropsToFill(presented: RemoteVideoCandidate?): Boolean =
        presented == null || presented.isCamera

}
