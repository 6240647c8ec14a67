package com.welnozo.hosplatform.telemed.ring

/**
 * Whether the patient should see our own ring card at all. Kept separate
 * from the card content.
 */
enum class CardVisibility {
    /** The full ring card is shown. */
    FULL_CARD,

    /** A quiet row in an ordinary notification. */
    SILENT_ROW,

    /** Our card is not shown; whatever is on screen is left untouched. */
    LEAVE_ALONE,
}
