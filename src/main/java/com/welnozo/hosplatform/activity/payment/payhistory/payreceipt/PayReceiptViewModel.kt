/*
 * Fetches payment receipts from the payment repository and publishes the results as LiveData for a
 * screen to observe. Each fetch method sets loading to true, builds a request body from the
 * payment log ID, launches a coroutine in viewModelScope and collects the repository's flow of
 * NetworkResult values. A result counts as success only when the body reports a true status and a
 * code of 200; network failures go to errorNetwork and every other failure goes to error. Loading
 * is cleared after each emitted result.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentReceipt
import com.welnozo.hosplatform.activity.payment.body.BodyViewReceipt
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistoryReceipt
import com.welnozo.hosplatform.activity.payment.dao.DAOViewReceipt
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PayReceiptViewModel @Inject constructor(private val paymentRepository: PaymentRepository): ViewModel() {
    val error = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>()
    val loading = MutableLiveData<Boolean>()
    val viewReceipt = MutableLiveData<DAOViewReceipt>()
    val paymentHistoryReceipt = MutableLiveData<DAOPaymentHistoryReceipt>()

    var checkLoadReceipt = true

    /**
     * Fills paymentHistoryReceipt on success. The notification ID is sent along with the log ID in
     * the request body.
     */
    fun getPaymentReceipt(paymentLogID: String?, notificationID: Int) {
        loading.value = true
        val bodyGetPaymentReceipt = BodyGetPaymentReceipt()
        bodyGetPaymentReceipt.logPaymentID = paymentLogID
        bodyGetPaymentReceipt.notiId = notificationID
            viewModelScope.launch {
                val response = paymentRepository.getPaymentReceipt(bodyGetPaymentReceipt)
                response.collect {
                    // Falls back to 500 when the result has no status code, so every posted
                    // ErrorResponse carries a number.
                    val status = it.statusCode ?: 500
                    when(it){
                        is NetworkResult.Success -> {
                            // A success without a body is ignored
                            it.body?.let { data ->
                                val message = data.message
                                if (data.status) {
                                    if (data.code != 200) {
                                        onError(message, status)
                                    } else {
                                        paymentHistoryReceipt.postValue(data)
                                    }
                                } else {
                                    onError(message, status)
                                }
                            }
                        }
                        is NetworkResult.Error -> {
                            when(it.errorStatus){
                                // Connectivity failures go to their own LiveData, apart from
                                // server or parsing errors.
                                ErrorStatus.NETWORK_ERROR -> onErrorNetwork(it.message, status)
                                else -> onError(it.message, status)
                            }
                        }
                    }
                    // Writing value directly needs the main thread, and collect runs on
                    // viewModelScope's main dispatcher. This line also clears loading after a
                    // success and after a bodyless success, which sends nothing else.
                    loading.value = false
                }
            }
    }

    /**
     * Mirrors getPaymentReceipt but fills viewReceipt and sends only the log ID.
     */
    fun getPaymentViewReceipt(paymentLogID: String?) {
        loading.value = true
        val bodyViewReceipt = BodyViewReceipt()
        bodyViewReceipt.logPaymentID = paymentLogID

        viewModelScope.launch {
            val response = paymentRepository.getPaymentViewReceipt(bodyViewReceipt)
            response.collect {
                val status = it.statusCode ?: 500
                when(it){
                    is NetworkResult.Success -> {
                        // A success without a body is ignored
                        it.body?.let { data1 ->
                            val message = data1.message
                            // Only an explicit true passes this check; any other status is routed
                            // to onError.
                            if (data1.status == true) {
                                if(data1.code != 200) {
                                    onError(message, status)
                                }
                                else{
                                    viewReceipt.postValue(data1)
                                }
                            }
                            else {
                                onError(message, status)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when(it.errorStatus){
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(it.message, status)
                            else -> onError(it.message, status)
                        }
                    }
                }
                loading.value = false
            }
        }
    }
    /**
     * Also clears loading, so it must be called on the main thread, as both collectors do.
     */
    private fun onError(message: String?, statusCode: Int) {
        // A missing message becomes an empty string, so observers never receive a null message.
        error.postValue(ErrorResponse(statusCode ,message ?: ""))
        loading.value = false
    }
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode ,message ?: ""))
        loading.value = false
    }
}
