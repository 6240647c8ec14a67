/*
 * Packages a deep-link request body with the payment repository, deferring the network call until
 * invoked from a coroutine.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.PaymentDeepLinkBody
import com.welnozo.hosplatform.activity.payment.dao.PaymentDeepLinkResponse
import retrofit2.Response

internal class PaymentDeeplinkCall(private val repository: PaymentRepository, private val body: PaymentDeepLinkBody) {
    /**
     * Nothing is checked or transformed here; callers must test the returned Response's status and
     * handle a null body themselves.
     */
    suspend operator fun invoke(): Response<PaymentDeepLinkResponse> {
        return repository.retrofitService.getPaymentDeeplink(body)
    }
}
