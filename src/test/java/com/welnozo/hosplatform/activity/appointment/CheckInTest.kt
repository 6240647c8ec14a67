/*
 * Covers check-in from the appointment detail: the question dialog with every answer type, terms,
 * delivery by post, the pending outcome, history, the read-only delivery address, blank required
 * answers, cancel, the closing check-in window and the dialog's answer encoding. The shared
 * helpers must run in order: questions() needs the detail loaded. byPost() needs
 * ConfirmAddressDrugActivity to be the next activity, and it returns after that screen's result
 * has been handed to the detail. Appointment ids and expected texts come from AppRun.backend.
 */
package com.welnozo.hosplatform.activity.appointment

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.CheckinDialogAppointment
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.CheckInDialog
import com.welnozo.hosplatform.activity.appointment.interfaces.AppointmentDetailInterface
import com.welnozo.hosplatform.activity.auth.TermsActivity
import com.welnozo.hosplatform.model.CheckinAnswerListsItem
import com.welnozo.hosplatform.model.CheckinQuestionListsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @Before
    fun setUp() = Appt.signIn()

    /**
     * "No" appearing among the dialog's texts marks the questions as loaded; the returned decor
     * view is then searched with Appt.views.
     */
    private fun questions(d: AppointmentDetailActivity): View {
        Appt.tap(d, R.id.btnCheckin)
        val root = Appt.dialog(CheckInDialog::class.java).window!!.decorView
        assertTrue(AppRun.settle { AppRun.texts(root).contains("No") })
        return root
    }

    /** The drug-delivery step of a check-in: by post to the first address, with the mobile number on file; then the verify call. */
    private fun byPost(d: AppointmentDetailActivity) {
        val drug = Appt.opened(ConfirmAddressDrugActivity::class.java)
        val addresses = drug.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppRun.settle { (addresses.adapter?.itemCount ?: 0) > 0 })
        Appt.tap(drug, R.id.rgbPostOffice)
        // Tapping the telephone field brings up a dialog, and choosing the number from it fills
        // the field.
        Appt.tap(drug, R.id.edtTel)
        AppRun.tapInDialog("0812345678")
        // The confirm button is expected to become enabled only once delivery and a number are
        // chosen.
        assertTrue(AppRun.settle { drug.findViewById<View>(R.id.btnConfirmAddressDrug).isEnabled })
        Appt.tap(drug, R.id.btnConfirmAddressDrug)
        AppRun.tapInDialog(R.id.btnOK)
        Appt.backTo(d, drug)
        // Extra device time lets work posted after the result arrives run before the caller
        // asserts.
        Appt.pass(600)
    }

    @Test
    fun checkInAnswersEveryQuestionTypeAcceptsTheTermsAndChoosesPostalDelivery() {
        val d = Appt.detail("AP0009", "Video consultation")
        val q = questions(d)
        // Radio "No" and checkbox "Other"; ticking "Other" makes the "Please specify" field
        // visible.
        AppRun.tapInDialog("No")
        AppRun.tapInDialog("Other")
        (Appt.views(q) { it is EditText && it.isShown && it.hint == "Please specify" }.single() as EditText).setText("Headache")
        Appt.views(q) { it.id == R.id.edtDropdown }.single().performClick()
        AppRun.settle(500)
        AppRun.tapInDialog("Public transport")
        (Appt.views(q) { it is EditText && it.isShown && it.id == R.id.edt_other && it.hint.isNullOrEmpty() }.single() as EditText).setText("Pollen allergy")
        AppRun.tapInDialog(R.id.btn_dialog_ok)

        // Accepting the questions is expected to open the terms screen. The box must be ticked
        // before Accept, and backTo passes the terms result back to the detail.
        val terms = Appt.opened(TermsActivity::class.java)
        AppRun.settle(500)
        Appt.tap(terms, R.id.imgUnCheck)
        Appt.tap(terms, R.id.btnAccept)
        Appt.backTo(d, terms)

        byPost(d)
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("เช็คอินสำเร็จ") })
        // A completed check-in swaps the detail's buttons: check-in is hidden, while the delivery
        // address and history buttons show.
        assertTrue(AppRun.settle { Appt.text(d, R.id.tvStatus) == "Checked in" })
        assertFalse(Appt.shown(d, R.id.btnCheckin))
        assertTrue(Appt.shown(d, R.id.btnAddressPost) && Appt.shown(d, R.id.btnCheckInHistory))
        Appt.tap(d, R.id.btnCheckInHistory)
        assertTrue(AppRun.settle { AppRun.dialogTexts().containsAll(listOf("Headache", "Public transport", "Pollen allergy")) })
    }

    @Test
    fun aCheckInTheCounterHasYetToConfirmLoadsTheCheckInConfigAndShowsItsPendingMessage() {
        // Setting the backend outcome to "Pending" before the detail loads makes the same flow end
        // in the counter-confirmation state.
        AppRun.backend.checkinOutcome = "Pending"
        val d = Appt.detail("AP0008", "Blood test")
        val q = questions(d)
        AppRun.tapInDialog("No")
        Appt.views(q) { it.id == R.id.edtDropdown }.single().performClick()
        AppRun.settle(500)
        AppRun.tapInDialog("Car")
        AppRun.tapInDialog(R.id.btn_dialog_ok)
        byPost(d)
        assertTrue(AppRun.settle { AppRun.dialogTexts().containsAll(listOf("รอเจ้าหน้าที่ยืนยัน", "เจ้าหน้าที่จะยืนยันการเช็คอินที่เคาน์เตอร์")) })
    }

    @Test
    fun historyShowsTheAnswersGivenAtCheckIn() {
        val d = Appt.detail("AP0007", "Vaccination")
        Appt.tap(d, R.id.btnCheckInHistory)
        val root = Appt.dialog(CheckInDialog::class.java).window!!.decorView
        assertTrue(AppRun.settle { AppRun.texts(root).contains("No allergies") })
        // Required questions are expected with a trailing "*" on their text.
        assertTrue(AppRun.texts(root).contains("Do you have a fever today?*"))
        assertTrue((Appt.views(root) { it is RadioButton && it.text == "Yes" }.single() as RadioButton).isChecked)
        // History is view-only: the saved radio answer shows as checked and the OK button is
        // hidden.
        assertFalse(root.findViewById<View>(R.id.btn_dialog_ok).isShown)
        AppRun.tapInDialog(R.id.btn_dialog_close)
    }

    @Test
    fun deliveryAddressOfACheckedInAppointmentIsReadOnly() {
        val d = Appt.detail("AP0007", "Vaccination")
        Appt.tap(d, R.id.btnAddressPost)
        val view = Appt.opened(ConfirmAddressDrugActivity::class.java)
        AppRun.settle(300)
        // The address is expected as one string, the parts joined by spaces and a newline before
        // the note line. Changing the backend address data means changing this string too.
        assertEquals("99 Example Road Example Road Phra Borom Maha Ratchawang Phra Nakhon Bangkok 10200\nหมายเหตุ: Leave at the front desk",
            Appt.text(view, R.id.edtAddressDrug))
        assertEquals("0812345678", Appt.text(view, R.id.edtTel))
        assertFalse(Appt.shown(view, R.id.btnConfirmAddressDrug))
    }

    @Test
    fun aRequiredQuestionLeftBlankStopsTheCheckInAndCancellingSaysSo() {
        val d = Appt.detail("AP0008", "Blood test")
        questions(d)
        // With a required answer missing, OK must neither close the dialog nor start the terms
        // screen; peek returning null shows nothing was started.
        AppRun.tapInDialog(R.id.btn_dialog_ok)
        assertTrue(Appt.dialog(CheckInDialog::class.java).isShowing)
        assertNull(shadowOf(Appt.app).peekNextStartedActivity())
        AppRun.tapInDialog(R.id.btn_dialog_cancel)
        assertTrue(AppRun.dialogTexts().contains("ท่านได้ทำการยกเลิกการ Check-in"))
    }

    @Test
    fun checkInClosesWhenItsWindowRunsOut() {
        val d = Appt.detail("AP0008", "Blood test")
        assertTrue(Appt.shown(d, R.id.btnCheckin))
        // The time from now to the next local midnight, for example 3,600,000 ms at 23:00. Passing
        // that plus a minute lets the screen's count-down close the window.
        val left = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDate.now().plusDays(1).atStartOfDay())
        Appt.pass(left.toMillis() + 60_000)
        assertFalse(Appt.shown(d, R.id.btnCheckin))
        assertFalse(Appt.shown(d, R.id.btnPostponeAndCancel))
    }

    @Test
    fun theQuestionDialogHandsOnTheAnswersOnceEveryRequiredQuestionIsAnswered() {
        val d = Appt.detail("AP0001", "Outpatient Visit")
        // A free-text question shows one field per answer item: none for the first and last, two for the one between.
        val questions = listOf("radio" to 1, "checkbox" to 1, "dropdown" to 1, "text" to 0, "text" to 2, "text" to 0).mapIndexed { i, (type, items) ->
            CheckinQuestionListsItem(isEnabled = true, answerType = type, questionDesc = "Q$i", requireAnswer = true, questionCode = "$i",
                checkinAnswerLists = List(items) { CheckinAnswerListsItem(answerDesc = "Yes", hasOptional = false, answerValue = "1", answerCode = "A$i") })
        }
        // Stays null unless OK passes validation and calls onBtnConfirmClickNew.
        var answers: List<String>? = null
        val dialog = CheckinDialogAppointment(d, object : AppointmentDetailInterface {
            override fun onBtnConfirmClickNew(mLstFile: ArrayList<String>) { answers = mLstFile }
            override fun onBtnCancelClick() {}
        }, questions, d)
        dialog.show()
        // The child indices follow from the question list, with a label then its fields for each
        // question. 0 Q0 label, 1 RadioGroup, 2 Q1 label, 3 CheckBox, 4 Q2 label, 5 Spinner, 6 Q3
        // label, 7 Q4 label, 8 and 9 Q4 fields, 10 Q5 label.
        val form = dialog.findViewById<LinearLayout>(R.id.linear_RadioGroup)!!
        ((form.getChildAt(1) as RadioGroup).getChildAt(0) as RadioButton).performClick()
        (form.getChildAt(3) as CheckBox).performClick()
        (form.getChildAt(5) as Spinner).setSelection(1)
        (form.getChildAt(8) as EditText).setText("Fever")
        dialog.findViewById<View>(R.id.btn_dialog_ok)!!.performClick()
        // Choice answers encode as "index:desc:type:answerCode:answerDesc:value" and typed text as
        // "index:text". Q3 and Q5 have no field, and the empty second Q4 field adds nothing, so
        // four entries are expected.
        assertEquals(listOf("0:Q0:radio:A0:Yes:1", "1:Q1:checkbox:A1:Yes:1", "2:Q2:dropdown:A2:Yes:1", "4:Fever"), answers)
    }
}
