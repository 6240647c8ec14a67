package com.welnozo.hosplatform.telemed

/**
 * One remote participant's video subscription, reduced to the fields the
 * selection policy reads, so the decision is pure and testable.
 */
data class RemoteVideoCandidate(
    /** Stable key used to recognise the previously picked candidate. */
    val key: String,
    /** Declaration order. */
    val order: Int,
    /** Whether the source is a camera. */
    val isCamera: Boolean,
    /** Whether the local runtime currently subscribes to this track. */
    val subscribed: Boolean,
    /** Whether the remote track is muted. */
    val muted: Boolean = false,
    /**
     * Participant this track belongs to, or null; compared against the pinned
     * participant id passed to the policy.
     */
    val participantId: String? = null,
)
