/*
 * Nullable Gson payload of an id, username, hospital code and login flag; each must still be
 * passed, even as null.
 */
package com.welnozo.hosplatform.body

import com.google.gson.annotations.SerializedName

class SubMenuBody (
    @SerializedName("id")
    var id : Int?,
    @SerializedName("username")
    var username : String?,
    @SerializedName("hospital_code")
    var hospitalCode : String?,
    @SerializedName("is_logged_in")
    var isLoggedIn : Boolean?
)
