/*
 * Seals and opens text with AES-GCM using a key string supplied by the caller. The result is
 * packed into the versioned Base64 envelope described below, and decrypt reverses encrypt step by
 * step. decrypt returns null on any failure instead of throwing. looksLikeGcm only decodes the
 * payload and checks its length and version byte; it never checks the key or tag, so a true result
 * does not promise that decrypt succeeds.
 */
package com.welnozo.hosplatform.util.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Envelope format (v1):
 * [0] = version byte (0x01)
 * [1..12] = IV/Nonce (12 bytes)
 * [13..end] = Ciphertext + Tag
 * The whole byte array is then Base64 encoded.
 */
object ReceiptCipher {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val GCM_TAG_LENGTH_BITS = 128
    private const val NONCE_LENGTH = 12
    private const val TAG_LENGTH = 16
    /**
     * This is the smallest valid envelope: 1 version byte + 12 nonce bytes + 16 tag bytes = 29
     * bytes, which is exactly what an empty plaintext produces.
     */
    private const val MIN_LENGTH = 1 + NONCE_LENGTH + TAG_LENGTH
    const val VERSION: Byte = 1

    /**
     * A Base64 decoding error is caught and reported as false rather than thrown.
     */
    fun looksLikeGcm(payload: String): Boolean {
        return try {
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            bytes.size >= MIN_LENGTH && bytes[0] == VERSION
        } catch (_: Exception) {
            false
        }
    }

    fun encrypt(plaintext: String, secretKey: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key bytes are the string's bytes (UTF-8 on Android); cipher init accepts only 16, 24
        // or 32 of them for AES.
        val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "AES")

        // Cipher generates nonce automatically in GCM mode
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        // The nonce is read after init because the provider picks it there; decrypt needs it, so
        // it is stored in the envelope.
        val nonce = cipher.iv
        val ciphertextWithTag = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))

        // Build envelope: [VERSION][NONCE][CIPHERTEXT+TAG]
        val envelope = ByteArray(1 + nonce.size + ciphertextWithTag.size)
        envelope[0] = VERSION
        System.arraycopy(nonce, 0, envelope, 1, nonce.size)
        // Example: a 5-byte plaintext gives 21 bytes of ciphertext plus tag, so the envelope is 1
        // + 12 + 21 = 34 bytes.
        System.arraycopy(ciphertextWithTag, 0, envelope, 1 + nonce.size, ciphertextWithTag.size)

        return Base64.encodeToString(envelope, Base64.NO_WRAP)
    }

    @Suppress("TooGenericExceptionCaught")
    fun decrypt(payload: String, secretKey: String): String? {
        return try {
            val envelope = Base64.decode(payload, Base64.DEFAULT)
            // require throws IllegalArgumentException, which the catch below turns into null like
            // every other failure.
            require(envelope.size >= MIN_LENGTH) { "payload too short for AES/GCM" }
            require(envelope[0] == VERSION) { "unsupported receipt payload version" }

            val nonce = envelope.copyOfRange(1, 1 + NONCE_LENGTH)
            val ciphertextWithTag = envelope.copyOfRange(1 + NONCE_LENGTH, envelope.size)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "AES")
            // The 128-bit tag length matches the TAG_LENGTH that MIN_LENGTH counts.
            val gcmSpec = GCMParameterSpec(GCM_TAG_LENGTH_BITS, nonce)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmSpec)
            // A wrong key or changed bytes make doFinal fail the tag check, and that surfaces here
            // as a null return.
            String(cipher.doFinal(ciphertextWithTag), Charsets.UTF_8)
        } catch (_: Exception) {
            null
        }
    }
}
