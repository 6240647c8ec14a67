/*
 * Hosts a payment gateway page in a WebView and routes the user by the result URL it reaches.
 * onCreate reads the VerifyResults extra and sends back presses home, then observeUI subscribes to
 * the view model's LiveData and asks it for the gateway. The gateway response loads its URL
 * through startWebView. When a page finishes at the gateway's back URL, the view model is asked
 * for a redirect URL, and that response starts a second WebView session. Query strings on finished
 * pages decide whether to return to payment, open a status screen or close to home.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.databinding.ActivityPaymentGatewayBinding
import com.welnozo.hosplatform.util.CloseToHome
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.WebUrlPolicy
import com.welnozo.hosplatform.util.loadSecureUrl
import java.util.Locale

class PaymentGatewayActivity :  BaseActivity() {

    private val binding by lazy {
        ActivityPaymentGatewayBinding.inflate(layoutInflater)
    }

    internal val viewModel : PaymentGateWayViewModel by viewModels()

    var verifyResults : VerifyResults? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewUtils.applyScreen(binding.main, this@PaymentGatewayActivity)

        // The extra may be missing, leaving verifyResults null; it is passed unchanged to both
        // view model requests.
        verifyResults = intent.getParcelableExtra("objVerify") as VerifyResults?

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndBackToHome()
            }
        })

        // observeUI must run after verifyResults is read, because it ends by requesting the
        // gateway with that value.
        observeUI()
        initialTheme()
        initialEvent()
    }

    private fun observeUI() {
        // The emitted value is ignored, so every loading emission hides the loading indicator.
        viewModel.loading.observe(this) {
            ViewUtils.showLoading(this@PaymentGatewayActivity, false)
        }
        viewModel.errorNetwork.observe(this) {
            ScbAlert(this@PaymentGatewayActivity).networkErrorDialog()
        }
        viewModel.error.observe(this) {
            // Status 996 opens the payment screen on OK without finishing this activity, unlike
            // showAlertMessage, which also finishes it.
            if (it.statusCode == 996) {
                val alert = ScbAlert(this@PaymentGatewayActivity)
                alert.alertOKDialog(it.msg, "ตกลง")
                alert.setOnOkClickListener {
                    startActivity(PaymentActivity.open(this@PaymentGatewayActivity))
                    }
            } else {
                showAlertMessage(it.msg)
            }
        }
        viewModel.paymentGatewayResponse.observe(this){
            startWebView(it.gatewayURL, it.gatewayBackURL)
        }

        viewModel.payment2C2PRedirectResponse.observe(this){
            startWebView(it.redirectURL, "")
        }

        // This is requested after all observers are registered, so the responses reach them.
        viewModel.getPaymentGateway(verifyResults)
    }

    private fun initialTheme(){
        binding.rlHeader.let { BaseTheme.setHeaderColor(it, this@PaymentGatewayActivity) }
    }

    private fun initialEvent(){
        binding.imgBack.setOnClickListener {
            finishAndBackToHome()
        }
    }

    private fun startWebView(url: String, backUrl: String){
        //loading webView
        Utility.setScaleWebView(binding.webview, this)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.userAgentString = Locale.ROOT.toString()
        binding.progressBarView.let { BaseTheme.setLinearProgressColor(it, this) }
        //init loading 10%
        binding.progressBarView.visibility = View.VISIBLE
        // Animates the bar from its current value up to 10 over 500 ms before any page progress
        // arrives.
        val progressBarAnimation = ViewUtils.ProgressBarAnimation(binding.progressBarView, binding.progressBarView.progress.toFloat(), 10.0f)
        progressBarAnimation.duration = 500
        binding.progressBarView.startAnimation(progressBarAnimation)
        //init onPageFinished
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reaching the back URL triggers the redirect request, whose observer reloads this
                // WebView through startWebView.
                if (url == backUrl){
                    viewModel.get2c2pRedirectURL(verifyResults)
                }else {
                    val urls = url.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (urls.size > 1) {
                        // Checks run in the order canceled, approved, error, declined against the
                        // whole URL. Any other response value is ignored. The canceled case leaves
                        // this activity on the stack.
                        if (url.contains("response=canceled")) {
                            val intent = PaymentActivity.open(this@PaymentGatewayActivity)
                            startActivity(intent)
                        }else if (url.contains("response=approved")) {
                            // Approved and declined both pass the text after the first "?" to the
                            // status screen and finish this activity.
                            val intent = PaymentGatewayStatusActivity.open(this@PaymentGatewayActivity, urls[1])
                            startActivity(intent)
                            finish()
                        }else if (url.contains("response=error")) {
                            finishAndBackToHome()
                        }else if (url.contains("response=declined")) {
                            val intent = PaymentGatewayStatusActivity.open(this@PaymentGatewayActivity, urls[1])
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            // Returning true stops the WebView from loading the original URL, whether the policy
            // replaced it or blocked it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // load the policy's replacement URL instead, if it gives one
                WebUrlPolicy.upgradeForNavigation(url)?.let {
                    view.loadSecureUrl(it)
                    return true
                }
                // stop URLs the policy blocks in the WebView
                if (WebUrlPolicy.isBlockedInWebView(url)) return true
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        //onProgressChanged loading
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Each progress callback animates from the bar's current value to the new
                // percentage over 500 ms.
                val progressBarAnimation = ViewUtils.ProgressBarAnimation(
                    binding.progressBarView,
                    binding.progressBarView.progress.toFloat(),
                    newProgress.toFloat()
                )
                progressBarAnimation.duration = 500
                binding.progressBarView.startAnimation(progressBarAnimation)
            }
        }
        binding.webview.loadSecureUrl(url)
    }

    /**
     * On OK, opens the payment screen and finishes this activity.
     */
    fun showAlertMessage(msg: String){
        val alert = ScbAlert(this@PaymentGatewayActivity)
        alert.alertOKDialog(msg,"ตกลง")
        alert.setOnOkClickListener {
            val intent = PaymentActivity.open(this@PaymentGatewayActivity)
            startActivity(intent)
            finish()
            }
    }

    /**
     * The back press, the header back image and a response=error page all end here.
     */
    fun finishAndBackToHome(){
        CloseToHome.from(this@PaymentGatewayActivity)
    }
}
