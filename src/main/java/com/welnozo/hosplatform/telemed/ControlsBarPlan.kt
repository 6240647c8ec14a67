package com.welnozo.hosplatform.telemed

/**
 * Pure priority logic for the in-call controls row.
 *
 * It is deliberately isolated from Android so it can be used by any controls row implementation.
 */
object ControlsBarPlan {

    /** The core interactive in-call controls. */
    enum class Control { HANGUP, MIC, CAMERA, PARTICIPANTS, CHAT }

    /** The top-left cluster controls. */
    enum class TopControl { VIEW_MODE, FLIP_CAMERA, SPEAKER }

    /** Result of planning: the controls to show inline and the ones to collapse into "More". */
    data class Plan(val visible: List<Control>, val overflow: List<Control>) {
        /**
         * The More button is needed only when something overflowed.
         */
        val hasOverflow: Boolean get() = overflow.isNotEmpty()
    }

    /** Canonical display/slot order — MIC, CAMERA, HANGUP, CHAT, PARTICIPANTS. 5 core controls. */
    val DISPLAY_ORDER: List<Control> =
        listOf(Control.MIC, Control.CAMERA, Control.HANGUP, Control.CHAT, Control.PARTICIPANTS)

    /** Top-left cluster order: Layout, Flip camera, Speaker. */
    val TOP_CLUSTER_ORDER: List<TopControl> =
        listOf(TopControl.VIEW_MODE, TopControl.FLIP_CAMERA, TopControl.SPEAKER)

    /** Default assumed width per control, including margins. */
    const val ITEM_MIN_WIDTH_DP: Int = 64

    /**
     * When not every control fits, keep the highest-priority ones visible and collapse the rest
     * into "More". Participants gets the next slot before Chat.
     */
    val PRIORITY: List<Control> =
        listOf(
            Control.HANGUP,
            Control.MIC,
            Control.CAMERA,
            Control.PARTICIPANTS,
            Control.CHAT,
        )

    /**
     * HANGUP is the only control that reports it cannot be disabled.
     */
    fun canBeDisabled(control: Control): Boolean = control != Control.HANGUP

    /**
     * Decide which controls show inline vs. collapse into "More".
     *
     * @param availableWidthDp usable width for the bottom controls row.
     * @param itemMinWidthDp   assumed width per control including margins.
     * @param controls         the full row in canonical order.
     */
    @JvmOverloads
    fun plan(
        availableWidthDp: Int,
        itemMinWidthDp: Int = ITEM_MIN_WIDTH_DP,
        controls: List<Control> = DISPLAY_ORDER,
    ): Plan {
        // Integer division floors, and coerceAtLeast(1) avoids dividing by zero for a zero or
        // negative item width. For example, 300 / 64 gives 4.
        val capacity = availableWidthDp / itemMinWidthDp.coerceAtLeast(1)
        // Everything fits: no More button, nothing moves.
        if (capacity >= controls.size) return Plan(visible = controls, overflow = emptyList())

        // Otherwise reserve one slot for the More button itself.
        val inline = (capacity - 1).coerceAtLeast(1)
        // With capacity 4 and five controls, inline is 3, so HANGUP, MIC and CAMERA are kept. Even
        // at capacity 0, HANGUP stays inline.
        val keep = PRIORITY.filter { it in controls }.take(inline).toSet()

        // Preserve canonical order as we re-partition, so inline controls don't jump around.
        val visible = controls.filter { it in keep }
        // Overflow also keeps canonical order, here CHAT then PARTICIPANTS.
        val overflow = controls.filter { it !in keep }
        return Plan(visible = visible, overflow = overflow)
    }
}
