package com.welnozo.hosplatform.telemed

/**
 * How the remote people share the stage.
 */
internal enum class CallViewMode {
    /** Everyone in an even grid. */
    TILE,

    /** One person large, the rest in a strip — face to face. */
    SPEAKER,
}
