package com.welnozo.hosplatform.security

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Central switch for [android.view.WindowManager.LayoutParams.FLAG_SECURE].
 *
 * [applyOnCreate] sets the secure flag, the Recents screenshot policy (API 33+) and touch
 * filtering for an activity. [applyToDialog] / [secureDialog] cover popup dialogs.
 *
 * Each attached window decor gets a focus guard: when the window loses input focus and does
 * not regain it within [FOCUS_COVER_DELAY_MS], the same cover as in background is shown.
 */
object ScreenSecurity {

    /**
     * Always true here, so only the feature policy and the WebView exemption decide.
     */
    private val secureEnabled: Boolean get() = true

    private const val TAG = "ScreenSecurity"

    private const val OVERLAY_TAG = "scb_bg_blur_overlay"

    /**
     * Delay after window focus loss before the cover is shown; regaining focus earlier
     * cancels it, so brief focus dips do not flash the cover.
     */
    private const val FOCUS_COVER_DELAY_MS = 80L

    private val coverHandler = Handler(Looper.getMainLooper())
    private var pendingCover: Runnable? = null

    /**
     * Activities that host a [android.webkit.WebView]. Matched by simple class name to avoid
     * hard references to app classes here.
     */
    private val webViewHostClassNames: Set<String> =
        setOf(
            "LoginAuthenActivity",
            "WebSiteActivity",
            "ChangePasswordWebviewActivity",
            "DeleteAccountActivity",
            "RegisterPatientActivity",
            "PaymentGatewayActivity",
            "EditPatientProfileActivity",
            "NotificationWebViewActivity",
        )

    private fun isWebViewHost(activity: Activity): Boolean =
        activity.javaClass.simpleName in webViewHostClassNames

    /**
     * [isWebViewHost] plus a device check: WebView hosts on devices where FLAG_SECURE breaks
     * WebView are exempt from the secure flag.
     */
    private fun isSecureExemptWebView(activity: Activity): Boolean =
        isWebViewHost(activity) && DeviceQuirks.isWebViewSecureBroken(activity)

    /**
     * Secure flag, Recents screenshot policy on API 33+, and touch filtering — all in one
     * call.
     */
    fun applyOnCreate(activity: Activity) {
        // allowSecure false makes applySecureFlag clear FLAG_SECURE for exempt WebView hosts.
        applySecureFlag(
            activity.window,
            ScreenProtectionFeatureMap.feature(activity),
            allowSecure = !isSecureExemptWebView(activity),
        )
        applyRecentsScreenshotPolicy(activity)
        activity.window.decorView.filterTouchesWhenObscured = true
    }

    /**
     * Hide any cover, re-apply the secure flag and Recents policy, pre-attach the cover and
     * attach the focus guard (see [onActivityWindowFocusChanged]).
     */
    fun refresh(activity: Activity) {
        // Clears any cover left over from backgrounding before the flags are re-applied.
        hideBackgroundCover(activity)
        applySecureFlag(
            activity.window,
            ScreenProtectionFeatureMap.feature(activity),
            allowSecure = !isSecureExemptWebView(activity),
        )
        applyRecentsScreenshotPolicy(activity)
        if (ScreenProtectionPolicy.isGloballyEnabled()) {
            // The cover is only attached here and stays GONE until showCoverNow.
            ensureCoverAttached(activity) // pre-inflate only (no showCover)
        }
        attachFocusGuard(activity)
    }

    private val focusGuardedDecors: WeakHashMap<View, Boolean> = WeakHashMap()

    /** Last top-resumed state reported per activity. */
    private val topResumedState: WeakHashMap<Activity, Boolean> = WeakHashMap()

    /**
     * Registers an [android.view.ViewTreeObserver.OnWindowFocusChangeListener] on the decor
     * view once per decor. Activity windows and dialog windows are guarded separately.
     */
    private fun attachFocusGuard(activity: Activity) {
        val decor = activity.window.decorView
        attachFocusGuardToDecor(decor, activity)
    }

