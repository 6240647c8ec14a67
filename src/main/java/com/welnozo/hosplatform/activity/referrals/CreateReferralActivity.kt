/*
 * Collects a patient's details, an ID, a benefit date range and attached images, checks them, and
 * then sends a referral in three server steps. First it creates the request, then it uploads each
 * image as base64 one at a time, and last it marks the request finished. The chosen image URIs
 * live in images, and checkLimitFiles rebuilds the grid's model list from it after every add or
 * delete. Whether an API token is stored decides which fields are prefilled and locked and which
 * validation path runs. Upload progress is carried across callbacks by countPointer and
 * imageCountUpload, and failed send steps end in a dialog that turns the send buttons back on.
 */
package com.welnozo.hosplatform.activity.referrals

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.common.CompleteActivity
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral
import com.welnozo.hosplatform.activity.referrals.dao.DAOGetLastReferral
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.AddReferralBody
import com.welnozo.hosplatform.body.AddReferralResponse
import com.welnozo.hosplatform.body.BodyUploadReferral
import com.welnozo.hosplatform.body.FinishReferralBody
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.databinding.ActivityCreateReferralBinding
import com.welnozo.hosplatform.dialog.AttachImageDialog
import com.welnozo.hosplatform.dialog.UploadProgressDialog
import com.welnozo.hosplatform.listener.GenericListener
import com.welnozo.hosplatform.model.FinishReferralResponse
import com.welnozo.hosplatform.model.HospitalConfig
import com.welnozo.hosplatform.service.ReferralsConnectionManager
import com.welnozo.hosplatform.util.FilePickerUtils
import com.welnozo.hosplatform.util.FileUtils
import com.welnozo.hosplatform.util.InputValidate
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.resize.ResizeUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import timber.log.Timber

/**
 * Acts as the View side of ReferralConstructor. The presenter reports the last referral through
 * getLastReferralSuccess, lossConnectionLastRefe, showAlertMessageLastRefe and tokenExpire. Clicks
 * on the back, send, info and ID-type controls all arrive through onClick.
 */
