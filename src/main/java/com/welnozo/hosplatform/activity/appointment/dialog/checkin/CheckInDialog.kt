/*
 * Shows a list of check-in questions in a RecyclerView and collects the answers the user gives.
 * When enable is true, the questions come from mainData and the dialog shows OK and Cancel.
 * Otherwise they come from historyData and the dialog shows only Close. onCreate wires the buttons
 * and then calls setData, which turns the source into the data list; the adapter callbacks and
 * updateData change that list in place. On OK, confirm checks the required questions, and
 * createRequest turns the saved selections into the QuestionData list passed to
 * listener.onDialogClick.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckInQuestionDataModel
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems
import com.welnozo.hosplatform.body.AnswerData
import com.welnozo.hosplatform.body.DataHistory
import com.welnozo.hosplatform.body.QuestionData
import com.welnozo.hosplatform.model.Data
import com.welnozo.hosplatform.model.SelectorDialogModel
import com.welnozo.hosplatform.security.ScreenSecurity

/**
 * enable picks both the source of the questions and the set of buttons. listener is told only
 * about OK after a passed check and about Cancel; Close dismisses without calling it.
 */
class CheckInDialog(
    private val context: Context,
    private val enable: Boolean = false,
    var mainData: Data? = null,
    var historyData: DataHistory? = null,
    var listener: CheckInListener
) : AlertDialog(context) {
    /**
     * Working answer state built by convertData. It stays null until setData runs, the adapter
     * callbacks and updateData write saveChecked and saveTextValue into its items, and
     * createRequest and confirm read them back.
     */
    var data: List<CheckInQuestionDataModel>? = null
    private var questionAdapter: QuestionAdapter? = null
    var scv: NestedScrollView? = null
    /**
     * Position of the question last tapped through onClick, starting at 0. updateData writes into
     * this question, so a selector result lands on whichever question was tapped most recently.
     */
    var keepIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSecurity.applyToDialog(this)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.custom_dialog_appointment)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each setSoftInputMode call replaces the whole mode value, so of the calls below only the
        // final SOFT_INPUT_ADJUST_PAN stays in effect.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val window = window
        // Filling the whole window, together with the transparent background, lets the custom
        // layout draw its own frame instead of the default dialog frame.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // AlertDialog may set these flags when it finds no text editor in its content, which would
        // keep the keyboard away from the text fields in the custom layout; clearing them lets the
        // input method attach.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val btnOk: Button = findViewById(R.id.btn_dialog_ok)
        val btnCancel: Button = findViewById(R.id.btn_dialog_cancel)
        val btnClose: Button = findViewById(R.id.btn_dialog_close)
        // Editable mode offers OK and Cancel, while read-only history mode offers only Close.
        if (enable) {
            btnClose.visibility = View.GONE
            btnOk.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
        } else {
            btnClose.visibility = View.VISIBLE
            btnOk.visibility = View.GONE
            btnCancel.visibility = View.GONE
        }

        BaseTheme.setButtonTextColorForAlertAppointment(btnOk, context)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, context)
        scv = findViewById(R.id.scv)
        // On a ViewGroup, hasFocus is true when a child holds focus, and clearFocus drops it, so
        // touching the list takes focus off an open text field. Returning false lets the scroll
        // view still handle the touch and scroll.
        scv?.setOnTouchListener { view, _ ->
            if (view.hasFocus()) {
                view.clearFocus()
            }
            return@setOnTouchListener false
        }
        // When confirm fails, the dialog stays open and nothing is sent to the listener.
        btnOk.setOnClickListener {
            if (confirm()) {
                val data = createRequest()
                listener.onDialogClick(data)
                dismiss()
            }
        }
        btnCancel.setOnClickListener {
            listener.onDialogCancel()
            dismiss()
        }
        btnClose.setOnClickListener {
            dismiss()
        }
        // Called last because it looks up the RecyclerView, which exists only after
        // setContentView.
        setData()
    }

    /**
     * Builds one QuestionData per question, in list order, even when no answer qualifies; an
     * unknown answerType also yields an empty answer list. For a textbox, each answer with typed
     * text is sent with that text as its value and an empty fifth field. For choice types, each
     * checked answer is sent with its answerValue, and its extra text goes in the fifth field.
     * Example: a radio with three answers where the second is checked with text "x" gives one
     * AnswerData carrying the second answer's answerValue and "x".
     */
    private fun createRequest(): ArrayList<QuestionData> {
        val items = arrayListOf<QuestionData>()
        data?.forEach { item ->
            val answerData = arrayListOf<AnswerData>()
            when (item.answerType) {
                "textbox" -> {
                    item.checkinAnswerLists?.forEach { answer ->
                        if (!answer.saveTextValue.isNullOrEmpty()) {
                            answerData.add(
                                AnswerData(
                                    answer.answerOrder,
                                    answer.answerCode,
                                    answer.answerDesc,
                                    answer.saveTextValue,
                                    ""
                                )
                            )
                        }
                    }
                }

                "dropdown", "radio", "checkbox" -> {
                    item.checkinAnswerLists?.forEach { answer ->
                        if (answer.saveChecked) {
                            answerData.add(
                                AnswerData(
                                    answer.answerOrder,
                                    answer.answerCode,
                                    answer.answerDesc,
                                    answer.answerValue,
                                    answer.saveTextValue
                                )
                            )
                        }
                    }
                }
            }
            items.add(
                QuestionData(
                    item.questionCode,
                    item.questionDesc,
                    item.answerType,
                    answerData,
                    item.questionOrder
                )
            )
        }
        // Logs the full request as JSON at debug level.
        Log.d("log-data-createRequest", "data is ${Gson().toJson(items)}")
        return items
    }

    /**
     * Returns false at the first required question that fails, and true otherwise, including when
     * data is null. Questions whose requireAnswer is null or false are skipped, and unknown answer
     * types always pass. A textbox needs at least one non-empty text. Dropdown, radio and checkbox
     * need at least one checked answer, and every checked answer with hasOptional true needs its
     * text. Example: a required checkbox whose only checked answer has hasOptional true and empty
     * text returns false.
     */
    private fun confirm(): Boolean {
        data?.forEach { item ->
            if (item.requireAnswer == true) {
                when (item.answerType) {
                    "textbox" -> {
                        // Filtering a null answer list yields null, and isNullOrEmpty treats that
                        // the same as having no answers.
                        val question = item.checkinAnswerLists?.filter { !it.saveTextValue.isNullOrEmpty() }
                        if (question.isNullOrEmpty()) {
                            Log.d("log-question-confirm", "false input ${Gson().toJson(item)}")
                            return false
                        }
                    }

                    "dropdown" -> {
                        val question = item.checkinAnswerLists?.filter { it.saveChecked }
                        if (question.isNullOrEmpty()) {
                            Log.d("log-question-confirm", "false dropdown ${Gson().toJson(item)}")
                            return false
                        } else {
                            for (answer in question) {
                                if (answer.hasOptional == true) {
                                    if (answer.saveTextValue.isNullOrEmpty()) {
                                        Log.d("log-question-confirm", "false dropdown ${Gson().toJson(item)}")
                                        return false
                                    }
                                }
                            }
                        }
                    }

                    "radio" -> {
                        val question = item.checkinAnswerLists?.filter { it.saveChecked }
                        if (question.isNullOrEmpty()) {
                            Log.d("log-question-confirm", "false radio ${Gson().toJson(item)}")
                            return false
                        } else {
                            for (answer in question) {
                                if (answer.hasOptional == true) {
                                    if (answer.saveTextValue.isNullOrEmpty()) {
                                        Log.d("log-question-confirm", "false radio ${Gson().toJson(item)}")
                                        return false
                                    }
                                }
                            }
                        }
                    }

                    "checkbox" -> {
                        val question = item.checkinAnswerLists?.filter { it.saveChecked }
                        if (question.isNullOrEmpty()) {
                            Log.d("log-question-confirm", "false checkbox ${Gson().toJson(item)}")
                            return false
                        } else {
                            for (answer in question) {
                                if (answer.hasOptional == true) {
                                    if (answer.saveTextValue.isNullOrEmpty()) {
                                        Log.d("log-question-confirm", "false checkbox ${Gson().toJson(item)}")
                                        return false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds new CheckinAnswerItems and CheckInQuestionDataModel objects, so the selection and
     * text fields edited in the dialog live on these items rather than on the source objects.
     * Editable mode reads mainData. History mode reads historyData, where every question and
     * answer may be null.
     */
    private fun convertData(): List<CheckInQuestionDataModel> {
        val items = arrayListOf<CheckInQuestionDataModel>()
        if (enable) {
            mainData?.checkinQuestionLists?.forEach { question ->
                val subItem = arrayListOf<CheckinAnswerItems>()
                question.checkinAnswerLists?.forEach { answer ->
                    subItem.add(
                        CheckinAnswerItems().apply {
                            answerOrder = answer.answerOrder
                            answerDesc = answer.answerDesc
                            hasOptional = answer.hasOptional
                            isEnable = answer.isEnable
                            answerValue = answer.answerValue
                            answerCode = answer.answerCode
                            optionalPlaceHolder = answer.optionalPlaceHolder
                            // Prefill depends on the type. A textbox starts with its answerValue
                            // as the text. Choice types start checked from answerStatus and take
                            // their extra text from hasOptionalValue. Missing values become an
                            // empty string.
                            when (question.answerType) {
                                "textbox" -> {
                                    saveTextValue = answer.answerValue ?: ""
                                }

                                "dropdown", "radio", "checkbox" -> {
                                    saveChecked = answer.answerStatus
                                    saveTextValue = answer.hasOptionalValue ?: ""
                                }
                            }
                        }
                    )
                }
                items.add(
                    CheckInQuestionDataModel().apply {
                        answerType = question.answerType
                        answerPlaceHolder = question.answerPlaceHolder
                        isEnabled = question.isEnabled
                        questionOrder = question.questionOrder
                        questionDesc = question.questionDesc
                        questionCode = question.questionCode
                        requireAnswer = question.requireAnswer
                        checkinAnswerLists = subItem
                    }
                )
            }
        } else {
            historyData?.checkinQuestionLists?.forEach { question ->
                val subItem = arrayListOf<CheckinAnswerItems>()
                // Read into a local because, inside the apply block below, the name requireAnswer
                // would refer to the new model's own property.
                val requireAnswer = question?.requireAnswer
                question?.checkinAnswerLists?.forEach { answer ->
                    subItem.add(
                        CheckinAnswerItems().apply {
                            answerOrder = answer?.answerOrder
                            answerDesc = answer?.answerDesc
                            hasOptional = answer?.hasOptional
                            isEnable = answer?.isEnable
                            answerValue = answer?.answerValue
                            answerCode = answer?.answerCode
                            optionalPlaceHolder = answer?.optionalPlaceHolder
                            when (question.answerType) {
                                "textbox" -> {
                                    saveTextValue = answer?.answerValue ?: ""
                                }

                                "dropdown", "radio", "checkbox" -> {
                                    saveChecked = answer?.answerStatus ?: false
                                    saveTextValue = answer?.hasOptionalValue ?: ""
                                }
                            }
                        }
                    )
                }
                items.add(
                    CheckInQuestionDataModel().apply {
                        answerType = question?.answerType
                        answerPlaceHolder = question?.answerPlaceHolder
                        isEnabled = question?.isEnabled
                        questionOrder = question?.questionOrder.toString()
                        questionDesc = question?.questionDesc
                        questionCode = question?.questionCode
                        this.requireAnswer = requireAnswer
                        checkinAnswerLists = subItem
                    }
                )
            }
        }
        return items
    }

    /**
     * The character and line limits come from mainData only in editable mode. History mode, or a
     * missing value, falls back to 0 characters and -1 lines, which are passed to the adapter.
     */
    fun setData() {
        data = convertData()
        val maximumCharacter = if (enable) {
            mainData?.maximumCharacter?.toInt() ?: 0
        } else {
            0
        }
        val maximumLine = if (enable) {
            mainData?.maximumLine?.toInt() ?: -1
        } else {
            -1
        }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // The callbacks index into this same list that the adapter receives, so adapter positions
        // must match indices in data.
        data?.let { item ->
            questionAdapter = QuestionAdapter(context, enable).apply {
                onItemClick = object : QuestionAdapter.OnItemClick {
                    override fun onClick(position: Int, subPosition: Int, isChecked: Boolean) {
                        // Remembered so that a later updateData call knows which question a
                        // selector result belongs to.
                        keepIndex = position
                        val question = item[position]
                        val subQuestion = question.checkinAnswerLists
                        when (question.answerType) {
                            "dropdown", "radio" -> {
                                subQuestion?.forEachIndexed { sub, answer ->
                                    if (sub != subPosition) {
                                        answer.saveChecked = false
                                        answer.saveTextValue = ""
                                    }
                                }
                                subQuestion?.get(subPosition)?.saveChecked = true
                            }

                            "checkbox" -> {
                                // Each checkbox answer toggles on its own, and any change clears
                                // that answer's extra text.
                                subQuestion?.get(subPosition)?.saveChecked = isChecked
                                subQuestion?.get(subPosition)?.saveTextValue = ""
                            }
                        }
                    }

                    override fun onTextWatcher(position: Int, subPosition: Int, string: String) {
                        val question = item[position]
                        val subQuestion = question.checkinAnswerLists
                        when (question.answerType) {
                            "textbox", "dropdown", "radio", "checkbox" -> {
                                // For a textbox this is the answer itself. For the choice types it
                                // is the extra text that confirm demands from checked answers with
                                // hasOptional true.
                                subQuestion?.get(subPosition)?.saveTextValue = string
                            }
                        }
                    }
                }
            }
            recyclerView.adapter = questionAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Hands over the limits together with the list, after the adapter and layout manager
            // are attached.
            questionAdapter?.updateData(maximumCharacter, maximumLine, item)
        }
    }

    /**
     * Called from outside with the picked selector entry. It stores the entry's name, or an empty
     * string when the model or name is null, as the text of answer position in the question at
     * keepIndex. List.get throws on an index out of range, so position must be valid for that
     * question's answers. The adapter is not notified here.
     */
    fun updateData(position: Int, selectorDialogModel: SelectorDialogModel?) {
        data?.get(keepIndex)?.checkinAnswerLists?.get(position)?.saveTextValue = selectorDialogModel?.name ?: ""
    }
}
