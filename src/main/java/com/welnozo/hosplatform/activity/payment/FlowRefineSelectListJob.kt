/*
 * Refines the payment list, applies default selection for the config's date and then the enable
 * rules, posts the result, and sets allowClear when the refined list has checked items.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentResponse
import com.welnozo.hosplatform.util.DateUtils

/**
 * flowRefineSelectList — refine รายการ ตั้งค่า default select/enable แล้วตั้ง allowClear
 */
internal suspend fun PaymentViewModel.flowRefineSelectListAfterRefine(
    paymentResponse: PaymentResponse
) {
    val refinedList = this.refineMasterPayment(paymentResponse.paymentList)
    val paymentList = this.setEnableSelect(
        this.setDefaultSelect(paymentResponse.paymentConfig.today ?: DateUtils.today(), refinedList ?: arrayListOf())
    )
    this.paymentList.postValue(paymentList)
    if (getCheckedPaymentList(refinedList).isNotEmpty()) allowClear.postValue(true) else allowClear.postValue(false)
}
