/*
 * Builds a short failure code by mapping the control, reject kind and failure kind to fixed
 * letters, and adds a filtered error type name only when the failure is UNKNOWN.
 */
package com.welnozo.hosplatform.telemed

/**
 * Compact code for a media-control failure. Beyond the fixed parts it carries at most a
 * sanitized error type name, never raw error detail.
 */
object MediaControlCodes {
    private const val MAX_TYPE_LENGTH = 24

    fun code(
        control: MediaControl,
        reject: MediaControlReject,
        failure: MediaControlFailure,
        errorTypeName: String? = null,
    ): String {
        val targetCode = when (control) {
            MediaControl.CAMERA -> "CAM"
            MediaControl.MICROPHONE -> "MIC"
        }
        val rejectCode = when (reject) {
            MediaControlReject.EXCEPTION -> "X"
            MediaControlReject.SDK_SILENT -> "R"
        }
        val failureCode = when (failure) {
            MediaControlFailure.PERMISSION_DENIED -> "P"
            MediaControlFailure.DEVICE_NOT_FOUND -> "D"
            MediaControlFailure.DEVICE_BUSY -> "B"
            MediaControlFailure.UNKNOWN -> "U"
        }
        // For example, CAMERA, SDK_SILENT and DEVICE_BUSY give "CAM-RB".
        val base = "$targetCode-$rejectCode$failureCode"
        // A known failure never carries a suffix, even when errorTypeName is given.
        if (failure != MediaControlFailure.UNKNOWN) return base
        val suffix = sanitizeTypeName(errorTypeName)
        if (suffix.isEmpty()) return base
        return "$base-$suffix"
    }

    private fun sanitizeTypeName(raw: String?): String {
        // Drops every non-letter-or-digit character and then keeps at most 24, so
        // "java.io.IOException" becomes "javaioIOException". A null name becomes empty, which
        // leaves the base code.
        val filtered = raw?.filter { it.isLetterOrDigit() }?.take(MAX_TYPE_LENGTH).orEmpty()
        return filtered
    }
}
