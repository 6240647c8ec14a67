/*
 * Shows a question's text-entry answers as a RecyclerView list and relays typing to a listener.
 * Construction inflates the same list layout as the checkbox view and calls setData. setData
 * builds a QuestionInputAdapter with the enable flag, forwards its textWatcher callback to
 * onItemInputClick, and then pushes the length limits, the placeholder and the answers. The
 * listener is read on each event, so it can be set after construction.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionInputClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems
import com.welnozo.hosplatform.databinding.ItemCheckInCheckboxListBinding

class CustomQuestionInput @JvmOverloads constructor(
    private val context: Context,
    val code: String?,
    val maxCharacter:Int,
    val maxLine:Int,
    val answerPlaceHolder:String?,
    var checkinAnswerLists: List<CheckinAnswerItems>?,
    var enable:Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* listener */
    var onItemInputClick: OnItemInputClick? = null

    /* view */
    val recyclerView: RecyclerView

    /**
     * @description init function with attri
     */
    init {
        // This reuses ItemCheckInCheckboxListBinding, and only its recView is used.
        val binding = ItemCheckInCheckboxListBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recView
        setData()
    }

    /**
     * @description setting data
     */
    fun setData(){
        // Each call builds a new adapter, so changes to enable, answerPlaceHolder or
        // checkinAnswerLists apply only after setData is called again.
        val checkInQuestionInputAdapter = QuestionInputAdapter(enable)
        checkInQuestionInputAdapter.setOnItemClickListener(object : OnItemQuestionInputClick {
            override fun textWatcher(indexRadio: Int, string: String) {
                // Input that arrives while no listener is set is dropped.
                onItemInputClick?.textWatcher(indexRadio,string)
            }
        })
        recyclerView.apply {
            adapter = checkInQuestionInputAdapter
            layoutManager = LinearLayoutManager(this@CustomQuestionInput.context)
        }
        checkInQuestionInputAdapter.updateData(maxCharacter,maxLine,answerPlaceHolder,checkinAnswerLists)
    }

    /**
     * @description click listener
     */
    fun setOnItemInputClickListener(onItemInputClick: OnItemInputClick) {
        this.onItemInputClick = onItemInputClick
    }

    /**
     * @description click listener
     */
    interface OnItemInputClick{
        fun textWatcher(indexRadio:Int,string: String)
    }
}
