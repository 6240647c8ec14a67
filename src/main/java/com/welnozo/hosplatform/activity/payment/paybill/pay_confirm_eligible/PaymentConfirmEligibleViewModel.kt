/*
 * Runs the confirm step of a bill payment. It looks up a transaction and, based on its status,
 * either opens the completed-payment screen or records a "verify" action, asks the server to
 * verify the payment, and then opens the payment-method screen. The calls chain: searchTransaction
 * starts saveTransaction for active transactions, which on success builds a BodyGetPaymentVerify
 * and passes it to paymentVerify, which ends in toPaymentMethod. Results and failures reach the
 * screen through the LiveData fields. The patient and user values come fresh from StoreData on
 * every request.
 */
package com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.InvoiceList
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.body.PaymentSaveTransactionBody
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each request collects its repository flow inside viewModelScope, so collection stops when the
 * ViewModel is cleared.
 */
class PaymentConfirmEligibleViewModel @Inject constructor(private val paymentRepository: PaymentRepository) : ViewModel() {
    /**
     * Gets server rejections, where the code is not 200 or the status flag is false, and
     * non-network failures from paymentVerify.
     */
    val error = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>()
    /**
     * Assigned with value, not postValue, so it must be set on the main thread; viewModelScope
     * launches on the main dispatcher, which keeps the collect blocks there.
     */
    val loading = MutableLiveData<Boolean>()

    val searchTransactionResponse = MutableLiveData<SearchTransactionResponse>()
    val saveTransactionResponse = MutableLiveData<BasicResponse>()
    val paymentVerify = MutableLiveData<VerifyResults>()

    /**
     * A null transactionData still sends a request, with an empty transaction id.
     */
    fun searchTransaction(context: Context,transactionData: TransactionData?) {
        loading.value = true
        val storeData = StoreData(context)
        val body = PaymentSearchTransactionBody(
            storeData.getHnNo(),
            storeData.getUsername(),
            storeData.getSelectedHospitalCode(),
            transactionData?.transactionId ?:""
        )

        viewModelScope.launch {
            paymentRepository.searchTransaction(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val resp = result.body
                        if (resp != null) {
                            if (resp.code == 200 && resp.status) {
                                // Posted before branching, so observers get the lookup result even
                                // when a follow-up request starts.
                                searchTransactionResponse.postValue(resp)

                                // An active transaction still needs verifying; anything else is already done
                                resp.transactionData?.run {
                                    // Here statusCode is the transaction's own text field, not the
                                    // Int above. Matching ignores case, so "ACTIVE" also counts. A
                                    // null status goes to the completed path.
                                    if (this.statusCode?.lowercase() == "active"){
                                        // Loading is left on here because saveTransaction sets and
                                        // clears it itself.
                                        saveTransaction(context,"verify", resp.transactionData)
                                    }else {
                                        loading.value = false
                                        toComplete(context)
                                    }

                                } ?: run {
                                    // A successful response without transaction data is treated as
                                    // an error, using the server's message.
                                    onError(resp.message, statusCode)
                                }

                            }else {
                                onError(resp.message, statusCode)
                            }

                        } else {
                            // A null body only clears loading, so the screen gets no error.
                            loading.value = false
                        }

                    }
                    is NetworkResult.Error -> {
                        // Both branches publish to errorNetwork, so every error status ends up in
                        // the same LiveData here.
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * transactionType is compared against "cancel" and "verify". Any other value sends the
     * request, but a successful reply only clears loading.
     */
    fun saveTransaction(context: Context,transactionType: String,transactionData: TransactionData?) {
        loading.value = true
        val storeData = StoreData(context)
        val body = PaymentSaveTransactionBody(
            storeData.getHnNo(),
            storeData.getUsername(),
            storeData.getSelectedHospitalCode(),
            transactionData?.transactionId ?:"",
            transactionData?.verifyRefId ?:"",
            transactionType,
        )

        viewModelScope.launch {
            paymentRepository.saveTransaction(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val resp = result.body
                        if (resp != null) {
                            // This response type exposes its flag as isStatus, unlike the other
                            // two responses, which use status.
                            if (resp.code == 200 && resp.isStatus) {

                                if (transactionType == "cancel"){
                                    // Only a cancel publishes the save response. A verify goes on
                                    // to the verification request instead.
                                    saveTransactionResponse.postValue(resp)
                                }else if(transactionType == "verify") {
                                    transactionData?.run {
                                        // Copies only the invoice ids into new request objects. A
                                        // null list gives an empty list, and a null entry gives an
                                        // InvoiceList with a null id.
                                        val invoiceList = java.util.ArrayList<InvoiceList>()
                                        this@run.invoiceList?.forEach {
                                            val billInvoice = InvoiceList().apply {
                                                this.invoiceId = it?.invoiceId
                                            }
                                            invoiceList.add(billInvoice)
                                        }

                                        val body = BodyGetPaymentVerify().apply {
                                            this.hospitalNumber = storeData.getHnNo()
                                            // The amounts are turned into text with toString()
                                            // rather than formatted, so the server gets each
                                            // field's default text form.
                                            this.totalAmount = this@run.totalAmount.toString()
                                            this.claimTotal = this@run.claimAmount.toString()
                                            this.discountTotal = this@run.discountAmount.toString()
                                            this.copayTotal = this@run.copayAmount.toString()
                                            this.netAmount = this@run.amount.toString()
                                            this.invoiceList = invoiceList
                                            this.username = storeData.getUsername()
                                            this.hospitalCode = storeData.getSelectedHospitalCode()
                                            this.providerTransactionId = this@run.transactionId
                                            this.providerApprovalCode = this@run.approvalCode
                                        }

                                        // Passes the same transaction along so paymentVerify can
                                        // copy its total and toPaymentMethod can read its id and
                                        // approval code.
                                        paymentVerify(context,body,this)
                                    } ?: run {
                                        onError(resp.message, statusCode)
                                    }
                                }

                            }else {
                                onError(resp.message, statusCode)
                            }

                        }
                        // Clears loading after every successful reply, including one with a null
                        // body.
                        loading.value = false
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                        }

                        loading.value = false
                    }
                }
            }
        }
    }

