/*
 * Runs the home screen: a header with the patient's name, HN and avatar, a home menu showing the
 * latest appointment and queue, and a notification badge, with taps routed to the profile,
 * notifications, account switching or menu destinations. Each onResume asks the view model for the
 * profile, mobile config and payment-unlock state. The LiveData observers in observeUI then react:
 * a profile fills the header from StoreData and requests home data, which setHomeData pushes into
 * the badges and HomeMenuPresenter, and mobile config triggers the update check. StoreData holds
 * the login token, the selected hospital and the per-hospital profile fields that most methods
 * read. The companion flag active is set in onResume and cleared in setUiValue, and it decides
 * whether LocalReceiver broadcasts reload home data.
 */
package com.welnozo.hosplatform.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.activity.sub_menu.MenuNavigation
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityHomeBinding
import com.welnozo.hosplatform.model.HomeDataResponse
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.model.LastAppointmentModel
import com.welnozo.hosplatform.model.LastQueueModel
import com.welnozo.hosplatform.model.MenuModel
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.notification.subscribe.SubscribeManagement
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.presenters.HomeMenuPresenter
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.telemed.TelemedTestMode
import com.welnozo.hosplatform.telemed.ring.FullScreenIntentPermission
import com.welnozo.hosplatform.util.AppUpdatePolicy
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.onboard.OnboardAlertManagement
import com.welnozo.hosplatform.util.onboard.OnboardManagement

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the header views and as the SelectorHospital sheet listener, so a
 * hospital picked in the bottom sheet comes back through onSheetClick.
 */
class HomeActivity : BaseActivity(), View.OnClickListener, SelectorHospital.ClickSheetListener {

