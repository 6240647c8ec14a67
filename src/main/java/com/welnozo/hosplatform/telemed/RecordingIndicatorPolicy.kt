package com.welnozo.hosplatform.telemed

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * Presentation policy for the stage's recording indicator, free of Android
 * framework types.
 *
 * The room's JSON metadata may carry `{"recording": true}` or
 * `{"recording": false}`; a room whose metadata has no boolean `recording`
 * value keeps the session-config fallback.
 */
object RecordingIndicatorPolicy {
    /** Room-metadata key announcing the recording state. */
    const val METADATA_KEY = "recording"

    /** The dot's blink period in milliseconds. */
    const val BLINK_PERIOD_MS = 1400L

    /** The dot's alpha range for the blink animation. */
    const val DOT_MIN_ALPHA = 0.2f
    /**
     * The blink moves alpha between 0.2 and 1 over a 1400 ms period.
     */
    const val DOT_MAX_ALPHA = 1f

    /**
     * What the room metadata announces about the recording, or null when it
     * says nothing the indicator acts on (no/empty metadata, a non-object
     * document, a missing or non-boolean `recording` value, malformed JSON).
     */
    fun announcedRecording(roomMetadata: String?): Boolean? {
        if (roomMetadata.isNullOrEmpty()) return null
        return try {
            val root = JsonParser.parseString(roomMetadata)
            // This return exits the function; the try only catches parse errors.
            if (!root.isJsonObject) return null
            val value = root.asJsonObject[METADATA_KEY] ?: return null
            // Only a real JSON boolean counts. A string "true" or the number 1 yields null, so the
            // config fallback applies.
            if (value.isJsonPrimitive && value.asJsonPrimitive.isBoolean) value.asBoolean else null
        } catch (_: JsonParseException) {
            // Malformed metadata announces nothing.
            null
        }
    }

    /**
     * Visibility of the recording indicator.
     *
     * An [announcedRecording] value decides when present; otherwise
     * [isRecording], the session-config flag, is used. Never shown before
     * the room has been joined.
     */
    fun isVisible(
        isRecording: Boolean,
        announcedRecording: Boolean?,
        isInRoom: Boolean,
    ): Boolean {
        if (!isInRoom) return false
        // An announced false hides the indicator even when the config says true. A null
        // announcement falls back to the config flag.
        return announcedRecording ?: isRecording
    }

    /** Whether the dot should animate; reduced motion keeps it static. */
    fun blinks(reduceMotion: Boolean): Boolean = !reduceMotion
}
