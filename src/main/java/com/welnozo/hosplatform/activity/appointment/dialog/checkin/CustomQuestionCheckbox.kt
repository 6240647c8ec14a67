/*
 * Wraps a RecyclerView list of checkbox answers in a ConstraintLayout and relays its events
 * outward. Construction inflates the layout, keeps its list, and immediately calls setData.
 * setData builds a QuestionCheckboxAdapter and forwards the adapter's toggle and text callbacks to
 * onItemCheckboxClick. Because the forwarding reads that property only when each event fires, a
 * listener set after construction still receives later events.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionCheckboxClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems
import com.welnozo.hosplatform.databinding.ItemCheckInCheckboxListBinding

@SuppressLint("NotifyDataSetChanged")
class CustomQuestionCheckbox@JvmOverloads constructor(
    private val context: Context,
    val code: String?,
    val maxCharacter:Int,
    val maxLine:Int,
    var checkinAnswerLists: List<CheckinAnswerItems>?,
    var enable:Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* listener */
    var onItemCheckboxClick: OnItemCheckboxClick? = null

    /* view */
    val recyclerView: RecyclerView

    /**
     * @description init function with attri
     */
    init {
        val binding = ItemCheckInCheckboxListBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recView
        // recyclerView must be assigned before this call because setData reads it. enable and
        // checkinAnswerLists only take effect when setData runs, so changing them later needs
        // another setData call, which replaces the adapter with a new one.
        setData()
    }

    /**
     * @description setting data
     */
    fun setData(){
        val checkInQuestionCheckboxAdapter = QuestionCheckboxAdapter(enable,context)
        checkInQuestionCheckboxAdapter.setOnItemClickListener(object : OnItemQuestionCheckboxClick {
            override fun onClick(indexRadio: Int, isChecked: Boolean) {
                // Events that arrive while no listener is set are dropped.
                onItemCheckboxClick?.onClick(indexRadio, isChecked)
            }

            override fun textWatcher(indexRadio: Int, string: String) {
                onItemCheckboxClick?.textWatcher(indexRadio, string)
            }

        })
        recyclerView.apply {
            adapter = checkInQuestionCheckboxAdapter
            layoutManager = LinearLayoutManager(this@CustomQuestionCheckbox.context)
        }
        // The adapter receives the limits and the list as they stand at this call, after it has
        // been attached with its layout manager.
        checkInQuestionCheckboxAdapter.updateData(maxCharacter,maxLine,checkinAnswerLists)
    }

    /**
     * @description click listener
     */
    fun setOnItemCheckboxClickListener(onItemCheckboxClick: OnItemCheckboxClick) {
        this.onItemCheckboxClick = onItemCheckboxClick
    }

    /**
     * @description click listener
     */
    interface OnItemCheckboxClick{
        fun onClick(indexRadio:Int,isChecked: Boolean)
        fun textWatcher(indexRadio:Int,string: String)
    }
}
