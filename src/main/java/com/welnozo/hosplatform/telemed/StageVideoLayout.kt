package com.welnozo.hosplatform.telemed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import io.livekit.android.renderer.TextureViewRenderer
import livekit.org.webrtc.RendererCommon

/**
 * Switches a stage renderer between the two remote-video treatments:
 *
 *  - [cropsToFill]`=false`: SCALE_ASPECT_FIT letterboxes the feed into
 *    the stage; the renderer's FrameLayout params become
 *    wrap_content with gravity=center.
 *  - [cropsToFill]`=true`: SCALE_ASPECT_FILL crops the excess to fill
 *    the stage; the layout params become match_parent with
 *    gravity=center.
 *
 * Layout params are only replaced on an actual change, and only when
 * the renderer sits in a FrameLayout.
 */
fun TextureViewRenderer.applyStageCrop(cropsToFill: Boolean) {
    // The scaling type is applied on every call, even when the params check below returns early.
    setScalingType(
        if (cropsToFill) RendererCommon.ScalingType.SCALE_ASPECT_FILL
        else RendererCommon.ScalingType.SCALE_ASPECT_FIT,
    )
    // Fit mode shrink-wraps to the decoded frame (wrap_content + gravity=center);
    // fill mode reverts to match_parent for the overflow crop.
    val size = if (cropsToFill) ViewGroup.LayoutParams.MATCH_PARENT
    else ViewGroup.LayoutParams.WRAP_CONTENT
    // Params that are null or not FrameLayout params are left unchanged.
    val params = layoutParams as? FrameLayout.LayoutParams ?: return
    // Reassigning layoutParams requests a new layout, so it is skipped when width, height and
    // gravity already match.
    if (params.width != size ||
        params.height != size ||
        params.gravity != Gravity.CENTER
    ) {
        params.width = size
        params.height = size
        params.gravity = Gravity.CENTER
        // Assigning the mutated object back is what makes the view pick up the change.
        layoutParams = params
    }
}
