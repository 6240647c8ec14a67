/*
 * Shows payable items from an activity-scoped PaymentViewModel in an expandable list, lets the
 * user check them, and drives the pay flow from the results the view model posts. Row actions from
 * the adapter come back through the OnPayBillClick callbacks and are passed straight to the view
 * model, which owns the checked state. The pay button asks the view model for payments. An
 * eligibility result then feeds setEligible, which sends a verify request built from the checked
 * items and rounded totals. The verify result opens either the confirm screen for a zero total or
 * the pay-method screen. The isAllowLoad flag, set in toPaymentDetail, onPause and onResume,
 * decides whether a resume reloads the list.
 */
package com.welnozo.hosplatform.activity.payment.paybill

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PaymentViewModel
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.InvoiceList
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.paybill.paybill_adapter.PayBillExpandableHeaderAdapter
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.activity.payment.paybill.payslip.PaymentDetailActivity
import com.welnozo.hosplatform.applinks.AppLinkListener
import com.welnozo.hosplatform.applinks.AppLinksUtils
import com.welnozo.hosplatform.body.DAOCheckEligible
import com.welnozo.hosplatform.databinding.FragmentPayBillBinding
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.util.CardDialog
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Passes itself to the adapter as the OnPayBillClick listener, so row checks, warnings and detail
 * taps land in the overrides near the end of the class.
 */
class PayBillFragment : Fragment(), OnPayBillClick {

    /**
     * Scoped to the hosting activity, so the lists and the isAllowLoad flag outlive this
     * fragment's view and survive its recreation.
     */
    private val viewModel by activityViewModels<PaymentViewModel>()
    /**
     * Assigned in onViewCreated; setEligible reads it, so an eligibility result arriving before
     * that would throw.
     */
    private lateinit var storeData: StoreData
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    private val binding by lazy { FragmentPayBillBinding.inflate(layoutInflater) }

    /**
     * Elapsed-realtime timestamp of the last accepted pay tap; starting at 0 lets the first tap
     * through.
     */
    private var lastClickTime = 0L

    /**
     * Needs requireContext, so it must first be touched once the fragment is attached, which
     * onViewCreated does.
     */
    private val expandableCategoryRecyclerViewAdapter: PayBillExpandableHeaderAdapter by lazy {
        PayBillExpandableHeaderAdapter(requireContext(), this)
    }

