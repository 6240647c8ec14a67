package com.welnozo.hosplatform.telemed.ring

/**
 * Mode rules for incoming calls: how a configured value is read and which
 * surfaces a call then uses.
 */
object IncomingCallPresentationPolicy {

    /** Remote config key holding the presentation mode. */
    const val CONFIG_KEY: String = "telemed_incoming_call_presentation"

    /** Mode used when no value is configured. */
    val SHIPPED_DEFAULT: IncomingCallPresentation = IncomingCallPresentation.FULL_SCREEN_ONLY

    /** Mode used when the configured value is not recognized. */
    val SAFEST: IncomingCallPresentation = IncomingCallPresentation.BOTH

    /**
     * Normalizes a delivered mode value: null or blank gives
     * [SHIPPED_DEFAULT], a mode's decimal [IncomingCallPresentation.configValue]
     * gives that mode, anything else gives [SAFEST].
     */
    @JvmStatic
    fun modeFrom(raw: String?): IncomingCallPresentation {
        val v = raw?.trim().orEmpty()
        // Blank means unconfigured rather than malformed, so it gets the shipped default instead
        // of SAFEST.
        if (v.isEmpty()) return SHIPPED_DEFAULT
        return IncomingCallPresentation.values().firstOrNull {
            // This is a text comparison after trimming: " 3" matches BOTH, but "03" or "3.0" fall
            // through to SAFEST.
            it.configValue.toString() == v
        } ?: SAFEST
    }

    /**
     * Which surfaces a call uses for [mode]. In the background it is always
     * the notification alone.
     */
    @JvmStatic
    fun decide(
        mode: IncomingCallPresentation,
        appInForeground: Boolean,
    ): IncomingCallSurfaces {
        // The background case ignores the mode. Even FULL_SCREEN_ONLY yields the notification
        // alone here.
        if (!appInForeground) return IncomingCallSurfaces(fullScreen = false, notification = true)
        return when (mode) {
            IncomingCallPresentation.FULL_SCREEN_ONLY ->
                IncomingCallSurfaces(fullScreen = true, notification = false)

            IncomingCallPresentation.NOTIFICATION_ONLY ->
                IncomingCallSurfaces(fullScreen = false, notification = true)

            IncomingCallPresentation.BOTH ->
                IncomingCallSurfaces(fullScreen = true, notification = true)
        }
    }
}
