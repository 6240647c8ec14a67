/*
 * Callback for pay-bill list events: expanding headers, checkbox toggles, warnings, opening
 * payment details and confirmations, identified by positions.
 */
package com.welnozo.hosplatform.activity.payment.paybill

import com.welnozo.hosplatform.model.PaymentDetailItem

interface OnPayBillClick {
    fun updateExpandableHeader(position: Int ,status: Boolean)
    fun checkBoxClick(position: Int , positionList: Int , status: Boolean)
    fun warningClick(position: Int)
    fun toPaymentDetail(position: Int, item: PaymentDetailItem)
    fun confirmGGO(position: Int, positionList: Int)
}
