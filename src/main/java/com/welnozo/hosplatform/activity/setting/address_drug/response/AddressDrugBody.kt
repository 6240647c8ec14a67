/*
 * Gson-serialized body carrying the username, hospital code and hn_no, with the drug-delivery
 * addresses under the address_list key.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response

import com.google.gson.annotations.SerializedName

class AddressDrugBody(
    @field:SerializedName("username") val userName: String,
    @field:SerializedName("hospital_code") val hospitalCode: String,
    @field:SerializedName("hn_no") val hnNo: String,
    @field:SerializedName("address_list") val listAddress: ArrayList<AddressDrugListItems?>
)
