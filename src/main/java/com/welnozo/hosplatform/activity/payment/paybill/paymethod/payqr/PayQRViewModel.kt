/*
 * Requests a payment QR code for a verified payment and publishes the outcome through LiveData.
 * getPaymentQR builds the request from VerifyResults and stored user data, then collects the
 * repository flow in viewModelScope. It sorts each result into paymentQRResponse, error or
 * errorNetwork, and resets loading after each result.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentQR
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

class PayQRViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Written with value rather than postValue, so every write must run on the main thread, which
     * viewModelScope provides.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>()
    val paymentQRResponse = MutableLiveData<PaymentQRResponse>()

    /**
     * A null verifyResults still sends a request, with the payment fields left null.
     */
    fun getPaymentQR(verifyResults: VerifyResults?) {
        loading.value = true
        val data = StoreData(context)
        val req = BodyGetPaymentQR().apply {
            this.logPaymentID = verifyResults?.logPaymentId
            this.amount = verifyResults?.netAmount
            this.ref1 = verifyResults?.verifyRefId
            this.ref2 = verifyResults?.reference2
            this.hospitalCode = data.selectedHospitalCode
            this.username = data.username
        }

        viewModelScope.launch {
            paymentRepository.getPaymentQR(req)
                .collect { result ->
                    val statusCode = result.statusCode ?: 500

                    when (result) {
                        is NetworkResult.Success -> result.body?.apply {
                            if (status) {
                                if (code == 200)
                                    paymentQRResponse.postValue(this)
                                else
                                    onError(message, statusCode)
                            } else {
                                onError(message, statusCode)
                            }
                        }

                        is NetworkResult.Error -> {
                            when (result.errorStatus) {
                                ErrorStatus.NETWORK_ERROR ->
                                    onErrorNetwork(result.message, statusCode)

                                else -> onError(result.message, statusCode)
                            }
                        }
                    }

                    // Runs after every result, including ones already handled by onError.
                    loading.value = false
                }
        }
    }

    private fun onError(message: String?, statusCode: Int) {
        error.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }

    /**
     * Posts to errorNetwork instead of error, so the screen can handle connectivity failures
     * separately.
     */
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }
}
