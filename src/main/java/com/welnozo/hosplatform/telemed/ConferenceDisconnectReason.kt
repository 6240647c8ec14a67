package com.welnozo.hosplatform.telemed

/** Why a conference call ended. */
enum class ConferenceDisconnectReason {
    /** The client initiated the disconnect (e.g. user left the call). */
    CLIENT_INITIATED,
    /** The room was closed or the server ended the call. */
    ROOM_ENDED,
    /** Another client joined with the same identity, replacing this session. */
    DUPLICATE_IDENTITY,
    /** The network connection was lost and could not be recovered. */
    NETWORK_LOST,
    /** The server returned an error or rejected the connection. */
    SERVER_ERROR,
    /** Unrecognised disconnect reason. */
    UNKNOWN,
}
