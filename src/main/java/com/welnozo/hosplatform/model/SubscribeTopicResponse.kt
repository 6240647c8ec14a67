/*
 * Gson-mapped result of a topic subscription for one user.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

class SubscribeTopicResponse {
    @SerializedName("topicName")
    var topicName: String? = null

    /**
     * JSON key "status" maps here and stays false when absent.
     */
    @SerializedName("status")
    var topicStatus = false

    @SerializedName("userId")
    var userId = 0
}
