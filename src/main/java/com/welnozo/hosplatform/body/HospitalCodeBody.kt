/*
 * Request body pairing a username with a hospital code.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class HospitalCodeBody(

        @SerializedName("username")
        var username: String?,

        @SerializedName("hospital_code")
        var hospitalCode: String?)
