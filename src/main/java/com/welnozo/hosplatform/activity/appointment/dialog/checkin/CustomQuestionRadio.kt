/*
 * Shows the answer choices of one check-in question as a vertical list, building its layout and
 * list adapter as soon as it is constructed. Taps and typed text from the adapter pass through
 * this view to the attached OnItemRadioClick listener, with the answer index unchanged.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionRadioClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems
import com.welnozo.hosplatform.databinding.ItemCheckInRadioListBinding

class CustomQuestionRadio @JvmOverloads constructor(
    private val context: Context,
    val code: String?,
    val maxCharacter: Int,
    val maxLine: Int,
    var checkinAnswerLists: List<CheckinAnswerItems>?,
    var enable: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when an event fires, so a listener set after construction still gets events, even
     * though setData already ran in init; while it is null, events are dropped.
     */
    var onItemRadioClick: OnItemRadioClick? = null
    val recyclerView: RecyclerView

    init {
        val binding = ItemCheckInRadioListBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recView
        setData()
    }

    /**
     * Each call builds a new adapter that replaces the old one and its wiring, and reads enable
     * and checkinAnswerLists as they are at that moment.
     */
    fun setData() {
        val myAdapter = QuestionRadioAdapter(enable, context)
        myAdapter.setOnItemClickListener(object : OnItemQuestionRadioClick {
            override fun onClick(index: Int, isChecked: Boolean) {
                onItemRadioClick?.onClick(index, isChecked)
                // Redraws every row after the outer listener has run, so all rows show the current
                // item state rather than only the tapped one.
                myAdapter.notifyDataSetChanged()
            }

            override fun textWatcher(index: Int, string: String) {
                onItemRadioClick?.textWatcher(index, string)
            }
        })
        recyclerView.adapter = myAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        myAdapter.updateData(maxCharacter, maxLine, checkinAnswerLists)
    }

    fun setOnItemRadioClickListener(onItemClick: OnItemRadioClick) {
        onItemRadioClick = onItemClick
    }

    interface OnItemRadioClick {
        fun onClick(indexRadio: Int, isChecked: Boolean)
        fun textWatcher(indexRadio: Int, string: String)
    }
}
