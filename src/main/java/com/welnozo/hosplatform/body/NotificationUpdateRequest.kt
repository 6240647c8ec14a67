/*
 * Builds the JSON body for a notification update: callers set these mutable properties one by one,
 * and Gson writes each under the snake_case key in its annotation.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class NotificationUpdateRequest {
    @SerializedName("broadcast_json_status")
    var broadcastJsonStatus: String? = null

    @SerializedName("hospital_code")
    var hospitalCode: String? = null

    @SerializedName("hospital_number")
    var hospitalNumber: String? = null

    @SerializedName("update_from")
    var updateFrom: String? = null
}
