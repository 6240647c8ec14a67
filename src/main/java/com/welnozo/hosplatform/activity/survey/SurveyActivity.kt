/*
 * Runs a survey as a row of fragment pages shown one at a time in a single container. Once set up,
 * index 0 of mFragments holds the survey list page. Each Next either posts the current page's
 * answer or loads a question by number through SurveyConnectionManager; the question that comes
 * back is turned into a page, appended and shown, and a null question becomes the complete page.
 * Back moves mCurrentTab down the same list and caches the page's answer as JSON in
 * mMapAnswerTemp, which pages read back through getAnswerTemp. When the intent carries both ids
 * the survey starts at once and leaving finishes the activity; otherwise leaving or completing
 * rebuilds the list page.
 */
package com.welnozo.hosplatform.activity.survey

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.AnswerBody
import com.welnozo.hosplatform.body.SurveyAnswerBody
import com.welnozo.hosplatform.databinding.ActivitySurveyBinding
import com.welnozo.hosplatform.enums.SurveyQuestionType
import com.welnozo.hosplatform.fragment.survey.CheckSurveyFragment
import com.welnozo.hosplatform.fragment.survey.CompleteSurveyFragment
import com.welnozo.hosplatform.fragment.survey.EmoticonSurveyFragment
import com.welnozo.hosplatform.fragment.survey.FeedbackSurveyFragment
import com.welnozo.hosplatform.fragment.survey.ListSurveyFragment
import com.welnozo.hosplatform.fragment.survey.RadioSurveyFragment
import com.welnozo.hosplatform.fragment.survey.ShortInputSurveyFragment
import com.welnozo.hosplatform.fragment.survey.SurveyFragment
import com.welnozo.hosplatform.listener.OnGetQuestionListener
import com.welnozo.hosplatform.listener.OnSendAnswerListener
import com.welnozo.hosplatform.model.QuestionModel
import com.welnozo.hosplatform.model.TempAnswerModel
import com.welnozo.hosplatform.service.SurveyConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.ViewUtils

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

/**
 * The only override shown for these listener interfaces is the empty onFragmentInteraction at the
 * bottom.
 */
