/*
 * Waits 100 ms, posts loading false and the given list as the payment list, then returns that same
 * list instance to the caller.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentListItem

import java.util.ArrayList

import kotlinx.coroutines.delay

class SelectableListUpdate(
    private val model: PaymentViewModel,
    private val items: ArrayList<PaymentListItem>
) {

    suspend fun run(): ArrayList<PaymentListItem> {
        delay(100)
        model.loading.postValue(false)
        model.paymentList.postValue(items)

        return items
    }
}
