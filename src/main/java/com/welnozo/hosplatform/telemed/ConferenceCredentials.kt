package com.welnozo.hosplatform.telemed

/** The resolved connection details for a conference provider. */
data class ConferenceCredentials(
    val url: String?,
    val token: String?,
    val provider: String,
) {
    /** True when both the URL and token are present. */
    val isComplete: Boolean get() = !url.isNullOrEmpty() && !token.isNullOrEmpty()

    /** Whether the existing LiveKit path can be used for this call. */
    val isProviderSupported: Boolean get() = provider == "livekit"
}
