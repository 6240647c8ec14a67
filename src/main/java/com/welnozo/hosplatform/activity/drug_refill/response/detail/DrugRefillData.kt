/*
 * Holds one detail record that Gson parses from JSON, binding each property to the key in its
 * SerializedName annotation, with nested address and consignment lists and no logic of its own.
 */
package com.welnozo.hosplatform.activity.drug_refill.response.detail

import com.google.gson.annotations.SerializedName
import com.welnozo.hosplatform.activity.drug_refill.response.AddressItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor for Gson to use; a
 * missing key therefore leaves null, or 0 for emsDeliveryAddressId and dispID, and address may
 * also contain null elements.
 */
data class DrugRefillData(

	@SerializedName("cpoeInsuranceName")
	val cpoeInsuranceName: String? = null,

	@SerializedName("address")
	val address: List<AddressItem?>? = null,

	@SerializedName("drName")
	val drName: String? = null,

	@SerializedName("sdloc")
	val sdloc: String? = null,

	@SerializedName("emsDeliveryAddressId")
	val emsDeliveryAddressId: Int = 0,

	@SerializedName("currentInsuranceName")
	val currentInsuranceName: String? = null,

	@SerializedName("refillNo")
	val refillNo: String? = null,

	@SerializedName("rxPerformUnit")
	val rxPerformUnit: String? = null,

	@SerializedName("rxPerformUnitDetail")
	val rxPerformUnitDetail: String? = null,

	@SerializedName("clinic")
	val clinic: String? = null,

	@SerializedName("refillDate")
	val refillDate: String? = null,

	@SerializedName("rxStatus")
	val rxStatus: String? = null,

	@SerializedName("remark")
	val remark: String? = null,

	@SerializedName("remarkStep")
	val remarkStep: String? = null,

	@SerializedName("remarkMedicine")
	val remarkMedicine: String? = null,

	@SerializedName("placeName")
	val placeName: String? = null,

	@SerializedName("consignment")
	val consignment: List<Consignment>? = null,

	@SerializedName("dispID")
	val dispID: Int = 0
)
