package com.welnozo.hosplatform.activity.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnozo.hosplatform.activity.payment.dao.MasterPayerConfigItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.util.DateUtils

/**
 * Holds the payment list and applies the default selection rules to it.
 */
class PaymentViewModel : ViewModel() {

    val paymentList = MutableLiveData<ArrayList<PaymentListItem>>()


    /**
     * Marks each payment as shown or hidden and pre-checks details whose payer config is a
     * default. Flags are only ever switched on here, so a detail that arrives checked stays
     * checked. The list is changed in place.
     */
    internal suspend fun setDefaultSelect(
        today: String, paymentList: ArrayList<PaymentListItem>
    ): ArrayList<PaymentListItem> {
        // An empty input returns a new empty list rather than the caller's instance.
        if (paymentList.isEmpty()) {
            return arrayListOf()
        }

        // With no master focus payment, nothing is marked: showing and checked flags stay as they
        // came in.
        val masterFocusPayment = getMasterFocusPayment(paymentList) ?: return paymentList
        val masterFocusPaymentConfig = getPayorConfig(
            masterFocusPayment.code,
            masterFocusPayment.payerCategoryCode,
            masterFocusPayment.subGroup,
        )

        var masterFocusCurrentService: MasterPayerConfigItem? = null

        for (payment in paymentList) {
            // Only payable details count, both for deciding whether the payment is shown and for
            // finding the first and last day.
            val activePaymentDetail = payment.paymentListDetail?.filter { it.payable }
            // Payments with no payable detail are hidden and skip all default checks.
            if (activePaymentDetail.isNullOrEmpty()) {
                payment.showing = false
                continue
            }
            payment.showing = true
            // First and last day come from payable details only, so an earlier non-payable date
            // does not move FIRSTDAY or LASTDAY.
            val activePaymentFirst = activePaymentDetail.getFirstDay()
            val activePaymentLast = activePaymentDetail.getLastDay()

            // CURRENT_SERVICE skips the payment group test that the other codes apply below.
            when (payment.code) {
                "CURRENT_SERVICE" -> {
                    // * สามารถ check ทุกรายการประเภทของ CURRENT_SERVICE
                    activePaymentDetail.forEach { detail ->

                        val config = getPayorConfig(
                            payment.code,
                            detail.payerCategoryCode,
                            detail.subGroup
                        ) ?: return@forEach

                        if (masterFocusCurrentService == null) {
                            masterFocusCurrentService = config
                        }

                        // Details without a config are skipped, and a config that is not a default
                        // leaves the detail as it is.
                        if (config.isDefault) {
                            // * ต้อง match payer, sub-group
                            val currentCondition =
                                ((masterFocusPayment.payerCode == detail.payerCode &&
                                        (masterFocusPayment.subGroup == detail.subGroup)))
                            // * หรือเลือก patient cash
                            val patientCashCondition =
                                detail.payerCategoryCode == "CASH"

                            // A detail with the master's payer code but a different sub-group is
                            // checked only if its category is CASH.
                            if (currentCondition || patientCashCondition) {
                                // A defaultType other than ALL or CONDITION, or a defaultPeriod
                                // other than FIRSTDAY, LASTDAY or RANGE, checks nothing.
                                when (config.defaultType) {
                                    "ALL" -> {
                                        detail.checked = true
                                        detail.defaultAuto = true
                                        detail.allowUncheck = config.isUncheckDefault
                                        if (config.showConfirmServiceButton) {
                                            // confirmGGO is only ever set here and never cleared,
                                            // so a value that arrives as true stays true.
                                            detail.confirmGGO = true
                                        }
                                    }
                                    "CONDITION" -> {
                                        when (config.defaultPeriod) {
                                            "FIRSTDAY" -> {
                                                // The match is on performDate, so every payable
                                                // detail that shares the first date is checked, not
                                                // just one.
                                                if (detail.performDate == activePaymentFirst?.performDate) {
                                                    detail.checked = true
                                                    detail.defaultAuto = true
                                                    detail.allowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.confirmGGO = true
                                                    }
                                                }
                                            }

                                            "LASTDAY" -> {
                                                if (detail.performDate == activePaymentLast?.performDate) {
                                                    detail.checked = true
                                                    detail.defaultAuto = true
                                                    detail.allowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.confirmGGO = true
                                                    }
                                                }
                                            }

                                            "RANGE" -> {
                                                // The range test uses the today string passed in by
                                                // the caller, together with the config's defaultMin
                                                // and defaultMax.
                                                if (DateUtils.isDateInRange(
                                                        detail.performDate,
                                                        today,
                                                        config.defaultMin,
                                                        config.defaultMax
                                                    )
                                                ) {
                                                    detail.checked = true
                                                    detail.defaultAuto = true
                                                    detail.allowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.confirmGGO = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                else -> {
                    activePaymentDetail.forEach { detail ->
                        val config = getPayorConfig(
                            payment.code, detail.payerCategoryCode, detail.subGroup
                        ) ?: return@forEach

                        if (masterFocusCurrentService == null) {
                            masterFocusCurrentService = config
                        }

                        if (config.isDefault) {
                            // * หา default ที่ main payment group เดียวกันเท่านั้น
                            val isMatchedPaymentGroup =
                                (masterFocusPaymentConfig == null || (masterFocusPaymentConfig.paymentGroup == config.paymentGroup || (masterFocusPaymentConfig.isDefaultCrossGroup && config.isDefaultCrossGroup)))

                            // * ไม่ใช่ master เป็น GOP
                            val isNotCashVisitMaster =
                                masterFocusPayment.payerCategoryCode != "CASH"

                            if (isMatchedPaymentGroup) {
                                val currentCondition =
                                    (isNotCashVisitMaster && masterFocusPayment.payerCode == detail.payerCode
                                            && masterFocusPayment.subGroup == detail.subGroup)
                                val patientCashCondition =
                                    (isNotCashVisitMaster && detail.payerCategoryCode == "CASH")
                                val cashCondition =
                                    (!isNotCashVisitMaster && detail.payerCategoryCode == "CASH")

                                if (currentCondition || patientCashCondition || cashCondition) {
                                    when (config.defaultType) {
                                        "ALL" -> {
                                            detail.checked = true
                                            detail.defaultAuto = true
                                            detail.allowUncheck = config.isUncheckDefault
                                            if (config.showConfirmServiceButton) {
                                                detail.confirmGGO = true
                                            }
                                        }

                                        "CONDITION" -> {
                                            when (config.defaultPeriod) {
                                                "FIRSTDAY" -> {
                                                    if (detail.performDate == activePaymentFirst?.performDate) {
                                                        detail.checked = true
                                                        detail.defaultAuto = true
                                                        detail.allowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.confirmGGO = true
                                                        }
                                                    }
                                                }

                                                "LASTDAY" -> {
                                                    if (detail.performDate == activePaymentLast?.performDate) {
                                                        detail.checked = true
                                                        detail.defaultAuto = true
                                                        detail.allowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.confirmGGO = true
                                                        }
                                                    }
                                                }

                                                "RANGE" -> {
                                                    if (DateUtils.isDateInRange(
                                                            detail.performDate,
                                                            today,
                                                            config.defaultMin,
                                                            config.defaultMax
                                                        )
                                                    ) {
                                                        detail.checked = true
                                                        detail.defaultAuto = true
                                                        detail.allowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.confirmGGO = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns the same instance as the input, with its flags updated.
        return paymentList
    }
}
