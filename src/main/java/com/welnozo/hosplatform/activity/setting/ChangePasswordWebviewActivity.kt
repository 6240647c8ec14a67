/*
 * Loads a change-password web page in a WebView after a two-step presenter chain: the login-authen
 * request succeeds, which triggers the change-password-link request, whose URL is then loaded.
 * While the user browses, the WebView client sets changePasswordStatus from each navigated URL.
 * That flag decides whether the close button, the back key and the network-error retry log the
 * user out or simply leave. Logout calls the logout service and, on code 200, clears stored
 * session data. It then either runs the full logout or sends the user to the login screen,
 * depending on btnCloaseStatus.
 */
package com.welnozo.hosplatform.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.setting.changepassword.ChangePasswordConstructor
import com.welnozo.hosplatform.activity.setting.changepassword.ChangePasswordPresenter
import com.welnozo.hosplatform.activity.setting.changepassword.DAOGetChangePasswordURL
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.database.login.LogLogin
import com.welnozo.hosplatform.databinding.ActivityChangePasswordWebviewBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.CloseToHome
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.ViewUtils.ProgressBarAnimation
import com.welnozo.hosplatform.util.WebUrlPolicy
import com.welnozo.hosplatform.util.loadSecureUrl
import okhttp3.ResponseBody
import retrofit2.Call

class ChangePasswordWebviewActivity : BaseActivity(), ChangePasswordConstructor.View {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views must
     * not be touched before that call.
     */
    private val binding by lazy { ActivityChangePasswordWebviewBinding.inflate(layoutInflater) }

    private lateinit var gAnalytic: GAnalytic
    private lateinit var presenter: ChangePasswordConstructor.ChangePasswordPresenter
    private var pureAuthenURLString = ""
    private var changePasswordURLString = ""

    /**
     * Rewritten on every navigation that passes the URL policy checks: true only when the URL
     * contains "response=success", so a later navigation without it turns it back to false.
     */
    private var changePasswordStatus = false
    /**
     * Set to true before logout is triggered by close or back; on a successful logout it selects
     * the full logout (LogLogin entry deleted plus Utility.logout) over intentLogin.
     */
    internal var btnCloaseStatus = false

