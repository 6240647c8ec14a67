package com.welnozo.hosplatform.telemed.reconnect

/** The decision for one step — `delayMillis` = 0 for a give-up. */
data class JoinRetryPlan(
    val decision: JoinDecision,
    val delayMillis: Long,
    /** On RETRY, the number the next connect attempt will carry; on GIVE_UP, the attempts made so far. */
    val attempt: Int,
    val total: Int,
    val reason: JoinGiveUpReason,
)
