/*
 * Encrypts and decrypts text with AES-GCM using the Keystore key from KeystoreManager, so callers
 * never pass a key. The output is Base64 of the 12-byte IV followed by the ciphertext and tag.
 * There is no version byte, so these strings are not ReceiptCipher envelopes. Unlike
 * ReceiptCipher.decrypt, failures here throw instead of returning null.
 */
package com.welnozo.hosplatform.util.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

object SecureCryptoManager {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val GCM_TAG_LENGTH_BITS = 128

    fun encrypt(plaintext: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first call creates the key, and KeystoreManager.deleteKey leaves earlier ciphertexts
        // unreadable.
        val secretKey = KeystoreManager.getOrCreateKey()

        // Cipher generates IV if not provided manually
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))

        // Combined payload: IV (12 bytes) + Ciphertext
        val combined = iv + ciphertext
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    fun decrypt(ciphertext: String): String {
        val combined = Base64.decode(ciphertext, Base64.NO_WRAP)

        val iv = combined.copyOfRange(0, IV_LENGTH)
        // The remainder includes the 16-byte GCM tag that doFinal appended during encrypt.
        val actualCiphertext = combined.copyOfRange(IV_LENGTH, combined.size)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        val secretKey = KeystoreManager.getOrCreateKey()
        val spec = GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        val plaintext = cipher.doFinal(actualCiphertext)
        return String(plaintext, Charsets.UTF_8)
    }
}
