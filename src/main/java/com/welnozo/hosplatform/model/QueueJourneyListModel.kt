/*
 * Holds one journey step read from JSON: its status, display name and image address.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class QueueJourneyListModel(
        @SerializedName("status") var status: String? = null,
        @SerializedName("display_name") var displayName: String? = null,
        @SerializedName("image_url") var imageUrl: String? = null) {

}
