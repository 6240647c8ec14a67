/*
 * Carries a payment configuration reply parsed by Gson: status, code and message, shift-closing
 * times, server time, a back URL and payer config items.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * Absent flags such as closeShift, payByScb and status stay false, and the times remain raw
 * strings, so callers must parse them.
 */
data class PaymentConfigResponse(

	@field:SerializedName("close_shift_end")
	val closeShiftEnd: String? = null,

	@field:SerializedName("master_payer_config")
	val masterPayerConfig: List<MasterPayerConfigItem>? = null,

	@field:SerializedName("close_shif_start")
	val closeShifStart: String? = null,

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("back_url")
	val backUrl: String? = null,

	@field:SerializedName("close_shift")
	val closeShift: Boolean = false,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("time_server_now")
	val timeServerNow: String? = null,

	@field:SerializedName("pay_by_scb")
	val payByScb: Boolean = false,

	@field:SerializedName("status")
	val status: Boolean = false
)
