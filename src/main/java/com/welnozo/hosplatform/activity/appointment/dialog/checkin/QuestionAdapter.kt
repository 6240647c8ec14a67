/*
 * Shows each check-in question as a title with an answer widget chosen by its answerType, and
 * sends every answer event to one OnItemClick listener with the question's position added. Each
 * bind removes the answer widget an earlier bind put in the recycled row. It then builds a new
 * CustomQuestionRadio, CustomQuestionCheckbox, CustomQuestionDropdown or CustomQuestionInput and
 * adds it under the title. updateData supplies the questions and the shared length and line
 * limits, which are passed to each widget when it is built. Only the last row's widget gets a
 * large bottom margin.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckInQuestionDataModel

class QuestionAdapter(
    private val context: Context,
    private val enable: Boolean = false
) :
    RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {
    /**
     * Null until updateData runs; getItemCount then returns 0, so no rows are bound.
     */
    var items: List<CheckInQuestionDataModel>? = null
    var maxCharacter: Int = 0
    /**
     * Passed unchanged to every widget; -1 is the default when updateData has not been called.
     */
    var maxLine = -1
    /**
     * Read when an event fires, so it can be set before or after rows are bound.
     */
    var onItemClick: OnItemClick? = null

    /**
     * Replaces the list and both limits, then rebinds every row, so every widget is rebuilt with
     * the new limits.
     */
    fun updateData(maxCharacter: Int, maxLine: Int, list: List<CheckInQuestionDataModel>?) {
        this.items = list
        this.maxCharacter = maxCharacter
        this.maxLine = maxLine
        notifyDataSetChanged()
    }


    /**
     * rlQuestion holds tvTitle as its first child plus, after a bind, at most one answer widget.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var rlQuestion: RelativeLayout = itemView.findViewById(R.id.rlQuestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_question_checkin_title, parent, false)
        return ViewHolder(view)
    }

    /**
     * The listeners below capture position as it was at bind time, and each event reports that
     * value as the question index.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val items = items?.get(position)
        // The first child is the layout's tvTitle; only answer views added by earlier binds go.
        holder.rlQuestion.removeViews(1, holder.rlQuestion.childCount - 1)

        if (items != null) {
            // Only true adds the red asterisk; false or null sets the plain text.
            if (items.requireAnswer == true) {
                setHintColor(holder.tvTitle, items.questionDesc)
            } else {
                holder.tvTitle.text = items.questionDesc
            }

            when (items.answerType) {
                "radio" -> {
                    // A new widget is built on every bind, so scrolling a row back into view
                    // recreates its widget from the item's checkinAnswerLists.
                    val radio =
                        CustomQuestionRadio(
                            context,
                            items.questionCode,
                            maxCharacter,
                            maxLine,
                            items.checkinAnswerLists,
                            enable
                        )
                    // Turns the widget's two-argument callbacks into the three-argument
                    // OnItemClick calls by adding the question position.
                    radio.setOnItemRadioClickListener(object : CustomQuestionRadio.OnItemRadioClick {
                        override fun onClick(indexRadio: Int, isChecked: Boolean) {
                            onItemClick?.onClick(position, indexRadio, isChecked)
                        }

                        override fun textWatcher(indexRadio: Int, string: String) {
                            onItemClick?.onTextWatcher(position, indexRadio, string)
                        }
                    })
                    // Only the last position gets the margin; with 5 questions only position 4
                    // does. The other widgets keep the layout params they get when added.
                    if (position == itemCount - 1) {
                        radio.layoutParams = setMargin()
                    }
                    holder.rlQuestion.addView(radio)
                }

                "checkbox" -> {
                    val checkbox =
                        CustomQuestionCheckbox(
                            context,
                            items.questionCode,
                            maxCharacter,
                            maxLine,
                            items.checkinAnswerLists,
                            enable
                        )
                    checkbox.setOnItemCheckboxClickListener(object : CustomQuestionCheckbox.OnItemCheckboxClick {
                        override fun onClick(indexRadio: Int, isChecked: Boolean) {
                            onItemClick?.onClick(position, indexRadio, isChecked)
                        }

                        override fun textWatcher(indexRadio: Int, string: String) {
                            onItemClick?.onTextWatcher(position, indexRadio, string)
                        }
                    })
                    if (position == itemCount - 1) {
                        checkbox.layoutParams = setMargin()
                    }
                    holder.rlQuestion.addView(checkbox)
                }

                "dropdown" -> {
                    // Unlike the other widgets, the dropdown is given the whole question model
                    // rather than its code and answer list.
                    val dropdown =
                        CustomQuestionDropdown(
                            context,
                            maxCharacter,
                            maxLine,
                            items,
                            enable
                        )
                    dropdown.setOnItemDropdownClickListener(object : CustomQuestionDropdown.OnItemDropdownClick {
                        override fun onClick(indexDropdown: Int) {
                            // A dropdown pick is always reported with isChecked = true, because
                            // the dropdown callback carries no checked state.
                            onItemClick?.onClick(position, indexDropdown, true)
                        }

                        override fun textWatcher(indexDropdown: Int, string: String) {
                            onItemClick?.onTextWatcher(position, indexDropdown, string)
                        }
                    })

                    if (position == itemCount - 1) {
                        dropdown.layoutParams = setMargin()
                    }
                    holder.rlQuestion.addView(dropdown)
                }

                "textbox" -> {
                    // The textbox also receives answerPlaceHolder, and it reports only text
                    // changes, never onClick.
                    val input =
                        CustomQuestionInput(
                            context,
                            items.questionCode,
                            maxCharacter,
                            maxLine,
                            items.answerPlaceHolder,
                            items.checkinAnswerLists,
                            enable
                        )
                    input.setOnItemInputClickListener(object : CustomQuestionInput.OnItemInputClick {
                        override fun textWatcher(indexInput: Int, string: String) {
                            onItemClick?.onTextWatcher(position, indexInput, string)
                        }
                    })
                    if (position == itemCount - 1) {
                        input.layoutParams = setMargin()
                    }
                    holder.rlQuestion.addView(input)
                }

            }
        }
    }

    /**
     * Appends an asterisk and colours only that last character red; for example, "Fever" becomes
     * "Fever*" with the span on index 5 to 6. If text is null, the view keeps its previous text.
     */
    private fun setHintColor(textView: TextView, text: String?) {
        text?.let {
            val spannable = SpannableString("$it*")

            val redTextColor = Color.RED
            spannable.setSpan(
                ForegroundColorSpan(redTextColor),
                spannable.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = spannable
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Returns new params on every call, with a 250-pixel bottom margin, because setMargins takes
     * pixels.
     */
    private fun setMargin(): ConstraintLayout.LayoutParams {
        val layoutParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(0, 0, 0, 250)
        return layoutParam
    }

    fun setOnItemClickListener(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    /**
     * indexQuestion is this adapter's row position; the second index is the answer's position
     * inside that question's widget.
     */
    interface OnItemClick {
        fun onClick(indexQuestion: Int, indexRadioQuestion: Int, isChecked: Boolean)
        fun onTextWatcher(indexQuestion: Int, indexRadio: Int, string: String)
    }
}
