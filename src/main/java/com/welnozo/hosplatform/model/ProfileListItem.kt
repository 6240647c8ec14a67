/*
 * Holds one profile entry that Gson parses from a JSON response. It carries names, contact
 * details, images, hospital details and nested address, contact and phone lists. Each property is
 * bound to its JSON key through the field annotation. Gson reads and writes backing fields, so it
 * uses those keys rather than the Kotlin names.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so Kotlin also emits a no-argument constructor, and a
 * key missing from the JSON leaves that property null. Only isNotification is a var, so it can
 * change in place after parsing, while equality and copy cover every property.
 */
data class ProfileListItem(

	@field:SerializedName("hospital_number")
	val hospitalNumber: String? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("date_of_birth")
	val dateOfBirth: String? = null,

	@field:SerializedName("addressPostList")
	val addressPostList: List<AddressPostListItem>? = null,

	@field:SerializedName("first_name_en")
	val firstNameEn: String? = null,

	@field:SerializedName("is_notification")
	var isNotification: Boolean? = null,

	@field:SerializedName("title_name")
	val titleName: String? = null,

	@field:SerializedName("user_lang")
	val userLang: String? = null,

	@field:SerializedName("first_name")
	val firstName: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("middle_name_en")
	val middleNameEn: String? = null,

	@field:SerializedName("user_image_full")
	val userImageFull: String? = null,

	@field:SerializedName("user_image_round_full")
	val userImageRoundFull: String? = null,

	@field:SerializedName("last_name")
	val lastName: String? = null,

	@field:SerializedName("middle_name")
	val middleName: String? = null,

	@field:SerializedName("user_image_round")
	val userImageRound: String? = null,

	@field:SerializedName("citizen_id")
	val citizenId: String? = null,

	@field:SerializedName("hospital_code")
	val hospitalCode: String? = null,

	@field:SerializedName("last_name_en")
	val lastNameEn: String? = null,

	@field:SerializedName("blood_group")
	val bloodGroup: String? = null,

	@field:SerializedName("contact_list")
	val contactList: List<ContactListItem>? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: List<PhoneNumberItem>? = null,

	@field:SerializedName("title_name_en")
	val titleNameEn: String? = null,

	@field:SerializedName("patient_code")
	val patientCode: String? = null,

	@field:SerializedName("hospital_name")
	val hospitalName: String? = null,

	@field:SerializedName("is_link_account_status")
	val isLinkAccountStatus: Boolean? = null,

	@field:SerializedName("hospital_logo")
	val hospitalLogo: String? = null
)
