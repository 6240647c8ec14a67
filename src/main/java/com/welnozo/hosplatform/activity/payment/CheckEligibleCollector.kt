/*
 * Turns each check-eligible network result into view-model updates. A body with status true and
 * code 200 is posted to daoCheckEligible, and any other body goes to onError. A failed call goes
 * to onErrorNetwork or onError, depending on its error status. Loading is cleared after every
 * result, including a success with no body.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.DAOCheckEligible
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector สำหรับ checkEligible API call
 */
internal class CheckEligibleCollector<T>(
    private val viewModel: PaymentViewModel
) : FlowCollector<NetworkResult<DAOCheckEligible>> {

    override suspend fun emit(value: NetworkResult<DAOCheckEligible>) {
        // Every handler receives the HTTP status, or 500 when there is none, not the body's code;
        // e.g. body code 403 under HTTP 200 calls onError(message, 200).
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Success -> {
                value.body?.let { daoCheckEligible ->
                    when (daoCheckEligible.status) {
                        true -> when (daoCheckEligible.code) {
                            200 -> viewModel.daoCheckEligible.postValue(daoCheckEligible)
                            else -> viewModel.onError(daoCheckEligible.message, code)
                        }
                        else -> viewModel.onError(daoCheckEligible.message, code)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (value.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> viewModel.onErrorNetwork(value.message, code)
                    else -> viewModel.onError(value.message, code)
                }
            }
        }
        viewModel.loading.value = false
    }
}
