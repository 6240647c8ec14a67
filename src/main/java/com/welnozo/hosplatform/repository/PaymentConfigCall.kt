/*
 * Holds one payment-config request body and forwards it to the repository's service whenever
 * invoked, returning the configuration response.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyPaymentConfig
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import retrofit2.Response

internal class PaymentConfigCall(private val repository: PaymentRepository, private val config: BodyPaymentConfig) {
    /**
     * The body is fixed at construction, so invoking the same instance again repeats the request;
     * the status is unchecked here.
     */
    suspend operator fun invoke(): Response<PaymentConfigResponse> {
        return repository.retrofitService.getPaymentConfig(config)
    }
}
