package com.welnozo.hosplatform.telemed

/**
 * The class of failure raised while enabling/disabling a track, so the UI can show a specific,
 * staff-safe message instead of a generic one.
 */
enum class MediaControlFailure {
    /** The required permission was not granted. */
    PERMISSION_DENIED,

    /** No usable camera or microphone was found on the device. */
    DEVICE_NOT_FOUND,

    /** The device is busy or held by another app / session. */
    DEVICE_BUSY,

    /** Any other failure — surfaced with a generic message. */
    UNKNOWN,
}
