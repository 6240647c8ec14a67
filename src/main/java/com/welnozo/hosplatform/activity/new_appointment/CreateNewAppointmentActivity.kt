/*
 * Runs the new-appointment request form from loading through submission. On creation it reads the
 * stored profile, hospital feature flags and attachment limits, fills the spinner arrays from the
 * local database, and asks the presenter for the user's last request so the form can be prefilled.
 * Every prefill outcome except a lost connection then loads the service-delivery locations. Files
 * chosen through the bottom sheet and the confirm-upload screen come back in onActivityResult,
 * grouped into four per-group lists and one combined list. Sending runs a chained validation, then
 * posts the request, uploads each file in turn using countPointer, and finally reports a finish
 * type of 1 or 0 before opening CompleteActivity.
 */
package com.welnozo.hosplatform.activity.new_appointment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentConfirmUploadFilesActivity
import com.welnozo.hosplatform.activity.appointment.BottomSheetPickerFile
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.common.CompleteActivity
import com.welnozo.hosplatform.activity.new_appointment.body.CreateNewAppointmentBody
import com.welnozo.hosplatform.activity.new_appointment.other_activity.NewAppointmentInfoActivity
import com.welnozo.hosplatform.activity.new_appointment.response.LastCreateNewAppointmentResponse
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentFilesModel
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.AddReferralResponse
import com.welnozo.hosplatform.body.BodyAppointmentClinic
import com.welnozo.hosplatform.body.BodyAppointmentLocationName
import com.welnozo.hosplatform.body.FinishReferralBody
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.databinding.ActivityCreateNewAppointmentBinding
import com.welnozo.hosplatform.dialog.SelectorDialogFragment
import com.welnozo.hosplatform.dialog.SelectorListener
import com.welnozo.hosplatform.dialog.UploadProgressDialog
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.Clinic
import com.welnozo.hosplatform.model.ClinicResponse
import com.welnozo.hosplatform.model.FinishReferralResponse
import com.welnozo.hosplatform.model.HospitalConfig
import com.welnozo.hosplatform.model.SelectorDialogModel
import com.welnozo.hosplatform.model.ServiceDeliveryLocation
import com.welnozo.hosplatform.model.ServiceDeliveryLocationResponse
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.FileUtils
import com.welnozo.hosplatform.util.InputValidate
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.resize.ResizeUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Acts as the presenter's view and as the selector dialog's listener; onSelected relies on
 * isServiceDelivery to know which selector produced the choice.
 */
class CreateNewAppointmentActivity : BaseActivity(), View.OnClickListener, CreateNewAppointmentConstructor.View, SelectorListener {
	/**
	 * Width in pixels of the first visible attach button, written once by
	 * WidthButtonLayoutListener after layout and passed to the confirm-upload screen; it stays 0
	 * until that layout pass runs or when no attach layout is visible.
	 */
	var widthBtn = 0
	private val binding: ActivityCreateNewAppointmentBinding by lazy {
		ActivityCreateNewAppointmentBinding.inflate(layoutInflater)
	}
	/**
	 * Shared by the start and end date pickers; each picker opens on its current value and writes
	 * the picked day back, so after a start date is chosen the end picker opens on that same day.
	 */
	val myCalendar: Calendar = Calendar.getInstance()
	private var calendar: Calendar? = null
	private var from: Date? = null
	private var to: Date? = null
	/**
	 * Display-format dates (dd/MM/yyyy) set by updateLabel; choosing a new start date resets
	 * endDate to null.
	 */
	private var startDate: String? = null
	private var endDate: String? = null
	private lateinit var hospitalFeatureConfigModel: HospitalConfig
	private lateinit var arrRelate: Array<String>
	private lateinit var arrRelateShowOther: IntArray
	private lateinit var arrRelateTitleName: Array<String>
	/**
	 * ISO-style dates (yyyy-MM-dd) that go into the request body; addReferral sets both to "" when
	 * the date group is hidden.
	 */
	private var fromDate2: String? = null
	private var toDate2: String? = null
	private lateinit var presenter: CreateNewAppointmentConstructor.CreateNewAppointmentPresenter
	/**
	 * 0 means the start-date field is being edited and 1 means the end-date field; the value is
	 * passed into dateSelect and then updateLabel.
	 */
	private var dateSelected = 0
	private lateinit var storeData: StoreData
	/**
	 * Size of the combined upload list after the last return from the upload screen; it is passed
	 * to that screen as a string.
	 */
	private var count_files = 0
	private var typeOfId: String? = null
	private var birthVal: String? = null
	private var fieldStateSelect = 0
	/**
	 * Becomes true when the stored API token is non-empty; it selects the login or non-login UI
	 * setup and validation chain.
	 */
	private var isLoginState = false
	private lateinit var arrTitleName: Array<String>
	private lateinit var arrMedical: Array<String>
	/**
	 * Parallel to arrMedical: a value of 1 at an index means that option needs the extra "other"
	 * text field.
	 */
	private lateinit var arrMedicalShowOther: IntArray
	private var mClinicResponse: ClinicResponse? = null
	private var mServiceDeliveryLocationResponse: ServiceDeliveryLocationResponse? = null
	private var clinicSelected: SelectorDialogModel? = null
	private var serviceDeliveryLocationSelected: SelectorDialogModel? = null
	/**
	 * Set just before a selector dialog is shown so that onSelected can tell a location pick from
	 * a clinic pick.
	 */
	private var isServiceDelivery = true
	private var isVisitAtHos = true
	var simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
	/**
	 * Each per-group list is handed to its adapter in onCreate and later mutated in place, so
	 * notifyDataSetChanged is enough to refresh the grid.
	 */
	private val newAppointmentTreatmentFilesModels: ArrayList<NewAppointmentFilesModel> = ArrayList()
	private var newAppointmentTreatmentFilesAdapter: NewAppointmentFilesAdapter? = null
	private val newAppointmentLabFilesModels: ArrayList<NewAppointmentFilesModel> = ArrayList()
	private var newAppointmentLabFilesAdapter: NewAppointmentFilesAdapter? = null

	private val newAppointmentXRAYFilesModels: ArrayList<NewAppointmentFilesModel> = ArrayList()
	private var newAppointmentXRAYFilesAdapter: NewAppointmentFilesAdapter? = null

	private val newAppointmentDocumentFilesModels: ArrayList<NewAppointmentFilesModel> = ArrayList()
	private var newAppointmentDocumentFilesAdapter: NewAppointmentFilesAdapter? = null

	/**
	 * Rebuilt from the four group lists on every upload-screen result; uploads, the
	 * attachment-required check and the upload screen all read this list.
	 */
	private val newAppointmentUploadFilesModels: ArrayList<NewAppointmentFilesModel> = ArrayList()

	/**
	 * Per-file size limit in MB, read from StoreData and shown in the attach title text.
	 */
	private var maxSize = 0
	private var referralInfo: String? = null
	/**
	 * Keyed by clinic name, so a repeated name keeps only the last clinic; rebuilt each time the
	 * clinic selector opens and cleared when a new location is picked.
	 */
	private var mapClinic: HashMap<String, Clinic>? = null
	private var mapServiceDelivery: HashMap<String, ServiceDeliveryLocation>? = null
	private lateinit var SEND_REFERRAL_FAIL: String
	private var uploadProgressDialog: UploadProgressDialog?= null
	private var defaultImageStoragePath: String? = null
	/**
	 * Number of files in the current upload run; updateStatusUploadImage compares countPointer
	 * against it to detect the last file.
	 */
	private var imageCountUpload = 0
	private var averageProgress = 0
	private var bottomSheetDialog: BottomSheetPickerFile? = null
	private var limitAttachFiles = 0
	private var moreInfo : String?= null
	companion object {
        private const val VIEW_NAME = "NewAppointment"

		@JvmStatic
		fun open(context: Context) {
			val intent = Intent(context, CreateNewAppointmentActivity::class.java)
			context.startActivity(intent)
		}
    }

	/**
	 * Index into newAppointmentUploadFilesModels of the next file to upload; it is reset to 0 when
	 * a run finishes or fails.
	 */
	private var countPointer = 0

	private var isAddAllImage = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		ViewUtils.applyScreen(binding.main, this@CreateNewAppointmentActivity)
		storeData = StoreData(this)
		// Text that imgReferralInfo passes to NewAppointmentInfoActivity; a null value is sent as
		// an empty string.
		referralInfo = storeData.referralInformation

