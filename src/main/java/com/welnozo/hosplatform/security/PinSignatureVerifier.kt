package com.welnozo.hosplatform.security

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object PinSignatureVerifier {

    /**
     * Verify: signature over the RAW JSON string (UTF-8 bytes), using SHA256withECDSA.
     * - rawJson: the exact string that was signed.
     * - signatureBase64: Base64 of the ECDSA signature.
     * - publicKey: EC public key
     */
    fun verify(rawJson: String, signatureBase64: String, publicKey: PublicKey): Boolean {
        // Blank input is rejected before any crypto work, so an empty payload or signature never
        // verifies.
        if (rawJson.isBlank() || signatureBase64.isBlank()) return false
        return try {
            val sigBytes = Base64.decode(signatureBase64, Base64.DEFAULT)
            val sig = Signature.getInstance("SHA256withECDSA")
            sig.initVerify(publicKey)
            // These bytes must match the signed bytes exactly. Reformatting the JSON or using
            // another charset changes them and verification fails.
            sig.update(rawJson.toByteArray(Charsets.UTF_8))
            val ok = sig.verify(sigBytes)
            ok
        } catch (e: Exception) {
            false
        }
    }

    /** Import X.509 SubjectPublicKeyInfo (DER) to an EC public key */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun ecPublicKeyFromDer(spkiDer: ByteArray): PublicKey {
        val kf = KeyFactory.getInstance("EC")
        val spec = X509EncodedKeySpec(spkiDer)
        return kf.generatePublic(spec)
    }

    /** Import PEM (PUBLIC KEY) to an EC public key */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun ecPublicKeyFromPem(pem: String): PublicKey {
        // The PEM markers and all whitespace, line breaks included, are stripped so only the
        // Base64 body of the DER is decoded.
        val cleaned = pem
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        val der = Base64.decode(cleaned, Base64.DEFAULT)
        return ecPublicKeyFromDer(der)
    }
}
