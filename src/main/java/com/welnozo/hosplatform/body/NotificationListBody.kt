/*
 * Request body for a notification list, keyed by hospital code and username, with kyc_status and
 * hn_no optional and null by default.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class NotificationListBody(
    @SerializedName("hospital_code")
    var hospitalCode: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("kyc_status")
    var kyc: Boolean? = null,
    @SerializedName("hn_no")
    var hnNo: String? = null
)
