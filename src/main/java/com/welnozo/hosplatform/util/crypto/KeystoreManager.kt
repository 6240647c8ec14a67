/*
 * Supplies one AES key kept in the Android Keystore under a fixed alias. getOrCreateKey returns
 * the stored key if there is one and generates it on first use. deleteKey removes the key, so the
 * next getOrCreateKey call makes a new one. The key is limited to GCM encryption and decryption
 * without padding, and it needs no user authentication.
 */
package com.welnozo.hosplatform.util.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object KeystoreManager {
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "scb_hos_app_master_key"

    fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        // The AndroidKeyStore must be loaded before it can be queried; it takes no stream or
        // password, hence null.
        keyStore.load(null)

        // Check if key exists
        val entry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        if (entry != null) {
            return entry.secretKey
        }

        // Create key if not exists
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )
        val spec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(false)
            .build()

        keyGenerator.init(spec)
        // generateKey also stores the key under KEY_ALIAS, so later calls find it at the lookup
        // above instead of creating another.
        return keyGenerator.generateKey()
    }

    fun deleteKey() {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        // The containsAlias check makes deleting a key that was never created a no-op.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            keyStore.deleteEntry(KEY_ALIAS)
        }
    }
}
