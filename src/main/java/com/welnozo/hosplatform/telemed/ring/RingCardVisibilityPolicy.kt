package com.welnozo.hosplatform.telemed.ring

/**
 * Decide whether the global incoming-call card should be shown.
 *
 * The global card is a fallback for states where the foreground activity cannot render the ring
 * itself. Any state where [isRingScreenVisible] is true means the accept/reject controls are
 * already on screen, so only a silent row is shown.
 *
 * A configuration change briefly makes the ring screen invisible, so the card is left alone while
 * [isChangingConfigurations] is true.
 */
object RingCardVisibilityPolicy {

  @JvmStatic
  fun decide(
    isRinging: Boolean,
    isRingScreenVisible: Boolean,
    isAnswered: Boolean,
    isChangingConfigurations: Boolean = false,
  ): CardVisibility = when {
    // Order matters: not ringing, answered and a configuration change all win over visibility, so
    // a screen briefly hidden by rotation never brings up the full card.
    !isRinging -> CardVisibility.LEAVE_ALONE
    isAnswered -> CardVisibility.LEAVE_ALONE
    isChangingConfigurations -> CardVisibility.LEAVE_ALONE
    // Reached only while ringing, unanswered and outside a configuration change.
    isRingScreenVisible -> CardVisibility.SILENT_ROW
    else -> CardVisibility.FULL_CARD
  }

  /** Overload for callers outside a configuration change. */
  @JvmStatic
  fun decide(
    isRinging: Boolean,
    isRingScreenVisible: Boolean,
    isAnswered: Boolean,
  ): CardVisibility = decide(
    isRinging = isRinging,
    isRingScreenVisible = isRingScreenVisible,
    isAnswered = isAnswered,
    isChangingConfigurations = false,
  )
}
