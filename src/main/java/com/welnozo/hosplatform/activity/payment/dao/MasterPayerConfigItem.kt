/*
 * Holds one configuration record read from JSON with snake_case keys. Gson's SerializedName maps
 * each key to its camelCase Kotlin property. The record has flags, strings of type, period and
 * group, four string lists of eligible values, and paired min and max integers. It only carries
 * data and has no logic of its own.
 */
package com.welnozo.hosplatform.activity.payment.dao

import com.google.gson.annotations.SerializedName

/**
 * The four eligible-list properties have no default, so Kotlin code building this must pass them,
 * though null is allowed. Every other property may be left out. When left out, isUncheckDefault
 * and isUncheckPayment become true, the other Booleans false, the Ints 0 and the Strings null.
 */
data class MasterPayerConfigItem(
    @SerializedName("show_confirm_service_button")
    val showConfirmServiceButton: Boolean = false,

    @SerializedName("default_type")
    val defaultType: String? = null,

    @SerializedName("is_cross_group")
    val isCrossGroup: Boolean = false,

    @SerializedName("is_default")
    val isDefault: Boolean = false,

    @SerializedName("show_confirm_default_period")
    val showConfirmDefaultPeriod: String? = null,

    @SerializedName("default_period")
    val defaultPeriod: String? = null,

    @SerializedName("payer_category_code")
    val payerCategoryCode: String? = null,

    @SerializedName("is_uncheck_default")
    val isUncheckDefault: Boolean = true,

    @SerializedName("is_default_cross_group")
    val isDefaultCrossGroup: Boolean = false,

    @SerializedName("is_uncheck_payment")
    val isUncheckPayment: Boolean = true,

    @SerializedName("additional_from_default")
    val additionalFromDefault: Boolean = false,

    @SerializedName("additional_from_default_eligible_list")
    val additionalFromDefaultEligibleLists: List<String>?,

    @SerializedName("cross_group_eligible_list")
    val crossGroupEligibleLists: List<String>?,

    @SerializedName("cross_date_eligible_list")
    val crossDateEligibleLists: List<String>?,

    @SerializedName("additional_check_payment_eligible_list")
    val additionalCheckPaymentEligibleLists: List<String>?,

    @SerializedName("is_cross_date")
    val isCrossDate: Boolean = false,

    @SerializedName("additional_check_payment")
    val additionalCheckPayment: Boolean = false,

    @SerializedName("consolidate_payment")
    val consolidatePayment: Boolean = false,

    @SerializedName("default_max")
    val defaultMax: Int = 0,

    @SerializedName("default_min")
    val defaultMin: Int = 0,

    @SerializedName("show_confirm_default_max")
    val showConfirmDefaultMax: Int = 0,

    @SerializedName("show_confirm_default_min")
    val showConfirmDefaultMin: Int = 0,

    @SerializedName("payment_group")
    val paymentGroup: String? = null,

    @SerializedName("sub_group")
    val subGroup: String? = null
)
