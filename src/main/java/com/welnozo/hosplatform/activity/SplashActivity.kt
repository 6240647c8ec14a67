/*
 * Runs the app's launch screen: device and launch-intent checks first, then an ordered chain of
 * startup loads that ends by opening terms, the tutorial or a handed-on intent. onCreate rejects
 * rooted or debugged devices and sends guest links, launcher re-entry and notification starts
 * elsewhere before posting the first step. Each ProcessStep is posted to processFlowLiveData,
 * whose observer stores it in step and runs performCurrentStep. That step starts a view-model call
 * or local work, and the matching result observer, skipError or onMasterDataFinished calls
 * postNextStep to post the following step. The SSL pinning gate, not postNextStep, moves the flow
 * from InitialApp to CheckServerAvailable.
 */
package com.welnozo.hosplatform.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.messaging
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.TermsActivity
import com.welnozo.hosplatform.activity.tutorial.TutorialActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.database.onboard.log_close.OnboardCloseLogDB
import com.welnozo.hosplatform.databinding.ActivitySplashBinding
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.notification.ParcelableIntent
import com.welnozo.hosplatform.security.ReviewStateApi
import com.welnozo.hosplatform.security.SecurityManager
import com.welnozo.hosplatform.security.SslPinningManager
import com.welnozo.hosplatform.util.AppLaunchState
import com.welnozo.hosplatform.util.GuestLinkRouter
import com.welnozo.hosplatform.util.LauncherReentryPolicy
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.PreferenceManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utils
import com.welnozo.hosplatform.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MasterData.MasterDataListener so getMasterData can pass this activity as the
 * listener; its onMasterDataFinished callback advances the flow.
 */
class SplashActivity : BaseActivity(), MasterData.MasterDataListener {

    /**
     * Set in onCreate only after every early-exit check has passed; the steps that read it run
     * later, because the flow is started after that assignment.
     */
    private lateinit var storeData: StoreData
    /**
     * Holds the running pinning-gate coroutine so runPinningGate can refuse a second start while
     * it, or its prefetch child, is still active.
     */
    private var pinningGateJob: Job? = null

    private val viewModel by viewModels<MasterViewModel>()

    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    /**
     * Step currently being performed; written only by the processFlowLiveData observer and read by
     * postNextStep to pick the successor.
     */
    private var step: ProcessStep = ProcessStep.InitialApp
    /**
     * Posting a step here is the only way a step starts; it is observed with this activity as
     * lifecycle owner, so a value posted in onCreate is delivered once the activity is at least
     * started.
     */
    private val processFlowLiveData = MutableLiveData<ProcessStep>()

    companion object {
        private const val TAG_LAUNCHER = "on-launcher-reentry"
        private const val VIEW_NAME = "Splash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checks run in order, root then debugger; the result of SecurityManager.block is
        // returned, so onCreate stops and no view or observer is set up.
        if (SecurityManager.isRooted(this))
            return SecurityManager.block(
                this,
                getString(R.string.security_device_unsupported_title),
                getString(R.string.security_root_detected_body)
            )

        if (SecurityManager.isDebuggerAttached(this))
            return SecurityManager.block(
                this,
                getString(R.string.security_device_unsupported_title),
                getString(R.string.security_debugger_detected_body)
            )

        // A handled guest link ends this screen at once; the splash flow never runs for it.
        if (GuestLinkRouter.handleIfGuestLink(this, intent)) {
            finish()
            return
        }

        // Launcher re-entry while a task already exists: resume that task instead of rerunning the splash flow
        if (LauncherReentryPolicy.shouldResumeExistingTask(
                isTaskRoot = isTaskRoot,
                action = intent.action,
                categories = intent.categories,
            )
        ) {
            Log.d(TAG_LAUNCHER, "resume existing task, skip splash")
            finish()
            return
        }

        // The first access of binding inflates the layout here.
        setContentView(binding.root)

        // When the notification check consumes the start intent, the splash finishes before any
        // loading begins.
        if (NotificationManagement.validateNotification(this, intent)) {
            finish()
            return
        }

        storeData = StoreData(this)

        ViewUtils.showLoading(this, true)

        // These flags let the splash turn the screen on and appear over the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        //keep screen on while splash screen shown
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableEdgeToEdge()

        // Observers are attached first, then InitialApp is posted to start the chain.
        attachObserver()
        processFlowLiveData.postValue(ProcessStep.InitialApp)

    }

    /**
     * Lets content draw behind the system bars: the status bar becomes transparent and only bottom
     * padding is set, to the navigation-bar inset, so the top edge stays under the status bar.
     */
    private fun enableEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = android.graphics.Color.TRANSPARENT

