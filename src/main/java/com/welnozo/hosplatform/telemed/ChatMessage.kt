/*
 * One chat entry: sender, text, local-or-remote flag and timestamp.
 */
package com.welnozo.hosplatform.telemed

data class ChatMessage(
    val senderName: String,
    val text: String,
    val isLocal: Boolean,
    val timestampMillis: Long,
)
