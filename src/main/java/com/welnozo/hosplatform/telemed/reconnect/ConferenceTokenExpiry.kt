package com.welnozo.hosplatform.telemed.reconnect

/**
 * Reads the expiry (`exp`) claim out of a conference token (a JWT), decoded from base64url.
 *
 * Deliberately hand-rolled with **no Android dependency**, so the same decoding runs on the host and on a device.
 * Whenever the expiry can't be read, the token counts as usable.
 */
internal object ConferenceTokenExpiry {

  private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
  /**
   * Up to 19 digits can still exceed Long's range. toLongOrNull then yields null, and the token
   * counts as usable.
   */
  private val EXP_CLAIM = Regex("\"exp\"\\s*:\\s*(\\d{1,19})")

  /** When the token stops being usable, in epoch millis, or null when there's no decodable `exp` to judge by. A null
   *  here means "can't tell", and the caller must treat it as still usable. */
  fun expiresAtMillis(token: String?): Long? {
    // The payload is the second dot-separated segment. A token with fewer than two segments has no
    // readable expiry.
    val payload = token?.split('.')?.takeIf { it.size >= 2 }?.get(1) ?: return null
    val json = decodeBase64Url(payload) ?: return null
    val digits = EXP_CLAIM.find(json)?.groupValues?.get(1)?.toLongOrNull() ?: return null
    // Seconds beyond this would overflow when converted to millis.
    if (digits > 9_223_372_036_854_775L) {
      return null
    }
    // For example, exp 100 seconds becomes 100000 ms.
    return digits * 1_000L
  }

  /** True when we can confirm the token is still usable at [nowMillis], allowing [SAFETY_MARGIN_MILLIS] of skew.
   *  Unknown expiry answers true, so retrying stays the default whenever we can't actually prove the token stale. */
  fun isUsableAt(token: String?, nowMillis: Long): Boolean {
    val expiresAt = expiresAtMillis(token) ?: return true
    // For example, with expiry 100000 and now 70000, the check 100000 < 100000 fails, so the token
    // is not usable. At now 69999 it is usable.
    return nowMillis + SAFETY_MARGIN_MILLIS < expiresAt
  }

  private fun decodeBase64Url(value: String): String? {
    val bits = StringBuilder()
    for (character in value) {
      // Padding ends the data, so anything after the first '=' is ignored.
      if (character == '=') break
      val index = ALPHABET.indexOf(character)
      if (index < 0) {
        return null
      }
      bits.append(index.toString(2).padStart(6, '0'))
    }
    // Leftover bits short of a full byte are dropped. For example, 3 characters give 18 bits,
    // which make 2 bytes.
    val bytes = ByteArray(bits.length / 8)
    for (i in bytes.indices) {
      val start = i * 8
      bytes[i] = bits.substring(start, start + 8).toInt(2).toByte()
    }
    return runCatching { bytes.toString(Charsets.UTF_8) }.getOrNull()
  }

  // Allowance before the token's expiry within which it no longer counts as usable.
  const val SAFETY_MARGIN_MILLIS = 30_000L
}