class SurveyActivity : BaseActivity(),
    ListSurveyFragment.OnFragmentInteractionListener,
    FeedbackSurveyFragment.OnFragmentInteractionListener,
    EmoticonSurveyFragment.OnFragmentInteractionListener,
    RadioSurveyFragment.OnFragmentInteractionListener,
    CheckSurveyFragment.OnFragmentInteractionListener,
    ShortInputSurveyFragment.OnFragmentInteractionListener,
    CompleteSurveyFragment.OnFragmentInteractionListener
{
    // Inflated on first access, which is the setContentView call in onCreate.
    private val binding by lazy { ActivitySurveyBinding.inflate(layoutInflater) }
    // Set only by setSurveyFragmentsByDirect; makes restartOrExit and complete finish the activity
    // instead of going back to the list page.
    private var isOpenDirect = false
    private var mSurveyId = 0
    private var mSurveyUserId = 0
    // Question number that loadQuestion asks for when the current page has no answer to send;
    // onNext(QuestionModel) sets it to the shown question's number plus one.
    private var mNextQuestionNumber = 1
    // Pages in display order; going forward appends, and removeOverFragments, resetFragment,
    // restartOrExit and complete trim it.
    private val mFragments = mutableListOf<SurveyFragment>()
    // Index into mFragments of the page on screen; 0 is the list page and 1 the first question,
    // which is why the back text is disabled at 1 or below.
    internal var mCurrentTab: Int = 0
    // Answers cached when leaving a question page backwards, keyed by mapAnswerKey and stored as
    // the JSON of the answer list.
    private var mMapAnswerTemp : HashMap<String, String>? = hashMapOf()
    // Becomes true once the server accepts an answer from a page other than feedback; while true,
    // a device back press on a question page asks for confirmation before leaving.
    internal var hasAnswer = false

    // Read and written only by storeTempAnswer; the list starts out null.
    @Deprecated("")
    private var tempAnswerModelList: MutableList<TempAnswerModel>? = null
    @Deprecated("")
    private var qType : String? = null

    // getArguments must run before setUI, because setUI picks list mode or direct mode from the
    // ids read from the intent.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        var viewContainer = binding.main
        ViewUtils.applyScreen(viewContainer,this@SurveyActivity)
        initialTheme()
        getArguments()
        initialEvent()
        setUI()

        // Back starts disabled, since there is no earlier question to return to.
        binding.tvBack.setTextColor(getColor(R.color.gray_light_dark))
        binding.tvBack.isClickable = false

        //handle when click back on device
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                customOnBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /*
  * handle when click back on device
  * */
    private fun customOnBackPressed()
    {
        // On the list page, leaves the activity; on the complete page, runs complete so RESULT_OK
        // is set; on a question page, leaves through restartOrExit, asking first if an answer has
        // already been sent.
        val fragment = mFragments[mCurrentTab]
        if (fragment == null || fragment is ListSurveyFragment) {
            binding.tvBack.setTextColor(getColor(R.color.gray_light_dark))
            binding.tvBack.isClickable = false
            finish()
        }
        else
        {
            if (fragment is CompleteSurveyFragment) {
                binding.tvBack.setTextColor(getColor(R.color.gray_light_dark))
                binding.tvBack.isClickable = false
                complete()
            }
            else
            {
                if (hasAnswer) {

                    // OK resets or exits; Cancel does nothing, so the user stays on the current
                    // question.
                    val alert = ScbAlert(this)
                    alert.alertTwoButtonDialogWithAction(
                        resources.getString(R.string.survey_confirm_exit_message),
                        resources.getString(R.string.exc_th_301009),
                        resources.getString(R.string.btn_cancel_th)
                    )
                    alert.setOnOkClickListener(object : ScbAlert.OnOkClickListener {
                        override fun onOkClick(view: View) {
                            binding.tvBack.setTextColor(getColor(R.color.gray_light_dark))
                            binding.tvBack.isClickable = false

                            restartOrExit()
                        }
                    })
                    alert.setOnCancelClickListener(object : ScbAlert.OnCancelClickListener {
                        override fun onCancelClick(view: View) {
                        }
                    })
                } else {
                    binding.tvBack.setTextColor(getColor(R.color.gray_light_dark))
                    binding.tvBack.isClickable = false

                    restartOrExit()
                }
            }
        }
    }

    /*
    * set theme to appearance
    * */
    private fun initialTheme()
    {
        // Applies the shared header colour and back icon; the icon choice also depends on the
        // launching intent.
        val headerView = binding.rlHeader
        val iconBack = binding.imgBackToHome

        //theme color
        BaseTheme.setHeaderColor(headerView,this@SurveyActivity)

        //theme header icon
        BaseTheme.setHeaderIcon(iconBack,intent,this@SurveyActivity)
    }

    // Empties the answer cache and drops the map reference when the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        mMapAnswerTemp!!.clear()
        mMapAnswerTemp = null
    }

    companion object{
        /**
         * Both ids default to 0 when missing, and setUI treats 0 as "not supplied".
         */
        const val EXTRA_SURVEY_ID = "extra_survey_id"
        const val EXTRA_SURVEY_USER_ID = "extra_survey_user_id"
        private const val START_QUESTION_NUMBER = 1
    }

    /*
    * get data from intent
    * */
    private fun getArguments()
    {
        // Leaves both ids at 0 when there is no intent or the extras are absent.
        intent?.let { mIntent ->
            mSurveyId = mIntent.getIntExtra(EXTRA_SURVEY_ID,0)
            mSurveyUserId = mIntent.getIntExtra(EXTRA_SURVEY_USER_ID,0)
        }
    }

    /*
    * handle click event
    * */
    private fun initialEvent() {
        // The header icon finishes straight away, with none of the confirmation done by the device
        // back path.
        binding.imgBackToHome.setOnClickListener {
            finish()
        }
    }

    /*
  * init UI on appearance
  * */
    private fun setUI()
    {
        // For example, an intent with survey id 7 and no user id opens the list page, while 7 and
        // 12 start survey 7 at once.
        if (mSurveyId == 0 || mSurveyUserId == 0) {
            setSurveyFragments()
        } else {
            // The footer stays hidden until onNext shows a question page.
            binding.footerLayout.visibility = View.GONE
            setSurveyFragmentsByDirect()
        }
    }

    // Footer back: caches the current question's answer, then shows the previous page with
    // reversed animations and reuses the same fragment instance.
    public fun onBack(view: View)
    {
        val mCurrentSurveyFragment = mFragments[mCurrentTab]

        // Only question pages are cached; list, feedback and complete pages hold nothing to
        // restore.
        if (mCurrentSurveyFragment != null
            && mCurrentSurveyFragment !is ListSurveyFragment
            && mCurrentSurveyFragment !is FeedbackSurveyFragment
            && mCurrentSurveyFragment !is CompleteSurveyFragment) {

            val answer = mCurrentSurveyFragment.answer
            if (answer != null) {
                storeAnswer(answer)
            }
        }
        // On the first page there is nothing earlier, so the index only stays clamped at 0.
        if (mCurrentTab <= 0) {
            mCurrentTab = 0
        }
        else
        {
            mCurrentTab--
            val fm = supportFragmentManager
            val fragment = mFragments[mCurrentTab]
            val fragmentTransaction = fm.beginTransaction()

            if (fragment is CompleteSurveyFragment || fragment is ListSurveyFragment) {
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
                // Index 1 is the first question, so back is disabled again there.
                if (mCurrentTab <= 1) {
                    binding.tvBack.setTextColor(ContextCompat.getColor(this@SurveyActivity, R.color.gray_light_dark))
                    binding.tvBack.isClickable = false
                }
            }
            // Enter and exit slide the opposite way from onNext(), so going back looks like moving
            // left.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_left_in, R.anim.slide_right_out,
                R.anim.slide_right_in, R.anim.slide_left_out
            )

            var tag: String = fragment.transactionTag

            fragmentTransaction.replace(R.id.fragment_container, fragment, tag)
            fragmentTransaction.commit()
        }
    }



    // Replaces the answer and type of the entry with the same survey user id and question id, or
    // appends a new entry when none matches or the list is empty.
    private fun storeTempAnswer(answerData: SurveyAnswerBody)  {
        if(tempAnswerModelList!!.size > 0) {
            for (i in 0 until tempAnswerModelList!!.size) {
                if (tempAnswerModelList!![i].surveyUserId == answerData.surveyUserId && tempAnswerModelList!![i].questionId == answerData.questionId) {
                    tempAnswerModelList!![i].answer = answerData.answers
                    tempAnswerModelList!![i].answerType = qType

                    return
                }
            }


            val tempAnswer = TempAnswerModel()
            tempAnswer.surveyUserId = answerData.surveyUserId
            tempAnswer.questionId = answerData.questionId
            tempAnswer.answer = answerData.answers
            tempAnswer.answerType =qType
            tempAnswerModelList!!.add(tempAnswer)
        }
        else
        {
            val tempAnswer = TempAnswerModel()
            tempAnswer.surveyUserId = answerData.surveyUserId
            tempAnswer.questionId = answerData.questionId
            tempAnswer.answer = answerData.answers
            tempAnswer.answerType = qType
            tempAnswerModelList!!.add(tempAnswer)
        }

    }



    // List mode: the list page is the only page and is shown with no enter animation; its footer
    // stays hidden.
    private fun setSurveyFragments()
    {
        mFragments.add(ListSurveyFragment.newInstance())

        val mCurrentSurveyFragment = mFragments[0]

        if (mCurrentSurveyFragment is ListSurveyFragment) {
            binding.footerLayout.visibility = View.GONE
        } else {
            binding.footerLayout.visibility = View.VISIBLE
            binding.tvBack.setTextColor(ContextCompat.getColor(this@SurveyActivity, R.color.gray_light_dark))
            binding.tvBack.isClickable = false 
        }

        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.setCustomAnimations(0, 0,R.anim.slide_left_in, R.anim.slide_right_out)

        var tag : String = mCurrentSurveyFragment.transactionTag

        fragmentTransaction.replace(R.id.fragment_container, mCurrentSurveyFragment, tag)
        fragmentTransaction.commit()
    }

    /*
    * open survey directly with the survey id and survey user id from intent
    * and load its first question
    * */
    private fun setSurveyFragmentsByDirect()
    {
        // A list page is still placed at index 0, so the first question lands at index 1 just as
        // in list mode.
        isOpenDirect = true
        mFragments.add(ListSurveyFragment.newInstance())
        startSurvey(mSurveyId,mSurveyUserId)
    }

    /*
    * handle when click next
    * */
    fun onNext(view: View) {
        // Footer next: refuses to move on while the page reports it is incomplete and shows its
        // error message instead.
        val currentFragment = mFragments[mCurrentTab]

        if (!currentFragment.isComplete) {
            val alert = ScbAlert(this@SurveyActivity)
            alert.alertWithMessageDialog(currentFragment.errorMessage)
            return
        }

        // Back is enabled once a complete page moves on. Load and send failures disable it again
        // while on the first question.
        binding.tvBack.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.tvBack.isClickable = true

        // Pages after the current one are discarded because the next page is rebuilt from the
        // server's reply, which can differ once an answer has changed.
        removeOverFragments(mCurrentTab)

        // Pages that return no answer, such as the list page, fetch the next question by number
        // instead of posting.
        currentFragment.answer?.let { answer ->
            sendAnswer(answer, currentFragment) }
            ?: loadQuestion(mSurveyId, mNextQuestionNumber)
    }

    /*
    * remove fragments after the current one
    * */
    private fun removeOverFragments(current : Int)
    {
        // For example, with five pages and current 1, indices 4, 3 and 2 are removed, leaving 0
        // and 1.
        if (mFragments.size-1 > current) {
            for (i in mFragments.size-1 downTo current+1) {
                mFragments.removeAt(i)
            }
        }
    }

    /*
    * start to generate user survey and questions by id
    * */
    public fun startSurvey(surveyId: Int, surveyUserId: Int) {
        // Resets all per-survey state and trims back to the list page before the first question is
        // requested.
        hasAnswer = false

        mSurveyId = surveyId
        mSurveyUserId = surveyUserId
        mNextQuestionNumber = START_QUESTION_NUMBER
        clearAnswerTemp()
        resetFragment()
        loadQuestion(mSurveyId, mNextQuestionNumber)
    }

    /*
    * load question by surveyId and question number
    * */
    public fun loadQuestion(
        surveyId: Int,
        questionNumber: Int
    ) {
        // Progress is hidden in both callbacks before anything else runs.
        showProgress()
        val wsManager = SurveyConnectionManager(this@SurveyActivity, true)
        wsManager.loadQuestion(surveyId, questionNumber, object : OnGetQuestionListener {
            override fun onSuccess(questionModel: QuestionModel?) {
                hideProgress()
                onNext(questionModel)
            }

            override fun onFailed(msg: String?) {
                hideProgress()
                val alert = ScbAlert(this@SurveyActivity)
                alert.alertWithMessageDialog(msg)

                // After a failure the page does not change; back stays disabled while on the list
                // page or the first question.
                if(mCurrentTab <= 1) {
                    binding.tvBack.setTextColor(ContextCompat.getColor(this@SurveyActivity, R.color.gray_light_dark))
                    binding.tvBack.isClickable = false
                }
            }
        })
    }

    /*
    * send answer, then show the next question returned for it
    * */
    private fun sendAnswer(answer: SurveyAnswerBody, fragment: SurveyFragment) {
        // The stored survey user id is stamped on every answer before posting.
        answer.surveyUserId = mSurveyUserId
        showProgress()
        val wsManager = SurveyConnectionManager(this@SurveyActivity, true)
        wsManager.sendAnswer(answer, object : OnSendAnswerListener {
            override fun onSuccess(question: QuestionModel?) {
                // Answers from a feedback page do not count toward the exit confirmation.
                if (fragment !is FeedbackSurveyFragment) { hasAnswer = true }
                hideProgress()
                // The server replies with the next question for this answer, so branching comes
                // from the reply and not from mNextQuestionNumber.
                onNext(question)
            }

            override fun onFailed(msg: String?) {
                hideProgress()
                val alert = ScbAlert(this@SurveyActivity)
                alert.alertWithMessageDialog(msg)

                if(mCurrentTab <= 1) {
                    binding.tvBack.setTextColor(ContextCompat.getColor(this@SurveyActivity, R.color.gray_light_dark))
                    binding.tvBack.isClickable = false
                }
            }
        })
    }

    /*
    * handle to next page
    * if there is a next question, add its page
    * else add the complete page
    * */
    private fun onNext(nextQuestion: QuestionModel?) {
        // For example, a reply with number 3 sets the next requested number to 4; a null reply
        // leaves it unchanged and leads to the complete page.
        nextQuestion?.let {
            mNextQuestionNumber = it.number + 1
        }
        val surveyFragment = getFragmentByQuestionType(nextQuestion)
        mFragments.add(surveyFragment)
        onNext()
    }

    // Shows mFragments[mCurrentTab + 1], with forward slide animations and the footer hidden on
    // list and complete pages.
    private fun onNext() {
        //next position
        mCurrentTab++
        if(mCurrentTab >= mFragments.size) {
            // Going past the last page wraps to the list page at index 0.
            mCurrentTab = 0
        }

        val mCurrentSurveyFragment = mFragments[mCurrentTab]
        val fm = supportFragmentManager

        if (mCurrentSurveyFragment is CompleteSurveyFragment || mCurrentSurveyFragment is ListSurveyFragment) {
            binding.footerLayout.visibility = View.GONE
        } else {
            binding.footerLayout.visibility = View.VISIBLE
        }
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,R.anim.slide_left_in, R.anim.slide_right_out)

        var tag : String = mCurrentSurveyFragment.transactionTag

        fragmentTransaction.replace(R.id.fragment_container, mCurrentSurveyFragment, tag)
        // Unlike the other transactions, this commit does not throw if the activity state has
        // already been saved; it runs from the load and send callbacks.
        fragmentTransaction.commitAllowingStateLoss()
    }

    // A null question, or a question with a null answerType, makes the inner lets yield null, so
    // the elvis returns the complete page. Both image types share the emoticon page, drop-down and
    // text share the short input page, and NONE or any other type gets the feedback page.
    private fun getFragmentByQuestionType(questionModel: QuestionModel?): SurveyFragment
    {
        questionModel?.let { question ->
            question.answerType?.let { answerType ->
                return when (answerType) {
                    SurveyQuestionType.RADIO_BOX -> {
                        RadioSurveyFragment.newInstance(questionModel)

                    }
                    SurveyQuestionType.CHECKBOX -> {
                        CheckSurveyFragment.newInstance(questionModel)
                    }
                    SurveyQuestionType.IMAGE_CHECKBOX -> {
                        EmoticonSurveyFragment.newInstance(questionModel)
                    }
                    SurveyQuestionType.IMAGE_RADIO_BOX -> {
                        EmoticonSurveyFragment.newInstance(questionModel)
                    }
                    SurveyQuestionType.DROP_DOWN_LIST -> {
                        ShortInputSurveyFragment.newInstance(questionModel)
                    }
                    SurveyQuestionType.TEXT -> {
                        ShortInputSurveyFragment.newInstance(questionModel)
                    }
                    SurveyQuestionType.NONE -> {
                        FeedbackSurveyFragment.newInstance(questionModel)
                    }
                    else -> {
                        FeedbackSurveyFragment.newInstance(questionModel)
                    }
                }
            }
        } ?: return CompleteSurveyFragment.newInstance()
    }

    // Keeps only index 0, the list page; an empty list is left as it is.
    private fun resetFragment()
    {
        for (i in mFragments.size-1 downTo 0) {
            if (i > 0) {
                mFragments.removeAt(i)
            }
        }
    }

    // In direct mode, leaving means finishing; otherwise the survey state is cleared and a fresh
    // list page slides in as if going back.
    public fun restartOrExit()
    {
        if (isOpenDirect) {
            finish()
        } else {
            hasAnswer = false

            mSurveyId = 0
            mSurveyUserId = 0
            mNextQuestionNumber = START_QUESTION_NUMBER
            mCurrentTab = 0
            clearAnswerTemp()
            mFragments.clear()
            mFragments.add(ListSurveyFragment.newInstance())
            val mCurrentSurveyFragment = mFragments[mCurrentTab]
            val fm = supportFragmentManager

            if (mCurrentSurveyFragment is CompleteSurveyFragment || mCurrentSurveyFragment is ListSurveyFragment) {
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
            }
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out,R.anim.slide_right_in, R.anim.slide_left_out)

            var tag : String = mCurrentSurveyFragment.transactionTag

            fragmentTransaction.replace(R.id.fragment_container, mCurrentSurveyFragment, tag)
            fragmentTransaction.commit()
        }
    }

    // RESULT_OK is set before either branch, so the caller receives it whether the activity
    // finishes now or returns to the list page.
    public fun complete()
    {
        binding.tvBack.setTextColor(ContextCompat.getColor(this@SurveyActivity, R.color.gray_light_dark))
        binding.tvBack.isClickable = false

        setResult(RESULT_OK)
        if (isOpenDirect) {
            finish()
        } else {
            hasAnswer = false

            mSurveyId = 0
            mSurveyUserId = 0
            mNextQuestionNumber = START_QUESTION_NUMBER
            mCurrentTab = 0
            clearAnswerTemp()
            mFragments.clear()
            mFragments.add(ListSurveyFragment.newInstance())
            val mCurrentSurveyFragment = mFragments[mCurrentTab]
            val fm = supportFragmentManager
            if (mCurrentSurveyFragment is CompleteSurveyFragment || mCurrentSurveyFragment is ListSurveyFragment) {
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
            }
            val fragmentTransaction = fm.beginTransaction()
            // Forward-style animation, unlike the backward slide used by restartOrExit.
            fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,R.anim.slide_left_in, R.anim.slide_right_out)

            var tag : String = mCurrentSurveyFragment.transactionTag

            fragmentTransaction.replace(R.id.fragment_container, mCurrentSurveyFragment, tag)
            fragmentTransaction.commit()
        }
    }

    // For example, survey 7 and question 34 give the key "7-34".
    private fun mapAnswerKey(surveyId: Int, questionId: Int): String {
        return "$surveyId-$questionId"
    }

    // Returns the cached answers for a question parsed from JSON, or a new empty list when
    // nothing, or an empty string, is stored.
    public fun getAnswerTemp(surveyId: Int, questionId: Int): List<AnswerBody> {
        if (hasEverAnswer(surveyId, questionId)
            && mMapAnswerTemp!![mapAnswerKey(surveyId, questionId)] != null
            && mMapAnswerTemp!![mapAnswerKey(surveyId, questionId)] != ""
        ) {
            // TypeToken keeps the generic element type so Gson builds AnswerBody items.
            val listType: Type = object : TypeToken<List<AnswerBody>>() {}.type
            return Gson().fromJson(
                mMapAnswerTemp!![mapAnswerKey(surveyId, questionId)],
                listType
            )
        }
        return ArrayList()
    }

    // True for any stored key, even when its value is empty.
    fun hasEverAnswer(surveyId: Int, questionId: Int): Boolean {
        return mMapAnswerTemp!!.containsKey(mapAnswerKey(surveyId, questionId))
    }

    // Judges only the first answer: a non-zero id plus text or optional text not equal to "" saves
    // the whole list, anything else clears the cached entry. An empty or null answer list changes
    // nothing.
    private fun storeAnswer(answerBody: SurveyAnswerBody) {
        if (answerBody.answers != null && answerBody.answers.size > 0) {
            val answer = answerBody.answers[0]
            // For example, id 5 with text "" and optionalText "" removes the entry, while id 5
            // with text "Yes" saves it.
            if (answer.id != 0 &&
                (answer.text != "" || answer.optionalText != "")
            ) {
                saveAnswer(answerBody)
            } else {
                removeAnswer(answerBody.questionId)
            }
        }
    }

    // The key uses the activity's mSurveyId, not any id carried in the body.
    private fun saveAnswer(answerBody: SurveyAnswerBody) {
        val keyStr = mapAnswerKey(mSurveyId, answerBody.questionId)
        val valueStr: String = Gson().toJson(answerBody.answers)
        mMapAnswerTemp!!.put(keyStr, valueStr)
    }

    // Removes the cached entry for the question under the current survey id, if one exists.
    private fun removeAnswer(questionId: Int) {
        if (hasEverAnswer(questionId = questionId, surveyId = mSurveyId)) {
            mMapAnswerTemp!!.remove(mapAnswerKey(mSurveyId, questionId))
        }
    }

    // Called whenever a survey starts, restarts or completes, so cached answers never carry over
    // between surveys.
    private fun clearAnswerTemp(){
        mMapAnswerTemp!!.clear()
    }

    private fun showProgress() {
        // Passes true to show the shared loading indicator; hideProgress passes false to dismiss
        // it.
        ViewUtils.showLoading(this@SurveyActivity, true)
    }

    private fun hideProgress() {
        ViewUtils.showLoading(this@SurveyActivity, false)
    }

    // Required by the fragment listener interfaces; nothing is done with the uri.
    override fun onFragmentInteraction(uri: Uri?) {
    }
}
