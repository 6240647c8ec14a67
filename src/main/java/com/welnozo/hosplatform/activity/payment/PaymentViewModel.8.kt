package com.welnozo.hosplatform.activity.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentDetail
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.BodyPaymentConfig
import com.welnozo.hosplatform.activity.payment.body.BodySetUnlock
import com.welnozo.hosplatform.body.BodyCheckEligible
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.model.PaymentListItem
import com.welnozo.hosplatform.model.PaymentResponse
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Payment-related actions: unlocking, verifying, loading config, detail and
// methods, checking eligibility, and updating the checked state of list items.
class PaymentViewModel : ViewModel() {

    /**
     * This and the lateinit fields below must be assigned before any method here runs. Reading one
     * that is still unset throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context

    private lateinit var paymentRepository: PaymentRepository
    private lateinit var loading: MutableLiveData<Boolean>
    private lateinit var eligible: ArrayList<String>
    private lateinit var paymentList: MutableLiveData<ArrayList<PaymentListItem?>?>
    fun setUnlockPayment(getPaymentList: Boolean = false) {
        // LiveData.value may only be set on the main thread, so these entry points must be called
        // from it.
        loading.value = true
        val store = StoreData(context)

        val bodyUm = BodySetUnlock().apply {
            hospitalNumber = store.getHnNo()
            reference = ""
            username = store.getUsername()
            hospitalCode = store.getSelectedHospitalCode()
        }

        // Collecting in viewModelScope means the collection is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            paymentRepository.setUnlock(bodyUm).collect(setUnlockPaymentCollector(getPaymentList))
        }
    }

    fun getPaymentVerify(body: BodyGetPaymentVerify) {
        loading.value = true

        viewModelScope.launch {
            paymentRepository.getPaymentVerify(body).collect(getPaymentVerifyCollector())
        }
    }
    fun getPaymentConfig(paymentList: PaymentResponse? = null) {
        loading.value = true
        val body = BodyPaymentConfig()

        viewModelScope.launch {
            paymentRepository.getPaymentConfig(body).collect(getPaymentConfigCollector(paymentList))
        }
    }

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
            paymentRepository.getPaymentDetail(body).collect(getPaymentDetailCollector())
        }
    }

    fun getPaymentMethod() {
        loading.value = true
        val store = StoreData(context)
        // This uses the default hospital code, while the other requests use the selected one.
        val bodyUM = MasterDataBody(
            hospitalCode = store.getDefaultHospitalCode(),
            username = store.getUsername()
        )

        viewModelScope.launch {
            paymentRepository.getPaymentMethod(bodyUM).collect(getPaymentMethodCollector())
        }
    }

    fun callCheckEligible(body: BodyCheckEligible) {
        loading.value = true

        viewModelScope.launch {
            paymentRepository.callCheckEligible(body).collect(callCheckEligibleCollector())
        }
    }

    fun updateExpandableHeader(position: Int, status: Boolean) {
        // A null list or null item makes this do nothing, and a position outside the list throws.
        // Changing the item's field does not assign a new value to paymentList, so observers are
        // not notified.
        paymentList.value?.get(position)?.showing = status
    }

    fun setCheckedPaymentList(position: Int, positionList: Int, status: Boolean) {
        // The update is dispatched to the main thread and runs after this call returns, not
        // before.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                updateCheckedPayment(position, positionList, status)
            }
        }

    }
}
