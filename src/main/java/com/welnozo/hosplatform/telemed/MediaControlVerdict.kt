package com.welnozo.hosplatform.telemed

/**
 * Whether an enable/disable toggle actually took effect on the underlying track.
 *
 * [APPLIED] means the requested state holds; [REJECTED] means the toggle did not take effect.
 */
enum class MediaControlVerdict {
    /**
     * No cause is carried here; the cause of a rejection is classified separately.
     */
    APPLIED,
    REJECTED,
}
