package com.welnozo.hosplatform.telemed.ring

import com.welnozo.hosplatform.telemed.push.CancelTargetResolver

/**
 * What to do when a **second** telemed call arrives while one is already ringing.
 *
 * It is decided from nothing but a doctor name and a verify code — deliberately a pure function.
 */
object OverlappingCallPolicy {

  /** The ring screen's current state. */
  data class RingState(
    val lastDoctorName: String?,
    val lastVerifyCode: String?,
    val lastStatus: String?,
    val isInConsultation: Boolean,
    val isRingScreenUp: Boolean,
  )

  /** Just the two values a decision needs — not the whole notification, so it is testable as plain strings. */
  data class IncomingCall(
    val doctorName: String?,
    val verifyCode: String?,
  )

  /**
   * Every decision carries a plain-text reason naming the rule that applied.
   */
  sealed class Decision {
    abstract val reason: String

    /**
     * Ring for the incoming call. [endsPreviousCall] tells whether the call already ringing, named
     * by [previousVerifyCode], has to be released first.
     */
    data class Ring(
      val endsPreviousCall: Boolean,
      val previousVerifyCode: String?,
      override val reason: String,
    ) : Decision()

    /** Drop the incoming call. */
    data class Ignore(override val reason: String) : Decision()
  }

  /** Status value of a call that is trying to reach the doctor. */
  const val STATUS_TRY_TO_CALL = "tryToCall"

  /**
   * 1. **In consultation** — ignore; a second doctor must not take over the screen.
   * 2. **Nothing ringing** — ring.
   * 3. **Same call, again** — a repeated push; ignore it so the ring is not restarted.
   * 4. **A different call while one rings** — end the one behind and ring the new one.
   * 5. **Something is ringing, but we have nothing to name it by** — ring for the new call without
   *    ending a previous one.
   */
  @JvmStatic
  fun decide(state: RingState, incoming: IncomingCall): Decision {
    // Checked before the ring screen, so a call during a consultation is ignored even when no ring
    // screen is up.
    if (state.isInConsultation) {
      return Decision.Ignore(
        reason = "already in a consultation — a second doctor must not take over the screen",
      )
    }
    if (!state.isRingScreenUp) {
      return Decision.Ring(
        endsPreviousCall = false,
        previousVerifyCode = null,
        reason = "no other call is ringing",
      )
    }

    // Codes are compared after normalize, so values that normalize alike count as the same call.
    val ringing = CancelTargetResolver.normalize(state.lastVerifyCode)
    val arriving = CancelTargetResolver.normalize(incoming.verifyCode)

    return when {
      // Needs a non-null ringing code: two missing codes are not a repeat and fall through to the
      // else branch.
      ringing != null && ringing == arriving -> Decision.Ignore(
        reason = "this is the call already ringing — a repeated push must not restart the ring",
      )
      // Passes the raw stored code, not the normalized one. An arriving call without a code also
      // lands here, because null never equals a non-null ringing code.
      ringing != null -> Decision.Ring(
        endsPreviousCall = true,
        previousVerifyCode = state.lastVerifyCode,
        reason = "a different call is arriving while one rings — release the previous call first",
      )
      else -> Decision.Ring(
        endsPreviousCall = false,
        previousVerifyCode = null,
        reason = "a call is ringing but carries no verify code — ring the new one, but there is no" +
          " call to name in anotherCall",
      )
    }
  }
}
