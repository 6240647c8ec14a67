/*
 * Drives the survey screens: a list of the user's surveys, then one fragment per question in the
 * fragment container, ending on a completion page. Next moves to the page the answer leads to. The
 * helpers read the current fragment and the text of the latest alert still showing. They also wait
 * after Next until a new, resumed page of the expected type is in place. The tests cover each
 * question type, required answers, branching, leaving mid-survey, a survey started from an
 * appointment, a page change while the screen is stopped, and row recycling in the radio adapter.
 */
package com.welnozo.hosplatform.activity.survey

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.Gson
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.AppointmentDetailActivity
import com.welnozo.hosplatform.adapter.RadioBoxSurveyAdapter
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer
import com.welnozo.hosplatform.fragment.survey.CheckSurveyFragment
import com.welnozo.hosplatform.fragment.survey.CompleteSurveyFragment
import com.welnozo.hosplatform.fragment.survey.EmoticonSurveyFragment
import com.welnozo.hosplatform.fragment.survey.FeedbackSurveyFragment
import com.welnozo.hosplatform.fragment.survey.ListSurveyFragment
import com.welnozo.hosplatform.fragment.survey.RadioSurveyFragment
import com.welnozo.hosplatform.fragment.survey.ShortInputSurveyFragment
import com.welnozo.hosplatform.model.AnswerModel
import com.welnozo.hosplatform.pages.PageNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    @Before
    fun signIn() {
        AppRun.signIn()
        // Settles.Secure holds this fixed ANDROID_ID for every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    private fun tap(a: Activity, text: String) {
        AppRun.tap(a, text)
        // The 200 ms wait lets the tap's effect show before the next step.
        AppRun.settle(200)
    }

    private fun page(a: SurveyActivity) = a.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Returns null when no dialog has been shown or when the latest one is already closed.
     */
    private fun alert(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tvAlertMessage)?.text?.toString()

    /**
     * Expects a dialog to exist and taps its close button.
     */
    private fun closeAlert() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCloseDialog).performClick()

    /** Taps Next and waits for the page of [type] that the answer leads to. */
    private fun next(a: SurveyActivity, type: Class<*>, question: String? = null) {
        val shown = page(a)
        a.findViewById<View>(R.id.tvNext).performClick()
        // The page is compared by identity, so two pages of the same type in a row still wait for
        // the new instance. The step from one emoticon page to the next depends on this. isResumed
        // waits out the fragment transaction.
        assertTrue(AppRun.settle { page(a) !== shown && type.isInstance(page(a)) && page(a)!!.isResumed })
        question?.let { assertTrue(AppRun.texts(a).contains(it)) }
    }

    private fun openList(): SurveyActivity {
        // With IS_HOME set to true, the survey list opens first.
        val intent = Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java).putExtra(PageNavigation.IS_HOME, true)
        val a = AppRun.launch(SurveyActivity::class.java, intent)
        AppRun.settle { AppRun.texts(a).contains("Service satisfaction") }
        return a
    }

    private fun start(a: SurveyActivity, name: String, question: String) {
        tap(a, name)
        assertTrue(AppRun.settle { AppRun.texts(a).contains(question) })
    }

    @Test
    fun listShowsTheSurveysOfTheUser() {
        val a = openList()
        assertTrue(AppRun.texts(a).containsAll(listOf("Service satisfaction", "After your visit", "Ward satisfaction", "Appointment no. AP0000")))
        assertTrue(page(a) is ListSurveyFragment)
    }

    @Test
    fun answeringEveryQuestionTypeEndsOnTheCompletionPage() {
        val a = openList()
        start(a, "Service satisfaction", "How satisfied were you with our service?")
        assertTrue(page(a) is RadioSurveyFragment)
        // For this survey the path runs radio, then checkbox with two picks, then two emoticon
        // pages, then feedback, then completion.
        tap(a, "Very satisfied")
        next(a, CheckSurveyFragment::class.java, "What did you like?")
        tap(a, "Staff")
        tap(a, "Cleanliness")
        next(a, EmoticonSurveyFragment::class.java, "Would you recommend us?")
        tap(a, "Yes")
        next(a, EmoticonSurveyFragment::class.java, "How did you feel today?")
        tap(a, "Calm")
        tap(a, "Happy")
        next(a, FeedbackSurveyFragment::class.java, "Thank you")
        next(a, CompleteSurveyFragment::class.java)
        a.findViewById<View>(R.id.btnComplete).performClick()
        AppRun.settle { page(a) is ListSurveyFragment && AppRun.texts(a).contains("Service satisfaction") }
        tap(a, "Service satisfaction")
        // A completed survey no longer opens from the list: tapping it leaves the list in place,
        // and the activity's result is RESULT_OK.
        assertTrue(page(a) is ListSurveyFragment)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun appointmentSurveyAnswersDropDownAndTextThenReturnsToTheAppointment() {
        val app = RuntimeEnvironment.getApplication()
        val d = AppRun.launch(AppointmentDetailActivity::class.java, Intent(app, AppointmentDetailActivity::class.java)
            .putExtra("APPOINTMENT_ID", "AP0000").putExtra("APPOINTMENT_TITLE", "Outpatient Visit").putExtra("APPOINTMENT_TYPE_CODE", "OPD"))
        val button = d.findViewById<View>(R.id.btnOnlineSurvey)
        assertTrue(AppRun.settle { button.isShown })
        button.performClick()
        val a = AppRun.next() as SurveyActivity
        assertTrue(AppRun.settle { page(a) is ShortInputSurveyFragment && AppRun.texts(a).contains("How long did you wait?") })
        // Selecting index 2 answers the drop-down question; the wait lets the selection register
        // before Next is tapped.
        a.findViewById<Spinner>(R.id.spn_items).setSelection(2)
        AppRun.settle(200)
        next(a, ShortInputSurveyFragment::class.java, "Any comment on your visit?")
        a.findViewById<EditText>(R.id.edt_text).setText("Friendly nurses")
        next(a, CompleteSurveyFragment::class.java)
        a.findViewById<View>(R.id.btnComplete).performClick()
        assertTrue(a.isFinishing)
        // The survey's intent and result code are handed to the appointment screen by hand. On
        // that result, the online-survey button must be hidden.
        shadowOf(d).receiveResult(a.intent, shadowOf(a).resultCode, null)
        assertTrue(!button.isShown)
    }

    @Test
    fun requiredAnswersBranchingAndLeavingASurvey() {
        val a = openList()
        // Scrolling to position 3 binds the "Coming soon" row so it can be tapped.
        a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_items).scrollToPosition(3)
        AppRun.settle { AppRun.texts(a).contains("Coming soon") }
        tap(a, "Coming soon")
        // The "Coming soon" entry does not open; it shows this alert instead.
        assertEquals("Question not available", alert())
        closeAlert()

        start(a, "Ward satisfaction", "How satisfied were you with our service?")
        a.findViewById<View>(R.id.tvNext).performClick()
        // Next with no answer is refused with an alert, and the radio page stays.
        assertEquals("Please answer this question", alert())
        closeAlert()
        assertTrue(page(a) is RadioSurveyFragment)

        tap(a, "Not satisfied")
        // "Not satisfied" leads to a short-input page, and an empty text answer is refused in the
        // same way.
        next(a, ShortInputSurveyFragment::class.java, "What should we improve?")
        a.findViewById<View>(R.id.tvNext).performClick()
        assertEquals("Please answer this question", alert())
        closeAlert()

        a.onBackPressedDispatcher.onBackPressed()
        // Back asks for confirmation. OK returns to the list, and the same survey can be started
        // again from its first question.
        AppRun.tapInDialog(R.id.btnOk)
        assertTrue(AppRun.settle { page(a) is ListSurveyFragment && AppRun.texts(a).contains("Ward satisfaction") })
        start(a, "Ward satisfaction", "How satisfied were you with our service?")
    }

    @Test
    fun anAnswerThatComesBackWhileTheAppIsAwayShowsTheNextQuestionOnReturn() {
        val screen = Robolectric.buildActivity(SurveyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java)
            .putExtra(PageNavigation.IS_HOME, true)).setup()
        val a = screen.get()
        assertTrue(AppRun.settle { AppRun.texts(a).contains("Service satisfaction") })
        start(a, "Service satisfaction", "How satisfied were you with our service?")
        tap(a, "Very satisfied")
        a.findViewById<View>(R.id.tvNext).performClick()
        // The screen is stopped right after Next. The next page arrives while it is stopped, and
        // after restart and resume it must be resumed and show its question.
        screen.pause().stop()
        assertTrue(AppRun.settle { page(a) is CheckSurveyFragment })
        screen.restart().resume()
        assertTrue(AppRun.settle { page(a)!!.isResumed && AppRun.texts(a).contains("What did you like?") })
    }

    @Test
    fun aRecycledRadioRowLeavesTheOtherAnswersTextAsTyped() {
        val app = RuntimeEnvironment.getApplication()
        val answers = listOf("Other", "Else").map {
            // Two radio answers, each with optional text allowed, are preset to "other" and
            // "else", the lowercased titles.
            SurveyAnswer(Gson().fromJson("""{"title": "$it", "has_optional": true}""", AnswerModel::class.java)).apply { optionalText = it.lowercase() }
        }
        val adapter = RadioBoxSurveyAdapter(app, answers)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        // The same holder is bound to answer 0 and then to answer 1, as happens to a recycled row.
        // Neither answer's typed text may be overwritten by the other's.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(listOf("other", "else"), answers.map { it.optionalText })
    }
}
