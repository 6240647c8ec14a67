package com.welnozo.hosplatform.telemed.ring

import com.welnozo.hosplatform.telemed.push.CancelTargetResolver

/**
 * Pure decisions for moving an incoming ring to the foreground.
 *
 * Kept free of Android classes so it runs on the plain JVM unit-test source set.
 */
object IncomingRingPlan {

  /** API 31 (Android 12): from this level a background app cannot start an activity directly. */
  const val FIRST_SDK_BLOCKING_BACKGROUND_ACTIVITY = 31

  /** API 34 (Android 14): from this level `startForeground` needs the foreground service type passed explicitly. */
  const val FIRST_SDK_REQUIRING_TYPE = 34

  /**
   * Whether a timeout armed for [armedFor] still belongs to the call now ringing. Both keys go
   * through [CancelTargetResolver.normalize]; a missing key on either side never matches.
   */
  @JvmStatic
  fun timeoutStillOwnsCall(ringing: String?, armedFor: String?): Boolean {
    // Both keys must survive normalize; a null on either side returns false, so two missing keys
    // never count as the same call.
    val armed = CancelTargetResolver.normalize(armedFor) ?: return false
    val current = CancelTargetResolver.normalize(ringing) ?: return false
    return armed == current
  }

  /**
   * Whether the call screen may be started **directly**: only below API 31, when no ring screen is
   * up yet, and the device is locked or its screen is off.
   */
  @JvmStatic
  fun shouldLaunchCallScreenDirectly(
    sdkInt: Int,
    keyguardLocked: Boolean,
    screenInteractive: Boolean,
    ringScreenAlreadyUp: Boolean,
  ): Boolean {
    // Checked first: from API 31 the answer is always false, whatever the other flags say.
    if (sdkInt >= FIRST_SDK_BLOCKING_BACKGROUND_ACTIVITY) return false
    // A ring screen that is already up is never launched a second time.
    if (ringScreenAlreadyUp) return false
    // Unlocked with the screen on gives false; locked or screen-off gives true.
    return keyguardLocked || !screenInteractive
  }

  /** Whether `startForeground` has to be given the foreground service type explicitly. */
  @JvmStatic
  fun startForegroundNeedsExplicitType(sdkInt: Int): Boolean =
    sdkInt >= FIRST_SDK_REQUIRING_TYPE
}
