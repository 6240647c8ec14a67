/*
 * Delays a view-receipt request: the body is fixed at construction and sent on each invoke.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyViewReceipt
import com.welnozo.hosplatform.activity.payment.dao.DAOViewReceipt
import retrofit2.Response

internal class GetPaymentViewReceiptCall(
    private val repository: PaymentRepository,
    private val receipt: BodyViewReceipt,
) {
    /**
     * Suspends until the server responds, and network failures surface as exceptions.
     */
    suspend operator fun invoke(): Response<DAOViewReceipt> =
        repository.retrofitService.getPaymentViewReceipt(receipt)
}
