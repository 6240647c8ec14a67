/*
 * Mutable holder of payment totals (claim, discount, copay, net), each starting at 0.0.
 */
package com.welnozo.hosplatform.model

data class PaymentCheckedResult(
    var total: Double = 0.0,
    var claimTotal: Double = 0.0,
    var discountTotal: Double = 0.0,
    var copayTotal: Double = 0.0,
    var netAmount: Double = 0.0,
    var mTotal: Double = 0.0
)
