/*
 * Presents a single-choice question as a field that opens a picker dialog, plus an extra free-text
 * field. setData restores the saved choice and wires the listeners. Tapping the field opens
 * SelectorDialogFragment. Its selection is mapped back to an index into checkinAnswerLists, stored
 * in subIndex, and reported through onItemDropdownClick, and the extra field is shown only for
 * answers with hasOptional. Text typed into the extra field is reported together with the current
 * subIndex, so the choice and its text arrive paired.
 */
package com.welnozo.hosplatform.activity.appointment.dialog.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckInQuestionDataModel
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.model.CheckinAnswerItems
import com.welnozo.hosplatform.databinding.ItemCheckInDropdownListBinding
import com.welnozo.hosplatform.dialog.SelectorDialogFragment
import com.welnozo.hosplatform.dialog.SelectorListener
import com.welnozo.hosplatform.model.SelectorDialogModel

@SuppressLint("SetTextI18n")
class CustomQuestionDropdown @JvmOverloads constructor(
    private val context: Context,
    val maxCharacter:Int,
    val maxLine:Int,
    var checkinQuestionListsItem:CheckInQuestionDataModel,
    var enable:Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* listener */
    var onItemDropdownClick:OnItemDropdownClick? = null

    /* variance */
    var subIndex = 0

    /* view */
    val edt: EditText
    val edtOther: AppCompatEditText

    /**
     * @description init function with attri
     */
    init {
        val binding = ItemCheckInDropdownListBinding.inflate(LayoutInflater.from(context), this, true)
        edt = binding.edtDropdown
        edtOther = binding.edtOther
        setData()
    }

    /**
     * @description setting data
     */
    fun setData(){
        edt.hint = checkinQuestionListsItem.answerPlaceHolder

        var selectedAnswer = ""
        // Each saveChecked answer writes to the field in turn, so if several are saved the last
        // one wins. If none is saved, edt keeps only its hint and edtOther keeps the visibility
        // set by the layout.
        checkinQuestionListsItem.checkinAnswerLists?.forEach { item->
            if(item.saveChecked){
                selectedAnswer = item.answerDesc.orEmpty()
                edt.setText(selectedAnswer)
                //加上optional選項
                if(item.hasOptional == true){
                    edtOther.visibility = VISIBLE
                    // This text is set before the text watcher is attached below, so restoring it
                    // does not trigger textWatcher.
                    edtOther.setText(item.saveTextValue)
                }else{
                    edtOther.visibility = GONE
                }
            }
        }

        // 只能選擇後無法再改
        if(!enable){
            // Disabling edt also stops its click listener from opening the dialog, so a disabled
            // view only displays the saved answer.
            edt.isEnabled = false
            edtOther.isEnabled = false
        }

        // 空的跟-1
        if(maxLine != -1){edtOther.maxLines = maxLine}
        // This replaces any filters set by the layout. For example, with a maxCharacter of 50,
        // typed or pasted text beyond 50 characters is cut off.
        edtOther.filters = arrayOf(InputFilter.LengthFilter(maxCharacter))
        edtOther.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each change is reported with whatever subIndex holds at that moment.
                onItemDropdownClick?.textWatcher(subIndex,s.toString())
            }
        })

        edt.setOnClickListener{
            // Passes the answer description restored by the loop above, or an empty string if no
            // answer was saved.
            onBottomDialog(selectedAnswer,checkinQuestionListsItem.checkinAnswerLists)
        }
    }

    /**
     * @description dialog
     */
    fun onBottomDialog(string:String,checkinAnswerLists: List<CheckinAnswerItems>?){
        val list = ArrayList<SelectorDialogModel>()
        checkinAnswerLists?.forEach { items ->
            if(!items.answerCode.isNullOrEmpty()){
                list.add(SelectorDialogModel(items.answerCode.orEmpty(),items.answerDesc.orEmpty()))
            }
        }
        // The context must be an AppCompatActivity, because the cast is what supplies the fragment
        // manager for the dialog.
        SelectorDialogFragment.requestShow((context as AppCompatActivity).supportFragmentManager,list,string, object:SelectorListener{
            override fun onSelected(data: SelectorDialogModel, position: Int) {
                // Maps the dialog position back to the full list by filtering with the same rule
                // used above. For example, answers with codes "a", "" and "c" show as two rows,
                // and position 1 gives index 2. If no entry matches, the position itself is used.
                subIndex = checkinAnswerLists?.withIndex()
                    ?.filter { !it.value.answerCode.isNullOrEmpty() }
                    ?.getOrNull(position)?.index ?: position
                val items = checkinAnswerLists?.get(subIndex)
                if(items?.hasOptional == true){
                    edtOther.visibility = VISIBLE
                    edtOther.hint = items.optionalPlaceHolder
                    edtOther.requestFocus()
                }else{
                    edtOther.visibility = GONE
                    // Clearing the text fires the watcher, which reports an empty string under the
                    // newly chosen subIndex, because subIndex was already updated above.
                    edtOther.setText("")
                }

                data?.apply {
                    edt.setText(name)
                    // onClick receives the index into checkinAnswerLists, not the dialog position,
                    // and runs after edtOther has been shown or hidden.
                    onItemDropdownClick?.onClick(subIndex)
                }
            }
        })
    }

    /**
     * @description click listener
     */
    fun setOnItemDropdownClickListener(onItemClick: OnItemDropdownClick) {
        this.onItemDropdownClick = onItemClick
    }

    /**
     * @description click listener
     */
    interface OnItemDropdownClick{
        fun onClick(subIndex:Int)
        fun textWatcher(subIndex: Int,string: String)
    }
}