class CreateReferralActivity : BaseActivity()
    , View.OnClickListener, ReferralConstructor.View {
    /**
     * Set by camera() just before the capture is launched, and read by takePictureLauncher when it
     * reports success. It is lateinit, so reading it before any capture throws.
     */
    private lateinit var cameraUri: Uri
    /**
     * Created in prepareSpinnerData. checkLimitFiles dereferences it with !!, so that method must
     * not run before prepareSpinnerData.
     */
    private var referralsFilesAdapter : ReferralsFilesAdapter? = null
    private val binding: ActivityCreateReferralBinding by lazy { ActivityCreateReferralBinding.inflate(layoutInflater) }

    /**
     * Grid rows derived from images. Only checkLimitFiles clears and refills this list.
     */
    private val referralsFilesModels: MutableList<ReferralsFilesModel> = mutableListOf()

    /**
     * True when a non-empty API token is stored. It chooses between setUiLoginState with
     * loginValidate and setUiNonLoginState with nonLoginValidate.
     */
    private var isLoginState = false
    /**
     * Birth date in dd/MM/yyyy. It comes from the stored profile when logged in, or from the
     * birthday picker. It is sent in AddReferralBody, and addReferral turns a null into an empty
     * string first.
     */
    private var birthVal: String? = null
    private var titleName: String? = null
    private var defaultImageStoragePath: String? = null
    /**
     * Calendar behind the birthday picker, taken from simpleDateFormat in initialEvent. It stays
     * null if that parse fails.
     */
    private var calendar: Calendar? = null
    private lateinit var arrTitleName : Array<String>
    private lateinit var arrMedical : Array<String>
    private lateinit var storeData: StoreData
    private lateinit var presenter: ReferralConstructor.ReferralPresenter
    private var typeOfId: String? = null
    private lateinit var hospitalFeatureConfigModel : HospitalConfig
    private var uploadProgressDialog: UploadProgressDialog? = null
    /**
     * Range bounds in dd/MM/yyyy, set by updateLabel alongside fromDate2 and toDate2.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * 1 means the citizen ID field is active and 2 the passport field. It is set only through
     * setStateSelected.
     */
    private var fieldStateSelect = 0
    /**
     * Size limit per attachment, compared against FileUtils.getFileSizeInMb, and the maximum
     * number of attachments. Both are read from StoreData in initialEvent and are 0 until then.
     */
    private var maxFileSize = 0
    private var limitFile = 0
    /**
     * Start and end of the benefit range in yyyy-MM-dd, the form sent to the server. Choosing a
     * new start resets toDate2 to null.
     */
    private var fromDate2: String? = null
    private var toDate2: String? = null
    /**
     * Text handed to ReferralInfoActivity. When it is blank, the info icon is hidden.
     */
    private var referralInfo: String? = null

    /**
     * Shared by both range pickers, so each one opens on whichever day was picked last in either
     * field.
     */
    val myCalendar = Calendar.getInstance()

    private var dateSelected  = 0
    /**
     * from is the chosen start date and becomes the end picker's minimum; to is the chosen end.
     */
    private var from: Date? = null
    private var to: Date? = null
    /**
     * Source of truth for attachments, kept in the order they were added. The upload chain reads
     * it by index countPointer.
     */
    private var images: ArrayList<Uri> = arrayListOf()
    /**
     * imageCountUpload is the number of images in the current send, and countPointer is the index
     * of the next one to upload. countPointer returns to 0 when the chain finishes or fails;
     * imageCountUpload returns to 0 only after a successful finish.
     */
    private var imageCountUpload = 0
    private var countPointer = 0
    private var averageProgress = 0
    private var isAddAllImage = false
    /**
     * Formats birthVal and seeds calendar. It is pinned to Locale.US so the digits and year follow
     * the Gregorian, Western form whatever the device locale is.
     */
    private val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Fixed failure text, read from resources in initialEvent and shown by each failing send step.
     */
    private var SEND_REFERRAL_FAIL: String? = null
    companion object{
        private const val VIEW_NAME = "Referral"
        /**
         * Key passed to MessageUiManager for the attachment label. Its text carries the (#) and
         * (##) placeholders.
         */
        private const val MSG_ATTACH_LABEL = 729015

        /**
         * Needs a non-null context; a null one throws at the !!.
         */
        fun open(context: Context?) {
            val intent = Intent(context, CreateReferralActivity::class.java)
            context!!.startActivity(intent)
        }
    }

    /**
     * The result launchers are registered as field initializers because the Activity Result API
     * accepts registration only before the activity is started. Document-picker results go through
     * FilePickerUtils.grants before the URIs are stored.
     */
    private val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
        FilePickerUtils.grants(this, it)
        setImages(it)
    }

    /**
     * The single picker yields null when cancelled, and that case is skipped.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        it?.let { setImages(listOf(it)) }
    }

    /**
     * The multiple picker yields an empty list when cancelled, so setImages then only rebuilds the
     * grid.
     */
    private val pickMultipleMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
        setImages(it)
    }

    /**
     * Runs camera() only when PermissionUtils reports the camera permission as granted. A denial
     * does nothing further here.
     */
    private val requestPermissionCamera =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (PermissionUtils.checkGrantedCamera(it)) {
                camera()
            }
        }

    /**
     * it is true only when the camera wrote the photo to cameraUri.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                setImages(listOf(cameraUri))
            }
        }


    /**
     * Appends the new URIs, then drops every one whose size is above maxFileSize. The loop walks
     * from the end so that a removal never shifts an index still to be visited. A file exactly at
     * the limit is kept because the test is strictly greater. One alert covers all removed files,
     * and then checkLimitFiles redraws the grid. The total is not trimmed to limitFile here.
     */
    private fun setImages(photos: List<Uri>) {
        images.addAll(photos)
        var isMoreThanOneImage = false
        for (i in images.size -1 downTo 0) {
            val uri = images.getOrNull(i) ?: continue
            if (FileUtils.getFileSizeInMb(this, uri) > maxFileSize) {
                images.removeAt(i)
                isMoreThanOneImage = true
            }
        }

        if (isMoreThanOneImage) {
            // The (#) placeholder in the message becomes maxFileSize; with a limit of 5 it reads
            // 5.
            showAlertMessage(getLimitFileSizeErrorMessage().replace("(#)", ""+maxFileSize))
            GAnalytic(this).sendAnalyticCR2WithUserId("058",VIEW_NAME,"")
        }

        checkLimitFiles()
    }


    /**
     * Passes the number of free slots to the picker; limitFile 5 with 2 images already chosen
     * gives 3.
     */
    private fun startPickerImage() {
        FilePickerUtils.imagePickers(this, pickMediaLauncher, pickMultipleMediaLauncher, openDocumentLauncher, limitFile - images.size)
    }


    /**
     * The order of calls matters. storeData must exist before the config and login flag are read.
     * prepareSpinnerData creates the grid adapter that checkLimitFiles in initialEvent needs.
     * setupAttachLabel runs last because it prints maxFileSize and limitFile, which initialEvent
     * sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val mRootLayoutId = binding.main
        ViewUtils.applyScreen(mRootLayoutId,this)
        storeData = StoreData(this)
        hospitalFeatureConfigModel = storeData.getFeatureConfigModel()
        prepareSpinnerData()
        initialTheme()
        initialEvent()
        setupAttachLabel()
    }

    /**
     * Applies BaseTheme colours to the header, both send buttons and the field titles.
     */
    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader,this)
        BaseTheme.setButtonColor(binding.btnSendReferral,this)
        BaseTheme.setButtonColor(binding.btnSendReferralSc,this)
        BaseTheme.setTextColor(binding.tvTitleHnNo,this)
        BaseTheme.setTextColor(binding.tvTitleName,this)
        BaseTheme.setTextColor(binding.tvTitleFirstName,this)
        BaseTheme.setTextColor(binding.tvTitleLastName,this)
        BaseTheme.setTextColor(binding.tvInputLayoutCitizen,this)
        BaseTheme.setTextColor(binding.tvTitleEmail,this)
        BaseTheme.setTextColor(binding.tvTitleTel,this)
        BaseTheme.setTextColor(binding.tvTitleWelFares,this)
        BaseTheme.setTextColor(binding.tvTitleReferralFrom,this)
        BaseTheme.setTextColor(binding.tvTitleDate,this)
        BaseTheme.setTextColor(binding.tvTitleDateFrom,this)
        BaseTheme.setTextColor(binding.tvTitleDateTo,this)
        BaseTheme.setTextColor(binding.tvTitleOtherDetail,this)
        BaseTheme.setTextColor(binding.lblAttach,this)
    }

    /**
     * Caps HN input at the hospital's configured length, then fills the attachment label,
     * replacing (#) with maxFileSize and (##) with limitFile. With 5 and 3, the placeholders read
     * 5 and 3. Replacing (#) first leaves (##) intact, because (##) does not contain the sequence
     * (#).
     */
    private fun setupAttachLabel() {
        binding.edtHnNo.filters = arrayOf(InputFilter.LengthFilter(hospitalFeatureConfigModel.numberOfHnCharacters))
        val messageUi = MessageUiManager.with(this).getMessageUi(MSG_ATTACH_LABEL)
        binding.lblAttach.text = messageUi!!.replace("(#)", maxFileSize.toString()).replace("(##)", limitFile.toString())
    }

    /**
     * Besides filling the title and medical-right arrays, this sets isLoginState and builds the
     * attachment grid adapter. Names are copied from DBAdapter into arrays that are empty when a
     * table has no rows. The database is closed before the adapter is wired.
     */
    private fun prepareSpinnerData(){
        // Login is inferred from the stored API token alone; any non-empty value counts.
        if(storeData.getAPIToken() != "")
            isLoginState = true
        val db = DBAdapter(this)
        val cusTN = db.allTitleName

        if(cusTN.size != 0){
            arrTitleName = Array(cusTN.size) {"" }
            for(i in cusTN.indices){
                arrTitleName[i] = cusTN[i].name
            }
        } else {
            arrTitleName = arrayOf()
        }
        val medicalRight = db.allMedicalRight

        if(medicalRight.size != 0){
            arrMedical = Array(medicalRight.size) {"" }
            for(i in medicalRight.indices){
                arrMedical[i] = medicalRight[i].name
            }
        } else {
            arrMedical = arrayOf()
        }
        db.close()
        referralsFilesAdapter = ReferralsFilesAdapter(this, true)
        referralsFilesAdapter!!.setItemClickListener(object :ReferralsFilesAdapter.OnItemClickListener {
            // Deletes by matching the URI in images, not by position, because position also counts
            // the attach slot at index 0 when it is present. Only the first equal URI is removed,
            // so a file added twice needs two deletes. A row of type true is the attach slot and
            // removes nothing, and the grid is rebuilt either way.
            override fun deleteFile(position: Int) {
                if (!referralsFilesModels[position].type) {
                    val model = referralsFilesModels[position]
                    try {
                        for ((index, uri) in images.withIndex()) {
                            if (model.uri == uri) {
                                images.removeAt(index)
                                break
                            }
                        }
                    } catch (e : Exception){}
                }
                checkLimitFiles()
            }

            override fun attachFiles() {
                openAttachImageDialog()
            }
        })
        // Four tiles per row, attach slot included.
        binding.recViewFiles.layoutManager = GridLayoutManager(this, 4)
        binding.recViewFiles.adapter = referralsFilesAdapter
        referralsFilesAdapter!!.updateData(referralsFilesModels)
    }

    /**
     * Takes the day held in myCalendar for the field named by dateSelected: 0 is the start,
     * anything else the end. For the start it records from and both the dd/MM/yyyy and yyyy-MM-dd
     * strings. It also clears the end field and its strings, so a new start always needs a new
     * end. The shown text always goes through the Thai converter, whatever the user language.
     */
    private fun updateLabel(dateSelected: Int) {
        val myFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val sdfFrom = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (dateSelected == 0) {
            from = myCalendar.time
            binding.edtDateFrom.setText(Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar.time)))
            startDate = sdf.format(myCalendar.time)
            endDate = null
            binding.edtDateTo.setText("")
            fromDate2 = sdfFrom.format(myCalendar.time)
            toDate2 = null
        } else {
            to = myCalendar.time
            binding.edtDateTo.setText(Utility(this).convertDateFormatShowingBirthTH(sdf.format(myCalendar.time)))
            endDate = sdf.format(myCalendar.time)
            toDate2 = sdfFrom.format(myCalendar.time)
        }
    }

    /**
     * The start picker allows today onward. The end picker's minimum is the chosen start when
     * there is one, otherwise today. Each listener writes the picked year, 0-based month and day
     * into myCalendar and calls updateLabel with the same flag, so monthOfYear 2 ends up as 03 in
     * the stored strings.
     */
    private fun dateSelect(dateSelected: Int){
        val c = Calendar.getInstance()
        if (dateSelected == 0) {
            val datePicker = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel(dateSelected)
            }, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
            datePicker.minDate = c
            datePicker.setAccentColor(BaseTheme.getColorPrimary(this))
            datePicker.locale = Locale("th", "TH")
            datePicker.show(supportFragmentManager, "DatePicker")
        } else {
            if (from != null) {
                val dateTo = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        myCalendar.set(Calendar.YEAR, year)
                        myCalendar.set(Calendar.MONTH, monthOfYear)
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        updateLabel(dateSelected)
                    }
                }, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
                // The minimum is the chosen start date, so the end cannot precede it.
                dateTo.minDate = Calendar.getInstance().apply { time = from!! }
                dateTo.setAccentColor(BaseTheme.getColorPrimary(this))
                dateTo.locale = Locale("th", "TH")
                dateTo.show(supportFragmentManager, "DatePicker")
            } else {
                // No start has been chosen yet, so the end may be any day from today. Picking a
                // start afterwards clears this end again.
                val dateTo = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        myCalendar.set(Calendar.YEAR, year)
                        myCalendar.set(Calendar.MONTH, monthOfYear)
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        updateLabel(dateSelected)
                    }
                }, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
                dateTo.minDate = c
                dateTo.setAccentColor(BaseTheme.getColorPrimary(this))
                dateTo.locale = Locale("th", "TH")
                dateTo.show(supportFragmentManager, "DatePicker")
            }
        }
    }

    /**
     * Wires the whole screen. It reads limits and texts from StoreData, asks the presenter for the
     * last referral under a loading overlay, and hooks up the pickers, spinner, touch handling and
     * buttons. Then it applies the login or guest layout.
     */
    private fun initialEvent() {
        referralInfo = storeData.getReferralInformation()
        // Spaces are removed before the emptiness test, so text made only of spaces hides the info
        // icon too.
        if (referralInfo?.replace(" ", "").isNullOrEmpty()){
            binding.imgReferralInfo.visibility = View.GONE
        } else {
            binding.imgReferralInfo.visibility = View.VISIBLE
        }
        defaultImageStoragePath = Environment.getExternalStorageDirectory().absolutePath
        // Formats today's date and parses it back, so that calendar, taken from the formatter
        // after the parse, starts on today's date. The birthday picker opens on it.
        try {
            val date = Date()
            val dateStr = simpleDateFormat.format(date)
            simpleDateFormat.parse(dateStr)
            calendar = simpleDateFormat.calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        maxFileSize = storeData.getReferralAttachImageSize()
        limitFile = storeData.getReferralAttachImageLimit()
        SEND_REFERRAL_FAIL = getString(R.string.msg_send_referral_fail_th)

        // Runs once here so the attach slot appears when limitFile is above 0. With a limit of 0
        // the grid stays empty.
        checkLimitFiles()
        // The presenter's reply hides the loading overlay in getLastReferralSuccess,
        // lossConnectionLastRefe or showAlertMessageLastRefe.
        presenter = ReferralPresenter(this)
        presenter.getLastReferral(this, BodyGetLastReferral().apply {
            hnNo = storeData.getHnNo()
            username = storeData.getUsername()
            hospitalCode = storeData.getSelectedHospitalCode()
        })

        ViewUtils.showLoading(this,true)

        // dateSelected is stored in the field, but the picker listeners use the argument they
        // captured in dateSelect.
        binding.edtDateFrom.setOnClickListener {
            dateSelected = 0
            dateSelect(dateSelected)
        }

        binding.edtDateTo.setOnClickListener {
            dateSelected = 1
            dateSelect(dateSelected)
        }
        binding.imgBack.setOnClickListener(this)
        binding.btnSendReferral.setOnClickListener(this)
        binding.btnSendReferralSc.setOnClickListener(this)
        binding.imgReferralInfo.setOnClickListener(this)
        binding.imgCheckCitizenId.setOnClickListener(this)
        binding.imgCheckPassportId.setOnClickListener(this)

        // The title comes from the stored profile of the selected hospital for guests too. The
        // title spinner is disabled only in the login layout.
        binding.edtTitleName.setText(storeData.getTitleName(storeData.getSelectedHospitalCode()))
        val adapterMedical = ArrayAdapter(
            this,
            R.layout.spinner_item,
            R.id.tv_item,
            arrMedical
        )
        binding.spnMedicalRight.adapter = adapterMedical
        // Selecting a medical right copies its name into edtWelFares. Validation and
        // AddReferralBody read that field, not the spinner.
        binding.spnMedicalRight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                binding.edtWelFares.setText(arrMedical[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.edtReferralFrom.let { setTouchEvent(it) }
        // Lets the multi-line detail field scroll by itself. While a touch is down, the parent is
        // told not to intercept, and on ACTION_UP it may intercept again. Returning false leaves
        // the event to the EditText's own handling.
        binding.edtOtherDetail.setOnTouchListener(View.OnTouchListener { view, event ->
            if (view.id == R.id.edtOtherDetail) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@OnTouchListener false
        })

        // Birthday picker, built once and reused on every tap, capped at today. It writes into
        // calendar, stores birthVal as dd/MM/yyyy, and shows the Thai or English form depending on
        // the stored user language.
        val dateInitialSet = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendar!!.set(Calendar.YEAR, year)
            calendar!!.set(Calendar.MONTH, monthOfYear)
            calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            birthVal = simpleDateFormat.format(calendar!!.time)
            val text = if(storeData.getUserLang() == "th") {
                Utility(this@CreateReferralActivity).convertDateFormatShowingBirthTH(birthVal)
            } else
                Utility(this@CreateReferralActivity).convertDateFormatShowingBirthEN(birthVal)

            binding.edtBirthDay.setText(text)
        }

        val dateInitial: DatePickerDialog = DatePickerDialog.newInstance(dateInitialSet, calendar!![Calendar.YEAR], calendar!![Calendar.MONTH], calendar!![Calendar.DAY_OF_MONTH])
        dateInitial.maxDate = Calendar.getInstance()
        dateInitial.setAccentColor(BaseTheme.getColorPrimary(this))
        dateInitial.locale = Locale("th", "TH")
        binding.edtBirthDay.setOnClickListener {
            dateInitial.show(supportFragmentManager, "DatePicker")            }

        // The guest and login layouts both end by selecting citizen ID, so fieldStateSelect is 1
        // before any validation runs.
        if(!isLoginState)
            setUiNonLoginState()
        else
            setUiLoginState()

        // Only one send button is visible at a time: the Sc variant while the soft keyboard is
        // shown, the other one otherwise. Both run validateData.
        KeyboardVisibilityEvent.setEventListener(this) {
            if(it){
                binding.btnSendReferralSc.visibility = View.VISIBLE
                binding.btnSendReferral.visibility = View.GONE
            }
            else {
                binding.btnSendReferralSc.visibility = View.GONE
                binding.btnSendReferral.visibility = View.VISIBLE
            }
        }
    }

    private fun setTouchEvent(edt: EditText){
        edt.setOnTouchListener(TouchEventListener())
    }

    /**
     * Prefills from the stored profile of the selected hospital and locks identity fields: the
     * title, the birthday and both ID-type toggles are disabled. birthVal comes from the stored
     * date of birth because the birthday picker cannot be opened here.
     */
    private fun setUiLoginState(){
        binding.edtHnNo.let { setHintColor(it, resources.getString(R.string.lbl_hn_no_th_2)) }
        binding.edtFirstName.let { setHintColor(it, resources.getString(R.string.hint_referral_first_name_th)) }
        binding.edtLastName.let { setHintColor(it, resources.getString(R.string.hint_referral_last_name_th)) }
        binding.edtCitizenId.let { setHintColor(it, resources.getString(R.string.hint_referral_citizen_id_th)) }
        binding.edtEmail.let { setHintColor(it, resources.getString(R.string.hint_referral_email_th)) }
        binding.edtMobile.let { setHintColor(it, resources.getString(R.string.hint_referral_mobile_th)) }
        binding.edtDateFrom.let { setHintColor(it, resources.getString(R.string.hint_referral_date_from)) }
        binding.edtDateTo.let { setHintColor(it, resources.getString(R.string.hint_referral_date_to)) }

        val hnNo = storeData.getHnNo()
        storeData.getCitizenId(storeData.getSelectedHospitalCode())
        titleName = storeData.getTitleName(storeData.getSelectedHospitalCode())
        birthVal = storeData.getDateOfBirth(storeData.getSelectedHospitalCode())

        // The HN is filled and given a transparent background only when one is stored. Otherwise
        // the field stays editable with the touch listener.
        if(hnNo != ""){
            binding.textInputLayoutHnNo.hint = getTextDb(729002)
            binding.edtHnNo.setText(hnNo)
            binding.edtHnNo.setBackgroundColor(resources.getColor(R.color.transparent))
        }else
            binding.edtHnNo.let { setTouchEvent(it) }

        binding.edtBirthDay.setText(storeData.getBirthdayOutput(storeData.getSelectedHospitalCode()))
        binding.edtFirstName.setText(storeData.getFirstName(storeData.getSelectedHospitalCode()))
        binding.edtLastName.setText(storeData.getLastName(storeData.getSelectedHospitalCode()))

        // Email is set only when it is non-empty, so the hint stays visible otherwise. A later
        // last-referral reply may still overwrite it.
        var email = storeData.getEmail(storeData.getSelectedHospitalCode())
        if(email != null && email.isNotEmpty())
            binding.edtEmail.setText(email)

        setStateSelected(1)
        binding.edtCitizenId.isEnabled = true
        for (element in arrTitleName) {
            if (titleName == element) {
                break
            }
        }
        binding.imgCheckPassportId.isEnabled = false
        binding.imgCheckCitizenId.isEnabled = false
        binding.spnTitleName.isEnabled = false
        binding.edtBirthDay.isEnabled = false
        binding.edtFirstName.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.edtLastName.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.edtTitleName.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.edtBirthDay.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.imgDropdown1.visibility = View.GONE
        binding.imgCalendarBirth.visibility = View.GONE
    }

    /**
     * Guest layout: every identity field gets the touch listener and keeps its editable look. Only
     * the hints and the citizen-ID default are set.
     */
    private fun setUiNonLoginState() {
        binding.edtHnNo.let { setTouchEvent(it) }
        binding.edtFirstName.let { setTouchEvent(it) }
        binding.edtLastName.let { setTouchEvent(it) }
        binding.edtCitizenId.let { setTouchEvent(it) }
        binding.edtMobile.let { setTouchEvent(it) }
        binding.edtEmail.let { setTouchEvent(it) }
        binding.edtPassportId.let { setTouchEvent(it) }
        setStateSelected(1)
        binding.edtHnNo.let { setHintColor(it, resources.getString(R.string.lbl_hn_no_th_2)) }
        binding.edtFirstName.let { setHintColor(it, resources.getString(R.string.hint_referral_first_name_th)) }
        binding.edtLastName.let { setHintColor(it, resources.getString(R.string.hint_referral_last_name_th)) }
        binding.edtCitizenId.let { setHintColor(it, resources.getString(R.string.hint_referral_citizen_id_th)) }
        binding.edtEmail.let { setHintColor(it, resources.getString(R.string.hint_referral_email_th)) }
        binding.edtMobile.let { setHintColor(it, resources.getString(R.string.hint_referral_mobile_th)) }
        binding.edtDateFrom.let { setHintColor(it, resources.getString(R.string.hint_referral_date_from)) }
        binding.edtDateTo.let { setHintColor(it, resources.getString(R.string.hint_referral_date_to)) }
    }


    /**
     * Rebuilds the grid model from images: first an attach slot of type true while there is room,
     * then one row per image. With limitFile 3, two images give three rows. A third image still
     * gives three rows but no slot, so nothing more can be attached from the grid.
     */
    private fun checkLimitFiles() {
        referralsFilesModels.clear()
        if (images.size < limitFile) {
            referralsFilesModels.add(ReferralsFilesModel(uri = null, url = null, type = true))
        }

        images.forEach {
            referralsFilesModels.add(ReferralsFilesModel(uri = it, url = null, type = false))
        }

        referralsFilesAdapter!!.notifyDataSetChanged()
    }


    /**
     * Both send buttons are disabled first so a second tap cannot start another submission.
     * showAlertMessage and showDuplicateLoginDialog turn them back on.
     */
    private fun validateData(){
        binding.btnSendReferral.isEnabled = false
        binding.btnSendReferralSc.isEnabled = false

        if(!isLoginState)
            nonLoginValidate()
        else
            loginValidate()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message code. A
     * citizen ID must be non-empty, at least 13 characters long and digits only. A passport number
     * only has to be non-empty. The second step runs only after the ID passes.
     */
    private fun loginValidate(){
        val validate = InputValidate()

        if(validate.isEmptyInput(binding.edtHnNo.text.toString())) {
            showAlertMessage(getTextDb(329052))
            return
        }

        if(validate.isEmptyInput(binding.edtFirstName.text.toString())) {
            showAlertMessage(getTextDb(329021))
            return
        }

        if(validate.isEmptyInput(binding.edtLastName.text.toString())) {
            showAlertMessage(getTextDb(329022))
            return
        }


        if (fieldStateSelect == 1) {
            if(validate.isEmptyInput(binding.edtCitizenId.text.toString())) {
                showAlertMessage(getTextDb(329023))
                return
            }

            if (binding.edtCitizenId.text.length < 13) {
                showAlertMessage(getTextDb(329019))
                return
            }

            if (!InputValidate().isNumberOnly(binding.edtCitizenId.text.toString())) {
                showAlertMessage(getTextDb(329019))
                return
            } else {
                loginValidateStep2(validate)
            }

        } else if (fieldStateSelect == 2) {

            if(validate.isEmptyInput(binding.edtPassportId.text.toString())) {
                showAlertMessage(getTextDb(329028))
                return
            }
            loginValidateStep2(validate)
        }
    }
    /**
     * Second login step. Mobile must have at least 9 characters, a medical right and both range
     * dates must be set, and at least one image must be attached. Passing everything records an
     * analytic event and submits.
     */
    private fun loginValidateStep2(validate: InputValidate) {
        // Spaces are removed in the field itself, so the user sees, and the server receives, the
        // stripped email.
        binding.edtEmail.setText(binding.edtEmail.text.toString().replace(" ",""))

        if (validate.isEmptyInput(binding.edtEmail.text.toString())) {
            showAlertMessage(getTextDb(329024))
            return
        }

        if (!validate.isEmailValid(binding.edtEmail.text.toString())) {
            showAlertMessage(getTextDb(308018))
            return
        }

        if (validate.isEmptyInput(binding.edtMobile.text.toString())) {
            showAlertMessage(getTextDb(329025))
            return
        }

        if (binding.edtMobile.text.toString().length < 9) {
            showAlertMessage(getTextDb(329049))
            return
        }

        if (validate.isEmptyInput(binding.edtWelFares.text.toString())) {
            showAlertMessage(this.getString(R.string.msg_medical_empty))
            return
        }

        // Both shown dates are required. Because picking a start clears the end, a filled end
        // field means toDate2 is set as well.
        if (binding.edtDateFrom.text.toString().isEmpty() || binding.edtDateTo.text.toString().isEmpty()) {
            showAlertMessage("กรุณาระบุวันที่ขอใช้สิทธิ")
            return
        }

        if (images.size == 0) {
            showAlertMessage(getTextDb(329027))
            return
        }

        GAnalytic(this).sendAnalyticWithUserId(VIEW_NAME,"038", "")
        addReferral()
    }


    /**
     * Guest version of loginValidate, with the same order and rules.
     */
    private fun nonLoginValidate(){
        val validate = InputValidate()
        if(validate.isEmptyInput(binding.edtHnNo.text.toString())) {
            showAlertMessage(getTextDb(329052))
            return
        }

        if(validate.isEmptyInput(binding.edtFirstName.text.toString())) {
            showAlertMessage(getTextDb(329021))
            return
        }

        if(validate.isEmptyInput(binding.edtLastName.text.toString())) {
            showAlertMessage(getTextDb(329022))
            return
        }

        if (fieldStateSelect == 1) {
            if(validate.isEmptyInput(binding.edtCitizenId.text.toString())) {
                showAlertMessage(getTextDb(329023))
                return
            }

            if (binding.edtCitizenId.text.length < 13) {
                showAlertMessage(getTextDb(329019))
                return
            }

            if (!InputValidate().isNumberOnly(binding.edtCitizenId.text.toString())) {
                showAlertMessage(getTextDb(329019))
                return
            } else {
                nonLoginValidateStep2(validate)
            }

        } else if (fieldStateSelect == 2) {

            if(validate.isEmptyInput(binding.edtPassportId.text.toString())) {
                showAlertMessage(getTextDb(329028))
                return
            }
            nonLoginValidateStep2(validate)

        }
    }

    /**
     * Same as loginValidateStep2, except that spaces in the email are not removed and the analytic
     * event is sent without a user ID.
     */
    private fun nonLoginValidateStep2(validate: InputValidate) {
        if (validate.isEmptyInput(binding.edtEmail.text.toString())) {
            showAlertMessage(getTextDb(329024))
            return
        }

        if (!validate.isEmailValid(binding.edtEmail.text.toString())) {
            showAlertMessage(getTextDb(308018))
            return
        }

        if (validate.isEmptyInput(binding.edtMobile.text.toString())) {
            showAlertMessage(getTextDb(329025))
            return
        }

        if (binding.edtMobile.text.toString().length < 9) {
            showAlertMessage(getTextDb(329049))
            return
        }

        if (validate.isEmptyInput(binding.edtWelFares.text.toString())) {
            showAlertMessage(this.getString(R.string.msg_medical_empty))
            return
        }

        if (binding.edtDateFrom.text.toString().isEmpty() || binding.edtDateTo.text.toString().isEmpty()) {
            showAlertMessage("กรุณาระบุวันที่ขอใช้สิทธิ")
            return
        }

        if (images.size == 0) {
            showAlertMessage(getTextDb(329027))
            return
        }

        GAnalytic(this).sendAnalyticNonUserId(VIEW_NAME,"038", "")
        addReferral()
    }

    /**
     * Builds AddReferralBody from the fields and creates the request on the server. A reply counts
     * as success only with code 200 and a non-zero request_id. On success the images are uploaded
     * one by one under that id, or the request is finished at once when none are attached. Any
     * other reply, or a failed call, shows the failure alert.
     */
    private fun addReferral(){
        ViewUtils.showLoading(this,true)
        // Guests who never opened the birthday picker have no birthVal; the empty string keeps the
        // !! below from throwing.
        if (birthVal == null) {
            birthVal = ""
        }
        // The ID sent is whichever field fieldStateSelect marks as active; the hidden field is
        // ignored even if it holds text.
        val idNo = if (fieldStateSelect == 1) binding.edtCitizenId.text.toString() else binding.edtPassportId.text.toString()
        // Clean Special Spacebar Characters (U+200B)
        val bodyAddReferral = AddReferralBody(
            binding.edtHnNo.text.toString().replace("\u200B", ""),
            binding.edtFirstName.text.toString().replace("\u200B", ""),
            binding.edtLastName.text.toString().replace("\u200B", ""),
            binding.edtTitleName.text.toString().replace("\u200B", ""),
            idNo.replace("\u200B", ""),
            binding.edtWelFares.text.toString().replace("\u200B", ""),
            birthVal!!.replace("\u200B", ""),
            binding.edtReferralFrom.text.toString().replace("\u200B", ""),
            binding.edtEmail.text.toString().replace("\u200B", ""),
            binding.edtMobile.text.toString().replace("\u200B", ""),
            binding.edtOtherDetail.text.toString().replace("\u200B", ""),
            fromDate2!!.replace("\u200B", ""),
            toDate2!!.replace("\u200B", ""),
            storeData.getSelectedHospitalCode(),
            storeData.getUsername(),
        )
        val apiService = ReferralsConnectionManager(this, true)
        apiService.callAddReferral(bodyAddReferral, object  : GenericListener<AddReferralResponse>{
            override fun onSuccess(data: AddReferralResponse?) {
                ViewUtils.showLoading(this@CreateReferralActivity, false)
                var isSuccess = false
                data?.let {
                    if (it.code == 200) {
                        if (it.request_id == 0) {
                            isSuccess = false
                        } else {
                            isSuccess = true
                            if (images.isNotEmpty()) {
                                imageCountUpload = images.size
                                // Integer share per image; 3 images give 33.
                                averageProgress = 100 / imageCountUpload
                                beginUploadImage(it.request_id.toString())
                            } else {
                                updateFinishReferral(it.request_id.toString(), imageCountUpload, 1)
                            }
                        }
                    }
                }

                if (!isSuccess) {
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
     * Shows the non-cancellable progress dialog for the first image only, and later calls reuse
     * it. It uploads the image at countPointer, so the chain moves on only when
     * updateStatusUploadImage raises the pointer and calls back here.
     */
    private fun beginUploadImage(requestId: String) {
        Logger.i("COUNT IS " + images.size)
        if (uploadProgressDialog == null) {
            uploadProgressDialog = UploadProgressDialog(this, "" + images.size, "image")
            uploadProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            uploadProgressDialog!!.setContentView(R.layout.dialog_upload_progress)
            uploadProgressDialog!!.setCancelable(false)
            uploadProgressDialog!!.show()
        }
        uploadProgressDialog!!.setPointer("image")
        if (imageCountUpload != 0) {
            val image = images[countPointer]
            uploadImageBase64(image, requestId)
        }
    }

    /**
     * Resizes the image to base64 through ResizeUtils, and in its callback posts it with the
     * request id, hospital code and username. The reply goes to UploadImageBase64Callback, which
     * is given this activity and the request id.
     */
    private fun uploadImageBase64(image: Uri, requestId: String) {
        Logger.i("BEGIN UPLOAD REFERRAL")
        val base64Image = "{data}"
        Logger.i("Base64 = $base64Image")
        Logger.i("Request ID = $requestId")
        ResizeUtils.runResizingToBase64(contentResolver, image) { base64 ->
            val referral = BodyUploadReferral(
                request_id = requestId,
                base_64 = base64,
                hospitalCode = storeData.getSelectedHospitalCode(),
                username = storeData.getUsername()
            )
            val apiService = ReferralsConnectionManager(this, true)
            apiService.callUploadReferral(referral, UploadImageBase64Callback(this, requestId))
        }
    }

    /**
     * Ends the chain after a failed upload. It resets the pointer, closes the dialog, turns
     * sending back on and alerts, then reports finish type 0 with the full count. A finish reply
     * for type 0 can never count as success, so the failure alert appears again when it returns.
     * images is kept, so sending again starts over from addReferral.
     */
    fun uploadFail(requestId: String) {
        countPointer = 0
        uploadProgressDialog!!.dismiss()
        uploadProgressDialog = null

        binding.btnSendReferral.isEnabled = true
        binding.btnSendReferralSc.isEnabled = true
        showAlertMessage(SEND_REFERRAL_FAIL)
        uploadReferralFail(requestId)
        GAnalytic(this).sendAnalyticCR2WithUserId("057",VIEW_NAME, "status:fail")
    }

    /**
     * Called after each finished upload. With 3 images the pointer becomes 1 and then 2, each
     * starting the next upload. At 3 it matches imageCountUpload, so the dialog closes and the
     * request is finished with image_count 3. The count is passed before imageCountUpload is reset
     * to 0.
     */
    fun updateStatusUploadImage(requestId: String) {
        countPointer++
        if (countPointer != imageCountUpload) {
            beginUploadImage(requestId)
        } else {
            countPointer = 0
            uploadProgressDialog!!.dismiss()
            uploadProgressDialog = null
            //CALL API FINISH
            updateFinishReferral(requestId, imageCountUpload, 1)
            imageCountUpload = 0
        }
    }


    private fun uploadReferralFail(requestId: String) {
        updateFinishReferral(requestId, imageCountUpload, 0)
    }

    /**
     * Tells the server the request is done: finishType 1 after all uploads, 0 after a failed one.
     * Only a 200 reply to type 1 opens the completion screen; every other outcome shows the
     * failure alert.
     */
    private fun updateFinishReferral(requestId: String, imageCount: Int, finishType: Int) {
        ViewUtils.showLoading(this,true)
        val referral = FinishReferralBody(
            request_id = requestId,
            image_count = imageCount,
            finish_type = finishType,
            hospitalCode = storeData.getSelectedHospitalCode(),
            username = storeData.getUsername()
        )
        val apiService = ReferralsConnectionManager(this, true)
        apiService.callFinishReferral(referral, object : GenericListener<FinishReferralResponse> {
            override fun onSuccess(data: FinishReferralResponse?) {
                ViewUtils.showLoading(this@CreateReferralActivity,false)
                var isSuccess = false
                data?.let {
                    if (it.code == 200) {
                        if (finishType == 1) {
                            isSuccess = true
                            toComplete()
                        }
                    }
                }
                if (!isSuccess) {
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
     * Opens CompleteActivity with the referral title and success message, then finishes this
     * screen so Back does not return to the filled form.
     */
    private fun toComplete() {
        val messageSuccess = getTextDb(1103001)
        val intent = Intent(this, CompleteActivity::class.java)
        intent.putExtra("extra_title_header", this.getString(R.string.title_referral_th))
        intent.putExtra("extra_complete_message", messageSuccess)
        intent.putExtra("extra_key_from", "")
        intent.putExtra("show_remark", false)
        startActivity(intent)
        finish()
    }


    /**
     * Resets both radio icons, then shows the chosen ID field and marks its icon. The unused
     * field's row is GONE in citizen mode but only INVISIBLE in passport mode, so the citizen row
     * keeps its space. The hidden field has its focus cleared.
     */
    private fun setStateSelected(state: Int) {
        binding.imgCheckCitizenId.setImageDrawable(resources.getDrawable(R.drawable.circle_outline))
        binding.imgCheckPassportId.setImageDrawable(resources.getDrawable(R.drawable.circle_outline))
        fieldStateSelect = state

        if (fieldStateSelect == 1) {
            typeOfId = "Citizen ID"
            binding.textInputLayoutCitizen.visibility = View.VISIBLE
            binding.tvInputLayoutCitizen.visibility = View.VISIBLE
            binding.imgCheckCitizenId.setImageDrawable(resources.getDrawable(R.drawable.circle_dot))
            binding.textInputLayoutPassport.visibility = View.GONE
            binding.tvInputLayoutPassport.visibility = View.GONE
            binding.edtPassportId.isFocusable=   true
            binding.edtPassportId.isFocusableInTouchMode =   true
            binding.edtPassportId.clearFocus()

        } else {
            typeOfId = "Passport Number"
            binding.textInputLayoutPassport.visibility = View.VISIBLE
            binding.tvInputLayoutPassport.visibility = View.VISIBLE
            binding.imgCheckPassportId.setImageDrawable(resources.getDrawable(R.drawable.circle_dot))
            binding.textInputLayoutCitizen.visibility = View.INVISIBLE
            binding.tvInputLayoutCitizen.visibility = View.INVISIBLE
            binding.edtCitizenId.isFocusable=   true
            binding.edtCitizenId.isFocusableInTouchMode =   true
            binding.edtCitizenId.clearFocus()
        }
    }

    /**
     * Both send buttons lead to the same validation, and the two ID toggles switch
     * fieldStateSelect between 1 and 2.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }

            R.id.btnSendReferral -> {
                validateData()
            }

            R.id.btnSendReferralSc -> {
                validateData()
            }

            R.id.imgReferralInfo -> {
                ReferralInfoActivity.open(this, referralInfo)
            }

            R.id.imgCheckCitizenId -> {
                setStateSelected(1)
            }

            R.id.imgCheckPassportId -> {
                setStateSelected(2)
            }
        }
    }

    /**
     * Handles expired tokens: hides loading and turns sending back on. On OK it opens
     * HomeActivity, and finishAffinity closes this task's activities, dropping the form.
     */
    private fun showDuplicateLoginDialog(msg:String){
        ViewUtils.showLoading(this@CreateReferralActivity,false)
        binding.btnSendReferral.isEnabled = true
        binding.btnSendReferralSc.isEnabled = true
        val mAlertDialog = ScbAlert(this)
        mAlertDialog.alertDuplicateLoginDialog(
            msg,
            resources.getString(R.string.btn_ok_th)
        )
        mAlertDialog.setOnOkClickListener {
                _: View? ->
            startActivity(Intent(this@CreateReferralActivity, HomeActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * On code 200, fills citizen ID, email and mobile from the last referral, replacing any
     * prefill already there, and gives those fields the touch listener.
     */
    override fun getLastReferralSuccess(daoGetLastReferral: DAOGetLastReferral) {
        ViewUtils.showLoading(this@CreateReferralActivity,false)
        if (daoGetLastReferral.code == 200) {
            binding.edtCitizenId.let { setTouchEvent(it) }
            binding.edtMobile.let { setTouchEvent(it) }
            binding.edtEmail.let { setTouchEvent(it) }
            binding.edtCitizenId.setText(daoGetLastReferral.referralDetail?.citizenId)
            binding.edtEmail.setText(daoGetLastReferral.referralDetail?.email)
            binding.edtMobile.setText(daoGetLastReferral.referralDetail?.mobileNo)
        }
    }

    /**
     * This and showAlertMessageLastRefe only hide the loading overlay; the form stays usable
     * without the previous referral.
     */
    override fun lossConnectionLastRefe() {
        ViewUtils.showLoading(this@CreateReferralActivity,false)
    }

    override fun showAlertMessageLastRefe(msg: String) {
        ViewUtils.showLoading(this@CreateReferralActivity,false)
    }

    /**
     * Common end of failed steps: turns both send buttons back on, hides loading and shows msg.
     */
    private fun showAlertMessage(msg:String?){
        binding.btnSendReferral.isEnabled = true
        binding.btnSendReferralSc.isEnabled = true
        ViewUtils.showLoading(this@CreateReferralActivity,false)
        val mAlertDialog = ScbAlert(this)
        mAlertDialog.alertWithMessageDialog(msg)
    }

    override fun tokenExpire(msg: String) {
        showDuplicateLoginDialog(msg)
    }


    /**
     * Same lookup as getTextDb with a fixed code. Its text carries the (#) placeholder that
     * setImages fills.
     */
    private fun getLimitFileSizeErrorMessage(): String {
        return MessageUiManager
            .with(this)
            .getMessageUi(329026)
    }

    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager
            .with(this)
            .getMessageUi(msgCode)
    }

    /**
     * Lets a presenter replace the one created in initialEvent.
     */
    override fun setPresenter(presenter: ReferralConstructor.ReferralPresenter) {
        this@CreateReferralActivity.presenter = presenter
    }

    /**
     * Sets the hint with every * removed; no colour is changed here.
     */
    private fun setHintColor(editText: EditText, text: String) {
        editText.hint = text.replace("*","")
    }

    /**
     * Gallery dismisses the dialog and then opens the picker. Camera starts the capture before
     * dismissing. Cancel leaves the dialog as it is.
     */
    private fun openAttachImageDialog() {
        val dialog = AttachImageDialog(this)
        val listener = object : AttachImageDialog.OnSelectMenuListener {

            override fun onGallery(dialog: AttachImageDialog) {
                dialog.dismiss()
                startPickerImage()
            }

            override fun onCamera(dialog: AttachImageDialog) {
                doTakePhoto()
                dialog.dismiss()
            }

            override fun onCancel(dialog: AttachImageDialog) {
            }
        }
        dialog.setOnSelectMenuListener(listener)
        dialog.show()
    }
    /**
     * Captures at once when CAMERA is already granted. Otherwise requestPermissionCamera asks for
     * it and calls camera() on grant.
     */
    private fun doTakePhoto() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        if (PermissionUtils.hasPermissions(this, permissions)) {
            camera()
        } else {
            PermissionUtils.checkPermissionAllow(this, requestPermissionCamera, permissions)
        }
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. The photo file is exposed through
     * FileProvider with the authority packageName.provider, which must match a provider declared
     * in the manifest. The URI is kept in cameraUri for the result. Failures while creating the
     * file or URI are logged and the capture is skipped.
     */
    private fun camera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                try {
                    createImageFile()?.also { photoFile ->
                        // Continue only if the File was successfully created
                        cameraUri = FileProvider.getUriForFile(
                            this,
                            "$packageName.provider",
                            photoFile
                        )
                        takePictureLauncher.launch(cameraUri)
                    }
                } catch (ex: Exception) {
                    // Error occurred while creating the File
                    Timber.e(ex, "Cannot take photo")
                }

            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures folder with a random UUID prefix.
     * createTempFile adds its own characters to the name, so each capture gets a new file.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val fileName = UUID.randomUUID().toString()
        return File.createTempFile(
            fileName, /* prefix */
            ".jpg", /* suffix */
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)     /* directory */
        )
    }

}
