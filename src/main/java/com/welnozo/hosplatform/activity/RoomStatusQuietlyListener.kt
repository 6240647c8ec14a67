package com.welnozo.hosplatform.activity

import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.DAOCheckStatusRoom
import com.welnozo.hosplatform.util.Utility

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Forwards each [OnCallbackListener] branch to [resumeOnce]: the room status when the response
 * is a [DAOCheckStatusRoom], `null` otherwise. [OnCallbackListener.onTokenExpire] also shows the
 * duplicate-login dialog.
 */
internal class RoomStatusQuietlyListener(
    private val resumeOnce: (DAOCheckStatusRoom?) -> Unit,
    private val activity: LiveKitActivity,
) : OnCallbackListener<Any, Any> {
    override fun onResponse(call: Call<Any>?, response: Any?) {
        // A response of any other type resumes with null instead of failing the cast.
        resumeOnce(response as? DAOCheckStatusRoom)
    }

    /**
     * Every error branch resumes with null, so callers cannot tell failure from a missing status.
     */
    override fun onBodyError(r: ResponseBody) {
        resumeOnce(null)
    }

    override fun onBodyErrorIsNull() {
        resumeOnce(null)
    }

    override fun onFailure(t: Throwable) {
        resumeOnce(null)
    }

    override fun onRequestError(msg: String) {
        resumeOnce(null)
    }

    override fun onTokenExpire(msg: String) {
        // The dialog is shown first; the caller still resumes with null.
        Utility(activity).showDuplicateLoginDialog(msg)
        resumeOnce(null)
    }
}
