/*
 * Routes the result of one image upload back to CreateReferralActivity under the requestId this
 * callback was built with.
 */
package com.welnozo.hosplatform.activity.referrals

import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Callback of one referral image upload: a 200 moves the chain to the next image, anything else
 * aborts it.
 */
class UploadImageBase64Callback(
    private val activity: CreateReferralActivity,
    private val requestId: String,
) : OnCallbackListener<Any, Any> {
    override fun onResponse(call: Call<Any>, response: Any?) {
        // A body that is null or isn't a BasicResponse counts as a failure, the same as a non-200
        // code.
        if ((response as? BasicResponse)?.code == 200) {
            activity.updateStatusUploadImage(requestId)
        } else {
            activity.uploadFail(requestId)
        }
    }

    /**
     * Every error path, token expiry included, ends in uploadFail with this requestId, and none of
     * them shows a message here.
     */
    override fun onBodyError(responseBodyError: ResponseBody) {
        activity.uploadFail(requestId)
    }

    override fun onBodyErrorIsNull() {
        activity.uploadFail(requestId)
    }

    override fun onRequestError(msgError: String) {
        activity.uploadFail(requestId)
    }

    override fun onFailure(t: Throwable) {
        activity.uploadFail(requestId)
    }

    override fun onTokenExpire(msg: String) {
        activity.uploadFail(requestId)
    }
}