    /**
     * Activity-scoped view model; its LiveData streams are observed once in observeUI and refilled
     * by the requests made in onResume and setUiValue.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Assigned in onCreate before anything reads it, so any use placed ahead of that assignment
     * would throw.
     */
    lateinit var storeData: StoreData
    /**
     * Created in onCreate; onResume and onPause rely on it being non-null when they register and
     * unregister it.
     */
    private var myReceiver: LocalReceiver? = null
    private var gAnalytic: GAnalytic? = null
    private var homeMenu: HomeMenuPresenter? = null
    /**
     * Queue count from the latest home data, passed through to MenuNavigation.
     */
    private var countQueue: Int = 0
    /**
     * Latest queue and appointment from home data; null means none, and toMenuNavigation then
     * blocks those menu items for signed-in users.
     */
    private var lastQueueModel: LastQueueModel? = null
    private var lastAppointmentModel: LastAppointmentModel? = null
    /**
     * Read from the launching intent in onCreate; needShowSelectHospital is cleared once
     * openBottomSheet has used it.
     */
    private var needAutoSignIn: Boolean = false
    private var needShowSelectHospital: Boolean = false
    /**
     * Set from the "switch_account" extra and used only in onCreate to forward the intent to
     * NotificationManagement.
     */
    private var isSwitchAccount = false
    /**
     * Toggle used by showSwitchAccount to alternate between opening the hospital sheet and
     * resetting; onDialogCancel also resets it.
     */
    private var IsSwitchAccount = false
    /**
     * Message from the "ERROR_NO_MRN" extra; onCreate shows it and clears it, unless the hospital
     * selector is being forced, in which case onSheetClick forwards it to the restarted home page.
     */
    private var errorText: String? = null
    /**
     * Kept so alertDialogCheckUpdate does not stack a second update dialog while one is already
     * showing.
     */
    private var updateDialog: Dialog? = null

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * The OK button opens the system overlay-permission screen for this package; Cancel turns off
     * isShowAppearOnTOP so requestPermission stops offering this popup.
     */
    private fun showRequestPermissionPopup() {
        val dialog = ScbAlert(this)
        dialog.alertTwoButtonDialogWithActionPermission("Health Portal ต้องการขออนุญาตเพื่อเปิดหน้ารับสาย-วางสายอยู่เหนือแอปอื่นๆ " +
                "เพื่อให้ผู้ป่วยสามารถรับสายพบแพทย์ทางไกลได้สะดวกยิ่งขึ้น", "ตกลง","ยกเลิก")
        dialog.setOnOkClickListener {
            startActivity(Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            ))
        }
        dialog.setOnCancelClickListener {
            storeData.isShowAppearOnTOP = false
        }
    }

    /**
     * The OK button launches the full-screen-intent settings screen. If that launch throws, the
     * prompt is turned off the same way Cancel does it, so it is not offered again.
     */
    private fun showFullScreenIntentPermissionPopup() {
        val dialog = ScbAlert(this)
        dialog.alertTwoButtonDialogWithActionPermission(
            getString(R.string.telemed_full_screen_intent_permission_message),
            getString(R.string.btn_ok_th),
            getString(R.string.btn_cancel_th)
        )
        dialog.setOnOkClickListener {
            try {
                startActivity(FullScreenIntentPermission.settingsIntent(this))
            } catch (e: Exception) {
                Logger.i("full-screen intent settings unavailable on this device — $e")
                storeData.isShowFullScreenIntent = false
            }
        }
        dialog.setOnCancelClickListener {
            storeData.isShowFullScreenIntent = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Needs binding.main, so it must run after the content view is set.
        ViewUtils.applyScreenOnlyBottom(binding.main, this)

        // Back sends the whole task to the background instead of finishing, so the home screen
        // stays as the task root.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
        // White status bar with the light-status-bar flag, so the system icons are drawn dark
        // enough to read.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Must run before the menu presenter, the intent handling and initialEvent below, since
        // all of them read StoreData.
        storeData = StoreData(this)

        myReceiver = LocalReceiver()
        // The presenter must exist before initialEvent; otherwise the safe call
        // homeMenu?.setOnItemClickListener would silently attach nothing.
        this.homeMenu = HomeMenuPresenter(this, binding.llHomeMenu, storeData.getMenuConfig().menuConfigModelList)
        gAnalytic = GAnalytic(this@HomeActivity)
        // Hides the badge until home data supplies a count.
        setupNotificationBadge(0)

        // The extras are read before checkAutoSignIn and the observers, which act on them.
        if (intent != null) {
            needAutoSignIn = intent.getBooleanExtra(EXTRA_NEED_AUTO_SIGN_IN, false)
            needShowSelectHospital = intent.getBooleanExtra(EXTRA_NEED_SELECT_HOSPITAL, false)
            errorText = intent.getStringExtra("ERROR_NO_MRN")
            isSwitchAccount = intent.getBooleanExtra("switch_account", false)
        }

        initialEvent()
        observeUI()
        checkAutoSignIn()
        // Puts message-table text into tvTitleHome1; setUiValue later overwrites it with the
        // patient name once a profile arrives.
        setTextUi()

        SubscribeManagement.fbSubscribe(this@HomeActivity)

        // A non-empty API token means signed in. A signed-in user gets permission prompts only
        // when the hospital selector is not about to open, while a signed-out user is always
        // prompted here.
        if(storeData.getAPIToken() != ""){
            if(!needShowSelectHospital) {
                requestPermission()
            }
           gAnalytic?.sendAnalyticWithUserId(VIEW_NAME, "006","")
        }else{
            requestPermission()
            gAnalytic?.sendAnalyticNonUserId(VIEW_NAME, "006","")
        }

        // When the hospital selector is forced, both the error and the switch-account handling are
        // skipped and errorText stays set for onSheetClick.
        if(!needShowSelectHospital){
            if(errorText.isNullOrEmpty()) {
                if(isSwitchAccount){
                    NotificationManagement.handlerSwitchAccount(this@HomeActivity,intent)
                    // Removing the extras keeps a later read of this intent from repeating the
                    // switch.
                    intent.removeExtra("switch_account")
                    intent.removeExtra("switch_account_code")
                }
            }else {
                showAlertMessage(errorText)
                errorText = null
                // Cleared from both the field and the intent, so the alert shows once and
                // onSheetClick has nothing to forward.
                intent.removeExtra("ERROR_NO_MRN")
            }
        }

        // After recreation, saveState reloads the selected hospital's theme first and applies it
        // in its callback; a fresh start applies the stored theme directly.
        if (savedInstanceState != null) {
            saveState()
        }else{
            initialTheme()
        }

    }

    private fun observeUI(){
        viewModel.loading.observe(this) { isLoading ->
            ViewUtils.showLoading(this@HomeActivity, isLoading)
        }
        // Any emission clears the stored unlock reference, whatever the payload.
        viewModel.daoSetUnlock.observe(this) {
            storeData.setUnLockRef("")
        }

        viewModel.mobileConfigResponse.observe(this) {
            checkUpdateApplication()
        }

        // Each profile refreshes the header. The first one can open the forced hospital selector,
        // and because openBottomSheet clears the flag, later profiles go to onboarding instead.
        viewModel.profileResponse.observe(this) {
            setUiValue()
            if (needShowSelectHospital) {
                openBottomSheet()
            } else {
                showOnboard()
            }
        }

        viewModel.homeDataResponse.observe(this) { homeData: HomeDataResponse ->
            setHomeData(homeData)
        }

        // A 401 opens the duplicate-login dialog, whose OK logs out; any other status shows the
        // message in a plain alert.
        viewModel.error.observe(this) { response ->
            if (response.statusCode == 401) {
                showDuplicateLoginDialog(response.msg)
            } else {
                showAlertMessage(response.msg)
            }
        }

        // Network errors follow the same 401 rule as API errors.
        viewModel.errorNetwork.observe(this) { response ->
            if (response.statusCode == 401) {
                showDuplicateLoginDialog(response.msg)
            } else {
                showAlertMessage(response.msg)
            }
        }

    }

    /**
     * Builds the runtime permission list from the stored show-flags; for example, with both flags
     * on it asks for WRITE_CALENDAR, READ_CALENDAR and POST_NOTIFICATIONS in one request.
     */
    private fun requestPermission(){
        var permissions: Array<String> = arrayOf()

        if(storeData.isShowPermissionCalendar){
            permissions += arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        }

        if(storeData.isShowPermissionNotification){
            permissions += arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.checkPermissionAllow(this, permissions, PermissionUtils.CODE_NOTIFICATION_CALENDAR)
        }

        // The overlay popup returns early, so one call shows at most one of the two popups, and
        // the full-screen-intent popup waits for a later call.
        if (!Settings.canDrawOverlays(this)) {
            if (storeData.isShowAppearOnTOP) {
                showRequestPermissionPopup()
                return
            }
        }
        if (FullScreenIntentPermission.shouldPrompt(this)) {
            if (storeData.isShowFullScreenIntent) {
                showFullScreenIntentPermissionPopup()
            }
        }

    }

    /**
     * Only the notification/calendar request is handled. permissions and grantResults are paired
     * by index, and each denied entry is recorded through PermissionUtils.setNotAllow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionUtils.CODE_NOTIFICATION_CALENDAR -> {
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.setNotAllow(this, permissions[i])
                    }
                }
            }
        }
    }

    /**
     * A null or non-positive count hides the badge frame; for example, 5 shows "5" and 0 hides it.
     */
    private fun setupNotificationBadge(notificationCount: Int?) {
        if (notificationCount != null && notificationCount > 0) {
            binding.badgeNotificationFrame.visibility = View.VISIBLE
            binding.badgeNotification.text = notificationCount.toString()
        } else {
            binding.badgeNotificationFrame.visibility = View.GONE
        }
    }

    /**
     * The theme for the selected hospital loads asynchronously. On success the theme is applied,
     * then menu config and master data are fetched in parallel on the IO dispatcher, and both are
     * awaited before the coroutine ends.
     */
    private fun saveState() {
        SelectorHospital.callTheme(this,storeData.getSelectedHospitalCode(),object :SelectorHospital.OnLoad{
            override fun onLoadSuccess() {
                initialTheme()
                lifecycleScope.launch(Dispatchers.IO) {
                    val menuDeferred = async {
                        SelectorHospital.callMenuConfig(this@HomeActivity,storeData.getSelectedHospitalCode())
                    }

                    val masterDeferred = async {
                        val master = MasterData(this@HomeActivity)
                        master.getMasterData(MasterData.MasterDataVersion.V2, storeData.getSelectedHospitalCode())
                    }

                    menuDeferred.await()
                    masterDeferred.await()

                }
            }
        })

    }

    /**
     * When signed in, the first tap opens the hospital sheet and the next tap only resets the
     * toggle; when signed out, the tap goes to login.
     */
    private fun showSwitchAccount() {
        if (storeData.getAPIToken() != "") {
            if(IsSwitchAccount){
                IsSwitchAccount = false
            }else{
                IsSwitchAccount = true
                openBottomSheet()
            }
        } else {
            toLogin()
        }

    }


    /**
     * Passes the stored MRN list with null entries removed. The forced-selection flag is cleared
     * right after, so the forced mode applies to this sheet only.
     */
    private fun openBottomSheet(){
        SelectorHospital.requestShow(supportFragmentManager,storeData.getMrnList()?.filterNotNull(),binding.main, true, needShowSelectHospital,this)
        needShowSelectHospital = false
    }

    /**
     * The installed versionCode falls back to 0 if the package is not found. AppUpdatePolicy
     * weighs it against the menu-config and mobile-config required versions, and the update dialog
     * shows when it says an update is needed.
     */
    private fun checkUpdateApplication() {
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val currentAppVersion = packageInfo?.versionCode ?: 0
        val requiredAppVersionFromMenuConfig = storeData.getRequiredAppVersionAndroid()
        val requiredAppVersionFromMobileConfig = storeData.mobileConfigMapDataModel.androidAppVersion

        Logger.i("App version is $currentAppVersion")
        Logger.i("Required version from menu config is '$requiredAppVersionFromMenuConfig', from mobile config is '$requiredAppVersionFromMobileConfig'")

        if (AppUpdatePolicy.isUpdateRequired(
                currentAppVersion,
                requiredAppVersionFromMenuConfig,
                requiredAppVersionFromMobileConfig
            )
        ) {
            alertDialogCheckUpdate()
        }
    }

    /**
     * Runs on the main-thread lifecycle scope, so the loading indicator is hidden after
     * requestCall returns. A null intent means no call could be set up and shows a toast instead.
     */
    private fun openTelemedTestCall() {
        ViewUtils.showLoading(this@HomeActivity, true)
        lifecycleScope.launch {
            val intent = com.welnozo.hosplatform.telemed.TelemedTestMode.requestCall(this@HomeActivity)
            ViewUtils.showLoading(this@HomeActivity, false)
            if (intent != null) {
                startActivity(intent)
            } else {
                android.widget.Toast.makeText(
                    this@HomeActivity,
                    "Telemed test: ขอ token ไม่สำเร็จ (ห้อง Test1234)",
                    android.widget.Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and OK closes it only when a Play Store URL is stored; with
     * an empty URL the tap does nothing and the dialog stays up.
     */
    private fun alertDialogCheckUpdate(){
        if (updateDialog?.isShowing == true) return
        val dialog = ScreenSecurity.secureDialog(this@HomeActivity)
        updateDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_check_update)
        dialog.setCancelable(false)
        val btnOk = dialog.findViewById<View>(R.id.btn_ok) as Button
        BaseTheme.setButtonTextColorForAlert(btnOk,this@HomeActivity)

        btnOk.setOnClickListener {
            if(storeData.getPlayStoreUrl() != "") {
                val uri = Uri.parse(storeData.getPlayStoreUrl())
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                dialog.cancel()
            }
        }


        val msg = dialog.findViewById<View>(R.id.tv_msg) as TextView
        msg.text = resources.getString(R.string.tv_check_update)
        dialog.show()

    }

    private fun checkAutoSignIn() {
        if (needAutoSignIn) {
            toLogin()
        }
    }

    /**
     * Reloads home data only while active is false. active is cleared in setUiValue once a profile
     * has loaded and set again on the next onResume.
     */
    private inner class LocalReceiver : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(active == false){
                updateUI()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        active = true

        // Clear an in-telemed flag left over from a call that has already ended.
        if (ExtraTelemed.isInTelemed()) {
            Logger.i("HomeActivity.onResume: clearing a stale inTelemed latch")
            ExtraTelemed.setInTelemed(false)
        }

        // Registered on every resume and paired with the unregister in onPause; it only receives
        // broadcasts sent with this exact action string.
        val filter = android.content.IntentFilter("NOTIFICATION_LOCAL_BROADCAST")
        LocalBroadcastManager.getInstance(this@HomeActivity).registerReceiver(myReceiver!!, filter)

        // Signed-in users get the switch-account button and a profile request, whose observer
        // later shows onboarding. Signed-out users request no profile, so onboarding is shown
        // directly here.
        if(storeData.getAPIToken() != ""){
            binding.rlSwitchAccout.visibility = View.VISIBLE
            viewModel.getPatientProfile()
            viewModel.setUnlockPayment()
        }else{
            binding.rlSwitchAccout.visibility = View.GONE
            showOnboard()
        }

        // Fetched on every resume, whether or not the user is signed in, so the update check runs
        // each time the screen returns.
        viewModel.getMobileConfig()
    }

    private fun showOnboard(){
        OnboardManagement(this,supportFragmentManager).init()
        OnboardAlertManagement(this,binding.onboardAlert).init()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this@HomeActivity)
            .unregisterReceiver(myReceiver!!)
    }

    /**
     * Every profile field is read for the currently selected hospital code, so switching hospitals
     * changes the header without a new login.
     */
    private fun setUiValue() {
        active = false
        val hnNo = storeData.getHnNo()
        val profileUri = storeData.getUserImageRound(storeData.getSelectedHospitalCode())

        if (profileUri != null && profileUri != "") {
            Glide.with(applicationContext)
                .load(profileUri)
                .into(binding.imgAvatar)
        }

        // For example, HN "123" with no stored date of birth gives "HN 123 " with a trailing
        // space; with a date, the Thai birthday label and formatted date follow.
        if (hnNo != null && hnNo.isNotEmpty()) {
            val hn = "HN $hnNo"
            val birthDay = if(storeData.getDateOfBirth(storeData.getSelectedHospitalCode()).isNullOrEmpty()) "" else "   วัน/เดือน/ปีเกิด ${storeData.getBirthdayOutput(storeData.getSelectedHospitalCode())}"
            binding.tvTitleHome2.text = "$hn $birthDay"
            binding.tvTitleHome2.visibility = View.VISIBLE
        } else {
            binding.tvTitleHome2.visibility = View.INVISIBLE
        }



        val titleNameTH = storeData.getTitleName(storeData.getSelectedHospitalCode())
        val firstNameTH = storeData.getFirstName(storeData.getSelectedHospitalCode())
        val middleNameTH = storeData.getMiddleName(storeData.getSelectedHospitalCode())
        val lastName = storeData.getLastName(storeData.getSelectedHospitalCode())
        // The title is joined directly to the first name, and an empty middle name leaves a double
        // space between the first and last names.
        val usernameTH = "$titleNameTH$firstNameTH $middleNameTH $lastName"

        val titleNameEN = storeData.getTitleNameEn(storeData.getSelectedHospitalCode())
        var usernameEN = ""
        // The English name is built only when an English title is stored, and the English line
        // below is shown under the same condition.
        if (titleNameEN != null && titleNameEN != "") {
            usernameEN = "${storeData.getTitleNameEn(storeData.getSelectedHospitalCode())} ${storeData.getFirstNameEN(storeData.getSelectedHospitalCode())} ${storeData.getMiddleNameEN(storeData.getSelectedHospitalCode())} ${storeData.getLastNameEn(storeData.getSelectedHospitalCode())}"
        }else {
            usernameEN = ""
        }

        binding.tvTitleHome1.text = usernameTH
        binding.tvTitleHome3.visibility = View.GONE

        if(titleNameEN != null) {
            if (titleNameEN != "") {
                binding.tvTitleHome3NameEN.visibility = View.VISIBLE
                binding.tvTitleHome3NameEN.text = usernameEN
            } else {
                binding.tvTitleHome3NameEN.visibility = View.GONE
            }
        } else {
            binding.tvTitleHome3NameEN.visibility = View.GONE
        }

        // Home data is requested only after the header is filled; its result reaches setHomeData
        // through the observer.
        viewModel.getHomeDataV2()

    }

    /**
     * Returns early only when neither calendar permission is granted, and otherwise deletes every
     * event through CalendarEventUtils.
     */
    private fun removeAllCalendarEvents() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        CalendarEventUtils.with(this).deleteAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code is the one that triggers clearing the calendar events.
        if (requestCode == 1111) {
            removeAllCalendarEvents()
        }
    }


    /**
     * The badge count is stored, pushed to the launcher icon and shown in the header badge, in
     * that order.
     */
    private fun setHomeData(homeData: HomeDataResponse) {
        countQueue = homeData.countQueue

        storeData.setBadgeCount(homeData.countBadge)
        badgeLauncherUpdate(homeData.countBadge)
        setupNotificationBadge(homeData.countBadge)

        lastAppointmentModel = homeData.lastAppointmentModel

        storeData.lastAppointment = lastAppointmentModel

        // With no latest appointment, a signed-in user who has an HN and both calendar permissions
        // gets all calendar events deleted, and the appointment menu item is disabled.
        if (lastAppointmentModel != null) {
            homeMenu?.setAppointment(lastAppointmentModel)
            homeMenu?.setAppointmentEnabled(true)
        } else {
            if (storeData.getAPIToken() != "") {
                if (storeData.getHnNo() != "") {
                    val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    if (PermissionUtils.hasPermissions(this, permissions)) {
                        removeAllCalendarEvents()
                    }
                }
            }
            homeMenu?.setAppointment(null)
            homeMenu?.setAppointmentEnabled(false)
        }

        lastQueueModel = homeData.lastQueueModel
        if (lastQueueModel != null) {
            if(lastQueueModel?.getMenuType() == 1){
                homeMenu?.setQueue(lastQueueModel)
            }else {
                homeMenu?.setQueue(lastQueueModel)
            }
        } else {
            // A null queue clears the queue slot in the menu presenter.
            homeMenu!!.setQueue(null)
        }
    }

    private fun badgeLauncherUpdate(badge: Int) {
        Utility().setBadge(this, badge)
    }

    private fun showAlertMessage(msg: String?) {
        ScbAlert(this@HomeActivity).alertWithMessageDialog(msg)
    }

    /**
     * The OK button logs out through Utility, ending the current session.
     */
    private fun showDuplicateLoginDialog(msg: String?) {
        val scbAlert = ScbAlert(this)
        scbAlert.alertDuplicateLoginDialog(msg, resources.getString(R.string.btn_ok_th))
        scbAlert.setOnOkClickListener {
            Utility(this@HomeActivity).logout()
        }
    }

    /**
     * Applies the hospital theme colours, then loads the hospital's home logo if signed in, or the
     * default logo if not, skipping the load when the URL is empty.
     */
    private fun initialTheme() {
        BaseTheme.setTextColor(binding.tvTitleHome3NameEN, this@HomeActivity)
        BaseTheme.setTextColor(binding.tvTitleHome1, this@HomeActivity)
        BaseTheme.setTextColor(binding.tvTitleHome3, this@HomeActivity)
        BaseTheme.setBackgroundTintColor(binding.rlSwitchAccout, this@HomeActivity)
        BaseTheme.setMasterBackground(binding.imgMasterBackground, this@HomeActivity)

        if(storeData.getAPIToken() != ""){
            if(storeData.getMobileHomeLogo()?.url.isNullOrEmpty()){
            }else {
                Glide.with(this).load(storeData.getMobileHomeLogo()?.url).into(binding.imgHeader)
            }
        }else{
            if(storeData.getDefaultLogo()?.url.isNullOrEmpty()){
            }else {
                Glide.with(this).load(storeData.getDefaultLogo()?.url).into(binding.imgHeader)
            }
        }
    }

    private fun initialEvent() {
        binding.imgAvatar.setOnClickListener(this)
        binding.ctrNoti.setOnClickListener(this)
        binding.rlSwitchAccout.setOnClickListener(this)
        binding.imgHeader.setOnClickListener(this)

        // Each menu tap sends the analytics event, with the user ID when signed in, before
        // navigating.
        homeMenu?.setOnItemClickListener { view, menuModel ->
           if(storeData.getAPIToken() != "") {
               gAnalytic?.sendAnalyticWithUserId(VIEW_NAME, "005", "")
           }else{
               gAnalytic?.sendAnalyticNonUserId(VIEW_NAME, "005", "")
           }
            toMenuNavigation(menuModel)
        }
    }

    /**
     * The type match ignores case, so "Appointment" also matches. A signed-in user tapping the
     * appointment or queue item with no data gets nothing, while a signed-out user falls through
     * to MenuNavigation.
     */
    private fun toMenuNavigation(menuModel: MenuModel) {
        if (menuModel.type?.lowercase(Locale.ROOT) == "appointment" && lastAppointmentModel == null) {
            if (storeData.getAPIToken() != "") {
                return
            }

        }
        if (menuModel.type?.lowercase(Locale.ROOT) == "queue" && lastQueueModel == null) {
            if (storeData.getAPIToken() != "") {
                return
            }

        }
        MenuNavigation.checkEventNavigation(this, menuModel, countQueue, lastQueueModel, lastAppointmentModel)
    }

    /**
     * Both branches open LoginAuthenActivity, whether or not a PIN is stored.
     */
    private fun toLogin() {
        if (storeData.getPinCode() != "") {
            val loginAuthenIntent = Intent(this@HomeActivity, LoginAuthenActivity::class.java)
            startActivity(loginAuthenIntent)
        } else {
            val loginAuthenIntent = Intent(this@HomeActivity, LoginAuthenActivity::class.java)
            startActivity(loginAuthenIntent)
        }
    }

    private fun onPaymentClicked(view: View) {
        val payJson = storeData.payBySCBLink
        try {
            val outpatientArray = JSONObject(payJson)
            val androidObj = outpatientArray.getString("android")
            val android = JSONObject(androidObj)
            val deepLink = android.getString("android_link")

            val appCallIntent = Intent(Intent.ACTION_VIEW)
            appCallIntent.data = Uri.parse(deepLink)
            appCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (appCallIntent.resolveActivity(packageManager) != null) {
                startActivity(appCallIntent)
            } else {
                val playStoreLink = android.getString("android_store_link")
                val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink))
                startActivity(
                    Intent.createChooser(
                        playStoreIntent,
                        resources.getString(R.string.payment_chooser_title)
                    )
                )
            }

        } catch (e: JSONException) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The analytics event is sent before the debounce check, so it also fires for taps
            // that are then ignored.
            R.id.ctrNoti -> {
                if (storeData.getAPIToken() != "") {
                    gAnalytic?.sendAnalyticWithUserId(VIEW_NAME, "004","")
                } else {
                    gAnalytic?.sendAnalyticNonUserId(VIEW_NAME, "004", "")
                }
                // The notification and avatar taps share one one-second debounce; for example, a
                // tap at 10,000 ms blocks both until 11,000 ms, so a tap at 10,600 ms is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                // When test mode is on, the notification button starts a test call instead of
                // opening the notification list.
                if (TelemedTestMode.isEnabled()) {
                    openTelemedTestCall()
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                PageNavigation.startAppNotificationList(this)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            R.id.imgAvatar -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                onAvatarClicked()
                lastClickTime = SystemClock.elapsedRealtime()
            }
            // The header logo and the switch-account button share the same toggle.
            R.id.imgHeader ->{
               showSwitchAccount()
            }
            R.id.rlSwitchAccout -> {
                showSwitchAccount()
            }
        }
    }

    private fun onAvatarClicked() {
        if (storeData.getAPIToken() != "") {
            gAnalytic?.sendAnalyticWithUserId(VIEW_NAME, "003","")
            PageNavigation.startPatientProfilrPage(this)
        } else {
            gAnalytic?.sendAnalyticNonUserId(VIEW_NAME, "003", "")
            toLogin()
        }
    }

    /**
     * Elapsed-realtime milliseconds of the last accepted notification or avatar tap; it starts at
     * 0.
     */
    private var lastClickTime: Long = 0

    private fun updateUI() {
        viewModel.getHomeDataV2()
    }

    /**
     * Restarts the home page and clears the task stack. A pending errorText, kept from a
     * forced-selector launch, is carried into the new page.
     */
    override fun onSheetClick(hospitalItem: HospitalListItem?) {
        errorText?.let {
            PageNavigation.startHomePageFinishAffinityWithError(this,false,false,it)
            return
        }
        PageNavigation.startHomePageFinishAffinity(this,false,false)
    }

    /**
     * Resets the toggle, so the next switch-account tap opens the sheet again.
     */
    override fun onDialogCancel() {
        IsSwitchAccount = false
    }


    companion object {
        const val EXTRA_NEED_AUTO_SIGN_IN = "extra_need_auto_sign_in"
        const val EXTRA_NEED_SELECT_HOSPITAL = "extra_nee_select_hospital"
        /**
         * Lives in the companion, so every instance of this activity shares it.
         */
        var active = true
        const val VIEW_NAME = "MainPage"
    }


    private fun getTextDb(msgCode: Int): String{
        return MessageUiManager.with(this).getMessageUi(msgCode)
    }

    private fun setTextUi(){
        // The message text is parsed as HTML, so markup in the stored message is rendered.
        binding.tvTitleHome1.text = Html.fromHtml(getTextDb(736011))
    }


}
