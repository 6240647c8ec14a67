/*
 * onCreate shows the loader and asks the presenter for the login URL, and getLoginAuthenSuccess
 * opens it in a WebView whose client applies WebUrlPolicy before handlePageUrl. A redirect with a
 * code leads to login, which stores the session. It then either sends an expired password to the
 * change-password page or continues in loadHospital. loadHospital settles the hospitalCode field
 * and chains the config, profile and theme loads into HospitalLoadSuccessListener. getMenuConfig
 * and getMasterData read that same field, so they belong after loadHospital.
 */
package com.welnozo.hosplatform.activity.auth.loginAuthen

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.KYC
import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.body.LoginBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.database.login.DBLogin
import com.welnozo.hosplatform.database.login.LogLogin
import com.welnozo.hosplatform.databinding.ActivityWebsiteBinding
import com.welnozo.hosplatform.listener.OnLoginListener
import com.welnozo.hosplatform.model.Login
import com.welnozo.hosplatform.model.LoginResponse
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.notification.ParcelableIntent
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.WebUrlPolicy
import com.welnozo.hosplatform.util.loadSecureUrl

/**
 * Log in on the server's authentication page (URL from getAuthenURL). When the page redirects with
 * an authorization "code", the code is exchanged for the session (loginV2); the hospital's profile,
 * theme, menu config, master data and settings then load and Home opens. The page's links ending in
 * "signup", "forgetpassword" or "register" open the app's own screens.
 */
class LoginAuthenActivity : BaseActivity(), LoginAuthenConstructor.View {

    private val binding by lazy { ActivityWebsiteBinding.inflate(layoutInflater) }
    lateinit var storeData: StoreData
    private lateinit var presenter: LoginAuthenConstructor.LoginAuthenPresenter
    /**
     * Empty until loadHospital assigns it; getMenuConfig and getMasterData are public and send
     * this value, so calling them earlier sends an empty code.
     */
    private var hospitalCode = ""

    companion object {
        private const val PARAM_CODE = "code"
        /**
         * handlePageUrl lowercases the last path segment before comparing, so these must stay
         * lowercase; a link ending in /SignUp matches signup.
         */
        private const val PATH_SIGN_UP = "signup"
        private const val PATH_FORGET_PASSWORD = "forgetpassword"
        private const val PATH_REGISTER = "register"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        storeData = StoreData(this)
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        binding.bottomToolbarContainer.visibility = View.GONE
        binding.imgBack.setOnClickListener { finish() }

        presenter = LoginAuthenPresenter(this)
        // The loader stays on until getLoginAuthenSuccess or one of the error callbacks below
        // turns it off.
        ViewUtils.showLoading(this, true)
        presenter.getLoginAuthen(this)
    }

    override fun getLoginAuthenSuccess(daoGetAuthenURL: DAOGetAuthenURL) {
        ViewUtils.showLoading(this, false)
        startWebView(daoGetAuthenURL.pureAuthenUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(url: String?) {
        Utility.setScaleWebView(binding.webView, this)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        BaseTheme.setLinearProgressColor(binding.linearProgressBar, this)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true tells the WebView not to load the URL, so blocked links stop here
                // before any code or path check.
                if (WebUrlPolicy.isBlockedInWebView(url)) return true
                return handlePageUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.linearProgressBar.visibility = View.GONE
            }
        }
        binding.webView.loadSecureUrl(url)
    }

