/*
 * Two events that re-apply local media, each with a short log label.
 */
package com.welnozo.hosplatform.telemed

enum class LocalMediaReassertTrigger {
    RECONNECTED,
    RETURNED_TO_FOREGROUND,
    ;

    val logSuffix: String
        get() = when (this) {
            RECONNECTED -> "reconnect"
            RETURNED_TO_FOREGROUND -> "foreground"
        }
}
