/*
 * Gson payload of user, hospital and queue identifiers under snake_case keys; all five fields are
 * non-null and required.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class QueueDetailBody(
    @SerializedName("hn_no")
    var hnNo: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("hospital_code")
    var hospitalCode: String,
    @SerializedName("queue_id")
    var queueId: Int,
    @SerializedName("noti_id")
    var notiId: Int
)
