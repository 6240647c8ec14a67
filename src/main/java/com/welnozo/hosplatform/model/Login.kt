/*
 * Carries the login payload: the authorization value, user id, username, identification status and
 * MRNList entries pairing hospital codes with MRNs.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Only mrnList has no default, so Kotlin callers building a Login must pass it.
 */
data class Login(

	@SerializedName("authorization")
	val authorization: String? = null,

	@SerializedName("patientIdentificationStatus")
	val patientIdentificationStatus: Boolean? = null,

	@SerializedName("user_id")
	val userId: Int? = null,

	@SerializedName("username")
	val username: String? = null,

	@SerializedName("mrn_list")
	val mrnList: List<MRNList>
)
