package com.welnozo.hosplatform.activity.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel: ViewModel() {
    /**
     * Recomputes isEnable, isChecked and isAllowUncheck of every payment detail in place after
     * focusItem is selected, then republishes items and clears loading. skipItem is never changed.
     */
    private suspend fun setSelectableList(
        items: java.util.ArrayList<PaymentListItem>?,
        focusItem: PaymentDetailItem? = null,
        needAutoSelect: Boolean = true,
        skipItem: PaymentDetailItem? = null
    ) {
        loading.postValue(true)
        Log.d("log-payment-select", "setSelectableList")
        // Null or empty items, or no focusItem, leave every detail untouched.
        if (items == null || items.isEmpty() || focusItem == null) return
        // Details change only when a checked item exists and both it and focusItem resolve to a
        // payor config. Otherwise items are republished unchanged.
        val checkedItem = getPaymentChecked(items)
        if (checkedItem != null) {
            val checkedConfig = getPayorConfig(
                checkedItem.code,
                checkedItem.payerCategoryCode,
                checkedItem.subGroup
            )
            val focusConfig =
                getPayorConfig(focusItem.code, focusItem.payerCategoryCode, focusItem.subGroup)
            if (checkedConfig != null && focusConfig != null) {
                for (chargeItem in items) {
                    // Set enable for same charge item code
                    if (chargeItem.code == focusItem.code) {
                        if (focusConfig.additionalCheckPayment) {
                            chargeItem.paymentListDetail?.forEach { paymentDetail ->
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "in detail it.code == focusItem.code"
                                )
                                // With needAutoSelect false, disabled details are re-evaluated
                                // too. With it true, a disabled detail stays disabled.
                                if (paymentDetail.payable && (!needAutoSelect || paymentDetail.isEnable) && (skipItem == null || skipItem != paymentDetail)) {
                                    // The focused detail and details that are already checked keep
                                    // their isEnable. Only their uncheck permission follows the
                                    // focus config, and isDefaultAuto details keep theirs.
                                    if (paymentDetail == focusItem || paymentDetail.isChecked) {
                                        if (!paymentDetail.isDefaultAuto) {
                                            paymentDetail.isAllowUncheck = focusConfig.isUncheckPayment
                                        }
                                    } else if (checkAdditionalCheckPayment(focusConfig, paymentDetail.payerCategoryCode)) {
                                        // CASH on the checked or focused side opens every allowed
                                        // category. Otherwise the detail needs the focus payer and
                                        // the checked item's subGroup, or must be CASH itself.
                                        if (checkedItem.payerCategoryCode == "CASH" || focusItem.payerCategoryCode == "CASH" ||
                                            (((focusItem.payerCode == paymentDetail.payerCode && checkedItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH"))
                                        ) {
                                            if (focusConfig.isCrossDate) {
                                                paymentDetail.isEnable = checkCrossDatePayment(focusConfig, paymentDetail.payerCategoryCode)
                                            } else {
                                                // Without cross-date, only a non-empty perform date
                                                // equal to the focus date stays enabled.
                                                if (!focusItem.performDate.isNullOrEmpty() && focusItem.performDate == paymentDetail.performDate) {
                                                    paymentDetail.isEnable = true
                                                } else {
                                                    paymentDetail.isEnable = false
                                                }
                                            }
                                            // Consolidation runs after isEnable is set. It can
                                            // re-enable and auto-check a same-date match with the
                                            // same payer rule, which the cross-date result would
                                            // otherwise have left disabled.
                                            if (needAutoSelect && focusConfig.consolidatePayment) {
                                                if (!focusItem.performDate.isNullOrEmpty() && focusItem.performDate == paymentDetail.performDate &&
                                                    ((focusItem.payerCategoryCode == "CASH" && paymentDetail.payerCategoryCode == "CASH") ||
                                                            (focusItem.payerCategoryCode != "CASH" && ((paymentDetail.payerCode == focusItem.payerCode && focusItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH")))
                                                ) {
                                                    paymentDetail.isEnable = true
                                                    paymentDetail.isChecked = true
                                                    paymentDetail.isAllowUncheck = focusConfig.isUncheckPayment
                                                }
                                            }
                                        } else {
                                            paymentDetail.isEnable = false
                                        }
                                    } else {
                                        paymentDetail.isEnable = false
                                    }
                                }
                            }
                        } else {
                            // Without additionalCheckPayment, every other enabled, payable,
                            // unchecked detail of this charge code is disabled.
                            chargeItem.paymentListDetail?.forEach { paymentDetail ->
                                if (paymentDetail == focusItem || paymentDetail.isChecked) return@forEach
                                if (!paymentDetail.payable || !paymentDetail.isEnable) return@forEach
                                if (skipItem != null && skipItem == paymentDetail) return@forEach
                                paymentDetail.isEnable = false
                            }
                        }
                    } else {
                        // For other charge codes, the config is resolved per detail from that
                        // charge's code.
                        val detailList = chargeItem.paymentListDetail ?: continue
                        for (paymentDetail in detailList) {
                            if (!paymentDetail.payable || (needAutoSelect && !paymentDetail.isEnable) || (skipItem != null && skipItem == paymentDetail)) continue
                            val incomeConfig = getPayorConfig(
                                chargeItem.code,
                                paymentDetail.payerCategoryCode,
                                paymentDetail.subGroup
                            )
                            // Checked details keep their state.
                            if (incomeConfig == null || paymentDetail.isChecked) continue
                            if (paymentDetail.invoiceId == "30001") Log.d(
                                "log-payment-select",
                                "else"
                            )
                            // Both the checked and the candidate config must allow cross-group for
                            // the detail's category.
                            if (checkedConfig.isCrossGroup && incomeConfig.isCrossGroup &&
                                checkCrossGroupPayment(
                                    checkedConfig,
                                    paymentDetail.payerCategoryCode
                                ) &&
                                checkCrossGroupPayment(incomeConfig, paymentDetail.payerCategoryCode)
                            ) {
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "isCrossGroup"
                                )
                                paymentDetail.isEnable =
                                    if (checkedItem.payerCategoryCode == "CASH") true else ((checkedItem.payerCode == paymentDetail.payerCode && checkedItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH")
                            } else {
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "isCrossGroup false"
                                )
                                paymentDetail.isEnable = false
                            }
                        }
                    }
                }
            }
        }
        // LiveData.value may only be set on the main thread. Setting both here publishes the list
        // and loading=false together.
        withContext(Dispatchers.Main) {
            paymentList.value = items
            loading.value = false
        }

    }

    fun clearCheckedList() {
        loading.postValue(true)
        // The details are mutated in place on the IO dispatcher before being republished on Main.
        viewModelScope.launch(Dispatchers.IO) {
            val checkedList = getCheckedPaymentList()
            if (checkedList.isNotEmpty()) {
                val updateList = paymentList.value
                updateList?.forEach { item ->
                    item.paymentListDetail?.forEach { detail ->
                        if (detail.payable && detail.isAllowUncheck && detail.isChecked) {
                            detail.isChecked = false
                            detail.isEnable = true
                            detail.confirmGGO = false
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    paymentList.value = updateList
                    loading.value = false
                }
            }

        }
    }
    val loading = MutableLiveData<Boolean>()

}
