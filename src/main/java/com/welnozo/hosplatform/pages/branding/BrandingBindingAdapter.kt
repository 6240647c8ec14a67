/*
 * Data binding adapters that let layout XML color a view's background or a TextView's text from a
 * ColorCode. Each call resolves the code to a color int through a BrandingSelector, and an absent
 * selector is replaced by a new one.
 */
package com.welnozo.hosplatform.pages.branding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object BrandingBindingAdapter {

    /**
     * Sets the color for the background of a view.
     */
    @JvmStatic
    @BindingAdapter(value = ["backgroundColorCode", "brandingSelector"], requireAll = false)
    fun setBackgroundColor(
        view: View,
        backgroundColorCode: ColorCode,
        brandingSelector: BrandingSelector? = null,
    ) {
        // With requireAll = false a layout may omit brandingSelector, so a fresh BrandingSelector
        // is built for this call.
        val brandingSelectorInstance = brandingSelector ?: BrandingSelector()
        val colorInt = brandingSelectorInstance.getColorWithDefault(view.context, backgroundColorCode)
        view.setBackgroundColor(colorInt)
    }

    /**
     * Sets the color for the text of a view.
     */
    @JvmStatic
    @BindingAdapter(value = ["colorCode", "brandingSelector"], requireAll = false)
    fun setTextViewColor(
        view: TextView,
        colorCode: ColorCode,
        brandingSelector: BrandingSelector? = null,
    ) {
        val brandingSelectorInstance = brandingSelector ?: BrandingSelector()
        val colorInt = brandingSelectorInstance.getColorWithDefault(view.context, colorCode)
        // The selector returns a color int, not a resource ID, so it can be passed straight to
        // setTextColor.
        setTextViewForegroundColor(view, colorInt)
    }

    private fun setTextViewForegroundColor(view: TextView, colorInt: Int) {
        view.setTextColor(colorInt)
    }
}
