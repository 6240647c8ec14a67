/*
 * Closed set of navigation targets, each subclass carrying only the values its destination takes,
 * so an exhaustive when over PaymentNavigate needs no else branch.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.model.PaymentDetailItem

sealed class PaymentNavigate {

    /**
     * Carries no data, so a single shared instance serves every request.
     */
    data object ToGatewayStatus: PaymentNavigate()
    data class ToWarningDeeplink(val invoices: ArrayList<InvoiceListItem>): PaymentNavigate()
    data class ToPaymentDetail(val paymentDetailItem: PaymentDetailItem, val allowGGO: String): PaymentNavigate()
    data class ToConfirmEligible(val state: String, val transaction: TransactionData?, val callSaveTransaction: Boolean): PaymentNavigate()

}
