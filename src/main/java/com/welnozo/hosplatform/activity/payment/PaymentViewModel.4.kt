package com.welnozo.hosplatform.activity.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.model.PaymentResponse
import com.welnozo.hosplatform.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PaymentViewModel : ViewModel() {
    private var today: String? = null
    private val paymentList: MutableLiveData<ArrayList<PaymentListItem>> = MutableLiveData()
    private var countDateGGO: Int = 0
    private var countDateDAT: Int = 0

    // Enables or disables the payable, unchecked items depending on the payer config
    // of the item that is already checked.
    private suspend fun setEnableSelect(
        paymentList: ArrayList<PaymentListItem>,
        fromDefault: Boolean = true
    ): ArrayList<PaymentListItem>? {

        // An empty input returns a new empty list, not the same instance.
        if (paymentList.isEmpty()) {
            return arrayListOf()
        }

        // With no checked item there is no config to compare against, so resetAll decides the
        // state of the whole list.
        val checkedDetail = getPaymentChecked(paymentList)
            ?: return resetAll(paymentList)


        val checkedConfig = getPayorConfig(
            checkedDetail.code,
            checkedDetail.payerCategoryCode,
            checkedDetail.subGroup
        )

        paymentList.filter { !it.paymentListDetail.isNullOrEmpty() }.forEach { group ->
            val checkedByGroup = getPaymentChecked(paymentList, group.code)
            // Only payable, unchecked items are updated; checked or unpayable items keep whatever
            // enable state they already had.
            group.paymentListDetail?.filter { it.payable && !it.isChecked }
                ?.forEach { item ->
                    val configItem = getPayorConfig(
                        group.code,
                        item.payerCategoryCode,
                        item.subGroup
                    )




                    // If either config is missing, setEnable is never called, so the item keeps
                    // its previous state.
                    if (configItem != null && checkedConfig != null) {


                        if (item.invoiceId == "21002") {
                            Log.d("log-asdasdasdasd-1", "in loop")
                        }

                        // An item whose payment group differs from the checked one stays
                        // selectable only if both configs allow cross-group and both pass
                        // checkCrossGroupPayment for this item's payer category. Any single
                        // failure disables it.
                        if (checkedConfig.paymentGroup != configItem.paymentGroup &&
                            (
                                    !checkedConfig.isCrossGroup() ||
                                            !configItem.isCrossGroup() ||
                                            !checkCrossGroupPayment(checkedConfig, item.payerCategoryCode) ||
                                            !checkCrossGroupPayment(configItem, item.payerCategoryCode)
                                    )
                        ) {
                            item.setEnable(false)
                        } else {


                            if (item.invoiceId == "21002") {
                                Log.d("log-asdasdasdasd-2", "is checkCross")
                            }
                            // A matching payer code and subgroup, or CASH on either side, is
                            // required before the default rules apply.
                            if ((
                                    checkedDetail.payerCode == item.payerCode &&
                                            checkedDetail.subGroup == item.subGroup
                                    ) || item.payerCategoryCode == "CASH"
                                || checkedDetail.payerCategoryCode == "CASH"
                            ) {
                                if (fromDefault) {
                                    if (item.invoiceId == "21002") {
                                        Log.d(
                                            "log-asdasdasdasd-checkedByGroup",
                                            Gson().toJson(checkedByGroup)
                                        )
                                    }
                                    if (checkedByGroup != null && checkedByGroup.code == item.code) {
                                        if (item.invoiceId == "21002") {
                                            Log.d(
                                                "log-asdasdasdasd-config",
                                                Gson().toJson(configItem)
                                            )
                                        }
                                        if (configItem.isDefault) {
                                            if (configItem.defaultType == "CONDITION") {
                                                // This looks up the config of this group's checked
                                                // item, and the additional check uses it rather than
                                                // the item's own config.
                                                val configItem = getPayorConfig(
                                                    checkedByGroup.code,
                                                    checkedByGroup.payerCategoryCode,
                                                    checkedByGroup.subGroup
                                                )
                                                if (item.invoiceId == "21002") {
                                                    Log.d(
                                                        "log-asdasdasdasd-configItem",
                                                        Gson().toJson(configItem)
                                                    )
                                                }
                                                // When the condition passes, setEnable is not
                                                // called, so the item keeps its earlier state.
                                                if (!checkAdditionalFromDefault(configItem, item.payerCategoryCode)) {
                                                    // Additional condition fails
                                                    item.setEnable(false)
                                                }
                                            } else {
                                                // any other default type
                                                item.setEnable(true)
                                            }
                                        } else {
                                            item.setEnable(true)
                                        }
                                    } else {
                                        // case select new
                                        item.setEnable(true)
                                    }

                                } else {

                                    // Outside the default flow, CONDITION items are checked with
                                    // checkAdditionalCheckPayment, ALL enables, and any other
                                    // default type disables.
                                    if (configItem.isDefault) {
                                        if (configItem.defaultType == "CONDITION") {
                                            // When the check passes, the item's state is left
                                            // untouched.
                                            if (
                                                !checkAdditionalCheckPayment(configItem, item.payerCategoryCode)
                                            ) {
                                                // Additional condition fails
                                                item.setEnable(false)
                                            }
                                        } else if (configItem.defaultType == "ALL") {
                                            item.setEnable(true)
                                        } else {
                                            item.setEnable(false)
                                        }
                                    } else {
                                        item.setEnable(true)
                                    }
                                }

                            } else {
                                item.setEnable(false)
                            }
                        }
                    }
                }
        }

        // The same list is returned, with its items changed in place.
        return paymentList
    }

    private suspend fun refineSelectList(paymentResponse: PaymentResponse){
    }

    suspend fun flowRefineSelectList(paymentResponse: PaymentResponse) {
        // When the config gives no date, the device's current date is used. These fields are set
        // before refineSelectList runs so that it can read them.
        today = paymentResponse.paymentConfig.today ?: DateUtils.today()
        countDateGGO = paymentResponse.paymentConfig.countDateGGO
        countDateDAT = paymentResponse.paymentConfig.countDateDAT

        coroutineScope {
            // withContext suspends the caller until refineSelectList finishes on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                refineSelectList(paymentResponse)
            }
        }
    }

}
