package com.welnozo.hosplatform.telemed

import java.util.UUID
import org.json.JSONObject

/**
 * Pure encode/decode for the LiveKit data-channel chat payload.
 *
 * The sender encodes the JSON text message with its own timestamp; the receiver
 * stamps its own `receivedAtMillis` on arrival and ignores the remote clock, so
 * `timestamp` is not decoded here at all — it is not part of [ChatMessage].
 */
object ChatProtocol {

    /** The LiveKit data-channel topic used for chat messages. */
    const val TOPIC = "lk-chat-topic"

    /** Sender-name fallback for a message whose remote participant has no resolvable identity. */
    val UNKNOWN_SENDER: String get() = "ผู้เข้าร่วม"

    /** Encode [text] to the JSON data-channel payload: `{ id, timestamp, message }`. */
    fun encode(
        text: String,
        id: String = UUID.randomUUID().toString(),
        timestampMillis: Long,
    ): ByteArray =
        JSONObject()
            .put("id", id)
            .put("timestamp", timestampMillis)
            .put("message", text)
            .toString()
            .toByteArray(Charsets.UTF_8)

    /**
     * Turn a received data-channel [payload] into a [ChatMessage], or null when it is not
     * valid chat data (malformed JSON or an empty message). [senderName] is the
     * remote participant identity; a null/blank value falls back to [UNKNOWN_SENDER].
     * The message is always treated as remote (`isLocal = false`).
     */
    fun decode(
        payload: ByteArray,
        senderName: String?,
        receivedAtMillis: Long,
    ): ChatMessage? {
        // Any parse failure, including a payload whose top level is not a JSON object, makes the
        // whole message null rather than throwing to the caller.
        val text = try {
            // optString yields an empty string when "message" is missing, so a missing key and an
            // empty text are treated alike.
            JSONObject(String(payload, Charsets.UTF_8)).optString("message")
        } catch (e: Exception) {
            return null
        }
        // A whitespace-only message still passes and is shown.
        if (text.isNullOrEmpty()) return null
        // The sender's "timestamp" field is never read, so remote clock skew cannot reorder chat.
        return ChatMessage(
            senderName = senderName?.ifBlank { null } ?: UNKNOWN_SENDER,
            text = text,
            isLocal = false,
            timestampMillis = receivedAtMillis,
        )
    }
}
