/*
 * Tests AppointmentDetailActivity through the Appt helpers against backend appointments AP0001 to
 * AP0006 and an unknown AP9999. It covers how a detail is shown, the postpone, cancel and
 * change-to-telemedicine requests, and form validation. Each request ends in a dialog or a
 * response panel, after which tvStatus is expected to read Updated or Cancelled. setUp signs in
 * before every test.
 */
package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppointmentDetailTest {
    /**
     * The dialog text expected after a successful postpone or cancel request.
     */
    private val done = "ส่งคำร้องขอเสร็จสิ้น\nกรุณาตรวจสอบสถานะคำร้องขอในภายหลัง"

    @Before
    fun setUp() = Appt.signIn()

    /** The user picks [day] in the date picker [field] opens. */
    private fun pick(d: AppointmentDetailActivity, field: Int, day: LocalDate) {
        Appt.tap(d, field)
        val picker = d.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog
        picker.onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.notifyOnDateListener()
        picker.dismiss()
        AppRun.settle(300)
    }

    @Test
    fun detailShowsTheAppointmentANotificationOpens() {
        // Opened with a notification id, as a tap on a notification would open it.
        val d = Appt.detail("AP0001", "Outpatient Visit", notificationId = 9001)
        val texts = AppRun.texts(d)
        assertTrue(texts.containsAll(listOf("Outpatient Visit", "Dr. Anan Meesuk", "Internal Medicine", "Room 3", "Internal Medicine OPD",
            "Cash", "Bring your medication list.", "Fasting")))
        assertEquals("Pending", Appt.text(d, R.id.tvStatus))
        assertTrue(Appt.text(d, R.id.tvBehavioral).contains("https://hospital.example/prepare"))
        assertTrue(Appt.shown(d, R.id.btnPostpone) && Appt.shown(d, R.id.btnCancel) && Appt.shown(d, R.id.btnDocument))
        // A pending appointment shows none of the check-in, payment, address or confirm-postpone
        // buttons.
        assertFalse(Appt.shown(d, R.id.btnCheckin) || Appt.shown(d, R.id.btnPayment) || Appt.shown(d, R.id.btnAddressPost) || Appt.shown(d, R.id.btnConfirmPostpone))
    }

    @Test
    fun postponeSendsTheChosenDatesAndTheAppointmentShowsUpdated() {
        val d = Appt.detail("AP0004", "Check-up")
        Appt.tap(d, R.id.btnPostpone)
        assertTrue(Appt.shown(d, R.id.llPostpone))
        // From 2 days and to 12 days after today. Both are future dates, so the later checks pass
        // only on validation and the server reply.
        pick(d, R.id.edtDateFrom, LocalDate.now().plusDays(2))
        pick(d, R.id.edtDateTo, LocalDate.now().plusDays(12))
        Appt.type(d, R.id.edtTel, "0812345678")
        Appt.type(d, R.id.edtDescription, "Out of town that week")
        Appt.tap(d, R.id.btnConfirmPostpone)
        // The message argument prints the dialog texts if the assertion fails.
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains(done))
        AppRun.tapInDialog("ตกลง")
        assertTrue(AppRun.settle { Appt.text(d, R.id.tvStatus) == "Updated" })
    }

    @Test
    fun cancelAfterConfirmingLeavesTheAppointmentCancelled() {
        val d = Appt.detail("AP0005", "Physiotherapy")
        Appt.tap(d, R.id.btnCancel)
        // btnOK confirms the cancel dialog.
        AppRun.tapInDialog(R.id.btnOK)
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains(done))
        AppRun.tapInDialog("ตกลง")
        assertTrue(AppRun.settle { Appt.text(d, R.id.tvStatus) == "Cancelled" })
        assertFalse(Appt.shown(d, R.id.btnPostponeAndCancel))
        val appointment = AppRun.backend.appointment("AP0005")
        val request = appointment["request"] as Map<*, *>
        // A cancel request stores the appointment's own date as both its start and end date.
        assertEquals(appointment["appointment_date"], request["start_date"])
        assertEquals(appointment["appointment_date"], request["end_date"])
    }

    @Test
    fun changeToTelemedicineIsSentAfterItsEligibilityCheck() {
        val d = Appt.detail("AP0003", "Follow-up")
        Appt.tap(d, R.id.btnChangeToTelemed)
        assertTrue(Appt.shown(d, R.id.llChangeToTelemed))
        // The from-date field is already filled when the telemedicine form opens.
        assertTrue(Appt.text(d, R.id.edtChangeToTelemedFrom).isNotEmpty())
        Appt.type(d, R.id.edtChangeToTelemedTel, "0812345678")
        // The same button is tapped again to submit the filled form, which raises a confirmation
        // dialog first.
        Appt.tap(d, R.id.btnChangeToTelemed)
        assertTrue(AppRun.dialogTexts().contains("คุณต้องการเปลี่ยนเป็นตรวจทางไกลใช่หรือไม่"))
        AppRun.tapInDialog(R.id.btnOK)
        assertTrue(AppRun.settle { Appt.shown(d, R.id.relResponse) })
        assertEquals(d.getString(R.string.msg_send_to_telemed_appointment_type_complete_th), Appt.text(d, R.id.tvResponse))
        Appt.tap(d, R.id.btnResponseOk)
        assertTrue(AppRun.settle { Appt.text(d, R.id.tvStatus) == "Updated" })
        assertFalse(Appt.shown(d, R.id.relResponse))
    }

    @Test
    fun requestFormsRefuseMissingDatesAndShortPhonesAndAHospitalVisitNeedsTelemedicine() {
        val d = Appt.detail("AP0001", "Outpatient Visit")
        Appt.tap(d, R.id.btnPostpone)
        // Submitting with no dates raises the choose-dates message.
        Appt.tap(d, R.id.btnConfirmPostpone)
        assertTrue(AppRun.dialogTexts().contains("Please choose the new dates"))
        AppRun.tapInDialog(R.id.btnCloseDialog)
        pick(d, R.id.edtDateFrom, LocalDate.now().plusDays(2))
        pick(d, R.id.edtDateTo, LocalDate.now().plusDays(12))
        // "0812" has 4 digits, below the 9 the form requires.
        Appt.type(d, R.id.edtTel, "0812")
        Appt.tap(d, R.id.btnConfirmPostpone)
        assertTrue(AppRun.dialogTexts().contains("The phone number must have at least 9 digits"))
        AppRun.tapInDialog(R.id.btnCloseDialog)
        // With the form open, back closes the postpone panel instead of the screen, and the status
        // stays Pending.
        d.onBackPressedDispatcher.onBackPressed()
        AppRun.settle(300)
        assertFalse(d.isFinishing)
        assertFalse(Appt.shown(d, R.id.llPostpone))
        assertEquals("Pending", Appt.text(d, R.id.tvStatus))

        // The hospital-visit appointment has no change-to-hospital button. The telemedicine one
        // (AP0006) has that button but no change-to-telemedicine button.
        assertFalse(Appt.shown(d, R.id.btnChangeToHos))
        val tele = Appt.detail("AP0006", "Telemedicine")
        assertTrue(Appt.shown(tele, R.id.btnChangeToHos))
        assertFalse(Appt.shown(tele, R.id.btnChangeToTelemed))
    }

    @Test
    fun anAppointmentTheServerDoesNotKnowClosesTheScreen() {
        // AP9999 is unknown to the backend. Closing the resulting dialog finishes the screen.
        val d = AppRun.launch(AppointmentDetailActivity::class.java, Intent(Appt.app, AppointmentDetailActivity::class.java)
            .putExtra("APPOINTMENT_ID", "AP9999").putExtra("APPOINTMENT_TITLE", "x").putExtra("APPOINTMENT_TYPE_CODE", "OPD"))
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("ไม่พบข้อมูลนัดหมาย") })
        AppRun.tapInDialog(R.id.btnCloseDialog)
        assertTrue(d.isFinishing)
    }
}
