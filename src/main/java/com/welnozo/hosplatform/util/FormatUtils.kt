/*
 * Converts between Date values and display strings using fixed SimpleDateFormat patterns, and
 * reformats number and phone strings. Date? extensions go through the private format helper, which
 * builds a fresh formatter with getDateFormatter. String? extensions first parse with
 * convertToDate, then reuse those Date? extensions, and return an empty string when parsing fails.
 * The number and phone helpers return null, or the input unchanged, when they cannot apply.
 */
package com.welnozo.hosplatform.util

import android.text.TextUtils
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Builds a new SimpleDateFormat on every call, so no formatter state is shared between callers;
 * with the English default, month and day names do not follow the device.
 */
fun getDateFormatter(format: String, locale: Locale = Locale.ENGLISH): SimpleDateFormat {
    return SimpleDateFormat (format, locale)
}

const val FORMAT_TIME_NO_SEC = "HH:mm"
private const val FORMAT_TIME_NO_SEC_2 ="hh:mm aa"
private const val FORMAT_TIME_COMMON = "HH:mm:ss"
private const val FORMAT_DATE_COMMON = "dd/MM/yyyy"
private const val FORMAT_DATE_COMMON_2 = "dd-MM-yyyy"
private const val FORMAT_DATE_FULL_MONTH = "dd MMMM yyyy"
private const val FORMAT_DATE_SHORT_MONTH = "dd MMM yyyy"
private const val FORMAT_DATE_FULL_DAY_SHORT_MONTH = "EEEE d MMM yyyy"
private const val FORMAT_DATE_SHORT_DAY_ONLY = "EEE"
private const val FORMAT_DATE_DAY_ONLY = "d"
private const val FORMAT_DATE_SHORT_MONTH_ONLY = "MMM"
const val FORMAT_DATE_FOR_QR_EXPIRE = "dd MMM yyyy HH:mm:ss"
const val FORMAT_DATE_FOR_QR_EXPIRE_12Hours = "dd MMM yyyy hh:mm aa"
const val FORMAT_DATE_FOR_QUEUE_DIALOG = "yyyy-MM-dd HH:mm:ss"
const val FORMAT_DATE_FOR_WS = "yyyy-MM-dd"
const val FORMAT_DATE_FOR_APPOINTMENT = "yyyy-MM-dd HH:mm"
const val FORMAT_DATE_NOTIFICATION_DATE = "yyyy-MM-dd HH:mm:ss"
const val FORMAT_DATE_NOTIFICATION_DATE_2 = "dd/MM/yyyy HH:mm"
const val FORMAT_DATE_NOTIFICATION_DATE_2_12Hours = "dd/MM/yyyy hh:mm aa"
private const val FORMAT_DATE_ENCRYPTION = "ddMMyyyy"
private const val FORMAT_DATE_FOR_ALARM = "MMM dd"

/**
 * A null date yields an empty string instead of throwing, so every Date? extension below can be
 * called on nullable values.
 */
private fun format(date: Date?, format: String, locale: Locale = Locale.ENGLISH) : String {
    return if (date == null) {
        ""
    } else {
        getDateFormatter(format, locale).format(date)
    }
}

fun Date?.formatTimeCommon() : String {
    return format(this, FORMAT_TIME_COMMON)
}

fun Date?.formatDateCommon() : String {
    return format(this, FORMAT_DATE_COMMON)
}

fun Date?.formatDateCommon2() : String {
    return format(this, FORMAT_DATE_COMMON_2)
}

fun Date?.formatDateForWS() : String {
    return format(this, FORMAT_DATE_FOR_WS)
}

fun Date?.formatDateForAlarm() : String {
    return format(this, FORMAT_DATE_FOR_ALARM)
}

fun Date?.formatDateTimeNoSec() : String {
    return format(this, FORMAT_TIME_NO_SEC)
}

fun Date?.formatDateTimeNoSec12Hours() : String {
    return format(this, FORMAT_TIME_NO_SEC_2)
}

