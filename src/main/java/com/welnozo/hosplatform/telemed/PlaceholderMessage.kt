package com.welnozo.hosplatform.telemed

/** Which informational placeholder the stage shows over its video layer. */
enum class PlaceholderMessage {
    /**
     * Only NONE hides the placeholder; each other entry selects an overlay.
     */
    WAITING_FOR_DOCTOR,

    DOCTOR_CAMERA_OFF,

    /** No placeholder. */
    NONE,
}
