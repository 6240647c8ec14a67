/*
 * Fetches the settings menu configuration through SystemConnectionManager and caches the returned
 * menu list in StoreData. The call returns at once, and results arrive only through the callback
 * object. A non-null response is cast to SettingConfigsData. Code 200 stores menuList when it is
 * present, and any other or missing code shows the server message in an alert. Request errors are
 * alerted, token expiry opens the duplicate-login dialog, and the remaining error callbacks do
 * nothing.
 */
package com.welnozo.hosplatform.activity.setting

import android.content.Context
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.SettingConfigsData
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import okhttp3.ResponseBody
import retrofit2.Call

class SettingConfigs(private val context: Context) {

    fun getSettingsConfigs(masterDataBody: MasterDataBody) {
        SystemConnectionManager(context, true).callGetSettingConfigs(
            masterDataBody,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    if (response != null) {
                        // The cast throws ClassCastException if the response is any other type.
                        val settingConfigsData = response as SettingConfigsData
                        val statusCode = settingConfigsData.code

                        // For example, code 401 shows the message, but a null message shows
                        // nothing and leaves the cache untouched.
                        if (statusCode == null || statusCode != 200) {
                            settingConfigsData.message?.let {
                                showAlertMessage(context, it)
                            }
                        } else {
                            // A null menuList leaves any previously stored configuration in place.
                            settingConfigsData.menuList?.let {
                                StoreData(context).setSettingConfigsModel(
                                    it
                                )
                            }
                        }
                    }
                }

                override fun onBodyErrorIsNull() {}

                override fun onBodyError(responseBodyError: ResponseBody) {}

                override fun onRequestError(msgError: String) {
                    showAlertMessage(context, msgError)
                }

                override fun onFailure(t: Throwable) {}

                override fun onTokenExpire(msg: String) {
                    Utility(context).showDuplicateLoginDialog(msg)
                }
            })
    }

    /**
     * Uses the context passed in, not the class field, so callers can alert on another context.
     */
    fun showAlertMessage(context: Context, msg: String) {
        val s = ScbAlert(context)
        s.alertWithMessageDialog(msg)
    }

    interface OnLoad {
        fun onLoadSuccess()
    }
}