    /**
     * Loading is cleared after each emitted result, whatever its outcome.
     */
    internal fun paymentVerify(context: Context,body: BodyGetPaymentVerify, transactionData: TransactionData?) {
        loading.value = true

        viewModelScope.launch {
            paymentRepository.getPaymentVerify(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val resp = result.body
                        if (resp != null) {
                            if (resp.code == 200 && resp.status) {
                                val verifyResults = resp.verifyResults
                                verifyResults?.run {
                                    // Replaces the verified total with the transaction's total
                                    // amount before the result is passed on.
                                    this.totalAmount = transactionData?.totalAmount
                                }
                                // Navigation happens even when verifyResults is null, because the
                                // null-safe block above only skips the copy.
                                toPaymentMethod(context, verifyResults, transactionData)

                            } else onError(resp.message, statusCode)
                        }
                    }
                    is NetworkResult.Error -> {
                        // Unlike the other two requests, only NETWORK_ERROR goes to errorNetwork
                        // here; every other error status goes to error.
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> onError(result.message, statusCode)
                        }
                    }
                }

                loading.value = false
            }
        }
    }

    /**
     * Opens the payment-method screen with the verify results, transaction id and approval code,
     * then publishes the same results for observers.
     */
    internal fun toPaymentMethod(context: Context,verifyResults: VerifyResults?,transactionData: TransactionData?) {
        context.startActivity(
            PayMethodActivity.createIntent(
                context,
                verifyResults,
                transactionData?.transactionId,
                transactionData?.approvalCode,
            )
        )
        paymentVerify.postValue(verifyResults)
    }

    internal fun toComplete(context : Context){
        // Sends a fixed approved response text and true, without using any server data from the
        // lookup.
        context.startActivity(
            PaymentGatewayStatusActivity.open(context, "response=approved",true)
        )
    }

    /**
     * A null message becomes an empty string. Loading is cleared with value, so callers must be on
     * the main thread.
     */
    internal fun onError(message:String?,statusCode:Int){
        error.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }

    internal fun onErrorNetwork(message:String?,statusCode:Int){
        errorNetwork.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }
}
