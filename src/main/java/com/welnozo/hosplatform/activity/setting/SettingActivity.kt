/*
 * Shows the settings screen for the selected hospital: patient name, HN, birth date and avatar
 * read from StoreData, a list of enabled menu entries, and the app version. A menu tap is routed
 * by its action type to another activity, an in-app web page or a logout confirmation. The
 * notification switch first asks the server to change the setting, and only on success refreshes
 * the profile and the push subscription together. An avatar change runs through a chain of result
 * launchers: choose from the gallery or take a photo after a permission check, crop to a square,
 * shrink to a 500x500 JPEG, send it as Base64, then reload the profile, which redraws the views.
 * The isActivityResult flag decides whether onResume redraws the profile, and cameraUri must hold
 * the photo target from launch until the camera result arrives.
 */
package com.welnozo.hosplatform.activity.setting

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.content.pm.PackageManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.setting.address_drug.EditAddressDrugActivity
import com.welnozo.hosplatform.activity.setting.credit_card.CreditCardActivity
import com.welnozo.hosplatform.activity.setting.delete_account.DeleteAccountActivity
import com.welnozo.hosplatform.activity.setting.profileContact.ProfileContactActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.ChangeNotificationBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.UserUploadProfileBody
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.constant.SettingConfigsConstant
import com.welnozo.hosplatform.databinding.ActivitySettingBinding
import com.welnozo.hosplatform.dialog.AttachImageDialog
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.MenuListItem
import com.welnozo.hosplatform.model.ProfileListItem
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.notification.subscribe.SubscribeManagement
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.FilePickerUtils
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import retrofit2.Call

import timber.log.Timber

class SettingActivity : BaseActivity() {
    /**
     * Refilled from storeData.profiles at the end of each setViewValue call.
     */
    private var profileList: List<ProfileListItem>? = null

    private var gAnalytic: GAnalytic? = null
    private var settingConfigsAdapter: SettingConfigsAdapter? = null
    /**
     * onResume redraws the profile views only while this is false; onCreate, lossConnection,
     * showAlertMessage and every patientProfile response reset it to false.
     */
    private var isActivityResult = false
    private var defaultImageStoragePath: String? = null
    /**
     * Set in camera() just before the camera app opens and read in takePictureLauncher; it is also
     * saved in onSaveInstanceState, so a recreated activity still knows which file the photo was
     * written to.
     */
    private lateinit var cameraUri: Uri

    /**
     * Lazy because layoutInflater is only usable once the activity is attached; the first access
     * is setContentView in onCreate.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate, which runs before onResume, so onResume can read it without a check.
     */
    private lateinit var storeData: StoreData
    /**
     * Read once in onCreate for the selected hospital and given to the adapter as the switch's
     * starting state; toggling the switch does not write it back here.
     */
    private var isOpenNotification: Boolean = true

