/*
 * Requests either a 2C2P redirect URL or a payment gateway URL for a verified payment. Each
 * request body combines fields from the verify result with the hospital code and username read
 * from StoreData. Both calls set loading on, launch in viewModelScope and collect the repository
 * flow. Each emission then goes to its response LiveData or to one of two error LiveData. A
 * success body counts only when status is true and code is exactly 200. Network failures go to
 * errorNetwork, so observers can tell them apart from other errors.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGet2c2pRedirectURL
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentGatewayURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGet2C2PRedirectURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentGatewayURL
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentGateWayViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Receives non-network failures and rejected success bodies, paired with the result's status
     * code or 500 when it has none.
     */
    val error: MutableLiveData<ErrorResponse> = MutableLiveData()
    val errorNetwork: MutableLiveData<ErrorResponse> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val paymentGatewayResponse: MutableLiveData<DAOGetPaymentGatewayURL> = MutableLiveData()
    val payment2C2PRedirectResponse: MutableLiveData<DAOGet2C2PRedirectURL> = MutableLiveData()

    fun get2c2pRedirectURL(verifyResults: VerifyResults?) {
        // Uses setValue rather than postValue, so this must be called on the main thread.
        loading.value = true
        val data = StoreData(context)
        // A null verifyResults or missing field becomes an empty string, so the request is still
        // sent with blanks.
        val obj = BodyGet2c2pRedirectURL(
            verifyResults?.verifyRefId ?: "", verifyResults?.logPaymentId ?: "", data.selectedHospitalCode, data.username
        )
        viewModelScope.launch {
            paymentRepository.get2c2pRedirectURL(obj).collect { it ->
                val statusCode = it.statusCode?: 500
                when (it) {
                    is NetworkResult.Success -> {
                        // A success result with a null body posts nothing; only loading is cleared
                        // below.
                        it.body?.let { body ->
                            if (body.status == true) {
                                // For example, status true with code 201 or null is reported
                                // through error using the HTTP status code, not body.code.
                                if (body.code == null || body.code != 200)
                                    onError(body.message, statusCode)
                                else payment2C2PRedirectResponse.postValue(body)
                            } else {
                                onError(body.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> when (it.errorStatus) {
                        ErrorStatus.NETWORK_ERROR -> {
                            onErrorNetwork(it.message, statusCode)
                        }
                        else -> {
                            onError(it.message, statusCode)
                        }
                    }
                }
                // Clears loading after each emission, even after onError or onErrorNetwork has
                // already cleared it.
                loading.value = false
            }
        }
    }

    fun getPaymentGateway(verifyResults: VerifyResults?) {
        loading.value = true
        val data = StoreData(context)
        val obj = BodyGetPaymentGatewayURL().apply {
            // Unlike the 2C2P body, missing amount and refNo are left null here rather than
            // defaulted to empty strings.
            amount = verifyResults?.netAmount
            refNo = verifyResults?.verifyRefId
            hospitalCode = data.selectedHospitalCode
            username = data.username
            // Always sent as an empty string.
            refDate = ""
        }
        viewModelScope.launch {
            paymentRepository.getPaymentGatewayURL(obj).collect { it ->
                val statusCode = it.statusCode?: 500
                when (it) {
                    is NetworkResult.Success -> {
                        it.body?.let { body ->
                            if (body.status == true) {
                                if (body.code == null || body.code != 200)
                                    onError(body.message, statusCode)
                                else paymentGatewayResponse.postValue(body)
                            } else {
                                onError(body.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> when (it.errorStatus) {
                        ErrorStatus.NETWORK_ERROR -> {
                            onErrorNetwork(it.message, statusCode)
                        }
                        else -> {
                            onError(it.message, statusCode)
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    private fun onError(message: String?, statusCode: Int) {
        // A null message becomes an empty string. The error is posted asynchronously, while
        // loading is cleared at once.
        error.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }

    private fun onErrorNetwork(message: String?, statusCode: Int) {
        // Same as onError, but observers of errorNetwork receive it instead of observers of error.
        errorNetwork.postValue(ErrorResponse(statusCode, message ?: ""))
        loading.value = false
    }
}
