/*
 * Decides whether a payload's pins block connections or are only reported. Enforcement is the
 * default, and report-only holds only while enforce is false and the current time is still before
 * enforceUntilMillis.
 */
package com.welnozo.hosplatform.security

import kotlin.jvm.JvmStatic

enum class PinEnforcement {
    ENFORCE,
    REPORT_ONLY,
    ;

    companion object {

        @JvmStatic
        fun decide(payload: PinPayload?, nowMillis: Long): PinEnforcement = when {
            payload == null -> ENFORCE
            payload.enforce -> ENFORCE
            payload.enforceUntilMillis != null ->
                if (nowMillis < payload.enforceUntilMillis) REPORT_ONLY else ENFORCE
            else -> ENFORCE
        }

        @JvmStatic
        fun isEnforcing(payload: PinPayload?, nowMillis: Long = System.currentTimeMillis()): Boolean =
            decide(payload, nowMillis) == ENFORCE
    }
}
