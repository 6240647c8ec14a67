package com.welnozo.hosplatform.telemed

import android.content.Intent

/**
 * Conference call parameters parsed from the launching Intent. This is the single place for the
 * Intent → call-inputs mapping, so adding a new param means editing [from] in one place.
 *
 * The mapping uses provider-neutral credential extras.
 *
 * @property credentials resolved call credentials for the active provider.
 * @property serverUrl   server URL, or `null` when absent.
 * @property roomName    room to join, or `null` when absent.
 * @property patientName the patient's display name.
 * @property verifyCode  patient verification code, or `null` when absent.
 * @property doctorName  the doctor's display name.
 * @property headerColor header colour string, or `null` when absent.
 * @property titleColor  title colour string, or `null` when absent.
 * @property hnNo        hospital number of the patient; the fallback participant identity when
 *   [patientName] is blank.
 * @property isTestCall  `true` for a self-test call.
 */
internal data class ConferenceParams(
    val credentials: ConferenceCredentials,
    val serverUrl: String?,
    val roomName: String?,
    val patientName: String?,
    val verifyCode: String?,
    val doctorName: String?,
    val headerColor: String?,
    val titleColor: String?,
    val hnNo: String?,
    val isTestCall: Boolean = false,
) {
    /**
     * Patient identity for the conference room — equals [patientName] when not blank,
     * falling back to [hnNo], then to a fixed default.
     */
    fun getParticipantIdentity(): String =
        (patientName?.takeIf { it.isNotBlank() } ?: hnNo?.takeIf { it.isNotBlank() }
            ?: DEFAULT_IDENTITY)

    /**
     * Each key string must match what the launching caller puts on the Intent. Changing a value
     * silently turns that extra into null, or into false for the test-call flag.
     */
    companion object {
        // Used when both patientName and hnNo are null or blank, so every such patient gets this
        // same identity string.
        private const val DEFAULT_IDENTITY = "patient"

        // Intent extra keys.
        const val EXTRA_CONFERENCE_PROVIDER = "CONFERENCE_PROVIDER"
        const val EXTRA_CONFERENCE_URL = "CONFERENCE_URL"
        // Read together with the URL and provider extras and handed to
        // ConferenceCredentialsResolver rather than stored directly.
        const val EXTRA_CONFERENCE_TOKEN = "CONFERENCE_TOKEN"
        const val EXTRA_SERVER_URL = "SERVER_URL"
        const val EXTRA_ROOM_NAME = "ROOM_NAME"
        const val EXTRA_PATIENT_NAME = "PATIENT_NAME"
        const val EXTRA_VERIFY_CODE = "VERIFY_CODE"
        const val EXTRA_DOCTOR_NAME = "DOCTOR_NAME"
        // The key carries a TELEMED_ prefix that the property name lacks, so match on the string,
        // not the name.
        const val EXTRA_HEADER_COLOR = "TELEMED_HEADER_COLOR"
        const val EXTRA_TITLE_COLOR = "TITLE_COLOR"
        const val EXTRA_HN_NO = "HN_NO"
        // Read with getBooleanExtra and a false default, so a missing extra means a normal call.
        const val EXTRA_TEST_CALL = "TELEMED_TEST_CALL"

        /** Intent extra for the hospital logo. */
        const val EXTRA_LOGO = "HOSPITAL_LOGO_TELEMED"

        /**
         * The single point that maps a launching [Intent] to call parameters.
         *
         * @param intent the Intent that launched the Telemed flow.
         * @return the parsed, immutable [ConferenceParams].
         */
        fun from(intent: Intent): ConferenceParams = ConferenceParams(
            credentials = ConferenceCredentialsResolver.resolve(
                intent.getStringExtra(EXTRA_CONFERENCE_URL),
                intent.getStringExtra(EXTRA_CONFERENCE_TOKEN),
                intent.getStringExtra(EXTRA_CONFERENCE_PROVIDER),
                null,
                null,
            ),
            serverUrl = intent.getStringExtra(EXTRA_SERVER_URL),
            roomName = intent.getStringExtra(EXTRA_ROOM_NAME),
            patientName = intent.getStringExtra(EXTRA_PATIENT_NAME),
            verifyCode = intent.getStringExtra(EXTRA_VERIFY_CODE),
            doctorName = intent.getStringExtra(EXTRA_DOCTOR_NAME),
            headerColor = intent.getStringExtra(EXTRA_HEADER_COLOR),
            titleColor = intent.getStringExtra(EXTRA_TITLE_COLOR),
            hnNo = intent.getStringExtra(EXTRA_HN_NO),
            isTestCall = intent.getBooleanExtra(EXTRA_TEST_CALL, false),
        )
    }

}