        val rootView = findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->

            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.setPadding(
                0,
                0,
                0,
                navBar.bottom
            )

            // Returning the insets unconsumed passes them on to child views.
            insets
        }
    }

    /**
     * Wires each view-model result to the flow. Most results just call postNextStep;
     * needUpdateTermResponse ends the flow by opening terms or the tutorial; error and
     * errorNetwork only show an alert and do not advance, so the flow stays on the current step.
     */
    private fun attachObserver() {
        viewModel.loading.observe(this) { loading ->
            ViewUtils.showLoading(this, loading)
        }

        processFlowLiveData.observe(this) { step ->
            this.step = step
            performCurrentStep()
        }

        viewModel.serverAvailableResponse.observe(this) {
            postNextStep()
        }


        viewModel.serverAvailableResponse.observe(this) {
            postNextStep()
        }

        viewModel.masterDataListModel.observe(this) {
            postNextStep()
        }

        viewModel.themeResponse.observe(this) {
            postNextStep()
        }

        viewModel.onBoardAlertResponse.observe(this) {
            postNextStep()
        }

        viewModel.menuConfigResponse.observe(this) {
            postNextStep()
        }

        viewModel.masterHospitalListResponse.observe(this) {
            postNextStep()
        }

        viewModel.notificationCategoryModel.observe(this) {
            postNextStep()
        }

        viewModel.masterTopicModel.observe(this) {
            postNextStep()
        }
        viewModel.mobileConfigResponse.observe(this) {
            postNextStep()
        }

        viewModel.needUpdateTermResponse.observe(this) {
            if (it.isNeedUpdateTerm) {
                toTerms()
            } else {
                toHome()
            }
        }

        // A server-unavailable answer opens the blocking screen with its message instead of
        // advancing.
        viewModel.toServerAvailable.observe(this) {
            ServerAvailableActivity.openBlocking(this, it.msg)
        }

        viewModel.errorNetwork.observe(this) {
            it.msg?.let { msg -> showAlertMessage(msg) }
        }

        // Errors marked skippable move the flow on as if the step had succeeded.
        viewModel.skipError.observe(this) {
            postNextStep()
        }

        viewModel.error.observe(this) {
            it.msg?.let { msg -> showAlertMessage(msg) }
        }

    }

    /**
     * Dispatches the stored step. Steps backed by a plain view-model call advance when that call's
     * result LiveData fires; the handle helpers may skip straight to the next step. LastStep has
     * no branch and falls to else, which calls checkNotify just like CheckTerm.
     */
    private fun performCurrentStep() {
        when (step) {
            ProcessStep.InitialApp -> {
                initialApp()
            }

            ProcessStep.CheckServerAvailable -> {
                viewModel.getServerAvailable()
            }

            ProcessStep.CheckNotification -> {
                checkLoadFromNotification()
            }

            ProcessStep.MasterDataList -> {
                viewModel.getMasterDataList()
            }

            ProcessStep.MobileConfig -> {
                viewModel.getMobileConfig()
            }

            ProcessStep.MasterNotificationTopic -> {
                handleMasterNotificationTopic()
            }

            ProcessStep.Notification -> {
                handleNotification()
            }

            ProcessStep.GetHospitalList -> {
                handleHospitalList()
            }

            ProcessStep.GetMasterData -> {
                handleMasterData()
            }

            ProcessStep.GetDefaultTheme -> {
                viewModel.getThemeConfig()
            }

            ProcessStep.GetMenuConfig -> {
                viewModel.getSystemMenuConfig()
            }

            ProcessStep.GetOnboardAlert -> {
                handleOnboardAlert()
            }

            ProcessStep.CheckTerm -> {
                checkNotify()
            }

            else -> {
                checkNotify()
            }
        }
    }

    /**
     * The handle helpers share one pattern: the view model's isLoad flag chooses between fetching,
     * whose result observer then advances the flow, and calling postNextStep directly to skip the
     * load.
     */
    private fun handleMasterNotificationTopic() {
        if (viewModel.isLoadTopic) {
            viewModel.getNotificationTopic()
        } else {
            postNextStep()
        }
    }

    private fun handleNotification() {
        if (viewModel.isLoadCategory) {
            viewModel.getNotificationCategory()
        } else {
            postNextStep()
        }
    }

    private fun handleHospitalList() {
        if (viewModel.isLoadHospitalList) {
            viewModel.getHospitalList()
        } else {
            postNextStep()
        }
    }

    private fun handleMasterData() {
        if (viewModel.isLoadMasterData) {
            getMasterData()
        } else {
            postNextStep()
        }
    }

    private fun handleOnboardAlert() {
        if (viewModel.isLoadOnboardAlert) {
            viewModel.getOnBoardAlert()
        } else {
            postNextStep()
        }
    }

    /**
     * Picks the successor by ordinal but bounds it by value, which works because each value equals
     * its ordinal. Example: step MobileConfig (4) posts MasterNotificationTopic (index 5); at
     * LastStep (13), 13 < 13 fails and nothing is posted.
     */
    private fun postNextStep() {
        if (step.value < ProcessStep.values().last().value) {
            postStep(ProcessStep.values()[step.ordinal + 1])
        }
    }

    /**
     * postValue delivers on the main thread later, so the observer, not the caller, updates step.
     */
    private fun postStep(step: ProcessStep) {
        processFlowLiveData.postValue(step)
    }

    /**
     * Off an emulator the flow continues at once; on one, the review-state call runs on the IO
     * dispatcher and its answer is handled back on the main thread, either continuing or blocking
     * the app.
     */
    private fun initialApp() {
        // On an emulator, continue only when the server review state allows it
        if (!Utils.isEmulator()) {
            proceedWithInitialApp()
            return
        }
        lifecycleScope.launch {
            val allowed = withContext(Dispatchers.IO) {
                ReviewStateApi.fetchAllowedInReview(this@SplashActivity)
            }
            if (allowed) {
                proceedWithInitialApp()
            } else {
                SecurityManager.block(
                    this@SplashActivity,
                    getString(R.string.security_emulator_detected_title),
                    getString(R.string.security_emulator_detected_body)
                )
            }
        }
    }

    /** Continues the initialApp() flow once the device check has passed. */
    private fun proceedWithInitialApp() {
        // Shows loading through the viewModel.loading observer until checkNotify turns it off.
        viewModel.loading.value = true

        // shouldClearSession is decided from the first-init state before markInitialised changes
        // it; reversing the two calls would make the decision always see an already-initialised
        // process.
        val firstInit = AppLaunchState.isFirstInitInProcess()
        val shouldClearSession = SplashSessionPolicy.shouldClearSession(
            isFirstInitInProcess = firstInit,
            hasActiveSession = !storeData.apiToken.isNullOrEmpty(),
        )
        Logger.i("Splash.initialApp: firstInit=$firstInit clearSession=$shouldClearSession")
        // mark initialised only after the session decision has been made
        AppLaunchState.markInitialised()

        // Clearing resets token, user id, username and selected hospital code so the user starts
        // signed out.
        if (shouldClearSession) {
            storeData.apiToken = ""
            storeData.userId = 0
            storeData.clearUsername()
            storeData.clearSelectHospitalCode()
        }

        // Re-arms the overlay, calendar, notification and full-screen prompts and empties the
        // onboard close log on every launch that reaches this point.
        storeData.setIsShowAppearOnTOP(true)
        storeData.setIsShowPermissionCalendar(true)
        storeData.setIsShowPermissionNotification(true)
        storeData.setIsShowFullScreenIntent(true)
        OnboardCloseLogDB(this).clearOnboardCloseLog()

        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        GAnalytic(this).sendAnalytic(VIEW_NAME, "OpenApp")

        // The FCM token arrives asynchronously and the flow does not wait for it; a failure is
        // only logged, and a null result is stored as an empty string.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.e(task.exception.toString())
                return@addOnCompleteListener
            }
            val token = task.result
            Logger.i("FCM token received")
            storeData.firebaseToken = token ?: ""
        }

        // generate user preference
        val androidId: String? =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Preferences are prepared only when not yet initialised, seeded with ANDROID_ID, which
        // the lookup may return as null.
        val preferenceManager = PreferenceManager.with(this)!!

        if (preferenceManager.isInitialPreferenceData().not())
            PreferenceManager.with(this)?.prepareUserPreference(androidId)

        // SSL pinning gate — รันก่อนเข้า flow
        runPinningGate()
    }

    /**
     * The coroutine belongs to lifecycleScope and is cancelled with the activity. The prefetch is
     * a child of the same job, so pinningGateJob stays active until the prefetch finishes too, and
     * the guard also blocks re-entry during it.
     */
    private fun runPinningGate() {
        // re-entry guard — skip while the previous gate is still running
        if (pinningGateJob?.isActive == true) {
            Log.w("SslPinningGate", "gate รอบก่อนยังไม่จบ ข้ามการเรียกซ้ำ")
            return
        }
        pinningGateJob = lifecycleScope.launch {
            val pinningManager = SslPinningManager.real(this@SplashActivity)
            // Only EnterApp advances the flow, jumping straight to CheckServerAvailable; Offline
            // and Blocked open the blocking screen and leave the splash flow stopped.
            when (pinningManager.run()) {
                SslPinningManager.Result.EnterApp -> {
                    postStep(ProcessStep.CheckServerAvailable)
                    // prefetch static pins in the background after entering the app
                    launch {
                        pinningManager.prefetchStaticPins()
                    }
                }

                SslPinningManager.Result.Offline -> ServerAvailableActivity.openBlocking(
                    this@SplashActivity,
                    getString(R.string.ssl_no_connection_body)
                )

                SslPinningManager.Result.Blocked -> ServerAvailableActivity.openBlocking(
                    this@SplashActivity,
                    getString(R.string.ssl_pinning_blocked_body)
                )
            }
        }
    }

    /**
     * Deletes the local hosapp.db, then opens and closes DBAdapter's writable database so a fresh
     * database exists before MasterData fills it. This activity is passed as listener, and
     * onMasterDataFinished advances the flow when loading ends.
     */
    private fun getMasterData() {
        deleteDatabase("hosapp.db")
        DBAdapter(this).apply {
            writableDatabase
            close()
        }

        when (viewModel.masterDataVersion) {
            MasterData.MasterDataVersion.V1 -> {
                MasterData(this, this)
                    .getMasterData(
                        MasterData.MasterDataVersion.V1,
                        loadMasterDataDate = viewModel.loadMasterDataDate
                    )
            }

            // V2 also needs the default hospital code, read from a new StoreData instance.
            MasterData.MasterDataVersion.V2 -> {
                MasterData(this, this)
                    .getMasterData(
                        MasterData.MasterDataVersion.V2,
                        defaultHospitalCode = StoreData(this).defaultHospitalCode,
                        loadMasterDataDate = viewModel.loadMasterDataDate
                    )
            }
        }
    }

    /**
     * When checkTerms is false the user goes straight to terms; otherwise the server decides
     * through needUpdateTermResponse whether terms or the tutorial opens next.
     */
    private fun checkTerm() {
        Logger.i("Splash-log: Term ")
        if (storeData.checkTerms) {
            viewModel.getNeedUpdateTerm()
        } else {
            toTerms()
        }
    }

    /**
     * The isLoadData extra defaults to true, so a normal start keeps loading; false skips every
     * remaining load step and goes straight to checkNotify.
     */
    private fun checkLoadFromNotification() {
        viewModel.isLoadData = intent.getBooleanExtra("isLoadData", true)
        if (viewModel.isLoadData) {
            postNextStep()
        } else {
            checkNotify()
        }
    }

    /**
     * Reached from CheckNotification when loading is skipped, or from CheckTerm and LastStep;
     * hides loading before routing.
     */
    private fun checkNotify() {
        viewModel.loading.value = false
        val intentData: ParcelableIntent? = intent.getParcelableExtra("splash_data_intent")

        // Only a start from this app itself may hand on a nested intent; one from another app would
        // reach this app's private screens.
        if (intentData?.intent == null || callingActivity?.packageName != packageName) {
            checkTerm()
        } else {
            startActivity(intentData.intent)
        }
    }

    private fun showAlertMessage(msg: String) {
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Called by MasterData when loading ends; it normally advances from GetMasterData to
     * GetDefaultTheme.
     */
    override fun onMasterDataFinished() {
        postNextStep()
    }

    /**
     * Both exits finish the splash so Back does not return to it; terms opens with empty TYPE and
     * OBJ extras.
     */
    private fun toTerms() {
        startActivity(Intent(this, TermsActivity::class.java).also {
            it.putExtra("TYPE", "")
            it.putExtra("OBJ", "")
        })
        finish()
    }

    private fun toHome() {
        startActivity(Intent(this, TutorialActivity::class.java))
        finish()
    }

    /**
     * Declaration order defines the flow, and each value equals its ordinal, which postNextStep
     * relies on; adding or reordering entries must keep that match.
     */
    private enum class ProcessStep(val value: Int) {
        InitialApp(0),
        CheckServerAvailable(1),
        CheckNotification(2),
        MasterDataList(3),
        MobileConfig(4),
        MasterNotificationTopic(5),
        Notification(6),
        GetHospitalList(7),
        GetMasterData(8),
        GetDefaultTheme(9),
        GetMenuConfig(10),
        GetOnboardAlert(11),
        CheckTerm(12),
        LastStep(13)
    }
}
