package com.welnozo.hosplatform.telemed

import com.welnozo.hosplatform.R

/**
 * Classifies provider/track failures raised by media toggles into a localized, staff-safe message
 * so a denied permission or missing device never silently fails.
 *
 * Classification order is stable (first match wins): permission → device busy → device not found →
 * unknown. [classify] works on a raw type-name/message pair or a [Throwable]; [messageRes] maps the
 * result to the per-control string resource for the platform surface to display.
 */
object MediaControlErrors {

    /** Classifies a [Throwable] thrown by a track toggle. */
    fun classify(error: Throwable?): MediaControlFailure =
        classify(error?.javaClass?.simpleName ?: "", error?.message ?: "")

    /**
     * Classifies a failure by its class [typeName] and [message] text. Matching is ordered and
     * case-insensitive so provider-specific wording maps to the most specific bucket.
     */
    fun classify(typeName: String, message: String): MediaControlFailure {
        // Joining type name and message lets a class name such as SecurityException match even
        // with an empty message. Lowercasing means every needle must be written in lowercase. A
        // null error becomes " " and falls through to UNKNOWN.
        val haystack = "$typeName $message".lowercase()
        return when {
            // Permission is checked first, so "permission denied, camera in use" classifies as
            // PERMISSION_DENIED, not DEVICE_BUSY.
            haystack.containsAny(
                "permission", "not authorized", "unauthorized", "denied",
                "securityexception",
            ) -> MediaControlFailure.PERMISSION_DENIED

            // A CameraAccessException type name lands here whatever its message says, unless the
            // text also matches a permission phrase.
            haystack.containsAny(
                "in use", "in_use", "busy", "already open", "cameraaccessexception",
            ) -> MediaControlFailure.DEVICE_BUSY

            // Checked after busy, so text that contains both "busy" and "unavailable" counts as
            // DEVICE_BUSY.
            haystack.containsAny(
                "not found", "no camera", "no capture device", "no microphone",
                "unavailable", "no such device",
            ) -> MediaControlFailure.DEVICE_NOT_FOUND

            else -> MediaControlFailure.UNKNOWN
        }
    }

    /** Maps a classified failure on [control] to the localized user-facing message resource. */
    fun messageRes(control: MediaControl, failure: MediaControlFailure): Int =
        when (control) {
            // These nested whens have no else branch, so adding a control or failure value fails
            // to compile until every message resource is mapped.
            MediaControl.CAMERA -> when (failure) {
                MediaControlFailure.PERMISSION_DENIED -> R.string.telemed_camera_error_permission
                MediaControlFailure.DEVICE_NOT_FOUND -> R.string.telemed_camera_error_not_found
                MediaControlFailure.DEVICE_BUSY -> R.string.telemed_camera_error_busy
                MediaControlFailure.UNKNOWN -> R.string.telemed_camera_error_unknown
            }
            MediaControl.MICROPHONE -> when (failure) {
                MediaControlFailure.PERMISSION_DENIED -> R.string.telemed_mic_error_permission
                MediaControlFailure.DEVICE_NOT_FOUND -> R.string.telemed_mic_error_not_found
                MediaControlFailure.DEVICE_BUSY -> R.string.telemed_mic_error_busy
                MediaControlFailure.UNKNOWN -> R.string.telemed_mic_error_unknown
            }
        }

    /** One-step: classify [error] and return the user-facing message resource for [control]. */
    fun messageRes(control: MediaControl, error: Throwable?): Int =
        messageRes(control, classify(error))

    /**
     * This is plain substring matching, so a needle also matches inside longer words. An empty
     * needle would match everything.
     */
    private fun String.containsAny(vararg needles: String): Boolean =
        needles.any { this.contains(it) }
}
