/*
 * Runs the payment screens: it loads a patient's payment list, history, config, detail, methods
 * and transactions through PaymentRepository, hands each returned flow to a collector object, and
 * exposes results, navigation events and errors through LiveData fields. Between loading and
 * paying, it keeps the selection state of each PaymentDetailItem (isChecked, isEnable,
 * isDefaultAuto, isAllowUncheck, isConfirmGGO) by looking up the item's MasterPayerConfigItem in
 * masterConfig by payment group, payer category and sub-group. setDefaultSelect pre-checks items,
 * and setEnableSelect and setSelectableList then enable or disable the rest relative to a checked
 * item. payment and payments check the loaded config, then post a navigation event, start an
 * eligibility check or start payment verification. masterConfig must be filled before any config
 * lookup; otherwise each lookup posts a home-level error and yields null.
 */
package com.welnozo.hosplatform.activity.payment

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PaymentNavigate.ToPaymentDetail
import com.welnozo.hosplatform.activity.payment.PaymentNavigate.ToWarningDeeplink
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentByHN
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentDetail
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentHistory
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.BodyPaymentConfig
import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.body.BodySetUnlock
import com.welnozo.hosplatform.activity.payment.body.InvoiceList
import com.welnozo.hosplatform.activity.payment.body.InvoiceListItem
import com.welnozo.hosplatform.activity.payment.body.PaymentDeepLinkBody
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import com.welnozo.hosplatform.activity.payment.dao.MasterPayerConfigItem
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDeepLinkResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetail
import com.welnozo.hosplatform.activity.payment.dao.PaymentMethodResponse
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.activity.payment.dao.TransactionData
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryData
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryInvoice
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryMenuHeader
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.BodyCheckEligible
import com.welnozo.hosplatform.body.DAOCheckEligible
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.PaymentCheckedResult
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.model.PaymentResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.DateUtils
import com.welnozo.hosplatform.util.NumberUtils.stringToDouble
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.toDate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built through constructor injection with the application context, which the methods use to build
 * StoreData for request bodies, to resolve string resources and to create GAnalytic.
 */
