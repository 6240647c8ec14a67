/*
 * Handles the deep-link response. A body with code 200 and status true is posted to
 * paymentDeeplink. Any other body, and any failure that is not a network error, goes to
 * onErrorToHome; network errors go to onErrorNetwork. Loading is cleared after every result.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.PaymentDeepLinkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector สำหรับ deepLink API call
 */
internal class DeepLinkCollector<T>(
    private val viewModel: PaymentViewModel
) : FlowCollector<NetworkResult<PaymentDeepLinkResponse>> {

    override suspend fun emit(value: NetworkResult<PaymentDeepLinkResponse>) {
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Success -> {
                value.body?.let { deeplink ->
                    when {
                        // Either check failing is enough: code 200 with status false still takes
                        // the home error path.
                        deeplink.code != 200 || !deeplink.status ->
                            viewModel.onErrorToHome(deeplink.message, code)
                        else -> viewModel.paymentDeeplink.postValue(deeplink)
                    }
                }
            }
            is NetworkResult.Error -> {
                when (value.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> viewModel.onErrorNetwork(value.message, code)
                    else -> viewModel.onErrorToHome(value.message, code)
                }
            }
        }
        viewModel.loading.value = false
    }
}
