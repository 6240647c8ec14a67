/*
 * Holds one selectable option made of a code and a name, and isCheck records whether it is chosen.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

class SelectorDialogModel(
    @SerializedName("code") var code: String,
    @SerializedName("name") var name: String,
    var isCheck: Boolean = false) {
}
