package com.welnozo.hosplatform.telemed

/**
 * Provider values accepted from the Intent extras.
 */
object ConferenceProvider {
    /**
     * Lower-case value a launcher sets in the CONFERENCE_PROVIDER extra.
     */
    const val LIVEKIT = "livekit"
}
