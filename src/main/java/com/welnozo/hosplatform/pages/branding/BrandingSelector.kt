package com.welnozo.hosplatform.pages.branding

import android.content.Context
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.util.StoreData

/**
 * Maps a ColorCode to a color int for the selected hospital brand.
 */
class BrandingSelector {

    /**
     * Get color resolved from [ColorCode] with default color fallback.
     *
     * @param context Current context
     * @param colorCode color Code to retrieve the color resource ID
     *
     * @return current color in integer with default color fallback.
     */
    fun getColorWithDefault(context: Context, colorCode: ColorCode): Int =
        getColor(context, colorCode) ?: when (colorCode) {
            // Fallback uses the RAMA colors for each code, matching the default branch in
            // getColor.
            ColorCode.CommonButton -> {
                R.color.common_button_rama
            }
            ColorCode.CommonButtonText -> {
                R.color.common_button_text_rama
            }
        }.run { ContextCompat.getColor(context, this) }

    /**
     * Get color resolved from [ColorCode] instead of default fallback color.
     *
     * @param context Current context
     * @param colorCode color Code to retrieve the color resource ID
     *
     * @return current color in integer instead of default fallback color.
     */
    fun getColor(context: Context, colorCode: ColorCode): Int? = when (colorCode) {
        ColorCode.CommonButton -> {
            // StoreData is read on every call, so switching hospital takes effect at the next bind
            // without caching.
            val brandName = StoreData(context).selectedHospitalCode
            if (brandName == "RAMA") {
                R.color.common_button_rama
            } else if (brandName == "CNMI") {
                R.color.common_button_cnmi
            } else {
                R.color.common_button_rama
            }
        }
        ColorCode.CommonButtonText -> {
            val brandName = StoreData(context).selectedHospitalCode
            if (brandName == "RAMA") {
                R.color.common_button_text_rama
            } else if (brandName == "CNMI") {
                R.color.common_button_text_cnmi
            } else {
                R.color.common_button_text_rama
            }
        }
    }
        .run { ContextCompat.getColor(context, this) }
}
