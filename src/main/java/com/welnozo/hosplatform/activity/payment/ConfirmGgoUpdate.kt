/*
 * Waits 50 ms, then posts the given list as the view model's payment list, replacing the held
 * value.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentListItem

import java.util.ArrayList

import kotlinx.coroutines.delay

class ConfirmGgoUpdate(private val items: ArrayList<PaymentListItem>, private val model: PaymentViewModel) {

    suspend fun run() {
        delay(50)
        model.paymentList.postValue(items)

    }
}
