/*
 * Turns call and track events into one-line, key=value diagnostic strings and writes them under a
 * single Logcat tag. The formatters only build and return text; a caller passes the result to
 * info, debug or warn to emit it. Identifiers go through value, so null or blank ones print as the
 * placeholder, while free-form failure text goes through scrubSecrets first. Both helpers are
 * pure, so formatters can be called from any thread and in any order.
 */
package com.welnozo.hosplatform.telemed

import android.util.Log
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * The channel for telemedicine media diagnostics (Logcat tag
 * `TelemedMedia`). Messages are built via the formatters below, which
 * take state and identifiers; missing or blank values are shown as `?`.
 *
 * Error reasons are scrubbed of JWTs and token parameters before they
 * enter a formatter, and are shortened to a bounded length.
 */
object TelemedMediaLog {
    /**
     * Filter Logcat on this tag to see every line the three log methods write.
     */
    const val TAG = "TelemedMedia"

    /**
     * Limit on a scrubbed reason before the ellipsis is added, so a 250-character reason logs as
     * 200 characters plus one ellipsis.
     */
    private const val MAX_REASON_LENGTH = 200
    private const val UNKNOWN = "?"

    /**
     * Compact-JWS shapes: a header followed by one to three
     * dot-separated segments.
     */
    private val JWT_PATTERN = Regex("eyJ[A-Za-z0-9_-]*(?:\\.[A-Za-z0-9_-]+){1,3}")
    /**
     * Group 1 keeps the parameter name exactly as written, since matching ignores case; only the
     * value up to whitespace, an ampersand or a quote is masked.
     */
    private val TOKEN_PARAM_PATTERN =
        Regex("((?:access_token|token|jwt)=)[^\\s&\"']+", RegexOption.IGNORE_CASE)
    private val WHITESPACE_PATTERN = Regex("\\s+")

    /**
     * Info, debug and warn differ only in Logcat priority; none of them scrubs or shortens the
     * message.
     */
    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun roomConnected(roomName: String?, remoteCount: Int, localPublicationCount: Int): String =
        "room connected room=${value(roomName)} remotes=$remoteCount" +
            " localPublications=$localPublicationCount"

    fun roomConnectedRemote(identity: String?, publicationCount: Int, subscribedCount: Int): String =
        "room connected remote=${value(identity)}" +
            " publications=$publicationCount subscribed=$subscribedCount"

    fun localPublished(source: String, kind: String, sid: String?, muted: Boolean): String =
        "local publish source=$source kind=$kind sid=${value(sid)} muted=$muted"

    fun localUnpublished(source: String, kind: String, sid: String?): String =
        "local unpublish source=$source kind=$kind sid=${value(sid)}"

    fun localMuteChanged(source: String, kind: String, sid: String?, muted: Boolean): String =
        "local mute source=$source kind=$kind sid=${value(sid)} muted=$muted"

    /**
     * Only the reason is scrubbed and shortened; source and kind are appended verbatim, and a null
     * reason prints as the placeholder.
     */
    fun localPublishFailed(source: String, kind: String, reason: String?): String = buildString {
        append("local publish FAILED source=")
        append(source)
        append(" kind=")
        append(kind)
        append(" reason=")
        append(value(reason?.let(::scrubSecrets)))
    }

    fun remoteJoined(identity: String?, publicationCount: Int): String =
        "remote joined identity=${value(identity)} publications=$publicationCount"

    fun remoteLeft(identity: String?): String =
        "remote left identity=${value(identity)}"

    fun remoteSubscribed(identity: String?, source: String, kind: String, sid: String?, muted: Boolean): String =
        "remote subscribed identity=${value(identity)} source=$source kind=$kind" +
            " sid=${value(sid)} muted=$muted"

    fun remoteUnsubscribed(identity: String?, source: String, kind: String, sid: String?): String =
        "remote unsubscribed identity=${value(identity)} source=$source kind=$kind" +
            " sid=${value(sid)}"

    /**
     * Same shape as localPublishFailed, with identity and sid passed through the placeholder rule.
     */
    fun remoteSubscribeFailed(identity: String?, sid: String?, reason: String?): String = buildString {
        append("remote subscribe FAILED identity=")
        append(value(identity))
        append(" sid=")
        append(value(sid))
        append(" reason=")
        append(value(reason?.let(::scrubSecrets)))
    }

