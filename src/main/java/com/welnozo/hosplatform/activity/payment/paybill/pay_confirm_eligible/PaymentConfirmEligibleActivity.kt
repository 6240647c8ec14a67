/*
 * Shows a payment's eligibility result and lets the user continue, cancel or leave. onCreate reads
 * the state, transaction data and save flag that createIntent puts in the intent, fills the
 * screen, and may ask the view model to save the transaction as "other". After that, the view
 * model's LiveData decides what happens: a save response goes to cancelState, a verified payment
 * finishes the screen, and any error shows an alert that leads to HomeActivity. Whether an
 * approval code is present decides which texts and buttons appear and what the back and payment
 * buttons do.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.databinding.ActivityPaymentConfirmEligibleBinding
import com.welnozo.hosplatform.setHeaderColor
import com.welnozo.hosplatform.setHeaderIcon
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.ViewUtils

class PaymentConfirmEligibleActivity : BaseActivity() {
    private val binding by lazy {
        ActivityPaymentConfirmEligibleBinding.inflate(layoutInflater)
    }
    private val viewModel: PaymentConfirmEligibleViewModel by viewModels()
    /**
     * Holds the caller's state extra; only cancelState reads it, and a null value counts as "not
     * the list".
     */
    private var state: String? = null
    private var transactionData: TransactionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        //Receive value
        state = intent?.getStringExtra(EXTRA_PAYMENT_CONFIRM_STATE)
        val resultData = intent?.getParcelableExtra<TransactionData>(EXTRA_TRANSACTION_DATA)
        // If the extra is missing, the layout keeps its default texts, and transactionData becomes
        // null, so later clicks act as if there were no approval code.
        resultData?.let {
            binding.tvPaymentNumber.text = it.transactionId
            binding.tvPaymentEligible.text = it.eligible
            binding.tvNetAmount.text = NumberUtils.decimalFormat(it.netAmount?.toDouble() ?: 0.0)
            // A non-empty approval code shows the cancel button and the code, and uses a different
            // pair of message codes for the title and subtitle.
            if (!it.approvalCode.isNullOrEmpty()) {
                binding.btnCancel.visibility = View.VISIBLE
                binding.tvApproveCode.visibility = View.VISIBLE
                binding.tvTitleApproveCode.visibility = View.VISIBLE
                binding.tvApproveCode.text = it.approvalCode
                binding.tvTitleContent.text = getTextDb(11070258)
                binding.tvSubContent.text = getTextDb(11070259)
            } else {
                binding.btnCancel.visibility = View.GONE
                binding.tvApproveCode.visibility = View.GONE
                binding.tvTitleApproveCode.visibility = View.GONE
                binding.tvTitleContent.text = getTextDb(11070256)
                binding.tvSubContent.text = getTextDb(11070257)
            }
        }
        transactionData = resultData
        // The save runs only when the caller sets the flag; its response goes to the
        // saveTransactionResponse observer, which calls cancelState, so this screen may close as
        // soon as the save returns.
        if (intent.getBooleanExtra(EXTRA_CALL_SAVE_TRANSACTION, false))
            viewModel.saveTransaction(this@PaymentConfirmEligibleActivity, "other", transactionData)

        initialTheme()
        initialEvent()
        // Observers are attached after the save request; LiveData still passes its latest value to
        // a new active observer, so a response that arrives first is not lost.
        observeUI()
    }

    private fun observeUI() {
        viewModel.loading.observe(this@PaymentConfirmEligibleActivity) {
            ViewUtils.showLoading(this, it)
        }

        // Both the "other" save from onCreate and the "cancel" save from the dialog end up here.
        viewModel.saveTransactionResponse.observe(this@PaymentConfirmEligibleActivity) {
            cancelState()
        }

        viewModel.paymentVerify.observe(this@PaymentConfirmEligibleActivity) {
            finish()
        }

        viewModel.error.observe(this@PaymentConfirmEligibleActivity) {
            failToHome(it.msg)
        }
        viewModel.errorNetwork.observe(this@PaymentConfirmEligibleActivity) {
            failToHome(it.msg)
        }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            // The check is true only for a non-null, non-empty code; a null transactionData falls
            // through to toHome.
            if (transactionData?.approvalCode.isNullOrEmpty() == false) cancelDialog() else toHome()
        }
        binding.btnPayment.setOnClickListener {
            // With an approval code, this searches the transaction, and a paymentVerify result
            // then finishes the screen; without one, it goes straight home.
            if (transactionData?.approvalCode.isNullOrEmpty() == false) viewModel.searchTransaction(
                this@PaymentConfirmEligibleActivity,
                transactionData
            ) else toHome()
        }
        binding.btnCancel.setOnClickListener {
            cancelDialog()
        }
    }

    /**
     * Only EXTRA_PAYMENT_TO_LIST returns to the previous screen; any other state, including null,
     * restarts at home.
     */
    private fun cancelState() {
        if (state == EXTRA_PAYMENT_TO_LIST) {
            finish()
        } else {
            toHome()
        }
    }


    /**
     * Uses a fixed fallback text when msg is null, and navigates only after OK is pressed.
     */
    private fun failToHome(msg: String?) {
        val scbAlert = ScbAlert(this@PaymentConfirmEligibleActivity)
        scbAlert.alertOKDialog(
            msg ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง",
            "ตกลง"
        )
        scbAlert.setOnOkClickListener {
            toHome()
        }
    }

    private fun toHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, leaving the newly
        // started HomeActivity.
        finishAffinity()
    }

    private fun cancelDialog() {
        val scbAlert = ScbAlert(this@PaymentConfirmEligibleActivity)
        scbAlert.alertTwoButtonDialogWithAction(
            getTextDb(11070255),
            resources.getString(R.string.new_appointment_here_yes),
            resources.getString(R.string.new_appointment_here_no)
        )
        // Confirming saves the transaction as "cancel"; the response then goes through
        // cancelState.
        scbAlert.setOnOkClickListener {
            viewModel.saveTransaction(
                this@PaymentConfirmEligibleActivity,
                "cancel",
                transactionData
            )
        }
        scbAlert.setOnCancelClickListener {
        }
    }

    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(this@PaymentConfirmEligibleActivity).getMessageUi(msgCode)
    }

    private fun initialTheme() {
        binding.rlHeader.setHeaderColor(this)
        binding.imgBack.setHeaderIcon(intent, this)
    }

    companion object {
        private const val EXTRA_PAYMENT_CONFIRM_STATE: String = "EXTRA_PAYMENT_CONFIRM_STATE"
        private const val EXTRA_TRANSACTION_DATA: String = "EXTRA_TRANSACTION_DATA"
        private const val EXTRA_CALL_SAVE_TRANSACTION: String = "EXTRA_CALL_SAVE_TRANSACTION"

        /**
         * state decides where a finished save leads; leaving transactionData null shows no payment
         * data and disables the approval-code branches.
         */
        fun createIntent(
            context: Context,
            state: String,
            callSaveTransaction: Boolean,
            transactionData: TransactionData? = null
        ): Intent {
            return Intent(context, PaymentConfirmEligibleActivity::class.java).apply {
                putExtra(EXTRA_PAYMENT_CONFIRM_STATE, state)
                putExtra(EXTRA_TRANSACTION_DATA, transactionData)
                putExtra(EXTRA_CALL_SAVE_TRANSACTION, callSaveTransaction)
            }
        }

        const val EXTRA_PAYMENT_TO_HOME = "EXTRA_PAYMENT_TO_HOME"
        const val EXTRA_PAYMENT_TO_LIST = "EXTRA_PAYMENT_TO_LIST"
    }
}
