package com.welnozo.hosplatform.telemed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.R

/**
 * Renders the participant roster as a row-per-participant list: initials avatar, name, pinned flag,
 * and mic / camera / speaker badges.
 *
 * Tapping a row reports the participant through [onTap].
 */
class ParticipantListAdapter(
    private val onTap: (ParticipantSnapshot) -> Unit,
) : RecyclerView.Adapter<ParticipantListAdapter.RowViewHolder>() {

    /**
     * Adapter-owned copy: later changes to the list passed to submit do not reach the rows until
     * the next submit.
     */
    private val participants = mutableListOf<ParticipantSnapshot>()

    /** Replaces the displayed roster snapshot. */
    fun submit(items: List<ParticipantSnapshot>) {
        participants.clear()
        participants += items
        // Whole-list refresh with no diffing, so every visible row rebinds and no item animations
        // run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = participants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_telemed_participant, parent, false)
        return RowViewHolder(view, onTap)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(participants[position])
    }

    /** A single roster row. */
    class RowViewHolder(
        itemView: View,
        private val onTap: (ParticipantSnapshot) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        private val initial: TextView = itemView.findViewById(R.id.participant_initial)
        private val name: TextView = itemView.findViewById(R.id.participant_name)
        private val pinned: ImageView = itemView.findViewById(R.id.participant_pinned)
        private val mic: ImageView = itemView.findViewById(R.id.participant_mic)
        private val camera: ImageView = itemView.findViewById(R.id.participant_camera)
        private val speaker: ImageView = itemView.findViewById(R.id.participant_speaker)

        /**
         * Binds [item]: text lines, pinned flag, and each media badge from the row's
         * [ParticipantSnapshot.micBadge] / [cameraBadge] / [speakerBadge]. The row is tap-targeted
         * only when [ParticipantRoster.canPin] allows a pin; otherwise it gets no tap handler.
         */
        fun bind(item: ParticipantSnapshot) {
            initial.text = item.initial
            name.text = item.name
            // When not pinned the icon is GONE, so it takes no space in the row.
            pinned.isVisible = item.isPinned

            mic.bindMediaBadge(item.micBadge, MediaBadgeKind.MIC)
            camera.bindMediaBadge(item.cameraBadge, MediaBadgeKind.CAMERA)
            speaker.bindMediaBadge(item.speakerBadge, MediaBadgeKind.SPEAKER)

            // A row is interactive only when pinning it is allowed.
            val canPin = ParticipantRoster.canPin(item)
            // Holders are recycled, so both the clickable flag and the listener are reset on every
            // bind. This keeps a non-pinnable row from inheriting the previous row's tap.
            itemView.isClickable = canPin
            itemView.setOnClickListener(if (canPin) {
                // The listener captures this item and is rebuilt on each bind, so a reused row
                // reports its current participant.
                View.OnClickListener { onTap(item) }
            } else {
                null
            })
        }
    }
}
