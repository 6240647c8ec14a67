/*
 * Shows the enabled payment methods for a bill, with its net amount, and passes the chosen one on
 * to the confirm screen. onCreate reads the verify data, transaction ID and approval code from the
 * launching intent, starts the shared PaymentCounter, and wires the LiveData observers before
 * onResume asks PaymentViewModel for the methods. PayMethodAdapter calls back into onMethodClick,
 * which logs an analytics event and starts PayConfirmActivity with the same extras plus the
 * method's code and heading. A local PAYMENT_TIMEOUT receiver lives between onResume and onPause.
 * On timeout, or on resuming after the counter has finished, a dialog sends the user back to
 * PaymentActivity.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.PaymentCounter
import com.welnozo.hosplatform.activity.payment.PaymentTimeoutReceiver
import com.welnozo.hosplatform.activity.payment.PaymentViewModel
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityPayMethodBinding
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.applyScreen
import com.welnozo.hosplatform.util.showLoading
import java.util.Locale

class PayMethodActivity : BaseActivity(), OnMethodClick {

    private var verifyResults: VerifyResults? = null
    private var transactionId: String? = null
    private var approvalCode: String? = null
    private var mReceiverPayment: PaymentTimeoutReceiver? = null
    private var mIntentFilterPayment: IntentFilter? = null
    /**
     * Set by showPaymentDialog so that onResume does not show the timeout dialog a second time
     * once the counter has finished.
     */
    private var alreadyShowPaymentDialog = false
    private var gAnalytic: GAnalytic? = null
    private val binding: ActivityPayMethodBinding by lazy { ActivityPayMethodBinding.inflate(layoutInflater) }
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * The activity is both the adapter's context and its click listener, so row taps arrive at
     * onMethodClick below.
     */
    private val payMethodAdapter: PayMethodAdapter by lazy {
        PayMethodAdapter(this, this)
    }
    companion object {
        private const val VIEW_NAME = "PaymentMethod"
        const val EXTRA_PAYMENT_VERIFY_DATA = "objVerify"
        const val EXTRA_PAYMENT_TRANSACTION_ID = "transactionId"
        const val EXTRA_PAYMENT_APPROVAL_CODE = "approvalCode"

        /**
         * Creates an intent to open [PayMethodActivity].
         *
         * @param context The context from which the activity is launched.
         * @param verifyResults The verification results needed for the activity.
         * @param transactionId Optional transaction ID.
         * @param approvalCode Optional approval code.
         * @return Intent that can be used to start the [PayMethodActivity].
         */
        fun createIntent(context: Context, verifyResults: VerifyResults?, transactionId: String? = null, approvalCode: String? = null): Intent {
            return Intent(context, PayMethodActivity::class.java).apply {
                // Read back with getParcelableExtra in onCreate; the two string extras may be null
                // and are then read back as null.
                putExtra(EXTRA_PAYMENT_VERIFY_DATA, verifyResults)
                putExtra(EXTRA_PAYMENT_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_PAYMENT_APPROVAL_CODE, approvalCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.main.applyScreen(this)
        // The extras must be read before initialValue and onMethodClick use them, or the amount
        // and the confirm intent get nulls.
        verifyResults = intent.getParcelableExtra(EXTRA_PAYMENT_VERIFY_DATA)
        transactionId = intent.getStringExtra(EXTRA_PAYMENT_TRANSACTION_ID)
        approvalCode = intent.getStringExtra(EXTRA_PAYMENT_APPROVAL_CODE)
        // Must be assigned before any click can fire, because the handlers dereference it with !!.
        gAnalytic = GAnalytic(this)

        // init timer
        PaymentCounter.initInstance(this, 300000, 1000).start()

        // Observers are attached here, before onResume triggers getPaymentMethod, so the first
        // response is not missed.
        observeUI()
        initialTheme()
        initialEvent()
        initialValue()
    }

    private fun initialValue() {
        verifyResults?.let {
            // A missing netAmount is shown as the formatted value of 0.0 rather than left blank.
            binding.tvAmount.text = NumberUtils.decimalFormat(it.netAmount?.toDouble() ?: 0.0)
        }
    }

    private fun observeUI() {
        viewModel.loading.observe(this) {
            showLoading(it)
        }
        viewModel.errorNetwork.observe(this) {
            ScbAlert(this).networkErrorDialog()
        }
        viewModel.error.observe(this) {
            // A null statusCode becomes 0 and so takes the else branch with a plain message
            // dialog.
            when (it.statusCode ?: 0) {
                // Only status 996 gets an OK button that opens PaymentActivity; every other code
                // just shows the message.
                996 -> {
                    ScbAlert(this).apply {
                        alertOKDialog(it.msg, "ตกลง")
                        setOnOkClickListener {view ->
                            startActivity(PaymentActivity.open(this@PayMethodActivity))
                        }
                    }
                }
                else -> {
                    ScbAlert(this).apply {
                        alertWithMessageDialog(it.msg)
                    }
                }
            }
        }
        viewModel.payMethodResponse.observe(this) { response ->
            val methods = response.methodListItem?.filter { it.isEnable == true } ?: listOf()
            if (methods.isEmpty()) {
                // The empty list is still passed on so rows from an earlier response are cleared
                // before the no-method text is shown.
                payMethodAdapter.setData(methods)
                binding.tvNoMethod.visibility = View.VISIBLE
            } else {
                payMethodAdapter.setData(methods)
                binding.tvNoMethod.visibility = View.GONE
            }
        }
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTextColor(binding.tvTitleAmount, this)
        BaseTheme.setTextColor(binding.tvAmount, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            gAnalytic!!.sendAnalyticCR2WithUserId("048",VIEW_NAME,"")
            finish()
        }
        binding.rvPayMethod.apply {
            layoutManager = LinearLayoutManager(this@PayMethodActivity, RecyclerView.VERTICAL, false)
            adapter = payMethodAdapter
            // Clears any fling listener on the list.
            onFlingListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver is created on every resume, which is what lets onPause unregister the
        // current one.
        registerPaymentTimeout()
        // The method list is fetched again on each resume, not only on creation.
        viewModel.getPaymentMethod()
        // Covers the case where the counter ran out while the activity was paused and the
        // broadcast was not received.
        if (PaymentCounter.isFinish() && !alreadyShowPaymentDialog) {
            showPaymentDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // unregister receiver timeout
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverPayment!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Errors from getting or cancelling the shared counter are caught and printed so destroy
        // still completes.
        try {
            val timer = PaymentCounter.getInstance()
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerPaymentTimeout() {
        // register receiver timeout
        mIntentFilterPayment = IntentFilter("PAYMENT_TIMEOUT")
        mReceiverPayment = object : PaymentTimeoutReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                super.onReceive(context, intent)
                // This path does not check alreadyShowPaymentDialog, so the broadcast shows the
                // dialog even if it was shown before.
                showPaymentDialog()
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mReceiverPayment!!, mIntentFilterPayment!!)
    }

    private fun showPaymentDialog() {
        alreadyShowPaymentDialog = true
        ScbAlert(this).apply {
            alertOKDialog("ท่านไม่ได้ทำรายการในเวลาที่กำหนด", "ตกลง")
            setOnOkClickListener {
                val intent = Intent(applicationContext, PaymentActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing PaymentActivity in the task is brought
                // forward and the activities above it are closed.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    override fun onMethodClick(type: String, heading: String) {
        // The test is whether "qr" contains the lowercased type, not the reverse: "QR" and "q"
        // match here, and so does "" because every string contains the empty string. "credit"
        // matches the next branch, while "qrcode" falls through to the last.
        if("qr".contains(type.lowercase(Locale.getDefault()))) {
            gAnalytic!!.sendAnalyticCR2WithUserId("045","PaymentMethod","")
        } else if("creditcard".contains(type.lowercase(Locale.getDefault()))) {
            gAnalytic!!.sendAnalyticCR2WithUserId("046","PaymentMethod","")
        }else {
            gAnalytic!!.sendAnalyticCR2WithUserId("047","PaymentMethod","")
        }
        // The confirm screen receives the verify data, transaction ID and approval code unchanged,
        // plus the tapped method's type and heading.
        startActivity(PayConfirmActivity.createIntent(this, verifyResults, type, heading, transactionId, approvalCode))
    }
}
