/*
 * Category record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order, because a Parcel holds no field names. Nullable Booleans and Ints are each written as a
 * presence int, followed by the value only when it is present.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("category_code")
    var categoryCode: String = "",
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("is_default")
    var isDefault: Boolean? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("required_login")
    var requiredLogin: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    var isSelect: Boolean = false,
    var isNotify: Boolean = false
) : Parcelable {
    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryCode)
        dest.writeString(categoryName)
        // For example, isDefault = true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0 with no value after it.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault!!) 1 else 0)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order!!)
        }
        if (requiredLogin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (requiredLogin!!) 1 else 0)
        }
        dest.writeString(status)
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeInt(if (isNotify) 1 else 0)
    }

    class Creator : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            // categoryCode is a non-null String and is always written, so this read is not
            // expected to return null.
            val categoryCode = parcel.readString()!!
            val categoryName = parcel.readString()
            // The presence flag is read first and the value second, matching the write order; for
            // null only the flag is consumed.
            val isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val order = if (parcel.readInt() == 0) null else parcel.readInt()
            val requiredLogin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val status = parcel.readString()
            val isSelect = parcel.readInt() != 0
            val isNotify = parcel.readInt() != 0
            return CategoryModel(categoryCode,categoryName,isDefault,order,requiredLogin,status,isSelect,isNotify)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = Creator()
    }


}
