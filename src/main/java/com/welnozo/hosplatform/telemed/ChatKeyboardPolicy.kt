package com.welnozo.hosplatform.telemed

import android.os.Build

/**
 * From Android 11 the panel follows real IME insets under ADJUST_NOTHING; before that the window
 * resizes and the measured keyboard height is used.
 */
internal object ChatKeyboardPolicy {

    /** `SOFT_INPUT_ADJUST_RESIZE` — the framework shrinks the window for the keyboard. */
    const val ADJUST_RESIZE = 0x10

    /** `SOFT_INPUT_ADJUST_NOTHING` — the framework leaves the geometry alone entirely. */
    const val ADJUST_NOTHING = 0x30

    /** Android 11, the first release where the real keyboard height is observable. */
    const val FIRST_SDK_WITH_REAL_IME_INSETS = Build.VERSION_CODES.R

    /** `ADJUST_NOTHING` where the panel lifts itself from real IME insets, `ADJUST_RESIZE` elsewhere. */
    fun softInputMode(sdkInt: Int): Int =
        if (panelLiftsItself(sdkInt)) ADJUST_NOTHING else ADJUST_RESIZE

    /**
     * The root height is pinned only where the resize path is in use, i.e. where the panel
     * does not lift itself.
     */
    fun pinsRootHeight(sdkInt: Int): Boolean = !panelLiftsItself(sdkInt)

    /**
     * How far the panel's bottom edge rises above the screen edge: the IME inset where it is
     * observable, otherwise the measured keyboard height; never negative.
     */
    fun chatPanelLiftPx(sdkInt: Int, imeInsetPx: Int, measuredKeyboardPx: Int): Int =
        if (panelLiftsItself(sdkInt)) imeInsetPx.coerceAtLeast(0)
        else measuredKeyboardPx.coerceAtLeast(0)

    /**
     * The height the chat panel may use: the taller of the scrim and the root, minus the
     * header; never negative.
     */
    fun panelAvailablePx(scrimHeightPx: Int, rootHeightPx: Int, headerHeightPx: Int): Int =
        (maxOf(scrimHeightPx, rootHeightPx) - headerHeightPx).coerceAtLeast(0)

    /**
     * The panel takes `ratio × available`. With the keyboard up it is clamped to the space the
     * keyboard leaves, but never below [minPanelPx] (itself capped at the available height).
     */
    fun chatPanelHeightPx(
        availablePx: Int,
        liftPx: Int,
        minPanelPx: Int,
        ratio: Float,
    ): Int {
        if (availablePx <= 0) return 0
        // E.g. 1000 available at ratio 0.5 gives 500.
        val open = (availablePx * ratio).toInt()
        // With no keyboard neither the keyboard clamp nor the minimum applies.
        if (liftPx <= 0) return open
        // The minimum is applied last, so it wins over the keyboard clamp: 1000 available, lift
        // 700, min 400 gives 400, not 300.
        return open.coerceAtMost(availablePx - liftPx).coerceAtLeast(minPanelPx.coerceAtMost(availablePx))
    }

    /** True where real IME insets are observable, so the panel follows the keyboard itself. */
    fun panelLiftsItself(sdkInt: Int): Boolean =
        sdkInt >= FIRST_SDK_WITH_REAL_IME_INSETS
}
