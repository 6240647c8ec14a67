/*
 * Handles the payment-detail response. On status true and code 200, only the inner paymentDetail
 * is posted, not the whole response. Other bodies go to onError, and failures go to onErrorNetwork
 * or onError by error status. Loading is cleared after every result.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector สำหรับ paymentDetail API call
 */
internal class PaymentDetailCollector<T>(
    private val viewModel: PaymentViewModel
) : FlowCollector<NetworkResult<PaymentDetailResponse>> {

    override suspend fun emit(value: NetworkResult<PaymentDetailResponse>) {
        // Handlers get the HTTP status, or 500 when none is known, never the body's own code.
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Success -> {
                value.body?.let { detail ->
                    when (detail.status) {
                        true -> when (detail.code) {
                            200 -> viewModel.paymentDetail.postValue(detail.paymentDetail)
                            else -> viewModel.onError(detail.message, code)
                        }
                        else -> viewModel.onError(detail.message, code)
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