    /**
     * True when the app takes over the navigation.
     */
    private fun handlePageUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // getQueryParameter throws on an opaque URI such as mailto:x, so those URIs are treated as
        // having no code.
        val code = if (uri.isHierarchical) uri.getQueryParameter(PARAM_CODE) else null
        // The code check comes first: a redirect to .../register?code=abc logs in instead of
        // opening registration.
        if (!code.isNullOrEmpty()) {
            login(code)
            return true
        }
        // A URL with no path has a null last segment and falls to else, so returning false lets
        // the WebView load it normally.
        when (uri.lastPathSegment?.lowercase()) {
            PATH_SIGN_UP -> PageNavigation.startSignUpPage(this)
            PATH_FORGET_PASSWORD -> PageNavigation.startForgetPasswordPage(this)
            PATH_REGISTER -> PageNavigation.startRegisterNewPatientPage(this)
            else -> return false
        }
        return true
    }

    private fun login(code: String) {
        ViewUtils.showLoading(this, true)
        val body = LoginBody(code, Utility.getDeviceId(this), storeData.getFirebaseToken() ?: "")
        SystemConnectionManager(this, true).callLogin2(body, object : OnLoginListener<LoginResponse> {
            override fun onSuccess(response: LoginResponse) {
                val login = response.login
                // A non-200 code or an absent login ends here; showAlertMessage also hides the
                // loader.
                if (response.code != 200 || login == null) {
                    showAlertMessage(response.message ?: "")
                    return
                }
                // The session is stored before the expiry check, so the change-password page opens
                // with the token already saved.
                saveSession(login)
                if (response.isExpirePassword == true) {
                    ViewUtils.showLoading(this@LoginAuthenActivity, false)
                    PageNavigation.startChangePasswordPage(this@LoginAuthenActivity)
                    finish()
                    return
                }
                loadHospital(login)
            }

            override fun onFail(msg: String) {
                showAlertMessage(msg)
            }

            override fun onTokenExpire(msg: String) {
                tokenExpire(msg)
            }

            override fun onPasswordDueDate(msg: String) {
                showAlertMessage(msg)
            }
        })
    }

    private fun saveSession(login: Login) {
        // Missing values are stored as an empty token and a user id of 0 rather than null.
        storeData.setAPIToken(login.authorization ?: "")
        storeData.setUsername(login.username)
        storeData.setUserId(login.userId ?: 0)
        // Gson leaves a missing "mrn_list" null despite its type.
        storeData.setMrnList(login.mrnList.orEmpty())
        KYC.setVerify(login.patientIdentificationStatus == true)
    }

    /**
     * The hospital asked for by the caller, else the last one used by this user, else the first
     * MRN's. A user with MRNs at several hospitals and no earlier choice picks one on Home.
     */
    private fun loadHospital(login: Login) {
        val mrnList: List<MRNList> = login.mrnList.orEmpty()
        val requested = intent.getStringExtra("data_hospital_code")
        val saved = DBLogin(this).getDBLogin(login.username)?.hospitalCode
        // A candidate counts only if some MRN belongs to that hospital, and the requested code is
        // tried before the saved one. Example: requested B, saved A and MRNs at A and C gives A,
        // with no hospital picker.
        val known = listOf(requested, saved).firstOrNull { code ->
            code != null && mrnList.any { it.hospitalCode == code }
        }
        // Fallbacks: with no match and MRNs at C and D, the code is C and needShowSelectHospital
        // is true because there are two MRNs; with no MRNs, the stored default is used and the
        // picker stays off.
        hospitalCode = known ?: mrnList.firstOrNull()?.hospitalCode ?: storeData.getDefaultHospitalCode()
        val needShowSelectHospital = known == null && mrnList.size > 1
        // The HN is empty when no MRN matches, such as when the default hospital code was used.
        storeData.setHnNo(mrnList.firstOrNull { it.hospitalCode == hospitalCode }?.mrn ?: "")

        SelectorHospital.setHospitalConfig(this, hospitalCode)
        SelectorHospital.callProfile(this, MasterDataBody(hospitalCode, storeData.getUsername()), object : SelectorHospital.OnLoad {
            override fun onLoadSuccess() {
                // The login is logged against a hospital only when the hospital was settled here;
                // when the user still has to pick one on Home, nothing is logged.
                if (!needShowSelectHospital) {
                    LogLogin.create(this@LoginAuthenActivity, storeData.getUsername(), hospitalCode)
                }
                // The theme loads only after the profile succeeds, and the listener receives the
                // same flag and code.
                SelectorHospital.callTheme(
                    this@LoginAuthenActivity, hospitalCode,
                    HospitalLoadSuccessListener(this@LoginAuthenActivity, needShowSelectHospital, hospitalCode)
                )
            }
        })
    }

    /**
     * Home opens once the menu config has arrived.
     */
    fun getMenuConfig(needShowSelectHospital: Boolean) {
        // Uses the hospitalCode field chosen in loadHospital rather than a parameter, so the menu
        // matches the hospital whose profile and theme were loaded.
        SelectorHospital.callMenuConfig(this, hospitalCode, object : SelectorHospital.LoadMenuConfig {
            override fun onLoadMenuConfig() {
                toHome(needShowSelectHospital)
            }
        })
    }

    fun getMasterData() {
        // Requests version 2 master data with the chosen hospital as its default.
        MasterData(this).getMasterData(MasterData.MasterDataVersion.V2, defaultHospitalCode = hospitalCode)
    }

    private fun toHome(needShowSelectHospital: Boolean) {
        ViewUtils.showLoading(this, false)
        // target is null when the intentNotification extra is absent, and then only Home starts.
        val target = (intent.getParcelableExtra("intentNotification") as ParcelableIntent?)?.intent
        PageNavigation.startHomePageFinishAffinity(this, false, needShowSelectHospital)
        // A notification that needed the login opens on top of Home.
        target?.let { startActivity(it) }
    }

    /**
     * Each view callback below hides the loader before showing its dialog, so no dialog opens
     * behind a running spinner.
     */
    override fun error998(msg: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialogAndFinish(this, msg)
    }

    override fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    override fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    override fun tokenExpire(msg: String) {
        ViewUtils.showLoading(this, false)
        Utility(this).showDuplicateLoginDialog(msg)
    }
}
