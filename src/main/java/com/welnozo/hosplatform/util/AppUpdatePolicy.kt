package com.welnozo.hosplatform.util

/**
 * Decides whether the installed build is older than the version the backend requires.
 */
object AppUpdatePolicy {

    /**
     * Parses a required version value to an integer version code.
     *
     * Returns `null` when the value is absent, blank, the literal string `"null"`, or not a
     * plain integer, which callers read as "do not force an update".
     */
    fun requiredVersionCode(raw: String?): Int? =
        raw?.trim()
            ?.takeIf { it.isNotEmpty() && it != "null" }
            ?.toIntOrNull()

    /**
     * True when [installedVersionCode] is strictly below the required version.
     *
     * Strict `<`, not `!=`: a device ahead of the required build is never forced to update.
     * An absent or unparseable required version means "no update required".
     */
    fun isUpdateRequired(
        installedVersionCode: Int,
        menuConfigValue: String?,
        mobileConfigValue: String? = null,
    ): Boolean {
        // The menu-config value takes precedence; the mobile-config value is used only
        // when the menu-config value is absent.
        val required = requiredVersionCode(menuConfigValue)
            ?: requiredVersionCode(mobileConfigValue)
            ?: return false
        // The mobile-config fallback also applies when the menu value is blank, "null" or not an
        // integer. Example: installed 41 with required " 42 " gives true; 42 or 43 gives false.
        return installedVersionCode < required
    }
}
