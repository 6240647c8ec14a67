package com.welnozo.hosplatform.telemed.ring

/**
 * Resolves the incoming-call ring timeout from a raw value, clamped to
 * [MIN_SECONDS]..[MAX_SECONDS]; anything that is not an integer gives [DEFAULT_SECONDS].
 */
object RingTimeoutPolicy {
  const val MIN_SECONDS: Int = 10
  const val MAX_SECONDS: Int = 40
  const val DEFAULT_SECONDS: Int = MAX_SECONDS

  @JvmStatic
  fun seconds(raw: String?): Int {
    val value = raw?.trim().orEmpty()
    // Blank, decimal or non-ASCII input gives DEFAULT_SECONDS; for example "25.5" gives 40.
    if (!ASCII_INTEGER.matches(value)) return DEFAULT_SECONDS

    // Integers too large for a Long are clamped by their sign.
    return value.toLongOrNull()?.coerceIn(MIN_SECONDS.toLong(), MAX_SECONDS.toLong())?.toInt()
      ?: if (value.startsWith('-')) MIN_SECONDS else DEFAULT_SECONDS
  }

  /**
   * For example "5" gives 10_000 and "90" gives 40_000.
   */
  @JvmStatic
  fun millis(raw: String?): Long = seconds(raw) * 1_000L

  private val ASCII_INTEGER = Regex("^[+-]?[0-9]+$")
}
