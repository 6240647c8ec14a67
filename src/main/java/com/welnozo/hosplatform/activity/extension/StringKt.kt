/*
 * Nullable-String helpers that swap a missing value for a hyphen and back, choose a phone format
 * by length, and parse dates or Base64 image data, returning null instead of throwing on bad
 * input.
 */
package com.welnozo.hosplatform.activity.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.welnozo.hosplatform.util.formatHomeNumber
import com.welnozo.hosplatform.util.formatMobileNumber
import java.text.SimpleDateFormat
import java.util.Date

fun String?.getDataOrHyphen(): String = if (isNullOrEmpty()) "-" else this

fun String?.getDataOrEmpty(): String? = if (this == "-") "" else this

/**
 * Ten characters go to the mobile formatter and nine to the home formatter; null or any other
 * length comes back unchanged.
 */
fun String?.formatPhoneNumber(): String? = when (this?.length) {
    10 -> formatMobileNumber(this)
    9 -> formatHomeNumber(this)
    else -> this
}

fun String?.convertToDate(pattern: String): Date? {
    if (this == null) return null
    val dateFormat = SimpleDateFormat(pattern)

    return try {
        dateFormat.parse(this)
    } catch (ex: Exception) {
        null
    }
}

fun String?.convertBase64StringToBitmap(): Bitmap? {
    return try {
        val encodeByte: ByteArray = Base64.decode(this, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (e: Exception) {
        null
    }
}
