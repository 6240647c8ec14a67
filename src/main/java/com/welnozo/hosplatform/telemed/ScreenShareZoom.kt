/*
 * Keeps a screen-share pan/zoom transform in bounds: the scale is clamped to 1..4, the content is
 * aspect-fitted into the view, and the offset is limited so zoomed content cannot be dragged past
 * the view edges. clamped clamps the scale once and passes it to clampedOffset, whose helpers each
 * refit the content.
 */
package com.welnozo.hosplatform.telemed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Pure pan/zoom clamping for the screen-share surface. */
object ScreenShareZoom {
    const val MIN_SCALE = 1f
    const val MAX_SCALE = 4f

    data class Size(val width: Float, val height: Float) {
        companion object {
            val ZERO = Size(0f, 0f)
        }
    }

    data class Offset(val x: Float = 0f, val y: Float = 0f) {
        companion object {
            val ZERO = Offset()
        }
    }

    data class Transform(
        val scale: Float = MIN_SCALE,
        val offset: Offset = Offset.ZERO,
    ) {
        /**
         * Uses data-class equality, so this is true only for a scale of exactly 1 and an offset of
         * exactly (0, 0).
         */
        val isIdentity: Boolean
            get() = this == IDENTITY
    }

    fun clampedScale(scale: Float): Float {
        // NaN and both infinities fail this test and become MIN_SCALE. Finite values clamp into
        // 1..4, so 0.5 gives 1 and 6 gives 4.
        if (abs(scale) <= Float.MAX_VALUE) {
            return min(max(scale, MIN_SCALE), MAX_SCALE)
        }
        return MIN_SCALE
    }

    fun fittedContentSize(content: Size, viewSize: Size): Size {
        // Degenerate or non-finite content, or a non-positive view, makes the view itself the
        // fitted size.
        if (
            content.width <= 0f ||
            content.height <= 0f ||
            viewSize.width <= 0f ||
            viewSize.height <= 0f ||
            !content.width.isFinite() ||
            !content.height.isFinite()
        ) {
            return viewSize
        }
        // For 1920x1080 content in a 1000x1000 view, min(0.52, 0.93) fits the content to
        // 1000x562.5.
        val fitScale = min(viewSize.width / content.width, viewSize.height / content.height)
        return Size(content.width * fitScale, content.height * fitScale)
    }

    fun maxOffset(scale: Float, content: Size, viewSize: Size): Offset {
        val clampedScaleValue = clampedScale(scale)
        val fitted = fittedContentSize(content, viewSize)
        // The limit is half the overflow, because offsets are measured from the centre: that fit
        // at scale 2 gives maxX 500 and maxY 62.5.
        val maxX = max(0f, (fitted.width * clampedScaleValue - viewSize.width) / 2f)
        val maxY = max(0f, (fitted.height * clampedScaleValue - viewSize.height) / 2f)
        return Offset(maxX, maxY)
    }

    fun verticalOffsetRange(
        scale: Float,
        content: Size,
        viewSize: Size,
        topInset: Float,
    ): ClosedFloatingPointRange<Float> {
        val clampedScaleValue = clampedScale(scale)
        val fitted = fittedContentSize(content, viewSize)
        val scaledHeight = fitted.height * clampedScaleValue
        val maxOffsetY = max(0f, (scaledHeight - viewSize.height) / 2f)
        // With topInset 100, that example yields the range -62.5..162.5. At scale 1 the 218.75
        // margin covers the inset, giving 0..0.
        val maxUpOffset = max(0f, topInset - (viewSize.height - scaledHeight) / 2f)
        return -maxOffsetY..maxUpOffset
    }

    fun clampedOffset(
        offset: Offset,
        scale: Float,
        content: Size,
        viewSize: Size,
        topInset: Float = 0f,
    ): Offset {
        val maxOffset = maxOffset(scale, content, viewSize)
        val verticalRange = verticalOffsetRange(scale, content, viewSize, topInset)
        // Non-finite components reset to the centre rather than pinning to an edge.
        val x = if (abs(offset.x) <= Float.MAX_VALUE) offset.x else 0f
        val y = if (abs(offset.y) <= Float.MAX_VALUE) offset.y else 0f
        // Adding 0f turns -0f into 0f so a centred offset equals Offset.ZERO.
        return Offset(
            x = min(max(x, -maxOffset.x), maxOffset.x) + 0f,
            y = min(max(y, verticalRange.start), verticalRange.endInclusive) + 0f,
        )
    }

    fun clamped(
        transform: Transform,
        content: Size,
        viewSize: Size,
        topInset: Float = 0f,
    ): Transform {
        val clampedScale = clampedScale(transform.scale)
        return Transform(
            scale = clampedScale,
            offset = clampedOffset(
                offset = transform.offset,
                scale = clampedScale,
                content = content,
                viewSize = viewSize,
                topInset = topInset,
            ),
        )
    }

    val IDENTITY = Transform()
}
