/*
 * Reads the app's PEM public key from a raw resource and converts it with PinSignatureVerifier,
 * returning null if reading or parsing fails.
 */
package com.welnozo.hosplatform.security

import android.content.Context
import com.welnozo.hosplatform.R
import java.security.PublicKey

object PinPublicKeyProvider {

    fun load(context: Context): PublicKey? = try {
        val pem = context.resources.openRawResource(R.raw.rama_app_pubkey_prod)
            .bufferedReader().use { it.readText() }
        PinSignatureVerifier.ecPublicKeyFromPem(pem)
    } catch (_: Exception) {
        null
    }
}
