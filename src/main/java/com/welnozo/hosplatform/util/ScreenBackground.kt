package com.welnozo.hosplatform.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

/**
 * Background drawable:
 *  1. ทาพื้นเต็ม bounds ด้วย [contentColor]
 *  2. ทาแถบสี [statusBarColor] ทับบน [statusBarHeight] px แรก →
 *     background ด้านหลัง system status bar
 */
@Suppress("unused")
class ScreenBackground(
    private val statusBarColor: Int,
    /** สีพื้นหลังของ content area (ด้านล่างของแถบสี). default = white */
    private val contentColor: Int = Color.WHITE,
) : Drawable() {

    /**
     * One Paint serves both rectangles, so its color is set before each draw.
     */
    private val paint = Paint()

    /** Alpha from [setAlpha], applied on top of each layer's own color alpha. */
    private var drawAlpha: Int = 255

    /** ★ ต้องอัพเดตผ่าน setter เสมอ เพื่อให้ invalidateSelf() เรียก */
    var statusBarHeight: Int = 0
        set(value) {
            // Negative heights clamp to 0. An unchanged value skips the redraw.
            val v = value.coerceAtLeast(0)
            if (field != v) {
                field = v
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Step 1: ทาทุกพิกเซลด้วย contentColor
        applyColor(contentColor)
        canvas.drawRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            paint,
        )

        // Step 2: ทาแถบสี statusBarColor บนพื้นที่ของ system status bar
        val statusBottom = stripBottom(bounds.top, bounds.bottom, statusBarHeight)
        // Draws nothing when the height is 0 or the bounds have no height.
        if (statusBottom > bounds.top) {
            applyColor(statusBarColor)
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                statusBottom.toFloat(),
                paint,
            )
        }
    }

    /**
     * Alpha and color filter apply to both layers because they share one Paint.
     */
    override fun setAlpha(alpha: Int) { drawAlpha = alpha; paint.alpha = alpha }

    private fun applyColor(color: Int) {
        paint.color = color
        paint.alpha = Color.alpha(color) * drawAlpha / 255
    }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Drawable API", ReplaceWith("PixelFormat.OPAQUE"))
    override fun getOpacity(): Int = android.graphics.PixelFormat.OPAQUE

    /**
     * For top 0 and bottom 100: height 24 gives 24, height 150 gives 100, and height -5 gives 0.
     */
    companion object {
        /**
         * คำนวณ y-position ที่ strip จะหยุด = top + statusBarHeight (ไม่เกิน bottom).
         */
        @JvmStatic
        fun stripBottom(top: Int, bottom: Int, statusBarHeight: Int): Int =
            (top + statusBarHeight.coerceAtLeast(0)).coerceAtMost(bottom)
    }
}
