/*
 * Shows the payment slip for one invoice and starts payment for it. onCreate reads a
 * PaymentDetailItem and two flags from the launching intent and copies them into activity fields.
 * The init methods then set up the screen from those fields, and observeUI subscribes to
 * PaymentViewModel LiveData. Results from the view model drive the flow: paymentConfig triggers
 * loading the detail, paymentDetail fills the slip and sets total, daoGetPaymentVerify picks the
 * next payment screen from that total, and paymentDeeplink hands off to another app. invoiceId
 * must be set before observers fire, because the paymentConfig observer reads it.
 */
package com.welnozo.hosplatform.activity.payment.paybill.payslip

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.payment.PaymentNavigate
import com.welnozo.hosplatform.activity.payment.PaymentViewModel
import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetail
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.applinks.AppLinkListener
import com.welnozo.hosplatform.applinks.AppLinksUtils
import com.welnozo.hosplatform.databinding.ActivityPaySlipBinding
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils.applyScreen
import com.welnozo.hosplatform.util.ViewUtils.showLoading
import java.util.ArrayList

class PaymentDetailActivity : BaseActivity() {

    private val binding: ActivityPaySlipBinding by lazy { ActivityPaySlipBinding.inflate(layoutInflater) }
    private val viewModel: PaymentViewModel by viewModels()

    private var gAnalytic: GAnalytic? = null
    private lateinit var dialog: ScbAlert
    private lateinit var storeData: StoreData

    /**
     * Time of the last accepted payment tap, read by the one-second tap guard in initialEvent.
     */
    private var lastClickTime: Long = 0L
    /**
     * Copied from PaymentDetailItem.payable. It enables the payment button and, together with
     * isShowGGO, shows tvConfirmedGGO.
     */
    private var type = false
    private var isShowGGO = false
    private var invoiceId: String? = null
    private var invoiceAmount: String? = null
    private var remark: String? = null
    private var isAllow: Boolean = false

    /**
     * Net amount from the last loaded PaymentDetail. It stays 0.0 until setPaymentDetail runs, and
     * 0.0 sends setPaymentVerify to PayConfirmActivity.
     */
    private var total: Double = 0.toDouble()
    private var totalToDisplay: Double = 0.toDouble()
    private var detail: PaymentDetailItem? = null

