/*
 * Sends a fixed unlock body through the payment repository's Retrofit service when called and
 * returns the raw Retrofit response.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodySetUnlock
import com.welnozo.hosplatform.activity.payment.dao.DAOSetUnlock
import retrofit2.Response

internal class SetUnlockCall(
    private val repository: PaymentRepository,
    private val unlock: BodySetUnlock,
) {
    /**
     * Only the repository's retrofitService field is read here.
     */
    suspend operator fun invoke(): Response<DAOSetUnlock> =
        repository.retrofitService.setUnlock(unlock)
}
