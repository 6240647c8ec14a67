package com.welnozo.hosplatform.telemed.ring

import android.os.Bundle

/**
 * The arguments a PUSH carries for an incoming telemedicine call, as the
 * host reads them back when the patient opens the full-screen UI.
 *
 * The intent extras use the same keys as the map form, so one read path
 * serves both.
 */
data class IncomingCallArgs(
    val hospitalName: String? = null,
    val doctorName: String? = null,
    val verifyCode: String? = null,
    val hnNo: String? = null,
    val patientName: String? = null,
    val timeoutSeconds: String? = null,
    val roomName: String? = null,
    val serverUrl: String? = null,
    val telemedHeaderColor: String? = null,
    /** Hospital logo for the call screens, read from `hospital_logo_telemed`. */
    val hospitalLogoTelemed: String? = null,
    /** Navigation bar title text color. */
    val navTitleLabelColor: String? = null,
    /** Conference server, token and provider for joining the call. */
    val conferenceUrl: String? = null,
    val conferenceToken: String? = null,
    val conferenceProvider: String? = null,
) {
    /** True when the call carries a verify code or a room name. */
    val isValid: Boolean
        get() = !verifyCode.isNullOrBlank() || !roomName.isNullOrBlank()

    companion object {
        // These names are shared by the intent extras and the map form, so renaming one changes
        // what both read paths find.
        const val KEY_HOSPITAL_NAME: String = "hospital_name"
        const val KEY_DOCTOR_NAME: String = "doctor_name"
        const val KEY_VERIFY_CODE: String = "verify_code"
        const val KEY_HN_NO: String = "hn_no"
        const val KEY_PATIENT_NAME: String = "patient_name"
        const val KEY_TIMEOUT_SECONDS: String = "timeout_seconds"
        const val KEY_ROOM_NAME: String = "room_name"
        const val KEY_SERVER_URL: String = "server_url"
        const val KEY_TELEMED_HEADER_COLOR: String = "telemed_header_color"
        const val KEY_HOSPITAL_LOGO: String = "hospital_logo_telemed"
        const val KEY_NAV_TITLE_LABEL_COLOR: String = "nav_title_label_color"
        const val KEY_CONFERENCE_URL: String = "conference_url"
        const val KEY_CONFERENCE_TOKEN: String = "conference_token"
        const val KEY_CONFERENCE_PROVIDER: String = "conference_provider"

        // Only keys listed here are copied out of a bundle and count toward fromMap's presence
        // check; a new field needs its key added.
        private val KEYS = listOf(
            KEY_HOSPITAL_NAME, KEY_DOCTOR_NAME, KEY_VERIFY_CODE, KEY_HN_NO,
            KEY_PATIENT_NAME, KEY_TIMEOUT_SECONDS, KEY_ROOM_NAME, KEY_SERVER_URL,
            KEY_TELEMED_HEADER_COLOR, KEY_HOSPITAL_LOGO, KEY_NAV_TITLE_LABEL_COLOR,
            KEY_CONFERENCE_URL, KEY_CONFERENCE_TOKEN, KEY_CONFERENCE_PROVIDER,
        )

        /**
         * Reads the arguments from an incoming-call bundle. Null when nothing
         * incoming-call-shaped is present.
         */
        @JvmStatic
        fun from(bundle: Bundle?): IncomingCallArgs? {
            if (bundle == null) return null
            // Reading a bundle can throw on contents it cannot unparcel;
            // report "not an incoming call" instead of crashing.
            val values: Map<String, String?> = try {
                // Only keys actually present enter the map, so fromMap's check reflects the
                // bundle. A non-String value comes back from getString as null but keeps its key.
                KEYS.filter { bundle.containsKey(it) }
                    .associateWith { k -> bundle.getString(k) }
            } catch (_: RuntimeException) {
                // Falls out of the function entirely; fromMap is never reached.
                return null
            }
            return fromMap(values)
        }

        /**
         * The platform-free core of [from]. Null when the map carries none
         * of the known keys.
         */
        @JvmStatic
        fun fromMap(extras: Map<String, String?>?): IncomingCallArgs? {
            if (extras == null) return null
            // A key present with a null value still counts. For example, {room_name=null} yields
            // args with every field null and isValid false.
            if (KEYS.none { it in extras }) return null
            // Absent keys read as null, so each field is independent of the others.
            return IncomingCallArgs(
                hospitalName = extras[KEY_HOSPITAL_NAME],
                doctorName = extras[KEY_DOCTOR_NAME],
                verifyCode = extras[KEY_VERIFY_CODE],
                hnNo = extras[KEY_HN_NO],
                patientName = extras[KEY_PATIENT_NAME],
                timeoutSeconds = extras[KEY_TIMEOUT_SECONDS],
                roomName = extras[KEY_ROOM_NAME],
                serverUrl = extras[KEY_SERVER_URL],
                telemedHeaderColor = extras[KEY_TELEMED_HEADER_COLOR],
                hospitalLogoTelemed = extras[KEY_HOSPITAL_LOGO],
                navTitleLabelColor = extras[KEY_NAV_TITLE_LABEL_COLOR],
                conferenceUrl = extras[KEY_CONFERENCE_URL],
                conferenceToken = extras[KEY_CONFERENCE_TOKEN],
                conferenceProvider = extras[KEY_CONFERENCE_PROVIDER],
            )
        }
    }
}
