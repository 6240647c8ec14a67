/*
 * Drives the payment confirmation step: it builds request bodies from a VerifyResults plus the
 * hospital and user values read from StoreData, sends them through PaymentRepository, and reports
 * outcomes through LiveData. Each call collects a flow of NetworkResult. A Success whose body has
 * status true and code 200 is posted to that call's result LiveData. Anything else is sent to one
 * of three error channels, and `loading` is cleared. `loading` is written with `value`, so these
 * methods and the flows' collection must run on the main thread.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentQR
import com.welnozo.hosplatform.activity.payment.body.BodyPaymentConfig
import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.dao.DAOSetPayment
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The application context is kept only to build a fresh StoreData on each request, so every
 * request reads the stored hospital code and username as they are at that moment.
 */
class PayConfirmViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Used for QR and config failures that are not network errors.
     */
    val error = MutableLiveData<ErrorResponse>()
    /**
     * Used only by setPayment, for a rejected response or a non-network error.
     */
    val errorToHome = MutableLiveData<ErrorResponse>()
    /**
     * Any call whose error status is NETWORK_ERROR reports here, whichever request it came from.
     */
    val errorNetwork = MutableLiveData<ErrorResponse>()
    /**
     * Only the QR and setPayment calls set this to true, but every error helper clears it,
     * including for config errors.
     */
    val loading = MutableLiveData<Boolean>()
    val paymentQRResponse = MutableLiveData<PaymentQRResponse>()
    val paymentConfig = MutableLiveData<PaymentConfigResponse>()
    val setPaymentResponse = MutableLiveData<DAOSetPayment>()


    /**
     * With a null verifyResults, every field taken from it is null and only the hospital code and
     * username are filled in. For example, a body with status true and code 200 is posted, while
     * status true with code 404 goes to onError.
     */
    fun getPaymentQRForSCBEasy(verifyResults: VerifyResults?) {
        loading.value = true
        val storeData = StoreData(context)
        val bodyGetPaymentQR = BodyGetPaymentQR().apply {
            logPaymentID = verifyResults?.logPaymentId
            amount = verifyResults?.netAmount
            ref1 = verifyResults?.verifyRefId
            ref2 = verifyResults?.reference2
            hospitalCode = storeData.selectedHospitalCode
            username = storeData.username
        }

        viewModelScope.launch {
            paymentRepository.getPaymentQR(
                bodyGetPaymentQR
            ).collect { result ->
                val statusCode = result.statusCode ?: 500
                // A result with no status code is reported as 500.
                when (result) {
                    is NetworkResult.Success -> {
                        // A Success with a null body posts nothing. Only the line that clears
                        // `loading` below has any effect.
                        result.body?.let { body ->
                            if (body.status) {
                                if (body.code == 200) {
                                    paymentQRResponse.postValue(body)
                                } else {
                                    onError(body.message, statusCode)
                                }
                            } else {
                                onError(body.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                result.message,
                                statusCode
                            )
                            else -> onError(result.message, statusCode)
                        }
                    }
                }
                // Runs after every emitted result, so the spinner stops even when nothing was
                // posted.
                loading.value = false
            }
        }
    }

    /**
     * Never sets `loading`, so no spinner appears while the config loads. A null body is ignored
     * without any report.
     */
    fun getPaymentConfig() {
        val bodyPaymentConfig = BodyPaymentConfig()
        viewModelScope.launch {
            paymentRepository.getPaymentConfig(bodyPaymentConfig).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        result.body?.let { body ->
                            if (body.status) {
                                if (body.code == 200) {
                                    paymentConfig.postValue(body)
                                } else {
                                    onError(body.message, statusCode)
                                }
                            } else {
                                onError(body.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                result.message,
                                statusCode
                            )
                            else -> onError(result.message, statusCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null transactionId or approvalCode is sent as an empty string.
     */
    fun setPayment(
        verifyResults: VerifyResults?,
        transactionId: String?,
        approvalCode: String?
    ) {
        loading.value = true
        val storeData = StoreData(context)
        val bodySetPayment = BodySetPayment().apply {
            hospitalNumber = storeData.hnNo
            // The name and paymentMethod are always sent empty, and the language is fixed to TH.
            name = ""
            language = "TH"
            verifyRefID = verifyResults?.verifyRefId
            totalAmount = verifyResults?.totalAmount
            netAmount = verifyResults?.netAmount
            paymentMethod = ""
            roundOff = verifyResults?.roundOff
            username = storeData.username
            hospitalCode = storeData.selectedHospitalCode
            providerTransactionId = transactionId ?: ""
            providerApprovalCode = approvalCode ?: ""
        }

        viewModelScope.launch {
            paymentRepository.setPayment(
                bodySetPayment
            ).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        result.body?.let { body ->
                            if (body.code == 200 && body.status) {
                                setPaymentResponse.postValue(body)
                            } else {
                                // A failed payment goes to errorToHome rather than error, which
                                // keeps it apart from QR and config failures.
                                onErrorToHome(body.message, statusCode)
                            }
                        }
                        loading.value = false
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                result.message,
                                statusCode
                            )
                            else -> onErrorToHome(result.message, statusCode)
                        }
                        loading.value = false
                    }
                }
            }
        }
    }

    /**
     * `postValue` delivers the error on a later main-thread pass, while `loading` changes at once.
     * Observers can therefore see loading turn false before the error arrives.
     */
    private fun onErrorToHome(message: String?, statusCode: Int) {
        errorToHome.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }

    /**
     * A null message becomes an empty string, so ErrorResponse always gets a non-null text.
     */
    private fun onError(message: String?, statusCode: Int) {
        error.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }

    /**
     * Shared by all three requests. Only ErrorStatus.NETWORK_ERROR is routed here.
     */
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }
}
