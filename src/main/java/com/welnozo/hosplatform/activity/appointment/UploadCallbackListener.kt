/*
 * Receives the result of one upload request for AppointmentConfirmUploadFilesActivity. On a
 * code-200 response with active equal to 1, it marks the file at index as uploaded and asks the
 * activity to refresh its upload status. Any other active value instead closes and clears the
 * progress dialog, then calls onFinish. Other codes and each error callback, token expiry
 * included, call uploadFail; a null response does nothing.
 */
package com.welnozo.hosplatform.activity.appointment

import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import okhttp3.ResponseBody
import retrofit2.Call

class UploadCallbackListener(
    private val active: Int,
    private val activity: AppointmentConfirmUploadFilesActivity,
    private val index: Int,
) : OnCallbackListener<Any, Any>  {
    override fun onResponse(call: Call<Any>, response: Any?) {
        if (response != null) {
            val basicResponse = response as BasicResponse
            val code = basicResponse.code
            if (code == 200) {
                if (active == 1) {
                    activity.appointmentThumbnailUploadFilesModels[index].isUploaded = true
                    activity.updateStatusUploadImage()
                } else {
                    // The !! requires the activity to have shown the progress dialog before this
                    // request finished.
                    activity.uploadProgressDialog!!.dismiss()
                    activity.uploadProgressDialog = null
                    activity.onFinish()
                }
            } else {
                activity.uploadFail()
            }
        }
    }

    override fun onBodyError(responseBodyError: ResponseBody) {
        activity.uploadFail()
    }

    override fun onBodyErrorIsNull() {
        activity.uploadFail()
    }

    override fun onRequestError(msgError: String) {
        activity.uploadFail()
    }

    override fun onFailure(t: Throwable) {
        activity.uploadFail()
    }

    override fun onTokenExpire(msg: String) {
        activity.uploadFail()
    }
}
