/*
 * Parses a possibly padded colour string into a colour int, giving null instead of an exception.
 */
package com.welnozo.hosplatform.telemed.ring

import android.graphics.Color

/**
 * Null for a blank or malformed colour.
 */
object SafeColor {
  @JvmStatic
  fun parseOrNull(value: String?): Int? {
    val trimmed = value?.trim().orEmpty()
    if (trimmed.isEmpty()) return null

    // An unknown or malformed colour makes Color.parseColor throw IllegalArgumentException, which
    // becomes null.
    return try {
      Color.parseColor(trimmed)
    } catch (e: IllegalArgumentException) {
      null
    }
  }
}