/**
 * The helpers from here on accept a locale, which changes month and day names for MMMM, MMM, EEEE
 * and EEE; the helpers above always format in English.
 */
fun Date?.formatDateFullMonth(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_FULL_MONTH, locale)
}

fun Date?.formatDateShortMonth(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_SHORT_MONTH, locale)
}

/**
 * Digits only, with no separators: two-digit day, two-digit month, then four-digit year.
 */
fun Date?.formatDateEncryption(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_ENCRYPTION, locale)
}

fun Date?.formatDateFullDayShortMonth(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_FULL_DAY_SHORT_MONTH, locale)
}

fun Date?.formatDateShortDayOnly(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_SHORT_DAY_ONLY, locale)
}

fun Date?.formatDateDayOnly(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_DAY_ONLY, locale)
}

fun Date?.formatDateShortMonthOnly(locale: Locale = Locale.ENGLISH) : String {
    return format(this, FORMAT_DATE_SHORT_MONTH_ONLY, locale)
}

fun String?.formatTimeNoSec() : String {
    // The input must include seconds: "14:30:15" becomes "14:30", while "14:30" fails the HH:mm:ss
    // parse and yields an empty string.
    return this.convertToDate(FORMAT_TIME_COMMON)?.let { it.formatDateTimeNoSec() } ?: ""
}

fun String?.formatTimeCommon() : String {
    // Parsing with HH:mm reads only the leading match and ignores trailing text, so "14:30" and
    // "14:30:15" both become "14:30:00".
    return this.convertToDate(FORMAT_TIME_NO_SEC)?.let { it.formatTimeCommon() } ?: ""
}

/**
 * The output uses the 12-hour field and adds a marker, so "14:30" becomes "02:30 PM".
 */
fun String?.formatTimeNoSec12Hours() : String {
    return this.convertToDate(FORMAT_TIME_NO_SEC)?.let { it.formatDateTimeNoSec12Hours() } ?: ""
}

fun String?.formatDateCommon() : String {
    // Accepts any of the four shapes tried by convertToDate, so slash, dash and month-name inputs
    // all come out as dd/MM/yyyy.
    return this.convertToDate()?.let { it.formatDateCommon() } ?: ""
}

fun String?.formatDateCommon2() : String {
    return this.convertToDate()?.let { it.formatDateCommon2() } ?: ""
}

fun String?.formatDateFullMonth(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateFullMonth(locale) } ?: ""
}

fun String?.formatDateShortMonth(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateShortMonth(locale) } ?: ""
}

fun String?.formatDateFullDayShortMonth(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateFullDayShortMonth(locale) } ?: ""
}

fun String?.formatDateShortDayOnly(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateShortDayOnly(locale) } ?: ""
}

fun String?.formatDateDayOnly(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateDayOnly(locale) } ?: ""
}

fun String?.formatDateShortMonthOnly(locale: Locale = Locale.ENGLISH) : String {
    return this.convertToDate()?.let { it.formatDateShortMonthOnly(locale) } ?: ""
}

fun String?.convertToDate(pattern: String): Date? {
    if (this == null) return null

    try {
        // Any parse failure, including an invalid pattern, is swallowed and reported as null.
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(this)?.let { return it }
    } catch (exception: Exception) { }

    return null
}

fun String?.convertToDate(): Date? {
    if (this == null) return null

    // Try with /
    try {
        // The first pattern that parses wins, so the order of these attempts matters. Parsing is
        // lenient by default, so an out-of-range day such as 32 rolls into the next month instead
        // of failing.
        SimpleDateFormat(FORMAT_DATE_COMMON, Locale.ENGLISH).parse(this)?.let { return it }
    } catch (exception: Exception) { }

    // Try with -
    try {
        // Reached when the slash form fails, for example when the input is year-first with dashes.
        SimpleDateFormat(FORMAT_DATE_FOR_WS, Locale.ENGLISH).parse(this)?.let { return it }
    } catch (exception: Exception) { }

    // Try with full month name
    try {
        SimpleDateFormat(FORMAT_DATE_FULL_MONTH, Locale.ENGLISH).parse(this)?.let { return it }
    } catch (exception: Exception) { }

    // Try with short month name
    try {
        SimpleDateFormat(FORMAT_DATE_SHORT_MONTH, Locale.ENGLISH).parse(this)?.let { return it }
    } catch (exception: Exception) { }

    return null
}

