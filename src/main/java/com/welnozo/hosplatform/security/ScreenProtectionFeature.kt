/*
 * Lists the screen groups that can be protected, each with a code and a derived config key.
 */
package com.welnozo.hosplatform.security

enum class ScreenProtectionFeature(val code: String) {
    APPOINTMENT("APPOINTMENT"),
    NEW_APPOINTMENT("NEW_APPOINTMENT"),
    QUEUE("QUEUE"),
    CALENDAR("CALENDAR"),
    PAYMENT("PAYMENT"),
    REFILL("REFILL"),
    REFERRALS("REFERRALS"),
    SURVEY("SURVEY"),
    MEDICAL_RIGHTS("MEDICAL_RIGHTS"),
    GENERAL_INFORMATION("GENERAL_INFORMATION"),
    NEWS("NEWS"),
    BUILDING_MAP("BUILDING_MAP"),
    JOURNEY("JOURNEY"),
    EMERGENCY("EMERGENCY"),
    TELEMED("TELEMED"),
    PROFILE("PROFILE"),
    SETTING("SETTING"),
    AUTH("AUTH"),
    NOTIFICATION("NOTIFICATION"),
    KYC("KYC"),
    WEBVIEW("WEBVIEW");

    /**
     * Built from the lowercased code; for example, MEDICAL_RIGHTS gives
     * is_screen_protection_medical_rights.
     */
    val configKey: String
        get() = "is_screen_protection_${code.lowercase()}"

    companion object {
        /**
         * Trims and uppercases the input before matching, so " payment " gives PAYMENT. Null,
         * blank or unknown codes give null.
         */
        fun fromCode(code: String?): ScreenProtectionFeature? {
            if (code.isNullOrBlank()) return null
            val normalized = code.trim().uppercase()
            return values().firstOrNull { it.code == normalized }
        }
    }
}
