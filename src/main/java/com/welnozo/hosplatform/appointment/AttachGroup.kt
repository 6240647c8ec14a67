package com.welnozo.hosplatform.appointment

/** The attachment groups of an appointment, one section each on the detail screen. */
enum class AttachGroup {
    DOCUMENT,
    TREATMENT_PICTURE,
    LAB,
    XRAY;

    companion object {
        /** The order the sections are shown in. */
        val displayOrder: Iterable<AttachGroup> = listOf(DOCUMENT, TREATMENT_PICTURE, LAB, XRAY)
    }
}
