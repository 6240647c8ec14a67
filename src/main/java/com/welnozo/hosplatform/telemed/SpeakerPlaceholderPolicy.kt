package com.welnozo.hosplatform.telemed

object SpeakerPlaceholderPolicy {
    /**
     * @param roster all participante conectados incluyendo el local.
     */
    fun of(state: WaitingRoomState, roster: List<ParticipantSnapshot>): SpeakerPlaceholder {
        // While connecting or reconnecting, the waiting message shows whatever the roster holds.
        if (
            state == WaitingRoomState.CONNECTING ||
            state == WaitingRoomState.RECONNECTING
        ) {
            return SpeakerPlaceholder(
                isVisible = true,
                message = PlaceholderMessage.WAITING_FOR_DOCTOR,
            )
        }

        val remotes = roster.filter { !it.isLocal }
        val remoteOnMain = remotes.any { it.isMainView }
        // Any remote holding the main view hides the placeholder.
        if (remoteOnMain || !state.isRemotePlaceholderVisible) {
            return SpeakerPlaceholder(
                isVisible = false,
                message = PlaceholderMessage.NONE,
            )
        }

        // A pinned remote wins. Otherwise a remote is named only when it is the sole remote, so
        // several unpinned remotes give a null name.
        val remote = remotes.firstOrNull { it.isPinned } ?: remotes.singleOrNull()
        return SpeakerPlaceholder(
            isVisible = true,
            // If hay remotes en el room but ninguno is on the main view,
            // show the doctor camera off message. If the sala is vacía,
            // keep the state message.
            message = if (remotes.isNotEmpty()) {
                PlaceholderMessage.DOCTOR_CAMERA_OFF
            } else {
                state.placeholderMessage
            },
            name = remote?.name,
            participant = remote.takeIf { remotes.isNotEmpty() },
        )
    }
}