fun String?.formatSeparateNumber() : String? {
    if (this == null) return null

    // Groups the integer part in threes: 1234567 becomes "1,234,567".
    val df = DecimalFormat("#,###,###,###")
    try {
        // Add .00 if not contain
        if (this.contains(".")) {
            var textArr = this.split(".")

            // Pad a single decimal digit with a trailing zero
            var txtToParseInt = Integer.parseInt(textArr[0])
            // Keeps the fractional text as given and pads a single digit: "1234.5" gives
            // "1,234.50", and "1234.56" gives "1,234.56".
            return "${df.format(txtToParseInt)}.${textArr[1]}${if(textArr[1].length == 1)  "0" else ""}"
        } else {
            // Whole numbers get ".00": "1234" becomes "1,234.00".
            return "${df.format(Integer.parseInt(this))}.00"
        }
    } catch (exception: Exception) {
        // Non-numeric text, or an integer part beyond Int range, throws NumberFormatException, and
        // that ends here as null.
        Timber.e(exception, "Cannot format number")
        return null
    }
}

fun String?.formatFloatNumber() : String? {
    if (this == null) return null

    // Appends ".00" only when no dot is present: "5" becomes "5.00", while "5.5" is returned
    // unchanged.
    try {
        // Add .00 if not contain
        if (this.contains(".")) {
            return  "${this}"
        } else {
            return "$this.00"
        }
    } catch (exception: Exception) {
        Timber.e(exception, "Cannot format number")
        return null
    }
}

fun String?.formatPhoneNumber(): String? {
    return when {
        // Ten characters split 3-3-4, so "0123456789" gives "012-345-6789"; nine characters split
        // 2-3-4. Null or any other length is returned unchanged.
        this?.length == 10 -> "${this.substring(0, 3)}-${this.substring(3, 6)}-${this.substring(6)}"
        this?.length == 9 -> "${this.substring(0, 2)}-${this.substring(2, 5)}-${this.substring(5)}"
        else -> this
    }
}

@Throws(ParseException::class)
fun String.convertTo12Hours(): String{

    // A non-matching input throws ParseException instead of returning an empty string; empty input
    // yields an empty string.
    return if (!TextUtils.isEmpty(this)) {
        val _24HourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Both formatters use the device locale, so the AM/PM marker text follows it.
        val _12HourFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        _12HourFormat.format(_24HourFormat.parse(this))
    } else {
        ""
    }
}

fun formatMobileNumber(number: String?): String? {
    if (number != null && number.length == 10) {
        var formattedNumber = ""
        number.indices.forEach {
            when (it) {
                // A dash follows indices 2 and 5, which gives the same 3-3-4 grouping as
                // formatPhoneNumber.
                2, 5 -> formattedNumber += "${number[it]}-"
                in 10..Int.MAX_VALUE -> { }
                else -> formattedNumber += number[it]
            }
        }
        return formattedNumber
    }
    // Null, or any length other than 10, passes through unchanged.
    return number
}

fun formatHomeNumber(number: String?): String? {
    if (number != null && number.length == 9) {
        var formattedNumber = ""
        number.indices.forEach {
            when (it) {
                // Dashes after indices 1 and 4 give a 2-3-4 grouping: "012345678" becomes
                // "01-234-5678".
                1, 4 -> formattedNumber += "${number[it]}-"
                in 10..Int.MAX_VALUE -> { }
                else -> formattedNumber += number[it]
            }
        }
        return formattedNumber
    }
    // Null, or any length other than 9, passes through unchanged.
    return number
}
