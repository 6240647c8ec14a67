/*
 * Gson-mapped address record in which every field is nullable and defaults to null, so a key
 * absent from the JSON stays null rather than failing. Gson fills these vals through reflection,
 * so they are read-only only for Kotlin callers. Implementing Serializable lets the object be
 * passed wherever java.io serialization is used.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable with no explicit serialVersionUID, so the JVM computes one from the class shape.
 */
class AddressPostListItem : Serializable {
    @SerializedName("addressDesc")
    val addressDesc: String? = null

    @SerializedName("addressId")
    val addressId: Int? = null

    @SerializedName("addressType")
    val addressType: String? = null

    @SerializedName("districtCode")
    val districtCode: String? = null

    @SerializedName("districtId")
    val districtId: Int? = null

    @SerializedName("districtName")
    val districtName: String? = null

    @SerializedName("isActive")
    val isActive: Boolean? = null

    @SerializedName("isDefault")
    val isDefault: Boolean? = null

    @SerializedName("isMedicalRecordAddress")
    val isMedicalRecordAddress: Boolean? = null

    /**
     * Typed Any? so Gson accepts any JSON type here: a string stays a String, a number becomes a
     * Double, and an object becomes a map.
     */
    @SerializedName("mobile")
    val mobile: Any? = null

    @SerializedName("other")
    val other: String? = null

    @SerializedName("provinceCode")
    val provinceCode: String? = null

    @SerializedName("provinceId")
    val provinceId: Int? = null

    @SerializedName("provinceName")
    val provinceName: String? = null

    @SerializedName("roadId")
    val roadId: String? = null

    @SerializedName("roadName")
    val roadName: String? = null

    @SerializedName("subDistrictCode")
    val subDistrictCode: String? = null

    @SerializedName("subDistrictId")
    val subDistrictId: Int? = null

    @SerializedName("subDistrictName")
    val subDistrictName: String? = null

    @SerializedName("zipCode")
    val zipCode: String? = null
}
