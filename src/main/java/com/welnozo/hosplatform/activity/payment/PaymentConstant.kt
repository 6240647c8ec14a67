/*
 * Holds the string keys and codes that the payment screens share: intent extra keys and the local
 * broadcast action, transaction states, payment method types, service groups, conditions,
 * transaction types and gateway status strings.
 */
package com.welnozo.hosplatform.activity.payment

object PaymentConstant {

    /**
     * Used as the broadcast action that PaymentActivity registers its receiver for.
     */
    const val EXTRA_PAYMENT_STATE_ALLOW_LOAD = "EXTRA_PAYMENT_STATE_ALLOW_LOAD"
    /**
     * PaymentActivity reads these keys from the broadcast and writes them into the landing intent,
     * so both sides depend on these exact strings.
     */
    const val EXTRA_TRANSACTION_ID = "TRANSACTION_ID"
    const val EXTRA_TRANSACTION_GROUP_ID = "TRANSACTION_GROUP_ID"
    const val EXTRA_TRANSACTION_ACTIVE = "active"
    const val EXTRA_TRANSACTION_COMPLETED = "completed"
    const val EXTRA_TRANSACTION_FAIL = "fail"


    // Payment Method Type
    const val TYPE_QR = "qr"
    const val TYPE_CREDIT_CARD = "creditcard"
    const val TYPE_SCB_EASY = "scb easy"
    const val TYPE_0THB = "0thb"


    // Service Group
    const val CASH = "CASH"
    const val CURRENT_SERVICE = "CURRENT_SERVICE"
    const val ADVANCE_SERVICE = "ADVANCE_SERVICE"
    const val OVERDUE_WITHOUT_SERVICE = "OVERDUE_WITHOUT_SERVICE"
    const val OVERDUE_WITH_SERVICE = "OVERDUE_WITH_SERVICE"

    // Condition
    const val DEFAULT_ALL = "ALL"
    const val DEFAULT_CONDITION = "CONDITION"
    const val RANGE = "RANGE"
    const val FIRSTDAY = "FIRSTDAY"
    const val LASTDAY = "LASTDAY"
    const val GGO = "GGO"
    const val OTHER = "OTHER"


    // Transaction Type
    const val TRANSACTION_TYPE_VERIFY = "verify"
    const val TRANSACTION_TYPE_CANCEL = "cancel"
    const val TRANSACTION_TYPE_OTHER = "other"


    /**
     * Status strings in key=value form. PaymentActivity passes PAYMENT_STATUS_APPROVED to the
     * gateway status screen.
     */
    const val PAYMENT_STATUS_0THB = "response=0thb"
    const val PAYMENT_STATUS_APPROVED = "response=approved"
    const val PAYMENT_STATUS_CANCELED = "response=canceled"
    const val PAYMENT_STATUS_DECLINED = "response=declined"
    const val PAYMENT_STATUS_ERROR = "response=error"
}
