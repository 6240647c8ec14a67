package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * Reports a call event (the type, e.g. "receiveCall", "declineCall", "anotherCall") for a verify
 * code. The type is sent and read back as the status.
 */
class BodyUpdateConferenceEvent(
    @SerializedName("hn_no")
    val hnNo: String?,
    type: String?,
    @SerializedName("verify_code")
    val verifyCode: String?,
    @SerializedName("device_id")
    val notiDeviceId: String?
) {
    @SerializedName("status")
    val status: String? = type
}
