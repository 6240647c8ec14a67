package com.welnozo.hosplatform.telemed

/**
 * Decides whether an enable/disable toggle took effect. A rejection is the SDK refusing an enable,
 * or the track contradicting the requested state afterwards.
 */
object MediaControlVerdicts {

    /**
     * The verdict for requesting [target] when the SDK reported [accepted], then reading the track's
     * post-toggle [after] state. Enabling demands acceptance and, when known, a live track; disabling
     * demands that the track, when known, is not live.
     */
    fun of(
        target: Boolean,
        accepted: Boolean,
        after: LocalTrackState? = null,
    ): MediaControlVerdict =
        when {
            // An enable the SDK refused is rejected even if the track reads live.
            target && !accepted -> MediaControlVerdict.REJECTED
            // A null after state skips this check, so an accepted enable with an unknown track
            // state is APPLIED.
            target && after?.isLive == false -> MediaControlVerdict.REJECTED
            // A disable never looks at accepted; only a still-live track rejects it. For example,
            // of(false, false) gives APPLIED.
            !target && after?.isLive == true -> MediaControlVerdict.REJECTED
            else -> MediaControlVerdict.APPLIED
        }

    /** The failure a silent rejection falls back to when no human-readable cause exists. */
    val silentRejectFailure: MediaControlFailure = MediaControlFailure.UNKNOWN

    /**
     * Whether a REJECTED verdict must unwind an SDK-accepted enable: the SDK reported [accepted] for
     * an enable, yet the verdict is a rejection.
     */
    fun needsSdkRollback(
        target: Boolean,
        accepted: Boolean,
        verdict: MediaControlVerdict,
    ): Boolean =
        verdict == MediaControlVerdict.REJECTED && accepted && target
}
