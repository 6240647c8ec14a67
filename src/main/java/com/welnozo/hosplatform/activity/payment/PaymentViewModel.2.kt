package com.welnozo.hosplatform.activity.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnozo.hosplatform.activity.payment.dao.MasterPayerConfigItem
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.util.toDate

class PaymentViewModel : ViewModel() {

    private val paymentList = MutableLiveData<ArrayList<PaymentListItem>>()

    /**
     * Dates that fail to parse rank as Long.MAX_VALUE, so they are chosen only when no date
     * parses. An empty list gives null.
     */
    fun List<PaymentDetailItem>.getFirstDay() = this.minByOrNull { it.performDate.toDate()?.time ?: Long.MAX_VALUE }

    private fun getMasterFocusPayment(paymentList: ArrayList<PaymentListItem>): PaymentDetailItem? {
        val list = paymentList.filter { !it.paymentListDetail.isNullOrEmpty() }
        // Only the first group, in list order, that has a payable detail decides the result. Later
        // groups are never examined.
        list.forEach {
            if (it.code == "CURRENT_SERVICE") {
                val current = it.paymentListDetail?.filter { item -> item.payable }
                if (!current.isNullOrEmpty()) {
                    // In CURRENT_SERVICE the last payable non-CASH detail wins. If every payable
                    // detail is CASH, the last payable one is returned.
                    val item = current.reversed().filter { detail -> detail.payerCategoryCode != "CASH" }
                    if (item.isNotEmpty()) {
                        return item.firstOrNull()
                    }
                    return current.reversed().firstOrNull()
                }
            } else {
                val payable = it.paymentListDetail?.filter { item -> item.payable }
                if (!payable.isNullOrEmpty()) {
                    // Other groups take the first payable non-CASH detail, falling back to the
                    // first payable detail.
                    val item = payable.firstOrNull { detail -> detail.payerCategoryCode != "CASH" }
                    if (item != null) {
                        return item
                    }
                    return payable.firstOrNull()
                }
            }
        }
        return null
    }

    private fun checkAdditionalFromDefault(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        // A null flag counts as off. The code must also appear in a non-empty eligible list.
        return config.additionalFromDefault == true &&
                !config.additionalFromDefaultEligibleLists.isNullOrEmpty() &&
                config.additionalFromDefaultEligibleLists.contains(payerCategoryCode)
    }

    private fun checkAdditionalCheckPayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.additionalCheckPayment == true &&
                !config.additionalCheckPaymentEligibleLists.isNullOrEmpty() &&
                config.additionalCheckPaymentEligibleLists.contains(payerCategoryCode)
    }

    private fun checkCrossDatePayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.isCrossDate == true &&
                !config.crossDateEligibleLists.isNullOrEmpty() &&
                config.crossDateEligibleLists.contains(payerCategoryCode)
    }

    private fun checkCrossGroupPayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.isCrossGroup == true &&
                !config.crossGroupEligibleLists.isNullOrEmpty() &&
                config.crossGroupEligibleLists.contains(payerCategoryCode)
    }

    private suspend fun getPaymentChecked(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): PaymentDetailItem? {
        var list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        // A null or empty paymentGroup keeps every group.
        if (paymentGroup?.isNotEmpty() == true) {
            list = list.filter { it.code == paymentGroup }
        }
        list.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                if (it.code == "CURRENT_SERVICE") {
                    val item = current.reversed().filter { detail -> detail.payerCategoryCode != "CASH" }
                    if (item.isNotEmpty()) {
                        return item.firstOrNull()
                    }
                    // With only CASH checked in CURRENT_SERVICE, the first checked detail is
                    // returned.
                    return current.firstOrNull()
                }
                val item = current.filter { detail -> detail.payerCategoryCode != "CASH" }
                if (item.isNotEmpty()) {
                    return item.firstOrNull()
                }
                return current.firstOrNull()
            }
        }
        return null
    }

    private suspend fun getPaymentCheckedByGroup(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): PaymentDetailItem? {
        val list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        // A null paymentGroup matches only groups whose code is null. It does not mean all groups,
        // as it does in getPaymentChecked.
        list.filter { it.code == paymentGroup }.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                return current.firstOrNull()
            }
        }
        return null
    }

    private suspend fun getPaymentCheckedByItem(paymentList: ArrayList<PaymentListItem>?, item: PaymentDetailItem, paymentGroup: String? = null): PaymentDetailItem? {
        val list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        // The first group with this code decides. If the item is absent there, null is returned
        // and later groups with the same code are not searched.
        list.filter { it.code == paymentGroup }.forEach { paymentListItem ->
            paymentListItem.paymentListDetail?.let { detail ->
                return detail.firstOrNull {
                    // Matching uses equals, not identity.
                    it == item
                }
            }
        }
        return null
    }

    /**
     * Checked details are gathered across groups in list order. An empty list is returned, never
     * null.
     */
    private suspend fun getPaymentCheckedList(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): ArrayList<PaymentDetailItem> {
        var list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return arrayListOf()
        }
        if (paymentGroup?.isNotEmpty() == true) {
            list = list.filter { it.code == paymentGroup }
        }
        val paymentListChecked = arrayListOf<PaymentDetailItem>()
        list.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                paymentListChecked.addAll(current)
            }
        }
        return paymentListChecked
    }

}
