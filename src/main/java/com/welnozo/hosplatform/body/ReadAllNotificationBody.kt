/*
 * A data class whose fields all default to null, so it can be built empty; Gson leaves null fields
 * out by default.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReadAllNotificationBody(
    @SerializedName("hospital_code")
    var hospitalCode: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("read_notification_list")
    var readNotificationList: ArrayList<Int>? = null,
    @SerializedName("hn_no")
    var hnNo: String? = null
)
