/*
 * Consumes payment-method network results, posting a body whose status is true and code is 200 to
 * payMethodResponse. Every other body or error goes to the view model's error handlers, and
 * loading is set to false after each result.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.PaymentMethodResponse

import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodCollector(private val model: PaymentViewModel) :
    FlowCollector<NetworkResult<PaymentMethodResponse>> {

    override suspend fun emit(result: NetworkResult<PaymentMethodResponse>) {

        val code = result.statusCode ?: 500

        when (result) {
            is NetworkResult.Success -> {

                // A successful result with a null body reports nothing and only clears loading.
                if (result.body != null) {
                    if (result.body.status) {
                        if (result.body.code == null || result.body.code != 200) {
                            model.onError(result.body.message, code)
                        } else {
                            model.payMethodResponse.postValue(result.body)
                        }
                    } else {
                        model.onError(result.body.message, code)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (result.errorStatus) {
                    // Network failures get their own handler; all other error statuses share
                    // onError.
                    ErrorStatus.NETWORK_ERROR -> model.onErrorNetwork(result.message, code)
                    else -> model.onError(result.message, code)
                }
            }
        }
        model.loading.value = false
    }
}
