/*
 * Binds a QR request body to the payment repository so the request can be sent later by invoking
 * the object.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentQR
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import retrofit2.Response

internal class GetPaymentQRCall(
    private val repository: PaymentRepository,
    private val request: BodyGetPaymentQR,
) {
    /**
     * Each call sends the same body again.
     */
    suspend operator fun invoke(): Response<PaymentQRResponse> =
        repository.retrofitService.getPaymentQR(request)
}
