/*
 * Registers an in-memory JCA provider named "AndroidKeyStore" that offers a KeyStore and an AES
 * KeyGenerator. Both share one alias-to-key map, so a key the generator makes for a
 * KeyGenParameterSpec alias is the key the store returns for that alias. install must run before
 * anything asks for the provider, and AppRun calls it in its init. Nothing is written to disk.
 */
package com.welnozo.hosplatform

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** An in-memory "AndroidKeyStore" JCA provider (the host JVM has none), so EncryptedSharedPreferences works under Robolectric. */
object TestKeyStore {
    /**
     * Nothing here clears this map, so keys made in one test stay visible to later tests in the
     * same JVM.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        // Security.addProvider does nothing when a provider of that name is already installed, so
        // any earlier one is removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
            init {
                // JCA creates these classes by reflection from their names, which is why they are
                // public nested classes with no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * Only key entries are kept, and the password is ignored both when storing and in
         * engineGetKey.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Loading and storing do nothing, so KeyStore.load(null) succeeds and keys exist only in
         * the map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        /**
         * KeyGenParameterSpec reports an unset key size as a non-positive number, so only a
         * positive size replaces the default of 256. Any other spec type changes nothing.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            (params as? KeyGenParameterSpec)?.let { alias = it.keystoreAlias; if (it.keySize > 0) size = it.keySize }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        /**
         * A 256-bit size gives 32 random bytes. The key also goes into the map so the store finds
         * it later under the spec's alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
