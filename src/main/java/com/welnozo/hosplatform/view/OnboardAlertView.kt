/*
 * An onboarding alert panel with a title, a text body, a close button and a "don't show again"
 * toggle, all coloured from BaseTheme. The init block inflates the layout, reads four theme
 * colours once, tints the circle and close icons, and wires the clicks. Tapping the toggle flips
 * notShowAgain and swaps its icon. Tapping close hides the view through stateVisibility(false) and
 * passes the current notShowAgain value to the listener set with setListener. setData fills both
 * texts and sets the background colour.
 */
package com.welnozo.hosplatform.view

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.CustomOnboardAlertViewBinding
import com.welnozo.hosplatform.util.AnimationView

class OnboardAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imgNotShowAgain: ImageView
    private val tvTitle: AppCompatTextView
    private val tvContent: AppCompatTextView
    private val mainContent: ConstraintLayout
    /**
     * Starts false and changes only in setStateSkip; closing the view does not reset it.
     */
    private var notShowAgain = false
    private var title: String? = null
    private var content: String? = null
    private val colorPrimary: Int
    private val colorDisable: Int
    private val colorCorrect: Int
    private val textPrimary: Int

    init {
        val inflater = LayoutInflater.from(context)
        val binding: CustomOnboardAlertViewBinding =
            CustomOnboardAlertViewBinding.inflate(inflater, this, true)
        imgNotShowAgain = binding.imgNotShowAgain
        tvTitle = binding.tvTitle
        tvContent = binding.tvContent
        mainContent = binding.mainContent
        // The colours are read once here, so setStateSkip and setData keep using these values even
        // if the theme changes later.
        colorPrimary = BaseTheme.getColorPrimary(context)
        colorDisable = BaseTheme.getBroadcastAlertToggleCircleColor(context)
        colorCorrect = BaseTheme.getBroadcastAlertToggleCorrectColor(context)
        textPrimary = BaseTheme.getBroadcastAlertTextColor(context)
        val circleDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_onboard_circle
        )
        (circleDrawable as? VectorDrawable)?.setTint(colorDisable)
        imgNotShowAgain.setImageDrawable(circleDrawable)
        val clearDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_clear
        )
        (clearDrawable as? VectorDrawable)?.setTint(colorDisable)
        binding.imgClose.setImageDrawable(clearDrawable)
        binding.tvTitle.setTextColor(textPrimary)
        binding.tvContent.setTextColor(textPrimary)
        binding.tvNotShowAgain.setTextColor(textPrimary)

        // The view is hidden before the listener runs, and the listener gets the toggle state at
        // the moment of the tap.
        binding.imgClose.setOnClickListener {
            stateVisibility(false)
            listener?.onClose(notShowAgain)
        }
        binding.mainContent.setOnClickListener { view ->
            when (view.id) {
                binding.imgClose.id,
                binding.tvNotShowAgain.id -> Unit
            }
        }
        imgNotShowAgain.setOnClickListener {
            setStateSkip()
        }
    }


    // Callback Listener
    interface OnboardAlertCallback {
        /**
         * Called from the close tap, with true if the toggle was on at that moment.
         */
        fun onClose(notShowAgain: Boolean)
    }

    // Set Listener
    private var listener: OnboardAlertCallback? = null
    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun setListener(listener: OnboardAlertCallback) {
        this.listener = listener
    }

    fun stateVisibility(state: Boolean) {
        // Each call makes a new AnimationView and passes this view and the requested state to its
        // crossFade.
        AnimationView(context).crossFade(this, state)
    }

    fun setData(title: String?, content: String?) {
        this.title = title
        this.content = content

        // The background colour is applied on every setData call, not in init.
        mainContent.setBackgroundColor(colorPrimary)
        tvTitle.text = title
        tvContent.text = content
    }

    private fun setStateSkip() {
        // Each tap inverts the flag, so two taps bring it back to false and back to the plain
        // circle icon.
        notShowAgain = !notShowAgain
        val drawable = ContextCompat.getDrawable(
            context,
            if (notShowAgain) R.drawable.ic_onboard_checked else R.drawable.ic_onboard_circle
        )

        // The checked icon is handled as a layer list: layer 0 gets the disabled colour and layer
        // 1 the correct colour. If it is not a LayerDrawable, it is shown untinted.
        if (notShowAgain) {
            (drawable as? LayerDrawable)?.let {
                val first = it.getDrawable(0)
                val second = it.getDrawable(1)

                (first as? VectorDrawable)?.setTint(colorDisable)
                (second as? VectorDrawable)?.setTint(colorCorrect)
            }
        } else {
            (drawable as? VectorDrawable)?.setTint(colorDisable)
        }

        imgNotShowAgain.setImageDrawable(drawable)
    }
}
