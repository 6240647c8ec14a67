/*
 * Applies one checkbox change to a nested payment detail after a short delay. It flips the
 * detail's checked flag in the list the view model already holds, then passes the list and that
 * detail to the view model's select or uncheck routine. It then posts whether any payment is still
 * checked.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentListItem

import java.util.ArrayList

import kotlinx.coroutines.delay

class CheckedPaymentListUpdate(
    private val model: PaymentViewModel,
    private val position: Int,
    private val positionList: Int,
    private val status: Boolean
) {

    suspend fun run() {
        delay(50)
        val list: ArrayList<PaymentListItem>? =
            model.paymentList.value

        // Mutates the held list in place; a null list skips both writes, while an out-of-range
        // position or positionList throws.
        list?.get(position)?.paymentListDetail?.get(positionList)?.isChecked = status

        list?.get(position)?.paymentListDetail?.get(positionList)?.isDefaultAuto = false


        if (status) {
            val items = model.paymentList.value
            model.setSelectableList(
                list,
                items?.get(position)?.paymentListDetail?.get(positionList)
            )

        } else {
            val items = model.paymentList.value
            model.setUncheckList(
                list,
                items?.get(position)?.paymentListDetail?.get(positionList)
            )
        }
        if (model.getCheckedPaymentList(list).isNotEmpty()) {
            model.allowClear.postValue(true)
        } else {
            model.allowClear.postValue(false)
        }
    }

}
