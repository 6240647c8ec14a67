/*
 * Pairs a name with a URL, both mutable and null unless set.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

class HospitalConfigValue(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("name")
    var name: String? = null
)
