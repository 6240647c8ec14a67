package com.welnozo.hosplatform.telemed

/**
 * One card in the participant grid, derived for display. [name] is the display name resolved
 * upstream (e.g. via `ParticipantOrder.displayName` / `disambiguate`).
 */
data class ParticipantSnapshot(
    /** Stable roster identity. */
    val id: String,
    val name: String,
    val isLocal: Boolean,
    val isCameraOn: Boolean,
    val isMicOn: Boolean,
    /** Whether this participant's audio output is on; `null` when unknown (shown as on). */
    val isSpeakerOn: Boolean? = null,
    /** This participant's video tile is the active pin. */
    val isPinned: Boolean,
    /** This participant's video is currently the main view. */
    val isMainView: Boolean,
) {
    /**
     * First character of the trimmed [name] as the monogram glyph, or "?" when empty. Uses
     * `.take(1)` so the result is a string rather than a single char.
     */
    val initial: String get() = name.trim().take(1).ifEmpty { "?" }

    /** Mic indicator. */
    val micBadge: MediaBadge get() = MediaBadge.of(isMicOn)

    /** Camera indicator. */
    val cameraBadge: MediaBadge get() = MediaBadge.of(isCameraOn)

    /** Speaker indicator; a `null` [isSpeakerOn] counts as on. */
    val speakerBadge: MediaBadge get() = MediaBadge.of(isSpeakerOn ?: true)
}
