package com.welnozo.hosplatform.telemed.push

/** The three telemed actions the push router understands, plus [NONE]. */
enum class TelemedPushAction {
    /** `conferencecall` — an incoming call. */
    START_CALL,
    /** `leavecall` — the call was left. */
    LEAVE_CALL,
    /** `misscall` — a missed call. */
    MISS_CALL,
    /** Not a telemed action (unknown / blank). */
    NONE
}
