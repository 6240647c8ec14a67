package com.welnozo.hosplatform.telemed.push

import java.util.Locale

/**
 * Pure (JVM-testable) core for deciding how to handle an incoming **telemed** data push. Every known
 * telemed action — including `leavecall` and `misscall` — counts as telemed, whether or not it
 * carries a `verify_code`. Unknown actions stay non-telemed.
 */
object PushActionRouter {

    /**
     * Raw actions are trimmed and lowercased before comparison, so these must stay lowercase. "
     * ConferenceCall " classifies as START_CALL.
     */
    private const val START_CALL = "conferencecall"
    private const val LEAVE_CALL = "leavecall"
    private const val MISS_CALL = "misscall"

    /** Classify a raw `noti_action` after trimming + lowercasing it. Unknown/blank => [TelemedPushAction.NONE]. */
    @JvmStatic
    fun classify(action: String?): TelemedPushAction =
        when (action?.trim()?.lowercase(Locale.ROOT)) {
            START_CALL -> TelemedPushAction.START_CALL
            LEAVE_CALL -> TelemedPushAction.LEAVE_CALL
            MISS_CALL -> TelemedPushAction.MISS_CALL
            else -> TelemedPushAction.NONE
        }

    /** `true` for any known telemed action (code optional). */
    @JvmStatic
    fun isTelemedAction(action: String?): Boolean =
        classify(action) != TelemedPushAction.NONE

    /** `true` only for the start push, whose handler posts its own incoming-call notification. */
    @JvmStatic
    fun postsOwnNotification(action: String?): Boolean =
        when (classify(action)) {
            // This when has no else, so a new TelemedPushAction value fails to compile until it is
            // classified here.
            TelemedPushAction.START_CALL -> true
            TelemedPushAction.LEAVE_CALL,
            TelemedPushAction.MISS_CALL,
            TelemedPushAction.NONE -> false
        }
}
