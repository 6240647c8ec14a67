/*
 * Handles the payment-config response. On status true and code 200 with a master payer config, it
 * posts the config, sets masterConfig and, if a paymentResponse was given at construction, refines
 * the selection list from it. A missing master config sends the user home with the 404 string.
 * Other body codes, status false and non-network failures go to onError, and network failures go
 * to onErrorNetwork. The code passed to every handler is the HTTP status, or 500 when there is
 * none.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.model.PaymentResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector สำหรับ paymentConfig API call
 */
internal class PaymentConfigCollector<T>(
    private val viewModel: PaymentViewModel,
    private val paymentResponse: PaymentResponse?
) : FlowCollector<NetworkResult<PaymentConfigResponse>> {

    override suspend fun emit(value: NetworkResult<PaymentConfigResponse>) {
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Success -> {
                value.body?.let { config ->
                    viewModel.loading.value = false
                    when (config.status) {
                        true -> when (config.code) {
                            // A null or empty master payer config counts as not found, even when
                            // the body code is 200.
                            200 -> when (config.masterPayerConfig.isNullOrEmpty()) {
                                true -> viewModel.onErrorToHome(
                                    viewModel.context.getString(R.string.exc_th_http_404), code
                                )
                                else -> {
                                    // The master config is set, not posted: the refining below (run only
                                    // when a paymentResponse was given) reads it at once.
                                    viewModel.paymentConfig.postValue(config)
                                    viewModel.masterConfig.value = config.masterPayerConfig
                                    // With a null paymentResponse the config is stored, but no
                                    // list is refined.
                                    paymentResponse?.let { viewModel.flowRefineSelectList(it) }
                                }
                            }
                            else -> viewModel.onError(config.message, code)
                        }
                        else -> viewModel.onError(config.message, code)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (value.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> viewModel.onErrorNetwork(value.message, code)
                    else -> viewModel.onError(value.message, code)
                }
                viewModel.loading.value = false
            }
        }
    }
}
