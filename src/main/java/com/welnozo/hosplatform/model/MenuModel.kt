/*
 * Describes one menu tile that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes the fifteen properties in declaration order, and
 * Creator.createFromParcel reads them back in that same order. CREATOR hands the Creator to the
 * platform, so adding or reordering a field means changing both sides together.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuModel(
    @SerializedName("action")
    var action:String? = null,
    @SerializedName("image_url")
    var image_url:String? = null,
    @SerializedName("is_show_name")
    var isShowName:Boolean = false,
    @SerializedName("links")
    var links:String? = null,
    @SerializedName("links_base_url")
    var linksBaseUrl:String? = null,
    @SerializedName("name")
    var name:String? = null,
    @SerializedName("order")
    var order:Int = 0,
    @SerializedName("required_login")
    var isRequiredLogin:Boolean = false,
    @SerializedName("type")
    var type:String? = null,
    @SerializedName("id")
    var id:Int = 0,
    @SerializedName("required_kyc")
    var isRequireVerify:Boolean = false,
    @SerializedName("is_have_sub_menu")
    val isHaveSubMenu:Boolean = false,
    @SerializedName("number_of_sub_menu")
    var numberOfSubMenu:Int = 0,
    @SerializedName("hospital_code")
    var hospitalCode:String = "",
    @SerializedName("menu_name_background_color")
    var menuNameBackgroundColor:String?=null,
):Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(image_url)
        // Parcel has no boolean write here, so flags go out as 1 or 0. On reading, any non-zero
        // value becomes true, so 1 reads back as true and 0 as false.
        parcel.writeInt(if(isShowName) 1 else 0)
        parcel.writeString(links)
        parcel.writeString(linksBaseUrl)
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeInt(if(isRequiredLogin) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(id)
        parcel.writeInt(if(isRequireVerify) 1 else 0)
        parcel.writeInt(if(isHaveSubMenu) 1 else 0)
        parcel.writeInt(numberOfSubMenu)
        // hospitalCode is non-null, and the reading side applies !!. A null string in that slot
        // would make createFromParcel throw a NullPointerException.
        parcel.writeString(hospitalCode)
        parcel.writeString(menuNameBackgroundColor)
    }

    /**
     * Each read must match the write at the same position, since the parcel holds only values in
     * sequence and no keys.
     */
    class Creator : Parcelable.Creator<MenuModel> {
        override fun createFromParcel(parcel: Parcel) = MenuModel(
            action = parcel.readString(),
            image_url = parcel.readString(),
            isShowName = parcel.readInt() != 0,
            links = parcel.readString(),
            linksBaseUrl = parcel.readString(),
            name = parcel.readString(),
            order = parcel.readInt(),
            isRequiredLogin = parcel.readInt() != 0,
            type = parcel.readString(),
            id = parcel.readInt(),
            isRequireVerify = parcel.readInt() != 0,
            isHaveSubMenu = parcel.readInt() != 0,
            numberOfSubMenu = parcel.readInt(),
            hospitalCode = parcel.readString()!!,
            menuNameBackgroundColor = parcel.readString(),
        )

        /**
         * Returns an array of the requested size filled with nulls, so a size of 3 gives three
         * null slots.
         */
        override fun newArray(size: Int): Array<MenuModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MenuModel> = Creator()
    }
}
