package com.welnozo.hosplatform.util.crypto

import android.util.Base64
import com.application.util.crypto.Transformation
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil

/**
 * Encrypts and decrypts strings, byte arrays, and streams. Wraps the appropriate [Cipher]
 * (built from the configured [Transformation] + key + optional parameter spec) so callers
 * never construct one directly.
 *
 * Usage:
 * ```
 * CryptoProvider(transformation, secretKeyAlias)
 *     .base64EncodeFlags(Base64.NO_WRAP)
 *     .ivParam(ivString)
 *     .encrypt(input)
 * ```
 */
class CryptoProvider(
    private val mTransformation: Transformation,
    key: SecretKey
) {

    private val mKey: Key = key
    /**
     * Builder state. Once set, it applies to every later cipher from this instance, and it stops
     * encrypt from prepending an IV.
     */
    private var mParamSpec: AlgorithmParameterSpec? = null
    private var mBase64EncodeFlags: Int = 0

    /**
     * Builds a [SecretKeySpec] from the UTF-8 bytes of [alias], using the transformation's
     * algorithm name.
     */
    constructor(transformation: Transformation, alias: String) : this(
        transformation,
        SecretKeySpec(alias.toByteArray(Charsets.UTF_8), transformation.algorithm.name)
    )

    /** Sets the parameter spec used when initialising the cipher. */
    fun paramSpec(paramSpec: AlgorithmParameterSpec?) = apply { mParamSpec = paramSpec }

    /** Builds an [IvParameterSpec] from the UTF-8 bytes of [iv]. */
    fun ivParam(iv: String): CryptoProvider = ivParam(iv.toByteArray(Charsets.UTF_8))

    fun ivParam(iv: ByteArray): CryptoProvider = paramSpec(IvParameterSpec(iv))

    /** Base64 flags used to encode ciphertext and to decode on the way back (default `0`). */
    fun base64EncodeFlags(flags: Int) = apply { mBase64EncodeFlags = flags }

    /**
     * Encrypts [plainText] (UTF-8, zero-padded to the cipher's block size) → Base64. When no
     * parameter spec is configured, the cipher's generated IV is prepended.
     */
    fun encrypt(plainText: String): String {
        val cipher = getCipher(Cipher.ENCRYPT_MODE)
        val blockSize = cipher.blockSize
        // Rounds the UTF-8 length up to whole blocks. 20 bytes with a 16-byte block gives
        // ceil(1.25) = 2 blocks, so 32 bytes. An exact multiple stays the same, and empty input
        // gives 0.
        val plain = ceil((plainText.toByteArray(Charsets.UTF_8).size / blockSize.toFloat()).toDouble()).let {
            (it * blockSize).toInt()
        }
        // copyOf fills the added bytes with zeros.
        val byteArray = plainText.toByteArray(Charsets.UTF_8).copyOf(plain)
        val result = cipher.doFinal(byteArray)
        var ivPrefix = ""
        // Without a configured spec, the cipher picks its own IV, so it is sent ahead of the
        // ciphertext. If the mode has no IV, cipher.iv is null, encoding throws and the prefix
        // stays empty.
        if (mParamSpec == null) {
            ivPrefix = try {
                Base64.encodeToString(cipher.iv, mBase64EncodeFlags) + IV_SEPARATOR
            } catch (e: Exception) {
                ""
            }
        }
        // The result is either "<base64 iv>:<base64 data>" or just "<base64 data>".
        return ivPrefix + Base64.encodeToString(result, mBase64EncodeFlags)
    }

    /**
     * Decrypts a Base64 ciphertext (with IV prefix when present) back to UTF-8.
     */
    fun decrypt(cipherText: String): String {
        var spec: AlgorithmParameterSpec? = null
        var text = cipherText
        // Base64 output never contains ':', so its presence marks an IV prefix written by encrypt.
        if (cipherText.contains(IV_SEPARATOR)) {
            val split = cipherText.split(IV_SEPARATOR)
            spec = IvParameterSpec(Base64.decode(split[0], mBase64EncodeFlags))
            text = split[1]
        }
        val finalCipherText = Base64.decode(text, mBase64EncodeFlags)
        // The embedded IV, when present, overrides any configured spec for this call only.
        val cipher = getCipher(Cipher.DECRYPT_MODE, spec)
        val result = cipher.doFinal(finalCipherText)
        return String(result, Charset.forName("UTF-8")).trimEnd('\u0000')
    }

    /** Encrypts raw bytes (no Base64, no IV prefix). */
    fun encrypt(data: ByteArray?): ByteArray {
        val cipher = getCipher(Cipher.ENCRYPT_MODE)
        return cipher.doFinal(data)
    }

    /** Decrypts raw bytes (no Base64, no IV prefix). */
    fun decrypt(data: ByteArray?): ByteArray {
        val cipher = getCipher(Cipher.DECRYPT_MODE)
        return cipher.doFinal(data)
    }

    /** Wraps [inputStream] so bytes are encrypted or decrypted (per [mode]) as they are read. */
    fun getCipherInputStream(inputStream: InputStream?, mode: Int): CipherInputStream {
        val cipher = getCipher(mode)
        return CipherInputStream(inputStream, cipher)
    }

    /** Wraps [outputStream] so bytes are encrypted or decrypted (per [mode]) as they are written. */
    fun getCipherOutputStream(outputStream: OutputStream?, mode: Int): CipherOutputStream {
        val cipher = getCipher(mode)
        return CipherOutputStream(outputStream, cipher)
    }

    fun getCipher(mode: Int): Cipher = getCipher(mode, null)

    /** Applies a one-shot [AlgorithmParameterSpec] override for a single call (decrypt with embedded IV). */
    fun getCipher(
        mode: Int,
        inlineAlgorithmParameterSpec: AlgorithmParameterSpec?
    ): Cipher {
        // A new Cipher is built on every call, so no cipher state is shared between calls or
        // streams.
        val cipher = Cipher.getInstance(mTransformation.value)
        when {
            // The per-call spec wins over the configured one. With neither, init in encrypt mode
            // lets the provider generate its own parameters.
            inlineAlgorithmParameterSpec != null ->
                cipher.init(mode, mKey, inlineAlgorithmParameterSpec)
            mParamSpec != null -> cipher.init(mode, mKey, mParamSpec)
            else -> cipher.init(mode, mKey)
        }
        return cipher
    }

    companion object {
        private const val IV_SEPARATOR = ":"
    }

}
