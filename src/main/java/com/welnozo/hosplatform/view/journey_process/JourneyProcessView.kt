/*
 * Draws a horizontal journey strip for a queue. setData clears the row and looks for the step
 * whose status matches the focus status. It sets the progress bar from that step's position, then
 * adds one equal-width child per step. The first step uses JourneyItemStartView, the last uses
 * JourneyItemEndView and the rest use JourneyItemView. Every step up to and including the focused
 * one is drawn active.
 */
package com.welnozo.hosplatform.view.journey_process

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnozo.hosplatform.databinding.CustomJourneyListViewBinding
import com.welnozo.hosplatform.model.QueueJourneyListModel
import java.util.Locale

class JourneyProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val linProcess: LinearLayout
    private val mainContent: ConstraintLayout
    private val pgBar: ProgressBar

    init {
        val binding =
            CustomJourneyListViewBinding.inflate(LayoutInflater.from(context), this, true)
        linProcess = binding.linProcess
        mainContent = binding.mainContent
        pgBar = binding.pgBar
        linProcess.removeAllViews() // Ensure no leftover views
    }

    fun setData(queueList: List<QueueJourneyListModel>?, focusStatus: String?) {
        linProcess.removeAllViews()
        if (queueList.isNullOrEmpty()) {
            pgBar.progress = 0
            return
        }

        val focusItem = getFocusItem(queueList, focusStatus)
        // indexOf returns the position of the first equal element. focusIndex stays -1 when no
        // status matched.
        val focusIndex = focusItem?.let { queueList.indexOf(it) } ?: -1
        val totalItems = queueList.size
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The width comes from the whole device screen, not this view. For example, 1080 px × 0.93
        // = 1004.4, which truncates to 1004.
        val availableWidth = (screenWidth * 0.93).toInt()

        // Integer division splits the width evenly. For example, 1004 / 4 steps = 251 px per step.
        val sumWidth = availableWidth / totalItems
        // Passes a 1-based position, so a missing focus gives 0 and therefore 0% progress.
        pgBar.progress = calculateProgress(focusIndex + 1, totalItems)

        // Add journey items dynamically
        for ((index, item) in queueList.withIndex()) {
            // With focusIndex 2, steps 0, 1 and 2 are active and later steps are not.
            val isFocused = focusIndex != -1 && index <= focusIndex

            val child: ConstraintLayout =
                if (index == 0) { // Start item
                    JourneyItemStartView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(sumWidth, LayoutParams.WRAP_CONTENT)
                        setData(item, isFocused)
                    }
                } else if (index == queueList.size - 1) { // End item
                    JourneyItemEndView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(sumWidth, LayoutParams.WRAP_CONTENT)
                        setData(item, isFocused)
                    }
                } else { // Normal item
                    JourneyItemView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(sumWidth, LayoutParams.WRAP_CONTENT)
                        setData(item, isFocused)
                    }
                }

            linProcess.addView(child)
        }

        linProcess.post { linProcess.requestLayout() }
    }

    private fun getFocusItem(
        list: List<QueueJourneyListModel>, userFocus: String?
    ): QueueJourneyListModel? {
        // The match ignores case using Locale.ROOT, and the first matching step wins. A null or
        // blank focus status never matches.
        return if (!userFocus.isNullOrBlank()) list.find {
            it.status?.lowercase(Locale.ROOT) == userFocus.lowercase(Locale.ROOT)
        } else {
            null
        }
    }

    private fun calculateProgress(focusIndex: Int, totalItems: Int): Int {
        // Progress is the position's share of all steps raised by a quarter. For example, step 2
        // of 4 gives 50 + 12.5 = 62.5, which truncates to 62.
        return if (focusIndex == -1 || totalItems <= 0) 0 else (focusIndex * 100.0 / totalItems + (focusIndex * 100.0 / totalItems) * 0.25).toInt()
    }
}
