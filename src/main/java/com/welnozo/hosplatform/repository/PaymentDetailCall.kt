/*
 * Captures a payment-detail request body and forwards it to the repository's service when invoked,
 * returning the detail response.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentDetail
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetailResponse
import retrofit2.Response

internal class PaymentDetailCall(private val repository: PaymentRepository, private val detail: BodyGetPaymentDetail) {
    /**
     * Non-success responses are passed through as they come, so callers must check the status
     * before reading the body.
     */
    suspend operator fun invoke(): Response<PaymentDetailResponse> {
        return repository.retrofitService.getPaymentDetail(detail)
    }
}
