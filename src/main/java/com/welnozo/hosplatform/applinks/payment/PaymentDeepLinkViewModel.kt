/*
 * Resolves a payment deep link by looking up a transaction and steering the screen to completion,
 * confirmation or an error through LiveData. searchTransaction is the only public entry: its
 * result decides whether the flow marks completion, records payment through setPayment, saves
 * through saveTransaction, or asks for confirmation. Each request reads patient and hospital
 * identifiers from StoreData and collects a repository Flow inside viewModelScope. loading is
 * raised before each request and cleared on the response or through onError and onErrorNetwork.
 */
package com.welnozo.hosplatform.applinks.payment

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible.ConfirmEligibleConfig
import com.welnozo.hosplatform.body.PaymentSaveTransactionBody
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.StoreData

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

class PaymentDeepLinkViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Set true when a search starts and reset only when a search returns code 200 with status
     * true; any error path leaves it true.
     */
    var isLoad = false
    val error = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>() // For network errors
    /**
     * Written with setValue in several places, so the public entry point and the collectors must
     * run on the main thread.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries the state string and transaction for the confirmation screen; posted by
     * toConfirmEligible.
     */
    val toConfirm = MutableLiveData<ConfirmEligibleConfig>()
    val searchTransactionResponse = MutableLiveData<SearchTransactionResponse>()
    val saveTransactionResponse = MutableLiveData<BasicResponse>()
    /**
     * Posted true when the searched transaction is already completed or when setPayment succeeds.
     */
    val toComplete = MutableLiveData<Boolean>()

    /**
     * Both ids are optional and are sent as empty strings when null, so the backend may receive a
     * search with neither set.
     */
    fun searchTransaction(context: Context, transactionId: String? = null, groupId: String? = null) {
        isLoad = true
        loading.value = true
        val storeData = StoreData(context)
        val body = PaymentSearchTransactionBody(
            storeData.getHnNo(),
            storeData.getUsername(),
            storeData.getSelectedHospitalCode(),
            transactionId ?: "",
            groupId ?: ""
        )
        viewModelScope.launch {
            PaymentRepository(context)
                .searchTransaction(body)
                .collect { result ->
                    val statusCode = result?.statusCode ?: 500
                    // Cleared on every emission before branching, so a Success with a null body
                    // ends silently with loading off and nothing else posted.
                    loading.value = false
                    when (result) {
                        is NetworkResult.Success -> {
                            result.body?.let {
                                // Both the body code and the status flag must pass; otherwise the
                                // body message is reported through onError.
                                if (it.code == 200 && it.status) { // Check status
                                    isLoad = false // Success
                                    val data = it.transactionData
                                    // Fetched up front because it is the error text for both a
                                    // missing transaction and an empty transactionId.
                                    val message = MessageUiManager.with(context).getMessageUi(11070263)
                                    // Posted before the status branching, so observers receive the
                                    // raw response even when the later branch reports an error.
                                    searchTransactionResponse.postValue(it)

                                    if (data != null) {
                                        if (!data.transactionId.isNullOrEmpty()) {
                                            // Compared in lower case with Locale.ROOT, so
                                            // "Completed" or "ACTIVE" match as well.
                                            when (data.statusCode?.lowercase(Locale.ROOT)) {
                                                "completed" -> toComplete.postValue(true)
                                                "active" -> {
                                                    // An active transaction with an approval code has
                                                    // already been approved by the provider; without one
                                                    // it goes to saveTransaction first.
                                                    if (!data.approvalCode.isNullOrEmpty()) {
                                                        val netAmt =
                                                            NumberUtils.stringToDouble(data.netAmount)
                                                        // stringToDouble turns netAmount into a number; for
                                                        // example "0.00" gives 0.0, so nothing is left to
                                                        // collect and setPayment records the payment
                                                        // directly, while "150.00" sends the user to
                                                        // confirmation.
                                                        if (netAmt == 0.0) {
                                                            setPayment(context, data)
                                                        } else {
                                                            toConfirmEligible("EXTRA_PAYMENT_TO_LIST",
                                                                data
                                                            )
                                                        }
                                                    } else saveTransaction(context, data)
                                                }
                                                else -> {
                                                    // Any other status, including null, reports an empty
                                                    // message with the transport status code rather than
                                                    // the transaction's own status.
                                                    onError("", statusCode)
                                                }
                                            }
                                        } else onError(message, statusCode)
                                    } else onError(message, statusCode)

                                } else onError(it.message, statusCode)
                            }
                        }
                        is NetworkResult.Error -> {
                            // Both branches call onErrorNetwork, so every failure of the search
                            // request reaches errorNetwork whatever its errorStatus.
                            when(result.errorStatus) {
                                ErrorStatus.NETWORK_ERROR -> onErrorNetwork(result.message, statusCode)
                                else -> onErrorNetwork(result.message, statusCode)
                            }
                        }
                    }
                }
        }
    }

    private fun saveTransaction(context: Context,transactionData: TransactionData? = null) {
        loading.value = true
        val storeData = StoreData(context)
        // Sends the transaction id and verifyRefId from the search result; a null transactionData
        // gives empty strings for both.
        val body = PaymentSaveTransactionBody(
            storeData.getHnNo(),
            storeData.getUsername(),
            storeData.getSelectedHospitalCode(),
            transactionData?.transactionId  ?: "",
            transactionData?.verifyRefId  ?: ""
        )

        viewModelScope.launch {
            PaymentRepository(context).saveTransaction(body).collect { result ->
                val statusCode = result?.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        result.body?.let { data->
                            if (data.code == 200) {
                                // The confirmation config is posted before the save response, so
                                // observers of toConfirm may act before saveTransactionResponse
                                // arrives.
                                toConfirmEligible("EXTRA_PAYMENT_TO_LIST", transactionData)
                                saveTransactionResponse.postValue(data)
                            } else onError(data.message, statusCode)
                        }
                        loading.value = false
                    }
                    is NetworkResult.Error -> {
                        when(result.errorStatus) {
                            // As in the search, every error kind goes to errorNetwork.
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(result.message, statusCode)
                            else -> onErrorNetwork(result.message, statusCode)
                        }
                        loading.value = false
                    }
                }
            }
        }
    }

    private fun setPayment(context: Context, data: TransactionData) {
        loading.value = true
        StoreData(context).run {
            // Builds the payment record from the searched transaction plus StoreData identifiers;
            // the amounts are converted with toString as they come from the transaction.
            val paidEntity = BodySetPayment().apply {
                hospitalNumber = getHnNo()
                // Qualified with this@run so getUsername resolves against StoreData and not
                // against the BodySetPayment receiver.
                username = this@run.getUsername()
                hospitalCode = getSelectedHospitalCode()
                name = ""
                language = "TH"
                verifyRefID = data.verifyRefId
                totalAmount = data.totalAmount.toString()
                netAmount = data.netAmount.toString()
                paymentMethod = ""
                roundOff = data.roundOff.toString()
                providerApprovalCode = data.approvalCode ?: ""
                providerTransactionId = data.transactionId ?: ""
            }
            viewModelScope.launch {
                PaymentRepository(context).setPayment(paidEntity)
                    .collect { result ->
                        val statusCode = result?.statusCode ?: 500
                        when (result) {
                            is NetworkResult.Success -> {
                                result.body?.let {
                                    // status is compared with true, so a null status counts as
                                    // failure and goes to onError.
                                    if (it.code == 200 && it.status == true) {
                                        loading.value = false
                                        toComplete.postValue(true)
                                    } else onError(it.message, statusCode)
                                }
                                // Cleared again after the let block so a Success with a null body
                                // still ends the loading state.
                                loading.value = false
                            }
                            is NetworkResult.Error -> {
                                when(result.errorStatus) {
                                    // Unlike the other requests, only NETWORK_ERROR goes to
                                    // errorNetwork; other failures go to the general error
                                    // LiveData. Both helpers clear loading.
                                    ErrorStatus.NETWORK_ERROR -> onErrorNetwork(result.message, statusCode)
                                    else -> onError(result.message, statusCode)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Wraps the state and transaction in a new ConfirmEligibleConfig and posts it for the
     * navigation observer.
     */
    private fun toConfirmEligible(state: String, transactionData: TransactionData?) {
        ConfirmEligibleConfig().apply {
            this.state = state
            this.transactionData = transactionData
            toConfirm.postValue(this)
        }
    }

    /**
     * A null message becomes an empty string, so observers always receive non-null text paired
     * with the status code.
     */
    private fun onError(msg: String?, statusCode: Int) {
        error.postValue(ErrorResponse(statusCode, msg ?: ""))
        loading.value = false
    }
    /**
     * Same as onError but feeds errorNetwork, so the screen can show connection failures
     * separately from rejected requests.
     */
    private fun onErrorNetwork(msg: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, msg ?: ""))
        loading.value = false
    }
}
