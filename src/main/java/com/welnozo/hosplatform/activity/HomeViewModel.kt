/*
 * Loads the home screen's data and pushes each outcome to LiveData fields that the screen
 * observes. Each public method reads the selected hospital code and username from StoreData,
 * builds a request body, and collects the matching repository flow in viewModelScope. A success
 * body is posted only when its status flag is true and its code is 200; any other body goes to
 * error. Failed results go to errorNetwork when their errorStatus is NETWORK_ERROR, and to error
 * otherwise. getPatientProfile starts getSaveParameter when the stored parameter version differs
 * from the last one.
 */
package com.welnozo.hosplatform.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.payment.body.BodySetUnlock
import com.welnozo.hosplatform.activity.payment.dao.DAOSetUnlock
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.database.save_parameter.DBSaveParameter
import com.welnozo.hosplatform.database.save_parameter.DBSaveParameterModel
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.HomeDataResponse
import com.welnozo.hosplatform.model.MobileConfigResponse
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.notification.subscribe.SubscribeManagement
import com.welnozo.hosplatform.repository.MasterRepository
import com.welnozo.hosplatform.repository.PaymentRepository
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.StoreData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every StoreData, DBSaveParameter and MessageUiManager lookup below is built from the injected
 * application context, not from an activity.
 */
class HomeViewModel @Inject constructor(@ApplicationContext internal val context: Context, private val paymentRepository: PaymentRepository, private val masterRepository: MasterRepository) : ViewModel() {

    /**
     * Receives ErrorResponse(statusCode, message) for rejected bodies and for non-network
     * failures. onError replaces a null message with an empty string before posting.
     */
    val error = MutableLiveData<ErrorResponse>()
    /**
     * Only results whose errorStatus is NETWORK_ERROR land here, so observers can tell
     * connectivity failures apart from rejected responses.
     */
    val errorNetwork = MutableLiveData<ErrorResponse>()
    /**
     * One flag is shared by every request. It shows whichever call set it last, not a count of
     * calls still pending; a getSaveParameter chained from a profile load can set it again after
     * the profile call has cleared it.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Posted only for a successful result whose code is 200. Other outcomes of setUnlockPayment
     * post nothing here or to error.
     */
    val daoSetUnlock = MutableLiveData<DAOSetUnlock>()

    val mobileConfigResponse = MutableLiveData<MobileConfigResponse>()
    val profileResponse = MutableLiveData<ProfileResponse>()
    val homeDataResponse = MutableLiveData<HomeDataResponse>()

