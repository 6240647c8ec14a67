package com.welnozo.hosplatform.activity.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentByHN
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import com.welnozo.hosplatform.activity.payment.dao.MasterPayerConfigItem
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDeepLinkResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetail
import com.welnozo.hosplatform.activity.payment.dao.PaymentMethodResponse
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryMenuHeader
import com.welnozo.hosplatform.body.DAOCheckEligible
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.toDate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel @Inject constructor(
        @ApplicationContext internal val context: Context,
        private val paymentRepository: PaymentRepository
) : ViewModel() {

    val error: MutableLiveData<ErrorResponse?> = MutableLiveData()
    val errorToHome: MutableLiveData<ErrorResponse?> = MutableLiveData()
    val errorHistory: MutableLiveData<ErrorResponse?> = MutableLiveData()
    val errorNetwork: MutableLiveData<ErrorResponse?> = MutableLiveData()
    val errorNetworkHistory: MutableLiveData<ErrorResponse?> = MutableLiveData()


    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val paymentList: MutableLiveData<ArrayList<PaymentListItem>> = MutableLiveData()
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


    val paymentNavigate : MutableLiveData<PaymentNavigate> = MutableLiveData()

    var today: String? = null


    val masterConfig: MutableLiveData<List<MasterPayerConfigItem>> = MutableLiveData()
    val TAG = "log-payment"

    var countDateGGO: Int = 180
    var countDateDAT: Int = -2
    val allowClear: MutableLiveData<Boolean> = MutableLiveData()

    // Auto-default and manual items can't be checked together, and at most one of a kind may be checked
    fun validateDetail(focusItem: PaymentDetailItem): Boolean {
        val checker = getCheckedPaymentList()
        val containAutoCheck = checker.filter { it.isDefaultAuto }
        val unAutoCheck = checker.filter { !it.isDefaultAuto }

        // A mix of auto and manual checks, or more than one check of either kind, always blocks.
        // Otherwise the focus item's payable flag decides.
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


    var eligible: ArrayList<String> = arrayListOf()

    var allowGGOFlow: String = ""
    var isAllowLoad: Boolean = true


    fun getPaymentList_2() {
        loading.value = true
        val store = StoreData(context)
        val body = BodyGetPaymentByHN().apply {
            hospitalNumber = store.hnNo
            hospitalCode = store.selectedHospitalCode
            username = store.username
        }

        // viewModelScope runs on the main thread, so LiveData values can be set directly here.
        viewModelScope.launch {
            paymentRepository.getPaymentList(body).collect { response ->
                loading.value = false
                paymentList.value = response
            }
        }
    }

    private suspend fun validatePayerConfig(
            paymentList: ArrayList<PaymentListItem>?,
            paymentItemFocus: PaymentDetailItem? = null
    ): MasterPayerConfigItem? {
        with(paymentList){
            // A null or empty list returns null without reporting an error, unlike a failed lookup
            // in getPayorConfig.
            if (isNullOrEmpty()) return null
            when (paymentItemFocus) {
                null -> {
                    // With no focus item, the first detail of the first list entry that has
                    // details decides the config. If no entry has details, the result is null with
                    // no error.
                    this?.firstOrNull { !it.paymentListDetail.isNullOrEmpty() }
                            ?.paymentListDetail
                            ?.firstOrNull()
                            ?.let {
                                // This returns from validatePayerConfig itself, skipping the final
                                // return null.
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
        return withContext(Dispatchers.IO) {
            masterConfig.value?.run {
                // payerCategoryCode must be non-empty; subGroup may be null but not an empty
                // string, and null only matches configs whose subGroup is also null.
                val isValidParameter = (!payerCategoryCode.isNullOrEmpty() && (subGroup?.isEmpty() != true))
                if (isNotEmpty() && isValidParameter) {
                    filter {
                        it.paymentGroup == paymentGroup
                                &&it.payerCategoryCode == payerCategoryCode
                                &&it.subGroup == subGroup
                    }.apply {
                        // Only a unique match is returned; zero or several matches fall through to
                        // the error below.
                        if (isNotEmpty() && size == 1) return@withContext first()
                    }
                }

            }
            // Reached when masterConfig is unset or empty, the parameters are invalid, or no
            // single match exists. The caller then gets null after the error is reported.
            onErrorToHome(context.getString(R.string.exc_th_http_404),500)
            return@withContext null
        }


    }

    fun List<PaymentDetailItem>.getLastDay(): PaymentDetailItem? {
       // Unparsable or null dates rank as Long.MIN_VALUE, so any item with a real date wins. On
       // ties the first item is kept, and an empty list gives null.
       return this.maxByOrNull { it.performDate.toDate()?.time ?: Long.MIN_VALUE }
    }


}
