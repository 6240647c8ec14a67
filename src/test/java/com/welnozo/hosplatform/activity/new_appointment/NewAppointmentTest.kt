/*
 * Robolectric tests of the appointment-request flow: the request list, a request's detail, filling
 * and sending the create form with an attached picture, the info page, form validation and a
 * hospital set to telemedicine only. Before each test, setUp signs in, loads app data and moves
 * the system clock on one minute. The helpers chain screens in order: openFilledForm clicks
 * through the form's fields and pickers, attach goes through the upload screen and feeds its
 * result back to the form, and sendFilledRequest combines them from the list. Each helper reaches
 * the next screen through AppRun.next, so every click it makes must have started that activity.
 */
package com.welnozo.hosplatform.activity.new_appointment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.AppointmentConfirmUploadFilesActivity
import com.welnozo.hosplatform.activity.common.CompleteActivity
import com.welnozo.hosplatform.activity.new_appointment.other_activity.NewAppointmentInfoActivity
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NewAppointmentTest {
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Sends Android log output to standard output, so the app's logs appear in the test
        // output.
        ShadowLog.stream = System.out
        AppRun.signIn()
        AppRun.loadAppData()
        // Moves the shadowed system clock forward one minute after loading, so the app reads a
        // later time than it did at sign-in.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    /** Home's NEW_APPOINTMENT item opens the list. */
    private fun openList(): NewAppointmentActivity =
        AppRun.launch(NewAppointmentActivity::class.java, Intent(app, NewAppointmentActivity::class.java).putExtra("IS_HOME", true))

    /**
     * The request list; its adapter's itemCount is the number of listed requests, which tests wait
     * on before reading any row.
     */
    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rvReferral)

    /**
     * A real JPEG of a blank 40 by 30 bitmap at quality 90, used as a picked file's bytes;
     * compress writes into the stream inside also, and toByteArray reads it afterwards.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * Opens the picker from [field] and selects today plus [plusDays]; for example plusDays 5
     * picks the date five calendar days ahead, even across a month end.
     */
    private fun pickDate(a: FragmentActivity, field: Int, plusDays: Int) {
        a.findViewById<View>(field).performClick()
        // The dialog fragment must be added before it is looked up by its DatePicker tag, or the
        // cast fails.
        AppRun.settle(300)
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, plusDays) }
        (a.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog).apply {
            onDayOfMonthSelected(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            // Selecting a day alone does not report it; notifyOnDateListener passes the date to
            // the form's listener before the dialog is dismissed.
            notifyOnDateListener()
            dismiss()
        }
        AppRun.settle(300)
    }

    /** From the list: the create form, filled with the last request's contact, a clinic type, location, clinic and dates. */
    private fun openFilledForm(list: NewAppointmentActivity, clinicType: Int = R.id.radioClinicNormal): CreateNewAppointmentActivity {
        list.findViewById<View>(R.id.btnReferral).performClick()
        val form = AppRun.next() as CreateNewAppointmentActivity
        // Waits until the form has prefilled the contact's first name from the last request before
        // any field is changed.
        assertTrue(AppRun.settle { form.findViewById<EditText>(R.id.edtContactFirstName).text.isNotEmpty() })
        form.findViewById<EditText>(R.id.edtPresentingSymptom).setText("Chest pain when climbing stairs")
        // A clinicType of 0 leaves the clinic type unselected, which the validation test relies
        // on.
        if (clinicType != 0) form.findViewById<View>(clinicType).performClick()
        form.findViewById<View>(R.id.radioHereNo).performClick()
        form.findViewById<View>(R.id.edtServiceDeliveryLocation).performClick()
        AppRun.settle(500)
        // Location and clinic choices appear in dialogs, so each click waits before tapping the
        // entry by its text.
        AppRun.tapInDialog("Building A")
        AppRun.settle(1000)
        form.findViewById<View>(R.id.edtClinic).performClick()
        AppRun.settle(500)
        AppRun.tapInDialog("Cardiology")
        // The date range runs from five to nine days ahead.
        pickDate(form, R.id.edtDateFrom, 5)
        pickDate(form, R.id.edtDateTo, 9)
        return form
    }

    /** The attach sheet, the upload screen and the photo picker: [name] comes back to the form under the treatment group. */
    /** Sends a filled request with one picture from the list; returns the list's row count before it. */
    private fun sendFilledRequest(): Int {
        val list = openList()
        AppRun.settle { (rows(list).adapter?.itemCount ?: 0) > 0 }
        // Read only after the list has loaded, so the count covers every existing request.
        val before = rows(list).adapter!!.itemCount
        val form = openFilledForm(list)
        attach(form, "lab_result.jpg", jpeg())
        // Returns right after the send click; callers wait for the completion screen themselves.
        form.findViewById<View>(R.id.btnSendReferral).performClick()
        return before
    }

    /**
     * Attaches [name] with [bytes]: the treatment sheet's image card opens the upload screen, the
     * picked file is answered to it, and submit and OK close it.
     */
    private fun attach(form: CreateNewAppointmentActivity, name: String, bytes: ByteArray) {
        form.findViewById<View>(R.id.btnTreatment).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(R.id.cvImage)
        val upload = AppRun.next() as AppointmentConfirmUploadFilesActivity
        // AppRun.answer supplies the picker's result; its data is the picked file's URI.
        AppRun.answer(upload, Intent().setData(AppRun.pickedFile(name, bytes)))
        upload.findViewById<View>(R.id.btnSubmit).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(R.id.btnOK)
        // The upload screen's result code and intent are delivered to the form explicitly, as its
        // activity result.
        shadowOf(form).receiveResult(upload.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        AppRun.settle(300)
    }

    @Test
    fun b1_myRequestsAreListed() {
        val list = openList()
        assertTrue(AppRun.settle { (rows(list).adapter?.itemCount ?: 0) > 0 })
        val texts = AppRun.texts(list)
        // The seeded requests include a hospital visit and one paid in cash.
        assertTrue(texts.toString(), texts.any { it.contains("Hospital visit") } && texts.any { it.contains("Cash") })
    }

    @Test
    fun b2_requestDetailShowsTheRequestAsSent() {
        val list = openList()
        assertTrue(AppRun.settle { (rows(list).adapter?.itemCount ?: 0) > 0 })
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppRun.next() as NewAppointmentDetailActivity
        assertTrue(AppRun.settle { AppRun.texts(detail).contains("Knee pain") })
        val texts = AppRun.texts(detail)
        // The detail shows the first seeded request's clinic, building, contact name and number.
        assertTrue(texts.toString(), texts.containsAll(listOf("Orthopedics", "Building B", "สมศรี", "10001234")))
    }

    @Test
    fun b3_submitRequestWithFileReachesCompletionAndIsListedWithIt() {
        val before = sendFilledRequest()
        // Allows up to 15 seconds for the completion screen; on failure the message lists the
        // dialog texts.
        val done = AppRun.awaitNext(15000)
        assertTrue(AppRun.dialogTexts().toString(), done is CompleteActivity)
        assertTrue(AppRun.texts(done!!).toString(), AppRun.texts(done!!).contains("Your appointment request has been sent"))
        done!!.findViewById<View>(R.id.btnOk).performClick()
        val again = openList()
        assertTrue(AppRun.settle { rows(again).adapter?.itemCount == before + 1 })
        // The new request sits at index before, after every earlier row.
        rows(again).findViewHolderForAdapterPosition(before)!!.itemView.performClick()
        val detail = AppRun.next() as NewAppointmentDetailActivity
        assertTrue(AppRun.settle { AppRun.texts(detail).contains("Chest pain when climbing stairs") })
        assertTrue(AppRun.texts(detail).containsAll(listOf("Cardiology", "Building A", "Normal clinic")))
        // One picture was sent, so the treatment list holds exactly one item and the lab section
        // stays hidden.
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.recViewTreatment).adapter!!.itemCount)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.linLab).visibility)
    }

    @Test
    fun b4_infoPageShowsTheAttachmentLimits() {
        val list = openList()
        list.findViewById<View>(R.id.btnReferral).performClick()
        val form = AppRun.next() as CreateNewAppointmentActivity
        form.findViewById<View>(R.id.imgReferralInfo).performClick()
        val info = AppRun.next() as NewAppointmentInfoActivity
        // The info page loads its HTML through loadDataWithBaseURL; the shadow keeps the data last
        // passed.
        val page = shadowOf(info.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertEquals("<p>Attach up to 5 files of 5 MB each.</p>", page)
        info.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(info.isFinishing)
    }

    @Test
    fun requestRulesNoClinicTypeIsStoppedAndARefusedFileFailsTheSend() {
        val list = openList()
        AppRun.settle { (rows(list).adapter?.itemCount ?: 0) > 0 }
        val before = rows(list).adapter!!.itemCount

        // The form without a clinic type; sending must stop at a dialog.
        val form = openFilledForm(list, clinicType = 0)
        form.findViewById<View>(R.id.btnSendReferral).performClick()
        AppRun.settle(1000)
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Please choose a clinic type"))
        AppRun.tapInDialog(R.id.btnCloseDialog)

        // With the OT clinic type chosen, the dates are picked again, five to six days ahead.
        form.findViewById<View>(R.id.radioClinicOT).performClick()
        pickDate(form, R.id.edtDateFrom, 5)
        pickDate(form, R.id.edtDateTo, 6)
        // A .heic name over JPEG bytes; the send must then fail with the referral failure message.
        attach(form, "scan.heic", jpeg())
        form.findViewById<View>(R.id.btnSendReferral).performClick()
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains(form.getString(R.string.msg_send_referral_fail_th)) })
        // After the failure the send button is enabled again, so the user can retry.
        assertTrue(form.findViewById<View>(R.id.btnSendReferral).isEnabled)
        form.finish()
        val again = openList()
        AppRun.settle(2000)
        // The unchanged count shows that no request was stored.
        assertEquals(before, rows(again).adapter!!.itemCount)
    }

    @Test
    fun aHospitalOfferingOnlyTelemedicineGetsATelemedicineRequest() {
        // Turns visiting off in stored settings before sending, so the new row must read as
        // telemedicine.
        StoreData(app).setNewAppointmentEnableToVisit(false)
        val before = sendFilledRequest()
        assertTrue(AppRun.dialogTexts().toString(), AppRun.awaitNext(15000) is CompleteActivity)
        val again = openList()
        assertTrue(AppRun.settle { rows(again).adapter?.itemCount == before + 1 })
        val row = rows(again).findViewHolderForAdapterPosition(before)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tvAppointmentType).text.contains("Telemedicine"))
    }
}
