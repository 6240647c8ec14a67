package com.welnozo.hosplatform.telemed

/**
 * Derives the conference credentials from a session DTO. The backend mints both
 * the URL and the access token.
 *
 * Resolution tolerates two response shapes (`conference.*`, and the legacy
 * top-level `conference_url` / `conference_token`).
 * The provider is normalised to lowercase and defaults to LiveKit when empty.
 */
object ConferenceCredentialsResolver {
    /**
     * Resolves credentials from a backend session payload.
     *
     * @param conferenceUrl Nested `conference.url` (primary shape).
     * @param conferenceToken Nested `conference.token` (primary shape).
     * @param provider Nested `conference.provider`; trimmed and lowercased, default
     *   `livekit` when empty or null.
     * @param legacyUrl Top-level `conference_url`, used when [conferenceUrl] is blank.
     * @param legacyToken Top-level `conference_token`, used when [conferenceToken] is blank.
     * @return [ConferenceCredentials] with whichever fields are present; check
     *   [ConferenceCredentials.isComplete] before connecting.
     */
    fun resolve(
        conferenceUrl: String?,
        conferenceToken: String?,
        provider: String?,
        legacyUrl: String?,
        legacyToken: String?,
    ): ConferenceCredentials {
        // Each field falls back independently, so a nested URL can pair with a legacy token.
        val url = conferenceUrl.orIfBlank(legacyUrl)
        val token = conferenceToken.orIfBlank(legacyToken)
        // For example, " LiveKit " becomes "livekit" and a blank value becomes "livekit". Any
        // other name is kept, so isProviderSupported is false.
        val normalizedProvider = provider
            ?.trim()
            ?.lowercase()
            ?.ifEmpty { null }
            ?: "livekit"
        // No completeness check happens here; callers must test isComplete.
        return ConferenceCredentials(url = url, token = token, provider = normalizedProvider)
    }

    /** Returns this string, or [fallback] if this string is null or blank. */
    private fun String?.orIfBlank(fallback: String?): String? =
        if (this.isNullOrBlank()) fallback else this
}
