/*
 * Formats, shifts, compares and range-checks dates held as strings, using SimpleDateFormat
 * patterns that are either the constants declared here or passed in by callers. Each method builds
 * its own formatter on every call, so no formatter state is shared between calls. Most methods
 * answer null, empty or unparseable input with a neutral result (the input back, 0, false or null)
 * instead of throwing; convertDate lets parse errors propagate. Formatters use the default time
 * zone, so date-only patterns parse to local midnight.
 */
package com.welnozo.hosplatform.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    const val FORMAT_DATE_DETAULT: String = "yyyy-MM-dd"
    const val FORMAT_DATE: String = "dd/MM/yyyy"
    const val FORMAT_DATETIME: String = "dd/MM/yyyy HH:mm:ss"
    const val FORMAT_DATETIME_EXTERNAL = "MM/dd/yyyy"
    const val FORMAT_DATE_EXTERNAL = "MM/dd/yyyy"

    fun today(): String {
        val dateFormat = SimpleDateFormat(FORMAT_DATE_DETAULT)
        return dateFormat.format(Date())
    }

    fun today(format : String): String {
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(Date())
    }

    /**
     * Shifts a month/day/year string by countDay days in the same pattern; for example, adding 2
     * to the 30th of a 30-day month gives the 2nd of the following month.
     */
    fun addDateToStringForPayment(inputDate: String? = null, countDay: Int = 0): String? {
        return addDateToString(inputDate, countDay, FORMAT_DATE_EXTERNAL)
    }

    fun addDateToStringForPayment(inputDate: String? = null, countDay: Int = 0, format : String): String? {
        return addDateToString(inputDate, countDay, format)
    }

    /**
     * Parses with the given pattern, adds countDay calendar days (negative moves backward) and
     * re-formats with that same pattern. Null or empty input, and any parse failure, return
     * inputDate unchanged. The formatter is lenient by default, so an out-of-range field such as a
     * month of 13 rolls over instead of failing.
     */
    fun addDateToString(inputDate: String? = null, countDay: Int = 0, format : String): String? {
        if (!inputDate.isNullOrEmpty()) {
            try {
                val dateFormat = SimpleDateFormat(format)
                val dateParse = dateFormat.parse(inputDate)

                val calendar = Calendar.getInstance()
                calendar.time = dateParse!!
                calendar.add(Calendar.DAY_OF_MONTH, countDay)

                return dateFormat.format(calendar.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return inputDate
    }

    /**
     * Returns start minus end in whole days, truncated toward zero, so a start 36 hours after the
     * end gives 1 and a start one day before it gives -1. Empty, null or unparseable input also
     * yields 0, the same result as two equal days.
     */
    fun compareDate(inputStartDate : String? = null, inputEndDate : String? = null) : Int {
        if (!inputStartDate.isNullOrEmpty() && !inputEndDate.isNullOrEmpty()) {
            try {
                val simpleDateFormat = SimpleDateFormat(FORMAT_DATE_EXTERNAL)

                val startDate = simpleDateFormat.parse(inputStartDate)
                val endDate = simpleDateFormat.parse(inputEndDate)
                val millionSeconds = startDate!!.time - endDate!!.time
                return TimeUnit.DAYS.convert(millionSeconds , TimeUnit.MILLISECONDS).toInt()
            } catch (exception : Exception) {
                return 0
            }

        } else {
            return 0
        }
    }

    /**
     * Unlike the methods around it, this one catches nothing, so a string that does not match
     * inputFormat throws from parse.
     */
    fun convertDate(inputDate: String, inputFormat : String, outputFormat : String): String {
        val inputDateNew: Date = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(inputDate)!!
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(inputDateNew)
    }

    /**
     * True when dateStart is on or after dateEnd; missing or unparseable values give false.
     */
    fun isDateGreaterOrEqual(dateStart : String?, dateEnd: String?, format : String): Boolean {
        return if (!dateStart.isNullOrEmpty() && !dateEnd.isNullOrEmpty()) {
            try {
                val df = SimpleDateFormat(format, Locale.getDefault())
                df.parse(dateStart).compareTo(df.parse(dateEnd)) >= 0
            } catch (e : Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Both ends of the range are included; if dateStart is after dateEnd the range is empty and
     * the result is false.
     */
    fun isDateBetweenGreaterOrEqual(today: String?, dateStart : String?, dateEnd: String?, format : String): Boolean {
        return if (!dateStart.isNullOrEmpty() && !dateEnd.isNullOrEmpty() && !today.isNullOrEmpty()) {
            try {
                val df = SimpleDateFormat(format, Locale.getDefault())
                val todayD = df.parse(today)
                val dateStartD = df.parse(dateStart)
                val dateEndD = df.parse(dateEnd)
                todayD in dateStartD..dateEndD!!
            } catch (e : Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            false
        }
    }

    fun parseDateTimeCompare(dateTimeString: String?): Date? {
        return try {
            // h and a give a 12-hour clock with an AM/PM marker, whose text is read in English.
            // Null or mismatched input falls into the catch and yields null.
            val format = "M/d/yyyy h:mm:ss a"
            val dateFormat = SimpleDateFormat(format, Locale.US)
            dateFormat.parse(dateTimeString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Kiểm tra ngày có nằm trong khoảng [today + min ngày, today + max ngày] hay không
     *
     * @param input ngày cần kiểm tra (MM/dd/yyyy)
     * @param todayStr ngày gốc
     * @param min số ngày tối thiểu
     * @param max số ngày tối đa
     * @return true nếu nằm trong khoảng, false nếu không
     */
    fun isDateInRange(input: String?, todayStr: String?, min: Int, max: Int): Boolean {
        if (input.isNullOrEmpty() || todayStr.isNullOrEmpty()) return false

        val format = SimpleDateFormat(FORMAT_DATETIME_EXTERNAL, Locale.getDefault())
        val simpleFormat = SimpleDateFormat(FORMAT_DATETIME_EXTERNAL, Locale.getDefault())
        // Strict parsing rejects out-of-range fields such as a month of 13; the resulting
        // exception is caught below and turned into false.
        format.isLenient = false
        simpleFormat.isLenient = false

        return try {
            val inputDate = format.parse(input) ?: return false

            val todayCal = Calendar.getInstance()
            val parsedToday = simpleFormat.parse(todayStr)  // parse chỉ ngày tháng năm
            todayCal.time = parsedToday!!

            // Both bounds are offsets from the parsed midnight of todayStr, so with min 1 and max
            // 3 an input two days later passes and one four days later fails; a negative min
            // reaches into the past.
            val minCal = Calendar.getInstance().apply {
                time = todayCal.time
                add(Calendar.DAY_OF_YEAR, min)
            }

            val maxCal = Calendar.getInstance().apply {
                time = todayCal.time
                add(Calendar.DAY_OF_YEAR, max)
            }

            // Both ends are inclusive, and because every value is a local midnight the test works
            // in whole days.
            inputDate >= minCal.time && inputDate <= maxCal.time

        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses a "min-max" string into a pair of integers, or null if it is not in that form.
     */
    fun splitCondition(input: String?): Pair<Int, Int>? {
        // Examples: "3-7" and " 3 - 7 " give (3, 7); "3" gives null; a leading minus as in "-3-7"
        // splits into three parts and gives null; "7-3" is not reordered and gives (7, 3);
        // non-numeric parts throw NumberFormatException, which is caught as null.
        if (input.isNullOrEmpty()) return null
        return try {
            val parts = input.split("-")
            if (parts.size == 2) {
                val min = parts[0].trim().toInt()
                val max = parts[1].trim().toInt()
                Pair(min, max)
            } else null
        } catch (e: Exception) {
            null
        }
    }
}
