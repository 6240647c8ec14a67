/*
 * Draws a row of page dots inside a LinearLayout inflated from a layout binding. Dots are created
 * either from the indicator_count XML attribute during inflation or by setCount. setCurrent gives
 * one dot the selected drawable and all others the unselected one. setTheme recolours both
 * drawables. Every dot shares these same two Drawable objects, so a dot count must be set before
 * setCurrent is called.
 */
package com.welnozo.hosplatform.activity.onboard.view.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.OnboardIndicatorCustomViewBinding

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val indicatorLayout: LinearLayout
    /**
     * Assigned only by setupIndicators; calling setCurrent before any count is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var indicators : Array<ImageView>

    private var circleUnselect : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_onbaord_indicator_unselected)
    private var circleSelect : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_onbaord_indicator_selected)

    private var count : Int = 0
    private var current : Int = 0

    init {
        val binding = OnboardIndicatorCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        indicatorLayout = binding.indicatorLayout
        // With an alpha of 70 out of 255, unselected dots draw at about 27% opacity.
        circleUnselect?.alpha = 70 // 0 to 255, 128 is 50%

        // attrs is null when the view is built in code, so the dots then come only from setCount.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.IndicatorView, defStyleAttr, 0
            )

            // get number indicator
            if (typedArray.hasValue(R.styleable.IndicatorView_indicator_count)) {
                // The default of 1 is never used, because hasValue has already confirmed the
                // attribute is set.
                setupIndicators(typedArray.getInt(R.styleable.IndicatorView_indicator_count, 1))
            }

            typedArray.recycle()
        }
    }

    private fun setupIndicators(indicatorsCount : Int){
        // Each dot starts unselected with an 8 px margin on each side; a count of 0 gives an empty
        // array and no dots.
        indicators = Array(indicatorsCount) {
            ImageView(context).apply {
                setImageDrawable(circleUnselect)
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT).apply {
                    setMargins(8, 0, 8, 0)
                }
                indicatorLayout.addView(this)
            }
        }
    }

    private fun setCurrentIndicator(page : Int){
        val childCount = indicators.size
        repeat(childCount){
            val indicator = indicators[it]
            // With 3 dots and page 1, only the middle dot is selected; a page outside 0 until size
            // leaves every dot unselected.
            indicator.setImageDrawable(if (it == page) circleSelect else circleUnselect)
        }
    }

    fun setTheme(indicatorColor : String?){
        // A null or empty colour returns without change; an unreadable string makes
        // Color.parseColor throw out of this method.
        val colorInt = indicatorColor.takeIf{ !it.isNullOrEmpty() }?.let {
            Color.parseColor(it)
        } ?: return

        (circleSelect as? GradientDrawable)?.setColor(colorInt)
        (circleUnselect as? GradientDrawable)?.setColor(colorInt)
    }

    fun setCount(count : Int){
        this.count = count
        setupIndicators(count)
    }

    fun setCurrent(current : Int){
        this.current = current
        setCurrentIndicator(current)
    }

}
