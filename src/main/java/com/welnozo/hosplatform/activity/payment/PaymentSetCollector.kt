/*
 * Handles the result of setting a payment: toComplete runs whenever the result has a body or is an
 * error, whatever the outcome. needCallError decides whether failures are reported through the
 * view model's error handlers at all.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.DAOSetPayment

import kotlinx.coroutines.flow.FlowCollector

class PaymentSetCollector(private val needCallError: Boolean, private val model: PaymentViewModel) : FlowCollector<NetworkResult<DAOSetPayment>> {

    override suspend fun emit(result: NetworkResult<DAOSetPayment>) {

        val code = result.statusCode ?: 500
        when (result) {

            is NetworkResult.Success -> {
                // A successful result with a null body skips toComplete entirely.
                if (result.body != null) {
                    // Success needs code 200 and a true status; only this branch clears loading,
                    // so failures leave it as it was.
                    if (result.body.code != null && result.body.code == 200 && result.body.status) {

                        //SUCCESS
                        model.loading.value = false
                    } else {
                        if (needCallError) {
                            model.onError(result.body.message, code)
                        }
                    }
                    model.toComplete()
                }
            }
            is NetworkResult.Error -> {
                if (needCallError) {
                    when (result.errorStatus) {
                        ErrorStatus.NETWORK_ERROR -> model.onErrorNetwork(result.message, code)
                        else -> model.onError(result.message, code)
                    }
                }
                model.toComplete()
            }
        }
    }


}
