package com.welnozo.hosplatform.telemed

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.R

/**
 * Paint a media-control button from the [MediaBadge] — `*_on` icon and active background
 * when ACTIVE, `*_off` icon and muted background when MUTED — or hide it entirely when HIDDEN.
 */
fun ImageView.bindMediaBadge(badge: MediaBadge, kind: MediaBadgeKind) {
    // GONE leaves icon, background and label from the last bind in place until the next visible
    // bind.
    if (badge == MediaBadge.HIDDEN) {
        visibility = View.GONE
        return
    }
    val onState = badge == MediaBadge.ACTIVE
    // Set on every visible bind because an earlier HIDDEN bind may have left the view GONE.
    visibility = View.VISIBLE
    setImageResource(if (onState) kind.onIcon else kind.offIcon)
    setBackgroundResource(if (onState) R.drawable.bg_telemed_btn_active else R.drawable.bg_telemed_btn_muted)
    contentDescription = context.getString(if (onState) kind.onLabel else kind.offLabel)
}

/**
 * Paint a media badge chip on a tile row: the status glyph plus a tint and no background —
 * or hide it entirely when HIDDEN.
 */
fun ImageView.bindTileMediaBadge(badge: MediaBadge, kind: MediaBadgeKind) {
    if (badge == MediaBadge.HIDDEN) {
        visibility = View.GONE
        return
    }
    val active = badge == MediaBadge.ACTIVE
    visibility = View.VISIBLE
    setImageResource(if (active) kind.onIcon else kind.offIcon)
    // The background is cleared here, but bindMediaBadge never resets the tint, so a view painted
    // by both binders keeps this tint.
    background = null
    imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, if (active) R.color.telemed_badge_on else R.color.telemed_badge_off),
    )
    contentDescription = context.getString(if (active) kind.onLabel else kind.offLabel)
}
