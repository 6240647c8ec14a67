package com.welnozo.hosplatform.security

import android.content.Context
import com.welnozo.hosplatform.util.StoreData

/**
 * Central policy for screen protection.
 *
 * Every decision is driven by feature configuration values read through a
 * [Provider] (by default backed by [com.welnozo.hosplatform.util.StoreData]).
 *
 *  - [KEY_ENABLED]            `"true"` / `"false"` — global on/off. Missing
 *                             or any value other than `"false"` ⇒ enabled
 *                             globally (fail-safe toward protection).
 *  - [KEY_MODE]               `"selected"` (protect per feature key) or any
 *                             other value such as `"all"` (protect every
 *                             screen). Missing ⇒ `"selected"`.
 *  - a feature's config_key   `"false"` turns protection off for that screen;
 *                             missing ⇒ the built-in default list (see
 *                             [DEFAULT_SELECTED]); any other value ⇒ on.
 *  - [KEY_BLOCK_PAGE]         `"true"` / `"false"` — recording-detection block
 *                             page (gated by [isBlockPageEnabled], off by
 *                             default).
 */
object ScreenProtectionPolicy {

    const val KEY_ENABLED = "is_screen_protection_enabled"
    const val KEY_MODE = "screen_protection_mode"
    const val KEY_BLOCK_PAGE = "is_screen_recording_block_page_enabled"

    const val MODE_ALL = "all"
    const val MODE_SELECTED = "selected"

    /**
     * Source of raw feature-config values, injected via [install] or
     * [installProvider]. Every read is wrapped so a failing provider never
     * throws out of this policy.
     */
    interface Provider {
        fun rawValue(key: String): String?
    }

    /**
     * Set from whichever thread calls install and read on the callback thread, so writes must be
     * visible without locking.
     */
    @Volatile
    private var provider: Provider? = null

    private const val VALUE_OFF = "false"

    /**
     * Features protected by default in "selected" mode when their per-feature
     * key is missing. A server value still overrides this default.
     */
    private val DEFAULT_SELECTED: Set<ScreenProtectionFeature> =
        setOf(ScreenProtectionFeature.PAYMENT)

    /** Wire the StoreData-backed provider using the application context. */
    fun install(context: Context) {
        // Keeps the application context rather than the caller's, so this singleton never holds on
        // to an activity.
        provider = HospitalFeatureConfigProvider(context.applicationContext)
    }

    /** Injection hook for a custom provider. */
    fun installProvider(provider: Provider) {
        this.provider = provider
    }

    /**
     * Global flag: enabled unless explicitly `"false"`. Missing ⇒ protection
     * enabled by default.
     */
    fun isGloballyEnabled(): Boolean {
        // The comparison is case-sensitive: "FALSE" or "False" leaves protection on.
        return raw(KEY_ENABLED) != VALUE_OFF
    }

    /** Should the screen mapped to [feature] be protected? */
    fun isProtected(feature: ScreenProtectionFeature?): Boolean {
        if (!isGloballyEnabled()) return false
        // Any mode other than exactly "selected" protects every screen, including unmapped ones.
        // MODE_ALL itself is never compared. This check runs before the null check so that
        // unmapped screens stay protected in that case.
        if (mode() != MODE_SELECTED) return true
        if (feature == null) return false
        return perScreen(feature)
    }

    /** Should the blocking active-recording UI show. Default OFF. */
    fun isBlockPageEnabled(): Boolean {
        // Only an exact lowercase "true" enables the page; missing or unreadable means off.
        return isGloballyEnabled() && raw(KEY_BLOCK_PAGE) == "true"
    }

    // ── internals ──────────────────────────────────────────────────────────

    private fun mode(): String = raw(KEY_MODE).ifEmpty { MODE_SELECTED }

    private fun perScreen(feature: ScreenProtectionFeature): Boolean {
        // An empty value counts the same as a missing key. So with PAYMENT: "false" gives off, ""
        // gives on (from the default), and "0" gives on.
        return when (raw(feature.configKey)) {
            VALUE_OFF -> false
            "" -> feature in DEFAULT_SELECTED
            else -> true
        }
    }

    private fun raw(key: String): String {
        return try {
            // A missing provider, a null value and a thrown exception all become "". That yields
            // enabled, "selected" mode and the default feature list.
            provider?.rawValue(key) ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    /** Reads raw feature-config values from [StoreData]. */
    class HospitalFeatureConfigProvider(private val context: Context) : Provider {
        override fun rawValue(key: String): String? {
            return try {
                // A new StoreData is built on every read, so each call reflects the latest stored
                // value.
                StoreData(context).getHospitalFeatureConfigRaw(key)
            } catch (_: Exception) {
                ""
            }
        }
    }
}
