/*
 * Waits 100 ms, calls resetAll on the view model, posts any non-null list to paymentList and
 * returns it, else null.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentListItem
import kotlinx.coroutines.delay

internal suspend fun setUncheckListDelayed (viewModel : PaymentViewModel): ArrayList<PaymentListItem>? {
    delay (100)
    val listPaymentSetUncheck = viewModel.resetAll ()
    return if ( listPaymentSetUncheck != null ) {
        viewModel.paymentList.postValue ( listPaymentSetUncheck )
        listPaymentSetUncheck
    } else null
}
