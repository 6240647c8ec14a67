/*
 * Binds a redirect-URL request body to the payment repository, so each later invocation sends that
 * same body through its shared service.
 */
package com.welnozo.hosplatform.repository

import com.welnozo.hosplatform.activity.payment.body.BodyGet2c2pRedirectURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGet2C2PRedirectURL
import retrofit2.Response

internal class Get2c2pRedirectUrlCall(private val repository: PaymentRepository, private val url: BodyGet2c2pRedirectURL) {
    /**
     * Callers run this as call() from a coroutine; the Response comes back unchecked, leaving
     * status and body handling to them.
     */
    suspend operator fun invoke(): Response<DAOGet2C2PRedirectURL> {
        return repository.retrofitService.get2c2pRedirectURL(url)
    }
}
