/*
 * Built by SpeakerPlaceholderPolicy.of; carries visibility, message and optional remote.
 */
package com.welnozo.hosplatform.telemed

data class SpeakerPlaceholder(
    val isVisible: Boolean,
    val message: PlaceholderMessage,
    val name: String? = null,
    val participant: ParticipantSnapshot? = null,
)
