/*
 * Pairs a receipt request body with the payment repository and waits to make the network call
 * until the object is invoked.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentReceipt
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistoryReceipt
import retrofit2.Response

internal class GetPaymentReceiptCall(
    private val repository: PaymentRepository,
    private val receipt: BodyGetPaymentReceipt,
) {
    /**
     * An HTTP error status comes back inside the Response; it is not thrown.
     */
    suspend operator fun invoke(): Response<DAOPaymentHistoryReceipt> =
        repository.retrofitService.getPaymentReceipt(receipt)
}
