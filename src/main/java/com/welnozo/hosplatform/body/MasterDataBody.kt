/*
 * Master-data request body sending hospital_code and username, either of which may be null.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class MasterDataBody(
    @SerializedName("hospital_code")
    var hospitalCode: String?,
    @SerializedName("username")
    var username: String?
)
