package com.welnozo.hosplatform.telemed.ring

import android.media.AudioManager

/**
 * Pure audio-focus rules for the incoming-call ring.
 */
object RingAudioFocusPolicy {
  /** Duration hint of the focus request: transient focus. */
  const val REQUEST_DURATION_HINT: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT

  /** Whether the ring still plays when the focus request is denied. */
  const val RINGS_WHEN_FOCUS_DENIED: Boolean = true

  /** Volume used while ducking. */
  const val DUCK_VOLUME: Float = 0.2f

  /**
   * AUDIOFOCUS_GAIN maps to PLAY for recovery from both PAUSE and DUCK. Any other value, including
   * the transient gain codes, yields IGNORE.
   */
  fun onFocusChange(focusChange: Int): RingAudioAction =
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> RingAudioAction.PLAY
      AudioManager.AUDIOFOCUS_LOSS -> RingAudioAction.STOP
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> RingAudioAction.PAUSE
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> RingAudioAction.DUCK
      else -> RingAudioAction.IGNORE
    }
}
