/*
 * Detail record of one referral that Gson fills from the referral_detail object; every field is
 * nullable and defaults to null, so any key absent from the JSON leaves its property null.
 */
package com.welnozo.hosplatform.activity.referrals.dao

import com.google.gson.annotations.SerializedName

/**
 * Dates such as create_date, from_date and to_date stay raw strings with no parsing;
 * referral_image is typed Any, so Gson builds whatever JSON shape arrives, and status here is a
 * string, unlike the Boolean status in the envelope.
 */
data class ReferralDetail(

	@field:SerializedName("citizen_id")
	var citizenId: String? = null,

	@field:SerializedName("create_date")
	var createDate: String? = null,

	@field:SerializedName("date_of_birth")
	var dateOfBirth: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("first_name")
	var firstName: String? = null,

	@field:SerializedName("from_date")
	var fromDate: String? = null,

	@field:SerializedName("to_date")
	var toDate: String? = null,

	@field:SerializedName("from_hospital")
	var fromHospital: String? = null,

	@field:SerializedName("hn")
	var hn: String? = null,

	@field:SerializedName("last_name")
	var lastName: String? = null,

	@field:SerializedName("medical_welfare")
	var medicalWelfare: String? = null,

	@field:SerializedName("mobile_no")
	var mobileNo: String? = null,

	@field:SerializedName("more_info")
	var moreInfo: String? = null,

	@field:SerializedName("referral_image")
	var referralImage: Any? = null,

	@field:SerializedName("remark")
	var remark: String? = null,

	@field:SerializedName("request_id")
	var requestId: Int? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("title_name")
	var titleName: String? = null
)
