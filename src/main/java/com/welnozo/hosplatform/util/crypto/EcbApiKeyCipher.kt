package com.welnozo.hosplatform.util.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding `x-api-key` cipher. **Insecure: ECB has no IV and is deterministic,
 * so identical plaintext blocks produce identical ciphertext blocks.**
 *
 * Unreachable: [ApiKeyCryptoProvider.isGcm] is `true`, so [ApiKeyCryptoProvider.current]
 * never returns this.
 */
@Deprecated(
    "ECB is insecure and unreachable (ApiKeyCryptoProvider.isGcm = true). Kept only as a " +
        "rollback switch — delete once the server GCM rollout is confirmed permanent.",
    replaceWith = ReplaceWith("GcmApiKeyCipher")
)
object EcbApiKeyCipher : ApiKeyCipher {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    override fun encrypt(input: String, secretKey: String): String {
        // The key is the raw UTF-8 bytes of secretKey, so AES needs 16, 24 or 32 bytes. Any other
        // length makes init throw.
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
        // The output has no trailing '=' padding and no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
