/*
 * Wraps one eligibility-check request so callers can send it later through the repository's
 * service with a single suspending call.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.body.BodyCheckEligible
import com.welnozo.hosplatform.body.DAOCheckEligible
import retrofit2.Response

internal class CheckEligibleCall(private val repository: PaymentRepository, private val request: BodyCheckEligible) {
    /**
     * Returns the raw Response without checking it, so callers must test the status and a possibly
     * null body.
     */
    suspend operator fun invoke(): Response<DAOCheckEligible> {
        return repository.retrofitService.callCheckEligible(request)
    }
}
