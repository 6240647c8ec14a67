/*
 * Describes one hospital as Gson reads it from JSON: its code, name and contact details, a default
 * flag and its list of ConfigListItem entries.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable val defaulting to null, so callers must handle missing values.
 */
data class HospitalListItem(

    @SerializedName("address")
	val address: String? = null,

    @SerializedName("phone")
	val phone: String? = null,

    @SerializedName("hospital_code")
	val hospitalCode: String? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("config_list")
	val configList: List<ConfigListItem>? = null,

    @SerializedName("is_default")
	val isDefault: Boolean? = null,

    @SerializedName("email")
	val email: String? = null
)
