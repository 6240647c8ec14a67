package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailListModel
import com.welnozo.hosplatform.activity.appointment.reponse.DataIdDisplayBody
import com.welnozo.hosplatform.activity.appointment.reponse.view.AppointmentThumbnailFileViewModel
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentFilesModel
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.AppointmentLoadFilesBody
import com.welnozo.hosplatform.body.AppointmentLoadViewFilesBody
import com.welnozo.hosplatform.body.BodyUploadAppointmentBase64
import com.welnozo.hosplatform.databinding.ActivityAppointmentConfirmUploadFilesBinding
import com.welnozo.hosplatform.dialog.UploadProgressDialog
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.FilePickerUtils
import com.welnozo.hosplatform.util.FileUtil
import com.welnozo.hosplatform.util.FileUtils
import com.welnozo.hosplatform.util.NumericExtra
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.resize.ResizeConfig
import com.welnozo.hosplatform.util.resize.ResizeUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.math.ceil
import okhttp3.ResponseBody
import retrofit2.Call
import timber.log.Timber

/**
 * Handles clicks for the four group buttons, the back arrow, cancel and submit itself. onCreate
 * must run setViewValue before initialEvent, because initialEvent reads from, type, title and the
 * limits that setViewValue fills in.
 */
class AppointmentConfirmUploadFilesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later use of
     * binding reads that same instance.
     */
    private val binding: ActivityAppointmentConfirmUploadFilesBinding by lazy {
        ActivityAppointmentConfirmUploadFilesBinding.inflate(layoutInflater)
    }

    /**
     * Becomes true once the existing files are known: at once in the new-appointment mode,
     * otherwise when loadFiles answers with success or failure. setImage holds picks back until
     * then, because a successful loadFiles clears all four group lists and would wipe files added
     * earlier.
     */
    private var statusLoadFiles = false
    /**
     * Set when any picker or the camera has delivered, so a loadFiles that finishes later knows
     * there are entries in images to process.
     */
    private var statusLauncher = false
    /**
     * Filled only in the new-appointment mode, from the serialized launch extra; its entries are
     * copied into the four group lists by their group string.
     */
    private var newAppointmentUploadFilesModels: ArrayList<NewAppointmentFilesModel>? = ArrayList()

    /**
     * Uris picked but not yet processed; setImages empties it after filing each entry into a
     * group.
     */
    private var images = ArrayList<Uri>()
    /**
     * One list per group, each backing its own adapter and grid. The adapters' delete callbacks
     * remove by position from these lists directly, so list index and adapter position must stay
     * aligned.
     */
    private val appointmentThumbnailTreatmentFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailLabFilesModels = ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailXRAYFilesModels = ArrayList<AppointmentThumbnailFilesModel>()
    private val appointmentThumbnailDocumentFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()
    /**
     * Rebuilt by onUpload from the four group lists and holding the same model objects. Marking an
     * entry uploaded here therefore also marks it in its group list, so a later submit skips it.
     */
    internal val appointmentThumbnailUploadFilesModels =
        ArrayList<AppointmentThumbnailFilesModel>()

    private var bottomSheetDialog: BottomSheetPickerFile? = null
    private var appointmentThumbnailTreatmentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailLabFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailXRAYFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    private var appointmentThumbnailDocumentFilesAdapter: AppointmentThumbnailFilesAdapter? = null
    /**
     * Non-null only while an upload batch runs. beginUploadImage treats null as the start of a
     * batch, recounting pending files and opening the dialog; both the finish path and the fail
     * path set it back to null.
     */
    internal var uploadProgressDialog: UploadProgressDialog? = null
    /**
     * Per-group switches read from the launch extras, true by default; checkEnableButton hides the
     * add button of every group switched off.
     */
    private var document = true
    private var treatment = true
    private var lab = true
    private var xray = true

    private var title: String? = null
    private var from: String? = null
    /**
     * Group code that setImages files new picks under. It starts from the launch extra, and each
     * bottom sheet callback overwrites it with the group whose button opened the sheet.
     */
    private var code: String? = null
    /**
     * Chooses the first action in initialEvent: "image" opens the image picker, "file" the
     * document picker, and anything else, null included, the camera.
     */
    private var type: String? = null

    private var appointmentId: String? = null
    /**
     * Width given to all four group buttons; 0 when the extra is absent.
     */
    private var width: Int = 0
    private var hnNo: String? = null
    /**
     * Number of files already attached. In appointment mode, loadFiles replaces the launch value
     * with the server's total.
     */
    private var count_files: Int = 0
    /**
     * Largest allowed total of files across all groups, taken from StoreData for the current mode;
     * checkLimitFiles compares the live total against it.
     */
    private var limitAttachFiles: Int = 0
    /**
     * Number of images the picker may still return, as computed by the caller of
     * requestCameraAndReadMediaImagesPermissions (limit minus the current total).
     */
    private var limitSizeFiles: Int = 0
    private var lang: String? = null
    private lateinit var storeData: StoreData
    /**
     * Per-file limit in megabytes; setImages drops any pick whose size is greater than this.
     */
    private var maxSize: Int = 0
    /**
     * Number of pending uploads, counted when a batch starts; countPointer counts finished
     * requests toward it.
     */
    private var imageCountUpload: Int = 0
    private var countPointer: Int = 0
    /**
     * Kept in a field because TakePicture reports only a success flag, so its callback needs the
     * Uri that was given to launch.
     */
    private lateinit var cameraUri: Uri

    /**
     * All launchers are registered as field initializers, since registerForActivityResult must be
     * called before the activity reaches STARTED. The single pickers deliver null on cancel, and
     * that result is ignored.
     */
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) setImage(listOf(uri))
        }

    /**
     * The multiple pickers deliver an empty list on cancel; setImage still runs with it and sets
     * statusLauncher, but nothing new is filed.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { setImage(it) }

    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) setImage(listOf(uri))
        }

    private val pickMultipleMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            setImage(uris)
        }

    /**
     * The camera opens only when PermissionUtils reports the grant; a refusal ends the action with
     * no message.
     */
    private val requestPermissionCamera =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionUtils.checkGrantedCamera(permissions)) camera()
        }

    /**
     * success is false when the user backs out of the camera, and then the prepared file is not
     * added.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) setImage(listOf(cameraUri))
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        // Order matters here: storeData must exist before setViewValue reads the limits from it,
        // and setViewValue must run before initialEvent builds the adapters and starts the first
        // picker.
        storeData = StoreData(this)
        initialTheme()
        setViewValue()
        initialEvent()
    }

    /**
     * Paints the header, the six buttons and the four group labels with theme colours.
     * checkLimitFiles calls this again to undo the disabled colouring when the total drops below
     * the limit.
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnDocument, this)
        BaseTheme.setButtonColor(binding.btnTreatment, this)
        BaseTheme.setButtonColor(binding.btnLab, this)
        BaseTheme.setButtonColor(binding.btnXray, this)
        BaseTheme.setButtonColor(binding.btnSubmit, this)
        BaseTheme.setButtonColor(binding.btnCancel, this)

        BaseTheme.setTextColor(binding.tvDocument, this)
        BaseTheme.setTextColor(binding.tvTreatment, this)
        BaseTheme.setTextColor(binding.tvLab, this)
        BaseTheme.setTextColor(binding.tvXray, this)
    }

    private fun setViewValue() {
        title = intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TITLE)
        from = intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_FROM)
        code = intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_CODE)
        type = intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TYPE)
        appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_APPOINTMENT_ID)
        // The count arrives as a string. When NumericExtra.parse yields null it becomes 0, so the
        // first image pick is offered the full limit.
        count_files =
            NumericExtra.parse(intent.getStringExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_COUNT)) ?: 0
        document = intent.getBooleanExtra(EXTRA_ENABLE_ATTACH_DOCUMENT, true)
        treatment = intent.getBooleanExtra(EXTRA_ENABLE_ATTACH_TREATMENT, true)
        lab = intent.getBooleanExtra(EXTRA_ENABLE_ATTACH_LAB, true)
        xray = intent.getBooleanExtra(EXTRA_ENABLE_ATTACH_XRAY, true)
        width = intent.getIntExtra(EXTRA_APPOINTMENT_WIDTH, 0)
        binding.tvHeader.text = title
        // hnNo comes from stored user data, not from the intent, and it is sent in every load,
        // view and upload body.
        hnNo = storeData!!.hnNo
        lang = storeData!!.userLang
        // Only the exact string "appointment" selects the appointment-detail limits; any other
        // value, null included, uses the new-appointment limits.
        if (from == "appointment") {
            limitAttachFiles = storeData!!.appointmentDetailLimit ?: 0
            maxSize = storeData!!.appointmentDetailSize ?: 0
        } else {
            limitAttachFiles = storeData!!.newAppointmentAttachImageLimit ?: 0
            maxSize = storeData!!.newAppointmentAttachImageSize ?: 0
        }
        binding.btnTreatment.setWidth(width)
        binding.btnXray.setWidth(width)
        binding.btnLab.setWidth(width)
        binding.btnDocument.setWidth(width)
        // The note under the groups is built from the two limits just chosen, so it must come
        // after them.
        binding.tvWarningUpload.text =
            "หมายเหตุ: สามารถแนบรูป/ไฟล์ PDF ได้สูงสุด " + limitAttachFiles + " ไฟล์ ต่อนัดหมาย และขนาดไฟล์ละไม่เกิน  " + maxSize + " MB"
    }

    /**
     * For each group switched off by its extra, hides the add button and shows the group's label
     * only when that group already holds files. Existing attachments thus keep their heading while
     * no new ones can be added. Groups left on are not touched.
     */
    private fun checkEnableButton() {
        if (!document) {
            binding.btnDocument.visibility = View.GONE
            if (appointmentThumbnailDocumentFilesModels.isNotEmpty()) {
                binding.tvDocument.visibility = View.VISIBLE
            }
        }
        if (!treatment) {
            binding.btnTreatment.visibility = View.GONE
            if (appointmentThumbnailTreatmentFilesModels.isNotEmpty()) {
                binding.tvTreatment.visibility = View.VISIBLE
            }
        }
        if (!lab) {
            binding.btnLab.visibility = View.GONE
            if (appointmentThumbnailLabFilesModels.isNotEmpty()) {
                binding.tvLab.visibility = View.VISIBLE
            }
        }
        if (!xray) {
            binding.btnXray.visibility = View.GONE
            if (appointmentThumbnailXRAYFilesModels.isNotEmpty()) {
                binding.tvXray.visibility = View.VISIBLE
            }
        }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.btnTreatment.setOnClickListener(this)
        binding.btnDocument.setOnClickListener(this)
        binding.btnLab.setOnClickListener(this)
        binding.btnXray.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

        // Hardware back asks for confirmation instead of closing; confirming finishes with
        // RESULT_OK through onFinish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCustomAlertYesorNoDialog(getString(R.string.appointment_add_file_warning_back))
            }
        })

        // Each sheet callback records the group code of the button that opened the sheet before it
        // starts a picker, so setImages later files the picks under that group.
        bottomSheetDialog = BottomSheetPickerFile(this)
        bottomSheetDialog!!.setClickListener(object : BottomSheetPickerFile.ClickSheetListener {
            override fun pickerImage(coded: String) {
                code = coded
                // Example: with a limit of 5 and 3 files across all groups, checkLimitFiles
                // returns 3 and the picker is allowed 2 more.
                val maxImages = limitAttachFiles - checkLimitFiles()
                requestCameraAndReadMediaImagesPermissions(maxImages)
                bottomSheetDialog!!.dismiss()
            }

            override fun pickerFile(coded: String) {
                code = coded
                startPickerFile()
                bottomSheetDialog!!.dismiss()
            }

            override fun camera(coded: String?) {
                code = coded
                bottomSheetDialog?.dismiss()
                doTakePhoto()
            }
        })

        // Each adapter's delete callback removes by position, refreshes the whole grid and
        // rechecks the limit, so the group buttons are enabled again once the total falls below
        // it. viewPDF asks the server for the stored file by id.
        appointmentThumbnailTreatmentFilesAdapter = AppointmentThumbnailFilesAdapter(this, title)
        appointmentThumbnailTreatmentFilesAdapter!!.setItemClickListener(object :
            AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun deleteFile(position: Int) {
                appointmentThumbnailTreatmentFilesModels.removeAt(position)
                appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                checkLimitFiles()
            }

            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

        })
        // Four columns per grid; the same setup repeats below for lab, x-ray and document.
        binding.recViewTreatment.layoutManager = GridLayoutManager(this, 4)
        binding.recViewTreatment.adapter = appointmentThumbnailTreatmentFilesAdapter
        appointmentThumbnailTreatmentFilesAdapter!!.updateData(
            appointmentThumbnailTreatmentFilesModels
        )

        appointmentThumbnailLabFilesAdapter = AppointmentThumbnailFilesAdapter(this, title)
        appointmentThumbnailLabFilesAdapter!!.setItemClickListener(object :
            AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun deleteFile(position: Int) {
                appointmentThumbnailLabFilesModels.removeAt(position)
                appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                checkLimitFiles()
            }

            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

        })
        binding.recViewLab.layoutManager = GridLayoutManager(this, 4)
        binding.recViewLab.adapter = appointmentThumbnailLabFilesAdapter
        appointmentThumbnailLabFilesAdapter!!.updateData(appointmentThumbnailLabFilesModels)

        appointmentThumbnailXRAYFilesAdapter = AppointmentThumbnailFilesAdapter(this, title)
        appointmentThumbnailXRAYFilesAdapter!!.setItemClickListener(object :
            AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun deleteFile(position: Int) {
                appointmentThumbnailXRAYFilesModels.removeAt(position)
                appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                checkLimitFiles()
            }

            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

        })

        binding.recViewXray.layoutManager = GridLayoutManager(this, 4)
        binding.recViewXray.adapter = appointmentThumbnailXRAYFilesAdapter
        appointmentThumbnailXRAYFilesAdapter!!.updateData(appointmentThumbnailXRAYFilesModels)

        appointmentThumbnailDocumentFilesAdapter = AppointmentThumbnailFilesAdapter(this, title)
        appointmentThumbnailDocumentFilesAdapter!!.setItemClickListener(object :
            AppointmentThumbnailFilesAdapter.OnItemClickListener {
            override fun deleteFile(position: Int) {
                appointmentThumbnailDocumentFilesModels.removeAt(position)
                appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()
                Log.d("data-upload", Gson().toJson(appointmentThumbnailDocumentFilesModels))
                checkLimitFiles()
            }

            override fun viewPDF(id: Int) {
                viewFiles(id)
            }

        })

        binding.recViewDocument.layoutManager = GridLayoutManager(this, 4)
        binding.recViewDocument.adapter = appointmentThumbnailDocumentFilesAdapter
        appointmentThumbnailDocumentFilesAdapter!!.updateData(appointmentThumbnailDocumentFilesModels)

        // Appointment mode fetches the stored files asynchronously and leaves statusLoadFiles
        // false until the answer arrives. Other modes have nothing to fetch, so picks may be
        // processed at once.
        if (from == "appointment") {
            loadFiles()
        } else {
            statusLoadFiles = true
            // The loop below dereferences this list with !!, so this mode needs the extra to be
            // present.
            newAppointmentUploadFilesModels =
                intent.getSerializableExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_NEW_APPOINTMENT_DATA) as ArrayList<NewAppointmentFilesModel>?
            appointmentThumbnailXRAYFilesModels.clear()
            appointmentThumbnailDocumentFilesModels.clear()
            appointmentThumbnailLabFilesModels.clear()
            appointmentThumbnailTreatmentFilesModels.clear()
            // Entries are routed by their group string, and one with any other group is skipped.
            // Unlike new picks, they keep the caller's uri as given and are built with both
            // boolean arguments true.
            for (data in newAppointmentUploadFilesModels!!) {
                when (data.group) {
                    "TreatmentPicture" -> {
                        appointmentThumbnailTreatmentFilesModels.add(
                            AppointmentThumbnailFilesModel(
                                0,
                                data.uri,
                                "",
                                "",
                                data.extension,
                                true,
                                "TreatmentPicture",
                                true
                            )
                        )
                        appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                    }

                    "Lab" -> {
                        appointmentThumbnailLabFilesModels.add(
                            AppointmentThumbnailFilesModel(
                                0,
                                data.uri,
                                "",
                                "",
                                data.extension,
                                true,
                                "Lab",
                                true
                            )
                        )
                        appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                    }

                    "XRAY" -> {
                        appointmentThumbnailXRAYFilesModels.add(
                            AppointmentThumbnailFilesModel(
                                0,
                                data.uri,
                                "",
                                "",
                                data.extension,
                                true,
                                "XRAY",
                                true
                            )
                        )
                        appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                    }

                    "Document" -> {
                        appointmentThumbnailDocumentFilesModels.add(
                            AppointmentThumbnailFilesModel(
                                0,
                                data.uri,
                                "",
                                "",
                                data.extension,
                                true,
                                "Document",
                                true
                            )
                        )
                        appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            // Runs here only in this mode; appointment mode calls it after loadFiles has filled
            // the lists.
            checkEnableButton()
        }

        // Opens the action the caller asked for straight away, before appointment-mode loading has
        // finished, and the results then wait in images. The image allowance uses count_files,
        // which at this point still holds the launch value.
        if (type == "image") {
            requestCameraAndReadMediaImagesPermissions(limitAttachFiles - count_files)
        } else if (type == "file") {
            startPickerFile()
        } else doTakePhoto()
    }

    /**
     * Stores size as the number of images the picker may return, then opens the image picker; no
     * permission is requested here.
     */
    fun requestCameraAndReadMediaImagesPermissions(size: Int) {
        limitSizeFiles = size
        startPickerImage()
    }

    /**
     * Every picker and the camera end here. Picks are queued and flagged, and they are processed
     * now only if the existing files are known; otherwise loadFiles or finishLoadFilesWithoutAlert
     * runs setImages when the load ends.
     */
    fun setImage(imageList: List<Uri>) {
        images.addAll(imageList)
        statusLauncher = true
        if (statusLoadFiles) setImages()
    }

    /**
     * Opens the camera at once if CAMERA is already granted; otherwise it asks through
     * requestPermissionCamera, whose callback opens the camera after a grant.
     */
    private fun doTakePhoto() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        if (PermissionUtils.hasPermissions(this, permissions)) {
            camera()
        } else {
            PermissionUtils.checkPermissionAllow(
                this, requestPermissionCamera, permissions
            )
        }
    }

    private fun startPickerImage() = FilePickerUtils.imagePickers(
        this, pickMediaLauncher, pickMultipleMediaLauncher, imageLauncher, limitSizeFiles
    )

    private fun startPickerFile() = FilePickerUtils.filePickers(openDocumentLauncher)

    /**
     * Reads the provider's display name for the Uri. It returns an empty string when the query
     * gives no cursor, and setImages then falls back to the "jpg" extension.
     */
    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String {
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            val fileName = it.getString(nameIndex)
            it.close()
            return fileName
        }
        return ""
    }

    private fun copyUriToLocalFile(uri: Uri, extension: String): Uri {
        return try {
            val inputStream = contentResolver.openInputStream(uri) ?: return uri
            val tempFile = File.createTempFile("picker_", ".$extension", cacheDir)
            // rotate orientation image : jpg, png
            if (extension.equals("jpg", true) || extension.equals("jpeg", true) || extension.equals(
                    "png", true
                )
            ) {
                // ExifInterface consumes the stream and use closes it, so the plain copy below
                // must open the Uri again.
                val exifInterface = inputStream.use { ExifInterface(it) }
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                // Example: a photo tagged ORIENTATION_ROTATE_90 is decoded, turned 90 degrees and
                // written to the temp file as JPEG at quality 90, and that file is returned.
                // NORMAL or UNDEFINED skips straight to the byte copy.
                if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                    try {
                        val rotatedBitmap = rotatedBitmap(uri, orientation)
                        val outputStream = FileOutputStream(tempFile)
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                        outputStream.close()
                        rotatedBitmap.recycle()
                        return Uri.fromFile(tempFile)
                    } catch (e: Exception) {
                        // If decoding or rotating throws, the error is logged and control falls
                        // through to the unrotated byte copy.
                        Timber.e(e, "Failed to rotate bitmap")
                    }
                }
            }

            // Convert URI -> tempFile (file:///)
            inputStream.close()
            // Byte-for-byte copy, used for PDFs, other types and images that need no rotation.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            Uri.fromFile(tempFile)
        } catch (e: Exception) {
            Timber.e(e, "copyUriToLocalFile failed")
            uri
        }
    }

    /**
     * Drops oversized picks, then files each remaining Uri as a local copy into the group named by
     * code, and finally rechecks the limit. A code that matches none of the four groups leaves the
     * pick unfiled, and images is cleared either way.
     */
    private fun setImages() {
        var valueAdd = false
        // Walks backwards so that removeAt(i) shifts only entries already checked. Example: with
        // maxSize 10 and picks of 3, 12 and 4 MB, only the 12 MB pick is removed, and one alert
        // covers every removal.
        for (i in images.size - 1 downTo 0) {
            // Validate file size
            val uri = images.getOrNull(i) ?: continue
            val imageSize = FileUtils.getFileSizeInMb(this, uri)

            // check file size
            if (imageSize > maxSize) {
                images.removeAt(i)
                valueAdd = true
            }
        }

        if (valueAdd) {
            showAlertMessage("${getString(R.string.validate_file_size_1)} $maxSize ${getString(R.string.validate_file_size_2)}")
            GAnalytic(this).sendAnalyticCR2WithUserId("058", VIEW_NAME, "")
        }

        for (uri in images) {
            var extension = ""

            // The extension is whatever follows the last dot of the display name, with case kept:
            // "scan.final.PDF" gives "PDF", and a name with no dot gives "jpg".
            var fileName = this.getFileName(uri)
            var mimeEnd = fileName.lastIndexOf(".")
            extension = if (mimeEnd != -1) {
                fileName.substring(mimeEnd + 1)
            } else {
                "jpg"
            }

            // Convert URI -> file:///
            var localUri = copyUriToLocalFile(uri, extension)

            // Each new entry has id 0, the local copy's Uri, empty thumbnail fields and its
            // extension, and the grid for its group is refreshed after each add.
            when (code) {
                "TreatmentPicture" -> {
                    appointmentThumbnailTreatmentFilesModels.add(
                        AppointmentThumbnailFilesModel(
                            0,
                            localUri.toString(),
                            "",
                            "",
                            extension,
                            false,
                            "TreatmentPicture",
                            false
                        )
                    )
                    appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                }

                "Lab" -> {
                    appointmentThumbnailLabFilesModels.add(
                        AppointmentThumbnailFilesModel(
                            0,
                            localUri.toString(),
                            "",
                            "",
                            extension,
                            false,
                            "Lab",
                            false
                        )
                    )
                    appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                }

                "XRAY" -> {
                    appointmentThumbnailXRAYFilesModels.add(
                        AppointmentThumbnailFilesModel(
                            0,
                            localUri.toString(),
                            "",
                            "",
                            extension,
                            false,
                            "XRAY",
                            false
                        )
                    )
                    appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                }

                "Document" -> {
                    appointmentThumbnailDocumentFilesModels.add(
                        AppointmentThumbnailFilesModel(
                            0,
                            localUri.toString(),
                            "",
                            "",
                            extension,
                            false,
                            "Document",
                            false
                        )
                    )
                    appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()
                }
            }
        }
        images.clear()
        // Rechecking here disables the group buttons as soon as the new picks reach the limit.
        checkLimitFiles()
    }

    /**
     * Starts or continues a sequential upload batch. The first call counts pending entries and
     * opens the progress dialog. Every call sends only the first entry not yet uploaded and
     * returns; callUpload's success marks that entry, so the next call moves on to the following
     * one.
     */
    private fun beginUploadImage() {
        // The count is taken once per batch; later calls reuse it for as long as the dialog
        // exists.
        if (uploadProgressDialog == null) {
            imageCountUpload = 0
            for (appointmentThumbnailFilesModel in appointmentThumbnailUploadFilesModels) {
                if (!appointmentThumbnailFilesModel.isUploaded) {
                    imageCountUpload++
                }
            }
            uploadProgressDialog = UploadProgressDialog(this, "" + imageCountUpload, "image")
            window
            uploadProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            uploadProgressDialog!!.setContentView(R.layout.dialog_upload_progress)
            // Not cancelable, so the dialog stays until updateStatusUploadImage or uploadFail
            // dismisses it.
            uploadProgressDialog!!.setCancelable(false)
            uploadProgressDialog!!.show()
        }

        // set title and msgPointerCount
        uploadProgressDialog!!.setTitle(getString(R.string.txt_uploading_file2))
        uploadProgressDialog!!.setPointer("image")

        //upload the next file that is not uploaded yet
        if (imageCountUpload != 0) {
            for (i in appointmentThumbnailUploadFilesModels.indices) {
                val appointmentThumbnailFilesModel = appointmentThumbnailUploadFilesModels[i]
                if (!appointmentThumbnailFilesModel.isUploaded) {
                    uploadFileBase64(
                        appointmentThumbnailFilesModel.id,
                        appointmentThumbnailFilesModel.uri.toUri(),
                        1,
                        i,
                        appointmentThumbnailFilesModel.extension,
                        appointmentThumbnailFilesModel.group
                    )
                    return
                }
            }
        }
    }

    /**
     * Tints a drawable with the theme's primary colour, draws it scaled onto a 100x100 bitmap and
     * returns it as a Base64 PNG; the result is null when there is no drawable.
     */
    private fun convertXmlDrawableToBase64(context: Context, drawableId: Int): String? {
        val drawable: Drawable? = context.getDrawable(drawableId)
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with the primary
        // colour.
        drawable?.setColorFilter(BaseTheme.getColorPrimary(context), PorterDuff.Mode.SRC_IN)

        // Convert Drawable to Bitmap
        val bitmap = drawable?.let {
            // Draw the Drawable onto a 100x100 Bitmap
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        }

        // Convert Bitmap to Base64 String
        return bitmap?.let {
            val byteArrayOutputStream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    /**
     * Builds the upload body for one file and passes it to callUpload, carrying index along so
     * that a success marks that exact entry. PDFs are read straight from the file, while images go
     * through ResizeUtils first. For any active other than 1 the body goes out with empty file and
     * thumbnail fields; beginUploadImage always passes 1.
     */
    private fun uploadFileBase64(
        id: Int,
        uri: Uri,
        active: Int,
        index: Int,
        extension: String,
        group: String
    ) {
        var fileBase64 = ""
        var fileType = ""
        var thumbnailBase64: String? = ""
        var thumbnailType = ""
        active.let {
            if (active == 1) {
                // The check ignores case, so "pdf" and "PDF" both take this path. The PDF is sent raw,
                // and its thumbnail is the tinted PDF icon rather than a render of the page.
                if (extension.equals("pdf", true)) {
                    try {
                        //pdf
                        thumbnailBase64 = convertXmlDrawableToBase64(this, R.drawable.icon_pdf)
                    } catch (_: Exception) {
                    }
                    fileBase64 = encodeFileToBase64Binary(File(uri.path!!))
                    fileType = "pdf";
                    thumbnailType = "jpg"
                    val body = BodyUploadAppointmentBase64(
                        id,
                        appointmentId.toString(),
                        fileBase64,
                        fileType,
                        thumbnailBase64,
                        thumbnailType,
                        hnNo.toString(),
                        active,
                        "",
                        "",
                        group,
                        storeData!!.username,
                        storeData!!.selectedHospitalCode
                    )
                    callUpload(body, active, index)
                } else {
                    // ResizeUtils gives the encoded bytes and a bitmap in one result; a null
                    // result ends the whole batch through uploadFail.
                    ResizeUtils.runResizingToResult(
                        contentResolver, uri, ResizeConfig(90)
                    ) { imageResult ->
                        if (imageResult != null) {
                            thumbnailType = "jpg"

                            // Only the exact strings "png" and "PNG" are sent as png; "jpeg",
                            // "heic" or mixed case such as "Png" are all labelled jpg.
                            fileType = if (extension == "png" || extension == "PNG") {
                                "png"
                            } else {
                                "jpg"
                            }
                            fileBase64 = Base64.encodeToString(
                                imageResult.byteArrayOutputStream?.toByteArray(), Base64.DEFAULT
                            )
                            // extractThumbnail scales and centre-crops to 100x100, so a 4000x3000
                            // photo gives a square made from its middle 3000x3000 area.
                            val ThumbImage = ThumbnailUtils.extractThumbnail(
                                imageResult.bitmap, 100, 100
                            )
                            val stream = ByteArrayOutputStream()
                            ThumbImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            // Flag 0 is Base64.DEFAULT, the same encoding used for the file
                            // itself.
                            thumbnailBase64 = Base64.encodeToString(stream.toByteArray(), 0)

                            val body = BodyUploadAppointmentBase64(
                                id,
                                appointmentId.toString(),
                                fileBase64,
                                fileType,
                                thumbnailBase64,
                                thumbnailType,
                                hnNo.toString(),
                                active,
                                "",
                                "",
                                group,
                                storeData!!.username,
                                storeData!!.selectedHospitalCode
                            )
                            callUpload(body, active, index)
                        } else {
                            uploadFail()
                        }
                    }
                }
            } else {
                run {
                    val body = BodyUploadAppointmentBase64(
                        id,
                        appointmentId.toString(),
                        fileBase64,
                        fileType,
                        thumbnailBase64,
                        thumbnailType,
                        hnNo.toString(),
                        active,
                        "",
                        "",
                        group,
                        storeData!!.username,
                        storeData!!.selectedHospitalCode
                    )
                    callUpload(body, active, index)
                }
            }
        }
    }

    /**
     * Sends one body. Any non-null response counts as success, and every error callback ends the
     * batch through uploadFail. An expired token hides the loading indicator and shows the
     * duplicate-login dialog instead.
     */
    private fun callUpload(
        bodyUploadNewAppointment: BodyUploadAppointmentBase64, active: Int, index: Int
    ) {
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callUploadAppointmentBase64(
            bodyUploadNewAppointment,
            object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>?, response: Any?) {
                    if (response != null) {
                        // mark the file as uploaded so the next one is picked up
                        if (active == 1) {
                            // index points into appointmentThumbnailUploadFilesModels, the list
                            // beginUploadImage scanned to find this entry.
                            appointmentThumbnailUploadFilesModels[index].isUploaded = true
                        }
                        updateStatusUploadImage()
                    } else {
                        uploadFail()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    uploadFail()
                }

                override fun onBodyErrorIsNull() {
                    uploadFail()
                }

                override fun onRequestError(msgError: String) {
                    uploadFail()
                }

                override fun onFailure(t: Throwable) {
                    uploadFail()
                }

                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentConfirmUploadFilesActivity, false)
                    Utility(this@AppointmentConfirmUploadFilesActivity).showDuplicateLoginDialog(msg)
                }
            }
        )
    }

    /**
     * Counts one finished upload. Example: with imageCountUpload 3, the first two calls leave
     * countPointer at 1 and 2 and start the next file. The third call reaches 3, resets the
     * counters, closes the dialog and finishes with RESULT_OK.
     */
    internal fun updateStatusUploadImage() {
        countPointer++
        if (countPointer != imageCountUpload) {
            beginUploadImage()
        } else {
            countPointer = 0
            uploadProgressDialog!!.dismiss()
            uploadProgressDialog = null
            imageCountUpload = 0
            onFinish()
        }
    }

    /**
     * Decodes the full image and turns it per the EXIF tag. It throws IOException when the stream
     * can't be decoded, and copyUriToLocalFile catches that to fall back to a plain copy.
     */
    @Throws(IOException::class)
    private fun rotatedBitmap(uri: Uri, orientation: Int): Bitmap {
        // Load bitmap from URI
        val inputStream = contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()

        // Handle null bitmap
        if (bitmap == null) {
            throw IOException("Failed to decode bitmap from URI: $uri")
        }

        // Rotate according to the EXIF orientation
        val rotatedBitmap = when (orientation) {
            // Only the three pure rotations are handled; mirrored or transposed tags fall to else,
            // and the bitmap comes back as decoded.
            ExifInterface.ORIENTATION_ROTATE_90 -> Utils.rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> Utils.rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> Utils.rotateImage(bitmap, 270f)
            else -> bitmap
        }

        // Recycle old bitmap if new one was created
        if (rotatedBitmap != bitmap) {
            bitmap.recycle()
        }

        return rotatedBitmap
    }

    /**
     * Reads the whole file into an array sized from File.length() and returns it as Base64
     * DEFAULT, which inserts a line break every 76 characters.
     */
    private fun encodeFileToBase64Binary(file: File): String {

        val bytes = ByteArray(file.length().toInt())
        try {
            val fileInputStreamReader = FileInputStream(file)
            val bufferedInputStream = BufferedInputStream(fileInputStreamReader)
            bufferedInputStream.read(bytes, 0, bytes.size)
            bufferedInputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Ends the batch on any failure. The counter and the dialog are reset so the next submit
     * recounts, and entries already marked uploaded stay marked, so a retry sends only the rest.
     */
    internal fun uploadFail() {
        countPointer = 0
        uploadProgressDialog!!.dismiss()
        uploadProgressDialog = null
        showAlertMessage(getString(R.string.msg_send_referral_fail_th))
        GAnalytic(this).sendAnalyticCR2WithUserId("057", VIEW_NAME, "status:fail")
    }

    /**
     * Totals the four group lists, sets the four group buttons against limitAttachFiles and
     * returns the total. Example with a limit of 5: five files disable and grey the buttons, and
     * deleting one enables them again, with initialTheme repainting every themed view.
     */
    private fun checkLimitFiles(): Int {
        val sum =
            appointmentThumbnailTreatmentFilesModels.size + appointmentThumbnailLabFilesModels.size + appointmentThumbnailXRAYFilesModels.size + appointmentThumbnailDocumentFilesModels.size
        if (sum >= limitAttachFiles) {
            binding.btnTreatment.isEnabled = false
            binding.btnLab.isEnabled = false
            binding.btnDocument.isEnabled = false
            binding.btnXray.isEnabled = false
            BaseTheme.setButtonDisableColor(binding.btnXray, this)
            BaseTheme.setButtonDisableColor(binding.btnDocument, this)
            BaseTheme.setButtonDisableColor(binding.btnTreatment, this)
            BaseTheme.setButtonDisableColor(binding.btnLab, this)
        } else {
            binding.btnTreatment.isEnabled = true
            binding.btnLab.isEnabled = true
            binding.btnDocument.isEnabled = true
            binding.btnXray.isEnabled = true
            initialTheme()
        }
        return sum
    }

    private fun calculateFileSize(imagePath: String): Int {
        val data: Long = File(imagePath).length() / 1024
        return ceil((data.toFloat() / 1024).toDouble()).toInt()
    }

    /**
     * Used by viewFiles on failure. It also sets statusLoadFiles, so later picks are processed at
     * once.
     */
    private fun lossConnection() {
        statusLoadFiles = true
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * Ends a failed or refused loadFiles without an alert. It marks loading as done, hides the
     * indicator and files any picks that arrived meanwhile, so the user can still attach files.
     */
    private fun finishLoadFilesWithoutAlert() {
        statusLoadFiles = true
        ViewUtils.showLoading(this, false)
        if (statusLauncher) setImages()
    }

    /**
     * Hides any loading indicator before showing the alert.
     */
    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Group buttons open the sheet tagged with their group code, and the sheet's callbacks copy it
     * into code. The back arrow and cancel share the confirmation used for hardware back.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnTreatment -> bottomSheetDialog!!.show("TreatmentPicture")
            R.id.btnDocument -> bottomSheetDialog!!.show("Document")
            R.id.btnLab -> bottomSheetDialog!!.show("Lab")
            R.id.btnXray -> bottomSheetDialog!!.show("XRAY")
            R.id.imgBack, R.id.btnCancel -> showCustomAlertYesorNoDialog(getString(R.string.appointment_add_file_warning_back))
            R.id.btnSubmit -> onUpload()
        }
    }

    /**
     * Collects every group entry not yet uploaded in the order treatment, lab, x-ray, document,
     * which is also the order the uploads go out. If there are none, OK in the follow-up dialog
     * just closes the screen.
     */
    private fun onUpload() {

        appointmentThumbnailUploadFilesModels.clear()
        //add files
        for (i in appointmentThumbnailTreatmentFilesModels.indices) {
            if (!appointmentThumbnailTreatmentFilesModels[i].isUploaded) {
                appointmentThumbnailUploadFilesModels.add(appointmentThumbnailTreatmentFilesModels[i])
            }
        }
        for (i in appointmentThumbnailLabFilesModels.indices) {
            if (!appointmentThumbnailLabFilesModels[i].isUploaded) {
                appointmentThumbnailUploadFilesModels.add(appointmentThumbnailLabFilesModels[i])
            }
        }
        for (i in appointmentThumbnailXRAYFilesModels.indices) {
            if (!appointmentThumbnailXRAYFilesModels[i].isUploaded) {
                appointmentThumbnailUploadFilesModels.add(appointmentThumbnailXRAYFilesModels[i])
            }
        }
        for (i in appointmentThumbnailDocumentFilesModels.indices) {
            if (!appointmentThumbnailDocumentFilesModels[i].isUploaded) {
                appointmentThumbnailUploadFilesModels.add(appointmentThumbnailDocumentFilesModels[i])
            }
        }
        if (appointmentThumbnailUploadFilesModels.size >= 1) {
            showCustomAlerUploadFilesDialog(getString(R.string.appointment_add_file_warning_upload))
        } else {
            showCustomAlerUploadNoFilesDialog(getString(R.string.appointment_add_file_warning))
        }
    }

    /**
     * Confirms leaving: OK finishes through onFinish, and cancel only closes the dialog.
     */
    private fun showCustomAlertYesorNoDialog(msg: String) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept_status)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)

        // Literal \" and \n sequences in the text become a quote and a line break.
        tvBody.text = msg.replace("\\\"", "\"")
            .replace("\\n", System.getProperty("line.separator"))
        btnOK.setOnClickListener {
            onFinish()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Confirms the submit. Appointment mode uploads now. Other modes return the pending entries
     * under "list" with RESULT_OK, which requires AppointmentThumbnailFilesModel to be Parcelable,
     * as the extra demands.
     */
    private fun showCustomAlerUploadFilesDialog(msg: String) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept_status)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)

        tvBody.text = msg.replace("\\\"", "\"")
            .replace("\\n", System.getProperty("line.separator"))
        btnOK.setOnClickListener {
            //do upload image api selected only
            if (from == "appointment") {
                // Uploads the list that onUpload has just built, one file per request.
                beginUploadImage()
            } else {
                // The caller receives the pending entries, and nothing is uploaded here.
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    "list",
                    appointmentThumbnailUploadFilesModels
                )
                setResult(RESULT_OK, intent)
                finish()
            }

            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Finishes with RESULT_OK and an empty intent. Leaving through the confirmation and completing
     * an upload batch both end here, so the caller gets the same result for both.
     */
    internal fun onFinish() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Shown when submit finds nothing to upload; OK closes the screen with RESULT_OK.
     */
    private fun showCustomAlerUploadNoFilesDialog(msg: String) {
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_accept_status)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        BaseTheme.setButtonTextColorForAlertAppointment(btnOK, this)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, this)

        tvBody.text = msg.replace("\\\"", "\"")
            .replace("\\n", System.getProperty("line.separator"))
        btnOK.setOnClickListener {
            onFinish()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Fetches the thumbnails already stored for the appointment and rebuilds the four groups from
     * them. Any failure, or a response with status false, goes to finishLoadFilesWithoutAlert, so
     * the screen still works with empty groups.
     */
    private fun loadFiles() {
        ViewUtils.showLoading(this, true)
        val body = AppointmentLoadFilesBody(
            appointmentId, hnNo, storeData!!.username, storeData!!.selectedHospitalCode
        )
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetThumbnailList(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                if (response != null) {
                    val appointmentThumbnailListModel = response as AppointmentThumbnailListModel
                    if (appointmentThumbnailListModel.isStatus) {

                        appointmentThumbnailTreatmentFilesModels.clear()
                        appointmentThumbnailLabFilesModels.clear()
                        appointmentThumbnailXRAYFilesModels.clear()
                        appointmentThumbnailDocumentFilesModels.clear()
                        appointmentThumbnailUploadFilesModels.clear()
                        // Any group may be absent from the response and then counts as 0. Example:
                        // 2 x-ray, no document, 1 lab and 3 treatment pictures give count_files 6.
                        val xray = appointmentThumbnailListModel.xray
                        var valueXray = 0
                        if (xray != null) {
                            valueXray = xray.size
                        }
                        val document = appointmentThumbnailListModel.document
                        var valueDocument = 0
                        if (document != null) {
                            valueDocument = document.size
                        }
                        val lab = appointmentThumbnailListModel.lab
                        var valueLab = 0
                        if (lab != null) {
                            valueLab = lab.size
                        }
                        val treatmentPicture = appointmentThumbnailListModel.treatmentPicture
                        var valueTreatmentPicture = 0
                        if (treatmentPicture != null) {
                            valueTreatmentPicture = treatmentPicture.size
                        }
                        count_files =
                            valueXray + valueDocument + valueLab + valueTreatmentPicture
                        // xray
                        if (!xray.isNullOrEmpty()) {
                            for (item in xray) {
                                appointmentThumbnailXRAYFilesModels.add(
                                    AppointmentThumbnailFilesModel(
                                        item!!.fileId,
                                        null,
                                        item!!.thumbnailBase64,
                                        item!!.thumbnailType,
                                        item!!.thumbnailType,
                                        true,
                                        item!!.group,
                                        false
                                    )
                                )
                            }
                        }

                        // document
                        if (!document.isNullOrEmpty()) {
                            for (item in document) {
                                appointmentThumbnailDocumentFilesModels.add(
                                    AppointmentThumbnailFilesModel(
                                        item!!.fileId,
                                        null,
                                        item!!.thumbnailBase64,
                                        item!!.thumbnailType,
                                        item!!.thumbnailType,
                                        true,
                                        item!!.group,
                                        false
                                    )
                                )
                            }
                        }

                        // lab
                        if (!lab.isNullOrEmpty()) {
                            for (item in lab) {
                                appointmentThumbnailLabFilesModels.add(
                                    AppointmentThumbnailFilesModel(
                                        item!!.fileId,
                                        null,
                                        item!!.thumbnailBase64,
                                        item!!.thumbnailType,
                                        item!!.thumbnailType,
                                        true,
                                        item!!.group,
                                        false
                                    )
                                )
                            }
                        }

                        // Treatment Picture
                        if (!treatmentPicture.isNullOrEmpty()) {
                            for (item in treatmentPicture) {
                                appointmentThumbnailTreatmentFilesModels.add(
                                    AppointmentThumbnailFilesModel(
                                        item!!.fileId,
                                        null,
                                        item!!.thumbnailBase64,
                                        item!!.thumbnailType,
                                        item!!.thumbnailType,
                                        true,
                                        item!!.group,
                                        false
                                    )
                                )
                            }
                        }

                        appointmentThumbnailTreatmentFilesAdapter!!.notifyDataSetChanged()
                        appointmentThumbnailLabFilesAdapter!!.notifyDataSetChanged()
                        appointmentThumbnailXRAYFilesAdapter!!.notifyDataSetChanged()
                        appointmentThumbnailDocumentFilesAdapter!!.notifyDataSetChanged()

                        // At or over the limit the four group buttons also lose their click
                        // listeners, not only their enabled state.
                        if (count_files >= limitAttachFiles) {
                            binding.btnXray.setOnClickListener(null)
                            binding.btnDocument.setOnClickListener(null)
                            binding.btnTreatment.setOnClickListener(null)
                            binding.btnLab.setOnClickListener(null)
                        }

                        // Runs after the lists are filled, so disabled groups keep their label
                        // when they hold stored files.
                        checkEnableButton()
                        ViewUtils.showLoading(this@AppointmentConfirmUploadFilesActivity, false)
                        // Files any picks that arrived while loading. This must come after the
                        // clears above, or those picks would be wiped.
                        setImages()
                        statusLoadFiles = true
                        if (statusLauncher) {
                            setImages()
                        }
                    } else {
                        finishLoadFilesWithoutAlert()
                    }
                } else {
                    finishLoadFilesWithoutAlert()
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                finishLoadFilesWithoutAlert()
            }

            override fun onBodyErrorIsNull() {
                finishLoadFilesWithoutAlert()
            }

            override fun onRequestError(msgError: String) {
                finishLoadFilesWithoutAlert()
            }

            override fun onFailure(t: Throwable) {
                finishLoadFilesWithoutAlert()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentConfirmUploadFilesActivity, false)
                Utility(this@AppointmentConfirmUploadFilesActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Requests the full content of one stored file by id and passes the first returned item's
     * Base64, its type and the screen title to FileUtil.createTempBase64; any further items are
     * ignored. A request error shows the server's message, and other failures show the
     * network-error dialog.
     */
    private fun viewFiles(id: Int) {
        ViewUtils.showLoading(this, true)
        val dataIdDisplayList: MutableList<DataIdDisplayBody> = ArrayList()
        dataIdDisplayList.add(DataIdDisplayBody(id))
        val body = AppointmentLoadViewFilesBody(
            appointmentId,
            hnNo,
            dataIdDisplayList,
            storeData!!.username,
            storeData!!.selectedHospitalCode
        )
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetViewThumbnail(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                if (response != null) {
                    val mList = response as AppointmentThumbnailFileViewModel
                    for (item in mList.data) {
                        FileUtil.createTempBase64(this@AppointmentConfirmUploadFilesActivity, item!!.base64, item!!.type, title)
                        break
                    }
                    ViewUtils.showLoading(this@AppointmentConfirmUploadFilesActivity, false)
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
                ViewUtils.showLoading(this@AppointmentConfirmUploadFilesActivity, false)
                Utility(this@AppointmentConfirmUploadFilesActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder for the camera to write into.
     * createTempFile adds random characters after the UUID prefix and creates a new file, and when
     * getExternalFilesDir gives null it uses the default temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val imageFileName: String = UUID.randomUUID().toString()
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Starts the camera only if some activity can handle ACTION_IMAGE_CAPTURE; otherwise nothing
     * happens. The target file is exposed through FileProvider under the authority
     * "<package>.provider", which must match a provider declared for this app, and any failure is
     * only logged.
     */
    private fun camera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                try {
                    val photoURI: File? = createImageFile()
                    // Continue only if the File was successfully created
                    photoURI?.also {
                        cameraUri = FileProvider.getUriForFile(
                            this, "$packageName.provider", it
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
     * Extra keys shared by openConfirmUpload and setViewValue; both sides must use the same
     * constants.
     */
    companion object {
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TITLE = "title"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_FROM = "confirm_from"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_CODE = "appointment_confirm_code"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_COUNT = "appointment_confirm_count"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TYPE = "appointment_confirm_type"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_APPOINTMENT_ID =
            "appointment_confirm_appointment_id"
        const val EXTRA_ENABLE_ATTACH_TREATMENT = "appointment_attach_Treatment"
        const val EXTRA_ENABLE_ATTACH_LAB = "appointment_attach_lab"
        const val EXTRA_APPOINTMENT_WIDTH = "get_width"
        const val EXTRA_ENABLE_ATTACH_DOCUMENT = "appointment_attach_document"
        const val EXTRA_ENABLE_ATTACH_XRAY = "appointment_attach_xray"
        const val EXTRA_APPOINTMENT_CONFIRM_UPLOAD_NEW_APPOINTMENT_DATA =
            "appointment_confirm_new_appointment_data"

        /**
         * Screen name sent with the analytics events from setImages and uploadFail.
         */
        private const val VIEW_NAME = "AppointmentCheckIn"

        /**
         * Starts the screen for a result with request code 400, which the calling activity must
         * match when it reads the result. count_files travels as a string and is parsed on
         * arrival. newAppointmentFilesModels goes as a Serializable extra, which the
         * new-appointment mode reads back with getSerializableExtra.
         */
        @JvmStatic
        fun openConfirmUpload(
            activity: Activity,
            title: String?,
            from: String?,
            document: Boolean = true,
            treatment: Boolean = true,
            lab: Boolean = true,
            xray: Boolean = true,
            code: String?,
            type: String?,
            count_files: String?,
            appointmentId: String?,
            width: Int = 0,
            newAppointmentFilesModels: ArrayList<NewAppointmentFilesModel>?
        ) {
            val intent = Intent(activity, AppointmentConfirmUploadFilesActivity::class.java)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TITLE, title)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_FROM, from)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_CODE, code)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_TYPE, type)
            intent.putExtra(EXTRA_ENABLE_ATTACH_DOCUMENT, document)
            intent.putExtra(EXTRA_ENABLE_ATTACH_TREATMENT, treatment)
            intent.putExtra(EXTRA_ENABLE_ATTACH_LAB, lab)
            intent.putExtra(EXTRA_ENABLE_ATTACH_XRAY, xray)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_COUNT, count_files)
            intent.putExtra(EXTRA_APPOINTMENT_CONFIRM_UPLOAD_APPOINTMENT_ID, appointmentId)
            intent.putExtra(EXTRA_APPOINTMENT_WIDTH, width)
            intent.putExtra(
                EXTRA_APPOINTMENT_CONFIRM_UPLOAD_NEW_APPOINTMENT_DATA, newAppointmentFilesModels
            )
            activity.startActivityForResult(intent, 400)
        }
    }
}
