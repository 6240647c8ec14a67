/*
 * Collects the result of an unlock request and routes it to the view model. Network errors and
 * other errors go to separate handlers. Success clears loading and, when the body reports code
 * 200, reloads either the payment list or the payment config.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.DAOSetUnlock
import kotlinx.coroutines.flow.FlowCollector

internal class UnlockPaymentCollector<T> (private val viewModel: PaymentViewModel, private val withPaymentList : Boolean) : FlowCollector<NetworkResult<DAOSetUnlock>> {
    override suspend fun emit(value: NetworkResult<DAOSetUnlock>) {
        // A missing HTTP status is reported as 500 in every error call below.
        val code = value.statusCode ?: 500
        when (value) {
            is NetworkResult.Error -> {
                when (value.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> viewModel.onErrorNetwork (value.message, code)
                    else -> viewModel.onError (value.message, code)
                }

                viewModel.loading.value = false
            }
            is NetworkResult.Success -> {
                viewModel.loading.value = false
                value.body?.let {
                    if(it.code == 200) {
                        // withPaymentList, fixed at construction, picks which reload follows a
                        // successful unlock.
                        if(withPaymentList) viewModel.getPaymentList()
                        else viewModel.getPaymentConfig ()
                    }else{ viewModel.onError( it.message, code ) }
                }
            }
        }
    }
}
