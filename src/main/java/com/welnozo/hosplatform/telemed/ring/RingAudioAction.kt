package com.welnozo.hosplatform.telemed.ring

/** The audio consequence of one framework focus callback. */
enum class RingAudioAction {
  PLAY,

  /** Lower the volume to [RingAudioFocusPolicy.DUCK_VOLUME]. */
  DUCK,

  /**
   * PAUSE answers a transient loss; STOP answers a permanent one.
   */
  PAUSE,

  STOP,

  /** The focus change does not concern the ring. */
  IGNORE,
}
