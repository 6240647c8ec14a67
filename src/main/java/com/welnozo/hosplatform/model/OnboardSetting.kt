/*
 * Describes an onboarding screen's image and optional button, parsed by Gson from snake_case keys;
 * each colour code pairs with a boolean saying whether to apply it.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves false or
 * null for keys missing from the JSON.
 */
data class OnboardSetting(
    @SerializedName("button_color_fill_code")
    val buttonColorFillCode: String? = null,

    @SerializedName("is_show_button")
    val isShowButton: Boolean = false,

    @SerializedName("is_show_button_color_fill")
    val isShowButtonColorFill: Boolean = false,

    @SerializedName("button_name")
    val buttonName: String? = null,

    @SerializedName("onboarding_image")
    val onboardingImage: String? = null,

    @SerializedName("button_color_border_code")
    val buttonColorBorderCode: String? = null,

    @SerializedName("is_show_button_text_color_fill")
    val isShowButtonTextColorFill: Boolean = false,

    @SerializedName("button_text_color_fill_code")
    val buttonTextColorFillCode: String? = null,

    @SerializedName("is_show_button_color_border")
    val isShowButtonColorBorder: Boolean = false
)
