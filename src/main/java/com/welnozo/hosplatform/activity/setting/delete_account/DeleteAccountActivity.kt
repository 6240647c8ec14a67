/*
 * Shows a server-supplied account page for deletion or management in a WebView. onCreate reads the
 * url type extra and calls callDeleteAccountURL, which posts the stored hospital number, username,
 * hospital code and url type, showing a loader until a callback arrives. A code 200 result loads
 * the returned URL through setWebViewClient, while other results and request errors show an alert,
 * and body or transport failures show a network dialog. When a finished page URL holds a
 * completion marker, the close button is rebound to log out and local session data and calendar
 * events are cleared.
 */
package com.welnozo.hosplatform.activity.setting.delete_account

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.setting.delete_account.model.DeleteAccountURLModel
import com.welnozo.hosplatform.body.DeleteAccountURLBody
import com.welnozo.hosplatform.databinding.ActivityDeleteAccountBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.WebUrlPolicy
import com.welnozo.hosplatform.util.loadSecureUrl

import okhttp3.ResponseBody

import retrofit2.Call

class DeleteAccountActivity : BaseActivity(){
    private val binding: ActivityDeleteAccountBinding by lazy {
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before callDeleteAccountURL runs, because the request body reads it.
     */
    private lateinit var storeData: StoreData
    /**
     * Null when the intent lacks the extra; it is sent to the server unchanged.
     */
    private var urlType: String? = null

    enum class UrlType(val type: String) {
        DELETE("delete"),
        MANAGE("Manage")
    }

    companion object {
        private const val EXTRA_URL_TYPE = "urlType"

        /**
         * Stores the type under EXTRA_URL_TYPE, the same key onCreate reads back.
         */
        fun createIntent(context: Context, urlType: String): Intent =
            Intent(context, DeleteAccountActivity::class.java).apply {
                putExtra(EXTRA_URL_TYPE, urlType)
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreenForceGreen(binding.main, this)

        urlType = intent.getStringExtra(EXTRA_URL_TYPE)
        storeData = StoreData(this@DeleteAccountActivity)
        binding.btnClose.setOnClickListener {
            finish()
        }
        // Runs last so that urlType and storeData are already set when the body is built.
        callDeleteAccountURL()
    }

    private fun callDeleteAccountURL() {
        ViewUtils.showLoading(this, true)
        val body = DeleteAccountURLBody(
            hn_no = storeData.hnNo,
            policy_no = storeData.username,
            hosp_code = storeData.selectedHospitalCode,
            urlType = urlType,
        )
        SystemConnectionManager(this, true).callDeleteAccountURL(
            body,
            object : OnCallbackListener<Any, Any>{
            override fun onResponse(call: Call<Any>?, response: Any?) {
                response?.let {
                    // A response of any other type casts to null and falls into the alert branch
                    // with an empty message.
                    val result = response as? DeleteAccountURLModel
                    if (result != null && result.code == 200) {
                        val url = result.deleteAccountUrl
                        setWebViewClient(url)
                    } else {
                        // For example, code 500 with message "x" shows "x", and a null result
                        // shows an empty alert.
                        showAlertMessage(result?.message ?: "")
                    }
                }
                // Sits outside the let block, so the loader is hidden even when the response is
                // null.
                ViewUtils.showLoading(this@DeleteAccountActivity, false)
            }
            override fun onBodyError(responseBodyError: ResponseBody) {lossConnection()}
            override fun onBodyErrorIsNull() { lossConnection() }
            override fun onRequestError(msgError: String) { showAlertMessage(msgError) }
            override fun onFailure(t: Throwable) { lossConnection() }
            // Hides the loader itself, since this path calls neither lossConnection nor
            // showAlertMessage.
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@DeleteAccountActivity, false)
                Utility(this@DeleteAccountActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewClient(url: String) {
        Utility.setScaleWebView(binding.webView, this)
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.setBuiltInZoomControls(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true

        BaseTheme.setLinearProgressColor(binding.progressBar, this)
        binding.progressBar.visibility = View.VISIBLE
        // Animates from the current progress to 10 so the bar moves before the first
        // onProgressChanged call.
        var anim = ViewUtils.ProgressBarAnimation(
            binding.progressBar,
            binding.progressBar.progress.toFloat(),
            10.toFloat()
        )
        anim.duration = 500
        binding.progressBar.startAnimation(anim)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading a blocked URL; any other URL gets
                // the default handling.
                return if (WebUrlPolicy.isBlockedInWebView(url)) {
                    return true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {super.onPageStarted(view, url, favicon)}

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Once deletion is confirmed, closing the screen logs the user out
                if (url.contains("deleteAccountCompleted") || url.contains("response=success")) {
                    // After this, the close button logs out instead of just finishing the
                    // activity.
                    binding.btnClose.setOnClickListener(null)
                    binding.btnClose.setOnClickListener { toHome() }
                    // Substring matching runs on every finished page, so a URL such as
                    // "...?response=success" triggers it, and it can run more than once.
                    clearData()
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Routes page alerts to the app dialog; cancel() releases the page's script
                // without waiting, and returning true stops the WebView from showing its own
                // dialog.
                showAlertMessage(message)
                result.cancel()
                return true
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Each update animates over 500 ms from the bar's current value to the new
                // percentage, e.g. 40 to 75.
                val anim = ViewUtils.ProgressBarAnimation(
                    binding.progressBar,
                    binding.progressBar.progress.toFloat(),
                    newProgress.toFloat()
                )
                anim.duration = 500
                binding.progressBar.startAnimation(anim)
            }

        }

        binding.webView.loadSecureUrl( url)
    }
    /**
     * Shared by the body-error, null-body and failure callbacks so that each one hides the loader
     * before showing the dialog.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * Empties hnNo and aPIToken and resets the language to "th"; username and hospital code are
     * left as they are.
     */
    private fun clearData() {
        storeData.hnNo = ""
        storeData.userLang = "th"
        storeData.aPIToken = ""
        removeAllCalendarEvents()
    }

    private fun toHome() { Utility(this).logout() }
    private fun removeAllCalendarEvents() {
        // A result of 0 is PERMISSION_GRANTED, so holding either the read or the write calendar
        // permission is enough to delete the events.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == 0 || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == 0){
            CalendarEventUtils.with(this).deleteAll()
        }
    }
}