    fun remotePublished(identity: String?, source: String, kind: String, sid: String?, muted: Boolean): String =
        "remote publish identity=${value(identity)} source=$source kind=$kind" +
            " sid=${value(sid)} muted=$muted"

    fun remoteUnpublished(identity: String?, source: String, kind: String, sid: String?): String =
        "remote unpublish identity=${value(identity)} source=$source kind=$kind" +
            " sid=${value(sid)}"

    fun remoteMuteChanged(identity: String?, source: String, kind: String, sid: String?, muted: Boolean): String =
        "remote mute identity=${value(identity)} source=$source kind=$kind" +
            " sid=${value(sid)} muted=$muted"

    /**
     * Mic and camera are inverted before printing, so micMuted=true logs mic=off and
     * cameraOff=false logs camera=on.
     */
    fun controlsApplied(micMuted: Boolean, cameraOff: Boolean, speakerOn: Boolean, frontCamera: Boolean, force: Boolean): String {
        val mic = onOff(!micMuted)
        val camera = onOff(!cameraOff)
        val speaker = onOff(speakerOn)
        val facing = if (frontCamera) "front" else "back"
        return "controls apply mic=$mic camera=$camera speaker=$speaker facing=$facing force=$force"
    }

    fun mediaReassert(trigger: String, cycleCamera: Boolean): String =
        "media reassert trigger=$trigger cycleCamera=$cycleCamera"

    fun cameraRetry(attempt: Int, total: Int, waitMs: Long): String =
        "camera retry attempt=$attempt/$total waitMs=$waitMs"

    fun controlRollback(control: MediaControl, code: String): String =
        "control rollback $control code=$code"

    /**
     * A null error logs outcome=ok; otherwise the throwable's toString, which usually carries its
     * message, is scrubbed and shortened like any other reason.
     */
    fun controlOutcome(control: MediaControl, target: Boolean, error: Throwable?): String {
        val outcome = if (error == null) "ok" else "error reason=${scrubSecrets(error.toString())}"
        val desired = onOff(target)
        return "control $control target=$desired outcome=$outcome"
    }

    fun sdkControl(control: MediaControl, target: Boolean, accepted: Boolean): String =
        "sdk $control target=${onOff(target)} accepted=$accepted"

    fun localTrackState(source: String, published: Boolean, muted: Boolean): String =
        "local track source=$source published=$published muted=$muted"

    fun sdkRolledBack(control: MediaControl): String =
        "sdk $control rolled back — accepted but track not live"

    fun renderersAttached(remoteVideo: Boolean, localVideo: Boolean): String =
        "renderers attached remoteVideo=$remoteVideo localVideo=$localVideo"

    fun remoteVideoShown(identity: String?, sid: String?, candidates: Int): String =
        "remote video show identity=${value(identity)} sid=${value(sid)} candidates=$candidates"

    fun remoteVideoHidden(candidates: Int): String =
        "remote video hide candidates=$candidates"

    /**
     * Blank counts as missing, so a sid of "  " logs as ? rather than as empty spaces.
     */
    private fun value(raw: String?): String =
        if (raw.isNullOrBlank()) UNKNOWN else raw

    private fun onOff(enabled: Boolean): String =
        if (enabled) "on" else "off"

    /**
     * Public so a caller can clean free text it logs outside these formatters. Steps run in a
     * fixed order: token shapes are masked, then parameter values, then whitespace is collapsed
     * and the length is capped.
     */
    fun scrubSecrets(raw: String): String {
        val jwtMasked = JWT_PATTERN.replace(raw, "***")
        // A lambda is used instead of a replacement string so the kept parameter name is inserted
        // literally, e.g. "Token=abc&x=1" becomes "Token=***&x=1".
        val parameterMasked = TOKEN_PARAM_PATTERN.replace(jwtMasked) { match ->
            "${match.groupValues[1]}***"
        }
        // Collapsing runs of whitespace to one space keeps stack text on one log line, so "a\n   b
        // " becomes "a b".
        val normalized = WHITESPACE_PATTERN.replace(parameterMasked, " ").trim()
        // The length check runs after masking and collapsing, so the cap applies to the text that
        // is actually logged.
        return if (normalized.length <= MAX_REASON_LENGTH) {
            normalized
        } else {
            normalized.take(MAX_REASON_LENGTH) + "…"
        }
    }
}
