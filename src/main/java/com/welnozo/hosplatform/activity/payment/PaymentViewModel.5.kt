package com.welnozo.hosplatform.activity.payment

import android.util.Log
import androidx.lifecycle.ViewModel
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentViewModel : ViewModel() {

    private var today: String? = null

    // Decides per detail item whether the confirm-service (GGO) button is shown, based on its payer config
    suspend fun refineMasterPayment(items: ArrayList<PaymentListItem>?): ArrayList<PaymentListItem>? {
        // Items are updated in place and the same list is returned; a null list is returned
        // unchanged.
        if (items == null) return items
        items.forEach { paymentListItem ->
            paymentListItem.paymentListDetail?.forEach { paymentDetailItem ->
                paymentDetailItem.apply {
                    // This is set before the CURRENT_SERVICE check, so every detail item carries
                    // its parent's code.
                    code = paymentListItem.code
                    if(paymentListItem.code == "CURRENT_SERVICE")
                    {
                        // The label targets the inner forEach, so this skips only the current
                        // detail item. CURRENT_SERVICE details keep their existing showGGO and
                        // confirmGGO, but still get code from the line above.
                        return@forEach
                    }
                    val payorConfig = getPayorConfig(paymentListItem.code, payerCategoryCode, subGroup)
                    payorConfig?.apply {
                        if (showConfirmServiceButton) {
                            when (showConfirmDefaultPeriod) {
                                "ALL" -> {
                                    showGGO = true
                                    confirmGGO = false
                                }
                                "RANGE" -> {
                                    if (DateUtils.isDateInRange(
                                            performDate,
                                            today,
                                            showConfirmDefaultMin,
                                            showConfirmDefaultMax
                                        )
                                    ) {
                                        showGGO = true
                                        confirmGGO = false
                                    } else {
                                        showGGO = false
                                        confirmGGO = false
                                    }
                                }
                                else -> {
                                    showGGO = false
                                    confirmGGO = false
                                }
                            }
                        } else {
                            showGGO = false
                            confirmGGO = false
                        }
                    }
                    // With no payer config the button is hidden. Every path that sets the flags
                    // leaves confirmGGO false.
                    if(payorConfig == null) {
                        showGGO = false
                        confirmGGO = false
                    }
                }
            }
        }
        return items
    }

    suspend fun setUncheckList(
        items: ArrayList<PaymentListItem>?, focusItem: PaymentDetailItem? = null
    ) {
        Log.d("log-payment-select", "setUncheckList")
        // A null or empty list changes nothing.
        if (items.isNullOrEmpty()) return
        val itemChecked = getPaymentChecked(items)
        if (itemChecked != null) setSelectableList(items, itemChecked, false, focusItem)
        else {
            withContext(Dispatchers.Main) {
            }
        }
    }
    
}
