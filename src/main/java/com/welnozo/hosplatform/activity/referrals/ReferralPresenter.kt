/*
 * Asks for the latest referral that matches a request body and reports the result to the view. A
 * response with code 200 goes to getLastReferralSuccess, and other codes go to
 * showAlertMessageLastRefe with the server message. Token expiry goes to tokenExpire. A null
 * response and every error callback go to lossConnectionLastRefe.
 */
package com.welnozo.hosplatform.activity.referrals

import android.content.Context
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral
import com.welnozo.hosplatform.activity.referrals.dao.DAOGetLastReferral
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.ReferralsConnectionManager
import okhttp3.ResponseBody
import retrofit2.Call

class ReferralPresenter(private val view: ReferralConstructor.View) :
    ReferralConstructor.ReferralPresenter {

    override fun getLastReferral(mContext: Context, body: BodyGetLastReferral) {
        ReferralsConnectionManager(mContext, true).callGetLastReferral(
            body, object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    (response as DAOGetLastReferral?)?.run {
                        if (code == 200) view.getLastReferralSuccess(this)
                        else view.showAlertMessageLastRefe(message)
                    } ?: view.lossConnectionLastRefe()
                }

                // The error body, request error text and throwable are never shown to the user;
                // each of these cases ends in the same connection-loss callback.
                override fun onBodyError(responseBodyError: ResponseBody) {
                    view.lossConnectionLastRefe()
                }

                override fun onBodyErrorIsNull() {
                    view.lossConnectionLastRefe()
                }

                override fun onRequestError(msgError: String) {
                    view.lossConnectionLastRefe()
                }

                override fun onFailure(t: Throwable) {
                    view.lossConnectionLastRefe()
                }

                override fun onTokenExpire(msg: String) {
                    view.tokenExpire(msg)
                }
            })
    }

}