		defaultImageStoragePath = Environment.getExternalStorageDirectory().absolutePath
		hospitalFeatureConfigModel = storeData.featureConfigModel
		binding.tvRemark.text = getString(R.string.remark_new_appointment)
		// On API 26 and later, autofill is switched off for the whole window and all its
		// descendants so the platform does not offer values for these form fields.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
		}
		// Formatting today and parsing it back sets the formatter's calendar to today's date, and
		// that calendar is then kept in the calendar field.
		try {
			simpleDateFormat.parse(simpleDateFormat.format(Date()))
			calendar = simpleDateFormat.getCalendar()
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		maxSize = storeData.newAppointmentAttachImageSize
		limitAttachFiles = storeData.newAppointmentAttachImageLimit
		binding.lblTitleAttach.text = "เพิ่มรูปหรือเอกสารเพื่อให้เจ้าหน้าที่สามารถตรวจสอบอาการเบื้องต้นของผู้ป่วย" +
				" โดยสามารถแนบรูป/ไฟล์ PDF ได้สูงสุด $limitAttachFiles ไฟล์ ต่อนัดหมาย และขนาดไฟล์ละไม่เกิน $maxSize MB"

		SEND_REFERRAL_FAIL = getString(R.string.msg_send_referral_fail_th)
		setupAttachLabel(binding, maxSize.toString())
		// Both spinner loaders must run before initialEvent, which builds adapters from arrMedical
		// and arrRelate; those lateinit arrays are assigned only when the database returns rows.
		prepareSpinnerData()
		prepareSpinnerDataRelate()
		initialTheme()
		initialEvent()
		// The loading indicator stays up until the presenter answers through
		// getLastNewAppointmentSuccess, showAlertMessageLastCreateNewAppointment or
		// lossConnectionLastRefe, and each of these hides it.
		ViewUtils.showLoading(this, true)
        presenter = CreateNewAppointmentPresenter(this)
		val referral = BodyGetLastReferral()
		referral.hnNo = storeData.hnNo
		referral.username = storeData.username
		referral.hospitalCode = storeData.selectedHospitalCode

		presenter.getLastNewAppointment(this, referral)

		// Each attachment group gets its own adapter on a 4-column grid bound to that group's
		// list; item clicks are wired to empty handlers.
		newAppointmentTreatmentFilesAdapter = NewAppointmentFilesAdapter(this@CreateNewAppointmentActivity)
		newAppointmentTreatmentFilesAdapter!!.setItemClickListener { }
		binding.recViewTreatment.layoutManager = GridLayoutManager(this@CreateNewAppointmentActivity, 4)
		binding.recViewTreatment.adapter = newAppointmentTreatmentFilesAdapter
		newAppointmentTreatmentFilesAdapter!!.updateData(newAppointmentTreatmentFilesModels)
		newAppointmentLabFilesAdapter = NewAppointmentFilesAdapter(this@CreateNewAppointmentActivity)
		newAppointmentLabFilesAdapter!!.setItemClickListener { }
		binding.recViewLab.layoutManager = GridLayoutManager(this@CreateNewAppointmentActivity, 4)
		binding.recViewLab.adapter = newAppointmentLabFilesAdapter
		newAppointmentLabFilesAdapter!!.updateData(newAppointmentLabFilesModels)
		newAppointmentXRAYFilesAdapter = NewAppointmentFilesAdapter(this@CreateNewAppointmentActivity)
		newAppointmentXRAYFilesAdapter!!.setItemClickListener { }
		binding.recViewXray.layoutManager = GridLayoutManager(this@CreateNewAppointmentActivity, 4)
		binding.recViewXray.adapter = newAppointmentXRAYFilesAdapter
		newAppointmentXRAYFilesAdapter!!.updateData(newAppointmentXRAYFilesModels)
		newAppointmentDocumentFilesAdapter = NewAppointmentFilesAdapter(this@CreateNewAppointmentActivity)
		newAppointmentDocumentFilesAdapter!!.setItemClickListener { }
		binding.recViewDocument.layoutManager = GridLayoutManager(this@CreateNewAppointmentActivity, 4)
		binding.recViewDocument.adapter = newAppointmentDocumentFilesAdapter
		newAppointmentDocumentFilesAdapter!!.updateData(newAppointmentDocumentFilesModels)

		// The sheet is opened with a group code by onClick; each picker choice forwards that code
		// with a type of "image", "file" or "camera".
		bottomSheetDialog = BottomSheetPickerFile(this@CreateNewAppointmentActivity)
		bottomSheetDialog!!.setClickListener(object : BottomSheetPickerFile.ClickSheetListener {
			override fun pickerImage(code: String) {
				onConfirmUpload(code, "image")
			}

			override fun pickerFile(code: String) {
				onConfirmUpload(code, "file")
			}

			override fun camera(code: String) {
				onConfirmUpload(code, "camera")
			}
		})

		// A group layout is shown only when its flag is exactly true, so a null flag hides it just
		// like false does.
		if (hospitalFeatureConfigModel.isShowAttachDocumentButton == true)  {
			binding.documentLayout.visibility = View.VISIBLE
		} else {
			binding.documentLayout.visibility = View.GONE
		}

		if (hospitalFeatureConfigModel.isShowAttachXrayButton == true)  {
			binding.xrayLayout.visibility = View.VISIBLE
		} else {
			binding.xrayLayout.visibility = View.GONE
		}

		if (hospitalFeatureConfigModel.isShowAttachLabButton == true)  {
			binding.labLayout.visibility = View.VISIBLE
		} else {
			binding.labLayout.visibility = View.GONE
		}

		if (hospitalFeatureConfigModel.isShowAttachTreatmentPictureButton == true)  {
			binding.treatmentLayout.visibility = View.VISIBLE
		} else {
			binding.treatmentLayout.visibility = View.GONE
		}

		// The whole upload layout is hidden only when all four flags are exactly false; for
		// example document=false, x-ray=false, lab=null, treatment=false keeps it visible even
		// though the lab layout itself is hidden.
		if (hospitalFeatureConfigModel.isShowAttachDocumentButton == false)  {
			if (hospitalFeatureConfigModel.isShowAttachXrayButton == false)  {
				if (hospitalFeatureConfigModel.isShowAttachLabButton == false)  {
					if (hospitalFeatureConfigModel.isShowAttachTreatmentPictureButton == false)  {
						binding.uploadLayout.visibility = View.GONE
					} else {
						binding.uploadLayout.visibility = View.VISIBLE
					}
				} else {
					binding.uploadLayout.visibility = View.VISIBLE
				}
			} else {
				binding.uploadLayout.visibility = View.VISIBLE
			}
		} else {
			binding.uploadLayout.visibility = View.VISIBLE
		}

		// This must run after the visibilities above, because it measures the first attach button
		// whose layout is visible.
		checkWidthBtn()
	}

	/**
	 * Applies the hospital theme colours to the header, the section titles, the attach and send
	 * buttons, and every radio button.
	 */
	private fun initialTheme() {
		BaseTheme.setHeaderColor(binding.rlHeader, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleHnNo, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleName, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleFirstName, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleLastName, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleTel, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleEmail, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleWelFares, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleContact, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleContactFirstname, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleContactLastname, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleContactTel, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleContactRelationship, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleSymptom, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleClinic, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleHereGroup, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.lblInfo, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.lblTitleAttach, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvAppointmentType, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvRelateOther, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvMedicalOther, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleDateGroup, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleDateFrom, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleDateTo, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleDeliveryLocation, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvTitleClinicContainer, this@CreateNewAppointmentActivity)
		BaseTheme.setTextColor(binding.tvWarningTelemed, this@CreateNewAppointmentActivity)

		BaseTheme.setButtonColor(binding.btnLab, this@CreateNewAppointmentActivity)
		BaseTheme.setButtonColor(binding.btnDocument, this@CreateNewAppointmentActivity)
		BaseTheme.setButtonColor(binding.btnTreatment, this@CreateNewAppointmentActivity)
		BaseTheme.setButtonColor(binding.btnXray, this@CreateNewAppointmentActivity)
		BaseTheme.setButtonColor(binding.btnSendReferral, this@CreateNewAppointmentActivity)

		BaseTheme.setRadioButtonColor(binding.radioVisit, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioTelemed, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioHereYes, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioHereNo, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioClinicNormal, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioClinicOT, this@CreateNewAppointmentActivity)
		BaseTheme.setRadioButtonColor(binding.radioClinicPremium, this@CreateNewAppointmentActivity)
	}

	/**
	 * Opens the confirm-upload screen with the four group flags (null treated as false), the group
	 * code, the picker type, the current file count, the measured button width and the combined
	 * list, then closes the bottom sheet.
	 */
	private fun onConfirmUpload(code: String, type: String) {
		AppointmentConfirmUploadFilesActivity.openConfirmUpload(this@CreateNewAppointmentActivity,
			getString(R.string.new_appointment_title),
			"new_appointment",
			hospitalFeatureConfigModel.isShowAttachDocumentButton ?: false, hospitalFeatureConfigModel.isShowAttachTreatmentPictureButton ?: false,
			hospitalFeatureConfigModel.isShowAttachLabButton ?: false, hospitalFeatureConfigModel.isShowAttachXrayButton ?: false,
			code, type, count_files.toString(), null, widthBtn, newAppointmentUploadFilesModels)

		bottomSheetDialog!!.dismiss()
	}

	/**
	 * Builds an attachment hint string from the stored per-image size limit.
	 */
	private fun setupAttachLabel(binding: ActivityCreateNewAppointmentBinding, maxFileSize: String) {
		val str = StringBuilder()
		str.append("แนบรูป (เอกสารที่ต้องแนบ เช่น ")
		str.append("ใบสรุปประวัติการรักษา, ")
		str.append("ใบรายงานผลเอ็กซเรย์, ")
		str.append("ใบรายงานการตรวจทางห้องปฏิบัติการ ")
		str.append("สามารถแนบรูปได้สูงสุด 10 รูป ")
		str.append("และขนาดรูปภาพละไม่เกิน ${storeData.newAppointmentAttachImageSize}")
		str.append(" MB)")
	}

	/**
	 * Marks the login state, then copies title names and medical-right names from the local
	 * database into arrays; arrMedicalShowOther records each right's isShowOpt flag. When a query
	 * returns no rows, its arrays stay unassigned.
	 */
	private fun prepareSpinnerData() {
		if (storeData.aPIToken != "")
			isLoginState = true
		val dbAdapter = DBAdapter(this@CreateNewAppointmentActivity)
		val titleName = dbAdapter.allTitleName
		if (titleName.isNotEmpty()) {
			arrTitleName = Array(titleName.size) { "" }
			for (i in titleName.indices) {
				arrTitleName[i] = titleName[i].name
			}
		}

		val extra06 = dbAdapter.allMedicalRightNewAppointment
		if (extra06.isNotEmpty()) {
			arrMedical = Array(extra06.size) { "" }
			arrMedicalShowOther = IntArray(extra06.size)
			for (i in extra06.indices) {
				arrMedical[i] = extra06[i].name
				arrMedicalShowOther[i] = extra06[i].isShowOpt
			}
		}
		dbAdapter.close()
	}

	/**
	 * Same pattern for relationship data: titles go to arrRelateTitleName and relation names go to
	 * arrRelate, with their isShowOpt flags in arrRelateShowOther.
	 */
	private fun prepareSpinnerDataRelate() {
		if (storeData.aPIToken != "")
			isLoginState = true
		val dbAdapter = DBAdapter(this@CreateNewAppointmentActivity)
		val titleName = dbAdapter.allRelateTitleName
		if (titleName.isNotEmpty()) {
			arrRelateTitleName = Array(titleName.size) { "" }
			for (i in titleName.indices) {
				arrRelateTitleName[i] = titleName[i].name
			}
		}

		val extra06 = dbAdapter.allRelateNewAppointment
		if (extra06.isNotEmpty()) {
			arrRelate = Array(extra06.size) { "" }
			arrRelateShowOther = IntArray(extra06.size)
			for (i in extra06.indices) {
				arrRelate[i] = extra06[i].name
				arrRelateShowOther[i] = extra06[i].isShowOpt
			}
		}
		dbAdapter.close()
	}

	/**
	 * A new start date clears the end date in the field and in both end-date variables, so the
	 * user must pick the end date again; for example, changing the start from 13/05 to 20/05
	 * leaves the end field empty.
	 */
	private fun updateLabel(dateSelected: Int) {
		val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
		val sdf3 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
		if (dateSelected == 0) {
			from = myCalendar.time
			binding.edtDateFrom.setText(Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar.time)))
			startDate = sdf.format(myCalendar.time)
			endDate = null
			binding.edtDateTo.setText("")
			fromDate2 = sdf3.format(myCalendar.time)
			toDate2 = null
		} else {
			to = myCalendar.time
			binding.edtDateTo.setText(Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar.time)))
			endDate = sdf.format(myCalendar.time)
			toDate2 = sdf3.format(myCalendar.time)
		}
	}

	/**
	 * The earliest start date is today plus 3 days, so on the 10th the first selectable day is the
	 * 13th; the end picker's minimum is the chosen start date, or today plus 3 days if no start
	 * date is set yet.
	 */
	private fun dateSelect(dateSelected: Int) {
		val min = Calendar.getInstance().time
		val minApp = Calendar.getInstance().apply {
			add(Calendar.DAY_OF_YEAR, 3)
		}
		val max = myCalendar.time
		if (dateSelected == 0) {
			val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
				myCalendar[Calendar.YEAR] = year
				myCalendar[Calendar.MONTH] = monthOfYear
				myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
				updateLabel(dateSelected)
			}, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
            // The start picker's minimum is fixed at three days ahead, whatever date myCalendar
            // currently holds.
            val mindate: Calendar = minApp
            datePickerDialog.minDate = mindate
			datePickerDialog.locale = Locale("th", "TH")
			BaseTheme.setDatePickerDialogColor(datePickerDialog, this)
			datePickerDialog.show(supportFragmentManager, "DatePicker")
		} else {
			if (from != null) {
				val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
					myCalendar[Calendar.YEAR] = year
					myCalendar[Calendar.MONTH] = monthOfYear
					myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
					updateLabel(dateSelected)
				}, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
				// With a start date already set, the end date's minimum is the start date.
				datePickerDialog.minDate = Calendar.getInstance().apply { time = from!! }
				datePickerDialog.locale = Locale("th", "TH")
				BaseTheme.setDatePickerDialogColor(datePickerDialog, this)
				datePickerDialog.show(supportFragmentManager, "DatePicker")
			} else {
				val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
					myCalendar[Calendar.YEAR] = year
					myCalendar[Calendar.MONTH] = monthOfYear
					myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
					updateLabel(dateSelected)
				}, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
				// Without a start date, the end picker falls back to the same three-day minimum as
				// the start picker.
				datePickerDialog.minDate = minApp
				datePickerDialog.locale = Locale("th", "TH")
				BaseTheme.setDatePickerDialogColor(datePickerDialog, this)
				datePickerDialog.show(supportFragmentManager, "DatePicker")
			}
		}
	}

	private fun initialEvent() {
		// Caps HN input at the hospital-configured character count.
		binding.edtHnNo.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(hospitalFeatureConfigModel.numberOfHnCharacters))
		// The field's click sets which date is being edited before the picker opens; the picker
		// callback reads that value back through updateLabel.
		binding.edtDateFrom.setOnClickListener { view -> dateSelected = 0
			dateSelect(dateSelected) }
		binding.edtDateTo.setOnClickListener { view -> dateSelected = 1
			dateSelect(dateSelected) }
		binding.imgBack.setOnClickListener(this)
		binding.btnSendReferral.setOnClickListener(this)
		binding.imgReferralInfo.setOnClickListener(this)
		binding.imgCheckCitizenId.setOnClickListener(this)
		binding.imgCheckPassportId.setOnClickListener(this)
		binding.edtServiceDeliveryLocation.setOnClickListener(this)
		binding.edtClinic.setOnClickListener(this)
		binding.btnTreatment.setOnClickListener(this)
		binding.btnDocument.setOnClickListener(this)
		binding.btnLab.setOnClickListener(this)
		binding.btnXray.setOnClickListener(this)

		// The attach title is hidden only when all four attach flags are exactly false.
		if (hospitalFeatureConfigModel.isShowAttachDocumentButton == false) {
			if (hospitalFeatureConfigModel.isShowAttachLabButton == false) {
				if (hospitalFeatureConfigModel.isShowAttachTreatmentPictureButton == false) {
					if (hospitalFeatureConfigModel.isShowAttachXrayButton == false) {
						binding.lblTitleAttach.visibility = View.GONE
					}
				}
			}
		}

		binding.edtTitleName.setText(storeData.getTitleName(storeData.selectedHospitalCode))
		// arrMedical is lateinit, so this line needs prepareSpinnerData to have found at least one
		// medical right.
		var adapter = ArrayAdapter(this, R.layout.spinner_item, R.id.tv_item, arrMedical)
		binding.spnMedicalRight.adapter = adapter
		binding.spnMedicalRight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
				binding.edtWelFares.setText(arrMedical[position])
				// The bounds check protects arrMedicalShowOther. An option flagged 1 shows the
				// "other" field; any other option clears the field's text and hides it, so stale
				// text is never sent.
				if (position < arrMedicalShowOther.size) {
					if (arrMedicalShowOther[position] != 1) {
						binding.edtMedicalOther.setText("")
					}
					if (arrMedicalShowOther[position] == 1) {
						binding.textInputLayoutMedicalOther.visibility = View.VISIBLE
						binding.tvMedicalOther.visibility = View.VISIBLE
					} else {
						binding.textInputLayoutMedicalOther.visibility = View.GONE
						binding.tvMedicalOther.visibility = View.GONE
					}
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}
		// The relation spinner is wired only when relation data exists; otherwise edtRelate is
		// never filled from the spinner.
		if (arrRelate.isNotEmpty()) {
			adapter = ArrayAdapter(this, R.layout.spinner_item, R.id.tv_item, arrRelate)
			binding.spnRelate.adapter = adapter
			binding.spnRelate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
					if (position < arrRelateShowOther.size) {
						binding.edtRelate.setText(arrRelate[position])
						if (arrRelateShowOther[position] != 1) {
							binding.edtRelateOther.setText("")
						}
						if (arrRelateShowOther[position] == 1) {
							binding.textInputLayoutRelateOther.visibility = View.VISIBLE
							binding.tvRelateOther.visibility = View.VISIBLE
							// When the "other" relation field is visible, the label shows the
							// not-required hint; when it is hidden, the label gets the required
							// hint.
							binding.tvRelateOther.text = getString(R.string.new_appointment_hint_no_require)
						} else {
							binding.textInputLayoutRelateOther.visibility = View.GONE
							binding.tvRelateOther.visibility = View.GONE
							binding.tvRelateOther.text = getString(R.string.new_appointment_hint_require)
						}
					}
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {}
			}
		}

		setTouchEvent(binding.edtReferralFrom)
		binding.edtOtherDetail.setOnTouchListener(OtherDetailTouchListener())

		// If neither visit nor telemed is enabled, the appointment-type section is hidden.
		// Otherwise visit is pre-checked when allowed, and telemed is pre-checked only when visit
		// is disabled.
		if (!storeData.newAppointmentEnableToVisit && !storeData.newAppointmentEnableToTelemed) {
			binding.tvAppointmentType.visibility = View.GONE
			binding.radioAppointmentType.visibility = View.GONE
		} else {
			if (storeData.newAppointmentEnableToVisit) {
				binding.radioVisit.isChecked = true
				binding.radioVisit.visibility = View.VISIBLE
			} else {
				binding.radioVisit.visibility = View.GONE
			}

			if (storeData.newAppointmentEnableToTelemed) {
				binding.radioTelemed.visibility = View.VISIBLE
				if (!storeData.newAppointmentEnableToVisit) {
					binding.radioTelemed.isChecked = true
				}
			} else {
				binding.radioTelemed.visibility = View.GONE
			}
		}

		if (!isLoginState)
			setUiNonLoginState()
		else
			setUiLoginState()
	}

	/**
	 * Measures the first visible attach button, checked in the order x-ray, treatment, document,
	 * lab; if none is visible, widthBtn stays 0.
	 */
	private fun checkWidthBtn() {
		if (binding.xrayLayout.visibility == View.VISIBLE) {
			setWidthBtn(binding.btnXray)
		} else if (binding.treatmentLayout.visibility == View.VISIBLE) {
			setWidthBtn(binding.btnTreatment)
		} else if (binding.documentLayout.visibility == View.VISIBLE) {
			setWidthBtn(binding.btnDocument)
		} else if (binding.labLayout.visibility == View.VISIBLE) {
			setWidthBtn(binding.btnLab)
		}
	}

	private fun setWidthBtn(btn: Button) {
		val listener = WidthButtonLayoutListener(btn, this@CreateNewAppointmentActivity)
		btn.viewTreeObserver.addOnGlobalLayoutListener(listener)
	}

	/**
	 * Global-layout listener used to read a button's width after it has been measured.
	 */
	private class WidthButtonLayoutListener(private val btn: Button, private val activity: CreateNewAppointmentActivity) : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// Remember the laid-out button width once, for the upload screen
			activity.widthBtn = btn.width
			// Removing the listener after the first callback means later relayouts do not
			// overwrite widthBtn.
			btn.viewTreeObserver.removeOnGlobalLayoutListener(this)
		}

	}

	/**
	 * Needs mServiceDeliveryLocationResponse to be non-null, which onClick checks before calling.
	 * Builds code/name entries for the selector, fills the name-keyed map, and sets
	 * isServiceDelivery before showing the dialog.
	 */
	private fun showServiceDeliveryLocationDialogSelector() {
		mapServiceDelivery = HashMap()
		val serviceDeliveryLocationList = mServiceDeliveryLocationResponse!!.serviceDeliveryLocationList
		val dataList: ArrayList<SelectorDialogModel> = ArrayList()
		for (i in serviceDeliveryLocationList.indices) {
			val code = serviceDeliveryLocationList[i].serviceDeliveryLocationCode
			val name = serviceDeliveryLocationList[i].serviceDeliveryLocationName
			val model = SelectorDialogModel(code, name)
			dataList.add(model)
			mapServiceDelivery!![serviceDeliveryLocationList[i].serviceDeliveryLocationName] = serviceDeliveryLocationList[i]
		}
		isServiceDelivery = true
		SelectorDialogFragment.requestShow(supportFragmentManager, dataList, "หน่วยตรวจ")
	}

	/**
	 * Without a cached clinic response this shows an empty selector and leaves isServiceDelivery
	 * unchanged; with one, it lists the clinics and marks the next pick as a clinic.
	 */
	private fun showClinicDialogSelector() {
		mapClinic = HashMap()
		val dataList: ArrayList<SelectorDialogModel> = ArrayList()
		if (mClinicResponse != null) {
			val clinicList = mClinicResponse!!.clinicList
			for (i in clinicList.indices) {
				val code = clinicList[i].clinicCode
				val name = clinicList[i].clinicName
				val model = SelectorDialogModel(code, name)
				dataList.add(model)
				mapClinic!![clinicList[i].clinicName] = clinicList[i]
			}
			isServiceDelivery = false
		}
		SelectorDialogFragment.requestShow(supportFragmentManager, dataList, "คลินิก")
	}

	private fun setTouchEvent(edt: EditText) {
		edt.setOnTouchListener(TouchEventListener())
	}

	/**
	 * Returning false leaves the touch unconsumed, so the EditText keeps its normal focus and
	 * keyboard behaviour.
	 */
	private inner class TouchEventListener: View.OnTouchListener {
		override fun onTouch(v: View?, event: MotionEvent?): Boolean {
			return false
		}

	}

	/**
	 * Prefills identity fields from StoreData for the selected hospital. Stored values are shown
	 * on transparent backgrounds, and the title, birthday and ID-type controls are disabled so the
	 * stored profile is submitted as it is.
	 */
	private fun setUiLoginState() {
		setTouchEvent(binding.edtContactFirstName)
		setTouchEvent(binding.edtContactLastName)
		setTouchEvent(binding.edtContactTel)
		setTouchEvent(binding.edtMedicalOther)
		setTouchEvent(binding.edtRelateOther)
		setViewHintColor()
		val hnNo = storeData.hnNo
		val citizenId = storeData.getCitizenId(storeData.selectedHospitalCode)
		val titleName = storeData.getTitleName(storeData.selectedHospitalCode)
		birthVal = storeData.getDateOfBirth(storeData.selectedHospitalCode)

		// A stored HN is shown with a different hint and a transparent background; an empty HN
		// leaves the field as ordinary input.
		if (hnNo != "") {
			binding.textInputLayoutHnNo.hint = getTextDb(729002)
			binding.edtHnNo.setText(hnNo)
			binding.edtHnNo.setBackgroundColor(resources.getColor(R.color.transparent))
		} else {
			setTouchEvent(binding.edtHnNo)
		}
		binding.edtBirthDay.setText(storeData.getBirthdayOutput(storeData.selectedHospitalCode))
		binding.edt001.setText(storeData.getFirstName(storeData.selectedHospitalCode))
		binding.edt002.setText(storeData.getLastName(storeData.selectedHospitalCode))
		binding.edtMobile.setText(storeData.mobile)
		if (storeData.getEmail(storeData.selectedHospitalCode) != null) {
			if (storeData.getEmail(storeData.selectedHospitalCode) != "") {
				binding.edtEmail.setText(storeData.getEmail(storeData.selectedHospitalCode))
				binding.edtEmail.setBackgroundColor(resources.getColor(R.color.transparent))
			} else {
				setTouchEvent(binding.edtEmail)
			}
		} else {
			setTouchEvent(binding.edtEmail)
		}
		setStateSelected(1)
		binding.edtCitizenId.isEnabled = true
		// Selects the spinner row whose text equals the stored title name; if none matches, the
		// spinner keeps its default row.
		for (i in arrTitleName.indices) {
			if (titleName == arrTitleName[i]) {
				binding.spnTitleName.setSelection(i)
				break
			}
		}

		binding.imgCheckPassportId.isEnabled = false
		binding.imgCheckCitizenId.isEnabled = false
		binding.spnTitleName.isEnabled = false
		binding.edtBirthDay.isEnabled = false
		binding.edt001.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.edt002.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.edtTitleName.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.edtBirthDay.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.imgDropdown1.visibility = View.GONE
		binding.imgCalendarBirth.visibility = View.GONE
		// A clinic-type button tagged "0" hides the dates and clears the location and clinic
		// selections. Any other tag clears the dates, shows the date group, and shows the location
		// and clinic pickers only if a non-empty location list is already loaded.
		binding.radioClinicGroup.setOnCheckedChangeListener { radioGroup, i ->
			val btn = findViewById<RadioButton>(binding.radioClinicGroup.checkedRadioButtonId)
			if (btn.tag == "0") {
				binding.llDateGroup.visibility = View.GONE
				hideForClinicGroup()
			} else {
				binding.edtDateFrom.setText("")
				binding.edtDateTo.setText("")
				binding.llDateGroup.visibility = View.VISIBLE
				if (mServiceDeliveryLocationResponse != null) {
					if (mServiceDeliveryLocationResponse!!.serviceDeliveryLocationList != null && mServiceDeliveryLocationResponse!!.serviceDeliveryLocationList.isNotEmpty()) {
						showForClinicGroup()
					}
				}
			}
		}
		// Keeps isVisitAtHos and the telemed warning in step with the checked appointment-type
		// button.
		binding.radioAppointmentType.setOnCheckedChangeListener { radioGroup, i ->
			val btn = findViewById<View>(i)
			if (btn == findViewById<View>(R.id.radioVisit)) {
				isVisitAtHos = true
				binding!!.tvWarningTelemed.visibility = View.GONE
			} else {
				isVisitAtHos = false
				binding!!.tvWarningTelemed.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Clears the chosen location and both picker texts, hides their containers, and re-checks
	 * visit when visits are enabled.
	 */
	private fun hideForClinicGroup() {
		serviceDeliveryLocationSelected = null
		if (storeData.newAppointmentEnableToVisit) {
			binding.radioAppointmentType.check(R.id.radioVisit)
		}
		binding.edtServiceDeliveryLocation.setText("")
		binding.linServiceDeliveryLocationContainer.visibility = View.GONE
		binding.edtClinic.setText("")
		binding.linClinicContainer.visibility = View.GONE
	}

	private fun showForClinicGroup() {
		binding!!.linClinicContainer.visibility = View.VISIBLE
		binding!!.linServiceDeliveryLocationContainer.visibility = View.VISIBLE
	}

	/**
	 * The non-login setup leaves every identity field editable; the clinic-type radios only toggle
	 * the date group and never show the location or clinic pickers.
	 */
	private fun setUiNonLoginState() {
		setTouchEvent(binding.edtHnNo)
		setTouchEvent(binding.edtCitizenId)
		setTouchEvent(binding.edtMobile)
		setTouchEvent(binding.edtEmail)
		setTouchEvent(binding.edtPassportId)
		setTouchEvent(binding.edtContactFirstName)
		setTouchEvent(binding.edtContactLastName)
		setTouchEvent(binding.edtContactTel)
		setTouchEvent(binding.edtMedicalOther)
		setTouchEvent(binding.edtRelateOther)
		setTouchEvent(binding.edtPresentingSymptom)
		setStateSelected(1)
		setViewHintColor()
		binding.radioClinicGroup.setOnCheckedChangeListener { radioGroup, i ->
			val btn = findViewById<RadioButton>(binding.radioClinicGroup.checkedRadioButtonId)
			if (btn.tag == "0") {
				binding.llDateGroup.visibility = View.GONE
			} else {
				binding.llDateGroup.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Sets the field hints; setHintColor strips any '*' from each one.
	 */
	private fun setViewHintColor() {
		setHintColor(binding.edtHnNo, resources.getString(R.string.lbl_hn_no_th_2))
		setHintColor(binding.edtEmail, "อีเมล")
		setHintColor(binding.edtCitizenId, resources.getString(R.string.hint_referral_citizen_id_th))
		setHintColor(binding.edtMobile, resources.getString(R.string.hint_referral_mobile_th))
		setHintColor(binding.edtDateFrom, resources.getString(R.string.hint_referral_date_from))
		setHintColor(binding.edtDateTo, resources.getString(R.string.hint_referral_date_to))
		setHintColor(binding.edtContactFirstName, resources.getString(R.string.hint_referral_first_name_th))
		setHintColor(binding.edtContactLastName, resources.getString(R.string.hint_referral_last_name_th))
		setHintColor(binding.edtContactTel, resources.getString(R.string.hint_referral_mobile_th))
		setHintColor(binding.edtMedicalOther, resources.getString(R.string.new_appointment_hint_require))
		setHintColor(binding.edtRelateOther, resources.getString(R.string.new_appointment_hint_require))
		setHintColor(binding.edtPresentingSymptom, resources.getString(R.string.new_appointment_presenting_symptom))
	}

	/**
	 * Only request code 400 with RESULT_OK is handled. The returned files are appended to their
	 * group lists, and files whose group matches none of the four names are dropped.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == RESULT_OK) {
			var msg = getString(R.string.validate_file_size_1)
			msg = "$msg $maxSize "
			msg = msg + getString(R.string.validate_file_size_2)
			if (requestCode == 400) {
				val files = data!!.getSerializableExtra("list") as ArrayList<AppointmentThumbnailFilesModel>?
				newAppointmentUploadFilesModels.clear()

				if (files != null) {
					for (file in files) {
						val group = file.group
						when (group) {
							"TreatmentPicture" -> {
								newAppointmentTreatmentFilesModels.add(NewAppointmentFilesModel(null, file.uri, file.extension, file.group, false))
							}
							"Lab" -> {
								newAppointmentLabFilesModels.add(NewAppointmentFilesModel(null, file.uri, file.extension, file.group, false))
							}
							"XRAY" -> {
								newAppointmentXRAYFilesModels.add(NewAppointmentFilesModel(null, file.uri, file.extension, file.group, false))
							}
							"Document" -> {
								newAppointmentDocumentFilesModels.add(NewAppointmentFilesModel(null, file.uri, file.extension, file.group, false))
							}
						}
					}
				}

				for (model in newAppointmentTreatmentFilesModels) {
					newAppointmentUploadFilesModels.add(NewAppointmentFilesModel(null, model.uri, model.extension, model.group, false))
				}

				for (model in newAppointmentLabFilesModels) {
					newAppointmentUploadFilesModels.add(NewAppointmentFilesModel(null, model.uri, model.extension, model.group, false))
				}

				for (model in newAppointmentXRAYFilesModels) {
					newAppointmentUploadFilesModels.add(NewAppointmentFilesModel(null, model.uri, model.extension, model.group, false))
				}

				for (model in newAppointmentDocumentFilesModels) {
					newAppointmentUploadFilesModels.add(NewAppointmentFilesModel(null, model.uri, model.extension, model.group, false))
				}

				count_files = newAppointmentUploadFilesModels.size

				// Once the count reaches the configured limit (for example 5 of 5), all four
				// attach buttons are disabled and greyed.
				if (count_files >= limitAttachFiles) {
					binding.btnXray.isEnabled = false
					binding.btnDocument.isEnabled = false
					binding.btnTreatment.isEnabled = false
					binding.btnLab.isEnabled = false

					BaseTheme.setButtonDisableColor(binding.btnXray, this@CreateNewAppointmentActivity)
					BaseTheme.setButtonDisableColor(binding.btnDocument, this@CreateNewAppointmentActivity)
					BaseTheme.setButtonDisableColor(binding.btnTreatment, this@CreateNewAppointmentActivity)
					BaseTheme.setButtonDisableColor(binding.btnLab, this@CreateNewAppointmentActivity)
				}

				newAppointmentTreatmentFilesAdapter!!.notifyDataSetChanged()
				newAppointmentLabFilesAdapter!!.notifyDataSetChanged()
				newAppointmentXRAYFilesAdapter!!.notifyDataSetChanged()
				newAppointmentDocumentFilesAdapter!!.notifyDataSetChanged()
			}
		}
	}

	/**
	 * Disables the send button so it cannot be pressed twice; every validation failure goes
	 * through showAlertMessage, which enables it again.
	 */
	private fun validateData() {
		binding.btnSendReferral.isEnabled = false
		if (!isLoginState)
			nonLoginValidate()
		else
			loginValidate()
	}

	/**
	 * Checks HN, first name and last name in that order and stops at the first empty one; only the
	 * HN failure scrolls to its field.
	 */
	private fun loginValidate() {
		val inputValidate = InputValidate()
		// Check HN
		if (inputValidate.isEmptyInput(binding.edtHnNo.text.toString())) {
			showAlertMessage(getTextDb(329052))
			customScroll(binding.edtHnNo)
			return
		}

		// Check First name
		if (inputValidate.isEmptyInput(binding.edt001.text.toString())) {
			showAlertMessage(getTextDb(329021))
			return
		}

		// Check Last name
		if (inputValidate.isEmptyInput(binding.edt002.text.toString())) {
			showAlertMessage(getTextDb(329022))
			return
		}
		loginValidateStep2(inputValidate)
	}

	/**
	 * Mobile is required. Email is optional, but when it contains anything other than spaces it
	 * must pass isEmailValid. Welfare, plus the "other" text when that field is visible, is
	 * required in both branches before step 3.
	 */
	private fun loginValidateStep2(inputValidate: InputValidate) {
		val emailStr = binding.edtEmail.text.toString().replace(" ", "")
		if (inputValidate.isEmptyInput(binding.edtMobile.text.toString())) {
			showAlertMessage(getTextDb(329025))
			customScroll(binding.edtMobile)
			return
		}
		if (emailStr.isNotEmpty()) {
			if (!inputValidate.isEmailValid(binding.edtEmail.text.toString())) {
				showAlertMessage(getTextDb(308018))
				customScroll(binding.edtEmail)
				return
			}

			if (inputValidate.isEmptyInput(binding.edtWelFares.text.toString())) {
				showAlertMessage(getTextDb(102005))
				customScroll(binding.edtWelFares)
				return
			}
			if (binding.textInputLayoutMedicalOther.visibility == View.VISIBLE) {
				if (inputValidate.isEmptyInput(binding.edtMedicalOther.text.toString())) {
					showAlertMessage(getTextDb(102006))
					customScroll(binding.edtMedicalOther)
					return
				} else {
					loginValidateStep3(inputValidate)
				}
			} else {
				loginValidateStep3(inputValidate)
			}
		} else {
			if (inputValidate.isEmptyInput(binding.edtWelFares.text.toString())) {
				showAlertMessage(getTextDb(102005))
				customScroll(binding.edtWelFares)
				return
			}
			if (binding.textInputLayoutMedicalOther.visibility == View.VISIBLE) {
				if (inputValidate.isEmptyInput(binding.edtMedicalOther.text.toString())) {
					showAlertMessage(getTextDb(102006))
					customScroll(binding.edtMedicalOther)
					return
				} else {
					loginValidateStep3(inputValidate)
				}
			} else {
				loginValidateStep3(inputValidate)
			}
		}
	}

	/**
	 * Checks the contact name, phone and relation, the presenting symptom, and the clinic-type
	 * choice. When the date group is visible, both dates must be filled before the visit-place
	 * radio is checked. Attachments are not required on this path.
	 */
	private fun loginValidateStep3(inputValidate: InputValidate) {
		val selectedId = binding.radioClinicGroup.checkedRadioButtonId
		val selectedId2 = binding.radioHereGroup.checkedRadioButtonId
		if (inputValidate.isEmptyInput(binding.edtContactFirstName.text.toString())) {
			showAlertMessage(getTextDb(102007))
			customScroll(binding.edtContactFirstName)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtContactLastName.text.toString())) {
			showAlertMessage(getTextDb(102008))
			customScroll(binding.edtContactLastName)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtContactTel.text.toString())) {
			showAlertMessage(getTextDb(102009))
			customScroll(binding.edtContactTel)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtRelate.text.toString())) {
			showAlertMessage(getTextDb(102010))
			customScroll(binding.edtRelate)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtPresentingSymptom.text.toString())) {
			showAlertMessage("กรุณาระบุอาการสำคัญที่ต้องการพบแพทย์")
			customScroll(binding.edtPresentingSymptom)
			return
		}
		if (selectedId == -1) {
			showAlertMessage(getTextDb(102012))
			customScroll(binding.radioClinicGroup)
			return
		}

		if (binding.llDateGroup.visibility == View.VISIBLE) {
			if (binding.edtDateFrom.text.toString().isNotEmpty() && binding.edtDateTo.text.toString().isNotEmpty()) {
				if (selectedId2 == -1) {
					showAlertMessage(getTextDb(102014))
					customScroll(binding.radioHereGroup)
					return
				}
			} else {
				showAlertMessage(getTextDb(102013))
				customScroll(binding.edtDateFrom)
				return
			}
		} else {
			if (selectedId2 == -1) {
				showAlertMessage(getTextDb(102014))
				customScroll(binding.radioHereGroup)
				return
			}
		}

		GAnalytic(this@CreateNewAppointmentActivity).sendAnalyticWithUserId(VIEW_NAME, "038", "")
		addReferral()
	}

	/**
	 * Posted so it runs after pending layout. It records the current scroll, jumps to the top,
	 * lets requestRectangleOnScreen scroll the view into sight, reads that target, restores the
	 * old position and smooth-scrolls to the target; for example, from 800 with a target of 300 it
	 * animates 800→300.
	 */
	private fun customScroll(v: View) {
		v.requestFocus()
		binding.scroll.post(Runnable {
			// Measure the scroll position that shows the view, then animate there from the current one
			val temp = binding.scroll.getScrollY()
			binding.scroll.scrollTo(0, 0)
			val rect = Rect(0, 0, v.width, v.height)
			v.requestRectangleOnScreen(rect, true)
			val temp2 = binding.scroll.getScrollY()
			binding.scroll.scrollTo(0, temp)
			binding.scroll.smoothScrollTo(0, temp2)
		})
	}

	/**
	 * Same first-step checks as loginValidate, in the same order.
	 */
	private fun nonLoginValidate() {
		val inputValidate = InputValidate()
		// Check HN
		if (inputValidate.isEmptyInput(binding.edtHnNo.text.toString())) {
			showAlertMessage(getTextDb(329052))
			customScroll(binding.edtHnNo)
			return
		}

		// Check First name
		if (inputValidate.isEmptyInput(binding.edt001.text.toString())) {
			showAlertMessage(getTextDb(329021))
			return
		}

		// Check Last name
		if (inputValidate.isEmptyInput(binding.edt002.text.toString())) {
			showAlertMessage(getTextDb(329022))
			return
		}

		nonLoginValidateStep2(inputValidate)
	}

	/**
	 * Same rules as loginValidateStep2, but continues into the non-login step 3.
	 */
	private fun nonLoginValidateStep2(inputValidate: InputValidate) {
		val emailStr = binding.edtEmail.text.toString().replace(" ", "")
		if (inputValidate.isEmptyInput(binding.edtMobile.text.toString())) {
			showAlertMessage(getTextDb(329025))
			customScroll(binding.edtMobile)
			return
		}
		if (emailStr.isNotEmpty()) {
			if (!inputValidate.isEmailValid(binding.edtEmail.text.toString())) {
				showAlertMessage(getTextDb(308018))
				customScroll(binding.edtEmail)
				return
			}
			if (inputValidate.isEmptyInput(binding.edtWelFares.text.toString())) {
				showAlertMessage(getTextDb(102005))
				customScroll(binding.edtWelFares)
				return
			}
			if (binding.textInputLayoutMedicalOther.visibility == View.VISIBLE) {
				if (inputValidate.isEmptyInput(binding.edtMedicalOther.text.toString())) {
					showAlertMessage(getTextDb(102006))
					customScroll(binding.edtMedicalOther)
					return
				} else {
					nonLoginValidateStep3(inputValidate)
				}
			} else {
				nonLoginValidateStep3(inputValidate)
			}
		} else {
			if (inputValidate.isEmptyInput(binding.edtWelFares.text.toString())) {
				showAlertMessage(getTextDb(102005))
				customScroll(binding.edtWelFares)
				return
			}
			if (binding.textInputLayoutMedicalOther.visibility == View.VISIBLE) {
				if (inputValidate.isEmptyInput(binding.edtMedicalOther.text.toString())) {
					showAlertMessage(getTextDb(102006))
					customScroll(binding.edtMedicalOther)
					return
				} else {
					nonLoginValidateStep3(inputValidate)
				}
			} else {
				nonLoginValidateStep3(inputValidate)
			}
		}
	}

	/**
	 * Same checks as loginValidateStep3, plus at least one attachment in the combined list once
	 * the date or visit-place checks pass.
	 */
	private fun nonLoginValidateStep3(inputValidate: InputValidate) {
		val selectedId = binding.radioClinicGroup.checkedRadioButtonId
		val selectedId2 = binding.radioHereGroup.checkedRadioButtonId
		if (inputValidate.isEmptyInput(binding.edtContactFirstName.text.toString())) {
			showAlertMessage(getTextDb(102007))
			customScroll(binding.edtContactFirstName)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtContactLastName.text.toString())) {
			showAlertMessage(getTextDb(102008))
			customScroll(binding.edtContactLastName)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtContactTel.text.toString())) {
			showAlertMessage(getTextDb(102009))
			customScroll(binding.edtContactTel)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtRelate.text.toString())) {
			showAlertMessage(getTextDb(102010))
			customScroll(binding.edtRelate)
			return
		}
		if (inputValidate.isEmptyInput(binding.edtPresentingSymptom.text.toString())) {
			showAlertMessage("กรุณาระบุอาการสำคัญที่ต้องการพบแพทย์")
			customScroll(binding.edtPresentingSymptom)
			return
		}
		if (selectedId == -1) {
			showAlertMessage(getTextDb(102012))
			customScroll(binding.radioClinicGroup)
			return
		}

		if (binding.llDateGroup.visibility == View.VISIBLE) {
			if (binding.edtDateFrom.text.toString().isNotEmpty() && binding.edtDateTo.text.toString().isNotEmpty()) {
				if (selectedId2 == -1) {
					showAlertMessage(getTextDb(102014))
					customScroll(binding.radioHereGroup)
					return
				} else {
					if (newAppointmentUploadFilesModels.size == 0) {
						showAlertMessage("กรุณาแนบรูปเอกสารการขอนัดหมายใหม่")
						customScroll(binding.lblAttach)
						return
					}
				}
			} else {
				showAlertMessage(getTextDb(102013))
				customScroll(binding.edtDateFrom)
				return
			}
		} else {
			if (selectedId2 == -1) {
				showAlertMessage(getTextDb(102014))
				customScroll(binding.radioHereGroup)
				return
			} else {
				if (newAppointmentUploadFilesModels.size == 0) {
					showAlertMessage("กรุณาแนบรูปเอกสารการขอนัดหมายใหม่")
					customScroll(binding.lblAttach)
					return
				}
			}
		}

		GAnalytic(this@CreateNewAppointmentActivity).sendAnalyticWithUserId(VIEW_NAME, "038", "")
		addReferral()
	}

	/**
	 * Validation has already confirmed that both radio groups have a checked button, so both
	 * findViewById lookups find a button here.
	 */
	private fun addReferral() {
		ViewUtils.showLoading(this, true)
		val selectedId = binding.radioClinicGroup.checkedRadioButtonId
		val selectedId2 = binding.radioHereGroup.checkedRadioButtonId
		val btnClinic = findViewById<RadioButton>(selectedId)
		val btnHere = findViewById<RadioButton>(selectedId2)
		val hnNoStr = binding.edtHnNo.text.toString()
		val firstNameStr = binding.edt001.text.toString()
		val lastNameStr = binding.edt002.text.toString()
		val titleNameStr = binding.edtTitleName.text.toString()
		val welfaresStr = binding.edtWelFares.text.toString()
		val emailStr = binding.edtEmail.text.toString()
		val mobileStr = binding.edtMobile.text.toString()
		val otherDetailStr = binding.edtOtherDetail.text.toString()
		val contactFirstNameStr = binding.edtContactFirstName.text.toString()
		val contactLastNameStr = binding.edtContactLastName.text.toString()
		val contactTelStr = binding.edtContactTel.text.toString()
		val relateStr = binding.edtRelate.text.toString()
		val valueClinicStr = btnClinic.text.toString()
		val valueHereStr = btnHere.text.toString()
		val serviceLocation = binding.edtServiceDeliveryLocation.text.toString()
		val clinic = binding.edtClinic.text.toString()
		val presentingSymptom = binding.edtPresentingSymptom.text.toString()
		val relateOtherStr: String
		val medicalOtherStr: String

		if (binding.textInputLayoutRelateOther.visibility == View.VISIBLE) {
			relateOtherStr = binding.edtRelateOther.text.toString()
		} else {
			relateOtherStr = ""
		}

		if (binding.textInputLayoutMedicalOther.visibility == View.VISIBLE) {
			medicalOtherStr = binding.edtMedicalOther.text.toString()
		} else {
			medicalOtherStr = ""
		}

		// With the date group hidden, empty date strings are sent. With it visible, validation
		// required both date fields, which updateLabel fills together with fromDate2 and toDate2.
		if (binding.llDateGroup.visibility == View.GONE) {
			fromDate2 = ""
			toDate2 = ""
		}

		// The appointment type is read from the telemed radio at send time rather than taken from
		// the listener-maintained flag.
		isVisitAtHos = !binding.radioTelemed.isChecked
		val radioTelemedName = if (isVisitAtHos) {
			getString(R.string.appointment_type_visit)
		} else {
			getString(R.string.appointment_type_telemed)
		}

		// Zero-width spaces (U+200B) are stripped from most text values before sending; the HN,
		// service location and clinic values are sent as typed.
		val removeInvisibleFirstName = firstNameStr.replace("\u200B", "")
		val removeInvisibleLastName = lastNameStr.replace("\u200B", "")
		val removeInvisibleTitleName = titleNameStr.replace("\u200B", "")
		val removeInvisibleWelfares = welfaresStr.replace("\u200B", "")
		val removeInvisibleMedicalOther = medicalOtherStr.replace("\u200B", "")
		val removeInvisibleContactFirstName = contactFirstNameStr.replace("\u200B", "")
		val removeInvisibleContactLastName = contactLastNameStr.replace("\u200B", "")
		val removeInvisibleContactTel = contactTelStr.replace("\u200B", "")
		val removeInvisibleRelate = relateStr.replace("\u200B", "")
		val removeInvisibleRelateOther = relateOtherStr.replace("\u200B", "")
		val removeInvisibleValueClinic = valueClinicStr.replace("\u200B", "")
		val removeInvisibleValueHere = valueHereStr.replace("\u200B", "")
		val removeInvisibleEmail = emailStr.replace("\u200B", "")
		val removeInvisibleMobile = mobileStr.replace("\u200B", "")
		val removeInvisibleOtherDetail = otherDetailStr.replace("\u200B", "")
		val removeInvisibleFromDate2 = fromDate2!!.replace("\u200B", "")
		val removeInvisibleToDate2 = toDate2!!.replace("\u200B", "")
		val removeInvisiblePresentingSymptom = presentingSymptom.replace("\u200B", "")
		val body = CreateNewAppointmentBody(hnNoStr, removeInvisibleFirstName, removeInvisibleLastName,
			removeInvisibleTitleName, removeInvisibleWelfares, removeInvisibleMedicalOther,
			removeInvisibleContactFirstName, removeInvisibleContactLastName, removeInvisibleContactTel,
			removeInvisibleRelate, removeInvisibleRelateOther, removeInvisibleValueClinic,
			removeInvisibleValueHere, removeInvisibleEmail, removeInvisibleMobile, removeInvisibleOtherDetail,
			removeInvisibleFromDate2, removeInvisibleToDate2, radioTelemedName, serviceLocation, clinic, removeInvisiblePresentingSymptom,
			storeData.selectedHospitalCode, storeData.username)

		AppointmentConnectionManager(this@CreateNewAppointmentActivity, true).callAddNewAppointment(body,
			object : GenericListener<AddReferralResponse?> {
				// Success needs a non-null body, code 200 and a non-zero request_id. The files are
				// then uploaded, or, when there are none, the request is finished right away with
				// finish type 1.
				override fun onSuccess(obj: AddReferralResponse?) {
					ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
					if (obj != null) {
						if (obj.code == 200) {
							val requestId = obj.request_id
							if (requestId != 0) {
								// Check image count
								if (newAppointmentUploadFilesModels.size > 0) {
									imageCountUpload = newAppointmentUploadFilesModels.size
									// Integer percent per file; for example, 3 files give 100 / 3
									// = 33. The size check above rules out division by zero.
									averageProgress = 100 / imageCountUpload

									beginUploadImage(requestId.toString())
								} else {
									updateFinishReferral(requestId.toString(), imageCountUpload, 1)
								}
							} else {
								showAlertMessage(SEND_REFERRAL_FAIL)
							}
						} else {
							showAlertMessage(SEND_REFERRAL_FAIL)
						}
					} else {
						showAlertMessage(SEND_REFERRAL_FAIL)
					}
				}

				override fun onFail(msg: String) {
					showAlertMessage(SEND_REFERRAL_FAIL)
				}

				override fun onTokenExpire(msg: String) {
					showDuplicateLoginDialog(msg)
				}
			})
	}

	/**
	 * Creates the non-cancellable progress dialog only on the first file of a run and reuses it
	 * for later files, then uploads the file at countPointer.
	 */
	private fun beginUploadImage(requestId: String) {
		if (uploadProgressDialog == null) {
			uploadProgressDialog = UploadProgressDialog(this, newAppointmentUploadFilesModels.size.toString() + "", "image")
			window
			uploadProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
			uploadProgressDialog!!.setContentView(R.layout.dialog_upload_progress)
			uploadProgressDialog!!.setCancelable(false)
			uploadProgressDialog!!.show()
		}

		uploadProgressDialog!!.setTitle(getString(R.string.txt_uploading_file2))
		uploadProgressDialog!!.setPointer("image")
		if (newAppointmentUploadFilesModels.isNotEmpty()) {
			uploadFormData(newAppointmentUploadFilesModels[countPointer], requestId)
		}
	}

	/**
	 * Builds a multipart form with the request id, the file's group and the file itself, named
	 * with a random name plus the stored extension. item.group must be non-null.
	 */
	private fun uploadFormData(item: NewAppointmentFilesModel, requestId: String) {
		Logger.i("BEGIN UPLOAD NEW APPOINTMENT $requestId")
		var group : String

		val uri = Uri.parse(item.uri)
		val filename = FileUtils.randomNameFile(uri, requestId)+"."+item.extension
		val formdata: MutableList<MultipartBody.Part> = ArrayList()

		formdata.add(MultipartBody.Part.createFormData("id", requestId))

		group = item.group!!
		formdata.add(MultipartBody.Part.createFormData("group", group))

		when (item.extension) {
			"jpg", "png", "jpeg" -> {
				val mContentResolver = contentResolver
				ResizeUtils.runResizingToResult(mContentResolver, uri) { result ->
					if (result?.uri != null) {
						val file = File(result.uri?.path!!)
						val reqFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
						formdata.add(MultipartBody.Part.createFormData("file", filename, reqFile))
						callUpload(formdata, requestId)
					} else {
						uploadFail(requestId)
					}
				}
			}
			else -> {
				val file = File(uri.path!!)
				val reqFile: RequestBody = file.asRequestBody("application/pdf".toMediaTypeOrNull())
				formdata.add(MultipartBody.Part.createFormData("file", filename, reqFile))
				callUpload(formdata, requestId)
			}
		}
	}

	/**
	 * Any response counts as success and moves on to the next file. Every error callback, token
	 * expiry included, ends the whole run through uploadFail; thrown failures are also recorded in
	 * Crashlytics.
	 */
	private fun callUpload(formData: MutableList<MultipartBody.Part>, requestId: String) {
		AppointmentConnectionManager(this@CreateNewAppointmentActivity, true).callUploadNewAppointmentFormData(formData, object : OnCallbackListener<Any?, Any?> {
			override fun onResponse(call: Call<Any?>, response: Any?) {
				updateStatusUploadImage(requestId)
			}

			override fun onBodyError(responseBodyError: ResponseBody) {
				uploadFail(requestId)
			}

			override fun onBodyErrorIsNull() {
				uploadFail(requestId)
			}

			override fun onRequestError(msgError: String) {
				uploadFail(requestId)
			}

			override fun onFailure(t: Throwable) {
				FirebaseCrashlytics.getInstance().recordException(t)
				uploadFail(requestId)
			}

			override fun onTokenExpire(msg: String) {
				uploadFail(requestId)
			}
		})
	}

	/**
	 * Resets the run, closes the progress dialog, re-enables sending, shows the failure alert, and
	 * reports finish type 0 to the server for this request id.
	 */
	private fun uploadFail(requestId: String) {
		countPointer = 0
		uploadProgressDialog!!.dismiss()
		uploadProgressDialog = null
		binding.btnSendReferral.isEnabled = true
		showAlertMessage(SEND_REFERRAL_FAIL)
		uploadReferralFail(requestId)
		GAnalytic(this@CreateNewAppointmentActivity).sendAnalyticCR2WithUserId("057", VIEW_NAME, "status:fail")
	}

	/**
	 * countPointer is incremented before the comparison. With 3 files, the first success makes it
	 * 1, which is not 3, so index 1 uploads next; after the third success it reaches 3 and the
	 * request is finished with an image count of 3.
	 */
	private fun updateStatusUploadImage(requestId: String) {
		Logger.i("Pointer = $countPointer")
		Logger.i("Count = $imageCountUpload")
		countPointer += 1
		if (countPointer != imageCountUpload) {
			beginUploadImage(requestId)
		} else {
			countPointer = 0
			uploadProgressDialog!!.dismiss()
			uploadProgressDialog = null
			updateFinishReferral(requestId, imageCountUpload, 1)
			imageCountUpload = 0
		}
	}

	private fun uploadReferralFail(requestId: String) {
		updateFinishReferral(requestId, imageCountUpload, 0)
	}

	/**
	 * Tells the server the request is finished, with the image count and a finish type (1 for
	 * success, 0 for failed uploads). Even a 200 reply to finish type 0 still shows the failure
	 * alert; only finish type 1 with code 200 reaches toComplete.
	 */
	private fun updateFinishReferral(requestId: String, imageCount: Int, finishType: Int) {
		ViewUtils.showLoading(this, true)
		Logger.i("BEGIN FINISH REFERRAL")
		Logger.i("Request ID = $requestId")
		Logger.i("Image Count = $imageCount")
		Logger.i("Finish Type = $finishType")

		val body = FinishReferralBody(requestId, imageCount, finishType, storeData.selectedHospitalCode, storeData.username)
		AppointmentConnectionManager(this@CreateNewAppointmentActivity, true).callFinishNewAppointment(body,
			object : GenericListener<FinishReferralResponse?> {
				override fun onSuccess(obj: FinishReferralResponse?) {
					ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
					if (obj != null) {
						if (obj.code == 200) {
							if (finishType == 1) {
								toComplete()
							} else {
								showAlertMessage(SEND_REFERRAL_FAIL)
							}
						} else {
							showAlertMessage(SEND_REFERRAL_FAIL)
						}
					} else {
						showAlertMessage(SEND_REFERRAL_FAIL)
					}
				}

				override fun onFail(msg: String) {
					showAlertMessage(SEND_REFERRAL_FAIL)
				}

				override fun onTokenExpire(msg: String) {
					showDuplicateLoginDialog(msg)
				}
			})
	}

	/**
	 * Opens the completion screen with a title, a message and a source key, then finishes so Back
	 * does not return to the submitted form.
	 */
	private fun toComplete() {
		val msg = getTextDb("1116001".toInt())
		val intent = Intent(this@CreateNewAppointmentActivity, CompleteActivity::class.java)
		intent.putExtra("extra_title_header", getString(R.string.new_appointment_title))
		intent.putExtra("extra_complete_message", msg)
		intent.putExtra("extra_key_from", "new_appointment")
		startActivity(intent)
		finish()
	}

	/**
	 * Both ID icons are reset first, then the chosen one is marked. State 1 means citizen ID; any
	 * other value means passport. The passport field is hidden with GONE, but the citizen field
	 * only with INVISIBLE, so it keeps its space.
	 */
	private fun setStateSelected(state: Int) {
		binding.imgCheckCitizenId.setImageDrawable(resources.getDrawable(R.drawable.circle_outline))
		binding.imgCheckPassportId.setImageDrawable(resources.getDrawable(R.drawable.circle_outline))
		fieldStateSelect = state
		if (state == 1) {
			typeOfId = "Citizen ID"
			binding.textInputLayoutCitizen.visibility = View.VISIBLE
			binding.imgCheckCitizenId.setImageDrawable(resources.getDrawable(R.drawable.circle_dot))
			binding.textInputLayoutPassport.visibility = View.GONE
			binding.edtPassportId.isFocusable = true
			binding.edtPassportId.isFocusableInTouchMode = true
			binding.edtPassportId.clearFocus()
		} else {
			typeOfId = "Passport Number"
			binding.textInputLayoutPassport.visibility = View.VISIBLE
			binding.imgCheckPassportId.setImageDrawable(resources.getDrawable(R.drawable.circle_dot))
			binding.textInputLayoutCitizen.visibility = View.INVISIBLE
			binding.edtCitizenId.isFocusable = true
			binding.edtCitizenId.isFocusableInTouchMode = true
			binding.edtCitizenId.clearFocus()
		}
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.imgBack -> finish()
			R.id.imgReferralInfo -> NewAppointmentInfoActivity.open(this@CreateNewAppointmentActivity, referralInfo.orEmpty())
			R.id.btnSendReferral -> validateData()
			R.id.imgCheckCitizenId -> setStateSelected(1)
			R.id.imgCheckPassportId -> setStateSelected(2)
			// Uses the cached location list if one exists; otherwise fetches it and opens the
			// selector when the reply arrives.
			R.id.edtServiceDeliveryLocation -> {
				if (mServiceDeliveryLocationResponse != null) {
					showServiceDeliveryLocationDialogSelector()
				} else {
					getServiceDeliveryLocation(true)
				}
			}
			// With no location chosen, or a location without a code, the clinic selector opens
			// with whatever clinic data is cached. With a coded location, a missing cache triggers
			// a fetch that opens the selector on success.
			R.id.edtClinic -> {
				if (serviceDeliveryLocationSelected == null) {
					showClinicDialogSelector()
				} else {
					if (!serviceDeliveryLocationSelected!!.code.isNullOrEmpty()) {
						if (mClinicResponse != null) {
							showClinicDialogSelector()
						} else {
							if (serviceDeliveryLocationSelected != null) {
								getClinic(serviceDeliveryLocationSelected!!.code, true)
							}
						}
					} else {
						showClinicDialogSelector()
					}
				}
			}
			R.id.btnTreatment -> bottomSheetDialog!!.show("TreatmentPicture")
			R.id.btnDocument -> bottomSheetDialog!!.show("Document")
			R.id.btnLab -> bottomSheetDialog!!.show("Lab")
			R.id.btnXray -> bottomSheetDialog!!.show("XRAY")
		}
	}

	/**
	 * Returning false leaves touches on the detail field to the view's normal handling.
	 */
	private inner class OtherDetailTouchListener: View.OnTouchListener {
		override fun onTouch(v: View, event: MotionEvent): Boolean {
			return false
		}
	}

	/**
	 * Re-enables sending, hides loading and shows the duplicate-login alert; pressing OK starts
	 * HomeActivity and finishes this task's activities with the same affinity.
	 */
	private fun showDuplicateLoginDialog(msg: String) {
		binding.btnSendReferral.isEnabled = true
		ViewUtils.showLoading(this, false)
		val alert = ScbAlert(this@CreateNewAppointmentActivity)
		alert.alertDuplicateLoginDialog(msg, resources.getString(R.string.btn_ok_th))
		alert.setOnOkClickListener {
			startActivity(Intent(this@CreateNewAppointmentActivity, HomeActivity::class.java))
			finishAffinity()
		}
	}

	/**
	 * Prefills only on code 200; any exception while matching the spinners is swallowed, and the
	 * location list is loaded afterwards either way.
	 */
	override fun getLastNewAppointmentSuccess(lastCreateNewAppointmentResponse: LastCreateNewAppointmentResponse) {
		ViewUtils.showLoading(this, false)
		if (lastCreateNewAppointmentResponse.code == 200) {
			setTouchEvent(binding.edtMobile)
			setTouchEvent(binding.edtEmail)
			setTouchEvent(binding.edtContactFirstName)
			setTouchEvent(binding.edtContactLastName)
			setTouchEvent(binding.edtContactTel)

			setTouchEvent(binding.edtPresentingSymptom)

			binding.edtEmail.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.email)

			binding.edtMobile.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.mobileNo)
			// A requestId of 0 means the returned detail does not come from an earlier request, so
			// the mobile is taken from the stored "MC" phone or left blank.
			if(lastCreateNewAppointmentResponse.newAppointmentDetail.requestId == 0) {
				val phone = storeData.loadMapPhone("MC")
				if (!phone.isNullOrEmpty()) {
					binding.edtMobile.setText(phone)
				} else {
					binding.edtMobile.setText("")
				}
			}

			binding.edtContactFirstName.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.contactFirstname)
			binding.edtContactLastName.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.contactLastname)
			binding.edtContactTel.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.contactMobile)
			binding.edtRelateOther.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.relateDescOpt)
			binding.edtMedicalOther.setText(lastCreateNewAppointmentResponse.newAppointmentDetail.rightDescOpt)
			// Non-empty "other" texts re-show their fields. The spinners are then set to the rows
			// whose text equals the saved welfare and relation; if no row matches, the spinner
			// keeps its current row.
			try {
				if (lastCreateNewAppointmentResponse.newAppointmentDetail.rightDescOpt != "" &&
					lastCreateNewAppointmentResponse.newAppointmentDetail.rightDescOpt != null) {
					binding.textInputLayoutMedicalOther.visibility = View.VISIBLE
					binding.tvMedicalOther.visibility = View.VISIBLE
					setTouchEvent(binding.edtMedicalOther)

				}
				for (j in arrMedical.indices) {
					if (lastCreateNewAppointmentResponse.newAppointmentDetail.medicalWelfare == arrMedical[j]) {
						binding.spnMedicalRight.setSelection(j)
					}
				}
				if (lastCreateNewAppointmentResponse.newAppointmentDetail.relateDescOpt != "" &&
					lastCreateNewAppointmentResponse.newAppointmentDetail.relateDescOpt != null) {
					binding.textInputLayoutRelateOther.visibility = View.VISIBLE
					binding.tvRelateOther.visibility = View.VISIBLE
					binding.tvRelateOther.text = getString(R.string.new_appointment_hint_no_require)
					setTouchEvent(binding.edtRelateOther)
				}
				if (arrRelate.isNotEmpty()) {
					for (j in arrRelate.indices) {
						if (lastCreateNewAppointmentResponse.newAppointmentDetail.contactRelate == arrRelate[j]) {
							binding.spnRelate.setSelection(j)
						}
					}
				}
			} catch (e: Exception) {
			}
			getServiceDeliveryLocation(false)
		}
	}

	/**
	 * Hides loading without fetching locations, so the location list is first loaded when the user
	 * taps the location field.
	 */
	override fun lossConnectionLastRefe() {
		ViewUtils.showLoading(this, false)
	}

	/**
	 * The message is ignored; the location list is still loaded in the background.
	 */
	override fun showAlertMessageLastCreateNewAppointment(msg: String) {
		ViewUtils.showLoading(this, false)
		getServiceDeliveryLocation(false)
	}

	/**
	 * The single alert path for validation and network failures, so it is also where the send
	 * button is enabled again and loading is hidden.
	 */
	private fun showAlertMessage(msg: String) {
		binding.btnSendReferral.isEnabled = true
		ViewUtils.showLoading(this, false)
		val scbAlert = ScbAlert(this@CreateNewAppointmentActivity)
		scbAlert.alertWithMessageDialog(msg)
	}

	override fun tokenExpire(msg: String) {
		showDuplicateLoginDialog(msg)
	}

	/**
	 * Looks up a UI message by numeric code through MessageUiManager.
	 */
	private fun getTextDb(msgCode: Int): String {
		return MessageUiManager.with(this@CreateNewAppointmentActivity).getMessageUi(msgCode)
	}

	/**
	 * Sets the hint with every '*' removed; no colour is changed here.
	 */
	private fun setHintColor(editText: EditText, text: String) {
		editText.hint = text.replace("*", "")
	}

	override fun setPresenter(presenter: CreateNewAppointmentConstructor.CreateNewAppointmentPresenter) {
		this.presenter = presenter
	}

	/**
	 * The response is cast to ServiceDeliveryLocationResponse. On code 200 it is cached, and the
	 * selector opens if requested; any other code clears the cache and shows the server message.
	 * Body errors and failures clear the cache without an alert.
	 */
	private fun getServiceDeliveryLocation(showSelector: Boolean) {
		ViewUtils.showLoading(this, true)
		val body = BodyAppointmentLocationName(storeData.username, storeData.selectedHospitalCode)
		AppointmentConnectionManager(this@CreateNewAppointmentActivity, true).getServiceDeliveryLocation(body, object : OnCallbackListener<Any?, Any?> {
			override fun onResponse(call: Call<Any?>, response: Any?) {
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
				response as ServiceDeliveryLocationResponse
				val code = response.code
				if (code == 200) {
					mServiceDeliveryLocationResponse = response
					if (showSelector) {
						showServiceDeliveryLocationDialogSelector()
					}
				} else {
					mServiceDeliveryLocationResponse = null
					showAlertMessage(response.message)
				}
			}

			override fun onBodyError(responseBodyError: ResponseBody) {
				mServiceDeliveryLocationResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onBodyErrorIsNull() {
				mServiceDeliveryLocationResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onRequestError(msgError: String) {
				mServiceDeliveryLocationResponse = null
				showAlertMessage(msgError)
			}

			override fun onFailure(t: Throwable) {
				mServiceDeliveryLocationResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onTokenExpire(msg: String) {
				mServiceDeliveryLocationResponse = null
				showDuplicateLoginDialog(msg)
			}
		})
	}

	/**
	 * Fetches clinics for a location code. Code 200 caches the list and optionally opens the
	 * selector; other codes and transport failures clear the cache silently, while a request error
	 * shows its message.
	 */
	private fun getClinic(id: String?, showSelector: Boolean) {
		ViewUtils.showLoading(this, true)
		val body = BodyAppointmentClinic(id, storeData.username, storeData.selectedHospitalCode)
		AppointmentConnectionManager(this@CreateNewAppointmentActivity, true).getClinic(body, object : OnCallbackListener<Any?, Any?> {
			override fun onResponse(call: Call<Any?>, response: Any?) {
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
				response as ClinicResponse
				val code = response.code
				if (code == 200) {
					mClinicResponse = response
					if (showSelector) {
						showClinicDialogSelector()
					}
				} else {
					mClinicResponse = null
				}
			}

			override fun onBodyError(responseBodyError: ResponseBody) {
				mClinicResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onBodyErrorIsNull() {
				mClinicResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onRequestError(msgError: String) {
				mClinicResponse = null
				showAlertMessage(msgError)
			}

			override fun onFailure(t: Throwable) {
				mClinicResponse = null
				ViewUtils.showLoading(this@CreateNewAppointmentActivity, false)
			}

			override fun onTokenExpire(msg: String) {
				mClinicResponse = null
				showDuplicateLoginDialog(msg)
			}
		})
	}

	/**
	 * A location pick drops the cached clinics, the clinic choice and the clinic map, clears the
	 * clinic text, stores the location, and preloads its clinics without opening a selector when
	 * it has a code. A clinic pick only stores the choice. A blank name is shown as a single
	 * space.
	 */
	override fun onSelected(data: SelectorDialogModel, position: Int) {
		if (isServiceDelivery) {
			mClinicResponse = null
			clinicSelected = null
			mapClinic = null
			binding!!.edtClinic.setText("")
			serviceDeliveryLocationSelected = data
			binding.edtServiceDeliveryLocation.setText(if (data?.name.toString().isNullOrEmpty()) {" "} else data?.name)
			if (!data?.code.isNullOrEmpty()) {
				getClinic((data!!.code), false)
			}
		} else {
			clinicSelected = data
			binding.edtClinic.setText(if (data?.name.toString().isNullOrEmpty()) {" "} else data?.name)
		}
	}
}
