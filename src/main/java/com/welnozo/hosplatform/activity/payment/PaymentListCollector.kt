/*
 * Turns each payment-list network result into view model calls. A successful body with status true
 * and code exactly 200 goes to getPaymentConfig, other bodies and transport errors go to the error
 * handlers, and loading is cleared after every result.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.model.PaymentResponse

import kotlinx.coroutines.flow.FlowCollector

class PaymentListCollector(private val model: PaymentViewModel) : FlowCollector<NetworkResult<PaymentResponse>> {

    override suspend fun emit(result: NetworkResult<PaymentResponse>) {

        // A missing HTTP status is reported as 500 to the error handlers.
        val code = result.statusCode ?: 500
        when (result) {
            is NetworkResult.Success -> {
                if (result.body != null) {
                    // status is compared with true, so a null status counts as failure.
                    if (result.body.status == true) {
                        if (result.body.code == null || result.body.code != 200) {
                            model.onError(result.body.message, code)
                        } else {
                            //SUCCESS
                            model.getPaymentConfig(result.body)
                        }
                    } else {
                        model.onError(result.body.message, code)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (result.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> model.onErrorNetwork(result.message, code)
                    else -> model.onError(result.message, code)
                }
            }
        }
        model.loading.value = false
    }

}
