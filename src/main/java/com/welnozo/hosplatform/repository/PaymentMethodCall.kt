/*
 * Holds a master-data request body and forwards it to the repository's service to fetch the
 * payment methods when invoked.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.dao.PaymentMethodResponse
import com.welnozo.hosplatform.body.MasterDataBody
import retrofit2.Response

internal class PaymentMethodCall(private val repository: PaymentRepository, private val body: MasterDataBody) {
    /**
     * The Response is passed through unchecked, so callers must test its status and handle a
     * possibly null body.
     */
    suspend operator fun invoke(): Response<PaymentMethodResponse> {
        return repository.retrofitService.getPaymentMethod(body)
    }
}
