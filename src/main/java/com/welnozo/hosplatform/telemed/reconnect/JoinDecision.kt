/*
 * Outcome of a join retry plan; CallSessionPolicy schedules another join only on RETRY.
 */
package com.welnozo.hosplatform.telemed.reconnect

enum class JoinDecision {
  RETRY,
  GIVE_UP,
}
