/*
 * Binds a list of participant snapshots to grid tiles, each showing a video renderer or an initial
 * placeholder, media badges, a pin marker and a selected-frame foreground. The caller hands over
 * the list and an optional cell size through submit, which replaces the whole list and rebinds
 * every tile. Video goes through the injected lambdas: a tile attaches on bind and again when it
 * returns to the window, and detaches when it leaves the window or is recycled. The boolean that
 * attach returns decides whether the renderer or the placeholder is visible.
 */
package com.welnozo.hosplatform.telemed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.R

import io.livekit.android.renderer.TextureViewRenderer

/**
 * RecyclerView adapter for the grid participant tiles.
 *
 * Each tile shows a [TextureViewRenderer], status badges and an initial
 * placeholder. Renderer attach/detach and tap handling are injected as
 * lambdas, so the caller keeps ownership of the renderer lifecycle.
 */
class ParticipantTileAdapter(
    private val attach: (sid: String, renderer: TextureViewRenderer) -> Boolean,
    private val detach: (renderer: TextureViewRenderer) -> Unit,
    private val onTap: (ParticipantSnapshot) -> Unit,
) : RecyclerView.Adapter<ParticipantTileAdapter.TileViewHolder>() {

    /**
     * Replaced as a whole by submit; adapter positions index straight into it.
     */
    private val participants = mutableListOf<ParticipantSnapshot>()
    /**
     * Null means the tile keeps its design size; the cell size is only used when both width and
     * height are non-null.
     */
    private var cellWidthPx: Int? = null
    private var cellHeightPx: Int? = null
    private var tileMarginPx: Int = 0

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list appear
     * only after the next submit; notifyDataSetChanged rebinds every tile, which also reapplies
     * the cell size and margin.
     */
    fun submit(
        items: List<ParticipantSnapshot>,
        cellPx: Pair<Int, Int>? = null,
        tileMarginPx: Int = 0,
    ) {
        participants.clear()
        participants.addAll(items)
        cellWidthPx = cellPx?.first
        cellHeightPx = cellPx?.second
        this.tileMarginPx = tileMarginPx
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = participants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_telemed_participant_tile, parent, false)
        return TileViewHolder(view, attach, onTap)
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        holder.bind(
            participants[position],
            cellWidthPx = cellWidthPx,
            cellHeightPx = cellHeightPx,
            tileMarginPx = tileMarginPx,
        )
    }

    /**
     * Detaches the renderer before the holder can be bound to a different participant.
     */
    override fun onViewRecycled(holder: TileViewHolder) {
        detach(holder.video)
        super.onViewRecycled(holder)
    }

    /**
     * Runs after super so a tile that scrolls back into view without a rebind attaches its video
     * again through the id it last bound.
     */
    override fun onViewAttachedToWindow(holder: TileViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.reattach()
    }

    /**
     * Pairs with onViewAttachedToWindow: a tile off screen holds no renderer attachment until
     * reattach runs.
     */
    override fun onViewDetachedFromWindow(holder: TileViewHolder) {
        detach(holder.video)
        super.onViewDetachedFromWindow(holder)
    }

    class TileViewHolder(
        itemView: View,
        private val attach: (sid: String, renderer: TextureViewRenderer) -> Boolean,
        private val onTap: (ParticipantSnapshot) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        val video: TextureViewRenderer = itemView.findViewById(R.id.tile_video)
        private val placeholder: TextView = itemView.findViewById(R.id.tile_placeholder)
        private val name: TextView = itemView.findViewById(R.id.tile_name)
        private val mic: ImageView = itemView.findViewById(R.id.tile_mic)
        private val camera: ImageView = itemView.findViewById(R.id.tile_camera)
        private val speaker: ImageView = itemView.findViewById(R.id.tile_speaker)
        private val pinned: ImageView = itemView.findViewById(R.id.tile_pinned)
        /**
         * Set by bind and read by reattach; stays null until the first bind, so reattach does
         * nothing before then.
         */
        private var boundId: String? = null
        /**
         * Captured once from the inflated layout params, before applyCellSize overwrites them, so
         * the design size and margins can be restored when submit later passes no cell size;
         * missing params fall back to WRAP_CONTENT and a margin of 0.
         */
        private val designWidthPx: Int =
            itemView.layoutParams?.width ?: RecyclerView.LayoutParams.WRAP_CONTENT
        private val designHeightPx: Int =
            itemView.layoutParams?.height ?: RecyclerView.LayoutParams.WRAP_CONTENT
        private val designSideMarginPx: Int =
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        private val designTopMarginPx: Int =
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        fun bind(
            item: ParticipantSnapshot,
            cellWidthPx: Int?,
            cellHeightPx: Int?,
            tileMarginPx: Int,
        ) {
            applyCellSize(
                cellWidthPx = cellWidthPx,
                cellHeightPx = cellHeightPx,
                tileMarginPx = tileMarginPx,
            )
            name.text = item.name
            placeholder.text = item.initial

            mic.bindTileMediaBadge(item.micBadge, MediaBadgeKind.MIC)
            camera.bindTileMediaBadge(item.cameraBadge, MediaBadgeKind.CAMERA)
            speaker.bindTileMediaBadge(item.speakerBadge, MediaBadgeKind.SPEAKER)
            pinned.visibility = if (item.isPinned) View.VISIBLE else View.GONE
            itemView.foreground = if (item.isMainView) {
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_telemed_tile_selected)
            } else {
                null
            }

            boundId = item.id
            // The attach result toggles renderer and placeholder so that exactly one of them is
            // visible.
            val hasVideo = attach(item.id, video)
            video.visibility = if (hasVideo) View.VISIBLE else View.GONE
            placeholder.visibility = if (hasVideo) View.GONE else View.VISIBLE

            // Only participants that can be pinned react to a tap.
            val actionable = ParticipantRoster.canPin(item)
            itemView.isClickable = actionable
            // Passing null for a participant that cannot be pinned clears any listener left by an
            // earlier binding of this reused holder.
            itemView.setOnClickListener(
                if (actionable) View.OnClickListener { onTap(item) } else null,
            )
        }

        /** Attaches the renderer again when the view returns to the window without a rebind. */
        fun reattach() {
            val id = boundId ?: return
            val hasVideo = attach(id, video)
            video.visibility = if (hasVideo) View.VISIBLE else View.GONE
            placeholder.visibility = if (hasVideo) View.GONE else View.VISIBLE
        }

        /**
         * With cellPx (300, 200) and margin 8, the tile becomes 300 by 200 with every margin 8; if
         * either dimension is null, the design size returns, the design start margin is used on
         * all horizontal sides and the design top margin on top and bottom.
         */
        private fun applyCellSize(
            cellWidthPx: Int?,
            cellHeightPx: Int?,
            tileMarginPx: Int,
        ) {
            val layoutParams = itemView.layoutParams ?: return
            val targetWidth = if (cellWidthPx != null && cellHeightPx != null) {
                cellWidthPx
            } else {
                designWidthPx
            }
            val targetHeight = if (cellWidthPx != null && cellHeightPx != null) {
                cellHeightPx
            } else {
                designHeightPx
            }
            val targetSideMargin = if (cellWidthPx != null && cellHeightPx != null) {
                tileMarginPx
            } else {
                designSideMarginPx
            }
            val targetTopMargin = if (cellWidthPx != null && cellHeightPx != null) {
                tileMarginPx
            } else {
                designTopMarginPx
            }
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams

            // Returns early when size and margins already match, so reassigning the params does
            // not request a layout on every bind.
            val sizeUnchanged = layoutParams.width == targetWidth &&
                layoutParams.height == targetHeight
            val marginUnchanged = marginParams == null || (
                marginParams.marginStart == targetSideMargin &&
                    marginParams.marginEnd == targetSideMargin &&
                    marginParams.leftMargin == targetSideMargin &&
                    marginParams.rightMargin == targetSideMargin &&
                    marginParams.topMargin == targetTopMargin &&
                    marginParams.bottomMargin == targetTopMargin
                )
            if (sizeUnchanged && marginUnchanged) return

            layoutParams.width = targetWidth
            layoutParams.height = targetHeight
            // Relative and absolute horizontal margins are both set, so whichever pair the layout
            // resolves holds the same value.
            marginParams?.apply {
                marginStart = targetSideMargin
                marginEnd = targetSideMargin
                leftMargin = targetSideMargin
                rightMargin = targetSideMargin
                topMargin = targetTopMargin
                bottomMargin = targetTopMargin
            }
            // Assigning the params back makes the view lay itself out again with the new size and
            // margins.
            itemView.layoutParams = layoutParams
        }
    }
}
