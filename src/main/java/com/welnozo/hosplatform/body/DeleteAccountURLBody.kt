/*
 * Four nullable strings under hn_no, policy_no, hosp_code and url_type; the property urlType
 * reaches url_type only through its annotation.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class DeleteAccountURLBody(
    @SerializedName("hn_no")
    val hn_no: String?,
    @SerializedName("policy_no")
    val policy_no: String?,
    @SerializedName("hosp_code")
    val hosp_code: String?,
    @SerializedName("url_type")
    val urlType: String?
)
