package com.welnozo.hosplatform.util.crypto

/**
 * "Provider" for the `x-api-key` cipher. Exposes the currently-active implementation behind
 * the [ApiKeyCipher] abstraction so callers never reference a concrete cipher directly.
 *
 * [isGcm] is the fixed AES/GCM-vs-AES/ECB switch. `true` uses [GcmApiKeyCipher];
 * `false` falls back to [EcbApiKeyCipher]. Read only by the [current] selector below.
 */
object ApiKeyCryptoProvider {
    /** Fixed AES/GCM-vs-AES/ECB switch — see class KDoc. */
    val isGcm = true

    /** The currently-active [ApiKeyCipher] evaluated per [isGcm]. */
    val current: ApiKeyCipher
        get() = if (isGcm) GcmApiKeyCipher else EcbApiKeyCipher
}
