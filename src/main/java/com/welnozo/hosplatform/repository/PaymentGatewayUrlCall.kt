/*
 * Holds a gateway-URL request body and, when invoked from a coroutine, asks the repository's
 * service for the payment gateway URL.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentGatewayURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentGatewayURL
import retrofit2.Response

internal class PaymentGatewayUrlCall(private val repository: PaymentRepository, private val url: BodyGetPaymentGatewayURL) {
    /**
     * The same stored body is sent on every invocation; the returned Response's status and
     * possibly null body go unchecked here.
     */
    suspend operator fun invoke(): Response<DAOGetPaymentGatewayURL> {
        return repository.retrofitService.getPaymentGatewayURL(url)
    }
}
