package com.welnozo.hosplatform.telemed.work

/**
 * Retry arithmetic for a status [androidx.work.Worker], kept free of Android and WorkManager.
 *
 * Every attempt yields an [Outcome], and the [Verdict] gives up after a bounded number of
 * tries rather than retrying forever.
 */
object TelemedStatusRetryPolicy {

    /** Total attempts before a transient failure is given up on. */
    const val MAX_ATTEMPTS = 5

    /** What an attempt achieved. */
    enum class Outcome { DELIVERED, TRANSIENT, PERMANENT }

    /** What the Worker must report back to WorkManager. */
    enum class Verdict { SUCCESS, RETRY, GIVE_UP }

    /**
     * @param runAttemptCount [androidx.work.Worker.getRunAttemptCount] — `0` on the first
     *   run. Only a [Outcome.TRANSIENT] failure that has not yet spent the final attempt
     *   is retried; transients on the last attempt give up rather than retry once more.
     */
    @JvmStatic
    fun verdict(outcome: Outcome, runAttemptCount: Int): Verdict = when (outcome) {
        Outcome.DELIVERED -> Verdict.SUCCESS
        // A permanent failure gives up on the first attempt, whatever the count.
        Outcome.PERMANENT -> Verdict.GIVE_UP
        // With MAX_ATTEMPTS = 5, counts 0 to 3 retry and count 4 gives up (4 + 1 >= 5), so at most
        // five runs happen.
        Outcome.TRANSIENT ->
            if (runAttemptCount + 1 >= MAX_ATTEMPTS) Verdict.GIVE_UP else Verdict.RETRY
    }
}