    private fun attachFocusGuardToDecor(decor: View, activity: Activity) {
        // put returns the previous value; true means this decor already has a listener, so each
        // decor gets exactly one.
        if (focusGuardedDecors.put(decor, true) == true) return
        decor.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            onActivityWindowFocusChanged(activity, hasFocus)
        }
    }

    /**
     * Top resumed: cancel any scheduled cover and hide covers immediately. Otherwise, when
     * protection is enabled, block the Recents snapshot and show the cover.
     */
    fun onTopResumedChanged(activity: Activity, isTop: Boolean) {
        // Stored before branching so scheduleFocusCover sees the latest top-resumed state.
        topResumedState[activity] = isTop
        if (isTop) {
            cancelFocusCover()
            hideAllCovers()
        } else if (ScreenProtectionPolicy.isGloballyEnabled()) {
            // The snapshot is suppressed first, independent of whether the cover is drawn yet.
            suppressRecentsSnapshotWhileBackgrounding(activity)
            showCoverNow(activity)
        }
    }

    internal fun onActivityWindowFocusChanged(activity: Activity, hasFocus: Boolean) {
        if (hasFocus) {
            cancelFocusCover()
            hideAllCovers()
        } else {
            scheduleFocusCover(activity)
        }
    }

    private fun scheduleFocusCover(activity: Activity) {
        if (!ScreenProtectionPolicy.isGloballyEnabled()) return // must NOT show cover when disabled
        // Nothing is scheduled while the activity is last reported top-resumed, or when its decor
        // is not a ViewGroup and so has no cover.
        if (topResumedState[activity] == true || ensureCoverAttached(activity) == null) return
        cancelFocusCover()
        // The posted runnable holds the activity only weakly; if it has been collected, the
        // runnable does nothing.
        val ref = WeakReference(activity)
        val r = Runnable {
            // Cleared first so a later cancelFocusCover does not try to remove a runnable that
            // already ran.
            pendingFocusCover = null
            val a = ref.get() ?: return@Runnable
            // Checked again when the delay ends; if the decor has focus by then, no cover is
            // shown.
            if (a.window.decorView.hasWindowFocus()) return@Runnable // regained focus already
            showCoverNow(a)
        }
        pendingFocusCover = r
        coverHandler.postDelayed(r, FOCUS_COVER_DELAY_MS)
    }

    private var pendingFocusCover: Runnable? = null

    private fun cancelFocusCover() {
        pendingFocusCover?.let { coverHandler.removeCallbacks(it) }
        pendingFocusCover = null
    }

    private fun hideAllCovers() {
        // Iterates a snapshot of the weak-keyed map.
        focusGuardedDecors.keys.toList().forEach { decorView ->
            (decorView as? ViewGroup)?.findViewWithTag<View>(OVERLAY_TAG)?.visibility = View.GONE
        }
        // Dialogs are not root-linked to the parent activity's decor view; their
        // covers are separate views and must be hidden too.
        setLiveDialogCoversVisible(false)
    }

    /**
     * [android.app.Activity.setRecentsScreenshotEnabled] on API 33+: the Recents screenshot is
     * disabled while secure mode is on and the screen's feature is protected.
     */
    private fun applyRecentsScreenshotPolicy(activity: Activity) {
        // The Recents screenshot API exists only from API 33; older devices fall back to a
        // temporary FLAG_SECURE while backgrounding.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) return
        // True when the Recents screenshot may stay enabled: secure mode is off or the screen's
        // feature is not protected.
        val skipRecentsPreviewBlock = !secureEnabled ||
            !ScreenProtectionPolicy.isProtected(ScreenProtectionFeatureMap.feature(activity))
        try {
            // The argument enables the screenshot, so protected screens pass false and unprotected
            // screens pass true.
            activity.setRecentsScreenshotEnabled(skipRecentsPreviewBlock)
        } catch (e: Exception) {
            Log.w(TAG, "setRecentsScreenshotEnabled failed on " + activity.javaClass.simpleName, e)
        }
    }

    /**
     * API 33+: disables the Recents screenshot. Older APIs: applies a temporary
     * [FLAG_SECURE] to the activity and its live dialogs.
     */
    private fun suppressRecentsSnapshotWhileBackgrounding(activity: Activity) {
        if (!secureEnabled) return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            try {
                activity.setRecentsScreenshotEnabled(false)
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "setRecentsScreenshotEnabled(false) failed on " +
                        activity.javaClass.simpleName,
                    e,
                )
            }
        } else {
            // API < 33: no Recents screenshot API; temporary FLAG_SECURE instead.
            secureWhileBackgrounded(activity)
        }
    }

    /**
     * Temporary [FLAG_SECURE] on the activity window and every showing tracked dialog, unless
     * the activity is an exempt WebView host.
     */
    private fun secureWhileBackgrounded(activity: Activity) {
        if (isSecureExemptWebView(activity)) return
        try {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        } catch (e: Exception) {
            Log.w(TAG, "temp FLAG_SECURE failed on " + activity.javaClass.simpleName, e)
        }
        liveDialogs.keys.toList().forEach { dialog ->
            val w = dialog.window ?: return@forEach
            // Hidden dialogs are skipped but stay tracked.
            if (!dialog.isShowing) return@forEach
            try {
                w.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE,
                )
            } catch (e: Exception) {
                Log.w(TAG, "temp FLAG_SECURE failed on dialog", e)
            }
        }
    }

    /** Re-apply [FLAG_SECURE] on live dialogs after a temp background hide (API < 33). */
    private fun restoreDialogSecureFlags() {
        // On API 33+ no temporary FLAG_SECURE is ever set on dialogs, so there is nothing to
        // restore.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) return
        liveDialogs.keys.toList().forEach { dialog ->
            if (dialog.isShowing) applyToDialog(dialog)
        }
    }

    /** Theme [android.R.attr.colorBackground] if it is a color; else white. */
    private fun themeBackgroundColor(context: Context): Int {
        val tv = TypedValue()
        // The type check rejects values that are not color ints, such as drawables; those fall
        // back to white.
        if (context.theme.resolveAttribute(
                android.R.attr.colorBackground,
                tv,
                true,
            ) &&
            tv.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            tv.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) {
            return tv.data
        }
        return Color.WHITE
    }

    /** Cover on the activity's decor view; created once and reused. */
    private fun ensureCoverAttached(activity: Activity): View? =
        ensureCoverAttachedOn(activity.window.decorView as? ViewGroup)

    /**
     * Shared by the parent [activity] decor view and dialog decor views — both get the
     * same solid cover added on top of their content, initially hidden.
     */
    private fun ensureCoverAttachedOn(root: ViewGroup?): View? {
        if (root == null) return null
        // At most one cover per root; later calls return the existing view.
        root.findViewWithTag<View>(OVERLAY_TAG)?.let { return it }
        val cover =
            FrameLayout(root.context).apply {
                tag = OVERLAY_TAG
                setBackgroundColor(themeBackgroundColor(root.context))
                // Clickable so touches on a visible cover do not reach the views underneath.
                isClickable = true
                visibility = View.GONE
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
            }
        // Appended last, so it is drawn above the existing content.
        root.addView(cover)
        return cover
    }

    /** Cancel any posted cover and show the cover right away. */
    fun showBackgroundCover(activity: Activity) {
        cancelPendingCover()
        showCoverNow(activity)
    }

    /**
     * Block the Recents snapshot, then show the cover after one posted message
     * ([Handler.post]; no time-based delay).
     */
    fun showBackgroundCoverIfBackgrounding(activity: Activity) {
        // The Recents snapshot is not touched either when protection is disabled.
        if (!ScreenProtectionPolicy.isGloballyEnabled()) return // must NOT show cover when disabled
        suppressRecentsSnapshotWhileBackgrounding(activity)
        // Without a cover root, nothing is posted.
        if (ensureCoverAttached(activity) == null) return
        cancelPendingCover()
        val ref = WeakReference(activity)
        val r = Runnable {
            pendingCover = null
            ref.get()?.let { a -> showCoverNow(a) }
        }
        pendingCover = r
        coverHandler.post(r)
    }

    private fun cancelPendingCover() {
        pendingCover?.let { coverHandler.removeCallbacks(it) }
        pendingCover = null
    }

    private fun showCoverNow(activity: Activity) {
        if (!ScreenProtectionPolicy.isGloballyEnabled()) return // must NOT cover when disabled
        // Dialog covers are shown before the activity cover is looked up, so they appear even when
        // the activity decor is not a ViewGroup.
        showCoverOnLiveDialogs()
        val cover =
            ensureCoverAttached(activity) ?: return
        cover.visibility = View.VISIBLE
        // Make the cover fill its parent right away instead of waiting for the next layout pass.
        val parent = cover.parent as? ViewGroup
        // Skipped before the parent's first layout (width or height 0); the normal layout pass
        // sizes the cover then. For example, with a 1080x2400 parent and a freshly added 0x0
        // cover, the cover is measured and laid out to 1080x2400 right away.
        if (parent != null && parent.width > 0 && parent.height > 0 &&
            (cover.width != parent.width || cover.height != parent.height)
        ) {
            cover.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY),
            )
            cover.layout(0, 0, parent.width, parent.height)
        }
        cover.invalidate()
    }

    /**
     * Cancel pending covers, hide dialog covers, restore dialog secure flags (API < 33) and
     * hide the activity's cover.
     */
    fun hideBackgroundCover(activity: Activity) {
        cancelPendingCover()
        cancelFocusCover()
        setLiveDialogCoversVisible(false)
        restoreDialogSecureFlags()
        (activity.window.decorView as? ViewGroup)?.findViewWithTag<View>(OVERLAY_TAG)
            ?.visibility = View.GONE
    }

    /**
     * Show covers on all live (tracked) dialogs — dialog windows are separate from the
     * parent activity's window, so its cover does not hide them.
     */
    private fun showCoverOnLiveDialogs() {
        setLiveDialogCoversVisible(true)
    }

    /**
     * Show or hide the cover view on every still-live (shown) tracked dialog, and drop
     * closed/dismissed dialogs from tracking.
     */
    private fun setLiveDialogCoversVisible(visible: Boolean) {
        val dead = mutableListOf<Dialog>()
        // Dead dialogs are collected and removed after the loop, not while iterating the map.
        liveDialogs.keys.toList().forEach { dialog ->
            val root = (dialog.window?.decorView as? ViewGroup)
            if (root == null || !dialog.isShowing) {
                dead.add(dialog)
                return@forEach
            }
            val cover = ensureCoverAttachedOn(root) ?: return@forEach
            cover.visibility = if (visible) View.VISIBLE else View.GONE
        }
        dead.forEach { liveDialogs.remove(it) }
    }

    private fun applySecureFlag(window: Window, feature: ScreenProtectionFeature?, allowSecure: Boolean = true) {
        if (allowSecure && secureEnabled && ScreenProtectionPolicy.isProtected(feature)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        } else {
            // Clearing rather than leaving the flag means a re-apply for an unprotected or exempt
            // screen removes an earlier FLAG_SECURE.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /** Tracked dialogs; weak keys so they are freed with the dialog. */
    private val liveDialogs: WeakHashMap<Dialog, Boolean> = WeakHashMap()

    /** Activities whose fragment manager already has the dialog lifecycle callbacks. */
    private val dialogGuardedActivities: WeakHashMap<FragmentActivity, Boolean> = WeakHashMap()

    /**
     * Track the dialog in [liveDialogs], attach a focus guard for its owner activity, apply
     * [FLAG_SECURE] and touch filtering. Safe to call again on the same dialog.
     */
    fun applyToDialog(dialog: Dialog?) {
        val d = dialog ?: return
        val w = d.window ?: return
        // Re-adding the same dialog only overwrites its entry.
        liveDialogs[d] = true
        // ownerActivity may be unset; the context chain is unwrapped as a fallback.
        val dialogOwner = d.ownerActivity ?: findActivity(d.context)
        dialogOwner?.let {
            attachFocusGuardToDecor(w.decorView, it)
        }
        // A dialog with no owner activity found is never treated as an exempt WebView host.
        applySecureFlag(w, ScreenProtectionFeatureMap.feature(d), allowSecure = dialogOwner == null || !isSecureExemptWebView(dialogOwner))
        w.decorView.filterTouchesWhenObscured = true
    }

    /** Creates a [Dialog] and applies [applyToDialog] to it. */
    fun secureDialog(context: Context): Dialog = Dialog(context).apply { applyToDialog(this) }

    /**
     * Hook [FragmentManager.registerFragmentLifecycleCallbacks] (recursive) so every
     * [DialogFragment]'s dialog gets [applyToDialog] when the fragment starts. Idempotent
     * per activity.
     */
    fun autoProtectDialogFragments(activity: FragmentActivity) {
        // Same once-only idiom as attachFocusGuardToDecor: a second call for the same activity
        // registers nothing.
        if (dialogGuardedActivities.put(activity, true) == true) return
        // The trailing true also registers for child fragment managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // A DialogFragment with no dialog yields null and is skipped.
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    (f as? DialogFragment)?.dialog?.let { applyToDialog(it) }
                }
            },
            true,
        )
    }

    private fun findActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            // A context that is not a ContextWrapper ends the search with null.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    private fun isRunningInstrumentation(): Boolean =
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
