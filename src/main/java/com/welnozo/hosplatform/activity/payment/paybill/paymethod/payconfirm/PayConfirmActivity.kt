/*
 * Shows a payment summary built from a VerifyResults object and the chosen method type, then sends
 * the user to the handler for that method once they confirm. Each onResume reloads the payment
 * config through PayConfirmViewModel, and validateIntent reads that config before acting, so the
 * button only works after a config has arrived. The view model's LiveData results are observed in
 * observeUI and turned into navigation or alert dialogs. A PaymentCounter countdown and a local
 * "PAYMENT_TIMEOUT" broadcast both lead to the same timeout dialog, which returns the user to
 * PaymentActivity.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.PaymentCounter
import com.welnozo.hosplatform.activity.payment.PaymentTimeoutReceiver
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr.PaymentQRActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityConfirmMethodBinding
import com.welnozo.hosplatform.util.CloseToHome
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class PayConfirmActivity : BaseActivity() {
    private var verifyResults: VerifyResults? = null
    /**
     * Lowercased method key read from the intent. It selects the validateIntent branch, and an
     * empty value leaves the confirm button without a listener.
     */
    private var type = ""
    private var heading: String? = null
    private lateinit var gAnalytic: GAnalytic
    private lateinit var storeData: StoreData
    private val viewModel: PayConfirmViewModel by viewModels()

    private var approvalCode: String?= null
    private lateinit var mReceiverPayment: PaymentTimeoutReceiver
    private lateinit var mIntentFilterPayment: IntentFilter
    private var transactionId: String?= null
    /**
     * Set just before leaving for the external app or the store page, so the next onResume closes
     * back to home instead of showing this screen again.
     */
    private var finishToHome = false
    /**
     * Keeps onResume from showing the timeout dialog a second time once it has been shown.
     */
    private var alreadyShowPaymentDialog = false

    private val binding: ActivityConfirmMethodBinding by lazy {
        ActivityConfirmMethodBinding.inflate(layoutInflater)
    }

    companion object {
        private const val VIEW_NAME = "PaymentConfirm"
        const val EXTRA_PAYMENT_VERIFY_DATA = "objVerify"

        const val EXTRA_PAYMENT_TYPE = "type"
        const val EXTRA_PAYMENT_HEADING = "heading"

        /**
         * Show Payment Confirm Detail
         * @param verifyResults: VerifyResults Object.
         * @param type: Method Type.
         * @param heading: Method Title.
         * @param transactionId: optional transaction id.
         * @param approvalCode: optional approval code.
         */
        fun createIntent(
                context: Context,
                verifyResults: VerifyResults?,
                type: String,
                heading: String,
                transactionId : String? = null,
                approvalCode : String? = null,
        ): Intent {
            val intent = Intent(context, PayConfirmActivity::class.java)
            // The extra keys must match the ones read in onCreate. transactionId and approvalCode
            // use literal keys that are repeated there.
            intent.putExtra(
                EXTRA_PAYMENT_VERIFY_DATA,
                verifyResults
            )
            intent.putExtra("transactionId", transactionId)
            intent.putExtra("approvalCode", approvalCode)
            intent.putExtra(EXTRA_PAYMENT_TYPE, type)
            intent.putExtra(EXTRA_PAYMENT_HEADING, heading)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        gAnalytic = GAnalytic(this)
        storeData = StoreData(this)

        verifyResults = intent.getParcelableExtra(EXTRA_PAYMENT_VERIFY_DATA)
        transactionId = intent.getStringExtra("transactionId")
        approvalCode = intent.getStringExtra("approvalCode")
        // Lowercasing lets callers pass any case, for example "QR" becomes "qr" and matches the
        // when branch. A missing extra becomes "".
        type = intent.getStringExtra(EXTRA_PAYMENT_TYPE)?.lowercase() ?: ""
        heading = intent.getStringExtra(EXTRA_PAYMENT_HEADING)

        initialTheme()
        initialEvent()
        observeUI()
    }

    private fun observeUI() {
        viewModel.loading.observe(this) { isShow ->
            ViewUtils.showLoading(this, isShow)
        }

        viewModel.errorNetwork.observe(this) {
            ScbAlert(this).networkErrorDialog()
        }

        // Status 996 is handled as a timeout, whose dialog leads back to PaymentActivity. Every
        // other status only shows its message.
        viewModel.error.observe(this) { error ->
            when (error.statusCode) {
                996 -> onTimeout(error.msg)

                else -> showAlertMessage(error.msg)
            }
        }

        viewModel.errorToHome.observe(this) { error ->
            failToHome(error.msg)
        }

        // A set-payment result for the "0thb" flow opens the gateway status screen with a fixed
        // "response=0thb" argument and closes this screen.
        viewModel.setPaymentResponse.observe(this) {
            val url = "response=0thb"
            val intent = PaymentGatewayStatusActivity.open(this, url)
            startActivity(intent)
            finish()
        }

        viewModel.paymentQRResponse.observe(this) { paymentQR ->
            setPaymentQRForSCBEasySuccess(paymentQR)
        }
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnConfirm, this)
    }

    private fun initialEvent() {
        // The "0thb" type starts a countdown with 5 * 60 * 1000 = 300000 and 1000 (five minutes
        // and one second if read as milliseconds), hides the amount rows and shows only the
        // welfare row.
        if ("0thb" == type) {
            PaymentCounter.initInstance(this, 5 * 60 * 1000, 1000).start()
            binding.tvRemark15mins?.visibility = View.GONE
            binding.llMethod.visibility = View.GONE
            binding.llAllAmount.visibility = View.GONE
            binding.llDiscount.visibility = View.GONE
            binding.llLine.visibility = View.GONE
            binding.llNetAmount.visibility = View.GONE
            binding.llWelfare.visibility = View.VISIBLE
            binding.llMethod.visibility = View.GONE
            // The welfare value is the sum of the two string totals. For example discountTotal
            // "50" and claimTotal "150" give 200.0 before formatting.
            val sumCoupon = NumberUtils.stringToDouble(verifyResults?.discountTotal) + NumberUtils.stringToDouble(verifyResults?.claimTotal)
            binding.tvWelfare.text = NumberUtils.decimalFormat(sumCoupon)
        }
        if ("" != type) {
            binding.btnConfirm.setOnClickListener { validateIntent() }
        }
        binding.imgBack.setOnClickListener {
            gAnalytic.sendAnalyticCR2WithUserId("050", VIEW_NAME, "")
            finish()
        }

        loadContent()
    }

    private fun loadContent() {
        val c = Calendar.getInstance().time
        // Today's date is formatted as MM/dd/yyyy first because that string is what
        // Utility.convertDateHalfMonthTH2 takes as input.
        val df = SimpleDateFormat("MM/dd/yyyy")
        val formattedDate = df.format(c)
        binding.tvDate.text = Utility(this).convertDateHalfMonthTH2(formattedDate)
        binding.tvRef.text = verifyResults?.verifyRefId
        binding.tvRef2.text = verifyResults?.reference2
        binding.tvHnNo.text = storeData.hnNo
        binding.tvName.text = storeData.getFullName(storeData.selectedHospitalCode)
        // The sum and total rows both show netAmount. When verifyResults or netAmount is null,
        // they show a formatted 0.0.
        binding.tvSumPrice.text =  NumberUtils.decimalFormat(verifyResults?.netAmount?.toDouble() ?: 0.0)
        binding.tvPayMethod.text = heading
        binding.tvSumDiscount.text = NumberUtils.decimalFormat(verifyResults?.roundOff?.toDouble() ?: 0.0)
        binding.tvTotal.text = NumberUtils.decimalFormat(verifyResults?.netAmount?.toDouble() ?: 0.0)
    }

    /**
     * Works only on the config that onResume fetched. If that config has not arrived or its code
     * is not 200, the network error dialog appears and its OK button fetches the config again.
     */
    private fun validateIntent() {
        viewModel.paymentConfig.value?.let { config ->
            if (config.code == 200) {
                if (config.payByScb) {
                    // The method is dispatched only when the config has both payByScb and
                    // closeShift set. In every other case analytics records "status:fail" and the
                    // config's message is shown.
                    if (config.closeShift) {
                        gAnalytic.sendAnalyticCR2WithUserId("049", VIEW_NAME, "status:success")
                        if (type != null) {
                            when (type) {
                                "0thb" -> viewModel.setPayment(verifyResults, transactionId, approvalCode)

                                "qr" -> {
                                    val intent = Intent(this, PaymentQRActivity::class.java)
                                    intent.putExtra(EXTRA_PAYMENT_VERIFY_DATA, verifyResults)
                                    startActivity(intent)
                                    finish()
                                }

                                "creditcard" -> {
                                    val intent = Intent(this, PaymentGatewayActivity::class.java)
                                    intent.putExtra(EXTRA_PAYMENT_VERIFY_DATA, verifyResults)
                                    startActivity(intent)
                                    finish()
                                }

                                "scb easy" -> viewModel.getPaymentQRForSCBEasy(verifyResults)
                            }
                        }
                        // Runs after any dispatch to stop the countdown. Exceptions are caught and
                        // printed, so a counter that was never initialised does not stop the flow.
                        try {
                            PaymentCounter.getInstance().cancel()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        gAnalytic.sendAnalyticCR2WithUserId("049", VIEW_NAME, "status:fail")
                        val alert = ScbAlert(this)
                        alert.alertWithMessageDialog(config.message)
                    }
                } else {
                    gAnalytic.sendAnalyticCR2WithUserId("049", VIEW_NAME, "status:fail")
                    val alert = ScbAlert(this)
                    alert.alertWithMessageDialog(config.message)
                }
                return
            }
        }
        showNetworkError()
    }

    private fun setPaymentQRForSCBEasySuccess(daoGetPaymentQR: PaymentQRResponse) {
        //open or store
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper so the activity is started on the UI thread. If the target app
        // has a launch intent, its deeplink from the response is opened. Otherwise its store page
        // is opened.
        handler.post {
            finishToHome = true
            if (packageManager.getLaunchIntentForPackage("com.welnozo.phone") != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(daoGetPaymentQR.scbEasyDeeplink))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return@post
            }
            val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("market://details?id=com.welnozo.phone")
            }
            startActivity(storeIntent)
        }
    }

    fun showAlertMessage(msg: String?) {
        val alert = ScbAlert(this)
        alert.alertWithMessageDialog(msg)
    }

    override fun onResume() {
        super.onResume()
        // finishToHome is checked first, so a return from the external app closes to home before
        // the config is fetched and the receiver is registered.
        if (finishToHome) {
            finishAndBackToHome()
        }
        // Registered on every resume and unregistered in onPause, so the timeout broadcast reaches
        // this screen only while it is in the foreground.
        registerPaymentTimeout()
        loadDataPresenter()

        // Covers a countdown that finished while the screen was paused and the broadcast could not
        // be received.
        if (PaymentCounter.isFinish() && !alreadyShowPaymentDialog) {
            showPaymentDialog()
        }
    }

    private fun showNetworkError() {
        val alert = ScbAlert(this)
        alert.networkErrorDialog()
        alert.setOnOkClickListener { loadDataPresenter() }
    }

    private fun loadDataPresenter() {
        viewModel.getPaymentConfig()
    }

    private fun finishAndBackToHome() {
        CloseToHome.from(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerPaymentTimeout in onResume. The receiver field is always assigned
        // before this runs, because onResume comes before onPause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverPayment)
    }

    private fun registerPaymentTimeout() {
        mIntentFilterPayment  = IntentFilter("PAYMENT_TIMEOUT")
        // A new receiver is built on each registration. It runs the base PaymentTimeoutReceiver
        // handling and then shows the timeout dialog.
        mReceiverPayment = object : PaymentTimeoutReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                super.onReceive(context, intent)
                showPaymentDialog()
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverPayment, mIntentFilterPayment)
    }

    /**
     * Its OK button opens PaymentActivity but does not finish this activity, unlike
     * showPaymentDialog.
     */
    fun onTimeout(msg: String?) {
        val alert = ScbAlert(this)
        alert.alertOKDialog(msg, "ตกลง")
        alert.setOnOkClickListener {
            val intent = PaymentActivity.open(this)
            startActivity(intent)
        }
    }

    private fun failToHome(msg: String?){
        val alert = ScbAlert(this)
        // When msg is null, a fixed connection-error text is shown instead.
        alert.alertOKDialog(msg ?: "ไม่สามารถเข้าถึง Application ได้ "+
                "กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง", "ตกลง")
        alert.setOnOkClickListener {
            val intent = Intent(applicationContext, HomeActivity::class.java)
            startActivity(intent)
            // finishAffinity closes every activity in this task below the new HomeActivity, so
            // Back does not return into the payment flow.
            finishAffinity()
        }
    }

    private fun showPaymentDialog() {
        // The flag is set before the dialog is shown. This blocks the onResume path, but a later
        // timeout broadcast can still call this method again.
        alreadyShowPaymentDialog = true
        val alert = ScbAlert(this)
        alert.alertOKDialog("ท่านไม่ได้ทำรายการในเวลาที่กำหนด", "ตกลง")
        alert.setOnOkClickListener {
            val intent = PaymentActivity.open(this)
            startActivity(intent)
            finish()
        }
    }
}
