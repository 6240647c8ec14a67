package com.welnozo.hosplatform.security

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Maps an activity to its [ScreenProtectionFeature].
 *
 * Resolution paths, in priority order:
 *  1. The activity itself implements [ScreenProtectedScreen] and returns a
 *     non‑null [ScreenProtectedScreen.screenProtectionFeature].
 *
 *  2. The activity's simple class name is one of the pinned entries.
 *
 *  3. Otherwise the activity's package is matched, longest prefix first, so
 *     "com.welnozo.hosplatform.activity.new_appointment" wins over a hypothetical
 *     shorter "com.welnozo.hosplatform.activity" prefix. Unknown packages map to
 *     null.
 */
object ScreenProtectionFeatureMap {

    /**
     * Used only to build the package prefixes below, so a renamed root package changes every
     * prefix at once.
     */
    private const val ROOT = "com.welnozo.hosplatform"

    // Pinned activities — checked before any package match.
    private val byClassName: Map<String, ScreenProtectionFeature> = mapOf(
        // KYC
        "KYCActivity" to ScreenProtectionFeature.KYC,

        // Telemed
        "LiveKitActivity" to ScreenProtectionFeature.TELEMED,
        "CallActivity" to ScreenProtectionFeature.TELEMED,

        // Patient Profile (barcode)
        "PatientProfileActivity" to ScreenProtectionFeature.PROFILE,
        "EditPatientProfileActivity" to ScreenProtectionFeature.PROFILE,
        "ViewBarcodeActivity" to ScreenProtectionFeature.PROFILE,

        // Web content
        "WebSiteActivity" to ScreenProtectionFeature.WEBVIEW
    )

    // Package prefix → feature. Sorted longest‑first at class‑load time so the
    // most specific prefix wins for any given class name.
    private val byPackage: List<Pair<String, ScreenProtectionFeature>> = listOf(
        "$ROOT.activity.appointment" to ScreenProtectionFeature.APPOINTMENT,
        "$ROOT.activity.new_appointment" to ScreenProtectionFeature.NEW_APPOINTMENT,
        "$ROOT.activity.queue" to ScreenProtectionFeature.QUEUE,
        "$ROOT.activity.payment" to ScreenProtectionFeature.PAYMENT,
        "$ROOT.applinks.payment" to ScreenProtectionFeature.PAYMENT,
        "$ROOT.activity.drug_refill" to ScreenProtectionFeature.REFILL,
        "$ROOT.activity.medical" to ScreenProtectionFeature.MEDICAL_RIGHTS,
        "$ROOT.activity.referrals" to ScreenProtectionFeature.REFERRALS,
        "$ROOT.activity.survey" to ScreenProtectionFeature.SURVEY,
        "$ROOT.activity.news" to ScreenProtectionFeature.NEWS,
        "$ROOT.activity.general" to ScreenProtectionFeature.GENERAL_INFORMATION,
        "$ROOT.activity.auth" to ScreenProtectionFeature.AUTH,
        "$ROOT.activity.setting" to ScreenProtectionFeature.SETTING,
        "$ROOT.notification" to ScreenProtectionFeature.NOTIFICATION
    ).sortedByDescending { it.first.length }

    /**
     * A null activity, or one that matches no rule, gives null, which the policy treats as
     * unprotected in "selected" mode.
     */
    fun feature(activity: Activity?): ScreenProtectionFeature? {
        if (activity == null) return null
        // Prefer the activity's own declaration when it opts in.
        (activity as? ScreenProtectedScreen)?.screenProtectionFeature?.let { return it }

        val cls = activity.javaClass
        // Only the simple name is compared, so a class with one of these names in any package
        // resolves to the pinned feature.
        byClassName[cls.simpleName]?.let { return it }

        val pkg = cls.name
        // This is a plain string prefix test with no dot boundary, so "...activity.payments.X"
        // would also match "...activity.payment". Nested classes keep their outer class's package
        // and resolve the same way.
        return byPackage.firstOrNull { (prefix, _) -> pkg.startsWith(prefix) }?.second
    }

    /**
     * Resolve a feature from a [Dialog] shown over an activity. Tries the
     * dialog's owner activity first, then the activity found through the
     * dialog's context, otherwise null.
     */
    fun feature(dialog: Dialog?): ScreenProtectionFeature? {
        // Dialog contexts are often wrapped, for example in a theme wrapper, so the activity is
        // found by unwrapping rather than by a direct cast.
        val owner = dialog?.ownerActivity ?: dialog?.context?.let { findActivity(it) }
        return feature(owner)
    }

    /**
     * Walks the baseContext chain until it reaches an Activity. It returns null when a
     * non-wrapper, such as the application context, is reached first.
     */
    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = if (current is ContextWrapper) current.baseContext else null
        }
        return null
    }
}
