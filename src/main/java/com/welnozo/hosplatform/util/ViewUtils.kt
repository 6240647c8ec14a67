/*
 * Helpers for edge-to-edge screens and small UI tasks. The applyScreen variants each register a
 * window-insets listener that pads the view by system-bar or navigation-bar sizes. applyScreen
 * also installs a ScreenBackground whose status-bar strip height follows the top inset, and
 * removeApplyScreen swaps in a listener that zeroes padding and asks for insets again. The other
 * helpers show or hide the shared LoadingDialog, hide the soft keyboard, read Parcelable extras
 * across API levels and animate a ProgressBar.
 */
package com.welnozo.hosplatform.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R

@Suppress("unused")
object ViewUtils {

    /**
     * Apply insets listener และ (ถ้า statusBarColorEnable) ตั้ง [ScreenBackground] ที่ใช้
     * `BaseTheme.getNavigationBarColor(context)` ทาพื้นที่ system status bar.
     */
    @JvmStatic
    fun applyScreen(view: View, context: Context, statusBarColorEnable: Boolean = true) {
        // ใช้ BaseTheme.getNavigationBarColor(context) เป็นสีแถบ status bar
        val bg: ScreenBackground? =
            if (statusBarColorEnable) {
                // The strip color is read once here and kept by the drawable, so a later theme
                // change does not reach it.
                ScreenBackground(statusBarColor = BaseTheme.getNavigationBarColor(context)).also {
                    view.background = it
                }
            } else null

        // A view holds one such listener, so calling another variant or removeApplyScreen
        // afterwards replaces this padding behaviour.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsSize = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationSize = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Top padding comes from all system bars and bottom padding only from the navigation
            // bar; horizontal padding is forced to 0, overwriting any padding from layout.
            v.setPadding(
                0,
                systemBarsSize.top,
                0,
                navigationSize.bottom,
            )
            // ★ อัพเดต statusBarHeight ใน drawable — setter จะ invalidateSelf() ให้ drawable re-draw อัตโนมัติ.
            bg?.statusBarHeight = systemBarsSize.top
            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /** Padding ด้านล่างด้วย navigation bar height. */
    @Suppress("unused")
    @JvmStatic
    fun applyScreenOnlyBottom(view: View, context: Context) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val navigationSize = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only bottom padding is applied; top, left and right are reset to 0.
            v.setPadding(0, 0, 0, navigationSize.bottom)
            windowInsets
        }
    }

    /** Padding ด้านบนด้วย system bars — force green background. */
    @Suppress("unused")
    @JvmStatic
    fun applyScreenForceGreen(view: View, context: Context, statusBarColorEnable: Boolean = true) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsSize = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBarsSize.top, 0, 0)
            windowInsets
        }
        // A solid colorPrimary fill replaces any drawable background, including a ScreenBackground
        // set earlier by applyScreen.
        view.setBackgroundColor(context.getColor(R.color.colorPrimary))
    }

    /** Padding ด้านบนด้วย system bars — force light background. */
    @Suppress("unused")
    @JvmStatic
    fun applyScreenForceLight(view: View, context: Context, statusBarColorEnable: Boolean = true) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBarsSize = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBarsSize.top, 0, 0)
            windowInsets
        }
        // A solid white fill replaces any earlier background drawable on the view.
        view.setBackgroundColor(context.getColor(R.color.white))
    }

    fun removeApplyScreen(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            v.setPadding(0, 0, 0, 0)
            windowInsets
        }
        // Requesting insets makes the zero padding take effect now instead of at the next insets
        // dispatch.
        ViewCompat.requestApplyInsets(view)
    }

    @Suppress("unused")
    @JvmStatic
    fun showLoading(context: Context, isShow: Boolean) {
        if (isShow) {
            // Both branches go through getInstance(), so a null instance turns show or hide into
            // no action.
            LoadingDialog.getInstance()?.show(context)
        } else {
            LoadingDialog.getInstance()?.dismiss()
        }
    }

    fun hideSoftKeyboard(context: Context?) {
        // Passing no view makes the overload take the window token from the activity instead.
        hideSoftKeyboard(null, context)
    }

    fun hideSoftKeyboard(view: View?, context: Context?) {
        // Returns without doing anything when context is null or yields no InputMethodManager.
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Without a view, the window token comes from the activity's focused view or decor view.
            val activity = context as? Activity ?: return
            val token = (activity.currentFocus ?: activity.window.decorView).windowToken
            inputMethodManager.hideSoftInputFromWindow(token, 0)
        }
    }

    // Intent.getParcelableExtra(String) deprecated ตั้งแต่ API 33 → ใช้ overload ที่รับ Class
    inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the typed overload also checks the stored object against T.
            getParcelableExtra(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(key)
        }

    /** Nested class สำหรับ animate ProgressBar */
    @Suppress("unused")
    class ProgressBarAnimation(
        private val progressBar: ProgressBar,
        private val from: Float,
        private val to: Float
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Linear interpolation, e.g. from 20 to 80 at interpolatedTime 0.5 gives 50.
            val progress = from + (to - from) * interpolatedTime
            progressBar.progress = progress.toInt()
            // The bar hides only when the truncated progress is exactly 100, so an animation
            // ending at another value leaves it visible.
            if (progress.toInt() == 100) {
                progressBar.visibility = View.GONE
            }
        }
    }
}
