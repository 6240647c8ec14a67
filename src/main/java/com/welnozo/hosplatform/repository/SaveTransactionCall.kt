/*
 * Sends a fixed transaction-save body through the payment repository's Retrofit service when the
 * object is invoked.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.body.PaymentSaveTransactionBody
import com.welnozo.hosplatform.model.BasicResponse
import retrofit2.Response

internal class SaveTransactionCall(
    private val repository: PaymentRepository,
    private val body: PaymentSaveTransactionBody,
) {
    /**
     * Invoking twice sends the same body twice.
     */
    suspend operator fun invoke(): Response<BasicResponse> =
        repository.retrofitService.saveTransaction(body)
}
