/*
 * Shows chat messages in a RecyclerView as bubbles, aligned to the end for local messages and to
 * the start with a sender name for remote ones. Messages are only ever appended: add stores the
 * message and notifies the one inserted position, and bind restyles each recycled row from its
 * message. Long-pressing a bubble copies its text to the clipboard.
 */
package com.welnozo.hosplatform.telemed

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.R

internal class ChatAdapter : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    private val messages = mutableListOf<ChatMessage>()

    fun add(message: ChatMessage) {
        messages += message
        // Notifying only the new last position avoids rebinding existing rows, and it must come
        // after the append so that lastIndex points at the new item.
        notifyItemInserted(messages.lastIndex)
    }

    /**
     * This is -1 while the list is empty.
     */
    val lastIndex: Int get() = messages.lastIndex

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_telemed_chat_message, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val row: LinearLayout = itemView.findViewById(R.id.chat_row)
        private val sender: TextView = itemView.findViewById(R.id.tv_sender)
        private val message: TextView = itemView.findViewById(R.id.tv_message)

        fun bind(item: ChatMessage) {
            message.text = item.text
            row.gravity = if (item.isLocal) Gravity.END else Gravity.START
            message.setBackgroundResource(
                if (item.isLocal) R.drawable.bg_telemed_chat_bubble_local
                else R.drawable.bg_telemed_chat_bubble_remote
            )
            // Each styled field is set on both branches or hidden, so a recycled holder keeps no
            // visible state from its previous message.
            sender.isVisible = !item.isLocal
            if (!item.isLocal) sender.text = item.senderName
            // Long-press copies the message text to the clipboard.
            message.setOnLongClickListener {
                copy(item.text)
                true
            }
        }

        private fun copy(text: String) {
            val context = itemView.context
            val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE)
                // Returns without copying if the clipboard service is unavailable.
                as? ClipboardManager ?: return
            // The clip label is null, so only the plain text is stored.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            // Android 13 and later confirm clipboard copies themselves.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(context, R.string.telemed_chat_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
