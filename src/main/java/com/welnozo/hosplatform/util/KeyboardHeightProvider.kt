package com.welnozo.hosplatform.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * Utility to detect and report soft keyboard visibility and height changes.
 *
 * Uses a transparent [PopupWindow] anchored to the root view to observe
 * [ViewTreeObserver] layout changes. Accounts for the status bar height to
 * compute only the keyboard-driven inset.
 */
class KeyboardHeightProvider(
    context: Context,
    windowManager: WindowManager,
    parentView: View,
    listener: KeyboardHeightListener?
) : PopupWindow(context) {

    /**
     * Callback interface for keyboard height notifications.
     */
    interface KeyboardHeightListener {
        /**
         * Invoked when the keyboard visibility or height changes.
         *
         * @param keyboardHeight Height in pixels (0 if hidden).
         * @param keyboardOpen   Whether the keyboard is currently visible.
         * @param isLandscape    Whether the screen is in landscape orientation.
         */
        fun onKeyboardHeightChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean)
    }

    init {
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val screenSize = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(screenSize)
            val visibleBounds = Rect().also { layout.getWindowVisibleDisplayFrame(it) }
            var heightDiff = screenSize.heightPixels - (visibleBounds.bottom - visibleBounds.top)
            // Subtract status bar height to get only the keyboard inset
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                heightDiff -= context.resources.getDimensionPixelSize(resourceId)
            }
            // Differences under 100 px count as closed, so small non-keyboard insets don't report
            // an open keyboard. Example: 2400 screen, 1500 visible, 80 status bar gives 820.
            if (heightDiff < 100) heightDiff = 0
            val isLandscape = screenSize.widthPixels > screenSize.heightPixels
            listener?.onKeyboardHeightChanged(heightDiff, heightDiff > 0, isLandscape)
        }
        contentView = layout
        // ADJUST_RESIZE makes this popup's visible frame shrink with the keyboard, which is what
        // the layout listener measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup invisible and out of the way of touches; full height lets its
        // frame follow the keyboard.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        try {
            // Posted so the popup is shown only once the parent is attached and has a window.
            parentView.post { showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0) }
        } catch (ignored: Exception) { }
    }
}
