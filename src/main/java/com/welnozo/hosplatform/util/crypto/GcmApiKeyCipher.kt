package com.welnozo.hosplatform.util.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/GCM/NoPadding `x-api-key` cipher.
 *
 * A fresh random IV per message means the same plaintext encrypted twice never produces the
 * same ciphertext; GCM also authenticates the payload (128-bit tag), so tampering is detected.
 *
 * Encoding: [version byte][IV][ciphertext+tag], Base64 (NO_WRAP).
 */
object GcmApiKeyCipher : ApiKeyCipher {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val VERSION: Byte = 1
    private const val GCM_TAG_LENGTH_BITS = 128

    override fun encrypt(input: String, secretKey: String): String {
        // The key is the raw UTF-8 bytes of secretKey. Only 16, 24 or 32 bytes are valid AES key
        // lengths, and anything else makes init throw.
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)   // provider generates a fresh random IV
        val iv = cipher.iv                      // 12 bytes for GCM
        val ciphertextAndTag = cipher.doFinal(input.toByteArray(Charsets.UTF_8))

        // Layout: 1 version byte, the IV, then the ciphertext with its 16-byte tag. A 12-byte IV
        // and 5-byte input give 1 + 12 + 21 = 34 bytes.
        val payload = ByteArray(1 + iv.size + ciphertextAndTag.size)
        payload[0] = VERSION
        System.arraycopy(iv, 0, payload, 1, iv.size)
        System.arraycopy(ciphertextAndTag, 0, payload, 1 + iv.size, ciphertextAndTag.size)
        return Base64.encodeToString(payload, Base64.NO_WRAP)
    }

    /**
     * The reverse of [encrypt]: expects a 12-byte IV after the version byte.
     */
    fun decrypt(payload: String, secretKey: String): String {
        val data = Base64.decode(payload, Base64.NO_WRAP)
        require(data[0] == VERSION) { "unsupported x-api-key version byte" }
        // The fixed 12-byte offset matches the layout encrypt writes. The version check above
        // rejects payloads with any other leading byte first.
        val iv = data.copyOfRange(1, 1 + 12)
        val ciphertextAndTag = data.copyOfRange(1 + 12, data.size)
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv)
        )
        // doFinal throws when the tag does not verify, so a changed payload or a different key
        // never returns plaintext.
        return String(cipher.doFinal(ciphertextAndTag), Charsets.UTF_8)
    }
}
