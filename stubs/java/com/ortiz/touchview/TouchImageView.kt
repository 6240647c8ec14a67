// Stand-in for the TouchImageView library (com.ortiz.touchview), which no registry here serves:
// an image view that zooms with a pinch and pans with a drag, reporting each move to its listener.
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

fun interface OnTouchImageViewListener {
    fun onMove()
}

class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var listener: OnTouchImageViewListener? = null
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Zoom has no bounds, and dragging pans past the image edges. The library keeps zoom
            // between its minimum and maximum and keeps the image within the view.
            zoom.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            moved()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setOnTouchImageViewListener(listener: OnTouchImageViewListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
                moved()
            }
        }
        return true
    }

    private fun moved() {
        imageMatrix = zoom
        listener?.onMove()
    }
}
