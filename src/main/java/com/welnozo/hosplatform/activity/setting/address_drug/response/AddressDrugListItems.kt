/*
 * Holds one drug-delivery address as Gson maps it: each property is bound to a snake_case JSON
 * key, except roadId, which keeps its camelCase name, and moreInfo, which reads the other key.
 * Gson fills these fields by reflection without running the constructor's null checks. A missing
 * key can therefore leave a property that Kotlin types as non-null holding null, and Int or
 * Boolean fields at zero or false.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response

import com.google.gson.annotations.SerializedName

class AddressDrugListItems(
    @field:SerializedName("address_id") val addressId: Int,
    @field:SerializedName("address_desc") val address: String,
    @field:SerializedName("province_id") val provinceId: Int,
    @field:SerializedName("province_name") val provinceName: String,
    @field:SerializedName("district_id") val districtId: Int,
    @field:SerializedName("district_name") val districtName: String,
    @field:SerializedName("sub_district_id") val subDistrictId: Int,
    @field:SerializedName("sub_district_name") val subDistrictName: String,
    @field:SerializedName("zip_code") val zipCode: String,
    @field:SerializedName("mobile") val mobile: String,
    @field:SerializedName("other") val moreInfo: String,
    @field:SerializedName("is_default") val isIsDefault: Boolean,
    @field:SerializedName("is_active") val isIsActive: Boolean,
    @field:SerializedName("address_type") val addressType: String,
    @field:SerializedName("road_name") val roadName: String,
    @field:SerializedName("roadId") val roadId: String
)