    /**
     * Launchers are registered as property initializers so they exist before the activity starts,
     * which registerForActivityResult requires; this one continues to the picker only when
     * PermissionUtils reports every requested camera and storage permission granted.
     */
    private val requestPermissionLauncherPicker = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val isGrantedAll = PermissionUtils.checkGrantedCameraStorage(result)
        if (isGrantedAll) {
            doPickPhoto()
        }
    }
    /**
     * Receives the answer to the request made in doTakePhoto; on a denial nothing happens and the
     * user must tap again.
     */
    private val requestPermissionCamera = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val isGrantedAll = PermissionUtils.checkGrantedCamera(result)
        if (isGrantedAll) {
            camera()
        }
    }
    /**
     * The uri is null when the user leaves the picker without choosing, and then nothing is
     * cropped.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            doCropPhoto(uri)
        }
    }
    /**
     * Used by FilePickerUtils.startPicker as its document-based path; the uri goes through
     * FilePickerUtils.grant before cropping, which the media-picker path above does not do.
     */
    private val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            FilePickerUtils.grant(this@SettingActivity, uri)
            doCropPhoto(uri)
        }
    }
    /**
     * TakePicture reports only success, so the picture must be read back from cameraUri, the same
     * uri passed to launch in camera().
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            doCropPhoto(cameraUri)
        }
    }
    /**
     * On a successful crop, decodes the image, resizes it, encodes it to JPEG and Base64, and
     * passes the text to uploadImage; a failed crop leaves the screen unchanged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            if (uriContent != null) {
                var base64String = ""
                try {
                    val imageStream = contentResolver.openInputStream(uriContent)
                    // Resizing ignores the source size, so a 1200x1200 crop becomes 500x500; the
                    // fixed 1:1 ratio set in doCropPhoto is what keeps the picture from being
                    // stretched.
                    val bitmap = Bitmap.createScaledBitmap(imageStream.use { BitmapFactory.decodeStream(it) }, 500, 500, false)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    // Base64.DEFAULT does not set NO_WRAP, so the text is broken into lines of 76
                    // characters.
                    base64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                uploadImage(base64String)
            }
        } else {
            // an error occurred
            result.error
        }
    }

    /**
     * Runs each time the screen comes back to the front, so changes made in the screens opened
     * from here are shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isActivityResult) {
            setViewValue()
        }

        if (storeData.settingConfigsModel != null) {
            // Keeps only entries whose status is exactly true; null or false entries are hidden.
            val list = storeData.settingConfigsModel?.filter { it.status == true }
            settingConfigsAdapter?.setData(list!!)
        }
    }

    /**
     * A lateinit property throws UninitializedPropertyAccessException if it is read before being
     * set, so the uri is saved only after camera() has assigned it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::cameraUri.isInitialized) {
            outState.putParcelable("cameraUri", cameraUri)
        }
    }

    /**
     * storeData must exist before isOpenNotification is read, and both must be ready before
     * initialEvent builds the adapter with that value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this@SettingActivity)

        storeData = StoreData(this)
        // Restores the camera target so takePictureLauncher can crop the photo even if the
        // activity was recreated while the camera app was open.
        savedInstanceState?.getParcelable<Uri>("cameraUri")?.let { cameraUri = it }

        // Replaces the thread policy with one that permits every operation, so StrictMode reports
        // nothing for this thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        defaultImageStoragePath = Environment.getExternalStorageDirectory().absolutePath

        gAnalytic = GAnalytic(this@SettingActivity)
        isActivityResult = false

        isOpenNotification = storeData.isNotification(storeData.selectedHospitalCode)


        initialTheme()

        initialEvent()
        setTextUi()

        //Set version number
        try {
            val manager = this.packageManager
            val info = manager.getPackageInfo(this.packageName, 0)
            val versionName = info.versionName
            val versionCode = info.versionCode

            val flavor = "PROD"
            // Changes the flavor word to initial capitals: "PROD" becomes "P" plus "rod", so the
            // label reads "Prod Version <versionName> (<versionCode>)".
            val flavorName = flavor.lowercase(Locale.getDefault()).substring(0, 1).uppercase(Locale.getDefault()) +
                flavor.substring(1).lowercase(Locale.getDefault())
            binding.tvVersion.text = "$flavorName Version $versionName ($versionCode)"

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the BaseTheme colors to the header, both name labels and the background.
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this@SettingActivity)
        BaseTheme.setTextColor(binding.tvFullName, this@SettingActivity)
        BaseTheme.setTextColor(binding.tvFullNameEN, this@SettingActivity)
        BaseTheme.setMasterBackground(binding.bgView, this@SettingActivity)
    }

    /**
     * Connects the back and avatar taps and builds the settings list; its adapter reports menu
     * taps and notification-switch changes back through SettingConfigListener.
     */
    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgAvatar.setOnClickListener {
            openAttachImageDialog()
        }

        settingConfigsAdapter = SettingConfigsAdapter(this@SettingActivity, object : SettingConfigListener {
            override fun onClick(data: MenuListItem) {
                handlerSettingAction(data)
            }

            // The analytics event is sent as soon as the request starts, before the server
            // answers, so it records the tap and not the result.
            override fun onCheckedChange(checked: Boolean) {
                if (checked) {
                    setUserNotification(true)
                    gAnalytic!!.sendAnalyticWithUserId(
                        VIEW_NAME, "026", "Tune|ON"
                    )
                } else {
                    setUserNotification(false)
                    gAnalytic!!.sendAnalyticWithUserId(
                        VIEW_NAME, "026", "Tune|OFF"
                    )
                }
            }
        }, isOpenNotification)

        binding.recyclerView.adapter = settingConfigsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@SettingActivity, RecyclerView.VERTICAL, false)
    }

    /**
     * Compares actionMenuType with each constant in turn; the first match runs and returns, and an
     * unknown type does nothing. Only some actions send an analytics event first.
     */
    private fun handlerSettingAction(data: MenuListItem) {
        if (data.actionMenuType == SettingConfigsConstant.OPEN_ADDRESS) {
            gAnalytic!!.sendAnalyticWithUserId(VIEW_NAME, "024", "")
            toEditAddress()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_DRUG_ADDRESS_LIST) {
            gAnalytic!!.sendAnalyticWithUserId(VIEW_NAME, "024", "")
            toEditAddressDrug()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_PHONE_NO_LIST) {
            gAnalytic!!.sendAnalyticWithUserId(VIEW_NAME, "025", "")
            toEditMobile()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_CONTACT_LIST) {
            toContact()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_CREDIT_CARD) {
            toCreditCard()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_LANGUAGE_VIEW) {
            gAnalytic!!.sendAnalyticWithUserId(
                VIEW_NAME, "027", "Language|${storeData.userLang}"
            )
            toChangeLanguage()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_CHANGE_PASSWORD_WEBVIEW) {
            gAnalytic!!.sendAnalyticWithUserId(VIEW_NAME, "028", "")
            toChangePassword()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_DELETE_ACCOUNT_WEBVIEW) {
            toDeleteAccount()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_MANAGE_ACCOUNT_WEBVIEW) {
            toAddAccount()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.LOGOUT) {
            confirmLogout()
            return
        }

        if (data.actionMenuType == SettingConfigsConstant.OPEN_IN_APP_WEBVIEW) {
            // A missing name or url is replaced by an empty string before it goes to the web page
            // screen.
            openWebView(data.settingMenuName ?: "", data.websiteUrl ?: "")
            return
        }
    }

    /**
     * Passes the page title and address under the extra keys "NAME" and "LINK".
     */
    private fun openWebView(name: String, link: String) {
        val intent = Intent(this@SettingActivity, WebSiteActivity::class.java)
        intent.putExtra("NAME", name)
        intent.putExtra("LINK", link)
        startActivity(intent)
    }

    /**
     * Shows the loading view and sends the new setting; only code 200 with isStatus true goes on
     * to setNotification, and every other outcome hides the loading view and shows an alert or the
     * duplicate-login dialog.
     */
    private fun setUserNotification(isEnable: Boolean) {
        ViewUtils.showLoading(this, true)
        val body = ChangeNotificationBody(isEnable)
        SystemConnectionManager(
            this, true
        ).callChangeNotification(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                ViewUtils.showLoading(this@SettingActivity, false)

                if (response != null) {
                    // Assumes this request produces a BasicResponse; any other type would throw
                    // ClassCastException here.
                    val basicResponse = response as BasicResponse
                    if (basicResponse.code == 200) {
                        if (basicResponse.isStatus) {
                            setNotification(isEnable)
                        } else {
                            showAlertMessage(basicResponse.message)
                        }
                    } else {
                        showAlertMessage(basicResponse.message)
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

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@SettingActivity, false)
                Utility(this@SettingActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Starts patientProfile and the push subscription change together on the IO dispatcher and
     * waits for both. The scope is created here and is not tied to the activity, so the work
     * carries on after the screen closes.
     */
    fun setNotification(isEnable: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val getProfile = async { patientProfile() }
            val fbSubscribe = async {
                SubscribeManagement.fbSubscribe(
                    this@SettingActivity, isEnable
                )
            }
            runBlocking {
                getProfile.await()
                fbSubscribe.await()
            }
        }
    }

    /**
     * Fills the header views from StoreData for the selected hospital. Example: patient code "AB"
     * and HN "123" give the line "AB HN 123".
     */
    private fun setViewValue() {
        val hnNo = "HN ${storeData.hnNo}"
        val langCode = storeData.userLang
        val strBirthDay = storeData.getDateOfBirth(storeData.selectedHospitalCode)
        val strImageUrl = storeData.getUserImageRound(storeData.selectedHospitalCode)
        val pinCode = storeData.pinCode
        val hospitalNoPrefix = "${storeData.getPatientCode(storeData.selectedHospitalCode)} "
        var fullNameEng = ""

        // The English name is built only when an English title exists, and the middle name always
        // sits between two spaces, so an empty middle name gives "Mr John  Smith".
        if (storeData.getTitleNameEn(storeData.selectedHospitalCode) != "") {
            fullNameEng =
                "${storeData.getTitleNameEn(storeData.selectedHospitalCode)} ${storeData.getFirstNameEN(storeData.selectedHospitalCode)} ${
                    storeData.getMiddleNameEN(storeData.selectedHospitalCode)
                } ${storeData.getLastNameEn(storeData.selectedHospitalCode)}"
        }

        binding.tvHnNo.text = "$hospitalNoPrefix$hnNo"
        binding.tvFullName.text = storeData.getFullName(storeData.selectedHospitalCode)

        // With no English title the English name line is removed from the layout.
        if (fullNameEng == "") {
            binding.tvFullNameEN.visibility = View.GONE
        } else {
            binding.tvFullNameEN.visibility = View.VISIBLE
            binding.tvFullNameEN.text = fullNameEng
        }

        binding.tvBirthDate.text = "วัน/เดือน/ปีเกิด ${storeData.getBirthdayOutput(storeData.selectedHospitalCode)}"

        // An empty url leaves whatever image the avatar view already shows.
        if (strImageUrl != "") {
            Glide.with(this).load(strImageUrl).into((binding.imgAvatar))
        }

        profileList = storeData.profiles
    }

    /**
     * On code 200 hides the loading view and hands off to toHome; a non-200 code keeps the user on
     * this screen and shows the server message.
     */
    private fun logout() {
        ViewUtils.showLoading(this, true)
        SystemConnectionManager(
            this, true
        ).callLogout(object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                if (response != null) {
                    val basicResponse = response as BasicResponse
                    if (basicResponse.code == 200) {
                        ViewUtils.showLoading(this@SettingActivity, false)
                        toHome()
                    } else {
                        showAlertMessage(basicResponse.message)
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

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@SettingActivity, false)
                Utility(this@SettingActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Clears everything held by ReminderDataManager for this context.
     */
    private fun clearReminderData() {
        ReminderDataManager.with(this@SettingActivity).clearAll()
    }

    /**
     * Returns early only when both calendar permissions are missing; if either one is granted,
     * deleteAll is called.
     */
    private fun removeAllCalendarEvents() {
        if (ActivityCompat.checkSelfPermission(
                this@SettingActivity, Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this@SettingActivity, Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        CalendarEventUtils.with(this@SettingActivity).deleteAll()
    }

    /**
     * Gallery goes straight to the picker with no permission check, and camera goes through
     * doTakePhoto's permission check; the dialog is dismissed before either starts.
     */
    private fun openAttachImageDialog() {
        val dialog = AttachImageDialog(this@SettingActivity)
        dialog.setOnSelectMenuListener(object : AttachImageDialog.OnSelectMenuListener {
            override fun onGallery(dialog: AttachImageDialog) {
                dialog.dismiss()
                doPickPhoto()
            }

            override fun onCamera(dialog: AttachImageDialog) {
                dialog.dismiss()
                doTakePhoto()
            }

            override fun onCancel(dialog: AttachImageDialog) {
            }
        })
        dialog.show()
    }

    /**
     * startPicker receives both launchers, and whichever path it uses returns the chosen uri to a
     * callback that crops it.
     */
    private fun doPickPhoto() {
        FilePickerUtils.startPicker(this, pickMediaLauncher, openDocumentLauncher)
    }

    /**
     * With CAMERA already granted the camera opens at once; otherwise PermissionUtils starts the
     * request, and requestPermissionCamera opens the camera after a grant.
     */
    private fun doTakePhoto() {
        val listPermission = arrayOf(
            Manifest.permission.CAMERA
        )

        // Check & request permissions
        if (PermissionUtils.hasPermissions(this@SettingActivity, listPermission)) {
            camera()
        } else {
            PermissionUtils.checkPermissionAllow(
                this@SettingActivity, requestPermissionCamera, listPermission
            )
        }
    }

    /**
     * Does nothing when no app can handle image capture. The authority "<packageName>.provider"
     * must match a FileProvider declared for this app whose paths cover the picture file;
     * otherwise getUriForFile throws, and the catch below logs it and no camera opens.
     */
    private fun camera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            try {
                val file = createImageFile()
                if (file != null) {

                    val authority = "$packageName.provider"
                    val photoUri = FileProvider.getUriForFile(this@SettingActivity, authority, file)
                    // Assigned before launch so takePictureLauncher and onSaveInstanceState both
                    // see the new target.
                    cameraUri = photoUri
                    takePictureLauncher.launch(photoUri)

                }
            } catch (ex: Exception) {
                Timber.e(ex, "Cannot take photo")
            }
        }
    }

    /**
     * Creates an empty file named from a random UUID with a ".jpg" ending in the app's own
     * Pictures folder; createTempFile adds its own random characters to the name, and if
     * getExternalFilesDir returns null it uses the system temporary directory.
     */
    private fun createImageFile(): File? {
        val photoFileName = UUID.randomUUID().toString()
        return File.createTempFile(
            photoFileName, /* prefix */
            ".jpg", /* suffix */
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * Opens the crop screen with the shape locked to a 1:1 rectangle and guidelines shown; the
     * result arrives in cropImage.
     */
    private fun doCropPhoto(imageUri: Uri) {
        val cropImageOptions = CropImageOptions().apply {
            guidelines = CropImageView.Guidelines.ON
            activityTitle = "Crop your photo"
            fixAspectRatio = true
            aspectRatioX = 1
            aspectRatioY = 1
            cropShape = CropImageView.CropShape.RECTANGLE
            scaleType = CropImageView.ScaleType.FIT_CENTER
            activityMenuIconColor = getColor(R.color.colorPrimary)
        }

        val cropImageContractOptions = CropImageContractOptions(imageUri, cropImageOptions)
        cropImage.launch(cropImageContractOptions)
    }

    /**
     * Logging out of the device session is handed to Utility.logout once the server has accepted
     * the logout.
     */
    private fun toHome() {
        Utility(this@SettingActivity).logout()
    }

    /**
     * Shared handler for failed requests: clears isActivityResult, hides the loading view and
     * shows the network error dialog.
     */
    private fun lossConnection() {
        isActivityResult = false
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    /**
     * Same as lossConnection but shows the given message, which may be null and is passed on as it
     * is.
     */
    private fun showAlertMessage(msg: String?) {
        isActivityResult = false
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Hides any loading view before showing the dialog; OK sends the analytics event and then logs
     * out, and Cancel only closes the dialog.
     */
    private fun confirmLogout() {
        ViewUtils.showLoading(this@SettingActivity, false)
        val alert = ScbAlert(this@SettingActivity).apply {
            alertLogout(getTextDb(316014), getTextDb(316016), getTextDb(316015))
            setOnOkClickListener {
                gAnalytic!!.sendAnalyticWithUserId(VIEW_NAME, "031", "")
                logout()
            }
            setOnCancelClickListener {

            }
        }
    }

    /**
     * The filename field carries "?uuid=<random uuid>", and the same text is saved as
     * userProfileUUID once the server returns code 200.
     */
    private fun uploadImage(base64String: String) {
        ViewUtils.showLoading(this@SettingActivity, true)

        val uuid = UUID.randomUUID()
        val strUUID = "?uuid=$uuid"
        Logger.i("uuid : $strUUID")


        val body = UserUploadProfileBody()
        body.filename = strUUID
        body.type = "jpg"
        body.imageBase64 = base64String
        body.hospitalCode = storeData.selectedHospitalCode
        body.username = storeData.username

        SystemConnectionManager(this@SettingActivity, true).callUserUploadProfile(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                ViewUtils.showLoading(this@SettingActivity, false)
                val basicResponse = response as BasicResponse
                if (basicResponse.code == 200) {

                    //set image store data
                    storeData.userProfileUUID = strUUID

                    // Reloads the profile so the new avatar url is stored and setViewValue redraws
                    // the image.
                    patientProfile()
                    showAlertMessage(getTextDb(316017))
                } else {
                    showAlertMessage(basicResponse.message)
                }
            }

            // Every failure path here hides the loading view and shows an alert or the
            // duplicate-login dialog, as the other requests on this screen do.
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@SettingActivity, false)
                Utility(this@SettingActivity).showDuplicateLoginDialog(msg)
            }

            override fun onFailure(t: Throwable) {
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
        })
    }

    /**
     * Fetches the profile for the selected hospital and username. On code 200 it stores a
     * non-empty profile list and redraws the views; a null code or any other code shows the server
     * message, and a null response shows the network error. isActivityResult is cleared after
     * every response.
     */
    fun patientProfile() {
        val body = MasterDataBody(storeData.selectedHospitalCode, storeData.username)

        SystemConnectionManager(
            this, true
        ).callGetPatientProfile(body, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) {
                ViewUtils.showLoading(this@SettingActivity, false)

                if (response != null) {
                    val profileResponse = response as ProfileResponse
                    Logger.i("Get patient profile response : ${Gson().toJson(profileResponse)}")
                    if (profileResponse.code == null || profileResponse.code != 200) {
                        showAlertMessage(profileResponse.message)
                    } else {
                        val profiles = profileResponse.profileList
                        // An empty list from the server keeps the profiles already stored.
                        if (profiles.isNotEmpty()) {
                            storeData.profiles = profiles
                        }
                        setViewValue()
                    }
                } else {
                    lossConnection()
                }
                isActivityResult = false
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@SettingActivity, false)
                Utility(this@SettingActivity).showDuplicateLoginDialog(msg)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
                isActivityResult = false
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }
        })
    }

    /**
     * Sends the "MC" phone map as its toString text, so the next screen receives a string, not a
     * map.
     */
    private fun toEditMobile() {
        val map = storeData.loadMapPhone("MC")
        val intent = Intent(this@SettingActivity, EditMobileActivity::class.java)
        intent.putExtra("CURRENT_MOBILE", map.toString())
        startActivity(intent)
    }

    private fun toEditAddress() {
        val intent = Intent(this@SettingActivity, EditAddressActivity::class.java)
        startActivity(intent)
    }

    private fun toEditAddressDrug() {
        val intent = Intent(this@SettingActivity, EditAddressDrugActivity::class.java)
        startActivity(intent)
    }

    private fun toChangeLanguage() {
        val intent = Intent(this@SettingActivity, ChangeLanguageActivity::class.java)
        startActivity(intent)
    }

    private fun toChangePassword() {
        val intent = Intent(this@SettingActivity, ChangePasswordWebviewActivity::class.java)
        startActivity(intent)
    }

    private fun toContact() {
        val intent = Intent(this@SettingActivity, ProfileContactActivity::class.java)
        startActivity(intent)
    }

    private fun toCreditCard() {
        val intent = Intent(this@SettingActivity, CreditCardActivity::class.java)
        startActivity(intent)
    }

    private fun toDeleteAccount() {
        // Assigning flags replaces any flags createIntent may have set and leaves only
        // FLAG_ACTIVITY_CLEAR_TOP.
        val intent = DeleteAccountActivity.createIntent(this@SettingActivity, DeleteAccountActivity.UrlType.DELETE.type).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun toAddAccount() {
        // Opens the same screen as toDeleteAccount, but with the MANAGE type.
        val intent = DeleteAccountActivity.createIntent(this@SettingActivity, DeleteAccountActivity.UrlType.MANAGE.type).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    /**
     * Looks up the UI text for a numeric message code through MessageUiManager.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this@SettingActivity).getMessageUi(msgCode)
    }

    private fun setTextUi() {
        binding.tvTitle.text = getTextDb(716001)
        binding.tvChangeAvatar.text = getTextDb(716002)
    }

    companion object {
        /**
         * The screen name sent with every analytics event from this activity.
         */
        private const val VIEW_NAME = "Setting"
    }
}
