package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

/**
 * The eligible value of each checked bill, in the order of the checked list.
 */
class BodyCheckEligible {
    @SerializedName("hospitalNumber")
    var hospitalNumber: String? = null

    @SerializedName("eligible")
    var eligible: List<String>? = null
}