    companion object {
        fun newInstance() = PayBillFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeData = StoreData(requireActivity())
        binding.rvPayBill.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = expandableCategoryRecyclerViewAdapter
            onFlingListener = null
            // Hide the loading indicator once the list has been laid out
            binding.rvPayBill.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (binding.rvPayBill.isLaidOut) {
                    // The listener fires on every layout pass, so loading is switched off again
                    // after each relayout, not only the first.
                    viewModel.loading.postValue(false)
                }
            }
        }
        initialTheme()
        initialEvent()
        observeUI()
    }

    /**
     * The view model decides: only true opens the confirm dialog, while false falls to the
     * warning.
     */
    private fun validateClear() {
        when (viewModel.validateClear()) {
            true -> clearCheckedList()
            else -> warningCannotAllow()
        }
    }

    private fun clearCheckedList() {
        ScbAlert(requireActivity()).apply {
            // Only the OK button clears the checked items; cancel has an empty handler and just
            // closes.
            alertTwoButtonDialogWithAction(
                getTextDb(11070253),
                resources.getString(R.string.exc_th_301009),
                resources.getString(R.string.btn_cancel_th)
            )
            setOnOkClickListener {
                viewModel.clearCheckedList()
            }
            setOnCancelClickListener {
            }
        }
    }

    private fun initialEvent() {
        binding.tvClear.setOnClickListener {
            validateClear()
        }
        binding.btnPayment.setOnClickListener {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            viewModel.payments(requireContext(), "PaymentList")
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Looks the text up by numeric message code, so a missing entry yields whatever
     * MessageUiManager returns for it.
     */
    private fun getTextDb(msgCode: Int): String =
        MessageUiManager.with(requireContext()).getMessageUi(msgCode)

    private fun observeUI() {
        viewModel.error.observe(viewLifecycleOwner, {
            // A 401 clears the stored API token before showing the duplicate-login dialog with the
            // server message; any other status shows a plain alert.
            if (it.statusCode == 401) {
                Utility(requireActivity()).clearApiToken()
                Utility(requireActivity()).showDuplicateLoginDialog(it.msg)
            } else {
                ScbAlert(context).alertWithMessageDialog(it.msg)
            }
        })
        viewModel.errorToHome.observe(viewLifecycleOwner, {
            failToHome(it.msg)
        })
        viewModel.errorNetwork.observe(viewLifecycleOwner, {
            ScbAlert(requireActivity()).alertWithMessageDialog(it.msg)
        })
        // A null value is handled like false: the clear control is disabled, greyed and given the
        // disabled icon.
        viewModel.allowClear.observe(viewLifecycleOwner, {
            if (it == true) {
                binding.tvClear.isEnabled = true
                binding.tvClear.setTextColor(BaseTheme.getColorPrimary(requireContext()))
                binding.imgClear.setBackgroundResource(R.drawable.ic_refresh)
            } else {
                binding.tvClear.isEnabled = false
                binding.tvClear.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_light_dark))
                binding.imgClear.setBackgroundResource(R.drawable.ic_refresh_disable)
            }
        })
        // Null values are ignored. An empty URL ends at failToHome, and any other URL is opened
        // and then reset to null, so an observer attached later is not handed the same link again.
        viewModel.paymentDeeplink.observe(viewLifecycleOwner, {
            it?.let {
                if (it.deeplinkUrl.isNullOrEmpty()) {
                    failToHome(it.message)
                } else {
                    handleDeeplink(it.deeplinkUrl)
                    viewModel.paymentDeeplink.postValue(null)
                }
            }
        })
        viewModel.paymentList.observe(viewLifecycleOwner, {
            // An empty list shows the notice and clears the rows displayed before.
            if (it.isNullOrEmpty()) {
                binding.tvNoPayment.visibility = View.VISIBLE
                it?.let { list ->
                    expandableCategoryRecyclerViewAdapter.setData(list)
                    viewModel.getCheckedPaymentList()
                }
            } else {
                binding.tvNoPayment.visibility = View.GONE
                expandableCategoryRecyclerViewAdapter.setData(it)
                viewModel.getCheckedPaymentList()
            }
        })
        viewModel.daoCheckEligible.observe(viewLifecycleOwner, {
            setEligible(it!!)
        })
        viewModel.daoGetPaymentVerify.observe(viewLifecycleOwner, {
            setPaymentVerify(it!!)
        })
        // An empty or null invoice list hides the bottom bar. Otherwise a total of exactly 0.0
        // picks one message code for the button label and any other total picks the other.
        viewModel.paymentInvoiceList.observe(viewLifecycleOwner, {
            if (it.isNullOrEmpty()) {
                binding.llBottom.visibility = View.GONE
            } else {
                val paymentResult = viewModel.getCheckedPaymentResult(it)
                binding.llBottom.visibility = View.VISIBLE
                binding.btnPayment.text =
                    if (paymentResult.total == 0.0) MessageUiManager.with(context)
                        .getMessageUi(1202002)
                    else MessageUiManager.with(context).getMessageUi(1202001)
                binding.tvTotal.text = NumberUtils.decimalFormat(paymentResult.total)
            }
        })
    }

    fun initialTheme() {
        BaseTheme.setButtonColor(binding.btnPayment, requireContext())
        BaseTheme.setButtonColor(binding.tvClear, requireContext())
    }

    /**
     * Falls back to a fixed message when msg is null; pressing OK finishes the hosting activity,
     * not just this fragment.
     */
    private fun failToHome(msg: String?) {
        ScbAlert(requireContext()).run {
            alertOKDialog(
                msg ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง",
                "ตกลง",
            )
            setOnOkClickListener {
                requireActivity().finish()
            }
        }
    }

    private fun handleDeeplink(url: String) {
        AppLinksUtils.openDeepLink(requireContext(), url, object : AppLinkListener {
            override fun fail() {
                ScbAlert(requireActivity()).alertWithMessageDialog(
                    "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"
                )
            }
        })
    }

    /**
     * Only isPaidStatus true goes on to verify; false or null shows the server message, or an
     * empty one. Each checked item contributes its invoiceId and totalAmount. Every total is
     * formatted to two places HALF_UP and parsed back to Double, so 99.999 becomes "100.00", then
     * 100.0, and is sent as the string "100.0".
     */
    private fun setEligible(it: DAOCheckEligible) {
        when (it.isPaidStatus) {
            true -> {
                val df = DecimalFormat("0.00")
                df.roundingMode = RoundingMode.HALF_UP
                val invoiceList = mutableListOf<InvoiceList>()
                viewModel.getCheckedPaymentList().mapTo(invoiceList) { invoice ->
                    InvoiceList().apply {
                        invoiceId = invoice.invoiceId
                        invoiceAmount = invoice.totalAmount
                    }
                }
                val paymentResult = viewModel.getCheckedPaymentResult()
                val totalAmount = df.format(paymentResult.total).toDouble()
                val claimTotal = df.format(paymentResult.claimTotal).toDouble()
                val discountTotal = df.format(paymentResult.discountTotal).toDouble()
                val copayTotal = df.format(paymentResult.copayTotal).toDouble()
                val netAmount = df.format(paymentResult.netAmount).toDouble()

                val daoGetPaymentVerify = BodyGetPaymentVerify().apply {
                    this.hospitalNumber = storeData.hnNo
                    this.totalAmount = totalAmount.toString()
                    this.claimTotal = claimTotal.toString()
                    this.discountTotal = discountTotal.toString()
                    this.copayTotal = copayTotal.toString()
                    this.netAmount = netAmount.toString()
                    this.invoiceList = invoiceList
                    this.username = storeData.username
                    this.hospitalCode = storeData.selectedHospitalCode
                }
                viewModel.getPaymentVerify(daoGetPaymentVerify)
            }
            else -> showAlertMessage(it.message ?: "")
        }
    }

    /**
     * Only code 200 navigates; any other code leaves the screen as it is. A null verifyResults
     * skips the total override and is passed on as null.
     */
    private fun setPaymentVerify(daoGetPaymentVerify: DAOGetPaymentVerify) {
        val paymentResult = viewModel.getCheckedPaymentResult()
        val verifyResults = daoGetPaymentVerify.verifyResults
        // The total sent on to the next screen is replaced with the locally computed checked
        // total, rounded to two places, whatever the verify response held.
        verifyResults?.totalAmount =
            paymentResult.total.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()
        when (daoGetPaymentVerify.code) {
            200 -> {
                // A zero total skips method selection and opens the confirm screen directly with
                // "0thb" for both of its amount arguments.
                if (paymentResult.total == 0.0) {
                    startActivity(
                        PayConfirmActivity.createIntent(
                            requireContext(),
                            verifyResults,
                            "0thb",
                            "0thb"
                        )
                    )
                } else {
                    startActivity(PayMethodActivity.createIntent(requireContext(), verifyResults))
                }
            }
        }
    }

    fun showAlertMessage(msg: String) {
        ScbAlert(context).alertWithMessageDialog(msg)
    }

    /**
     * Only redraws every row from the adapter's current data; it changes no data itself.
     */
    private fun clearKeepInvoice() {
        expandableCategoryRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter's header position and child position are passed through unchanged; the view
     * model updates the checked list.
     */
    override fun checkBoxClick(position: Int, positionList: Int, status: Boolean) {
        viewModel.setCheckedPaymentList(position, positionList, status)
    }

    /**
     * The row position is ignored; every warning tap shows the same dialog.
     */
    override fun warningClick(position: Int) {
        warningCannotAllow()
    }

    private fun warningCannotAllow() {
        // Uses the string resource when the message lookup returns null; the OK callback does
        // nothing.
        CardDialog.okDialog(
            requireContext(), MessageUiManager.with(requireContext())
                .getMessageUi(11070280)
                ?: requireContext().getString(R.string.payment_warning_cannot_uncheck)
        ) {
        }.show()
    }

    override fun confirmGGO(position: Int, positionList: Int) {
        viewModel.setConfirmGGO(position, positionList)
    }

    override fun updateExpandableHeader(position: Int, status: Boolean) {
        viewModel.updateExpandableHeader(position, status)
    }

    override fun toPaymentDetail(position: Int, item: PaymentDetailItem) {
        // Cleared before leaving for the detail screen, so the resume on return does not reload
        // the list.
        viewModel.isAllowLoad = false
        // The item itself decides the allowLoad flag handed to the detail screen, alongside the
        // view model's allowGGOFlow.
        val allowLoad = viewModel.validateDetail(item)
        val intent = PaymentDetailActivity.createIntent(
            requireContext(),
            viewModel.allowGGOFlow, allowLoad, item
        )
        this.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // When the flag is true the rows are redrawn, the list jumps to the top and the
        // transactions are searched again. When it is false it is only set back to true, so only a
        // later resume reloads.
        if (viewModel.isAllowLoad) {
            clearKeepInvoice()
            binding.rvPayBill.scrollToPosition(0)
            viewModel.searchTransaction()
        } else {
            viewModel.isAllowLoad = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause clears the flag, so the next resume takes the no-reload branch and re-arms
        // it.
        viewModel.isAllowLoad = false
    }

}
