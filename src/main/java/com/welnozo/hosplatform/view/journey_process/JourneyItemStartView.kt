package com.welnozo.hosplatform.view.journey_process

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.CardItemJourneyStartViewBinding
import com.welnozo.hosplatform.model.QueueJourneyListModel

class JourneyItemStartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvStep: TextView
    private val imgStep: ImageView
    private val imgBorder: ImageView

    init {
        // Inflating with attachToParent true makes the card's views children of this layout, so no
        // addView call is needed.
        val binding =
            CardItemJourneyStartViewBinding.inflate(LayoutInflater.from(context), this, true)
        tvStep = binding.tvStep
        imgStep = binding.imgStep
        imgBorder = binding.imgBorder
    }

    // Sets the data (step image and name)
    fun setData(item: QueueJourneyListModel, isActive: Boolean) {
        // Only the active state is styled. With isActive false, the layout's own opacity, border
        // and text color stay as they are.
        Glide.with(context).load(item.imageUrl).into(imgStep)
        tvStep.text = item.displayName

        // If item is active, change opacity, border and text color
        if (isActive) {
            imgStep.alpha = 1f
            imgBorder.background = ContextCompat.getDrawable(context, R.drawable.ic_process_active)
            tvStep.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    // Get the X position of the image (imgStep)
    fun getPositionX(): Float {
        // This is an offset within imgStep's parent, not a screen position, and it reads zero
        // before the first layout pass.
        return imgStep.x
    }

    // Get the Y position of the image (imgStep)
    fun getPositionY(): Float {
        return imgStep.y
    }
}
