/*
 * Holds string constants for notification types, action and screen codes, extra keys and date
 * format patterns. Being const val, each value is inlined where it is used, so changing one needs
 * every module that reads it rebuilt.
 */
package com.welnozo.hosplatform.constant

object ParamConstants {

    const val JOURNEY = "JOURNEY"
    const val TOA_OPD = "OPD"
    const val TOA_IPD = "IPD"
    /**
     * MMM gives an abbreviated month name in the formatter's locale; this pattern is the same
     * string as DATE_OUTPUT_HALF_MONTH_PATTERN.
     */
    const val DATE_OUTPUT_APPOINTMENT_HOME_PATTERN = "dd MMM yyyy"


    /**
     * ACT_ values are lowercase while most codes here are uppercase; String equality is
     * case-sensitive, so the exact casing matters.
     */
    const val ACT_EXTERNAL = "external"
    const val ACT_INTERNAL = "internal"
    const val ACT_WEBSITE = "website"
    const val ACT_WEBSITE_EXTERNAL = "website_external"

    const val EMPTY_VALUE = "-"

    // Drug refill
    const val DRUG_REFILL = "REFILL"


    // Notification types.
    const val NOTI_PERSONAL = "GeneralPersonal"
    /**
     * Notification type values are mixed-case words, so matching incoming type text depends on
     * identical spelling and case.
     */
    const val NOTI_BROADCAST = "GeneralBroadcast"
    const val NOTI_APPOINTMENT = "Appointment"
    const val NOTI_APPOINTMENT_REQ_UPDATE = "AppointmentReqUpdate"
    const val NOTI_QUEUE = "Queue"
    const val NOTI_CONFERENCE = "Conference"
    const val NOTI_MISS_CALL="MissCall"
    const val NOTI_PAYMENT = "Payment"
    const val NOTI_DRUG_REFILL = "DrugRefill"

    const val REJECT = "Reject"
    const val PENDING = "Pending"
    const val ERROR_NO_MRN = "ERROR_NO_MRN"

    // Switch Account Code.
    const val SWITCH_ACCOUNT_CODE = "switch_account_code"
    const val SWITCH_ACCOUNT = "switch_account"

    // Localization.
    const val LANG_TH = "th"

    // Services link.
    const val REGISTER_NEW_PATIENT_URL = "https://registration.example/mr/mr-online/P_register_with_idcard.php"

    // PIN mode.
    const val PIN_MODE_CREATE = "pin_create"
    const val PIN_MODE_LOGIN= "pin_login"
    const val PIN_MODE_DISABLE= "pin_disable"

    // Custom Format.
    const val DATE_INPUT_BASIC_PATTERN = "dd/MM/yyyy"
    /**
     * These patterns order the same fields differently; a string whose first two parts are both 12
     * or below parses under either, giving different dates, so a wrong pattern yields a wrong date
     * rather than an error.
     */
    const val DATE_INPUT_BASIC_PATTERN2 = "MM/dd/yyyy"
    const val DATE_INPUT_BASIC_PATTERN3 = "yyyy/MM/dd"

    /**
     * Same string as DATE_INPUT_BASIC_PATTERN but its own constant, so output and input formats
     * can change separately.
     */
    const val DATE_OUTPUT_NOTIFICATION_LIST_PATTERN = "dd/MM/yyyy"
    const val DATE_OUTPUT_HALF_MONTH_PATTERN = "dd MMM yyyy"
    /**
     * MMMM gives the full month name, not the abbreviation that MMM gives.
     */
    const val BIRTHDAY_OUTPUT_FORMAT = "dd MMMM yyyy"

    const val CONFERENCE_CALL="conferenceCall"


    const val EXTRA_NOTIFICATION_ID = "notificationID"
    const val EXTRA_NOTIFICATION_TYPE = "notificationType"
    const val EXTRA_IS_READ = "isRead"
    const val PAYMENT = "PAYMENT"
    const val QUEUE = "QUEUE"
    const val BUILDING_MAP = "BUILDING_MAP"
    const val SURVEY = "SURVEY"
    const val APPOINTMENT = "APPOINTMENT"
    const val MEDICAL_RIGHTS = "MEDICAL_RIGHTS"
    const val CALENDAR = "CALENDAR"
    const val REFERRALS = "REFERRALS"
    const val NEWS = "NEWS"
    const val GENERAL_INFORMATION = "GENERAL_INFORMATION"
    const val EMERGENCY = "EMERGENCY"
    const val NEW_APPOINTMENT = "NEW_APPOINTMENT"

    const val OPEN_PAYMENT_LIST = "OPEN_PAYMENT_LIST"
    const val OPEN_PAYMENT_HIS = "OPEN_PAYMENT_HIS"
    const val OPEN_QUEUE_DETAIL = "OPEN_QUEUE_DETAIL"
    const val OPEN_NOTIFICATION_LIST = "OPEN_NOTIFICATION_LIST"
    const val OPEN_NOTIFICATION_DETAIL = "OPEN_NOTIFICATION_DETAIL"
    const val OPEN_APPOINTMENT_DETAIL = "OPEN_APPOINTMENT_DETAIL"
    const val OPEN_DRUG_REFILL_DETAIL = "OPEN_DRUG_REFILL_DETAIL"
    const val REMOVE_INCOMING_CALL = "REMOVE_INCOMING_CALL"
    const val OPEN_INTERNAL_WEBVIEW = "OPEN_INTERNAL_WEBVIEW"
    const val OPEN_EXTERNAL_WEBVIEW = "OPEN_EXTERNAL_WEBVIEW"
    const val OPEN_TELEMED_SCREEN = "OPEN_TELEMED_SCREEN"
    const val KEEP_INTENT="keep_intent"
    const val ACCEPT = "Accept"


    const val DIR_GALLERY = "Gallery"
    const val DIR_HOS_APP = "hos_app"
    const val DO_NOTHING = "DO_NOTHING"

    // Type of identity number.
    const val TOI_CITIZEN = "Citizen ID"
    /**
     * TOI_ values contain spaces and capitals, so they match only text with the same spacing and
     * case.
     */
    const val TOI_PASSPORT = "Passport Number"
}
