package com.welnozo.hosplatform.activity.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnozo.hosplatform.activity.payment.PaymentNavigate.ToPaymentDetail
import com.welnozo.hosplatform.activity.payment.PaymentNavigate.ToWarningDeeplink
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.InvoiceList
import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetail
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.BodyCheckEligible
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.PaymentCheckedResult
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.util.NumberUtils.stringToDouble
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel(private val context: Context) : ViewModel() {
    private val error = MutableLiveData<ErrorResponse>()

    private val errorToHome = MutableLiveData<ErrorResponse>()

    private val errorHistory = MutableLiveData<ErrorResponse>()

    private val errorNetwork = MutableLiveData<ErrorResponse>()

    private val errorNetworkHistory = MutableLiveData<ErrorResponse>()

    private val loading = MutableLiveData<Boolean>()

    private val paymentList = MutableLiveData<ArrayList<PaymentListItem>>()

    private val paymentInvoiceList = MutableLiveData<ArrayList<PaymentDetailItem>>()

    private val paymentConfig = MutableLiveData<PaymentConfigResponse>()

    private val paymentDetail = MutableLiveData<PaymentDetail>()

    private val paymentNavigate = MutableLiveData<PaymentNavigate>()

    private var eligible = arrayListOf<String>()

    private var allowGGOFlow: String? = null

    /**
     * Must run on the main thread, because loading is set directly. The error itself is posted, so
     * observers see loading turn false before the error arrives.
     */
    private fun onError(message: String?, statusCode: Int) {
        error.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.value = false
    }

    /**
     * Both values are posted here, so this can be called from a background thread.
     */
    private fun onErrorToHome(message: String?, statusCode: Int) {
        errorToHome.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.postValue(false)
    }

    private fun onErrorHistory(message: String?, statusCode: Int) {
        errorHistory.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.postValue(false)
    }

    private fun onErrorNetwork(message: String?, statusCode: Int) {
        // A null or empty message is replaced by a fixed fallback text.
        errorNetwork.postValue(
            ErrorResponse(
                statusCode,
                message.takeUnless { it.isNullOrEmpty() }
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"
            )
        )
        loading.value = false
    }

    private fun onErrorNetworkHistory(message: String?, statusCode: Int) {
        errorNetworkHistory.postValue(
            ErrorResponse(
                statusCode,
                message.takeUnless { it.isNullOrEmpty() }
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"
            )
        )
        loading.value = false
    }

    /**
     * Marks the detail at positionList of the group at position as confirmed and enabled, then
     * republishes the list so observers redraw. An out-of-range position throws inside the
     * coroutine.
     */
    fun setConfirmGGO(position: Int, positionList: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val temps = getPaymentList().value
            temps?.get(position)?.paymentListDetail?.get(positionList)?.confirmGGO = true
            temps?.get(position)?.paymentListDetail?.get(positionList)?.isEnable = true
            // The items are changed in place on the IO thread, but paymentList is only set on
            // Main, because setting value requires the main thread.
            withContext(Dispatchers.Main) {
                paymentList.value = temps
            }
        }
    }

    /**
     * Returns true only when code is 200 and both payByScb and closeShift are set. A null or
     * non-200 response returns false without sending analytics.
     */
    private fun validatePaymentConfig(
        response: PaymentConfigResponse?,
        invoiceNo: String?
    ): Boolean {
        val gAnalytic = GAnalytic(context)
        if (response?.code == 200) {
            if (response.payByScb) {
                if (response.closeShift) {
                    return true
                } else {
                    if (!invoiceNo.isNullOrEmpty()) {
                        // The "043" fail event is sent only for a 200 response that is refused,
                        // and only when invoiceNo is non-empty.
                        gAnalytic.sendAnalyticCR2WithUserId(
                            "043",
                            invoiceNo,
                            "status:fail"
                        )
                    }
                    return false
                }
            } else {
                if (!invoiceNo.isNullOrEmpty()) {
                    gAnalytic.sendAnalyticCR2WithUserId(
                        "043",
                        invoiceNo,
                        "status:fail"
                    )
                }
                return false
            }
        }
        return false
    }

    fun payment(
        context: Context,
        needDeeplink: Boolean,
        payerCode: String,
        provider: String,
        claimTotal: String?,
        logName: String? = null
    ) {
        val storeData = StoreData(context)

        val paymentConfigRes = paymentConfig.value
        val paymentDetailRes = paymentDetail.value

        // A failed check, or a missing payment detail, is reported through onError with status 200
        // and the config message, which may be null.
        val validate = validatePaymentConfig(paymentConfigRes, logName)

        if (validate && paymentDetailRes != null) {
            // The warning is shown only when the flow is exactly "GGO", a deeplink is needed and
            // the claim is above 0. Otherwise payment verification goes ahead.
            if (allowGGOFlow == "GGO") {
                if (needDeeplink && stringToDouble(claimTotal) > 0.0) {
                    val invoiceList = arrayListOf<InvoiceListItem>()
                    invoiceList.add(
                        InvoiceListItem(
                            paymentDetailRes.invoiceId,
                            payerCode,
                            provider,
                            paymentDetailRes.totalAmount,
                            paymentDetailRes.netAmount
                        )
                    )
                    paymentNavigate.postValue(ToWarningDeeplink(invoiceList))
                    return
                }
            }

            // Verification always carries exactly one invoice, taken from the current payment
            // detail.
            val invoiceList = arrayListOf<InvoiceList>()
            invoiceList.add(
                InvoiceList().apply {
                    invoiceId = paymentDetailRes.invoiceId
                    invoiceAmount = paymentDetailRes.totalAmount
                }
            )
            val body = BodyGetPaymentVerify()
            body.hospitalNumber = storeData.hnNo
            body.totalAmount = paymentDetailRes.totalAmount.toString()
            body.copayTotal = paymentDetailRes.copayTotal.toString()
            body.netAmount = paymentDetailRes.netAmount.toString()
            body.discountTotal = paymentDetailRes.discountTotal.toString()
            body.claimTotal = paymentDetailRes.claimTotal.toString()
            body.username = storeData.username
            body.hospitalCode = storeData.selectedHospitalCode
            body.invoiceList = invoiceList
            this.getPaymentVerify(body)
        } else {
            onError(paymentConfigRes?.message, 200)
        }
    }

    fun payments(context: Context, logName: String? = null) {
        val paymentConfig = paymentConfig.value
        val storeData = StoreData(context)

        val validate = validatePaymentConfig(paymentConfig, logName)
        if (validate) {
            val checkedPaymentList = getCheckedPaymentList()
            // With nothing checked, nothing happens and no error is posted.
            if (checkedPaymentList.isNotEmpty()) {
                if (checkedPaymentList.size > 1) {
                    // Only items that need a deeplink count toward claimTotal. For example, claims
                    // "30" and "20" on deeplink items give 50.0.
                    val deeplink = checkedPaymentList.filter { it.needDeeplink }

                    var claimTotal = 0.0
                    deeplink.forEach {
                        claimTotal += stringToDouble(it.claimTotal)
                    }

                    if (allowGGOFlow == "GGO") {
                        if (deeplink.isNotEmpty()) {
                            if (claimTotal > 0.0) {
                                val invoiceList = arrayListOf<InvoiceListItem>()
                                // Once the warning applies, it lists every checked item, not just
                                // the ones needing a deeplink.
                                checkedPaymentList.forEach {
                                    invoiceList.add(
                                        InvoiceListItem(
                                            it.invoiceId,
                                            it.payerCode,
                                            it.provider,
                                            it.totalAmount,
                                            it.netAmount
                                        )
                                    )
                                }
                                paymentNavigate.postValue(ToWarningDeeplink(invoiceList))
                                return
                            }
                        }
                    }

                    // Cleared first so repeated calls don't carry over earlier entries. An item
                    // with a null eligible adds an empty string, so the list stays the same length
                    // as the checked items.
                    eligible.clear()
                    val body = BodyCheckEligible()
                    body.hospitalNumber = storeData.hnNo
                    checkedPaymentList.forEach { eligible.add(it.eligible ?: "") }
                    body.eligible = eligible

                    this.callCheckEligible(body)
                } else {
                    // A single checked item goes straight to its detail screen, without the GGO
                    // deeplink check.
                    val checkedPaymentById = checkedPaymentList.first()
                    paymentNavigate.postValue(
                        ToPaymentDetail(
                            checkedPaymentById,
                            allowGGOFlow
                        )
                    )
                }
            }
        } else {
            onError(paymentConfig?.message, 200)
        }
    }

    /**
     * Collects details that are checked, enabled and payable, in list order. Uses paymentList when
     * items is null, and returns an empty list if both are null.
     */
    fun getCheckedPaymentList(items: ArrayList<PaymentListItem>? = null): List<PaymentDetailItem> {
        val checkedPaymentDetail = arrayListOf<PaymentDetailItem>()
        (items ?: paymentList.value)?.let {
            it.forEach { item ->
                item.paymentListDetail?.filter { paymentDetail -> paymentDetail.isChecked && paymentDetail.isEnable && paymentDetail.payable }
                    .let { results ->
                        if (!results.isNullOrEmpty()) {
                            checkedPaymentDetail.addAll(results)
                        }
                    }
            }
        }
        // This getter also posts the result to paymentInvoiceList.
        paymentInvoiceList.postValue(checkedPaymentDetail)
        return checkedPaymentDetail
    }

    fun getCheckedPaymentResult(paymentDetailItems: ArrayList<PaymentDetailItem>? = null): PaymentCheckedResult {
        var total = 0.0
        var claimTotal = 0.0
        var discountTotal = 0.0
        var copayTotal = 0.0
        var netAmount = 0.0
        var mTotal = 0.0

        // A null or empty argument falls back to the current checked list, which also posts
        // paymentInvoiceList.
        if (!paymentDetailItems.isNullOrEmpty()) {
            paymentDetailItems.forEach { items ->
                total += stringToDouble(items.netAmount)
                claimTotal += stringToDouble(items.claimTotal)
                discountTotal += stringToDouble(items.discountTotal)
                copayTotal += stringToDouble(items.copayTotal)

                netAmount += stringToDouble(items.netAmount)
                mTotal += (netAmount + claimTotal)
            }
        } else {
            getCheckedPaymentList().forEach { items ->
                total += stringToDouble(items.netAmount)
                claimTotal += stringToDouble(items.claimTotal)
                discountTotal += stringToDouble(items.discountTotal)
                copayTotal += stringToDouble(items.copayTotal)

                netAmount += stringToDouble(items.netAmount)
                mTotal += (netAmount + claimTotal)
            }
        }

        return PaymentCheckedResult(
            total = total,
            claimTotal = claimTotal,
            discountTotal = discountTotal,
            copayTotal = copayTotal,
            netAmount = netAmount,
            mTotal = mTotal
        )
    }
}
