package com.welnozo.hosplatform.telemed.reconnect

/** How we respond to a media drop. */
enum class DropOutcome {
  /** We were dropped but still belong in this conference: the app rebuilds the connection. */
  RECONNECT,

  /** The call is over: leave the conference and tear down; never rebuild. */
  END_CALL,
}
