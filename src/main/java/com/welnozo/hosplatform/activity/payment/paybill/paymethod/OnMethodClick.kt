/*
 * Callback contract that lets the payment method list report which method was chosen.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod

interface OnMethodClick {
    fun onMethodClick(type: String, heading: String)
}
