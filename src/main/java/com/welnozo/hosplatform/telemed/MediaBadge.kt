package com.welnozo.hosplatform.telemed

/** Indicator shown on a participant tile badge / status row. */
enum class MediaBadge {
    /** Media is on. */
    ACTIVE,

    /** Media is off (muted) — shows the "off" glyph. */
    MUTED,

    /** The badge disappears entirely. */
    HIDDEN;

    /**
     * This never yields HIDDEN; hiding has to be chosen by the caller.
     */
    companion object {
        /** [ACTIVE] when enabled, otherwise [MUTED]. */
        fun of(enabled: Boolean): MediaBadge = if (enabled) ACTIVE else MUTED
    }
}
