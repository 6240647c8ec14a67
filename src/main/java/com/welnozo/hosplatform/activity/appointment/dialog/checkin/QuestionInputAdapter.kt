/*
 * Shows each check-in answer as a title with a free-text field and reports typed text back by row
 * position. The host calls updateData to set the items, the character and line caps and the
 * fallback hint, which rebinds every row. onBindViewHolder then fills each recycled ViewHolder
 * from its CheckinAnswerItems, including the saved text. When enable is true, each row's
 * TextWatcher forwards changes to the listener set through setOnItemClickListener; otherwise the
 * fields are disabled.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionInputClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems

class QuestionInputAdapter (var enable: Boolean = false) : RecyclerView.Adapter<QuestionInputAdapter.ViewHolder>(){
    var onItemQuestionInputClick: OnItemQuestionInputClick? = null
    var items: List<CheckinAnswerItems>? = null
    // -1 keeps the line limit from the layout
    var maxLine = -1
    var placeHolder: String? = null
    var maxCharacter: Int = 0


    /**
     * Replaces all settings at once and rebinds every visible row; null data shows an empty list,
     * because getItemCount returns 0.
     */
    fun updateData(maxCharacter: Int, maxLine: Int, placeHolder: String?, data: List<CheckinAnswerItems>?){
        items = data
        this.placeHolder = placeHolder
        this.maxCharacter = maxCharacter
        this.maxLine = maxLine
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var edtOther: AppCompatEditText = itemView.findViewById(R.id.edt_other)
        /**
         * Kept so that a rebind can detach this watcher before the holder is reused.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_check_in_input_choice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            if (maxLine != -1){
                holder.edtOther.maxLines = maxLine
            }
            holder.tvTitle.text =  item.answerDesc
            // Rows flagged hasOptional use their own optionalPlaceHolder, and all other rows share
            // the adapter-wide placeHolder.
            holder.edtOther.hint = if (item.hasOptional == true) item.optionalPlaceHolder else placeHolder
            // The watcher must come off before setText, or restoring the saved text would be
            // reported under the previous row's position.
            holder.textWatcher?.let { holder.edtOther.removeTextChangedListener(it) }
            holder.textWatcher = null
            holder.edtOther.setText(item.saveTextValue)
            // Assigning a new array replaces any filter left on the field by an earlier bind.
            holder.edtOther.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxCharacter)
            )
            if (enable) {
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Sends the full current text, not just the change, with the position
                        // captured at bind time; typing "ab" into row 2 reports (2, "a") and then
                        // (2, "ab").
                        onItemQuestionInputClick?.textWatcher(position, s.toString())
                    }
                }
                holder.textWatcher = watcher
                holder.edtOther.addTextChangedListener(watcher)
            }
            else{
                holder.edtOther.isEnabled = false
            }
        }
    }

    fun setOnItemClickListener(onItemQuestionInputClick: OnItemQuestionInputClick) {
        this.onItemQuestionInputClick = onItemQuestionInputClick
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
