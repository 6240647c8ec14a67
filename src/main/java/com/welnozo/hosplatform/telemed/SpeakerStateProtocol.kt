/*
 * Encodes speaker-state and query packets as UTF-8 JSON objects tagged with version and type keys,
 * and decodes received bytes back into SpeakerStatePacket values. decode returns null instead of
 * throwing for malformed JSON, non-object roots, unknown types or badly typed fields.
 */
package com.welnozo.hosplatform.telemed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * App-layer data packet protocol for shared speaker (loudspeaker) state.
 *
 * JSON payloads carrying a version field.
 */
object SpeakerStateProtocol {
    const val TOPIC = "rama-speaker-state"
    const val VERSION = 1
    const val THROTTLE_MILLIS = 300L
    const val QUERY_REPLY_MAX_DELAY_MILLIS = 250L

    private const val KEY_VERSION = "v"
    private const val KEY_TYPE = "t"
    private const val KEY_SPEAKER_ON = "speakerOn"
    private const val KEY_TIMESTAMP = "ts"
    private const val TYPE_STATE = "state"
    private const val TYPE_QUERY = "query"

    private val json = Json { ignoreUnknownKeys = true }

    fun encodeState(speakerOn: Boolean, timestampMillis: Long): ByteArray =
        buildJsonObject {
            // encodeState(true, 1000) yields {"v":1,"t":"state","speakerOn":true,"ts":1000}.
            put(KEY_VERSION, VERSION)
            put(KEY_TYPE, TYPE_STATE)
            put(KEY_SPEAKER_ON, speakerOn)
            put(KEY_TIMESTAMP, timestampMillis)
        }.toString().toByteArray(Charsets.UTF_8)

    fun encodeQuery(): ByteArray =
        buildJsonObject {
            put(KEY_VERSION, VERSION)
            put(KEY_TYPE, TYPE_QUERY)
        }.toString().toByteArray(Charsets.UTF_8)

    /**
     * The v field is not read here, so packets of any version decode alike.
     */
    fun decode(payload: ByteArray): SpeakerStatePacket? {
        val root = try {
            json.parseToJsonElement(payload.decodeToString()) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        // t must be a JSON string; a missing, numeric or null type gives null.
        val type = (root[KEY_TYPE] as? JsonPrimitive)
            ?.takeIf { it.isString }
            ?.content ?: return null
        return when (type) {
            TYPE_STATE -> decodeState(root)
            TYPE_QUERY -> SpeakerStatePacket.Query
            else -> null
        }
    }

    private fun decodeState(root: JsonObject): SpeakerStatePacket.State? {
        // speakerOn must be an unquoted true or false; the string "true", the number 1, or JSON
        // null all reject the packet.
        val speakerOn = (root[KEY_SPEAKER_ON] as? JsonPrimitive)
            ?.takeIf { !it.isString }
            ?.content?.toBooleanStrictOrNull() ?: return null
        // ts must be an unquoted integer within Long range; "1000" or 1.5 are rejected.
        val timestamp = (root[KEY_TIMESTAMP] as? JsonPrimitive)
            ?.takeIf { !it.isString }
            ?.longOrNull ?: return null
        return SpeakerStatePacket.State(
            speakerOn = speakerOn,
            timestampMillis = timestamp,
        )
    }
}
