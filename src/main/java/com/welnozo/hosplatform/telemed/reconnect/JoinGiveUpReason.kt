package com.welnozo.hosplatform.telemed.reconnect

/** Why the policy gave up ([NONE] when it did not). */
enum class JoinGiveUpReason { NONE, FATAL, EXHAUSTED, BUDGET, USER_LEFT }
