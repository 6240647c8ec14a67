package com.welnozo.hosplatform.activity.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentHistory
import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.body.PaymentDeepLinkBody
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryData
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryInvoice
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryMenuHeader
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PaymentViewModel(
    private val context: Context,
    private val paymentRepository: PaymentRepository
): ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val paymentList = MutableLiveData<ArrayList<PaymentListItem>>()
    private val paymentNavigate = MutableLiveData<PaymentNavigate>()

    /**
     * Falls back to the current paymentList when listSet is null, and returns null when both are
     * null. The items are reset in place, so the returned list is the same instance that was
     * passed in.
     */
    fun resetAll(listSet: ArrayList<PaymentListItem>? = null): ArrayList<PaymentListItem>? {
        val list = listSet ?: paymentList.value
        list?.forEach { data ->
            data.paymentListDetail?.forEach { detail ->
                if(detail.payable) {
                    detail.checked = false
                    detail.enable = true
                    detail.isAllowUncheck = true
                    detail.isDefaultAuto = false
                }
            }
        }
        return list
    }

    // True when at least one checked item may still be unchecked.
    fun validateClear(): Boolean {
        // Nothing checked means there is nothing to clear, so the result is false.
        val checked = getCheckedPaymentList()
        if(checked.isNotEmpty()) {
            val checkedDefault = checked.filter { it.isDefaultAuto }
            val checkedDefaultAllow = checkedDefault.filter { it.isAllowUncheck }
            val checkedAuto = checked.filterNot { it.isDefaultAuto }
            val checkedAutoAllow = checkedAuto.filter { it.isAllowUncheck }
            // All four branches reduce to one rule: the result is true when any checked item has
            // isAllowUncheck set. For example, two defaults that may not be unchecked plus one
            // auto item that may gives true.
            if(checkedDefault.isNotEmpty() && checkedAuto.isNotEmpty()) {
                return checkedDefaultAllow.isNotEmpty() || checkedAutoAllow.isNotEmpty()
            } else if(checkedDefault.isNotEmpty() && checkedAuto.isEmpty()) {
                return checkedDefaultAllow.isNotEmpty()
            } else if(checkedDefault.isEmpty() && checkedAuto.isNotEmpty()) {
                return checkedAutoAllow.isNotEmpty()
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Null codes are dropped and duplicates are removed in first-seen order. For example, ["A",
     * null, "B", "A"] gives ["A", "B"].
     */
    private fun groupByPaymentCode(list: List<PaymentDetailItem>): List<String> {
        return list.mapNotNull { it.code }.distinct()
    }

    /**
     * This works like groupByPaymentCode but on payerCode.
     */
    private fun groupByPayerCode(list: List<PaymentDetailItem>): List<String> {
        return list.mapNotNull { it.payerCode }.distinct()
    }

    fun getPaymentHistory(notificationID: Int) {
        // setValue must run on the main thread, so this method must be called from it.
        loading.value = true
        // hnNo, username and selectedHospitalCode are read from a new StoreData at call time.
        StoreData(context).run {
            val body = BodyGetPaymentHistory()
            body.hospitalNumber = hnNo
            body.notificationID = notificationID
            body.username = username
            body.hospitalCode = selectedHospitalCode
            viewModelScope.launch {
                paymentRepository.getPaymentHistory(body).collect(object: FlowCollector<BasePaymentResponse<DAOPaymentHistory>?> {
                    override suspend fun emit(value: BasePaymentResponse<DAOPaymentHistory>?) {
                        // Each emission is handled in its own coroutine on the main dispatcher, so
                        // emit returns without waiting for the handling.
                        viewModelScope.launch(Dispatchers.Main) {
                            if(value != null) {
                                // Only API_RESPONSE_SUCCESS_CODE posts data. Any other code is
                                // passed on as the error code.
                                if(value.responseCode() == API_RESPONSE_SUCCESS_CODE) {
                                    getPaymentHistoryData().postValue(value.responseData())
                                } else {
                                    getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = value.responseCode()))
                                }
                            } else {
                                // A null emission is reported with API_RESPONSE_FAILED_CODE,
                                // because there is no server code to forward.
                                getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = API_RESPONSE_FAILED_CODE))
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Builds one header per history entry, titled with paidDatetime and kept in server order.
     */
    private fun refinePaymentHistory(daoPaymentHistory: DAOPaymentHistory): ArrayList<ObjPayHistoryMenuHeader> {
        val listMenu = ArrayList<ObjPayHistoryMenuHeader>()

        val historyLst = daoPaymentHistory.paymentHistoryList

        if(historyLst!=null) {
            for (item in historyLst) {
                val list = ArrayList<ObjPayHistoryData>()

                // A header is added even when its payment list is null, and it then holds an empty
                // list.
                val objItem = ObjPayHistoryMenuHeader()
                objItem.title = item.paidDatetime

                val dataLst = item.paymentList
                if(dataLst!=null) {
                    for (itemData in dataLst) {
                        val invoiceList = ArrayList<ObjPayHistoryInvoice>()

                        val invoice = itemData.invoiceList
                        // A null invoice list leaves that payment with an empty invoice list
                        // rather than skipping the payment.
                        if(invoice!=null) {
                            for (itemInvoice in invoice) {
                                val data = ObjPayHistoryInvoice()
                                data.invoiceAmount = itemInvoice.invoiceAmount
                                data.invoiceId = itemInvoice.invoiceId

                                invoiceList.add(data)
                            }
                        }

                        val data = ObjPayHistoryData(itemData.receiptNo,
                            itemData.paymentMethodName,
                            itemData.netAmount,
                            itemData.paymentResult,
                            itemData.viewReceipt,
                            itemData.fileStatus,
                            itemData.paymentLogId,
                            itemData.rightDesc,
                            invoiceList,
                            itemData.reference1,
                            itemData.claimFileStatus
                        )

                        list.add(data)
                    }
                }

                objItem.list = list
                listMenu.add(objItem)
            }
        }

        return listMenu
    }

    fun getPaymentDeeplink(invoices: ArrayList<InvoiceListItem>) {
        loading.value = true
        StoreData(context).run {
            val body = PaymentDeepLinkBody(invoices, hnNo, selectedHospitalCode, username)
            viewModelScope.launch {
                paymentRepository.getPaymentDeeplink(body).collect(object: FlowCollector<BasePaymentResponse<PaymentDeepLinkResponse>?> {
                    override suspend fun emit(value: BasePaymentResponse<PaymentDeepLinkResponse>?) {
                        viewModelScope.launch(Dispatchers.Main) {
                            if(value != null) {
                                // Success here depends on non-null response data, not on the
                                // response code, so a success code with no data is still reported
                                // as an error.
                                if(value.responseData() != null) {
                                    getPaymentDeeplink().postValue(value.responseData())
                                } else {
                                    getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = value.responseCode()))
                                }
                            } else {
                                getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = API_RESPONSE_FAILED_CODE))
                            }
                        }
                    }
                })
            }
        }
    }

    fun searchTransaction(transactionId: String? = null) {
        loading.value = true
        StoreData(context).run {
            val body = PaymentSearchTransactionBody(
                hnNo,
                username,
                selectedHospitalCode,
                transactionId.orEmpty()
            )
            viewModelScope.launch {
                paymentRepository.searchTransaction(body).collect(object: FlowCollector<BasePaymentResponse<PaymentSearchTransactionResponse>?> {
                    override suspend fun emit(value: BasePaymentResponse<PaymentSearchTransactionResponse>?) {
                        viewModelScope.launch(Dispatchers.Main) {
                            if(value != null) {
                                when(value.responseCode()) {
                                    API_RESPONSE_SUCCESS_CODE -> {
                                        getPaymentSearchTransaction().postValue(value.responseData())
                                    }
                                    // A pending result is handled like success and posts its data,
                                    // so observers must check the transaction state themselves.
                                    API_RESPONSE_PENDING_CODE -> {
                                        getPaymentSearchTransaction().postValue(value.responseData())
                                    }
                                    // No record is reported through the same error path as any
                                    // other code, with that code attached.
                                    API_RESPONSE_NO_RECORD_CODE -> {
                                        getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = value.responseCode()))
                                    }
                                    else -> {
                                        getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = value.responseCode()))
                                    }
                                }
                            } else {
                                getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorCode = API_RESPONSE_FAILED_CODE))
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setPayment(tranSuccess: TransactionData, needCallError: Boolean = true) {
        loading.value = true
        StoreData(context).run {
            val body = BodySetPayment()
            body.hospitalNumber = hnNo
            body.username = username
            body.hospitalCode = selectedHospitalCode
            body.name = ""
            body.language = "TH"
            body.verifyRefID = tranSuccess.verifyRefId
            // Amounts are sent as their toString() text, so a Double 150.0 goes out as "150.0".
            body.totalAmount = tranSuccess.totalAmount.toString()
            body.netAmount = tranSuccess.netAmount.toString()
            body.paymentMethod = ""
            body.roundOff = tranSuccess.roundOff.toString()
            body.providerApprovalCode = tranSuccess.approvalCode.orEmpty()
            body.providerTransactionId = tranSuccess.transactionId.orEmpty()
            viewModelScope.launch {
                paymentRepository.setPayment(body).collect(object: FlowCollector<BasePaymentResponse<BodySetPayment>?> {
                    override suspend fun emit(value: BasePaymentResponse<BodySetPayment>?) {
                        viewModelScope.launch(Dispatchers.Main) {
                            if(value != null) {
                                when(value.responseCode()) {
                                    "0" -> {
                                        toComplete()
                                    }
                                    else -> {
                                        // Code "-99" shows the server's own description. A null
                                        // code falls back to the default text. Any other code is
                                        // put into the {CODE400} placeholder, so code "12" reads
                                        // as that template with "12" in it.
                                        val message = when(value.responseCode()) {
                                            "-99" -> {
                                                value.responseDescription().orEmpty()
                                            }
                                            null -> {
                                                context.getString(R.string.payment_message_error_default)
                                            }
                                            else -> {
                                                context.getString(R.string.payment_message_error_api).replace(
                                                    "{CODE400}",
                                                    value.responseCode().orEmpty()
                                                )
                                            }
                                        }
                                        // When needCallError is false, failures stay silent. A "0"
                                        // result still navigates to the gateway status screen.
                                        if(needCallError) getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorMessage = message))
                                    }
                                }
                            } else {
                                val message = context.getString(R.string.payment_message_error_default)
                                if(needCallError) getPaymentError().postValue(PaymentError(type = PAYMENT_ERROR_FAILED, errorMessage = message))
                            }
                        }
                    }
                })
            }
        }
    }

    private fun toComplete() {
        // postValue can be called from any thread. If several values are posted before dispatch,
        // observers may see only the last one.
        paymentNavigate.postValue(PaymentNavigate.ToGatewayStatus)
    }

    private fun toConfirmEligible(rsn: String, transactionSuccess: TransactionData, isSaveTransaction: Boolean = false) {
        paymentNavigate.postValue(PaymentNavigate.ToConfirmEligible(rsn, transactionSuccess, isSaveTransaction))
    }
}
