/*
 * Handles the payment-history response using the history handlers, onErrorHistory and
 * onErrorNetworkHistory, instead of the general ones. On status true and code 200, it builds the
 * collapsed history header from the response, then posts both the response and the header. Loading
 * is cleared after every result.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector สำหรับ paymentHistory API call
 */
internal class PaymentHistoryCollector<T>(
    private val viewModel: PaymentViewModel
) : FlowCollector<NetworkResult<DAOPaymentHistory>> {

    override suspend fun emit(value: NetworkResult<DAOPaymentHistory>) {
        // The error handlers receive this value, not daoPaymentHistory.code; e.g. body code 500
        // under HTTP 200 reports 200.
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Success -> {
                value.body?.let { daoPaymentHistory ->
                    when (daoPaymentHistory.status) {
                        true -> when (daoPaymentHistory.code) {
                            200 -> {
                                // The header is built before either post, so both published values
                                // come from the same response.
                                val collapseHistoryHeader = viewModel.refinePaymentHistory(daoPaymentHistory)
                                viewModel.daoPaymentHistory.postValue(daoPaymentHistory)
                                viewModel.payHistoryMenuHeader.postValue(collapseHistoryHeader)
                            }
                            else -> viewModel.onErrorHistory(daoPaymentHistory.message, code)
                        }
                        else -> viewModel.onErrorHistory(daoPaymentHistory.message, code)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (value.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> viewModel.onErrorNetworkHistory(value.message, code)
                    else -> viewModel.onErrorHistory(value.message, code)
                }
            }
        }
        viewModel.loading.value = false
    }
}
