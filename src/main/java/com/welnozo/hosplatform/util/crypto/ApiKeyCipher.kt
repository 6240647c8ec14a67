package com.welnozo.hosplatform.util.crypto

/**
 * Client-side encryption of the `x-api-key` header value.
 */
interface ApiKeyCipher {
    /** Returns the transport-safe (Base64) representation of [input]. */
    fun encrypt(input: String, secretKey: String): String
}
