package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * Shows one appointment, taken from the intent extras, and handles its actions: postpone, change
 * to telemedicine or to hospital, cancel, payment and check-in history.
 */
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    private lateinit var  storeData: StoreData
    private var appointmentId : String? = null
    private var notificationId : Int = 0
    private var appointmentTitle : String? = null
    private var appointmentImage : String? = null
    private var appointmentTypeCode : String? = null
    private var hnNo:String? = null
    private var lang:String? = null
    private var phone : String? = null
    private var selectedHospitalCode : String? = null
    private var isChangeToTelemed:Boolean = false
    private var isChangeToHos:Boolean = false

    private lateinit var bottomSheetDialog : BottomSheetPickerFile
    private var limitAttachFiles : Int = 0
    private var maxSize : Int = 0

    private lateinit var appointmentBehavioralAdapter : AppointmentBehavioralAdapter

    private lateinit var appointmentThumbnailTreatmentFilesAdapter : AppointmentThumbnailFilesAdapter
    private val appointmentThumbnailTreatmentFilesModels : ArrayList<AppointmentThumbnailFilesModel> = ArrayList()
    private lateinit var appointmentThumbnailLabFilesAdapter : AppointmentThumbnailFilesAdapter
    private val appointmentThumbnailLabFilesModels : ArrayList<AppointmentThumbnailFilesModel> = ArrayList()
    private lateinit var appointmentThumbnailXRAYFilesAdapter : AppointmentThumbnailFilesAdapter
    private val appointmentThumbnailXRAYFilesModels : ArrayList<AppointmentThumbnailFilesModel> = ArrayList()
    private lateinit var appointmentThumbnailDocumentFilesAdapter : AppointmentThumbnailFilesAdapter
    private val appointmentThumbnailDocumentFilesModels : ArrayList<AppointmentThumbnailFilesModel> = ArrayList()

    val myCalendar: Calendar = Calendar.getInstance()
    private var dateSelected = 0
    private var myCalendar_from: Calendar = Calendar.getInstance()
    private var myCalendar_to: Calendar = Calendar.getInstance()
    private var date: DatePickerDialog.OnDateSetListener? = null

    /**
     * Starts at 0, so the first history tap passes the one-second check unless the device booted
     * less than a second ago.
     */
    private var lastClickTime : Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        storeData = StoreData(this)
        selectedHospitalCode = storeData.getSelectedHospitalCode()
        // Uses !!, so starting this screen without extras throws here. getInt falls back to 0 when
        // NOTIFICATION_ID is absent.
        appointmentId = intent.extras!!.getString("APPOINTMENT_ID")
        notificationId = intent.extras!!.getInt("NOTIFICATION_ID")
        appointmentTitle = intent.extras!!.getString("APPOINTMENT_TITLE")
        appointmentImage = intent.extras!!.getString("APPOINTMENT_IMAGE")
        appointmentTypeCode = intent.extras!!.getString("APPOINTMENT_TYPE_CODE")
        hnNo = storeData.getHnNo()
        lang = storeData.getUserLang()
        limitAttachFiles = storeData.getAppointmentDetailLimit()
        maxSize = storeData.getAppointmentDetailSize()

        // Leaving the screen needs customOnBackPressed to return true. finish() is called only
        // when BackToPage.finishPage returns false.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(customOnBackPressed()){
                    if (!BackToPage.finishPage(this@AppointmentDetailActivity,intent)){
                        finish()
                    }
                }
            }
        })

        // Must run after limitAttachFiles and maxSize are read above, or the label would show 0
        // for both.
        binding.lblTitleAttach.text = "เพิ่มรูปหรือเอกสารเพื่อให้เจ้าหน้าที่สามารถตรวจสอบอาการเบื้องต้นของผู้ป่วย โดยสามารถแนบรูป/ไฟล์ PDF ได้สูงสุด $limitAttachFiles ไฟล์ ต่อนัดหมาย และขนาดไฟล์ละไม่เกิน $maxSize MB"

        // The picker calendar starts one day ahead. Opened on the 10th, it shows the 11th. Adding
        // 0 leaves the from and to calendars at the current moment.
        myCalendar.add(Calendar.DAY_OF_YEAR, 1)
        myCalendar_from.add(Calendar.DAY_OF_YEAR, 0)
        myCalendar_to.add(Calendar.DAY_OF_YEAR, 0)
        // Every picker writes into the shared myCalendar. dateSelected decides which field
        // updateLabel fills: 0 for the start date, 1 for the end date.
        date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            updateLabel(dateSelected, myCalendar)
        }

        // dateSelected must be set before the picker opens, because the listener reads it when a
        // date is chosen.
        binding.edtDateFrom.setOnClickListener {
            dateSelected = 0
            dateSelect(0)
        }
        binding.edtDateTo.setOnClickListener {
            dateSelected = 1
            dateSelect(1)
        }

        // The telemedicine and hospital date fields reuse indexes 0 and 1, so updateLabel has to
        // tell them apart by its own means.
        binding.edtChangeToTelemedFrom.setOnClickListener {
            dateSelected = 0
            dateSelect(0)
        }
        binding.edtChangeToTelemedTo.setOnClickListener {
            dateSelected = 1
            dateSelect(1)
        }

        binding.btnPostpone.setOnClickListener {
            eligibleStatus("btnPostpone","update")
        }

        binding.btnChangeToTelemed.setOnClickListener {
            binding.tvTitleChangeToTelemed.text = getString(R.string.change_to_telemed_date)
            // The first tap only runs the eligibility check. Input is validated only once
            // isChangeToTelemed is true.
            if (!isChangeToTelemed){
                eligibleStatus("btnChangeToTelemed","chgtovstel")
            } else {
                // status: both dates filled; status1: phone number has at least 9 characters
                var status = 0
                // Matching "" is true only for an empty string, so one space counts as filled.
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
                    showDialogChangeToTelemed()
                } else {
                    // Only one alert is shown, in this order: missing date, then empty phone, then
                    // short phone.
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

        // Validates the same date and phone fields and sets the same title view as the
        // telemedicine button. Only the title string, the eligibility code, the missing-date
        // message and the confirm dialog differ.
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
                        showAlertMessage(getTextDb(11070207))
                    } else if (binding.edtChangeToTelemedTel.text.toString().matches("".toRegex())){
                        showAlertMessage(getTextDb(11070206))
                    } else {
                        showAlertMessage(getTextDb(329049))
                    }
                }
            }
        }

        // The same checks run on the postpone fields. This passes the same "update" code that
        // btnPostpone sends.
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
            // If PaymentActivity is already in the task, the activities above it are closed and
            // that instance is reused instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.btnCancel.setOnClickListener {
            // The first argument selects the cancel form of the dialog. The text asks the user to
            // confirm sending a cancellation request.
            showDialogPostpone(1,"คุณต้องการส่งคำร้องขอยกเลิกนัดใช่หรือไม่ ?")
        }

        binding.btnCheckInHistory.setOnClickListener {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            loadQuestionAnswerForHistory()
            // The time is recorded after the load call returns, so the one-second window starts
            // then. elapsedRealtime is not affected by changes to the wall clock.
            lastClickTime = SystemClock.elapsedRealtime()
        }

        appointmentThumbnailTreatmentFilesAdapter = AppointmentThumbnailFilesAdapter(this,getString(R.string.title_appointment_th))
        appointmentThumbnailTreatmentFilesAdapter.setItemClickListener(object : AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

            override fun deleteFile(position: Int) {

            }

        })
        // Four thumbnails per row. The four file grids are built the same way and differ only in
        // their lists.
        binding.recViewTreatment.layoutManager = GridLayoutManager(this, 4)
        binding.recViewTreatment.adapter = appointmentThumbnailTreatmentFilesAdapter
        // The lists are still empty here. Thumbnails appear only after these lists are filled
        // later.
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

        appointmentBehavioralAdapter = AppointmentBehavioralAdapter(this,object : AppointmentBehavioralAdapter.OnItemClickListener {
            override fun onCall(phone: String) {
                call(phone)
            }
        })
        binding.recBehavioral.layoutManager = LinearLayoutManager(this)
        binding.recBehavioral.adapter = appointmentBehavioralAdapter

        bottomSheetDialog = BottomSheetPickerFile(this)
        // All three sources go to onConfirmUpload with the same code. Only the kind string
        // differs: "image", "file" or "camera".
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

}
