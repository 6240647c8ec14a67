/*
 * Adds a nullable-String extension that parses month/day/year text, returning null for null or
 * unparseable input.
 */
package com.welnozo.hosplatform.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String?.toDate() : Date? {
    val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    return try {
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}
