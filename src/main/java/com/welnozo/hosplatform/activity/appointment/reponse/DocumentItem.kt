/*
 * Immutable Gson item: a file id, a base64 thumbnail, its type and a group; defaults let absent
 * keys read as 0 or null.
 */
package com.welnozo.hosplatform.activity.appointment.reponse

import com.google.gson.annotations.SerializedName

data class DocumentItem(
    @SerializedName("file_id") val fileId: Int = 0,
    @SerializedName("thumbnail_base64") val thumbnailBase64: String? = null,
    @SerializedName("thumbnail_type") val thumbnailType: String? = null,
    @SerializedName("group") val group: String? = null
)
