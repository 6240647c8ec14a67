/*
 * Serves as the Retrofit callback for a BasicResponse call, and takes no action on either a
 * response or a failure.
 */
package com.welnozo.hosplatform.notification

import com.welnozo.hosplatform.model.BasicResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateNotiReadStatusCallback : Callback<BasicResponse> {
    override fun onResponse(
        call: Call<BasicResponse>,
        response: Response<BasicResponse>
    ) {

    }

    override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
    }
}