class PaymentViewModel @Inject constructor(
        @ApplicationContext internal val context: Context,
        private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Each error channel has its own poster below: onError, onErrorToHome, onErrorHistory,
     * onErrorNetwork and onErrorNetworkHistory. Observers tell the failure kinds apart only by
     * which field fires.
     */
    val error: MutableLiveData<ErrorResponse> = MutableLiveData()
    val errorToHome: MutableLiveData<ErrorResponse> = MutableLiveData()
    val errorHistory: MutableLiveData<ErrorResponse> = MutableLiveData()
    val errorNetwork: MutableLiveData<ErrorResponse> = MutableLiveData()
    val errorNetworkHistory: MutableLiveData<ErrorResponse> = MutableLiveData()


    /**
     * Set to true at the start of every request or selection pass and cleared by the error
     * handlers, setSelectableList and clearCheckedList; some writers use value and so must run on
     * the main thread, others use postValue.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The selection methods mutate the detail items of this list in place, then assign the list
     * back to value so that observers are notified again.
     */
    val paymentList: MutableLiveData<ArrayList<PaymentListItem>> = MutableLiveData()
    /**
     * Reposted by every call to getCheckedPaymentList, including calls made only for validation,
     * so it always mirrors the last computed checked list.
     */
    val paymentInvoiceList: MutableLiveData<ArrayList<PaymentDetailItem>> = MutableLiveData()
    val daoPaymentHistory: MutableLiveData<DAOPaymentHistory> = MutableLiveData()
    val payHistoryMenuHeader: MutableLiveData<ArrayList<ObjPayHistoryMenuHeader>> = MutableLiveData()
    val daoGetPaymentVerify: MutableLiveData<DAOGetPaymentVerify> = MutableLiveData()
    val paymentConfig: MutableLiveData<PaymentConfigResponse> = MutableLiveData()
    val paymentDetail: MutableLiveData<PaymentDetail> = MutableLiveData()
    val daoCheckEligible: MutableLiveData<DAOCheckEligible> = MutableLiveData()
    val paymentDeeplink: MutableLiveData<PaymentDeepLinkResponse> = MutableLiveData()
    val payMethodResponse: MutableLiveData<PaymentMethodResponse> = MutableLiveData()
    val searchTransactionResponse: MutableLiveData<SearchTransactionResponse> = MutableLiveData()


    /**
     * Receives navigation events through postValue, so payment, payments, toComplete and
     * toConfirmEligible can raise them from any thread.
     */
    val paymentNavigate : MutableLiveData<PaymentNavigate> = MutableLiveData()

    /**
     * Set by flowRefineSelectList from the config's today or DateUtils.today();
     * refineMasterPayment reads it for its RANGE window, so that refinement must run after this is
     * set.
     */
    var today: String? = null


    /**
     * Source of every payer config lookup; getPayorConfig only accepts an entry when exactly one
     * element matches group, category and sub-group.
     */
    val masterConfig: MutableLiveData<List<MasterPayerConfigItem>> = MutableLiveData()
    val TAG = "log-payment"

    /**
     * Default values that flowRefineSelectList overwrites with the two counters from the payment
     * config.
     */
    var countDateGGO: Int = 180
    var countDateDAT: Int = -2
    val allowClear: MutableLiveData<Boolean> = MutableLiveData()

    // Auto-default and manual items can't be checked together, and at most one of a kind may be checked
    fun validateDetail(focusItem: PaymentDetailItem): Boolean {
        // Reads the checked list from paymentList.value, which also reposts paymentInvoiceList as
        // a side effect.
        val checker = getCheckedPaymentList()
        val containAutoCheck = checker.filter { it.isDefaultAuto }
        val unAutoCheck = checker.filter { !it.isDefaultAuto }

        // Example: two checked auto-default items give false whatever the focus item is; one
        // checked manual item and nothing else gives focusItem.payable.
        return when {
            containAutoCheck.isNotEmpty() && unAutoCheck.isNotEmpty() -> false
            containAutoCheck.isNotEmpty() -> {
                if (containAutoCheck.size > 1) false else focusItem.payable
            }
            unAutoCheck.isNotEmpty() -> {
                if (unAutoCheck.size > 1) false else focusItem.payable
            }
            else -> focusItem.payable
        }
    }


    /**
     * Rebuilt by payments just before callCheckEligible, with one entry per checked item in list
     * order and "" for an item whose eligible is null.
     */
    var eligible: ArrayList<String> = arrayListOf()

    /**
     * payment and payments compare this to "GGO" to decide whether a deeplink warning comes first;
     * payments also passes it on in ToPaymentDetail.
     */
    var allowGGOFlow: String = ""
    var isAllowLoad: Boolean = true


    /**
     * Must be called on the main thread because loading is set through value; the hospital number,
     * hospital code and username come from StoreData at call time.
     */
    fun getPaymentList() {
        loading.value = true
        val store = StoreData(context)
        val body = BodyGetPaymentByHN().apply {
            hospitalNumber = store.hnNo
            hospitalCode = store.selectedHospitalCode
            username = store.username
        }

        viewModelScope.launch {
            paymentRepository.getPaymentList(body).collect(PaymentListCollector(this@PaymentViewModel))
        }
    }

    /**
     * Returns null for a null or empty list. Without a focus item it looks up the first detail of
     * the first group whose detail list is non-empty; with one, it looks up the focus item's own
     * group, category and sub-group.
     */
    private suspend fun validatePayerConfig(
            paymentList: ArrayList<PaymentListItem>?,
            paymentItemFocus: PaymentDetailItem? = null
    ): MasterPayerConfigItem? {
        with(paymentList){
            if (isNullOrEmpty()) return null
            when (paymentItemFocus) {
                null -> {
                    this?.firstOrNull { !it.paymentListDetail.isNullOrEmpty() }
                            ?.paymentListDetail
                            ?.firstOrNull()
                            ?.let {
                                return getPayorConfig(it.code, it.payerCategoryCode, it.subGroup)
                            }
                }
                else -> return getPayorConfig(
                        paymentItemFocus.code, paymentItemFocus.payerCategoryCode,
                        paymentItemFocus.subGroup
                )
            }
        }

        return null
    }

    /** @return error404 [exc_th_http_404] if paymentConfig.payGroup or PayCategory is empty or not found */
    private suspend fun getPayorConfig(
            paymentGroup: String?,
            payerCategoryCode: String?,
            subGroup: String? = null

    ): MasterPayerConfigItem? {
        // Requires a non-empty payerCategoryCode; subGroup may be null but not an empty string.
        // Fields are compared with ==, so a null subGroup matches only configs whose subGroup is
        // also null. Any failure (null or empty masterConfig, bad parameters, zero matches or
        // several matches) posts errorToHome with status 500 through postValue, which works from
        // this IO context. Callers run this inside loops, so a missing config posts the error once
        // for each item looked up.
        return withContext(Dispatchers.IO) {
            masterConfig.value?.run {
                // Example: category "X" with subGroup null is valid; category "X" with subGroup ""
                // is rejected before any filtering.
                val isValidParameter = (!payerCategoryCode.isNullOrEmpty() && (subGroup?.isEmpty() != true))
                if (isNotEmpty() && isValidParameter) {
                    filter {
                        it.paymentGroup == paymentGroup
                                &&it.payerCategoryCode == payerCategoryCode
                                &&it.subGroup == subGroup
                    }.apply {
                        // Two configs that match the same key count as a failure, so duplicates in
                        // masterConfig make the lookup return null.
                        if (isNotEmpty() && size == 1) return@withContext first()
                    }
                }

            }
            onErrorToHome(context.getString(R.string.exc_th_http_404),500)
            return@withContext null
        }


    }

    fun List<PaymentDetailItem>.getLastDay(): PaymentDetailItem? {
       // Dates that toDate cannot parse rank as Long.MIN_VALUE, so they lose to any parsed date;
       // if no date parses, the first element is returned.
       return this.maxByOrNull { it.performDate.toDate()?.time ?: Long.MIN_VALUE }
    }

    /**
     * Mirror of getLastDay: unparsable dates rank as Long.MAX_VALUE and lose to any parsed date
     * when looking for the earliest.
     */
    fun List<PaymentDetailItem>.getFirstDay() = this.minByOrNull { it.performDate.toDate()?.time ?: Long.MAX_VALUE }

    /**
     * Chooses the reference item for default selection. Groups are walked in list order and the
     * first group that has payable details decides the result; a group with details but none
     * payable is skipped. In CURRENT_SERVICE the last payable non-CASH detail wins, else the last
     * payable one. In other groups the first payable non-CASH detail wins, else the first payable
     * one.
     */
    private fun getMasterFocusPayment(paymentList: ArrayList<PaymentListItem>): PaymentDetailItem? {
        val list = paymentList.filter { !it.paymentListDetail.isNullOrEmpty() }
        list.forEach {
            if (it.code == "CURRENT_SERVICE") {
                val current = it.paymentListDetail?.filter { item -> item.payable }
                if (!current.isNullOrEmpty()) {
                    // Example: payable details [A(CASH), B(X), C(Y)] reversed and filtered give
                    // [C, B], so C becomes the master focus.
                    val item = current.reversed().filter { detail -> detail.payerCategoryCode != "CASH" }
                    if (item.isNotEmpty()) {
                        return item.firstOrNull()
                    }
                    return current.reversed().firstOrNull()
                }
            } else {
                val payable = it.paymentListDetail?.filter { item -> item.payable }
                if (!payable.isNullOrEmpty()) {
                    val item = payable.firstOrNull { detail -> detail.payerCategoryCode != "CASH" }
                    if (item != null) {
                        return item
                    }
                    return payable.firstOrNull()
                }
            }
        }
        return null
    }

    /**
     * Each of these four checks needs a config and a non-empty category, the feature flag set to
     * true and the category present in that feature's eligible list; if any piece is missing the
     * result is false. This one is used by setEnableSelect in its fromDefault path.
     */
    private fun checkAdditionalFromDefault(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.additionalFromDefault == true &&
                !config.additionalFromDefaultEligibleLists.isNullOrEmpty() &&
                config.additionalFromDefaultEligibleLists.contains(payerCategoryCode)
    }

    /**
     * Same rule for additionalCheckPayment and its eligible list; used by setEnableSelect when not
     * from default and by setSelectableList in the focus item's own group.
     */
    private fun checkAdditionalCheckPayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.additionalCheckPayment == true &&
                !config.additionalCheckPaymentEligibleLists.isNullOrEmpty() &&
                config.additionalCheckPaymentEligibleLists.contains(payerCategoryCode)
    }

    /**
     * Same rule for isCrossDate; setSelectableList uses its result directly as the isEnable value
     * of details in the focus group.
     */
    private fun checkCrossDatePayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.isCrossDate == true &&
                !config.crossDateEligibleLists.isNullOrEmpty() &&
                config.crossDateEligibleLists.contains(payerCategoryCode)
    }

    /**
     * Same rule for isCrossGroup; callers apply it to both the checked item's config and the
     * candidate's config, with the candidate's category each time.
     */
    private fun checkCrossGroupPayment(
        config: MasterPayerConfigItem?,
        payerCategoryCode: String?,
    ): Boolean {
        if (config == null || payerCategoryCode.isNullOrEmpty()) {
            return false
        }
        return config.isCrossGroup == true &&
                !config.crossGroupEligibleLists.isNullOrEmpty() &&
                config.crossGroupEligibleLists.contains(payerCategoryCode)
    }

    /**
     * Returns the one checked item that stands for the current selection. Unlike
     * getCheckedPaymentList, it does not filter on isEnable or payable. Groups are walked in order
     * and the first group with a checked detail decides.
     */
    private suspend fun getPaymentChecked(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): PaymentDetailItem? {
        var list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        // A null or empty paymentGroup means all groups are searched.
        if (paymentGroup?.isNotEmpty() == true) {
            list = list.filter { it.code == paymentGroup }
        }
        list.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                // In CURRENT_SERVICE the last checked non-CASH detail is preferred, but the
                // fallback is the first checked detail rather than the last. Example: checked
                // [CASH1, CASH2] gives CASH1, while [CASH1, X, Y] gives Y.
                if (it.code == "CURRENT_SERVICE") {
                    val item = current.reversed().filter { detail -> detail.payerCategoryCode != "CASH" }
                    if (item.isNotEmpty()) {
                        return item.firstOrNull()
                    }
                    return current.firstOrNull()
                }
                // In other groups the first checked non-CASH detail wins, else the first checked
                // detail.
                val item = current.filter { detail -> detail.payerCategoryCode != "CASH" }
                if (item.isNotEmpty()) {
                    return item.firstOrNull()
                }
                return current.firstOrNull()
            }
        }
        return null
    }

    /**
     * Looks only at groups whose code equals paymentGroup (a null group matches only groups with a
     * null code) and returns the first checked detail of the first such group that has one.
     */
    private suspend fun getPaymentCheckedByGroup(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): PaymentDetailItem? {
        val list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        list.filter { it.code == paymentGroup }.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                return current.firstOrNull()
            }
        }
        return null
    }

    /**
     * Returns from the first group with this code whatever its search yields, either the item
     * equal to the given one or null, so later groups with the same code are never searched.
     */
    private suspend fun getPaymentCheckedByItem(paymentList: ArrayList<PaymentListItem>?, item: PaymentDetailItem, paymentGroup: String? = null): PaymentDetailItem? {
        val list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return null
        }
        list.filter { it.code == paymentGroup }.forEach { paymentListItem ->
            paymentListItem.paymentListDetail?.let { detail ->
                return detail.firstOrNull {
                    it == item
                }
            }
        }
        return null
    }

    /**
     * Collects every checked detail across the groups (or only the named group) without the
     * isEnable and payable filters that getCheckedPaymentList applies.
     */
    private suspend fun getPaymentCheckedList(paymentList: ArrayList<PaymentListItem>?, paymentGroup: String? = null): ArrayList<PaymentDetailItem> {
        var list = paymentList?.filter { !it.paymentListDetail.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return arrayListOf()
        }
        if (paymentGroup?.isNotEmpty() == true) {
            list = list.filter { it.code == paymentGroup }
        }
        val paymentListChecked = arrayListOf<PaymentDetailItem>()
        list.forEach {
            val current = it.paymentListDetail?.filter { item -> item.isChecked }
            if (!current.isNullOrEmpty()) {
                paymentListChecked.addAll(current)
            }
        }
        return paymentListChecked
    }

    /**
     * Mutates and returns the same list; an empty input yields a new empty list, and a list with
     * no payable detail is returned unchanged. Group visibility is set here, and details that
     * qualify under their config's default rules are checked automatically.
     */
    internal suspend fun setDefaultSelect(
        today: String, paymentList: ArrayList<PaymentListItem>
    ): ArrayList<PaymentListItem> {
        if (paymentList.isEmpty()) {
            return arrayListOf()
        }

        val masterFocusPayment = getMasterFocusPayment(paymentList) ?: return paymentList
        // May be null; the non-CURRENT_SERVICE branch then treats every group as matching.
        val masterFocusPaymentConfig = getPayorConfig(
            masterFocusPayment.code,
            masterFocusPayment.payerCategoryCode,
            masterFocusPayment.subGroup,
        )

        var masterFocusCurrentService: MasterPayerConfigItem? = null

        for (payment in paymentList) {
            // Groups with no payable detail are hidden and the loop moves on; first and last day
            // are computed over payable details only.
            val activePaymentDetail = payment.paymentListDetail?.filter { it.payable }
            if (activePaymentDetail.isNullOrEmpty()) {
                payment.isShowing = false
                continue
            }
            payment.isShowing = true
            val activePaymentFirst = activePaymentDetail.getFirstDay()
            val activePaymentLast = activePaymentDetail.getLastDay()

            when (payment.code) {
                "CURRENT_SERVICE" -> {
                    // * สามารถ check ทุกรายการประเภทของ CURRENT_SERVICE
                    activePaymentDetail.forEach { detail ->

                        val config = getPayorConfig(
                            payment.code,
                            detail.payerCategoryCode,
                            detail.subGroup
                        ) ?: return@forEach

                        if (masterFocusCurrentService == null) {
                            masterFocusCurrentService = config
                        }

                        // Every automatic check below sets the same four things: isChecked,
                        // isDefaultAuto, isAllowUncheck from isUncheckDefault, and isConfirmGGO
                        // when showConfirmServiceButton is set. Any defaultType or defaultPeriod
                        // not listed leaves the detail untouched.
                        if (config.isDefault) {
                            // * ต้อง match payer, sub-group
                            val currentCondition =
                                ((masterFocusPayment.payerCode == detail.payerCode &&
                                        (masterFocusPayment.subGroup == detail.subGroup)))
                            // * หรือเลือก patient cash
                            val patientCashCondition =
                                detail.payerCategoryCode == "CASH"

                            if (currentCondition || patientCashCondition) {
                                when (config.defaultType) {
                                    "ALL" -> {
                                        detail.isChecked = true
                                        detail.isDefaultAuto = true
                                        detail.isAllowUncheck = config.isUncheckDefault
                                        if (config.showConfirmServiceButton) {
                                            detail.isConfirmGGO = true
                                        }
                                    }
                                    "CONDITION" -> {
                                        when (config.defaultPeriod) {
                                            "FIRSTDAY" -> {
                                                // performDate strings are compared directly, so for
                                                // FIRSTDAY and LASTDAY every detail that shares the
                                                // earliest or latest date is checked, for example
                                                // two details both on the last date.
                                                if (detail.performDate == activePaymentFirst?.performDate) {
                                                    detail.isChecked = true
                                                    detail.isDefaultAuto = true
                                                    detail.isAllowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.isConfirmGGO = true
                                                    }
                                                }
                                            }

                                            "LASTDAY" -> {
                                                if (detail.performDate == activePaymentLast?.performDate) {
                                                    detail.isChecked = true
                                                    detail.isDefaultAuto = true
                                                    detail.isAllowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.isConfirmGGO = true
                                                    }
                                                }
                                            }

                                            "RANGE" -> {
                                                // The window is judged by DateUtils using the
                                                // config's defaultMin and defaultMax together with
                                                // the today argument.
                                                if (DateUtils.isDateInRange(
                                                        detail.performDate,
                                                        today,
                                                        config.defaultMin,
                                                        config.defaultMax
                                                    )
                                                ) {
                                                    detail.isChecked = true
                                                    detail.isDefaultAuto = true
                                                    detail.isAllowUncheck = config.isUncheckDefault
                                                    if (config.showConfirmServiceButton) {
                                                        detail.isConfirmGGO = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                else -> {
                    activePaymentDetail.forEach { detail ->
                        val config = getPayorConfig(
                            payment.code, detail.payerCategoryCode, detail.subGroup
                        ) ?: return@forEach

                        if (masterFocusCurrentService == null) {
                            masterFocusCurrentService = config
                        }

                        // Unlike CURRENT_SERVICE, these groups also require the detail's config to
                        // share the master config's paymentGroup, or both configs must have
                        // isDefaultCrossGroup set.
                        if (config.isDefault) {
                            // * หา default ที่ main payment group เดียวกันเท่านั้น
                            val isMatchedPaymentGroup =
                                (masterFocusPaymentConfig == null || (masterFocusPaymentConfig.paymentGroup == config.paymentGroup || (masterFocusPaymentConfig.isDefaultCrossGroup && config.isDefaultCrossGroup)))

                            // * ไม่ใช่ master เป็น GOP
                            val isNotCashVisitMaster =
                                masterFocusPayment.payerCategoryCode != "CASH"

                            if (isMatchedPaymentGroup) {
                                val currentCondition =
                                    (isNotCashVisitMaster && masterFocusPayment.payerCode == detail.payerCode
                                            && masterFocusPayment.subGroup == detail.subGroup)
                                val patientCashCondition =
                                    (isNotCashVisitMaster && detail.payerCategoryCode == "CASH")
                                val cashCondition =
                                    (!isNotCashVisitMaster && detail.payerCategoryCode == "CASH")

                                // The three conditions reduce to this: the detail is CASH, or the
                                // master is non-CASH and the detail shares its payer and
                                // sub-group. A CASH master therefore auto-checks only CASH details
                                // here.
                                if (currentCondition || patientCashCondition || cashCondition) {
                                    when (config.defaultType) {
                                        "ALL" -> {
                                            detail.isChecked = true
                                            detail.isDefaultAuto = true
                                            detail.isAllowUncheck = config.isUncheckDefault
                                            if (config.showConfirmServiceButton) {
                                                detail.isConfirmGGO = true
                                            }
                                        }

                                        "CONDITION" -> {
                                            when (config.defaultPeriod) {
                                                "FIRSTDAY" -> {
                                                    if (detail.performDate == activePaymentFirst?.performDate) {
                                                        detail.isChecked = true
                                                        detail.isDefaultAuto = true
                                                        detail.isAllowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.isConfirmGGO = true
                                                        }
                                                    }
                                                }

                                                "LASTDAY" -> {
                                                    if (detail.performDate == activePaymentLast?.performDate) {
                                                        detail.isChecked = true
                                                        detail.isDefaultAuto = true
                                                        detail.isAllowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.isConfirmGGO = true
                                                        }
                                                    }
                                                }

                                                "RANGE" -> {
                                                    if (DateUtils.isDateInRange(
                                                            detail.performDate,
                                                            today,
                                                            config.defaultMin,
                                                            config.defaultMax
                                                        )
                                                    ) {
                                                        detail.isChecked = true
                                                        detail.isDefaultAuto = true
                                                        detail.isAllowUncheck =
                                                            config.isUncheckDefault
                                                        if (config.showConfirmServiceButton) {
                                                            detail.isConfirmGGO = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return paymentList
    }

    // Enables or disables the payable, unchecked items depending on the payer config
    // of the item that is already checked.
    internal suspend fun setEnableSelect(
        paymentList: ArrayList<PaymentListItem>,
        fromDefault: Boolean = true
    ): ArrayList<PaymentListItem>? {

        // With nothing checked, every payable detail is reset through resetAll and the same list
        // is returned.
        if (paymentList.isEmpty()) {
            return arrayListOf()
        }

        val checkedDetail = getPaymentChecked(paymentList)
            ?: return resetAll(paymentList)


        // The lookup key comes from the representative checked item. If this config or an item's
        // config is null, the item's isEnable is left as it was.
        val checkedConfig = getPayorConfig(
            checkedDetail.code,
            checkedDetail.payerCategoryCode,
            checkedDetail.subGroup
        )

        paymentList.filter { !it.paymentListDetail.isNullOrEmpty() }.forEach { group ->
            val checkedByGroup = getPaymentChecked(paymentList, group.code)
            // Only payable, unchecked details are revised; checked ones keep their state.
            group.paymentListDetail?.filter { it.payable && !it.isChecked }
                ?.forEach { item ->
                    val configItem = getPayorConfig(
                        group.code,
                        item.payerCategoryCode,
                        item.subGroup
                    )


                    if (configItem != null && checkedConfig != null) {


                        if (item.invoiceId == "21002") {
                            Log.d("log-asdasdasdasd-1", "in loop")
                        }

                        // An item in another payment group stays enabled only when both configs
                        // have isCrossGroup set and the item's category is in both cross-group
                        // lists; otherwise it is disabled.
                        if (checkedConfig.paymentGroup != configItem.paymentGroup &&
                            (
                                    !checkedConfig.isCrossGroup ||
                                            !configItem.isCrossGroup ||
                                            !checkCrossGroupPayment(checkedConfig, item.payerCategoryCode) ||
                                            !checkCrossGroupPayment(configItem, item.payerCategoryCode)
                                    )
                        ) {
                            item.isEnable = false
                        } else {


                            if (item.invoiceId == "21002") {
                                Log.d("log-asdasdasdasd-2", "is checkCross")
                            }
                            // Payer match: the item shares the checked item's payer and sub-group,
                            // or either the item or the checked item is CASH; without a match the
                            // item is disabled.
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
                                    // checkedByGroup is the representative checked item of this
                                    // item's own group, and the comparison relies on item.code,
                                    // which refineMasterPayment stamps with the group code.
                                    if (checkedByGroup != null && checkedByGroup.code == item.code) {
                                        if (item.invoiceId == "21002") {
                                            Log.d(
                                                "log-asdasdasdasd-config",
                                                Gson().toJson(configItem)
                                            )
                                        }
                                        if (configItem.isDefault) {
                                            if (configItem.defaultType == "CONDITION") {
                                                // This inner configItem belongs to the group's
                                                // checked item, so additionalFromDefault is read
                                                // from the checked item's config while the category
                                                // tested is the item's own. A passing check leaves
                                                // isEnable at its earlier value.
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
                                                if (!checkAdditionalFromDefault(configItem, item.payerCategoryCode)) {
                                                    // Additional condition fails
                                                    item.isEnable = false
                                                }
                                            } else {
                                                // any other default type
                                                item.isEnable = true
                                            }
                                        } else {
                                            item.isEnable = true
                                        }
                                    } else {
                                        // case select new
                                        item.isEnable = true
                                    }

                                } else {

                                    // Outside the default flow, CONDITION items need
                                    // additionalCheckPayment on their own config (a pass again
                                    // leaves isEnable unchanged), ALL items are enabled, other
                                    // default types are disabled and non-default items are
                                    // enabled.
                                    if (configItem.isDefault) {
                                        if (configItem.defaultType == "CONDITION") {
                                            if (
                                                !checkAdditionalCheckPayment(configItem, item.payerCategoryCode)
                                            ) {
                                                // Additional condition fails
                                                item.isEnable = false
                                            }
                                        } else if (configItem.defaultType == "ALL") {
                                            item.isEnable = true
                                        } else {
                                            item.isEnable = false
                                        }
                                    } else {
                                        item.isEnable = true
                                    }
                                }

                            } else {
                                item.isEnable = false
                            }
                        }
                    }
                }
        }

        return paymentList
    }

    private suspend fun refineSelectList(paymentResponse: PaymentResponse){
        // Only forwards to flowRefineSelectListAfterRefine on the caller's dispatcher.
        flowRefineSelectListAfterRefine(paymentResponse)
    }

    suspend fun flowRefineSelectList(paymentResponse: PaymentResponse) {
        // The fields are set before the refinement runs, so refineMasterPayment sees the new
        // today; coroutineScope makes this call return only after the IO work finishes.
        today = paymentResponse.paymentConfig.today ?: DateUtils.today()
        countDateGGO = paymentResponse.paymentConfig.countDateGGO
        countDateDAT = paymentResponse.paymentConfig.countDateDAT

        coroutineScope {
            withContext(Dispatchers.IO) {
                refineSelectList(paymentResponse)
            }
        }
    }

    // Decides per detail item whether the confirm-service (GGO) button is shown, based on its payer config
    suspend fun refineMasterPayment(items: ArrayList<PaymentListItem>?): ArrayList<PaymentListItem>? {
        // Mutates and returns the same list; a null list comes back as null.
        if (items == null) return items
        items.forEach { paymentListItem ->
            paymentListItem.paymentListDetail?.forEach { paymentDetailItem ->
                paymentDetailItem.apply {
                    // Stamping the group code here is what lets later code compare item.code with
                    // group codes; CURRENT_SERVICE details get only the code and keep their GGO
                    // flags.
                    code = paymentListItem.code
                    if(paymentListItem.code == "CURRENT_SERVICE")
                    {
                        // This label returns from the inner forEach lambda, so only the current
                        // detail is skipped and the loop goes on.
                        return@forEach
                    }
                    val payorConfig = getPayorConfig(paymentListItem.code, payerCategoryCode, subGroup)
                    payorConfig?.apply {
                        if (showConfirmServiceButton) {
                            // isConfirmGGO is always reset to false here, so any earlier
                            // confirmation is cleared; the button shows only for ALL, or for RANGE
                            // when performDate falls in the window around today.
                            when (showConfirmDefaultPeriod) {
                                "ALL" -> {
                                    isShowGGO = true
                                    isConfirmGGO = false
                                }
                                "RANGE" -> {
                                    if (DateUtils.isDateInRange(
                                            performDate,
                                            today,
                                            showConfirmDefaultMin,
                                            showConfirmDefaultMax
                                        )
                                    ) {
                                        isShowGGO = true
                                        isConfirmGGO = false
                                    } else {
                                        isShowGGO = false
                                        isConfirmGGO = false
                                    }
                                }
                                else -> {
                                    isShowGGO = false
                                    isConfirmGGO = false
                                }
                            }
                        } else {
                            isShowGGO = false
                            isConfirmGGO = false
                        }
                    }
                    // A missing config hides the button and clears the confirmation as well.
                    if(payorConfig == null) {
                        isShowGGO = false
                        isConfirmGGO = false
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
        // When something stays checked, selection is recomputed with that item as focus and
        // needAutoSelect false, and the item just unchecked is passed as the skipItem so it is
        // left alone.
        if (items.isNullOrEmpty()) return
        val itemChecked = getPaymentChecked(items)
        if (itemChecked != null) setSelectableList(items, itemChecked, false, focusItem)
        else {
            withContext(Dispatchers.Main) {
                setUncheckListDelayed(this@PaymentViewModel)
            }
        }
    }

    internal suspend fun setSelectableList(
        items: java.util.ArrayList<PaymentListItem>?,
        focusItem: PaymentDetailItem? = null,
        needAutoSelect: Boolean = true,
        skipItem: PaymentDetailItem? = null
    ) {
        // focusItem is the reference item, usually the one just selected. A null or empty list or
        // a null focus stops early with loading cleared and the list not republished.
        loading.postValue(true)
        Log.d("log-payment-select", "setSelectableList")
        if (items == null || items.isEmpty() || focusItem == null) {
            loading.postValue(false)
            return
        }
        val checkedItem = getPaymentChecked(items)
        if (checkedItem != null) {
            val checkedConfig = getPayorConfig(
                checkedItem.code,
                checkedItem.payerCategoryCode,
                checkedItem.subGroup
            )
            val focusConfig =
                getPayorConfig(focusItem.code, focusItem.payerCategoryCode, focusItem.subGroup)
            // If no item is checked or either config is missing, no detail changes, but the list
            // is still republished at the end.
            if (checkedConfig != null && focusConfig != null) {
                for (chargeItem in items) {
                    // Set enable for same charge item code
                    if (chargeItem.code == focusItem.code) {
                        // In the focus item's own group, additionalCheckPayment decides between
                        // per-detail rules and disabling every other selectable detail.
                        if (focusConfig.additionalCheckPayment) {
                            chargeItem.paymentListDetail?.forEach { paymentDetail ->
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "in detail it.code == focusItem.code"
                                )
                                // Details are considered when they are payable, not the skipItem,
                                // and, during auto-selection, already enabled.
                                if (paymentDetail.payable && (!needAutoSelect || paymentDetail.isEnable) && (skipItem == null || skipItem != paymentDetail)) {
                                    // The focus item and checked items only have their uncheck
                                    // permission refreshed, and auto-default items keep theirs.
                                    if (paymentDetail == focusItem || paymentDetail.isChecked) {
                                        if (!paymentDetail.isDefaultAuto) {
                                            paymentDetail.isAllowUncheck = focusConfig.isUncheckPayment
                                        }
                                    } else if (checkAdditionalCheckPayment(focusConfig, paymentDetail.payerCategoryCode)) {
                                        // Payer match uses the focus item's payer but the checked
                                        // item's sub-group; any CASH on the checked item, the
                                        // focus item or the detail also passes.
                                        if (checkedItem.payerCategoryCode == "CASH" || focusItem.payerCategoryCode == "CASH" ||
                                            (((focusItem.payerCode == paymentDetail.payerCode && checkedItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH"))
                                        ) {
                                            // With isCrossDate the category list alone decides, so
                                            // a detail on another date can be enabled; without it
                                            // only a detail on the focus item's non-empty
                                            // performDate is enabled.
                                            if (focusConfig.isCrossDate) {
                                                paymentDetail.isEnable = checkCrossDatePayment(focusConfig, paymentDetail.payerCategoryCode)
                                            } else {
                                                if (!focusItem.performDate.isNullOrEmpty() && focusItem.performDate == paymentDetail.performDate) {
                                                    paymentDetail.isEnable = true
                                                } else {
                                                    paymentDetail.isEnable = false
                                                }
                                            }
                                            // consolidatePayment auto-checks same-date partners.
                                            // Example: a non-CASH focus with payer P on date D
                                            // auto-checks a CASH detail on D, or a detail with
                                            // payer P and the focus item's sub-group on D.
                                            if (needAutoSelect && focusConfig.consolidatePayment) {
                                                if (!focusItem.performDate.isNullOrEmpty() && focusItem.performDate == paymentDetail.performDate &&
                                                    ((focusItem.payerCategoryCode == "CASH" && paymentDetail.payerCategoryCode == "CASH") ||
                                                            (focusItem.payerCategoryCode != "CASH" && ((paymentDetail.payerCode == focusItem.payerCode && focusItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH")))
                                                ) {
                                                    paymentDetail.isEnable = true
                                                    paymentDetail.isChecked = true
                                                    paymentDetail.isAllowUncheck = focusConfig.isUncheckPayment
                                                }
                                            }
                                        } else {
                                            paymentDetail.isEnable = false
                                        }
                                    } else {
                                        paymentDetail.isEnable = false
                                    }
                                }
                            }
                        } else {
                            chargeItem.paymentListDetail?.forEach { paymentDetail ->
                                if (paymentDetail == focusItem || paymentDetail.isChecked) return@forEach
                                if (!paymentDetail.payable || !paymentDetail.isEnable) return@forEach
                                if (skipItem != null && skipItem == paymentDetail) return@forEach
                                paymentDetail.isEnable = false
                            }
                        }
                    } else {
                        val detailList = chargeItem.paymentListDetail ?: continue
                        for (paymentDetail in detailList) {
                            // In other groups, details are skipped when they are not payable,
                            // already disabled during auto-selection, the skipItem, without
                            // config, or already checked.
                            if (!paymentDetail.payable || (needAutoSelect && !paymentDetail.isEnable) || (skipItem != null && skipItem == paymentDetail)) continue
                            val incomeConfig = getPayorConfig(
                                chargeItem.code,
                                paymentDetail.payerCategoryCode,
                                paymentDetail.subGroup
                            )
                            if (incomeConfig == null || paymentDetail.isChecked) continue
                            if (paymentDetail.invoiceId == "30001") Log.d(
                                "log-payment-select",
                                "else"
                            )
                            // The cross-group rule is the same as in setEnableSelect. A CASH
                            // checked item enables every passing detail; otherwise the detail must
                            // share the checked item's payer and sub-group or be CASH.
                            if (checkedConfig.isCrossGroup && incomeConfig.isCrossGroup &&
                                checkCrossGroupPayment(
                                    checkedConfig,
                                    paymentDetail.payerCategoryCode
                                ) &&
                                checkCrossGroupPayment(incomeConfig, paymentDetail.payerCategoryCode)
                            ) {
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "isCrossGroup"
                                )
                                paymentDetail.isEnable =
                                    if (checkedItem.payerCategoryCode == "CASH") true else ((checkedItem.payerCode == paymentDetail.payerCode && checkedItem.subGroup == paymentDetail.subGroup) || paymentDetail.payerCategoryCode == "CASH")
                            } else {
                                if (paymentDetail.invoiceId == "30001") Log.d(
                                    "log-payment-select",
                                    "isCrossGroup false"
                                )
                                paymentDetail.isEnable = false
                            }
                        }
                    }
                }
            }
        }
        // Republishing and clearing loading happen on Main because both use value.
        withContext(Dispatchers.Main) {
            paymentList.value = items
            loading.value = false
        }

    }

    fun clearCheckedList() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // getCheckedPaymentList reads paymentList.value and posts paymentInvoiceList from this
            // IO coroutine; an empty result only clears loading.
            val checkedList = getCheckedPaymentList()
            if (checkedList.isNotEmpty()) {
                val updateList = paymentList.value
                updateList?.forEach { item ->
                    item.paymentListDetail?.forEach { detail ->
                        if (detail.payable && detail.isAllowUncheck && detail.isChecked) {
                            detail.isChecked = false
                            detail.isEnable = true
                            detail.isConfirmGGO = false
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    paymentList.value = updateList
                    loading.value = false
                }
                // Runs after the Main update has finished, with the same mutated list.
                updateList?.let { clearCheckedListAfterDelay(it) }
            } else {
                loading.postValue(false)
            }

        }
    }

    fun resetAll(listSet: ArrayList<PaymentListItem>? = null): ArrayList<PaymentListItem>? {
        // With no argument this works on paymentList.value and does not republish it. Only payable
        // details are touched, and isConfirmGGO is left as it was.
        val list = listSet ?: paymentList.value
        list?.forEach { data ->
            data.paymentListDetail?.forEach { detail ->
                if(detail.payable) {
                    detail.isChecked = false
                    detail.isEnable = true
                    detail.isAllowUncheck = true
                    detail.isDefaultAuto = false
                }
            }
        }
        return list
    }

    // True when at least one checked item may still be unchecked.
    fun validateClear(): Boolean {
        val checked = getCheckedPaymentList()
        if(checked.isNotEmpty()) {
            val checkedDefault = checked.filter { it.isDefaultAuto }
            val checkedDefaultAllow = checkedDefault.filter { it.isAllowUncheck }
            val checkedAuto = checked.filterNot { it.isDefaultAuto }
            val checkedAutoAllow = checkedAuto.filter { it.isAllowUncheck }
            // Taken together, the branches return true exactly when some checked item has
            // isAllowUncheck. Example: a locked default plus an unlockable manual item gives true.
            if(checkedDefault.isNotEmpty() && checkedAuto.isNotEmpty()) {
                return checkedDefaultAllow.isNotEmpty() || checkedAutoAllow.isNotEmpty()
            } else if(checkedDefault.isNotEmpty() && checkedAuto.isEmpty()) {
                return checkedDefaultAllow.isNotEmpty()
            } else if(checkedDefault.isEmpty() && checkedAuto.isNotEmpty()) {
                return checkedAutoAllow.isNotEmpty()
            } else {
                return false
            }
        } else {
            return false
        }
    }

    private fun groupByPaymentCode(list: List<PaymentDetailItem>): List<String> {
        // Returns the distinct non-null codes in first-seen order.
        return list.mapNotNull { it.code }.distinct()
    }

    private fun groupByPayerCode(list: List<PaymentDetailItem>): List<String> {
        // Returns the distinct non-null payer codes in first-seen order.
        return list.mapNotNull { it.payerCode }.distinct()
    }

    /**
     * Must run on the main thread because loading is set through value; the body is filled from
     * StoreData.
     */
    fun getPaymentHistory(notificationID: Int) {
        loading.value = true
        StoreData(context).run {
            val body = BodyGetPaymentHistory()
            body.hospitalNumber = hnNo
            body.notificationID = notificationID
            body.username = username
            body.hospitalCode = selectedHospitalCode
            viewModelScope.launch {
                paymentRepository.getPaymentHistory(body).collect(PaymentHistoryCollector<Unit>(this@PaymentViewModel))
            }
        }
    }

    /**
     * Builds one header per history entry titled with paidDatetime, one ObjPayHistoryData per
     * payment and, for its invoices, only the amount and id. Null lists become empty lists, and a
     * null history yields an empty result.
     */
    internal fun refinePaymentHistory(daoPaymentHistory: DAOPaymentHistory): ArrayList<ObjPayHistoryMenuHeader> {
        val listMenu = ArrayList<ObjPayHistoryMenuHeader>()

        val historyLst = daoPaymentHistory.paymentHistoryList

        if(historyLst!=null) {
            for (item in historyLst) {
                val list = ArrayList<ObjPayHistoryData>()

                val objItem = ObjPayHistoryMenuHeader()
                objItem.title = item.paidDatetime

                val dataLst = item.paymentList
                if(dataLst!=null) {
                    for (itemData in dataLst) {
                        val invoiceList = ArrayList<ObjPayHistoryInvoice>()

                        val invoice = itemData.invoiceList
                        if(invoice!=null) {
                            for (itemInvoice in invoice) {
                                val data = ObjPayHistoryInvoice()
                                data.invoiceAmount = itemInvoice.invoiceAmount
                                data.invoiceId = itemInvoice.invoiceId

                                invoiceList.add(data)
                            }
                        }

                        val data = ObjPayHistoryData(itemData.receiptNo,
                            itemData.paymentMethodName,
                            itemData.netAmount,
                            itemData.paymentResult,
                            itemData.viewReceipt,
                            itemData.fileStatus,
                            itemData.paymentLogId,
                            itemData.rightDesc,
                            invoiceList,
                            itemData.reference1,
                            itemData.claimFileStatus
                        )

                        list.add(data)
                    }
                }

                objItem.list = list
                listMenu.add(objItem)
            }
        }

        return listMenu
    }

    /**
     * The body pairs the given invoices with the hospital number, hospital code and username from
     * StoreData.
     */
    fun getPaymentDeeplink(invoices: ArrayList<InvoiceListItem>) {
        loading.value = true
        StoreData(context).run {
            val body = PaymentDeepLinkBody(invoices, hnNo, selectedHospitalCode, username)
            viewModelScope.launch {
                paymentRepository.getPaymentDeeplink(body).collect(DeepLinkCollector<Unit>(this@PaymentViewModel))
            }
        }
    }

    /**
     * A null transactionId is sent as an empty string.
     */
    fun searchTransaction(transactionId: String? = null) {
        loading.value = true
        StoreData(context).run {
            val body = PaymentSearchTransactionBody(
                hnNo,
                username,
                selectedHospitalCode,
                transactionId.orEmpty()
            )
            viewModelScope.launch {
                paymentRepository.searchTransaction(body).collect(SearchTransactionCollector(this@PaymentViewModel))
            }
        }
    }

    /**
     * name and paymentMethod are sent empty and language is fixed to "TH"; the amounts are turned
     * to strings with toString. needCallError is handed to the collector.
     */
    internal fun setPayment(tranSuccess: TransactionData, needCallError: Boolean = true) {
        loading.value = true
        StoreData(context).run {
            val body = BodySetPayment()
            body.hospitalNumber = hnNo
            body.username = username
            body.hospitalCode = selectedHospitalCode
            body.name = ""
            body.language = "TH"
            body.verifyRefID = tranSuccess.verifyRefId
            body.totalAmount = tranSuccess.totalAmount.toString()
            body.netAmount = tranSuccess.netAmount.toString()
            body.paymentMethod = ""
            body.roundOff = tranSuccess.roundOff.toString()
            body.providerApprovalCode = tranSuccess.approvalCode.orEmpty()
            body.providerTransactionId = tranSuccess.transactionId.orEmpty()
            viewModelScope.launch {
                paymentRepository.setPayment(body).collect(PaymentSetCollector(needCallError, this@PaymentViewModel))
            }
        }
    }

    /**
     * postValue lets this be called from a collector on any thread.
     */
    internal fun toComplete() {
        paymentNavigate.postValue(PaymentNavigate.ToGatewayStatus)
    }

    /**
     * isSaveTransaction defaults to false and is passed through with the transaction in the event.
     */
    internal fun toConfirmEligible(rsn: String, transactionSuccess: TransactionData, isSaveTransaction: Boolean = false) {
        paymentNavigate.postValue(PaymentNavigate.ToConfirmEligible(rsn, transactionSuccess, isSaveTransaction))
    }

    // Payment-related actions: unlocking, verifying, loading config, detail and
    // methods, checking eligibility, and updating the checked state of list items.
    fun setUnlockPayment(getPaymentList: Boolean = false) {
        // The unlock request is sent with an empty reference; getPaymentList is handed to the
        // collector.
        loading.value = true
        val store = StoreData(context)

        val bodyUm = BodySetUnlock().apply {
            hospitalNumber = store.getHnNo()
            reference = ""
            username = store.getUsername()
            hospitalCode = store.getSelectedHospitalCode()
        }

        viewModelScope.launch {
            paymentRepository.setUnlock(bodyUm).collect(UnlockPaymentCollector<Unit>(this@PaymentViewModel, getPaymentList))
        }
    }

    /**
     * The caller supplies the complete body; payment builds one for a single invoice.
     */
    fun getPaymentVerify(body: BodyGetPaymentVerify) {
        loading.value = true

        viewModelScope.launch {
            paymentRepository.getPaymentVerify(body).collect(PaymentVerifyCollector(this@PaymentViewModel))
        }
    }
    /**
     * The request body is empty; the optional PaymentResponse is handed to the collector along
     * with the result.
     */
    fun getPaymentConfig(paymentList: PaymentResponse? = null) {
        loading.value = true
        val body = BodyPaymentConfig()

        viewModelScope.launch {
            paymentRepository.getPaymentConfig(body).collect(PaymentConfigCollector<Unit>(this@PaymentViewModel, paymentList))
        }
    }

    /**
     * Language is fixed to "TH", and the hospital code is the selected one from StoreData.
     */
    fun getPaymentDetail(invoiceId: String?) {
        loading.value = true
        val store = StoreData(context)

        val body = BodyGetPaymentDetail().apply {
            hospitalNumber = store.getHnNo()
            this.invoiceId = invoiceId
            language = "TH"
            username = store.getUsername()
            hospitalCode = store.getSelectedHospitalCode()
        }

        viewModelScope.launch {
            paymentRepository.getPaymentDetail(body).collect(PaymentDetailCollector<Unit>(this@PaymentViewModel))
        }
    }

    fun getPaymentMethod() {
        loading.value = true
        val store = StoreData(context)
        // Unlike the other requests, this one uses the default hospital code rather than the
        // selected one.
        val bodyUM = MasterDataBody(
            hospitalCode = store.getDefaultHospitalCode(),
            username = store.getUsername()
        )

        viewModelScope.launch {
            paymentRepository.getPaymentMethod(bodyUM).collect(PaymentMethodCollector(this@PaymentViewModel))
        }
    }

    fun callCheckEligible(body: BodyCheckEligible) {
        loading.value = true

        viewModelScope.launch {
            paymentRepository.callCheckEligible(body).collect(CheckEligibleCollector<Unit>(this@PaymentViewModel))
        }
    }

    fun updateExpandableHeader(position: Int, status: Boolean) {
        // position must be a valid index; the flag is changed in place and not republished.
        paymentList.value?.get(position)?.isShowing = status
    }

    fun setCheckedPaymentList(position: Int, positionList: Int, status: Boolean) {
        // The IO launch switches straight to Main, so the update runs on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                CheckedPaymentListUpdate(this@PaymentViewModel, position, positionList, status).run()
            }
        }

    }

    /**
     * Uses loading.value and so must be called on the main thread; a null message is sent as "".
     */
    internal fun onError(message: String?, statusCode: Int) {
        error.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.value = false
    }

    /**
     * Uses postValue for both fields, so getPayorConfig can call it from an IO context.
     */
    internal fun onErrorToHome(message: String?, statusCode: Int) {
        errorToHome.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.postValue(false)
    }

    internal fun onErrorHistory(message: String?, statusCode: Int) {
        errorHistory.postValue(
            ErrorResponse(
                statusCode,
                message ?: ""
            )
        )
        loading.postValue(false)
    }

    /**
     * A null or empty message is replaced by a fixed default message; loading is set through
     * value, so this needs the main thread.
     */
    internal fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(
            ErrorResponse(
                statusCode,
                message.takeUnless { it.isNullOrEmpty() }
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"
            )
        )
        loading.value = false
    }

    internal fun onErrorNetworkHistory(message: String?, statusCode: Int) {
        errorNetworkHistory.postValue(
            ErrorResponse(
                statusCode,
                message.takeUnless { it.isNullOrEmpty() }
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง"
            )
        )
        loading.value = false
    }

    /**
     * Marks one detail as confirmed and enabled; both indices must be valid, and the list is
     * republished on Main.
     */
    fun setConfirmGGO(position: Int, positionList: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val temps = paymentList.value
            temps?.get(position)?.paymentListDetail?.get(positionList)?.isConfirmGGO = true
            temps?.get(position)?.paymentListDetail?.get(positionList)?.isEnable = true
            withContext(Dispatchers.Main) {
                paymentList.value = temps
            }
        }
    }

    private fun validatePaymentConfig(
        response: PaymentConfigResponse?,
        invoiceNo: String?
    ): Boolean {
        val gAnalytic = GAnalytic(context)
        // True only when code is 200 and both payByScb and closeShift are set. When code is 200
        // but either flag is false, an analytics event with the invoice number is sent if that
        // number is non-empty; a null or non-200 response returns false without analytics.
        if (response?.code == 200) {
            if (response.payByScb) {
                if (response.closeShift) {
                    return true
                } else {
                    if (!invoiceNo.isNullOrEmpty()) {
                        gAnalytic.sendAnalyticCR2WithUserId(
                            "043",
                            invoiceNo,
                            "status:fail"
                        )
                    }
                    return false
                }
            } else {
                if (!invoiceNo.isNullOrEmpty()) {
                    gAnalytic.sendAnalyticCR2WithUserId(
                        "043",
                        invoiceNo,
                        "status:fail"
                    )
                }
                return false
            }
        }
        return false
    }

    fun payment(
        context: Context,
        needDeeplink: Boolean,
        payerCode: String,
        provider: String,
        claimTotal: String?,
        logName: String? = null
    ) {
        // This context parameter hides the injected context field within this method.
        val storeData = StoreData(context)

        val paymentConfigRes = paymentConfig.value
        val paymentDetailRes = paymentDetail.value

        val validate = validatePaymentConfig(paymentConfigRes, logName)

        // Needs both paymentConfig and paymentDetail to be loaded; otherwise onError is raised
        // with the config's message and status 200.
        if (validate && paymentDetailRes != null) {
            if (allowGGOFlow == "GGO") {
                // In the GGO flow, a positive claim on a deeplink payment posts a warning for this
                // single invoice instead of verifying.
                if (needDeeplink && stringToDouble(claimTotal) > 0.0) {
                    val invoiceList = arrayListOf<InvoiceListItem>()
                    invoiceList.add(
                        InvoiceListItem(
                            paymentDetailRes.invoiceId,
                            payerCode,
                            provider,
                            paymentDetailRes.totalAmount,
                            paymentDetailRes.netAmount
                        )
                    )
                    paymentNavigate.postValue(ToWarningDeeplink(invoiceList))
                    return
                }
            }

            // The single invoice is sent with its totalAmount as the invoice amount, while the
            // body-level totals come from the same detail.
            val invoiceList = arrayListOf<InvoiceList>()
            invoiceList.add(
                InvoiceList().apply {
                    invoiceId = paymentDetailRes.invoiceId
                    invoiceAmount = paymentDetailRes.totalAmount
                }
            )
            val body = BodyGetPaymentVerify()
            body.hospitalNumber = storeData.hnNo
            body.totalAmount = paymentDetailRes.totalAmount.toString()
            body.copayTotal = paymentDetailRes.copayTotal.toString()
            body.netAmount = paymentDetailRes.netAmount.toString()
            body.discountTotal = paymentDetailRes.discountTotal.toString()
            body.claimTotal = paymentDetailRes.claimTotal.toString()
            body.username = storeData.username
            body.hospitalCode = storeData.selectedHospitalCode
            body.invoiceList = invoiceList
            this.getPaymentVerify(body)
        } else {
            onError(paymentConfigRes?.message, 200)
        }
    }

    fun payments(context: Context, logName: String? = null) {
        val paymentConfig = paymentConfig.value
        val storeData = StoreData(context)

        val validate = validatePaymentConfig(paymentConfig, logName)
        if (validate) {
            val checkedPaymentList = getCheckedPaymentList()
            // With nothing checked the method does nothing, and loading is not touched.
            if (checkedPaymentList.isNotEmpty()) {
                if (checkedPaymentList.size > 1) {
                    val deeplink = checkedPaymentList.filter { it.needDeeplink }

                    // Only items that need a deeplink count toward this claim sum. Example: A
                    // needs a deeplink with claim "0" and B does not with claim "100"; the sum is
                    // 0, so the flow goes on to the eligibility check.
                    var claimTotal = 0.0
                    deeplink.forEach {
                        claimTotal += stringToDouble(it.claimTotal)
                    }

                    if (allowGGOFlow == "GGO") {
                        if (deeplink.isNotEmpty()) {
                            if (claimTotal > 0.0) {
                                val invoiceList = arrayListOf<InvoiceListItem>()
                                // Once the warning applies, every checked item is listed, not only
                                // the deeplink ones.
                                checkedPaymentList.forEach {
                                    invoiceList.add(
                                        InvoiceListItem(
                                            it.invoiceId,
                                            it.payerCode,
                                            it.provider,
                                            it.totalAmount,
                                            it.netAmount
                                        )
                                    )
                                }
                                paymentNavigate.postValue(ToWarningDeeplink(invoiceList))
                                return
                            }
                        }
                    }

                    eligible.clear()
                    val body = BodyCheckEligible()
                    body.hospitalNumber = storeData.hnNo
                    checkedPaymentList.forEach { eligible.add(it.eligible ?: "") }
                    body.eligible = eligible

                    this.callCheckEligible(body)
                } else {
                    // A single checked item skips the eligibility check and goes straight to the
                    // detail screen.
                    val checkedPaymentById = checkedPaymentList.first()
                    paymentNavigate.postValue(
                        ToPaymentDetail(
                            checkedPaymentById,
                            allowGGOFlow
                        )
                    )
                }
            }
        } else {
            onError(paymentConfig?.message, 200)
        }
    }

    /**
     * Counts only details that are checked, enabled and payable. Every call posts
     * paymentInvoiceList, so this cannot be used as a read with no side effect.
     */
    fun getCheckedPaymentList(items: ArrayList<PaymentListItem>? = null): List<PaymentDetailItem> {
        val checkedPaymentDetail = arrayListOf<PaymentDetailItem>()
        (items ?: paymentList.value)?.let {
            it.forEach { item ->
                item.paymentListDetail?.filter { paymentDetail -> paymentDetail.isChecked && paymentDetail.isEnable && paymentDetail.payable }
                    .let { results ->
                        if (!results.isNullOrEmpty()) {
                            checkedPaymentDetail.addAll(results)
                        }
                    }
            }
        }
        paymentInvoiceList.postValue(checkedPaymentDetail)
        return checkedPaymentDetail
    }

    fun getCheckedPaymentResult(paymentDetailItems: ArrayList<PaymentDetailItem>? = null): PaymentCheckedResult {
        var total = 0.0
        var claimTotal = 0.0
        var discountTotal = 0.0
        var copayTotal = 0.0
        var netAmount = 0.0
        var mTotal = 0.0

        // A null or empty argument falls back to the current checked list.
        if (!paymentDetailItems.isNullOrEmpty()) {
            paymentDetailItems.forEach { items ->
                total += stringToDouble(items.netAmount)
                claimTotal += stringToDouble(items.claimTotal)
                discountTotal += stringToDouble(items.discountTotal)
                copayTotal += stringToDouble(items.copayTotal)

                netAmount += stringToDouble(items.netAmount)
                // total and netAmount both sum netAmount, so they are always equal; mTotal adds
                // netAmount and claimTotal per item. Example: (net "100", claim "50") and (net
                // "20", claim "0") give total 120, netAmount 120, claimTotal 50 and mTotal 170.
                mTotal += (stringToDouble(items.netAmount) + stringToDouble(items.claimTotal))
            }
        } else {
            getCheckedPaymentList().forEach { items ->
                total += stringToDouble(items.netAmount)
                claimTotal += stringToDouble(items.claimTotal)
                discountTotal += stringToDouble(items.discountTotal)
                copayTotal += stringToDouble(items.copayTotal)

                netAmount += stringToDouble(items.netAmount)
                mTotal += (stringToDouble(items.netAmount) + stringToDouble(items.claimTotal))
            }
        }

        return PaymentCheckedResult(
            total = total,
            claimTotal = claimTotal,
            discountTotal = discountTotal,
            copayTotal = copayTotal,
            netAmount = netAmount,
            mTotal = mTotal
        )
    }
}
