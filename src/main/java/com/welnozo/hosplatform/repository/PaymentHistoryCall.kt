/*
 * Binds a payment-history request body to the repository so a coroutine can later fetch the
 * history in one call.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentHistory
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import retrofit2.Response

internal class PaymentHistoryCall(private val repository: PaymentRepository, private val history: BodyGetPaymentHistory) {
    /**
     * The Response is returned unchecked, so callers must test its status and handle a null body
     * before using it.
     */
    suspend operator fun invoke(): Response<DAOPaymentHistory> {
        return repository.retrofitService.getPaymentHistory(history)
    }
}
