/*
 * Resolves which URL a menu should open. It checks the URL against the URL patterns stored in
 * DBSaveParameter. On a match, it builds a small JSON body from the matching key patterns and the
 * given MRN, appointment and disp ids, and sends it with stored user and hospital data through
 * SystemConnectionManager. It then hands the returned link to the listener. Without a match, or
 * with an empty stored list, the original URL is passed on, and each error callback falls back to
 * the URL with the matched pattern cut out.
 */
package com.welnozo.hosplatform.util

import android.content.Context
import com.welnozo.hosplatform.database.save_parameter.DBSaveParameter
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.save_parameter.SaveParameterBody
import com.welnozo.hosplatform.model.save_parameter.URLSaveParameter
import com.welnozo.hosplatform.service.SystemConnectionManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object SaveParameter {

    /**
     * The result comes only through listener.onClick, and it may arrive after the network call
     * completes rather than before this method returns.
     */
    fun checkKeySaveParameter(
        context: Context,
        url:String?,
        valueMRN: String,
        valueAppointmentId: String? = null,
        valueDispId: String? = null,
        menuId: String? = null,
        listener: SaveParameterListener,
    ) {
        val store = StoreData(context)
        val listUrlSaveParameter = DBSaveParameter(context).saveParameterList

        if(!listUrlSaveParameter.isNullOrEmpty()) {
            // These accumulate over all stored entries: each matching entry sets mustRequest and
            // overwrites toCutUrlStr, so with several matches the last matching entry decides the
            // cut URL.
            var mustRequest = false
            var toCutUrlStr = ""
            var keyMRN = ""
            var keyAppointmentId = ""
            var keyDispId = ""
            listUrlSaveParameter.forEach { saveParameterList ->
                if(url != null && url.contains(saveParameterList.urlPattern)){
                    toCutUrlStr = url.replace("/"+saveParameterList.urlPattern,"")
                    // An unrecognised key pattern adds no field but still sets mustRequest below,
                    // so the request is then sent with body "{}".
                    when(saveParameterList.keyPattern!!.trim()) {
                        "mrn" -> {
                            // JSONObject.quote wraps the value in quotes and escapes it, e.g. 123
                            // becomes "mrn":"123".
                            keyMRN = "\"mrn\":${JSONObject.quote(valueMRN)}"
                        }
                        "appointmentId" -> {
                            // A null appointment id is sent as an empty string, not omitted, once
                            // its key pattern has matched.
                            keyAppointmentId = "\"appointmentId\":${JSONObject.quote(valueAppointmentId?:"")}"
                        }
                        "dispId" -> {
                            keyDispId = "\"dispId\":${JSONObject.quote(valueDispId?:"")}"
                        }
                    }
                    mustRequest = true
                }
            }
            // ใส่ "," คั่นเฉพาะเมื่อมี key ก่อนหน้า
            val bodyJson =
                "{${keyMRN}${
                    if (keyAppointmentId.isNotEmpty() && keyMRN.isNotEmpty()) "," else ""
                }${keyAppointmentId}${
                    if (keyDispId.isNotEmpty() && (keyMRN.isNotEmpty() || keyAppointmentId.isNotEmpty())) "," else ""
                }${keyDispId}}"

            if(mustRequest) {
                // The body carries menuId, the cut URL, hnNo, selectedHospitalCode and username
                // from StoreData, and the JSON string built above.
                SystemConnectionManager(context, true).callGetURLSaveParameter(SaveParameterBody(menuId, toCutUrlStr, store.hnNo, store.selectedHospitalCode, store.username, bodyJson), object : OnCallbackListener<Any, Any> {
                    override fun onResponse(call: Call<Any>, response: Any?) {
                        if(response != null){
                            val urlSaveParameter: URLSaveParameter = response as URLSaveParameter
                            // The server link is used only when code is 200 and isStatus is true
                            // together.
                            if (urlSaveParameter.code == 200 && urlSaveParameter.isStatus) {
                                listener.onClick(urlSaveParameter.link)
                            } else {
                                // non-200/status=false → fallback ไป url ที่ตัด pattern ออกแล้ว
                                listener.onClick(toCutUrlStr)
                            }
                        }
                    }
                    // Error body, missing body, request error, failure and token expiry all fall
                    // back to the cut URL, so navigation still proceeds when the lookup fails.
                    override fun onBodyError(responseBodyError: ResponseBody) {
                        listener.onClick(toCutUrlStr)
                    }
                    override fun onBodyErrorIsNull() {
                        listener.onClick(toCutUrlStr)
                    }
                    override fun onRequestError(msgError: String) {
                        listener.onClick(toCutUrlStr)
                    }
                    override fun onFailure(t: Throwable) {
                        listener.onClick(toCutUrlStr)
                    }
                    override fun onTokenExpire(msg: String) {
                        listener.onClick(toCutUrlStr)
                    }
                })
            }else{
                // No stored pattern occurs in the URL, so it is passed on untouched.
                listener.onClick(url!!)
            }
        }else{
            listener.onClick(url!!)
        }
    }

    /**
     * The single callback through which checkKeySaveParameter hands over the URL to open.
     */
    interface SaveParameterListener {
        fun onClick(url: String)
    }
}
