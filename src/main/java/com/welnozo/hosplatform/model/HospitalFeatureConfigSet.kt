/*
 * Holds one configuration entry as three strings; Gson fills each from its matching JSON key, and
 * all default to null.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class HospitalFeatureConfigSet(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
