/*
 * Shows one appointment's details fetched from the server and handles the patient's requests on
 * it: postpone, cancel, switch between telemedicine and hospital visit, check in, attach and view
 * files, and reminders. onResume calls initOnCreate, which calls loadOpdDetail; its response fills
 * opdDetailModel, and setCondition chooses the buttons, warnings and countdown timers and starts
 * loadFiles. Request buttons first call eligibleStatus, whose success passes the button name to
 * postExecute, which opens a form or sends the request through sendPostpone or the check-in chain.
 * click_from_btn records the open form and steers date pickers, onResume and back handling.
 */
package com.welnozo.hosplatform.activity.appointment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luseen.autolinklibrary.AutoLinkTextView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.body.BodySendPostpone
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.CheckInDialog
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailListModel
import com.welnozo.hosplatform.activity.appointment.reponse.DataIdDisplayBody
import com.welnozo.hosplatform.activity.appointment.reponse.PreparationListItem
import com.welnozo.hosplatform.activity.appointment.reponse.view.AppointmentThumbnailFileViewModel
import com.welnozo.hosplatform.activity.auth.PatientProfileActivity
import com.welnozo.hosplatform.activity.auth.TermsActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.appointment.AttachGroup
import com.welnozo.hosplatform.appointment.AttachSectionPolicy
import com.welnozo.hosplatform.body.AppointmentDetailBody
import com.welnozo.hosplatform.body.AppointmentLoadFilesBody
import com.welnozo.hosplatform.body.AppointmentLoadViewFilesBody
import com.welnozo.hosplatform.body.CheckInLogBody
import com.welnozo.hosplatform.body.CheckInQuestionHistoryModel
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.body.ClinicCodeResponseBody
import com.welnozo.hosplatform.body.EligibleStatusBody
import com.welnozo.hosplatform.body.QuestionData
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.databinding.ActivityAppointmentDetailBinding
import com.welnozo.hosplatform.dialog.AlertOneButtonTwoTextDialog
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AppointmentDetailResponse
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.CheckInConfigModel
import com.welnozo.hosplatform.model.CheckInLogModel
import com.welnozo.hosplatform.model.CheckInNewQuestionModel
import com.welnozo.hosplatform.model.CheckinVerifyResponseModel
import com.welnozo.hosplatform.model.ClinicCodeResponseModel
import com.welnozo.hosplatform.model.GetQuestionAnswerBody
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.BehavioralLinkRanges
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.FileUtil
import com.welnozo.hosplatform.util.LinkTextBinder
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.ranges.IntRange
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Acts as the click listener for the views registered in initialEvent, which onClick routes by
 * view id. It is also the CheckInListener that CheckInDialog reports to through onDialogClick and
 * onDialogCancel.
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener,
    CheckInListener {

    /**
     * Total number of thumbnails across the four attach groups from the last loadFiles response.
     * It is passed as text to the upload screen and compared with limitAttachFiles to enable or
     * disable the add buttons. For example, 2 X-ray, 1 document and 3 treatment pictures give 6.
     */
    private var count_files = 0
    /**
     * Set once the four attach buttons have been widened. initialEvent runs on every initOnCreate
     * and registers a fresh layout listener each time. Without this flag, a button 200 px wide
     * would grow to 210, then 220 and so on with each reload.
     */
    private var attachWidthApplied = false
    /**
     * Running timers keyed by "postpone", "cancel", "telemed", "hos" and "checkin". startCountdown
     * cancels the timer a key already holds before storing the new one, and onDestroy cancels all
     * of them.
     */
    private val countdownTimers = mutableMapOf<String, CountDownTimer>()

    /**
     * Image URL from the launching intent; setCondition loads it with Glide only when it is not
     * null.
     */
    private var appointmentImage: String? = null
    private var lang: String? = null
    private var phone: String? = null
    private var appointmentTitle: String? = null
    private var hnNo: String? = null
    /**
     * Start and end of the requested range as dd/MM/yyyy strings, set by updateLabel and sent by
     * sendPostpone. Both are null until picked and are set back to null after a successful
     * request. Picking a new start also sets endDate back to null.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Read from the launching intent in onCreate and used as the key for the detail, file and
     * eligibility requests and for the cached reminder.
     */
    private var appointmentId: String? = null
    /**
     * Picked start and end as Date values. dateSelect uses from to compute the earliest allowed
     * end, and updateLabel compares to with from to decide whether the end fields must be cleared.
     */
    private var from: Date? = null
    private var to: Date? = null

    /**
     * From the intent extras and sent with the detail request.
     */
    private var notificationId = 0
    /**
     * String form of the model's alertId, set in setCondition and passed to the reminder settings
     * screen.
     */
    private var alertId: String? = null
    private lateinit var storeData: StoreData
    /**
     * Read once in onCreate from StoreData and sent as the hospital code in the detail, file and
     * eligibility requests.
     */
    private var selectedHospitalCode: String? = null

    private lateinit var bottomSheetDialog: BottomSheetPickerFile
    /**
     * Writes the picked day into myCalendar, which onCreate moves to tomorrow, and passes it to
     * updateLabel with the current dateSelected.
     */
    var date: DatePickerDialog.OnDateSetListener? = null
    /**
     * Which date field opened the picker: 0 for the start field and 1 for the end field of either
     * form.
     */
    private var dateSelected = 0
    /**
     * When true, the next onResume skips initOnCreate and sets this back to false, so one return
     * from another screen keeps the page as it is. onConfirmUpload and the QR tap set it before
     * leaving. onResume sets it itself while a form is open in modes 1, 2 or 4.
     */
    private var clickDisableOnResume = false
    /**
     * Mode code set by postExecute: 0 means no mode, 1 postpone, 2 change to telemed, 4 change to
     * hospital. customOnBackPressed also handles 3 by resetting and reloading. Also set to 3 after a
     * type change succeeds and to 0 after a postpone succeeds. updateLabel treats 4 like 2.
     */
    private var click_from_btn = 0 // 1 = postpone, 2 = change to telemed
    /**
     * Lists the preparation items, sorted by seq in newPreparationList, and sends phone taps to
     * call.
     */
    private lateinit var appointmentBehavioralAdapter: AppointmentBehavioralAdapter
    /**
     * Both are read from StoreData in onCreate and shown in the attach title. limitAttachFiles is
     * also the cap that renderAttachFileLists checks against count_files, and the count named in
     * the overLimitFiles toast.
     */
    private var maxSize = 0
    private var limitAttachFiles = 0
    /**
     * Day offsets copied from opdDetailModel at the end of setCondition. Each start value is the
     * number of days from today to the earliest allowed start. Each end value is the minimum
     * number of days between start and end. For example, postpone_start_day 3 makes today plus 3
     * days the first selectable start in postpone mode.
     */
    private var postpone_start_day = 0
    private var postpone_end_day = 0
    private var change_telemed_start_day = 0
    private var change_telemed_end_day = 0
    private var change_hos_start_day = 0
    private var change_hos_end_day = 0
    /**
     * Set by the postpone and cancel timers when they run out; once both are true, the timer
     * finishing last shows the check-in button. initOnCreate resets both to false.
     */
    private var postponeFinish = false
    private var cancelPostponeFinish = false
    /**
     * Null until loadOpdDetail gets a usable response. Most handlers dereference it with !!, so
     * they assume the details have loaded before the user can reach them.
     */
    private var opdDetailModel: OpdDetailModel? = null
    /**
     * Set by loadQuestionAnswer. loadGetCheckinVerify reads the question pack code and description
     * from it, so the verify step has to follow a question load.
     */
    private var checkinQuestionModel: CheckInNewQuestionModel? = null
    /**
     * Built in loadGetCheckinVerify from the appointment id and passed to loadGetCheckInLog after
     * a successful doCheckIn.
     */
    var checkInLogBody: CheckInLogBody? = null
    /**
     * Both come from the detail response and are handed to PageNavigation.startSurvey.
     */
    private var surveyId = 0
    private var surveyUserId = 0
    /**
     * Set from the check-in log: true for "Pending", false for "null" or "Fail". While true,
     * checkInAppointment does not bind the check-in button a second time. loadGetCheckInConfig
     * shows msgCheckinPending instead of scheduling a time check.
     */
    private var isPendingCheckin = false
    /**
     * True once the change form has been opened for that target; the next tap on the same button
     * validates the form instead of asking for eligibility. setCondition hides the postpone and
     * cancel block while either is true. clearChangeToTelemed and a successful sendPostpone set
     * both back to false.
     */
    private var isChangeToTelemed = false
    private var isChangeToHos = false
    /**
     * From the intent extras; sent in the detail request body.
     */
    private var appointmentTypeCode: String? = null
    /**
     * Copied from the model in setCondition, where the !! throws when the response has these flags
     * as null.
     */
    private var isShowCancel = false
    private var isShowPostpone = false
    /**
     * The verify request built by loadGetCheckinVerify. It is kept here so onActivityResult can
     * pass it to doCheckIn after the terms and address screens return.
     */
    private var currentCheckinVerifyBody: CheckInVerifyRequest? = null
    /**
     * elapsedRealtime of the last accepted tap on the check-in history button, used for the
     * one-second guard.
     */
    private var lastClickTime: Long = 0
    /**
     * Description from a "Pending" check-in log, in the "title|body" form read by
     * showCustomAlertDialog.
     */
    private var msgCheckinPending: String? = null

    /**
     * Each group keeps one list instance that its adapter received through updateData in onCreate.
     * loadFiles clears and refills these lists in place and then notifies the adapters. Replacing
     * a list with a new instance would leave its adapter showing the old one.
     */
    private lateinit var appointmentThumbnailTreatmentFilesAdapter: AppointmentThumbnailFilesAdapter
    private val appointmentThumbnailTreatmentFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()


    private val appointmentThumbnailLabFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()
    private lateinit var appointmentThumbnailLabFilesAdapter: AppointmentThumbnailFilesAdapter

    private val appointmentThumbnailXRAYFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
        ArrayList()
    private lateinit var appointmentThumbnailXRAYFilesAdapter: AppointmentThumbnailFilesAdapter

    private val appointmentThumbnailDocumentFilesModels: ArrayList<AppointmentThumbnailFilesModel> =
            ArrayList()
    private lateinit var appointmentThumbnailDocumentFilesAdapter: AppointmentThumbnailFilesAdapter
    /**
     * True while the postpone form is open, and setCondition then hides both change-type buttons.
     * customOnBackPressed and a successful sendPostpone reset it.
     */
    private var checkClickedPostpone = false
    /**
     * Main-looper handler that runs checkInRunnable. Its queue is emptied with
     * removeCallbacksAndMessages(null) on the back arrow and after a successful check-in, which
     * drops any pending time check.
     */
    private val handleCheckIn = Handler(Looper.getMainLooper())
    private var checkInRunnable: Runnable? = null
    /**
     * Both are copied from the detail response. requireAcceptTermTelemed sends check-in through
     * TermsActivity first. allowSetReceiveDrugChannel then sends it through
     * ConfirmAddressDrugActivity before doCheckIn. When both are false, loadGetCheckinVerify calls
     * doCheckIn directly.
     */
    private var allowSetReceiveDrugChannel = true
    private var requireAcceptTermTelemed = true

    /**
     * myCalendar starts at the current time, and onCreate moves it forward one day.
     * myCalendar_from and myCalendar_to hold the picked start and end, and each picker opens on
     * their current day. postExecute replaces them with the admission date for the change-type
     * forms.
     */
    val myCalendar: Calendar = Calendar.getInstance()
    var myCalendar_from: Calendar = Calendar.getInstance()
    var myCalendar_to: Calendar = Calendar.getInstance()

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * sees the same views.
     */
    private val binding by lazy { ActivityAppointmentDetailBinding.inflate(layoutInflater) }

    companion object {
        private const val VIEW_NAME = "AppointmentCheckIn"

        /**
         * sendPostpone calls this after a successful request so the keyboard does not stay over
         * the cleared forms.
         */
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    /**
     * Only wires views, adapters and listeners. Data is loaded by onResume through initOnCreate,
     * which runs right after onCreate when the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        storeData = StoreData(this)
        selectedHospitalCode = storeData.getSelectedHospitalCode()
        // extras!! throws when the activity is started without extras. When only a key is missing,
        // Bundle gives null from getString and 0 from getInt.
        appointmentId = intent.extras!!.getString("APPOINTMENT_ID")
        notificationId = intent.extras!!.getInt("NOTIFICATION_ID")
        appointmentTitle = intent.extras!!.getString("APPOINTMENT_TITLE")
        appointmentImage = intent.extras!!.getString("APPOINTMENT_IMAGE")
        appointmentTypeCode = intent.extras!!.getString("APPOINTMENT_TYPE_CODE")
        hnNo = storeData.getHnNo()
        lang = storeData.getUserLang()
        limitAttachFiles = storeData.getAppointmentDetailLimit()
        maxSize = storeData.getAppointmentDetailSize()

        // customOnBackPressed leaves the screen only in mode 0. finish() is called only when
        // BackToPage.finishPage returns false.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                customOnBackPressed()
            }
        })

        // The two numbers from StoreData are inserted into the fixed text, so a limit of 5 and a
        // size of 10 show as 5 files and 10 MB.
        binding.lblTitleAttach.text = "เพิ่มรูปหรือเอกสารเพื่อให้เจ้าหน้าที่สามารถตรวจสอบอาการเบื้องต้นของผู้ป่วย โดยสามารถแนบรูป/ไฟล์ PDF ได้สูงสุด $limitAttachFiles ไฟล์ ต่อนัดหมาย และขนาดไฟล์ละไม่เกิน $maxSize MB"

        // Adding 0 days leaves the start and end calendars at the current time; only myCalendar
        // moves to tomorrow.
        myCalendar.add(Calendar.DAY_OF_YEAR, 1)
        myCalendar_from.add(Calendar.DAY_OF_YEAR, 0)
        myCalendar_to.add(Calendar.DAY_OF_YEAR, 0)
        date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            updateLabel(dateSelected, myCalendar)
        }

        // Both forms share dateSelected and dateSelect. click_from_btn, set by postExecute,
        // decides which day offsets apply and which form's fields updateLabel writes.
        binding.edtDateFrom.setOnClickListener {
            dateSelected = 0
            dateSelect(0)
        }
        binding.edtDateTo.setOnClickListener {
            dateSelected = 1
            dateSelect(1)
        }

        binding.edtChangeToTelemedFrom.setOnClickListener {
            dateSelected = 0
            dateSelect(0)
        }
        binding.edtChangeToTelemedTo.setOnClickListener {
            dateSelected = 1
            dateSelect(1)
        }

        // Eligibility is checked with action "update" before the form opens. postExecute opens the
        // postpone form only when the server answers code 200 with status true.
        binding.btnPostpone.setOnClickListener {
            eligibleStatus("btnPostpone","update")
        }

        // The title is set before the branch, so the shared form shows the telemed heading
        // whichever path runs. The first tap asks for eligibility with "chgtovstel" and opens the
        // form. A later tap, with isChangeToTelemed true, validates the form and asks for
        // confirmation.
        binding.btnChangeToTelemed.setOnClickListener {
            binding.tvTitleChangeToTelemed.text = getString(R.string.change_to_telemed_date)
            if (!isChangeToTelemed){
                eligibleStatus("btnChangeToTelemed","chgtovstel")
            } else {
                // status: both dates filled; status1: phone number has at least 9 characters
                var status = 0
                // A full match against the empty pattern is true only for empty text, so a field
                // holding just spaces counts as filled.
                if (binding.edtChangeToTelemedFrom.text.toString().matches("".toRegex())) {
                    binding.edtChangeToTelemedFrom.requestFocus()
                    status = 0
                } else if (binding.edtChangeToTelemedTo.text.toString().matches("".toRegex())) {
                    status = 0
                    binding.edtChangeToTelemedTo.requestFocus()
                } else {
                    status = 1
                }
                var status1 = 0
                // status1 is 1 only for a phone of at least 9 characters; "081234" has 6 and
                // fails.
                if (binding.edtChangeToTelemedTel.text.toString().matches("".toRegex())){
                    status1 = 0
                } else if (binding.edtChangeToTelemedTel.text.toString().length < 9){
                    status1 = 0
                } else {
                    status1 = 1
                }
                if (status == 1 && status1 == 1){
                    showDialogChangeToTelemed()
                } else {
                    // Missing dates are reported first, then an empty phone, then a phone shorter
                    // than 9 characters. The texts come from getTextDb by code.
                    if(status == 0){
                        showAlertMessage(getTextDb(11070208))
                    } else if (binding.edtChangeToTelemedTel.text.toString().matches("".toRegex())){
                        showAlertMessage(getTextDb(11070206))
                    } else {
                        showAlertMessage(getTextDb(329049))
                    }
                }
            }
        }

        // Uses the same form fields and title view as the telemed change, with action "ChgToVS"
        // and the hospital title.
        binding.btnChangeToHos.setOnClickListener {
            binding.tvTitleChangeToTelemed.text = getString(R.string.change_to_hospital_date)
            if (!isChangeToHos){
                eligibleStatus("btnChangeToHos","ChgToVS")
            } else {
                var status = 0
                if (binding.edtChangeToTelemedFrom.text.toString().matches("".toRegex())) {
                    binding.edtChangeToTelemedFrom.requestFocus()
                    status = 0
                } else if (binding.edtChangeToTelemedTo.text.toString().matches("".toRegex())) {
                    status = 0
                    binding.edtChangeToTelemedTo.requestFocus()
                } else {
                    status = 1
                }
                var status1 = 0
                if (binding.edtChangeToTelemedTel.text.toString().matches("".toRegex())){
                    status1 = 0
                } else if (binding.edtChangeToTelemedTel.text.toString().length < 9){
                    status1 = 0
                } else {
                    status1 = 1
                }
                if (status == 1 && status1 == 1){
                    showDialogChangeToHos()
                } else {
                    if(status == 0){
                        // Only the message for missing dates differs from the telemed branch; the
                        // phone messages are the same.
                        showAlertMessage(getTextDb(11070207))
                    } else if (binding.edtChangeToTelemedTel.text.toString().matches("".toRegex())){
                        showAlertMessage(getTextDb(11070206))
                    } else {
                        showAlertMessage(getTextDb(329049))
                    }
                }
            }
        }

        // After the local checks pass, eligibility is asked again with "update". The name
        // "btnConfirmPostpone" makes postExecute send the request with sendPostpone.
        binding.btnConfirmPostpone.setOnClickListener {
            var status = 0
            if (binding.edtDateFrom.text.toString().matches("".toRegex())) {
                binding.edtDateFrom.requestFocus()
                status = 0
            } else if (binding.edtDateTo.text.toString().matches("".toRegex())) {
                status = 0
                binding.edtDateTo.requestFocus()
            } else {
                status = 1
            }
            var status1 = 0
            if (binding.edtTel.text.toString().matches("".toRegex())){
                status1 = 0
            } else if (binding.edtTel.text.toString().length < 9){
                status1 = 0
            } else {
                status1 = 1
            }
            if (status == 1 && status1 == 1){
                eligibleStatus("btnConfirmPostpone","update")
            } else {
                if(status == 0){
                    showAlertMessage(getTextDb(11070205))
                } else if (binding.edtTel.text.toString().matches("".toRegex())){
                    showAlertMessage(getTextDb(11070206))
                } else {
                    showAlertMessage(getTextDb(329049))
                }
            }
        }

        binding.btnPayment.setOnClickListener {
            val intent = Intent(this, PaymentActivity::class.java)
            // With CLEAR_TOP, if a PaymentActivity is already in the task, the activities above it
            // are cleared and it comes to the front instead of a new one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.btnCancel.setOnClickListener {
            // Type 1 shows the confirm question with both buttons. Its OK button runs eligibility
            // with "cancel", and on success postExecute calls sendPostpone("cancel").
            showDialogPostpone(1,"คุณต้องการส่งคำร้องขอยกเลิกนัดใช่หรือไม่ ?")
        }

        binding.btnCheckInHistory.setOnClickListener {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            loadQuestionAnswerForHistory()
            lastClickTime = SystemClock.elapsedRealtime()
        }

        // Each of the four groups gets an adapter on its own list in a 4-column grid. A thumbnail
        // tap passes the file id to viewFiles.
        appointmentThumbnailTreatmentFilesAdapter = AppointmentThumbnailFilesAdapter(this,getString(R.string.title_appointment_th))
        appointmentThumbnailTreatmentFilesAdapter.setItemClickListener(object : AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

            override fun deleteFile(position: Int) {

            }

        })
        binding.recViewTreatment.layoutManager = GridLayoutManager(this, 4)
        binding.recViewTreatment.adapter = appointmentThumbnailTreatmentFilesAdapter
        appointmentThumbnailTreatmentFilesAdapter.updateData(appointmentThumbnailTreatmentFilesModels)

        appointmentThumbnailLabFilesAdapter  = AppointmentThumbnailFilesAdapter(this,getString(R.string.title_appointment_th))
        appointmentThumbnailLabFilesAdapter.setItemClickListener(object : AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

            override fun deleteFile(position: Int) {

            }

        })
        binding.recViewLab.layoutManager = GridLayoutManager(this, 4)
        binding.recViewLab.adapter = appointmentThumbnailLabFilesAdapter
        appointmentThumbnailLabFilesAdapter.updateData(appointmentThumbnailLabFilesModels)

        appointmentThumbnailXRAYFilesAdapter  = AppointmentThumbnailFilesAdapter(this,getString(R.string.title_appointment_th))
        appointmentThumbnailXRAYFilesAdapter.setItemClickListener(object : AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

            override fun deleteFile(position: Int) {

            }

        })
        binding.recViewXray.layoutManager = GridLayoutManager(this, 4)
        binding.recViewXray.adapter = appointmentThumbnailXRAYFilesAdapter
        appointmentThumbnailXRAYFilesAdapter.updateData(appointmentThumbnailXRAYFilesModels)

        appointmentThumbnailDocumentFilesAdapter  = AppointmentThumbnailFilesAdapter(this,getString(R.string.title_appointment_th))
        appointmentThumbnailDocumentFilesAdapter.setItemClickListener(object : AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

            override fun deleteFile(position: Int) {

            }

        })
        binding.recViewDocument.layoutManager = GridLayoutManager(this, 4)
        binding.recViewDocument.adapter = appointmentThumbnailDocumentFilesAdapter
        appointmentThumbnailDocumentFilesAdapter.updateData(appointmentThumbnailDocumentFilesModels)

        // Phone taps in the preparation list go through call, which strips dashes and opens the
        // dialer.
        appointmentBehavioralAdapter = AppointmentBehavioralAdapter(this,object : AppointmentBehavioralAdapter.OnItemClickListener {
            override fun onCall(phone: String) {
                call(phone)
            }
        })
        binding.recBehavioral.layoutManager = LinearLayoutManager(this)
        binding.recBehavioral.adapter = appointmentBehavioralAdapter

        // The sheet reports the group code given to show() in onClick plus the chosen source,
        // "image", "file" or "camera". Both go to onConfirmUpload.
        bottomSheetDialog = BottomSheetPickerFile(this)
        bottomSheetDialog.setClickListener(object : BottomSheetPickerFile.ClickSheetListener {
            override fun pickerImage(code: String) {
                onConfirmUpload(code,"image")
            }

            override fun pickerFile(code: String) {
                onConfirmUpload(code,"file")
            }

            override fun camera(code: String) {
                onConfirmUpload(code,"camera")
            }
        })
    }

    // Opens the dialer with the given number, stripped of dashes.
    private fun call(phone:String?) {
        // Returns without dialing for null input, or for input that is empty once dashes are
        // removed. "02-123-4567" becomes "021234567". The stripped number is also kept in the
        // phone field.
        val phoneCall =  phone?.replace("-","")
        if(phoneCall.orEmpty().isEmpty()){
            return
        }
        this.phone = phoneCall.orEmpty()
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:${phoneCall.orEmpty()}")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Applies theme colours to the header, buttons and labels. The two change-type buttons get
     * their own configured colours instead of the common button colour.
     */
    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnDocument, this)
        BaseTheme.setButtonColor(binding.btnTreatment, this)
        BaseTheme.setButtonColor(binding.btnLab, this)
        BaseTheme.setButtonColor(binding.btnXray, this)
        BaseTheme.setButtonColor(binding.btnCheckin, this)
        BaseTheme.setButtonColor(binding.btnOnlineSurvey, this)
        BaseTheme.setButtonColor(binding.btnResponseOk, this)
        BaseTheme.setButtonColor(binding.btnConfirmPostpone, this)
        BaseTheme.setButtonColor(binding.btnPostpone, this)
        BaseTheme.setButtonColor(binding.btnCancel, this)
        BaseTheme.setButtonColor(binding.btnPayment, this)
        BaseTheme.setTextColor(binding.lblHnNo, this)
        BaseTheme.setTextColor(binding.lblAppointmentNo, this)
        BaseTheme.setTextColor(binding.lblFullName, this)
        BaseTheme.setTextColor(binding.lblRightDesc, this)
        BaseTheme.setTextColor(binding.lblAdmissionDate, this)
        BaseTheme.setTextColor(binding.lblDoctor, this)
        BaseTheme.setTextColor(binding.lblClinic, this)
        BaseTheme.setTextColor(binding.lblTel, this)
        BaseTheme.setTextColor(binding.lblUnit, this)
        BaseTheme.setTextColor(binding.lblType, this)
        BaseTheme.setTextColor(binding.lblTitleAttach, this)
        BaseTheme.setTextColor(binding.lblBehavioral, this)
        BaseTheme.setTextColor(binding.tvConfirmEmail, this)
        BaseTheme.setTextColor(binding.tvHintTel, this)
        BaseTheme.setTextColor(binding.tvHintDescription, this)
        BaseTheme.setTextColor(binding.tvHintDateTo, this)
        BaseTheme.setTextColor(binding.tvHintDateFrom, this)
        BaseTheme.setTextColor(binding.tvTitleChange, this)

        BaseTheme.setTextColor(binding.lblMoreDetail, this)
        BaseTheme.setTextColor(binding.tvTitleChangeToTelemed, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedFrom, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedTo, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedDescription, this)
        BaseTheme.setTextColor(binding.tvChangeToTelemedTel, this)
        BaseTheme.setTextColor(binding.tvChangeToEmail, this)

        BaseTheme.setTextColor(binding.tvDocument, this)
        BaseTheme.setTextColor(binding.tvTreatment, this)
        BaseTheme.setTextColor(binding.tvLab, this)
        BaseTheme.setTextColor(binding.tvXray, this)
        BaseTheme.setButtonColor(binding.btnChangeToHos,
            BaseTheme.getAppointmentChangeToHospital(this),
            this)
        BaseTheme.setButtonColor(binding.btnChangeToTelemed,
            BaseTheme.getAppointmentChangeToTelemed(this),
            this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    /**
     * Navigates to the confirm upload files screen.
     */
    private fun onConfirmUpload(room_id: String, room_description: String) {
        // Set so that returning from the upload screen does not reload the page in onResume. The
        // call reads the four attach flags and the appointment id from opdDetailModel, which must
        // already be loaded. It passes count_files as text and the treatment button width plus 10
        // px.
        clickDisableOnResume = true
        AppointmentConfirmUploadFilesActivity.openConfirmUpload(
            this,
            getString(R.string.title_appointment_th),
            "appointment",
            opdDetailModel!!.showAttachDocumentButton,
            opdDetailModel!!.showAttachTreatmentPictureButton,
            opdDetailModel!!.showAttachLabButton,
            opdDetailModel!!.showAttachXrayButton,
            room_id,
            room_description,
            count_files.toString(),
            opdDetailModel!!.appointmentId.toString(),
            binding.btnTreatment.width + 10,
            null
        )
        bottomSheetDialog!!.dismiss()
    }

    /**
     * Looks up a display message by its numeric code through MessageUiManager.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    /**
     * Toggles the container holding the postpone and cancel buttons; setCondition sets the
     * visibility of each button.
     */
    fun showHidePostpone(status: Boolean) {
        if (status) {
            binding.btnPostponeAndCancel.visibility = View.VISIBLE
        } else {
            binding.btnPostponeAndCancel.visibility = View.GONE
        }
    }

    /**
     * Resets the page before a reload: both timer flags, the postpone block, the check-in and
     * survey buttons, the cached reminder text and the click listeners. It then starts
     * loadOpdDetail. It runs from onResume, after dialogs and after check-in, so every step here
     * has to tolerate being repeated.
     */
    private fun initOnCreate() {
        postponeFinish = false
        cancelPostponeFinish = false
        showHidePostpone(false)
        hideCheckInButton()
        hideSurveyButton()
        updateRemindingTime()
        initialEvent()
        loadOpdDetail()
    }

    /**
     * Opens a date picker whose earliest day depends on the field and on click_from_btn: mode 1
     * uses the postpone offsets, mode 2 the telemed offsets, and any other mode the hospital
     * offsets. The start picker allows today plus the start offset. The end picker adds the
     * minimum end offset to the distance from today to the picked start.
     */
    private fun dateSelect(dateSelected: Int) { // 0=start , 1=end
        val date = Calendar.getInstance().time
        val date_now = Calendar.getInstance()
        val date_min_to = Calendar.getInstance()
        if (dateSelected == 0) {
            val diffDay: Int = when (click_from_btn) {
                1 -> {
                    postpone_start_day
                }
                2 -> {
                    change_telemed_start_day
                }
                else -> {
                    change_hos_start_day
                }
            }
            // Example: in mode 1 with postpone_start_day 3, the first selectable start is today
            // plus 3 days.
            date_min_to.add(Calendar.DAY_OF_YEAR, diffDay)
            val dpd = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        myCalendar_from.set(Calendar.YEAR, year)
                        myCalendar_from.set(Calendar.MONTH, monthOfYear)
                        myCalendar_from.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        updateLabel(dateSelected, myCalendar_from)
                    }
                }, myCalendar_from.get(Calendar.YEAR), myCalendar_from.get(Calendar.MONTH), myCalendar_from.get(Calendar.DAY_OF_MONTH)
            )
            dpd.minDate = date_min_to
            dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
            dpd.show(supportFragmentManager, "DatePicker")
        } else {
            // If Utils.diffDay gives 5 days from today to the start and postpone_end_day is 2, the
            // earliest end is today plus 7 days, two days after the start.
            if (this.from != null) {
                val today = Utils.getDateNow()
                val start_date = Utils.dateToString(this.from)
                val diff = Utils.diffDay(today, start_date)
                var diffDay = 0
                when (click_from_btn) {
                    1 -> {
                        diffDay = diff + postpone_end_day
                    }
                    2 -> {
                        diffDay = diff + change_telemed_end_day
                    }
                    else -> {
                        diffDay = diff + change_hos_end_day
                    }
                }
                date_min_to.add(Calendar.DAY_OF_YEAR, diffDay)
                val dpd = DatePickerDialog.newInstance(
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            myCalendar_to.set(Calendar.YEAR, year)
                            myCalendar_to.set(Calendar.MONTH, monthOfYear)
                            myCalendar_to.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            updateLabel(dateSelected, myCalendar_to)
                        }
                    }, myCalendar_to.get(Calendar.YEAR), myCalendar_to.get(Calendar.MONTH), myCalendar_to.get(Calendar.DAY_OF_MONTH)
                )
                dpd.minDate = date_min_to
                dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
                dpd.show(supportFragmentManager, "DatePicker")
            } else {
                val dpd = DatePickerDialog.newInstance(
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            myCalendar_to.set(Calendar.YEAR, year)
                            myCalendar_to.set(Calendar.MONTH, monthOfYear)
                            myCalendar_to.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            updateLabel(dateSelected, myCalendar_to)
                        }
                    }, myCalendar_to.get(Calendar.YEAR), myCalendar_to.get(Calendar.MONTH), myCalendar_to.get(Calendar.DAY_OF_MONTH)
                )
                // Without a picked start, the end picker's lower limit is myCalendar_from itself.
                dpd.minDate = myCalendar_from
                dpd.setAccentColor(BaseTheme.getColorPrimary(this@AppointmentDetailActivity))
                dpd.show(supportFragmentManager, "DatePicker")
            }
        }
    }

    /**
     * Stores the picked day both as a Date and as a dd/MM/yyyy string for the request. It writes
     * the day, in the form returned by convertDateFormatShowingBirthTH, to the field of the open
     * form. A start pick also checks whether the existing end still leaves the minimum gap.
     */
    private fun updateLabel(dateSelected: Int, myCalendar_value: Calendar) {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        if (dateSelected == 0) {
            this.from = myCalendar_value.time
            startDate = sdf.format(myCalendar_value.time)
            // endDate is reset on each start pick while this.to keeps its value, so endDate stays
            // null until an end is picked again.
            endDate = null
            if (this.to != null) {
                val diff: Int = when (click_from_btn) {
                    1 -> {
                        postpone_end_day
                    }
                    2 -> {
                        change_telemed_end_day
                    }
                    else -> {
                        change_hos_end_day
                    }
                }
                // Both end fields are cleared, whichever form is showing, when the picked end is
                // now closer to the new start than the minimum end offset.
                if (Utils.dateDiff(this.to, this.from) < diff) {
                    binding.edtDateTo.setText("")
                    binding.edtChangeToTelemedTo.setText("")
                }
            }
            // Modes 2 and 4 use the shared change-type form; every other mode writes to the
            // postpone fields.
            if (click_from_btn == 2 || click_from_btn == 4) {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtChangeToTelemedFrom.setText(t)
            } else {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtDateFrom.setText(t)
            }
        } else {
            this.to = myCalendar_value.time
            endDate = sdf.format(myCalendar_value.time)
            if (click_from_btn == 2 || click_from_btn == 4) {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtChangeToTelemedTo.setText(t)
            } else {
                val t = Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar_value.time))
                binding.edtDateTo.setText(t)
            }
        }
    }

    /**
     * Sends a postpone, cancel or change-type request. status is "update", "cancel", "chgtovstel"
     * or "ChgToVS", as chosen in postExecute. The dates come from startDate and endDate, and the
     * contact fields from the form that matches the status.
     */
    fun sendPostpone(status: String) {
        val appointmentDateTH = opdDetailModel!!.admissionDate
        var date = Date()
        // admissionDate is dd/MM/yyyy. If parsing fails, date stays at the current time, so
        // outputText becomes today.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            date = sdf.parse(appointmentDateTH)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Format Date
        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        // outputText is the admission date re-formatted in the same pattern. It is used only as
        // the default range for a cancel.
        val outputText = outputFormat.format(date)
        Log.d("TimeTemp", outputText)
        var data = BodySendPostpone()
        data.hnNo = storeData!!.hnNo
        data.appointmentId = opdDetailModel!!.appointmentId
        // For a cancel with no picked dates, both ends default to the appointment's own day, so
        // that status is sent with a non-null range.
        if (startDate == null && status.matches("cancel".toRegex())) {
            startDate = outputText
        }
        data.startDate = startDate
        if (endDate == null && status.matches("cancel".toRegex())) {
            endDate = outputText
        }
        data.endDate = endDate
        data.appointmentStatus = status
        data.hospitalCode = storeData!!.selectedHospitalCode
        data.username = storeData!!.username

        // The two change-type statuses read the shared change form; postpone and cancel read the
        // postpone form. Zero-width spaces are removed from the description before sending.
        if (status == "chgtovstel" || status == "ChgToVS") {
            data.email = binding.edtChangeToTelemedEmail.text.toString()
            data.telephoneNumber = binding.edtChangeToTelemedTel.text.toString()
            data.moreDetail = binding.edtChangeToTelemedDescription.text.toString().replace("\u200B", "")
        } else {
            data.email = binding.edtEmail.text.toString()
            data.telephoneNumber = binding.edtTel.text.toString()
            data.moreDetail = binding.edtDescription.text.toString().replace("\u200B", "")
        }
        ViewUtils.showLoading(this, true)
        AppointmentConnectionManager(this, true).sendPostpone(data, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val daoSendPostpone = response as DAOSendPostpone
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    // Success needs both code 200 and status true, and then both forms and their
                    // flags are cleared. A type change shows the response panel and sets mode 3,
                    // which the back key and the panel's OK button turn into a full reload.
                    // Postpone and cancel set mode 0 and show a dialog whose button reloads the
                    // page.
                    if (daoSendPostpone.code == HttpURLConnection.HTTP_OK && daoSendPostpone.status) {
                        binding.llPostpone.visibility = View.GONE
                        binding.edtDateFrom.setText("")
                        binding.edtDateTo.setText("")
                        binding.edtDescription.setText("")
                        binding.edtEmail.setText("")
                        binding.edtTel.setText("")
                        binding.llChangeToTelemed.visibility = View.GONE
                        binding.edtChangeToTelemedFrom.setText("")
                        binding.edtChangeToTelemedTo.setText("")
                        binding.edtChangeToTelemedDescription.setText("")
                        binding.edtChangeToTelemedEmail.setText("")
                        binding.edtChangeToTelemedTel.setText("")
                        startDate = null
                        endDate = null
                        this@AppointmentDetailActivity.isChangeToTelemed = false
                        this@AppointmentDetailActivity.isChangeToHos = false
                        checkClickedPostpone = false
                        binding.btnChangeToTelemed.text = getString(R.string.change_to_telemed)
                        hideKeyboard(this@AppointmentDetailActivity)
                        if (status == "chgtovstel") {
                            binding.tvResponse.text = getString(R.string.msg_send_to_telemed_appointment_type_complete_th)
                            binding.scroll.visibility = View.GONE
                            binding.buttons.visibility = View.GONE
                            binding.imgQR.visibility = View.GONE
                            binding.relResponse.visibility = View.VISIBLE
                            click_from_btn = 3
                        } else if (status == "ChgToVS") {
                            binding.tvResponse.text = getString(R.string.msg_send_to_hos_appointment_type_complete_th)
                            binding.scroll.visibility = View.GONE
                            binding.buttons.visibility = View.GONE
                            binding.imgQR.visibility = View.GONE
                            binding.relResponse.visibility = View.VISIBLE
                            click_from_btn = 3
                        } else {
                            click_from_btn = 0
                            showDialogPostpone(0, "ส่งคำร้องขอเสร็จสิ้น\nกรุณาตรวจสอบสถานะคำร้องขอในภายหลัง")
                        }
                    } else {
                        // On a refused request the forms keep their input, so the user can correct
                        // it and send again.
                        showAlertMessage(daoSendPostpone.message)
                    }
                } else {
                    // A null response is treated like a transport failure and shows the network
                    // error dialog.
                    lossConnection()
                }
            }

            override fun onFailure(throwable: Throwable) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onTokenExpire(msgError: String?) {
                // A token expiry hides the loading indicator and shows the duplicate login dialog
                // from Utility.
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msgError)
            }
        })
    }

    /**
     * Registers this activity as the click listener for the views handled in onClick. It runs
     * again on each initOnCreate.
     */
    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.rlReminder.setOnClickListener(this)
        binding.btnOnlineSurvey.setOnClickListener(this)
        binding.imgQR.setOnClickListener(this)
        binding.btnAddressPost.setOnClickListener(this)
        binding.btnResponseOk.setOnClickListener(this)
        binding.btnTreatment.setOnClickListener(this)
        binding.btnDocument.setOnClickListener(this)
        binding.btnLab.setOnClickListener(this)
        binding.btnXray.setOnClickListener(this)
        // Give the four buttons the same width.
        val ll = binding.btnTreatment
        // The listener removes itself on its first layout pass. Example: a treatment button 200 px
        // wide makes all four buttons 210 px wide.
        ll.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (attachWidthApplied) return
                attachWidthApplied = true
                var width = ll.width + 10
                ll.width = width
                binding.btnXray.width = width
                binding.btnLab.width = width
                binding.btnDocument.width = width
            }
        })
    }

    /**
     * Requests the appointment by id, notification id, HN, type code, username and hospital. Code
     * 200 with a model fills the header fields and calls setCondition(true), which also starts
     * loadFiles. Any other code shows a dialog whose OK closes the page, and code 200 without a
     * model shows a not-found alert.
     */
    private fun loadOpdDetail() {
        ViewUtils.showLoading(this, true)
        val body = AppointmentDetailBody(appointmentId,
        notificationId, hnNo, appointmentTypeCode, storeData!!.username, selectedHospitalCode )
        AppointmentConnectionManager(this, true).callGetAppointmentLDetail(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                if (response != null) {
                    val res = response as AppointmentDetailResponse
                    if (res.code == 200) {
                        opdDetailModel = OpdDetailModel()
                        opdDetailModel = res.opdDetailModel

                        if (opdDetailModel != null) {
                            // These two flags are kept in fields because the check-in chain in
                            // loadGetCheckinVerify and onActivityResult reads them later without
                            // reloading.
                            allowSetReceiveDrugChannel = opdDetailModel!!.allowSetReceiveDrugChannel
                            requireAcceptTermTelemed = opdDetailModel!!.isRequireAcceptTermTelemed
                            setStateLocation(opdDetailModel!!.poiId)
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            surveyId = opdDetailModel!!.surveyId
                            surveyUserId = opdDetailModel!!.surveyUserId
                            binding.tvTitle.text = opdDetailModel!!.appointmentTypeName
                            appointmentTitle = opdDetailModel!!.appointmentTypeName
                            binding.tvDoctorName.text = opdDetailModel!!.doctor
                            binding.tvFullName.text = opdDetailModel!!.fullName
                            binding.tvIdCardNo.text = opdDetailModel!!.idCardNo
                            binding.tvSex.text = opdDetailModel!!.sex
                            binding.tvHnNo.text = opdDetailModel!!.hnNo
                            binding.tvAge.text = opdDetailModel!!.age
                            binding.tvEmail.text = opdDetailModel!!.email
                            binding.tvLocationName.text = opdDetailModel!!.location
                            binding.tvAppointmentNo.text = opdDetailModel!!.examinationRoom
                            binding.tvMoreDetail.text = opdDetailModel!!.moreDetails
                            binding.tvType.text = opdDetailModel!!.activityName
                            binding.tvClinicTelNo.text = opdDetailModel!!.clinicTelNo
                            binding.tvRightDesc.text = opdDetailModel!!.eligible
                            binding.tvClinicName.text = opdDetailModel!!.clinic
                            binding.tvUnit.text = opdDetailModel!!.serviceDeliveryLocationName

                            // The payment panel follows the server flag alone.
                            if (opdDetailModel!!.isShowPaymentButton) {
                                binding.relPayment.visibility = View.VISIBLE
                            } else {
                                binding.relPayment.visibility = View.GONE
                            }

                            setAutoLink(opdDetailModel!!.behavioralInformation)

                            // After this call, setCondition may hide fields filled above, such as
                            // the appointment number for a checked-out status.
                            setTelClinic(binding.tvTel, opdDetailModel!!.clinicTelNo)
                            setCondition(true)
                        } else {
                            showAlertMessage(getString(R.string.msg_data_not_found))
                        }
                    } else {
                        alertDialogDataNull(res.message)
                    }
                } else {
                    lossConnection()
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody?) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }


        })
    }

    /**
     * Hides the phone view for a null or empty number. Otherwise it binds the text so that tapping
     * a phone number calls the dialer, drawn in the link colour.
     */
    private fun setTelClinic(tvTel: AutoLinkTextView, clinicTel: String?) {
        if (clinicTel.isNullOrEmpty()) {
            tvTel.visibility = View.GONE
        } else {
            tvTel.visibility = View.VISIBLE
            LinkTextBinder.bind(
                tvTel,
                clinicTel,
                linkColor = ContextCompat.getColor(this, R.color.link),
                onPhone = { value -> call(value) }
            )
        }
    }

    /**
     * Turns the behavioural text into clickable links: URLs open WebSiteActivity with the
     * appointment id, emails go to Utils.toEmail, and phone numbers go to call. Null or empty text
     * hides the view.
     */
    private fun setAutoLink(behavioralDesc: String?) {
        if (behavioralDesc.isNullOrEmpty()) {
            binding.tvBehavioral.visibility = View.GONE
        } else {
            binding.tvBehavioral.visibility = View.VISIBLE
            val ranges = BehavioralLinkRanges.computeFromText(behavioralDesc)

            val spannable = SpannableString(behavioralDesc)
            val linkColor = ContextCompat.getColor(this, R.color.link)

            // Marks the given range as an underlined, clickable link that passes its text to onTap
            fun addLink(range: IntRange, onTap: (String) -> Unit) {
                // Ranges are inclusive IntRange values, so the end index passed to substring and
                // setSpan is last + 1. A range 4..9 covers six characters.
                val value = behavioralDesc.substring(range.first, range.last + 1)
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onTap(value)
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                }, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            ranges.urls.forEach { addLink(it) { url ->
                val intent = Intent(this@AppointmentDetailActivity, WebSiteActivity::class.java)

                intent.putExtra("NAME", getString(R.string.lbl_notes_th))
                intent.putExtra("LINK", url)
                intent.putExtra("ENABLE_ERROR", false)
                intent.putExtra("VALUE_APPOINTMENT_ID",  opdDetailModel!!.appointmentId.toString())

                startActivity(intent)
            }
            }

            ranges.emails.forEach { addLink(it) { email -> Utils.toEmail(this@AppointmentDetailActivity, email)}
            }

            ranges.phones.forEach { addLink(it) { phone -> call(phone) }
            }

            binding.tvBehavioral.text = spannable
            // LinkMovementMethod is what makes taps on the ClickableSpan objects reach their
            // onClick.
            binding.tvBehavioral.movementMethod = LinkMovementMethod.getInstance()

            // The custom font is applied only when the resource resolves.
            ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
                ?.let { binding.tvBehavioral.typeface = it }
        }
    }

    /**
     * Renders all state-dependent parts from opdDetailModel: remarks, the history button,
     * change-type buttons and warnings, check-in, postpone, cancel and survey buttons with their
     * timers, the status badge, date, reminder, preparation list, attach buttons and date offsets.
     * isFristLoad is true only from loadOpdDetail. Back and form-reset paths pass false, so files
     * are not fetched again.
     */
    @SuppressLint("SetTextI18n")
    private fun setCondition(isFristLoad: Boolean) {
        binding.relAttach.visibility = View.VISIBLE
        // Show the general and examination room remarks, joined when both are set
        if (opdDetailModel!!.examinationRoomRemark != null && opdDetailModel!!.remark != null) {
            if (opdDetailModel!!.examinationRoomRemark == "" && opdDetailModel!!.remark == "") {
                binding.llRemark.visibility = View.GONE
            } else {
                binding.llRemark.visibility = View.VISIBLE
                if (opdDetailModel!!.remark != "" && opdDetailModel!!.examinationRoomRemark != "") {
                    val remark = opdDetailModel!!.remark + "\n" + opdDetailModel!!.examinationRoomRemark
                    binding.tvRemark.text = remark
                } else if (opdDetailModel!!.remark != "" && opdDetailModel!!.examinationRoomRemark == "") {
                    binding.tvRemark.text = opdDetailModel!!.remark
                } else {
                    binding.tvRemark.text = opdDetailModel!!.examinationRoomRemark
                }
            }
        } else {
            if (opdDetailModel!!.remark != null) {
                binding.llRemark.visibility = View.VISIBLE
                if (opdDetailModel!!.remark != "") {
                    binding.tvRemark.text = opdDetailModel!!.remark
                } else {
                    binding.llRemark.visibility = View.GONE
                }
            } else {
                if (opdDetailModel!!.examinationRoomRemark != null) {
                    binding.llRemark.visibility = View.VISIBLE
                    if (opdDetailModel!!.examinationRoomRemark != "") {
                        binding.tvRemark.text = opdDetailModel!!.examinationRoomRemark
                    } else {
                        binding.llRemark.visibility = View.GONE
                    }
                } else {
                    binding.llRemark.visibility = View.GONE
                }
            }
        }
        if (opdDetailModel!!.isShowCheckinHistory) {
            binding.btnCheckInHistory.visibility = View.VISIBLE
        } else {
            binding.btnCheckInHistory.visibility = View.GONE
        }
        // The change-to-telemed button appears only when the server allows it, the activity code
        // is not VSTEL and the status is neither "Checkedin" nor "checkout". Its countdown then
        // hides the button when time runs out. When the change is not allowed and the code is not
        // VSTEL, the telemed warning is shown instead.
        if (opdDetailModel!!.showChangeToTelemed) {
            binding.tvWarningTelemed.visibility = View.GONE
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault())
                    .equals("VSTEL") || opdDetailModel!!.appointmentStatus == "Checkedin" || opdDetailModel!!.appointmentStatus == "checkout"
            ) {
                binding.btnChangeToTelemed.visibility = View.GONE
            } else {
                binding.btnChangeToTelemed.visibility = View.VISIBLE
                TimeoutChangeTelemedCountdown(opdDetailModel!!.timeoutChangeTelemedAppointment)
            }
        } else {
            binding.btnChangeToTelemed.visibility = View.GONE
            if (!opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                showWarningTelemed()
            }
        }
        // The change-to-hospital button applies only to VSTEL appointments that are not checked in
        // or out. A VSTEL appointment that may not change shows the hospital warning instead.
        if (opdDetailModel!!.isShowChangeToVisitHos) {
            binding.tvWarningHos.visibility = View.GONE
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                if (opdDetailModel!!.appointmentStatus
                        .equals("Checkedin") || opdDetailModel!!.appointmentStatus
                        .equals("checkout")
                ) {
                    binding.btnChangeToHos.visibility = View.GONE
                } else {
                    binding.btnChangeToHos.visibility = View.VISIBLE
                    TimeoutChangeHosCountdown(opdDetailModel!!.timeoutChangeVisitHosAppointment)
                }
            } else {
                binding.btnChangeToHos.visibility = View.GONE
            }
        } else {
            binding.btnChangeToHos.visibility = View.GONE
            if (opdDetailModel!!.activityCode.uppercase(Locale.getDefault()).equals("VSTEL")) {
                showWarningHospital()
            }
        }
        // Check-in takes priority: when it is shown, the postpone and cancel buttons are not set
        // up here, and checkinCountdown restores them when its time runs out. The survey is
        // considered here only when none of the three flags is set. The !! there throws if the
        // survey flag is null.
        if (opdDetailModel!!.isShowCheckin == true || opdDetailModel!!.isShowPostpone == true || opdDetailModel!!.isShowCancel == true) {
            if (opdDetailModel!!.isShowCheckin == true) {
                showCheckInButton()
                checkinCountdown(opdDetailModel!!.timeoutCheckin)
            } else {
                hideCheckInButton()
                if (opdDetailModel!!.isShowPostpone == true || opdDetailModel!!.isShowCancel == true) {
                    // The postpone block is not shown again while the postpone form is open.
                    if (binding.llPostpone.visibility != View.VISIBLE) {
                        binding.btnPostponeAndCancel.visibility = View.VISIBLE
                    }
                } else {
                    binding.btnPostponeAndCancel.visibility = View.GONE
                }
                if (opdDetailModel!!.isShowPostpone == true) {
                    binding.btnPostpone.visibility = View.VISIBLE
                    postponeCountdown(opdDetailModel!!.timeoutPostpone)
                } else {
                    binding.btnPostpone.visibility = View.GONE
                }
                if (opdDetailModel!!.isShowCancel == true) {
                    binding.btnCancel.visibility = View.VISIBLE
                    postponeCancelCountdown(opdDetailModel!!.timeoutCancel)
                } else {
                    binding.btnCancel.visibility = View.GONE
                }
            }
        } else if (opdDetailModel!!.isShowSurveyOnline!!) {
            showSurveyButton()
        }
        // These two checks run after the branches above, so an open form wins over what the server
        // flags would show.
        if (isChangeToHos || isChangeToTelemed) {
            binding.btnPostponeAndCancel.visibility = View.GONE
        }
        if (checkClickedPostpone) {
            binding.btnChangeToTelemed.visibility = View.GONE
            binding.btnChangeToHos.visibility = View.GONE
        }
        // The status is matched in lower case, and a status not listed leaves the badge as it was.
        // "checkedin" and "checkout" also hide check-in, the postpone block and both warnings.
        // They show the drug address button when the receive type is exactly "POST".
        when (opdDetailModel!!.appointmentStatus.lowercase(Locale.ROOT)) {
            "active" -> {
                binding.tvStatus.visibility = View.INVISIBLE
                binding.imgStatus.visibility = View.INVISIBLE
            }

            "cancel" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_cancel)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_reject, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_reject,
                        null
                    )
                )
            }

            "reject" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_reject)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_reject, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_reject,
                        null
                    )
                )
            }

            "pending" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_pending)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_pending, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_pending,
                        null
                    )
                )
            }

            "updated" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_updated)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_updated, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_updated,
                        null
                    )
                )
            }

            "checkedin" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_checked_in)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_checkedin, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_checkedin,
                        null
                    )
                )
                hideCheckInButton()
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.tvWarningTelemed.visibility = View.GONE
                binding.tvWarningHos.visibility = View.GONE
                if (opdDetailModel!!.receiveType != null) {
                    if (opdDetailModel!!.receiveType == "POST") {
                        binding.btnAddressPost.visibility = View.VISIBLE
                    }
                }
            }

            "checkout" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.imgStatus.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.appointment_status_checkout)
                binding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, R.color.ad_checkedout, null))
                binding.imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_checkedout,
                        null
                    )
                )
                hideCheckInButton()
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.tvAppointmentNo.visibility = View.INVISIBLE
                binding.tvWarningTelemed.visibility = View.GONE
                binding.tvWarningHos.visibility = View.GONE
                if (opdDetailModel!!.receiveType != null) {
                    if (opdDetailModel!!.receiveType == "POST") {
                        binding.btnAddressPost.visibility = View.VISIBLE
                    }
                }
            }
        }
        val val_admissionDateTime = opdDetailModel!!.admissionDate
        // This survey decision overrides the one above. The button is hidden for status exactly
        // "Active" and shown for other statuses when the survey is enabled.
        if (opdDetailModel!!.isShowSurveyOnline!!) {
            if (opdDetailModel!!.appointmentStatus.equals("Active")) {
                hideSurveyButton()
            } else if (opdDetailModel!!.isShowSurveyOnline!!) {
                showSurveyButton()
            }
        } else {
            hideSurveyButton()
        }

        // The date is converted by ConvertDateManager and the time is appended when present. The
        // Thai suffix is added when the stored language is "th". An empty date shows "-".
        if (!val_admissionDateTime.equals("")) {
            var admissionDateTime =
                ConvertDateManager.with(this).convertDateAdmission(val_admissionDateTime)
            if (opdDetailModel!!.time != null && opdDetailModel!!.time != "") {
                admissionDateTime += " " + opdDetailModel!!.time
            }
            admissionDateTime =
                if (storeData!!.userLang == "th") "$admissionDateTime ${getString(R.string.lbl_nor_th)}" else admissionDateTime
            binding.tvAdmissionDate.text = admissionDateTime
        } else {
            binding.tvAdmissionDate.text = "-"
        }

        // setReminder replaces the reminder text that updateRemindingTime wrote at the start of
        // initOnCreate, because this runs later, after the detail response.
        alertId = opdDetailModel!!.alertId.toString() + ""
        setReminder(opdDetailModel!!.alertId)

        if (appointmentImage != null)
            Glide.with(applicationContext).load(appointmentImage).into(binding.imgAppointment)

        // The preparation list is sorted in place before it reaches the adapter.
        appointmentBehavioralAdapter!!.updateData(
            newPreparationList(opdDetailModel!!.preparationListItems),
            opdDetailModel!!.appointmentId
        )
        isShowPostpone = opdDetailModel!!.isShowPostpone!!
        isShowCancel = opdDetailModel!!.isShowCancel!!
        // Buttons are rendered now. The file lists and the enabled state follow in
        // renderAttachFileLists once loadFiles gets its response.
        renderAttachButtons()
        if (isFristLoad) {
            loadFiles()
        }
        // Copied last, so a form opened before the first load finishes uses whatever these fields
        // held, at first 0.
        change_telemed_start_day = opdDetailModel!!.changeTelemedStartDayFromNow!!
        change_telemed_end_day = opdDetailModel!!.changeTelemedMinimumEndDayFromStart!!
        postpone_start_day = opdDetailModel!!.postponeStartDayFromNow!!
        postpone_end_day = opdDetailModel!!.postponeMinimumEndDayFromStart!!
        change_hos_start_day = opdDetailModel!!.changeVisitHosStartDayFromNow!!
        change_hos_end_day = opdDetailModel!!.changeVisitHosMinimumEndDayFromStart!!
    }

    /**
     * Request codes for the screens started for a result. 999 is also the value isTimeForAppoint
     * returns when the check-in start is later than the check-in end.
     */
    enum class State(val stateCode: Int) {
        REQ_DO_CHECK_IN(300), REQ_REMINDER_SETTING_CODE(9), REQ_SURVEY_CODE(11), REQ_CONFIRM_ADDRESS(999)
    }

    /**
     * Sorts the given list in place by ascending seq and returns the same instance; seq values 3,
     * 1, 2 come out as 1, 2, 3.
     */
    private fun newPreparationList(data: MutableList<PreparationListItem>): MutableList<PreparationListItem> {
        Collections.sort(data) { p0, p1 -> p0.seq - p1.seq }
        return data
    }

    private fun setStateLocation(poi_id: String?) {
        // Any value other than "0", including null, tints the location pin and colours the unit
        // texts through BaseTheme.
        if (poi_id != "0") {
            binding.pinLocation.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            BaseTheme.setImageTintColor(binding.pinLocation, this)
            BaseTheme.setTextColor(binding.lblUnit, this)
            BaseTheme.setTextColor(binding.tvUnit, this)
        }
    }

    /**
     * Shared handler for null responses and transport failures: it hides the loading indicator and
     * shows the network error dialog.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this,false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * Hides the loading indicator before showing the message, so the error callbacks that call
     * this need no separate hide.
     */
    private fun showAlertMessage(msg: String?) {
        ViewUtils.showLoading(this,false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * A RESULT_OK from this screen makes onActivityResult reload the details, which refreshes the
     * reminder text.
     */
    private fun toReminderSetting() {
        AppointmentReminderSettingActivity.openForResult(
            this,
            appointmentId, appointmentTitle, alertId, State.REQ_REMINDER_SETTING_CODE.stateCode
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOnlineSurvey -> {
                PageNavigation.startSurvey(this, surveyId, surveyUserId, State.REQ_SURVEY_CODE.stateCode)
            }
            R.id.rlReminder -> {
                toReminderSetting()
            }
            R.id.btnResponseOk -> {
                reloadForChangeToTelemed()
            }
            R.id.btnLab -> {
                // The group codes passed to the sheet come back in its callbacks and reach
                // onConfirmUpload unchanged.
                bottomSheetDialog!!.show("Lab")
            }
            R.id.btnXray -> {
                bottomSheetDialog!!.show("XRAY")
            }
            R.id.btnTreatment -> {
                bottomSheetDialog!!.show("TreatmentPicture")
            }
            R.id.btnDocument -> {
                bottomSheetDialog!!.show("Document")
            }
            R.id.imgBack -> {
                // Drops any pending time check before leaving the page or closing a form.
                handleCheckIn.removeCallbacksAndMessages(null)
                customOnBackPressed()
            }

            R.id.btnAddressPost -> {
                // The first saved address is passed when the list has one; otherwise the screen
                // opens with null.
                if (opdDetailModel!!.opdDetailAddressPostListModels.isNotEmpty()) {
                    ConfirmAddressDrugActivity.openView(
                        this,
                        appointmentId, opdDetailModel!!.eligible.toString(),
                        opdDetailModel!!.opdDetailAddressPostListModels[0],
                        opdDetailModel!!.emsDeliveryAddressId.toString(), opdDetailModel!!.defaultReceiveDrugChannel
                    )
                }
                else{
                    ConfirmAddressDrugActivity.openView(
                        this,
                        appointmentId, opdDetailModel!!.eligible.toString(),
                        null,
                        opdDetailModel!!.emsDeliveryAddressId.toString(), opdDetailModel!!.defaultReceiveDrugChannel
                    )
                }
            }
            R.id.imgQR -> {
                val intent = Intent(this, PatientProfileActivity::class.java)
                intent.putExtra("from_appointment", 1)
                startActivity(intent)
                // Set after starting the profile screen, so returning to this page does not reload
                // it.
                clickDisableOnResume = true
            }
        }
    }

    /**
     * Shows the attach limit from StoreData in a long toast.
     */
    private fun overLimitFiles() {
        Toast.makeText(this, "เลือกได้ไม่เกิน $limitAttachFiles ไฟล์", Toast.LENGTH_LONG).show()
    }

    /**
     * Reads the reminder text for alertId from the local database and places it after the reminder
     * label. The database is closed before the view is updated.
     */
    private fun setReminder(alertId: Int) {
        val dbAdapter = DBAdapter(this)
        val alertDate = dbAdapter.getAlertAppointment(alertId)
        Log.v("alertId ", "$alertId")
        Log.v("alertId ", "${Gson().toJson(dbAdapter.allAppointmentAlert)}")
        dbAdapter.close()
        binding.tvReminderTime.text = getString(R.string.lbl_reminder_th) + alertDate
    }

    /**
     * Maps the cached reminder offset in milliseconds to a label. -1 means none, and 300000 is 5 ×
     * 60 × 1000, the five-minute label; the values go up to 604800000 for one week. Any other
     * value gets the at-time label.
     */
    private fun updateRemindingTime() {
        var display = ""
        display += resources.getString(R.string.lbl_prefix_alert)
        val remindMs = ReminderDataManager.with(this).findById(appointmentId)
        when (remindMs) {
            -1L -> display += resources.getString(R.string.lbl_none)
            300000L -> display += resources.getString(R.string.lbl_5_mins)
            900000L -> display += resources.getString(R.string.lbl_15_mins)
            1800000L -> display += resources.getString(R.string.lbl_30_mins)
            3600000L -> display += resources.getString(R.string.lbl_1_hour)
            7200000L -> display += resources.getString(R.string.lbl_2_hour)
            86400000L -> display += resources.getString(R.string.lbl_1_day)
            172800000L -> display += resources.getString(R.string.lbl_2_day)
            604800000L -> display += resources.getString(R.string.lbl_1_week)
            else -> display += resources.getString(R.string.lbl_at_time)
        }
        binding.tvReminderTime.text = display
    }

    /**
     * Shows the survey button together with its separator line, but only when the button is not
     * already visible.
     */
    private fun showSurveyButton() {
        if (binding.btnOnlineSurvey.visibility != View.VISIBLE) {
            binding.tvLine.visibility = View.VISIBLE
            binding.btnOnlineSurvey.visibility = View.VISIBLE
        }
    }

    private fun hideSurveyButton() {
        // Hides the separator only when the button was visible, so a line shown for the check-in
        // button is not hidden by a survey that was already hidden.
        if (binding.btnOnlineSurvey.visibility == View.VISIBLE) {
            binding.tvLine.visibility = View.GONE
            binding.btnOnlineSurvey.visibility = View.GONE
        }
    }

    private fun setSurveyButtonText(text: String) {
        binding.btnOnlineSurvey.text = text
    }

    /**
     * Only RESULT_OK is handled. The terms screen (999) leads to the address screen (300) when
     * drug channels may be set, or else to doCheckIn after 500 ms. The address screen leads to
     * doCheckIn after 500 ms with the stored request. The reminder screen reloads the details, the
     * survey hides its button, and code 400 reinitialises the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_REMINDER_SETTING_CODE.stateCode) {
            loadOpdDetail()
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_SURVEY_CODE.stateCode) {
            hideSurveyButton()
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_CONFIRM_ADDRESS.stateCode) {
            if(allowSetReceiveDrugChannel) {
                val intent = Intent(
                    this,
                    ConfirmAddressDrugActivity::class.java
                )
                intent.putExtra("drug_address_appointment_id", appointmentId)
                intent.putExtra("drug_address_type", "CREATE")
                intent.putExtra("ems_delivery_address_id", "0")
                intent.putExtra("eligible_name", opdDetailModel!!.eligible.toString())
                intent.putExtra("default_channel", opdDetailModel!!.defaultReceiveDrugChannel)
                startActivityForResult(intent, State.REQ_DO_CHECK_IN.stateCode)
            }else {
                Handler().postDelayed(
                    {
                        doCheckIn(currentCheckinVerifyBody)
                    },
                    500
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_DO_CHECK_IN.stateCode) {
            Handler().postDelayed(
                {
                    doCheckIn(currentCheckinVerifyBody)
                },
                500
            )
        } else if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            initOnCreate()
        }
    }

    /**
     * Places the current time against the check-in window on the appointment day. It returns 0
     * inside the window, -1 before it or when the appointment is on a later day, and 1 after it or
     * when the appointment day has passed. It returns 999 when the window start is later than its
     * end. A date that fails to parse returns 1, while a non-numeric rgTime throws from toInt
     * before the try.
     */
    private fun isTimeForAppoint(startTime: String, apmTime: String, apmDate: String, rgTime: String): Int {
        val format = SimpleDateFormat("dd/MM/yyyy")
        val today = format.format(Date())
        val checkinBefore = rgTime.toInt()
        val beforeTime = checkinBefore - 1
        var date1: Date?
        var date2: Date?

        return try {
            date1 = format.parse(today)
            date2 = format.parse(apmDate)

            val format2 = SimpleDateFormat("dd/MM/yyyy HH:mm")

            val date3 = format2.parse(apmDate + " " + startTime)
            val date4 = format2.parse(apmDate + " " + apmTime)

            val cStartCheckIn = Calendar.getInstance()
            cStartCheckIn.time = date3
            val cEndCheckIn = Calendar.getInstance()
            cEndCheckIn.time = date4
            // The window closes rgTime - 1 minutes before the appointment. Example: start 08:00,
            // appointment 10:00 and rgTime 30 give an end of 09:31. At 09:00 the result is 0, at
            // 07:30 it is -1, and at 09:45 it is 1.
            cEndCheckIn.add(Calendar.MINUTE, -beforeTime)

            if (date2!!.compareTo(date1) == 0) {
                // The hour and minute are read in Asia/Bangkok and placed on today in the device's
                // default zone with seconds cleared, so they compare minute by minute with the
                // parsed window times.
                val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"))
                val hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                val tmpCal = Calendar.getInstance()
                tmpCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                tmpCal.set(Calendar.MINUTE, minute)
                tmpCal.set(Calendar.SECOND, 0)
                tmpCal.set(Calendar.MILLISECOND, 0)
                val presentTime = tmpCal.time
                if(isStartTimeLessThanEndTime(cStartCheckIn.time, cEndCheckIn.time)) {

                    val isStartCheckIn = presentTime.compareTo(cStartCheckIn.time)
                    val isEndTimeCheckIn = presentTime.compareTo(cEndCheckIn.time)

                    Log.d("isStartCheckIn", "" + isStartCheckIn)
                    Log.d("isEndTimeCheckIn", "" + isEndTimeCheckIn)

                    Log.d("presentTime:", "" + presentTime)
                    Log.d("startTime:", "" + cStartCheckIn.time)

                    Log.d("beforeTime", "" + beforeTime)

                    val run = Calendar.getInstance()
                    run.time = date4
                    run.add(Calendar.MINUTE, -checkinBefore)
                    Log.d("endTime:", "" + run.time)

                    return if (isStartCheckIn >= 0 && isEndTimeCheckIn <= 0) {
                        0
                    } else if (isStartCheckIn <= 0 && isEndTimeCheckIn <= 0) {
                        -1
                    } else {
                        1
                    }
                }else{
                    return State.REQ_CONFIRM_ADDRESS.stateCode
                }

            } else if (date1!!.compareTo(date2!!) < 0) {
                -1
            } else if (date1!!.compareTo(date2) > 0) {
                1
            } else {
                1
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
            1
        }
    }

    /**
     * Equal times count as valid, so a window that opens and closes in the same minute still gets
     * a 0, -1 or 1 result.
     */
    private fun isStartTimeLessThanEndTime(startTime: Date, endTime: Date): Boolean {
        return if (startTime.compareTo(endTime) <= 0) {
            // startTime is not after endTime
            true
        } else {
            // startTime is after endTime
            false
        }
    }

    /**
     * The answers collected by CheckInDialog go straight to the verify step.
     */
    override fun onDialogClick(data: java.util.ArrayList<QuestionData>) {
        loadGetCheckinVerify(data)
    }

    override fun onDialogCancel() {
        alertDialogNull("ท่านได้ทำการยกเลิกการ Check-in")
    }

    /**
     * Shows a one-button dialog with the message that the user cannot cancel by touching outside.
     * It is full width over a background dimmed by 50%, and the button only dismisses it.
     */
    private fun alertDialogNull(msg: String) {

        val dialog = ScreenSecurity.secureDialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_one_button)
        dialog.setCancelable(false)

        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setDimAmount(0.5f)
        val btnCloseDialog = dialog.findViewById<Button>(R.id.btnCloseDialog)
        val tvAlertMessage = dialog.findViewById<TextView>(R.id.tvAlertMessage)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCloseDialog,this)
        tvAlertMessage.text = msg

        btnCloseDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.show()

    }

    /**
     * Schedules a single check of the window one second later. The runnable is kept so that
     * checkInAppointment and the back arrow can remove it.
     */
    private fun checkInValidate(
        appointmentDate: String,
        appointmentTime: String,
        startCheckinTime: String,
        checkinBefore: String) {
        checkInRunnable = Runnable {
            checkInAppointment(appointmentDate = appointmentDate, appointmentTime = appointmentTime, startCheckinTime = startCheckinTime, checkinBefore = checkinBefore) }
        handleCheckIn.postDelayed(checkInRunnable!!,
            1000)
    }

    /**
     * Applies the result of isTimeForAppoint. 0 shows and binds the check-in button, which is
     * hidden again if the status is "Checkedin". -1 hides check-in and the survey. 999 drops the
     * pending check and shows the survey when enabled. Any other value hides check-in and shows
     * the survey unless the postpone form is open.
     */
    private fun checkInAppointment(
        appointmentDate: String,
        appointmentTime: String,
        startCheckinTime: String,
        checkinBefore: String) {
        val isForTime = isTimeForAppoint(
            startTime = startCheckinTime,
            apmTime = appointmentTime,
            apmDate = appointmentDate,
            rgTime = checkinBefore)

        if (isForTime == 0) {
            showCheckInButton()
            if("Checkedin" == opdDetailModel!!.appointmentStatus){
                hideCheckInButton()
            }
            if(!isPendingCheckin){
                // appointment checkin ready
                onClickCheckIn()
            }
        } else if (isForTime == -1) {
            hideSurveyButton()
            hideCheckInButton()
        } else if (isForTime == State.REQ_CONFIRM_ADDRESS.stateCode){
            if (checkInRunnable != null) handleCheckIn.removeCallbacks(
                checkInRunnable!!
            )
            if (opdDetailModel!!.isShowSurveyOnline) {
                showSurveyButton()
            }
        }else {
            hideCheckInButton()
            if (opdDetailModel!!.isShowSurveyOnline) {
                // Hide the survey button while the postpone section is shown
                if(binding.llPostpone.visibility != View.VISIBLE)
                    showSurveyButton()
                else
                    hideSurveyButton()
            }
        }
    }

    /**
     * Hides the postpone block and binds the click listener on every call. The separator line is
     * shown only while neither change-type warning is visible, since both warnings hide it.
     */
    private fun showCheckInButton() {
        if (binding.btnCheckin.visibility != View.VISIBLE) {
            if (binding.tvWarningTelemed.visibility != View.VISIBLE && binding.tvWarningHos.visibility != View.VISIBLE) {
                binding.tvLine.visibility = View.VISIBLE
            }
            binding.btnCheckin.visibility = View.VISIBLE
        }
        showHidePostpone(false)
        onClickCheckIn()
    }

    /**
     * A tap asks for eligibility with "checkin"; on success, postExecute calls loadQuestionAnswer.
     */
    private fun onClickCheckIn() {
        binding.btnCheckin.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    eligibleStatus("btnCheckin","checkin")
                }
            }
        )
    }

    private fun hideCheckInButton() {
        if (binding.btnCheckin.visibility == View.VISIBLE) {
            binding.tvLine.visibility = View.GONE
            binding.btnCheckin.visibility = View.GONE
        }
    }

    /**
     * Branches on the log's status string, matched exactly. "null" and "Fail" check whether the
     * clinic allows check-in. "Pending" keeps the description and loads the config. "Success"
     * offers the survey when it is enabled.
     */
    private fun loadGetCheckInLog(checkInLogBody: CheckInLogBody?) {
        ViewUtils.showLoading(this, true)
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetCheckinLog(checkInLogBody, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                if (response != null) {
                    val result = response as CheckInLogModel?
                    val checkinStatus = result!!.checkinStatus
                    val messageStatus = checkinStatus!!.messageStatus

                    when {
                        messageStatus!!.matches("null".toRegex()) -> {
                            isPendingCheckin = false
                            val body = ClinicCodeResponseBody()
                            body.clinic_code = opdDetailModel!!.clinicCode
                            loadGetClinicCodeResponse(body)
                        }
                        messageStatus.matches("Pending".toRegex()) -> {
                            isPendingCheckin = true
                            msgCheckinPending = checkinStatus.messageDescription
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            loadGetCheckInConfig()
                        }
                        messageStatus.matches("Success".toRegex()) -> {
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            if (opdDetailModel!!.isShowSurveyOnline) { showSurveyButton() }
                        }
                        messageStatus.matches("Fail".toRegex()) -> {
                            isPendingCheckin = false
                            val body = ClinicCodeResponseBody()
                            body.clinic_code = opdDetailModel!!.clinicCode
                            loadGetClinicCodeResponse(body)
                        }
                    }

                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) { lossConnection() }
            override fun onBodyErrorIsNull() { lossConnection() }
            override fun onRequestError(msgError: String) { showAlertMessage(msgError) }
            override fun onFailure(t: Throwable) { lossConnection() }
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * "Y" lets check-in continue to the config step. Any other value ends the chain and offers the
     * survey when it is enabled.
     */
    private fun loadGetClinicCodeResponse(clinicCodeResponseBody: ClinicCodeResponseBody) {
        ViewUtils.showLoading(this, true)
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetClinicCodeResponse(clinicCodeResponseBody, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                val clinicCodeResponseModel = response as ClinicCodeResponseModel?
                if ("Y" == clinicCodeResponseModel!!.isAllowCheckin) loadGetCheckInConfig()
                else {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    if (opdDetailModel!!.isShowSurveyOnline) { showSurveyButton() }
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody) { lossConnection() }
            override fun onBodyErrorIsNull() { lossConnection() }
            override fun onRequestError(msgError: String) { showAlertMessage(msgError) }
            override fun onFailure(t: Throwable) { lossConnection() }
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Reads the check-in start time from the first config condition and the minutes-before value
     * from the second, so the server has to send them in that order. A pending check-in shows its
     * message inside the window, or falls back to the survey after it. Otherwise checkInValidate
     * schedules the window check.
     */
    private fun loadGetCheckInConfig() {
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetCheckInConfig(object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                val result = response as CheckInConfigModel?

                val date = opdDetailModel!!.admissionDate
                val time = opdDetailModel!!.time
                val startCheckInTime = result!!.checkinCondition[0].value
                val minimumCheckInBefore = result.checkinCondition[1].value

                if (isPendingCheckin) {
                    // 0: check-in time reached, 1: check-in time has passed
                    when (isTimeForAppoint(startCheckInTime, opdDetailModel!!.time,
                                    opdDetailModel!!.admissionDate, minimumCheckInBefore!!)) {
                        0 -> { showCustomAlertDialog(msgCheckinPending!!) }
                        -1 -> {}
                        1 -> { hideCheckInButton(); if (opdDetailModel!!.isShowSurveyOnline) { showHidePostpone(false); showSurveyButton() } }
                    }
                } else { checkInValidate(date!!, time, startCheckInTime, minimumCheckInBefore!!) }

            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Loads the question pack for the clinic and stores it for the verify step. A non-empty
     * question list opens CheckInDialog, which reports back through onDialogClick. An empty list
     * goes straight to loadGetCheckinVerify with no answers.
     */
    private fun loadQuestionAnswer() {
        ViewUtils.showLoading(this, true)
        val body = GetQuestionAnswerBody()
        body.clinicCode = opdDetailModel!!.clinicCode
        body.hospitalCode = storeData!!.selectedHospitalCode
        body.username = storeData!!.username
        val manager = AppointmentConnectionManager(this, true)
        manager.callGetQuestionAnswer(body, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val result = response as CheckInNewQuestionModel?
                    val statusCode: Int = result!!.code!!
                    val status: Boolean = result.status!!
                    checkinQuestionModel= result
                    val checkinQuestionLists = result.data!!.checkinQuestionLists
                    if (statusCode == 200 && status) {
                        if (checkinQuestionLists!!.isNotEmpty()){
                            val checkInDialog = CheckInDialog(this@AppointmentDetailActivity, true,
                                    result.data, null, this@AppointmentDetailActivity)
                            checkInDialog.show()
                        } else{
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            val questionData = ArrayList<QuestionData>()
                            loadGetCheckinVerify(questionData)
                        }

                    } else {
                        showAlertMessage(result.message)
                    }
                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Shows the answers given at an earlier check-in in a CheckInDialog opened with its flag set
     * to false, or an alert when none are stored.
     */
    private fun loadQuestionAnswerForHistory() {
        ViewUtils.showLoading(this, true)
        val manager = AppointmentConnectionManager(this, true)
        manager.callGetQuestionAnswerForHistory(opdDetailModel!!.appointmentId, opdDetailModel!!.clinicCode, this, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val result = response as CheckInQuestionHistoryModel?
                    val statusCode: Int = result!!.code!!
                    val status: Boolean = result.status!!

                    if (statusCode == 200 && status) {
                        if (result.data!!.checkinQuestionLists!!.isNotEmpty()){
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            val checkInDialog = CheckInDialog(this@AppointmentDetailActivity, false,
                                    null, result.data, this@AppointmentDetailActivity)
                            checkInDialog.show()

                        } else {
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            ScbAlert(this@AppointmentDetailActivity).alertWithMessageDialog("ไม่พบข้อมูลรายละเอียดการตอบคำถาม")
                        }

                    } else {
                        showAlertMessage(result.message)
                    }
                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Builds the verify request from the stored user, the loaded details, the question pack and
     * the answers, and keeps it in currentCheckinVerifyBody. It then routes through the terms
     * screen, the address screen or straight to doCheckIn, according to the two flags from the
     * detail response.
     */
    private fun loadGetCheckinVerify(questionData: ArrayList<QuestionData>) {
        // Convert admission date from dd/MM/yyyy to MM/dd/yyyy
        val admission_date = try {
            (SimpleDateFormat("dd/MM/yyyy").parse(opdDetailModel!!.admissionDate.toString())).let { SimpleDateFormat("MM/dd/yyyy").format(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
        // The admission date above is parsed and re-formatted, which swaps the day and month
        // fields. A date that fails to parse is sent as an empty string.
        val body = CheckInVerifyRequest()
        body.username = storeData!!.username
        body.hospitalCode = storeData!!.selectedHospitalCode
        body.hnNo = storeData!!.hnNo
        body.appointmentId = opdDetailModel!!.appointmentId
        body.language = "TH"
        body.appointmentDate = admission_date
        body.appointmentTime = opdDetailModel!!.time
        body.typeOfAppointment = opdDetailModel!!.appointmentTypeCode
        body.clinicCode = opdDetailModel!!.clinicCode

        body.questionPackCode = checkinQuestionModel!!.data!!.questionPackCode
        body.questionPackDesc = checkinQuestionModel!!.data!!.questionPackDesc
        body.activityCode = opdDetailModel!!.activityCode
        body.activityName = opdDetailModel!!.activityName

        body.questions = questionData


        currentCheckinVerifyBody = body
        checkInLogBody = CheckInLogBody(body.appointmentId)

        if (requireAcceptTermTelemed) {
            val gson = Gson()
            val intent = Intent(this, TermsActivity::class.java)
            intent.putExtra("TYPE", "VSTEL")
            intent.putExtra("OBJ", gson.toJson(body))
            this.startActivityForResult(intent, State.REQ_CONFIRM_ADDRESS.stateCode)

        } else {
            if (allowSetReceiveDrugChannel) {
                val intent = Intent(this@AppointmentDetailActivity, ConfirmAddressDrugActivity::class.java)
                intent.putExtra("drug_address_appointment_id", appointmentId)
                intent.putExtra("drug_address_type", "CREATE")
                intent.putExtra("ems_delivery_address_id", "0")
                intent.putExtra("eligible_name", opdDetailModel!!.eligible.toString())
                intent.putExtra("default_channel", opdDetailModel!!.defaultReceiveDrugChannel)
                startActivityForResult(intent, State.REQ_DO_CHECK_IN.stateCode)
            } else {
                doCheckIn(body)
            }
        }
    }

    /**
     * msg is expected as "title|body", for example "A|B" gives title A and body B. Trailing empty
     * parts are dropped by the split, and a missing part is shown as empty text.
     */
    private fun showCustomAlertDialog(msg: String?) {
        // A null msg throws at !!, and an empty one shows nothing.
        if (msg!!.isNotEmpty()) {
            val ss =
                msg.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val alertDialog = AlertOneButtonTwoTextDialog(this, ss.getOrElse(0) { "" }, ss.getOrElse(1) { "" }, "ตกลง")
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * Type 0 is an information dialog: the OK button is hidden, and the relabelled other button
     * reloads the page. Any other type shows the fixed cancel question, and OK asks for
     * eligibility with "cancel". Neither dialog can be cancelled by touching outside.
     */
    private fun showDialogPostpone(type: Int, msg: String?) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)

        if (type == 0) {
            tvBody.text = msg
            btnOK.visibility = View.GONE
            btnCancel.text = "ตกลง"
        } else {
            tvBody.text = "คุณต้องการส่งคำร้องขอยกเลิกนัดใช่หรือไม่ ?"
        }
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                eligibleStatus("btnCancel", "cancel")
                dialog.dismiss()
            }
        })

        btnCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Closing either kind of dialog with this button reloads the page through
                // initOnCreate.
                initOnCreate()
                dialog.dismiss()

            }
        })

        dialog.show()
    }

    /**
     * While a form is open (modes 1, 2 and 4) the reload is skipped, so the input survives a trip
     * to another screen. Otherwise the page reloads unless clickDisableOnResume was set before
     * leaving. The flag is consumed here, so the next resume reloads again.
     */
    override fun onResume() {
        super.onResume()
        if (click_from_btn == 2 || click_from_btn == 4) {
            clickDisableOnResume = true
        } else if (click_from_btn == 1) {
            clickDisableOnResume = true
        }
        if (!clickDisableOnResume) {
            showHidePostpone(false)
            initOnCreate()
        } else {
            clickDisableOnResume = false
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps a pending onFinish from touching views of the destroyed activity.
        countdownTimers.values.forEach { it.cancel() }
        countdownTimers.clear()
        super.onDestroy()
    }

    private fun startCountdown(key: String, timer: CountDownTimer) {
        // put returns the timer the key held before, and that timer is cancelled. A repeated
        // setCondition therefore replaces a running countdown instead of adding a second one.
        countdownTimers.put(key, timer)?.cancel()
        timer.start()
    }

    /**
     * The argument is a number of minutes: "15" gives 15 × 60 × 1000 = 900000 ms, ticking each
     * second. Zero or less starts no timer. It then only shows check-in if the postpone time has
     * already finished and check-in is allowed. A non-numeric string throws from toInt.
     */
    private fun postponeCountdown(coundownPostpone: String) {
        if (coundownPostpone.toInt() > 0) {
            val countdownTimerPostpone: CountDownTimer = object : CountDownTimer(
                coundownPostpone.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.btnPostpone.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    postponeFinish = true
                    binding.btnPostpone.visibility = View.GONE
                    // The check-in button appears once both the postpone and the cancel countdowns
                    // have finished, whichever ends last.
                    if (cancelPostponeFinish) showCheckInButton()
                }
            }
            startCountdown("postpone", countdownTimerPostpone)
        } else {
            if (postponeFinish) {
                if (opdDetailModel!!.isShowCheckin) showCheckInButton()
            }
        }
    }

    /**
     * Same as postponeCountdown for the cancel button, with cancelPostponeFinish as its flag.
     */
    private fun postponeCancelCountdown(coundownCancelPostpone: String) {
        if (coundownCancelPostpone.toInt() > 0) {
            val countdownTimerCancel: CountDownTimer = object : CountDownTimer(
                coundownCancelPostpone.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.btnCancel.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    cancelPostponeFinish = true
                    binding.btnCancel.visibility = View.GONE
                    if (postponeFinish) showCheckInButton()
                }
            }
            startCountdown("cancel", countdownTimerCancel)
        } else {
            if (cancelPostponeFinish) {
                if (opdDetailModel!!.isShowCheckin) showCheckInButton()
            }
        }
    }

    /**
     * Keeps the change-to-telemed button until the given minutes run out, then swaps it for the
     * warning. A value of zero or less swaps it at once.
     */
    private fun TimeoutChangeTelemedCountdown(coundownTimeoutChangeTelemed: String) {
        if (coundownTimeoutChangeTelemed.toInt() > 0) {
            val countdownTimerTimeout: CountDownTimer = object : CountDownTimer(
                coundownTimeoutChangeTelemed.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    binding.btnChangeToTelemed.visibility = View.GONE
                    showWarningTelemed()
                }
            }
            startCountdown("telemed", countdownTimerTimeout)
        } else {
            binding.btnChangeToTelemed.visibility = View.GONE
            showWarningTelemed()
        }
    }

    /**
     * Same as the telemed timeout, for the change-to-hospital button and its warning.
     */
    private fun TimeoutChangeHosCountdown(coundownTimeoutChangeTelemed: String) {
        if (coundownTimeoutChangeTelemed.toInt() > 0) {
            val countdownTimerTimeout: CountDownTimer = object : CountDownTimer(
                coundownTimeoutChangeTelemed.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    binding.btnChangeToHos.visibility = View.GONE
                    showWarningHospital()
                }
            }
            startCountdown("hos", countdownTimerTimeout)
        } else {
            binding.btnChangeToHos.visibility = View.GONE
            showWarningHospital()
        }
    }

    /**
     * The separator is hidden while the warning is shown. showCheckInButton checks these warnings
     * before it shows the line again.
     */
    private fun showWarningHospital() {
        binding.tvLine.visibility = View.GONE
        binding.tvWarningHos.visibility = View.VISIBLE
    }

    private fun showWarningTelemed() {
        binding.tvLine.visibility = View.GONE
        binding.tvWarningTelemed.visibility = View.VISIBLE
    }

    /**
     * When the check-in time runs out, this hides check-in and restores the postpone block with
     * its buttons and countdowns. When neither postpone nor cancel is allowed, it offers the
     * survey instead. Zero or less starts nothing.
     */
    private fun checkinCountdown(coundownCheckin: String) {
        if (coundownCheckin.toInt() > 0) {
            val countdownTimerCheckin: CountDownTimer = object : CountDownTimer(
                coundownCheckin.toLong() * 60 * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    hideCheckInButton()
                    if (!opdDetailModel!!.isShowPostpone && !opdDetailModel!!.isShowCancel) {
                        binding.btnPostponeAndCancel.visibility = View.GONE
                        if (opdDetailModel!!.isShowSurveyOnline) showSurveyButton()
                    } else {
                        if (binding.llPostpone.visibility != View.VISIBLE) {
                            binding.btnPostponeAndCancel.visibility = View.VISIBLE
                        }
                        if (opdDetailModel!!.isShowPostpone) {
                            binding.btnPostpone.visibility = View.VISIBLE
                            postponeCountdown(opdDetailModel!!.timeoutPostpone)
                        } else {
                            binding.btnPostpone.visibility = View.GONE
                        }
                        if (opdDetailModel!!.isShowCancel) {
                            binding.btnCancel.visibility = View.VISIBLE
                            postponeCancelCountdown(opdDetailModel!!.timeoutCancel)
                        } else {
                            binding.btnCancel.visibility = View.GONE
                        }
                    }
                }
            }
            startCountdown("checkin", countdownTimerCheckin)
        }
    }

    /**
     * Used when the detail request returns a code other than 200. Only its button dismisses the
     * dialog, and that button leaves the page.
     */
    private fun alertDialogDataNull(msg: String?) {
        ViewUtils.showLoading(this, false)
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_one_button)
        dialog.setCancelable(false)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setDimAmount(0.5f)
        val btnOK = dialog.findViewById(R.id.btnCloseDialog) as Button
        val tvMassage = dialog.findViewById<TextView>(R.id.tvAlertMessage)
        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)


        tvMassage.text = msg
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog.dismiss()
                finishPage()
            }
        })

        dialog.show()
    }

    /**
     * BackToPage decides where to go based on the intent; finish is the fallback when it returns
     * false.
     */
    fun finishPage() {
        if (!BackToPage.finishPage(this, intent)) {
            finish()
        }
    }

    /**
     * Confirms the telemed change. OK asks for eligibility again with "chgtovstel", and
     * postExecute then sends the request. Cancel only dismisses the dialog and leaves the form
     * filled.
     */
    private fun showDialogChangeToTelemed() {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        tvBody.text = "คุณต้องการเปลี่ยนเป็นตรวจทางไกลใช่หรือไม่"


        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)
        btnOK.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                eligibleStatus("btnChangeToTelemedConfirm", "chgtovstel")
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Confirms the hospital change. OK asks for eligibility with "ChgToVS", and sendPostpone runs
     * after it succeeds.
     */
    private fun showDialogChangeToHos() {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_postpone)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById(R.id.btnOK) as Button
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        tvBody.text = "คุณต้องการเปลี่ยนเป็นมาตรวจที่โรงพยาบาลใช่หรือไม่"


        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                eligibleStatus("btnChangeToHosConfirm", "ChgToVS")
                dialog.dismiss()
            }

        })

        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Case-insensitive; gives false when the details or the status are not loaded.
     */
    private fun isCheckedOut(): Boolean {
        return opdDetailModel?.appointmentStatus?.lowercase(Locale.ROOT) == "checkout"
    }

    /**
     * Sends the verify request. With code 200 and status true, it shows any description, drops
     * pending time checks, hides the button, reloads the check-in log and the page, and logs
     * success. Otherwise it reloads the page, shows the description and logs failure.
     */
    private fun doCheckIn(checkInVerifyRequest: CheckInVerifyRequest?) {
        ViewUtils.showLoading(this, true)
        AppointmentConnectionManager(this, true).callGetNewCheckinVerify(
            checkInVerifyRequest,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>?, response: Any?) {
                    if (response != null) {
                        ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                        val checkinVerifyResponseModel = response as CheckinVerifyResponseModel?
                        val messageCode: Int = checkinVerifyResponseModel!!.messageCode
                        val description: String? =
                            checkinVerifyResponseModel.messageDescription
                        val messageStatus: Boolean? =
                            checkinVerifyResponseModel.isMessageStatus

                        // messageStatus!! is evaluated only when the code is 200, because && stops
                        // at a false first operand. A null status then throws.
                        if (messageCode == 200 && messageStatus!!) {
                            if (description != null && description.isNotEmpty())
                                showAlertMessage(description)
                            handleCheckIn.removeCallbacksAndMessages(null)
                            hideCheckInButton()
                            loadGetCheckInLog(checkInLogBody)
                            initOnCreate()
                            GAnalytic(this@AppointmentDetailActivity).sendAnalyticCR2WithUserId("054", "AppointmentCheckIn", "status:success")
                        } else {
                            initOnCreate()
                            showAlertMessage(description)
                            GAnalytic(this@AppointmentDetailActivity).sendAnalyticCR2WithUserId("054", "AppointmentCheckIn", "status:fail")
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody?) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String?) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable?) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String?) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            }
        )

    }

    /** Whether the config enables the attach button of the group.  */
    private fun isAttachEnabledInConfig(group: AttachGroup): Boolean {
        // Without loaded details, every group counts as disabled.
        val model = opdDetailModel ?: return false
        return when (group) {
            AttachGroup.DOCUMENT -> model.showAttachDocumentButton
            AttachGroup.TREATMENT_PICTURE -> model.showAttachTreatmentPictureButton
            AttachGroup.LAB -> model.showAttachLabButton
            AttachGroup.XRAY -> model.showAttachXrayButton
        }
    }

    /**
     * Fixed mapping from each group to its add button, used by both render methods.
     */
    private fun attachButtonOf(group: AttachGroup): Button = when (group) {
        AttachGroup.DOCUMENT -> binding.btnDocument
        AttachGroup.TREATMENT_PICTURE -> binding.btnTreatment
        AttachGroup.LAB -> binding.btnLab
        AttachGroup.XRAY -> binding.btnXray
    }

    /**
     * Fixed mapping from each group to its thumbnail grid.
     */
    private fun attachListOf(group: AttachGroup): View = when (group) {
        AttachGroup.DOCUMENT -> binding.recViewDocument
        AttachGroup.TREATMENT_PICTURE -> binding.recViewTreatment
        AttachGroup.LAB -> binding.recViewLab
        AttachGroup.XRAY -> binding.recViewXray
    }

    /**
     * Fixed mapping from each group to the label shown when the group has files but no add button.
     */
    private fun attachLabelOf(group: AttachGroup): View = when (group) {
        AttachGroup.DOCUMENT -> binding.tvDocument
        AttachGroup.TREATMENT_PICTURE -> binding.tvTreatment
        AttachGroup.LAB -> binding.tvLab
        AttachGroup.XRAY -> binding.tvXray
    }

    /**
     * Show/hide the attach buttons and the section title for the current check-in
     * status and config.
     */
    private fun renderAttachButtons() {
        val checkout = isCheckedOut()
        // AttachSectionPolicy decides each group from its config flag and the checked-out state.
        // Labels of groups without a button are left to renderAttachFileLists, which knows the
        // file counts.
        for (group in AttachGroup.displayOrder) {
            val visible =
                AttachSectionPolicy.showsAddButton(isAttachEnabledInConfig(group), checkout)
            attachButtonOf(group).visibility = if (visible) View.VISIBLE else View.GONE
            // The button carries the group label; show a text label only when the
            // section has files but no button (Checked-out).
            if (visible) attachLabelOf(group).visibility = View.GONE
        }
        // The count of visible add buttons decides whether the attach title is shown.
        val anyVisible = AttachSectionPolicy.visibleAddButtonCount(
            { isAttachEnabledInConfig(it) },
            checkout,
        )
        binding.lblTitleAttach.visibility =
            if (AttachSectionPolicy.showsSectionTitle(anyVisible)) View.VISIBLE else View.GONE
    }

    /**
     * Show each section's file list when it holds files, independent of the button,
     * and enable the add buttons while the attach limit allows it.
     */
    private fun renderAttachFileLists(fileCount: (AttachGroup) -> Int) {
        for (group in AttachGroup.displayOrder) {
            val hasFiles = AttachSectionPolicy.showsFileList(fileCount(group))
            attachListOf(group).visibility = if (hasFiles) View.VISIBLE else View.GONE
            val buttonShown =
                AttachSectionPolicy.showsAddButton(isAttachEnabledInConfig(group), isCheckedOut())
            attachLabelOf(group).visibility =
                if (hasFiles && !buttonShown) View.VISIBLE else View.GONE
        }
        // One limit check covers all four buttons: AttachSectionPolicy.isAddEnabled compares
        // count_files with limitAttachFiles. Disabled buttons get the disabled colour, and
        // enabling a button does not reapply the normal colour here.
        val enabled =
            AttachSectionPolicy.isAddEnabled(count_files, limitAttachFiles)
        for (group in AttachGroup.displayOrder) {
            val button = attachButtonOf(group)
            button.isEnabled = enabled
            if (!enabled) BaseTheme.setButtonDisableColor(button, this)
        }
    }

    /**
     * Load Files
     */
    private fun loadFiles() {
        // Fetches the thumbnail list, rebuilds the four group lists and count_files from it,
        // refreshes the adapters and then renders the file lists. A false status shows the server
        // message, or the network error when the message is blank.
        val body = AppointmentLoadFilesBody(
            /* appointmentId =*/ appointmentId,
            /* hn =*/ opdDetailModel!!.hnNo,
            /* loginName =*/ storeData!!.username,
            /* hospitalCode =*/ selectedHospitalCode
        )
        AppointmentConnectionManager(this, true)
            .callGetThumbnailList(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    if (response != null) {
                        val thumbnailListModel = response as AppointmentThumbnailListModel
                        if (thumbnailListModel.isStatus) {
                            appointmentThumbnailTreatmentFilesModels.clear()
                            appointmentThumbnailLabFilesModels.clear()
                            appointmentThumbnailXRAYFilesModels.clear()
                            appointmentThumbnailDocumentFilesModels.clear()
                            // count_files is rebuilt as the sum of the group sizes, and a group
                            // sent as null adds nothing. Example: 2 X-ray, 1 document, null lab
                            // and 3 treatment pictures give 6.
                            count_files = 0

                            if (thumbnailListModel.xray != null) {
                                // create Thumbnail GROUP X-RAY
                                count_files = thumbnailListModel.xray.size
                                for (s in thumbnailListModel.xray) {
                                    appointmentThumbnailXRAYFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }
                            if (thumbnailListModel.document != null) {
                                // create Thumbnail GROUP DOCUMENT
                                count_files += thumbnailListModel.document.size
                                for (s in thumbnailListModel.document) {
                                    appointmentThumbnailDocumentFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }
                            if (thumbnailListModel.lab != null) {
                                // create Thumbnail GROUP LAB
                                count_files += thumbnailListModel.lab.size
                                for (s in thumbnailListModel.lab) {
                                    appointmentThumbnailLabFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }

                            if (thumbnailListModel.treatmentPicture != null) {
                                // create Thumbnail GROUP TREATMENT
                                count_files += thumbnailListModel.treatmentPicture.size
                                for (s in thumbnailListModel.treatmentPicture) {
                                    appointmentThumbnailTreatmentFilesModels.add(
                                        AppointmentThumbnailFilesModel(
                                            /* fileId = */ s.fileId,
                                            /* fileName = */ "",
                                            /* fileBase64 = */ s.thumbnailBase64,
                                            /* fileExtension = */ s.thumbnailType,
                                            /* fileExtensionName = */ s.thumbnailType,
                                            /* isAppointment = */ true,
                                            /* appointmentGroup = */ s.group,
                                            /* isDelete = */ false
                                        )
                                    )
                                }
                            }

                            appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                            appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()

                            // Rendering runs after all four lists are filled, so each group's
                            // visibility uses its final size.
                            renderAttachFileLists { group ->
                                when (group) {
                                    AttachGroup.DOCUMENT -> appointmentThumbnailDocumentFilesModels.size
                                    AttachGroup.TREATMENT_PICTURE -> appointmentThumbnailTreatmentFilesModels.size
                                    AttachGroup.LAB -> appointmentThumbnailLabFilesModels.size
                                    AttachGroup.XRAY -> appointmentThumbnailXRAYFilesModels.size
                                }
                            }
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                        } else if (!thumbnailListModel.message.isNullOrBlank()) {
                            showAlertMessage(thumbnailListModel.message)
                        } else {
                            lossConnection()
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * See View Files
     */
    private fun viewFiles(id: Int) {
        // Requests the single file id and hands the first returned item's base64 and type to
        // FileUtil.createTempBase64. An empty result only hides the loading indicator.
        ViewUtils.showLoading(this, true)
        val fileList = ArrayList<DataIdDisplayBody>()
        fileList.add(DataIdDisplayBody(id))
        val body = AppointmentLoadViewFilesBody(
            /* appointmentId =*/opdDetailModel!!.appointmentId,
            /* hn =*/ opdDetailModel!!.hnNo,
            fileList,
            /* loginName =*/ storeData!!.username,
            /* hospitalCode =*/ selectedHospitalCode
        )

        AppointmentConnectionManager(this, true)
            .callGetViewThumbnail(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    if (response != null) {
                        val thumbnailFileViewModel = response as AppointmentThumbnailFileViewModel
                        // Only the first returned file is opened
                        val iterator = thumbnailFileViewModel.data.iterator()
                        if (iterator.hasNext()) {
                            val s = iterator.next()
                            FileUtil.createTempBase64(
                                this@AppointmentDetailActivity,
                                s.base64,
                                s.type,
                                getString(R.string.title_appointment_th)
                            )
                        }
                        ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Make an eligible Status API call.
     */
    private fun eligibleStatus(from: String, status: String) {
        // from names the button that started the check and is passed back to postExecute. status
        // is the action sent to the server: "update", "chgtovstel", "ChgToVS", "cancel" or
        // "checkin". A refusal shows the server message in a dialog whose OK reloads the page.
        ViewUtils.showLoading(this, true)
        val body = EligibleStatusBody(
            appointmentId,
            hnNo,
            status,
            storeData!!.username,
            selectedHospitalCode
        )
        AppointmentConnectionManager(this, true)
            .callEligibleStatus(body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    // The indicator is hidden first on every onResponse outcome, including a null
                    // response. The error callbacks below do not hide it here.
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    if (response != null) {
                        val basicResponse = response as BasicResponse
                        if (basicResponse.code == 200 && basicResponse.isStatus) {
                            // The caller's from value is passed unchanged to postExecute, which
                            // runs after the loading indicator is hidden above.
                            postExecute(from)
                        } else {
                            showAlertRefresh(basicResponse.message)
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
                }
            })
    }

    // ─────────────────────────────────────────────────────────────────────────
    // POST-EXECUTE (POSTPONE FLOWS)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Runs the action for the button named by [from].
     */
    private fun postExecute(from: String) {
        // The first taps on postpone and on the two change buttons open forms. The confirm names
        // send the request through sendPostpone, and "btnCheckin" starts the question step. An
        // unknown name does nothing.
        when (from) {
            "btnPostpone" -> {
                binding.tvTitleChange.text = getString(R.string.postponeDate)
                click_from_btn = 1
                checkClickedPostpone = true
                hideCheckInButton()
                hideSurveyButton()
                binding.llPostpone.visibility = View.VISIBLE
                // The fade runs for 300 ms toward full opacity.
                binding.llPostpone.animate().alpha(1f).duration = 300L
                binding.btnChangeToTelemed.visibility = View.GONE
                binding.btnChangeToHos.visibility = View.GONE
                binding.btnPostponeAndCancel.visibility = View.GONE
                // Posted so the scroll runs after the newly visible form has been laid out.
                binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
            }

            "btnChangeToTelemed" -> {
                binding.tvHeader.text = getString(R.string.request_appointment)
                click_from_btn = 2
                isChangeToTelemed = true
                hideCheckInButton()
                hideSurveyButton()
                binding.llChangeToTelemed.visibility = View.VISIBLE
                binding.llChangeToTelemed.animate().alpha(1f).duration = 300L
                binding.btnChangeToTelemed.text = getString(R.string.confirm_change_to_telemed)
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.scroll.post {
                    binding.scroll.smoothScrollTo(
                        binding.llChangeToTelemed.right,
                        binding.llChangeToTelemed.top / 2
                    )
                }

                // Pre-fill date from admission date
                if (opdDetailModel!!.admissionDate != "") {
                    try {
                        // Both calendars start at the admission date. updateLabel(0) runs before
                        // updateLabel(1) because a start update resets endDate, and the end update
                        // then sets it again.
                        myCalendar_from = Utils.stringDateToCalendar(opdDetailModel!!.admissionDate)
                        myCalendar_to = myCalendar_from
                        updateLabel(0, myCalendar_from)
                        updateLabel(1, myCalendar_to)
                    } catch (e: Exception) {
                        // Dates stay empty when the admission date can't be parsed
                    }
                }
            }

            "btnChangeToHos" ->
            {
                binding.tvHeader.text = getString(R.string.request_appointment)
                click_from_btn = 4
                isChangeToHos = true
                hideCheckInButton()
                hideSurveyButton()
                binding.llChangeToTelemed.visibility = View.VISIBLE
                binding.llChangeToTelemed.animate().alpha(1f).duration = 300L
                binding.btnChangeToHos.text = getString(R.string.confirm_change_to_hospital_date)
                binding.btnPostponeAndCancel.visibility = View.GONE
                binding.scroll.post {
                    binding.scroll.smoothScrollTo(
                        binding.llChangeToTelemed.right,
                        binding.llChangeToTelemed.top / 2
                    )
                }

                // Pre-fill date from admission date
                if (opdDetailModel!!.admissionDate != "") {
                    try {
                        myCalendar_from = Utils.stringDateToCalendar(opdDetailModel!!.admissionDate)
                        myCalendar_to = myCalendar_from
                        updateLabel(0, myCalendar_from)
                        updateLabel(1, myCalendar_to)
                    } catch (e: Exception) {
                        // Dates stay empty when the admission date can't be parsed
                    }
                }
            }

            "btnChangeToHosConfirm" ->
            {
                // Confirm change to hospital
                sendPostpone("ChgToVS")
            }


            "btnCancel" -> sendPostpone("cancel")

            "btnConfirmPostpone" -> sendPostpone("update")

            "btnChangeToTelemedConfirm" -> sendPostpone("chgtovstel")

            "btnCheckin" -> loadQuestionAnswer()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ALERT HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    private fun showAlertRefresh(message: String) {
        val alert = ScbAlert(this)
        alert.alertOKDialog(message, "ตกลง")
        alert.setOnOkClickListener(object : ScbAlert.OnOkClickListener {
            override fun onOkClick(view: View) {
                initOnCreate()
            }
        })
    }

    // ─────────────────────────────────────────────────────────────────────────
    // BACK PRESS
    // ─────────────────────────────────────────────────────────────────────────

    private fun customOnBackPressed(): Boolean {
        // Returns true only when the page is left; in every form mode it closes the form and
        // stays. Mode 1 renders again with setCondition(false), so files are not fetched again.
        return when (click_from_btn) {
            1 -> {
                // Exit postpone mode
                binding.llPostpone.visibility = View.GONE
                binding.relAttach.visibility = View.VISIBLE
                checkClickedPostpone = false
                setCondition(false)
                click_from_btn = 0
                binding.edtDateFrom.setText("")
                binding.edtDateTo.setText("")
                binding.edtDescription.setText("")
                binding.edtTel.setText("")
                binding.edtEmail.setText("")
                myCalendar_from.clear()
                myCalendar_to.clear()
                false
            }

            2, 4 -> {
                // Exit change-to-telemed or change-to-hospital mode
                clearChangeToTelemed()
                false
            }

            3 -> {
                // Reset and reload
                reloadForChangeToTelemed()
                false
            }

            else -> {
                // Default: call finishPage; falls back to finish()
                if (!BackToPage.finishPage(this, intent)) finish()
                true
            }
        }
    }

    /**
     * Hard-resets the change-to-telemed UI and re-initializes the activity.
     */
    private fun reloadForChangeToTelemed() {
        // Used by the response panel's OK button and by the back key in mode 3. It restores the
        // views hidden after a successful type change before reloading.
        clearChangeToTelemed()
        binding.llChangeToTelemed.visibility = View.GONE
        binding.relResponse.visibility = View.GONE
        binding.scroll.visibility = View.VISIBLE
        binding.imgQR.visibility = View.VISIBLE
        binding.buttons.visibility = View.VISIBLE
        initOnCreate()
    }

    private fun clearChangeToTelemed() {
        // Clears both change flags and the form, restores the button and header texts, renders
        // again with setCondition(false), and returns to mode 0 before scrolling to the top.
        isChangeToTelemed = false
        isChangeToHos = false
        binding.llChangeToTelemed.visibility = View.GONE
        binding.relAttach.visibility = View.VISIBLE
        binding.btnChangeToTelemed.text = getString(R.string.change_to_telemed)
        binding.btnChangeToHos.text = getString(R.string.change_to_hospital)
        binding.tvHeader.text = getString(R.string.title_appointment_th)
        setCondition(false)
        click_from_btn = 0
        binding.edtChangeToTelemedFrom.setText("")
        binding.edtChangeToTelemedTo.setText("")
        binding.edtChangeToTelemedDescription.setText("")
        binding.edtChangeToTelemedTel.setText("")
        binding.edtChangeToTelemedEmail.setText("")
        myCalendar_from.clear()
        myCalendar_to.clear()
        binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_UP) }
    }
}