    companion object {
        private const val VIEW_NAME = "PaymentDetail"
        const val EXTRA_PAYMENT_DETAIL = "payment_detail"
        const val EXTRA_PAYMENT_ALLOW_GGO = "payment_allow_ggo"
        const val EXTRA_PAYMENT_IS_ALLOW = "payment_is_allow"

        /**
         * isAllow decides whether the payment button or the back-to-list button is shown.
         * allowGGOFlow may be null, and onCreate then stores an empty string in the view model.
         */
        fun createIntent(
            context: Context, allowGGOFlow: String? = null, isAllow: Boolean = false,
            paymentDetailItem: PaymentDetailItem
        ): Intent {
            return Intent(context, PaymentDetailActivity::class.java).apply {
                putExtra(EXTRA_PAYMENT_DETAIL, paymentDetailItem)
                putExtra(EXTRA_PAYMENT_ALLOW_GGO, allowGGOFlow)
                putExtra(EXTRA_PAYMENT_IS_ALLOW, isAllow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val v: View = binding.main
        applyScreen(v, this)
        dialog = ScbAlert(this)
        storeData = StoreData(this)
        gAnalytic = GAnalytic(this)

        val allowGGOFlow = intent.getStringExtra(EXTRA_PAYMENT_ALLOW_GGO)
        val isAllow = intent.getBooleanExtra(EXTRA_PAYMENT_IS_ALLOW, false)
        val paymentDetail = intent.getParcelableExtra<PaymentDetailItem>(EXTRA_PAYMENT_DETAIL)

        // let returns the Unit from showBtnPayment, so the condition holds exactly when the extra
        // is present. Without the extra, detail stays null, type stays false and the payment
        // button stays disabled.
        if (paymentDetail?.let { it ->
                type = it.payable
                invoiceId = it.invoiceId
                remark = it.remark
                invoiceAmount = it.totalAmount
                isShowGGO = it.isShowGGO
                viewModel.allowGGOFlow = allowGGOFlow ?: ""
                showBtnPayment(isAllow)
            } != null) {
            this.detail = paymentDetail
        }

        // The init calls come after the fields are filled, because initialValue reads type,
        // isShowGGO and remark.
        initialValue()
        initialTheme()
        initialEvent()
        observeUI()
    }

    /**
     * Exactly one of the two bottom buttons is visible.
     */
    private fun showBtnPayment(isShow: Boolean) {
        if (isShow) {
            binding.btnPayment.visibility = View.VISIBLE
            binding.btnBackToList.visibility = View.GONE
        } else {
            binding.btnPayment.visibility = View.GONE
            binding.btnBackToList.visibility = View.VISIBLE
        }
    }

    private fun observeUI() {
        viewModel.loading.observe(this) { showLoading(this, it!!) }
        viewModel.paymentDetail.observe(this) {
            it?.run { setPaymentDetail(this) }
        }
        viewModel.daoGetPaymentVerify.observe(this) { it -> setPaymentVerify(it!!) }
        // The emitted config value is ignored. Each emission reloads the detail for the invoiceId
        // taken from the intent.
        viewModel.paymentConfig.observe(this) { viewModel.getPaymentDetail(invoiceId) }
        viewModel.errorToHome.observe(this) { failToHome(it.msg) }
        viewModel.error.observe(this) { ScbAlert(this).alertWithMessageDialog(it.msg) }
        viewModel.errorNetwork.observe(this) { ScbAlert(this).alertWithMessageDialog(it.msg) }
        // A null or empty deeplinkUrl sends the user home with the response message. Otherwise the
        // link is opened and this screen finishes.
        viewModel.paymentDeeplink.observe(this) {
            it?.run {
                if (this.deeplinkUrl.isNullOrEmpty()) {
                    failToHome(it.message)
                } else {
                    AppLinksUtils.openDeepLink(this@PaymentDetailActivity, it.deeplinkUrl, object : AppLinkListener {
                        override fun fail() {
                            ScbAlert(this@PaymentDetailActivity).alertWithMessageDialog("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง")
                        }
                    })
                    finish()
                    // LiveData replays its last value to new observers, so it is reset to null,
                    // which the it?.run guard above skips.
                    viewModel.paymentDeeplink.postValue(null)
                }
            }
        }
        // Only ToWarningDeeplink is handled here; every other navigation value is ignored by this
        // screen.
        viewModel.paymentNavigate.observe(this) { nav ->
            when (nav) {
                is PaymentNavigate.ToWarningDeeplink -> validateWarningDeepLinks(nav.invoices)
                else -> {}
            }
        }
    }

    /**
     * The shared dialog is closed whenever the screen leaves the foreground, so it is not left
     * attached to a stopped activity.
     */
    override fun onStop() {
        super.onStop()
        dialog.dismiss()
    }

    /**
     * Asks for confirmation before leaving the app. OK requests the deeplink for the given
     * invoices, and the result arrives through the paymentDeeplink observer; Cancel only closes
     * the dialog.
     */
    private fun validateWarningDeepLinks(invoices: ArrayList<InvoiceListItem>) {
        val title: String = MessageUiManager.with(this).getMessageUi(11070261)
        dialog.alertTwoButtonDialogWithAction(
            title,
            resources.getString(R.string.btn_next_process),
            resources.getString(R.string.btn_cancel_th)
        )
        dialog.setOnOkClickListener { viewModel.getPaymentDeeplink(invoices) }
        dialog.setOnCancelClickListener { }
    }

    /**
     * A null msg falls back to a fixed Thai connection-error text. OK opens HomeActivity, and
     * finishAffinity closes this activity and the ones below it in the same task.
     */
    private fun failToHome(msg: String?) {
        ScbAlert(this).also { dialog ->
            dialog.alertOKDialog(
                msg ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง",
                "ตกลง"
            )
            dialog.setOnOkClickListener {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
    }

    /**
     * A null remark is also not equal to "", so the label is shown, with no text.
     */
    private fun initialValue() {
        if (remark != "") {
            binding.tvRemark.visibility = View.VISIBLE
        }
        if (isShowGGO && type) {
            binding.tvConfirmedGGO.visibility = View.VISIBLE
        }
        if (type) {
            binding.tvType0.visibility = View.GONE
            binding.lblQueueNo.text = resources.getString(R.string.payment_detail_head1)
        } else {
            binding.tvType0.visibility = View.GONE
            binding.lblQueueNo.text = resources.getString(R.string.payment_detail_head1)
        }
        binding.tvRemark.text = remark
        // The payment button uses the primary tint and is clickable only when the invoice is
        // payable; otherwise it uses the disabled tint and ignores taps.
        setEnableButton(this, type, binding.btnPayment)
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setButtonColor(binding.btnPayment, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            gAnalytic!!.sendAnalyticCR2WithUserId("044", VIEW_NAME, "")
            finish()
        }
        binding.btnBackToList.setOnClickListener {
            gAnalytic!!.sendAnalyticCR2WithUserId("044", VIEW_NAME, "")
            finish()
        }
        binding.btnPayment.setOnClickListener {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
            // With no detail from the intent nothing is sent, but the tap still resets the
            // one-second window below.
            detail?.also {
                viewModel.payment(
                    this, it.needDeeplink, it.payerCode ?: "", it.provider ?: "",
                    it.claimTotal, VIEW_NAME
                )
            }
            // The time is recorded after the call, so the window is measured from the accepted
            // tap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
        binding.rvSlipDetail.isNestedScrollingEnabled = false
    }

    /**
     * The verify result is paired with the detail held by the view model, and its totalAmount is
     * overwritten with that detail's totalAmount as a string. If no detail is loaded yet, Kotlin's
     * null toString gives "null".
     */
    private fun setPaymentVerify(verify: DAOGetPaymentVerify) {
        val detail = viewModel.paymentDetail.value
        val discount = detail?.discountTotal ?: 0
        val claim = detail?.claimTotal ?: 0
        val paymentVerify = verify.verifyResults
        paymentVerify?.totalAmount = detail?.totalAmount.toString()
        // Only code 200 leads anywhere. For example, a net amount of 0 opens PayConfirmActivity
        // with "0thb" for both amounts, and a net amount of 150.0 opens PayMethodActivity. Any
        // other code does nothing here.
        when (verify.code) {
            200 -> if (total == 0.0) startActivity(
                PayConfirmActivity.createIntent(
                    this,
                    paymentVerify,
                    "0thb",
                    "0thb"
                )
            ) else startActivity(PayMethodActivity.createIntent(this, paymentVerify))
        }
    }

    /**
     * Each amount is turned into text and then parsed as a Double, so a value that is not a number
     * throws NumberFormatException. Example: netAmount 0 sets total to 0.0 and labels the button
     * with message 1202002; any other amount uses 1202001.
     */
    private fun setPaymentDetail(detail: PaymentDetail) {
        total = detail.netAmount.toString().toDouble()
        if (detail.netAmount.toString().toDouble() == 0.0) {
            binding.btnPayment.text = MessageUiManager.with(this).getMessageUi(1202002)
        } else {
            binding.btnPayment.text = MessageUiManager.with(this).getMessageUi(1202001)
        }
        // Adds every bill's amount to the running totalToDisplay. Null items or amounts count as
        // 0.0.
        detail.billList?.forEach { item ->
            totalToDisplay += ((item?.amount)?.toDouble() ?: 0.0)
        }
        binding.tvHnNo.text = storeData.hnNo
        binding.tvRef.text = detail.invoiceId
        binding.tvClaim.text = detail.eligible
        binding.tvTotalAmount.text = NumberUtils.decimalFormat(detail.netAmount.toString().toDouble())
        binding.tvTotal1.text = NumberUtils.decimalFormat(detail.totalAmount.toString().toDouble())
        binding.tvTotal2.text = NumberUtils.decimalFormat(detail.copayTotal.toString().toDouble())
        val paymentDetailAdapter = PaymentDetailAdapter()
        paymentDetailAdapter.setDataPaySlip(this, detail)
        binding.rvSlipDetail.layoutManager = LinearLayoutManager(this)
        // The discount line appears only for a positive discountTotal. For example, 50 shows the
        // formatted 50 inside the Thai discount text.
        if (detail.discountTotal.toString().toDouble() > 0.0) {
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text =
                "*ส่วนลด ${NumberUtils.decimalFormat(detail.discountTotal.toString().toDouble())} บาท"
        }
        binding.rvSlipDetail.adapter = paymentDetailAdapter
        // Unlike initialValue, this label stays hidden for both null and empty remarks.
        if (detail.remark != null && detail.remark != "") {
            binding.tvRemarkPayDetail.visibility = View.VISIBLE
        }
        binding.tvRemarkPayDetail.text = detail.remark
    }

    /**
     * The tint and the enabled state always change together, so a disabled button never keeps the
     * primary color.
     */
    private fun setEnableButton(context: Context, isEnable: Boolean, view: Button) {
        if (isEnable) {
            view.backgroundTintList = ColorStateList.valueOf(BaseTheme.getColorPrimary(context))
            view.isEnabled = true
        } else {
            view.backgroundTintList = ColorStateList.valueOf(BaseTheme.getColorDisable(context))
            view.isEnabled = false
        }
    }

    /**
     * Every return to the foreground, including coming back from the payment screens, calls
     * setUnlockPayment(false) on the view model before the next tap.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setUnlockPayment(false)
    }
}
