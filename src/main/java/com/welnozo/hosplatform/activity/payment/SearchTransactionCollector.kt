/*
 * Routes a transaction-search result: failures of any kind go to onErrorToHome, while a valid body
 * is stored and its transaction data decides the next step. An active transaction with an id moves
 * on to setPayment or toConfirmEligible, depending on its approval code and net amount; anything
 * else unlocks payment. Loading is cleared only on success.
 */
package com.welnozo.hosplatform.activity.payment

import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.util.NumberUtils

import kotlinx.coroutines.flow.FlowCollector

class SearchTransactionCollector(private val model: PaymentViewModel) : FlowCollector<NetworkResult<SearchTransactionResponse>> {

    override suspend fun emit(result: NetworkResult<SearchTransactionResponse>) {

        val code = result.statusCode ?: 500
        when (result) {
            is NetworkResult.Success -> {
                // Cleared before the body is checked, so a null body still ends loading but
                // reaches no other handler.
                model.loading.value = false
                if (result.body != null) {
                    // The code is checked before status, so a body with code 500 and status true
                    // still goes home with its message.
                    if (result.body.code == null || result.body.code != 200) {
                        model.onErrorToHome(result.body.message, code)
                    } else if (!result.body.status) {
                        model.onErrorToHome(result.body.message, code)
                    } else {

                        // A null paymentFlowType is stored as an empty string.
                        model.allowGGOFlow = result.body.paymentFlowType ?: ""
                        model.searchTransactionResponse.postValue(result.body)

                        result.body.transactionData.run {
                            if (this != null) {
                                // lowercase makes the match case-insensitive, so "ACTIVE" and
                                // "Active" both pass; a null statusCode does not.
                                if (this.statusCode?.lowercase() == "active") {
                                    if (this.transactionId.isNullOrEmpty())
                                        model.setUnlockPayment(true)
                                    else {
                                        if (!this.approvalCode.isNullOrEmpty()) {
                                            // Example: an approved transaction whose netAmount
                                            // converts to 0.0 is settled through setPayment with
                                            // false; a nonzero amount goes to confirmation
                                            // instead.
                                            if (NumberUtils.stringToDouble(this.netAmount) == 0.0) {
                                                model.setPayment(this, false)
                                            } else {
                                                model.toConfirmEligible(
                                                    "EXTRA_PAYMENT_TO_LIST",
                                                    this
                                                )
                                            }

                                        } else {
                                            // With no approval code, confirmation is opened with
                                            // the extra true flag.
                                            model.toConfirmEligible(
                                                "EXTRA_PAYMENT_TO_LIST",
                                                this,
                                                true
                                            )
                                        }
                                    }
                                } else {
                                    model.setUnlockPayment(true)
                                }
                            } else {
                                model.setUnlockPayment(true)
                            }
                        }
                    }
                }
            }
            is NetworkResult.Error -> {
                when (result.errorStatus) {
                    ErrorStatus.NETWORK_ERROR -> model.onErrorToHome(result.message, code)
                    else -> model.onErrorToHome(result.message, code)
                }
            }
        }

    }
}
