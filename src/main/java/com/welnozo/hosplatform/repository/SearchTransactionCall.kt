/*
 * Keeps a transaction search body and, when invoked inside a coroutine, queries the repository's
 * Retrofit service with it.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import retrofit2.Response

internal class SearchTransactionCall(
    private val repository: PaymentRepository,
    private val body: PaymentSearchTransactionBody,
) {
    /**
     * Status and headers stay available alongside the parsed result.
     */
    suspend operator fun invoke(): Response<SearchTransactionResponse> =
        repository.retrofitService.searchTransaction(body)
}
