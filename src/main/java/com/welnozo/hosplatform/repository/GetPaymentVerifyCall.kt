/*
 * Holds a verify request body and sends it through the repository's Retrofit service when invoked
 * from a coroutine.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import retrofit2.Response

internal class GetPaymentVerifyCall(
    private val repository: PaymentRepository,
    private val verify: BodyGetPaymentVerify,
) {
    /**
     * Check isSuccessful before reading body(), because body() is null on error statuses.
     */
    suspend operator fun invoke(): Response<DAOGetPaymentVerify> =
        repository.retrofitService.getPaymentVerify(verify)
}