    companion object {
        private const val VIEW_NAME = "ChangePassword"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreenForceGreen(binding.main, this)

        // The presenter must be assigned before getLoginAuthen is called, because the success
        // callback calls presenter.getChangePasswordLink on it.
        presenter = ChangePasswordPresenter(this)
        presenter.getLoginAuthen(this)
        gAnalytic = GAnalytic(this)
        gAnalytic.sendAnalytic(VIEW_NAME, "OpenPage")
        binding.imgBack.setOnClickListener { finish() }
        // After a successful change, closing logs the user out instead of returning to the
        // previous screen.
        binding.btnClose.setOnClickListener {
            btnCloaseStatus = true
            if (changePasswordStatus) {
                logout()
            } else {
                finish()
            }
        }
        // The callback is enabled with true, so the default back behaviour never runs; back
        // mirrors the close button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (changePasswordStatus) {
                    btnCloaseStatus = true
                    logout()
                } else {
                    finish()
                }
            }
        })

        initialTheme()
    }

    /**
     * Header theme
     */
    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    /**
     * Webview change password
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(url: String) {
        Utility.setScaleWebView(binding.webview, this)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.webChromeClient = WebChromeClient()
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.databaseEnabled = true

        // A minimum of 1 leaves the page's own font sizes unchanged instead of enlarging small
        // text.
        binding.webview.settings.minimumFontSize = 1
        binding.webview.settings.minimumLogicalFontSize = 1
        BaseTheme.setLinearProgressColor(binding.progressBar, this)
        binding.progressBar.visibility = View.VISIBLE
        // Animates from the current value to 10 so the bar moves before the first
        // onProgressChanged arrives.
        val anim: ProgressBarAnimation =
            ProgressBarAnimation(binding.progressBar, binding.progressBar.progress.toFloat(), 10f)
        anim.duration = 500
        binding.progressBar.startAnimation(anim)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            // Checks run in order: a policy upgrade reloads the upgraded URL and consumes the
            // navigation; a blocked URL is consumed silently; only other URLs update
            // changePasswordStatus. For example, "...?response=success" sets it true and returns
            // the default result, so the WebView loads it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val urlPolicyResult = WebUrlPolicy.upgradeForNavigation(url)
                if (urlPolicyResult != null) {
                    view.loadSecureUrl(urlPolicyResult)
                    return true
                }

                val blocked = WebUrlPolicy.isBlockedInWebView(url)
                if(blocked){
                    return true
                }

                changePasswordStatus = url.contains("response=success")
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // Each progress report animates over 500 ms from the bar's current value to the new one,
        // for example from 10 to 60.
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val anim: ProgressBarAnimation =
                    ProgressBarAnimation(
                        binding.progressBar,
                        binding.progressBar.progress.toFloat(),
                        newProgress.toFloat()
                    )
                anim.duration = 500
                binding.progressBar.startAnimation(anim)
            }
        }

        binding.webview.loadSecureUrl(url)
    }

    /**
     * Presenter for get change password
     */
    override fun getChangePasswordLinkSuccess(daoGetChangePasswordURL: DAOGetChangePasswordURL) {
        // This is the second step of the chain started in onCreate; the returned URL is both
        // stored and loaded immediately.
        changePasswordURLString = daoGetChangePasswordURL.changePasswordURL
        val urlChangePassword = daoGetChangePasswordURL.changePasswordURL
        startWebView(urlChangePassword)
    }

    /**
     * This is the first step of the chain: it stores the authen URL and then requests the
     * change-password link.
     */
    override fun getLoginAuthenSuccess(daoGetAuthenURL: DAOGetAuthenURL) {
        pureAuthenURLString = daoGetAuthenURL.pureAuthenUrl
        presenter.getChangePasswordLink(this)
    }

    /**
     * Shows a non-cancelable dialog whose only button also finishes the activity.
     */
    override fun error998(msg: String) {
        alertDialogDataNull(msg)
    }

    /**
     * Hides any loading indicator before showing the retry dialog, so the two do not stack.
     */
    override fun lossConnection() {
        dialogDismiss()
        showNetworkError()
    }

    override fun showAlertMessage(msg: String) {
        dialogDismiss()
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Hides any loading indicator before showing the duplicate-login dialog.
     */
    override fun tokenExpire(msg: String) {
        dialogDismiss()
        Utility(this@ChangePasswordWebviewActivity).showDuplicateLoginDialog(msg)
    }

    private fun showNetworkError() {
        val alert = ScbAlert(this)
        alert.networkErrorDialog()
        // OK retries logout after a successful change; otherwise it retries only the change
        // password link request, not the login authen request.
        alert.setOnOkClickListener {
            if (changePasswordStatus) logout()
            else presenter.getChangePasswordLink(this@ChangePasswordWebviewActivity)
        }
    }

    /**
     * Hides the shared loading indicator; it is called by every error path before a dialog
     * appears.
     */
    fun dialogDismiss() {
        ViewUtils.showLoading(this, false)
    }

    override fun setPresenter(presenter: ChangePasswordConstructor.ChangePasswordPresenter) {
        this.presenter = presenter
    }

    /**
     * System logout (call service logout).
     */
    private fun logout() {
        // Every failure callback routes to lossConnection or showAlertMessage, which lets the user
        // retry or read the message.
        val storeData = StoreData(this)
        val connectionManager = SystemConnectionManager(this, true)
        connectionManager.callLogout(object : OnCallbackListener<Any, Any> {
            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onResponse(call: Call<Any?>, response: Any?) {
                // A null response is handled the same way as a lost connection, which shows the
                // retry dialog.
                if (response != null) {
                    val basicResponse: BasicResponse = response as BasicResponse
                    // On success the HN numbers and API token are cleared and the language is
                    // reset to "th" before either logout branch runs.
                    if (basicResponse.code == 200) {
                        storeData.setTempHnNo("")
                        storeData.setHnNo("")
                        storeData.setUserLang("th")
                        storeData.setAPIToken("")
                        // When btnCloaseStatus is false, intentLogin returns to the login screen
                        // instead.
                        if (btnCloaseStatus)
                            run {
                                LogLogin.delete(this@ChangePasswordWebviewActivity, storeData.username)
                                val utility = Utility(this@ChangePasswordWebviewActivity)
                                utility.logout()
                            }
                        else intentLogin()
                    } else {
                        (showAlertMessage(basicResponse.message))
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

            // Unlike tokenExpire, this path does not hide the loading indicator first.
            override fun onTokenExpire(msg: String) {
                val utility: Utility = Utility(this@ChangePasswordWebviewActivity)
                utility.showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Intent to auth screen.
     */
    fun intentLogin() {
        // Runs CloseToHome.from on this activity before the login screen is started.
        finishAndBackToHome()
        val intent = Intent(this, LoginAuthenActivity::class.java)
        startActivity(intent)
    }

    /**
     * Clear all Back stack after login again.
     */
    fun finishAndBackToHome() {
        CloseToHome.from(this)
    }

    /**
     * Builds a dialog from the one-button layout. It is not cancelable, so only its button
     * dismisses it, and that button also finishes the activity.
     */
    private fun alertDialogDataNull(msg: String) {
        ViewUtils.showLoading(this, false)
        val dialog = ScreenSecurity.secureDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_one_button)
        dialog.setCancelable(false)

        // Takes the activity window's layout attributes, sets the width to match parent and
        // applies them to the dialog, so the dialog spans the screen width.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Dims the content behind the dialog to half opacity; the transparent background lets the
        // layout's own shape show.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setDimAmount(0.5f)

        val btnCloseDialog = dialog.findViewById<Button>(R.id.btnCloseDialog)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvAlertMessage)
        BaseTheme.setButtonTextColorForAlert(btnCloseDialog!!, this)
        tvMessage.text = msg
        btnCloseDialog.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
