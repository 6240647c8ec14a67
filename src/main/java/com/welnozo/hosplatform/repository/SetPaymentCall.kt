/*
 * Holds a payment body and submits it through the repository's Retrofit service each time the
 * object is invoked.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.dao.DAOSetPayment
import retrofit2.Response

internal class SetPaymentCall(
    private val repository: PaymentRepository,
    private val payment: BodySetPayment,
) {
    /**
     * Must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Response<DAOSetPayment> =
        repository.retrofitService.setPayment(payment)
}
