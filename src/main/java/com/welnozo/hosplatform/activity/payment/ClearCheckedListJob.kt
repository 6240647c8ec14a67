/*
 * Waits 50 ms, sets allowClear by whether any item in the list is checked, clears loading, and
 * only then unchecks the list.
 */
package com.welnozo.hosplatform.activity.payment

import com.welnozo.hosplatform.model.PaymentListItem
import kotlinx.coroutines.delay

/**
 * clearCheckedList — รอ 50ms แล้วอัปเดต allowClear และ loading ก่อน uncheck รายการ
 */
internal suspend fun PaymentViewModel.clearCheckedListAfterDelay(
    currentList: ArrayList<PaymentListItem>
) {
    delay(50L)
    val cBillerList = getCheckedPaymentList(currentList)
    // This runs before setUncheckList, so allowClear reflects the list as passed in.
    if (cBillerList.isNotEmpty()) allowClear.postValue(true) else allowClear.postValue(false)
    loading.postValue(false)
    setUncheckList(currentList)
}
