package com.welnozo.hosplatform.telemed

/**
 * Pure decisions for the multiparty video layout: which arrangement is in force and
 * which parts of it are shown.
 */
internal object CallLayoutPolicy {

    /** Whether a two-party call *can* be switched into the grid. */
    const val isModeSwitchable: Boolean = true

    /**
     * One remote person is one-on-one; multiparty starts at two.
     */
    fun isMultiParty(remoteCount: Int): Boolean = remoteCount >= 2

    /** Multiparty opens arranged; one-on-one opens on the face-to-face speaker view. */
    fun defaultMode(remoteCount: Int): CallViewMode =
        if (isMultiParty(remoteCount)) CallViewMode.TILE else CallViewMode.SPEAKER

    /** `null` — nothing picked yet — resolves to [defaultMode]; a pick always wins. */
    fun effectiveMode(requested: CallViewMode?, remoteCount: Int): CallViewMode =
        requested ?: defaultMode(remoteCount)

    /**
     * Whether there is anyone to put in the film strip at all: a multiparty call, or a
     * screen share on the main stage with at least one remote person.
     */
    private fun hasFilmstripContent(remoteCount: Int, isStageScreenShare: Boolean): Boolean =
        isMultiParty(remoteCount) || (isStageScreenShare && remoteCount >= 1)

    /** The film strip is a SPEAKER-view affordance, user-hideable, and needs someone to list. */
    fun isFilmstripVisible(
        mode: CallViewMode,
        filmstripEnabled: Boolean,
        remoteCount: Int,
        isStageScreenShare: Boolean = false,
    ): Boolean =
        mode == CallViewMode.SPEAKER &&
            filmstripEnabled && hasFilmstripContent(remoteCount, isStageScreenShare)

    /** The grid fills the stage when tiled. */
    fun isGridVisible(mode: CallViewMode): Boolean = mode == CallViewMode.TILE

    /**
     * The self-view floats only when neither the grid nor the film strip is showing.
     */
    fun isLocalPipVisible(
        mode: CallViewMode,
        filmstripEnabled: Boolean,
        remoteCount: Int,
        isStageScreenShare: Boolean = false,
    ): Boolean =
        !isGridVisible(mode) &&
            !isFilmstripVisible(mode, filmstripEnabled, remoteCount, isStageScreenShare)

    /** The speaker stage shows whenever the grid does not. */
    fun isSpeakerViewVisible(mode: CallViewMode): Boolean = !isGridVisible(mode)

    /** Rows a tile arrangement needs, once columns are fixed — the real grid shape. */
    fun rows(tileCount: Int): Int {
        if (tileCount <= 0) return 0
        val cols = columns(tileCount)
        // Ceiling division: 7 tiles take 3 columns, so (7 + 2) / 3 = 3 rows.
        return (tileCount + cols - 1) / cols
    }

    /**
     * The space the header and the doctor bar take out of the grid.
     */
    fun gridTopInsetPx(headerHeightPx: Int, doctorBarHeightPx: Int): Int =
        headerHeightPx.coerceAtLeast(0) + doctorBarHeightPx.coerceAtLeast(0)

    /**
     * One tile's width and height that fit every tile into the grid area, or `null`
     * while the area has no usable size.
     */
    fun gridCellPx(
        gridWidthPx: Int,
        gridHeightPx: Int,
        topInsetPx: Int,
        columns: Int,
        rows: Int,
        gutterPx: Int,
        edgePx: Int,
    ): Pair<Int, Int>? {
        // Guards the divisions below against zero.
        if (columns <= 0 || rows <= 0) return null
        val gutter = gutterPx.coerceAtLeast(0)
        val horizontalEdge = edgePx.coerceAtLeast(0) * 2
        val usableWidth = gridWidthPx - horizontalEdge - gutter * (columns - 1)
        // Both axes lose twice the edge; only height loses the top inset. E.g. width 1080, edge
        // 16, gutter 8, 2 columns: (1080 - 32 - 8) / 2 = 520.
        val usableHeight = gridHeightPx - topInsetPx.coerceAtLeast(0) - horizontalEdge - gutter * (rows - 1)
        if (usableWidth <= 0 || usableHeight <= 0) return null

        val width = usableWidth / columns
        val height = usableHeight / rows
        // Integer division can still give zero when the usable size is smaller than the column or
        // row count.
        return if (width > 0 && height > 0) width to height else null
    }

    /** Up to two tiles in one column, up to six in two, more in three. */
    fun columns(tileCount: Int): Int = when {
        // Kept in step with rows(), which divides by this count.
        tileCount <= 2 -> 1
        tileCount <= 6 -> 2
        else -> 3
    }
}
