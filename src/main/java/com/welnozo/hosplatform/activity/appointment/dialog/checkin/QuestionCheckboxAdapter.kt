/*
 * Lists the options of one checkbox question. Each row has a CheckBox and an optional text field,
 * and ticks and typed text are reported by row position to one OnItemQuestionCheckboxClick
 * listener. Each bind redraws the row from the item's saveChecked and saveTextValue, and shows the
 * field only when the item has an optional part and is ticked. Listeners are removed before that
 * state is restored, so a recycled row does not fire events for old data. New listeners are added
 * only when enable is true.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.OnItemQuestionCheckboxClick
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems

class QuestionCheckboxAdapter(var enable: Boolean = false, var context: Context) :
    RecyclerView.Adapter<QuestionCheckboxAdapter.ViewHolder>() {
    var items: List<CheckinAnswerItems>? = null
    var maxCharacter: Int = 0
    /**
     * -1 means the field keeps the maxLines set in its layout.
     */
    var maxLine = -1
    var onItemQuestionCheckboxClick: OnItemQuestionCheckboxClick? = null

    fun updateData(maxCharacter: Int, maxLine: Int, radioItems: List<CheckinAnswerItems>?) {
        items = radioItems
        this.maxLine = maxLine
        this.maxCharacter = maxCharacter
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cbo: CheckBox = itemView.findViewById(R.id.cbo)
        var edt: AppCompatEditText = itemView.findViewById(R.id.edt_other)
        /**
         * Holds the watcher this row added, so the next bind can remove exactly that one; an
         * EditText keeps every watcher added to it.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_check_in_checkbox_choice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = items?.get(position)
        BaseTheme.setCheckBoxColor(holder.cbo, context)
        if (items != null) {
            if (maxLine != -1) holder.edt.maxLines = maxLine
            holder.cbo.text = items.answerDesc
            // Removing the listeners first means that setting isChecked and setText below does not
            // fire the old callbacks for the row's previous position.
            holder.cbo.setOnCheckedChangeListener(null)
            holder.textWatcher?.let { holder.edt.removeTextChangedListener(it) }
            holder.textWatcher = null
            holder.cbo.isChecked = items.saveChecked
            holder.edt.setText(items.saveTextValue)
            holder.edt.hint = items.optionalPlaceHolder
            // maxCharacter stays 0 until updateData sets it, and LengthFilter(0) then blocks all
            // typing; with 100, at most 100 characters are accepted.
            holder.edt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacter))
            if (items.hasOptional == true) {
                if (items.saveChecked) holder.edt.visibility =
                    View.VISIBLE else holder.edt.visibility = View.GONE
            } else holder.edt.visibility = View.GONE

            // Returning here leaves the row with no listeners, so a disabled list never reports
            // events.
            if (!enable) {
                holder.edt.isEnabled = false
                holder.cbo.isClickable = false
                return
            }
            holder.cbo.setOnCheckedChangeListener({ buttonView, isChecked ->
                if (items.hasOptional == true && isChecked) {
                    holder.edt.visibility = View.VISIBLE
                    holder.edt.requestFocus()
                } else {
                    holder.edt.visibility = View.GONE
                    // The watcher added below is attached by the time a user unticks, so this
                    // clear first reports an empty string for this position, then onClick(false)
                    // follows.
                    holder.edt.setText("")
                }
                onItemQuestionCheckboxClick?.onClick(position, isChecked)
            })
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on every edit with the field's full current text, using the position
                    // captured when the row was bound.
                    onItemQuestionCheckboxClick?.textWatcher(position, s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            holder.textWatcher = watcher
            holder.edt.addTextChangedListener(watcher)
        }
    }

    fun setOnItemClickListener(onItemQuestionCheckboxClick: OnItemQuestionCheckboxClick) {
        this.onItemQuestionCheckboxClick = onItemQuestionCheckboxClick
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
