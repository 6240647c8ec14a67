/*
 * Shows each check-in answer as a radio button with a free-text field that appears only when the
 * answer is checked and marked hasOptional. updateData sets the items and the line and character
 * caps, then rebinds every row. onBindViewHolder restores each recycled ViewHolder's check state
 * and text from its CheckinAnswerItems. When enable is true, clicks and text changes are reported
 * through onItemQuestionRadioClick; otherwise the row is made inert. The adapter never unchecks
 * other rows, so the checked rows on each bind come only from saveChecked.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionRadioClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems

/**
 * context is used only to tint each radio button through BaseTheme on every bind.
 */
class QuestionRadioAdapter(private val enable: Boolean = false, private val context: Context) : RecyclerView.Adapter<QuestionRadioAdapter.ViewHolder>(){
    var onItemQuestionRadioClick: OnItemQuestionRadioClick? = null
    var items: List<CheckinAnswerItems>? = null
    // -1 keeps the line limit from the layout
    var maxLine = -1
    var maxCharacter: Int = 0
    fun updateData(maxCharacter: Int, maxLine: Int, data: List<CheckinAnswerItems>?){
        items = data
        this.maxLine = maxLine
        this.maxCharacter = maxCharacter
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rdo: RadioButton = itemView.findViewById(R.id.rdo)
        var edt: AppCompatEditText = itemView.findViewById(R.id.edt_other)
        /**
         * Kept so that a rebind can detach this watcher before the holder is reused.
         */
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_check_in_radio_choice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        // Tinting runs before the null check, so it is applied even when the row has no item.
        BaseTheme.setRadioButtonColor(holder.rdo, context)
        if (item != null) {
            if (maxLine != -1){
                holder.edt.maxLines = maxLine
            }
            // Check state is set from saveChecked on every bind, so a recycled button never keeps
            // the state of its previous row.
            holder.rdo.isChecked = item.saveChecked
            holder.rdo.text =  item.answerDesc
            // Detaching the watcher before setText keeps the restored text from being reported
            // under a stale position.
            holder.watcher?.let { holder.edt.removeTextChangedListener(it) }
            holder.watcher = null
            holder.edt.setText(item.saveTextValue)
            holder.edt.hint = item.optionalPlaceHolder
            holder.edt.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxCharacter)
            )
            // The field is visible only when both flags are true; for example, hasOptional true
            // with saveChecked false gives GONE.
            if (item.hasOptional == true){
                if ( item.saveChecked) {
                    holder.edt.visibility = View.VISIBLE
                }
                else{
                    holder.edt.visibility = View.GONE
                }
            }
            else{
                holder.edt.visibility = View.GONE
            }

            if (enable) {
                // For an answer without optional input, the click clears the field while the
                // watcher is attached, so textWatcher also receives (position, "").
                holder.rdo.setOnClickListener(View.OnClickListener { v: View? ->
                    if (item.hasOptional == true) {
                        holder.edt.visibility = View.VISIBLE
                        holder.edt.requestFocus()
                    }
                    else{
                        holder.edt.visibility = View.GONE
                        holder.edt.setText("")
                    }
                    // Clicking a RadioButton that is already checked leaves it checked, so this
                    // value is true after any click.
                    onItemQuestionRadioClick?.onClick(position, holder.rdo.isChecked)
                })

                val watcher = object : TextWatcher{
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
                        // Sends the full current text of the field, not just the changed part.
                        onItemQuestionRadioClick?.textWatcher(position, s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                }
                holder.edt.addTextChangedListener(watcher)
                holder.watcher = watcher
            }
            else{
                // A disabled row gets no click handler or watcher, and the button also ignores
                // taps.
                holder.edt.isEnabled = false
                holder.rdo.isClickable = false
            }
        }
    }

    fun setOnItemClickListener(onItemQuestionRadioClick: OnItemQuestionRadioClick) {
        this.onItemQuestionRadioClick = onItemQuestionRadioClick
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
