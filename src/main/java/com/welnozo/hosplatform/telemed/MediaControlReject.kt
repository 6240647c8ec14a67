package com.welnozo.hosplatform.telemed

/**
 * Why a toggle was rejected: a thrown exception or a silent rejection by the SDK.
 */
enum class MediaControlReject {
    /** The provider/track threw during the toggle. */
    EXCEPTION,

    /** The SDK accepted the toggle but the track did not end up in the requested state. */
    SDK_SILENT,
}
