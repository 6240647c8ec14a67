/*
 * Wraps a payment-list request body and sends it through the repository's service whenever the
 * instance is invoked.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentByHN
import com.welnozo.hosplatform.model.PaymentResponse
import retrofit2.Response

internal class PaymentListCall(private val repository: PaymentRepository, private val hn: BodyGetPaymentByHN) {
    /**
     * Returns the Response without checking it; each invocation repeats the request with the same
     * stored body.
     */
    suspend operator fun invoke(): Response<PaymentResponse> {
        return repository.retrofitService.getPaymentList(hn)
    }
}
