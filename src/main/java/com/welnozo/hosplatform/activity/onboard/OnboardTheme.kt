package com.welnozo.hosplatform.activity.onboard

import android.os.Parcelable
import android.widget.ImageView
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the theme can travel inside the parcelable config in the dialog's arguments
 * bundle.
 */
@Parcelize
class OnboardTheme(
    var fontFamily: Int = 0, // android font type
    var colorPrimary: String? = null, // onboard main color
    var colorCorrect: String? = null, // onboard correct color
    var colorDisable: String? = null, // onboard disable color
    var colorText: String? = null,    // onboard text color
    var scaleType: ImageView.ScaleType? = null, // onboard image scale type
) : Parcelable