    /**
     * Builds BodySetUnlock from the stored hn number, username and selected hospital code, with
     * reference set to an empty string. Unlike the other loaders, this method reports no failures:
     * any result that is not a Success with code 200 only clears loading.
     */
    fun setUnlockPayment() {
        loading.value = true
        val js = StoreData(context)
        val body = BodySetUnlock()
        body.hospitalNumber = js.hnNo
        body.reference = ""
        body.username = js.username
        body.hospitalCode = js.selectedHospitalCode

        viewModelScope.launch {
            paymentRepository.setUnlock(body).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        val d = result.body
                        if (d != null) {
                            // code is nullable, so the null check comes first to keep the !! from
                            // throwing.
                            if (d.code != null && d.code!! == 200) {
                                daoSetUnlock.postValue(d)
                            }
                        }
                    }
                    else -> {}
                }
                // Runs after every emitted result, including the ones that post nothing.
                loading.value = false
            }
        }
    }

    fun getMobileConfig() {
        loading.value = true
        viewModelScope.launch {
            masterRepository.getMobileConfig().collect { result ->
                val statusCode = result.statusCode ?: 500
                // statusCode falls back to 500 when the result carries none, so ErrorResponse
                // always receives an Int. For a rejected body, this HTTP-level code is reported,
                // not d.code. For example, status=true with code=404 calls onError(d.message,
                // statusCode).
                when (result) {
                    is NetworkResult.Success -> {
                        val d = result.body
                        if (d != null) {
                            // status must be exactly true; a null status is treated the same as
                            // false.
                            if (d.status == true) {
                                if (d.code == null || d.code!! != 200) {
                                    onError(d.message, statusCode)
                                } else {
                                    // Only a non-empty config list overwrites the stored model. A
                                    // null or empty list leaves the earlier saved configs in
                                    // place, but the response is still posted.
                                    if (!d.mobileConfigs.isNullOrEmpty()) {
                                        val js = StoreData(context)
                                        js.setMobileConfigModel(d.mobileConfigs)
                                    }
                                    mobileConfigResponse.postValue(d)
                                }
                            } else {
                                onError(d.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        // Network errors and all other error kinds go to separate LiveData fields,
                        // each with the result's own message.
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onError(result.message, statusCode)
                            }
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    fun getPatientProfile() {
        loading.value = true
        val js = StoreData(context)
        val body = MasterDataBody(js.selectedHospitalCode, js.username)
        viewModelScope.launch {
            masterRepository.getPatientProfile(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val d = result.body
                        if (d != null) {
                            if (d.status == true) {
                                if (d.code == null || d.code!! != 200) {
                                    onError(d.message, statusCode)
                                } else {
                                    // The profile list must contain an entry for the currently
                                    // selected hospital. For example, with "A" selected and
                                    // profiles for "B" and "C", existHospital stays false and the
                                    // else branch runs. The loop does not break on a match, but
                                    // the outcome is the same.
                                    if (!d.profileList.isNullOrEmpty()) {
                                        var existHospital = false
                                        for (n in d.profileList) {
                                            if (n.hospitalCode == js.selectedHospitalCode) {
                                                existHospital = true
                                            }
                                        }

                                        if (existHospital) {
                                            // The order matters here: profiles are stored first,
                                            // then the notification subscription is made, then
                                            // observers get profileResponse, and only after that
                                            // can the parameter refresh start.
                                            js.profiles = d.profileList

                                            // update notification
                                            SubscribeManagement.fbSubscribe(context)

                                            profileResponse.postValue(d)

                                            //save parameter
                                            if (js.parameterVersion != js.getLastParameterVersion()) {
                                                // This launches a separate coroutine, so this
                                                // collector does not wait for it. Its result arrives
                                                // after profileResponse has already been posted.
                                                getSaveParameter()
                                            }
                                        } else {
                                            // When the selected hospital is missing from the
                                            // profiles, the stored API token is overwritten, the
                                            // error is posted using message code 300006 from
                                            // MessageUiManager, and the saved theme color is
                                            // deleted.
                                            js.aPIToken = ""
                                            onError(getTextDb(300006), statusCode)
                                            BaseTheme.deleteThemeColor()
                                        }

                                    } else {
                                        // A null or empty profile list posts the same message, but
                                        // leaves the token and the theme untouched.
                                        onError(getTextDb(300006), statusCode)
                                    }
                                }
                            } else {
                                onError(d.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onError(result.message, statusCode)
                            }
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Reached only from getPatientProfile. On status true with code 200, it clears the whole
     * saved-parameter table and refills it with one row per returned item, with urlPattern, key
     * and hospitalCode. Any other outcome leaves the table as it was.
     */
    private fun getSaveParameter() {
        loading.value = true
        val js = StoreData(context)
        val body = MasterDataBody(js.selectedHospitalCode, js.username)
        viewModelScope.launch {
            masterRepository.getSaveParameter(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val d = result.body
                        if (d != null) {
                            // This response type has non-null isStatus and code, so they are
                            // compared directly, without the null checks used for mobile config
                            // and profile.
                            if (d.isStatus) {
                                if (d.code == 200) {
                                    val db = DBSaveParameter(context)
                                    db.clearSaveParameter()
                                    for (n in d.data) {
                                        db.addSaveParameter(DBSaveParameterModel(n.urlPattern, n.key, n.hospitalCode))
                                    }
                                } else {
                                    onError(d.message, statusCode)
                                }
                            } else {
                                onError(d.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onError(result.message, statusCode)
                            }
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Follows the same gates as the other loaders. A successful home data body is posted without
     * any side effects on StoreData.
     */
    fun getHomeDataV2() {
        loading.value = true
        val js = StoreData(context)
        val body = MasterDataBody(js.selectedHospitalCode, js.username)
        viewModelScope.launch {
            masterRepository.getHomeDataV2(body).collect { result ->
                val statusCode = result.statusCode ?: 500
                when (result) {
                    is NetworkResult.Success -> {
                        val d = result.body
                        if (d != null) {
                            if (d.isStatus) {
                                if (d.code == 200) {
                                    homeDataResponse.postValue(d)
                                } else {
                                    onError(d.message, statusCode)
                                }
                            } else {
                                onError(d.message, statusCode)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (result.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(result.message, statusCode)
                            }
                            else -> {
                                onError(result.message, statusCode)
                            }
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Looks up a display text by numeric message code through MessageUiManager, using the
     * application context.
     */
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(context).getMessageUi(msgCode)
    }

    /**
     * error is updated through postValue, but loading is set directly through value. This needs
     * the main thread, which is where viewModelScope collectors run by default.
     */
    private fun onError(message: String?, statusCode: Int) {
        error.postValue(ErrorResponse(statusCode, message?:""))
        loading.value = false
    }

    /**
     * Mirrors onError but targets errorNetwork, so each failure reaches only one of the two
     * fields.
     */
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, message?:""))
        loading.value = false
    }
}
