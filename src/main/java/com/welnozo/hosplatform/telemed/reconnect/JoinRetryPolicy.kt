package com.welnozo.hosplatform.telemed.reconnect

/**
 * Conference (re)connect retry policy. Reuses the reconnect backoff ([delayMillis]; [ReconnectPolicy.backoffMillis])
 * within a 30-second total budget ([TOTAL_BUDGET_MILLIS]).
 *
 * Within the retryable set **[MAX_ATTEMPTS] is a finite cap** on the total number of connect attempts; when it is
 * reached the decision is [JoinDecision.GIVE_UP]. The elapsed time passed to [plan] is injected by the caller, not
 * measured here.
 */
object JoinRetryPolicy {

    /** Maximum total number of connect attempts within the retryable set. */
    const val MAX_ATTEMPTS = 4

    /** Total retry budget from the first failure. */
    const val TOTAL_BUDGET_MILLIS = 30_000L

    /** Backoff delay (ms) before the connect attempt following the `attempts`-th: 1s→2s→5s→10s→10s…. */
    fun delayMillis(attempts: Int): Long = ReconnectPolicy.backoffMillis(attempts)

    /**
     * Is [failure] transient and thus worth retrying?
     *
     *   - [JoinFailure.permissionDenied] → not retryable.
     *   - [JoinFailure.tokenUnusable] → not retryable.
     *   - TOKEN layer: retryable when [JoinFailure.httpStatus] is null or a transient status
     *     (408/429/5xx, see [isRetryableHttpStatus]); other statuses, including 401/403, are not.
     *   - MEDIA layer: retryable unless the status is 401/403 (an auth rejection detected by [JoinFailure.ofConnectError]).
     */
    fun isRetryable(failure: JoinFailure): Boolean {
        // Checked before the layer because these failures carry no status: MEDIA would retry a
        // denial, and TOKEN would retry a null status.
        if (failure.permissionDenied) return false
        if (failure.tokenUnusable) return false
        val status = failure.httpStatus
        return when (failure.layer) {
            // A missing status (a connection fault) or a transient status is retryable
            JoinLayer.TOKEN -> status == null || isRetryableHttpStatus(status)
            // An auth rejection is fatal; any other status is retryable
            JoinLayer.MEDIA -> status != 401 && status != 403
        }
    }

    /**
     * The decision for one step. [attempts] = the number of connect attempts completed (the first is 1),
     * [elapsedMillis] = the time elapsed since the first failure, [userLeft] = the user left the call.
     *
     *   - [userLeft] → GIVE_UP/USER_LEFT
     *   - not retryable ([isRetryable] false) → GIVE_UP/FATAL
     *   - [attempts] ≥ [MAX_ATTEMPTS] → GIVE_UP/EXHAUSTED
     *   - `elapsedMillis + delay >= TOTAL_BUDGET_MILLIS` → GIVE_UP/BUDGET
     *   - otherwise → RETRY (connect attempt number [attempts]+1 after the [delayMillis] backoff)
     */
    fun plan(
        failure: JoinFailure,
        attempts: Int,
        elapsedMillis: Long,
        userLeft: Boolean = false,
    ): JoinRetryPlan {
        // A give-up reports the attempts made so far, not a next attempt number, and waits 0 ms.
        fun giveUp(attempt: Int, reason: JoinGiveUpReason) = JoinRetryPlan(
            decision = JoinDecision.GIVE_UP,
            delayMillis = 0L,
            attempt = attempt,
            total = MAX_ATTEMPTS,
            reason = reason,
        )

        // Zero or negative counts are treated as the first attempt, so the 1 s delay applies and
        // the reported count is at least 1.
        val a = attempts.coerceAtLeast(1)
        // A negative elapsed time counts as zero and never extends the budget.
        val elapsed = elapsedMillis.coerceAtLeast(0L)
        return when {
            // The order sets precedence: leaving beats FATAL, FATAL beats EXHAUSTED, and BUDGET is
            // checked last.
            userLeft -> giveUp(a, JoinGiveUpReason.USER_LEFT)
            !isRetryable(failure) -> giveUp(a, JoinGiveUpReason.FATAL)
            // With a cap of 4, only attempts 1–3 can retry, after 1 s, 2 s and 5 s of backoff (8 s
            // in total).
            a >= MAX_ATTEMPTS -> giveUp(a, JoinGiveUpReason.EXHAUSTED)
            else -> {
                val delay = delayMillis(a)
                // The limit is inclusive. For example, attempts=3 and elapsed=25_000 give 25_000 +
                // 5_000 = 30_000, which is BUDGET, not RETRY.
                if (elapsed + delay >= TOTAL_BUDGET_MILLIS) {
                    giveUp(a, JoinGiveUpReason.BUDGET)
                } else {
                    JoinRetryPlan(
                        decision = JoinDecision.RETRY,
                        delayMillis = delay,
                        attempt = a + 1,
                        total = MAX_ATTEMPTS,
                        reason = JoinGiveUpReason.NONE,
                    )
                }
            }
        }
    }

    /** Whether a token-issuance HTTP status is transient: 408/429/5xx → retryable; other statuses are not. */
    private fun isRetryableHttpStatus(status: Int): Boolean =
        status == 408 || status == 429 || status in 500..599
}
