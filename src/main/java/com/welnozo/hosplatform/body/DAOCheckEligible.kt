/*
 * Gson target for an eligibility-check reply carrying a code, status, paid flag and message.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class DAOCheckEligible {
    @SerializedName("code")
    val code: Int? = 0

    @SerializedName("status")
    val status: Boolean? = false

    @SerializedName("paidStatus")
    var isPaidStatus = false
        /**
         * The private setter leaves isPaidStatus read-only in Kotlin, while Gson still writes the
         * field by reflection.
         */
        private set

    @SerializedName("message")
    var message: String? = null
        private set
}
