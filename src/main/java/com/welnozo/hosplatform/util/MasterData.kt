/*
 * Downloads master data from the server through one of two endpoints and copies it into local
 * settings and database tables. getMasterData picks the endpoint from MasterDataVersion. On a
 * successful response it records the load date in the stored master data map and passes the
 * response to masterData. masterData does its writes on an IO coroutine: settings go to StoreData,
 * and each list replaces its table. After every write it calls MasterDataListener on the main
 * thread. Any failed call shows the network error dialog instead. An expired token shows the
 * duplicate login dialog, and in both cases the listener is not called.
 */
package com.welnozo.hosplatform.util

import android.content.Context

import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.MyApplication
import com.welnozo.hosplatform.body.HospitalCodeBody
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.database.system_link_map.DBSystemLinkMap
import com.welnozo.hosplatform.database.system_link_map.DBSystemLinkMapModel
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.MasterDataResponse
import com.welnozo.hosplatform.service.SystemConnectionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * 1. This class check to api Master data and insert table
 *      - Master Data store
 *      - Medical right type insert table
 *      - Medical right new appointment insert table
 *      - Relate new appointment insert table
 *      - System link map insert table
 *      - System message insert table
 *      - Appointment alert insert table
 *      - Title name insert table
 *
 * 2. Insert all data table already success notify master data finish
 */
class MasterData(private val context: Context, private val masterDataListener: MasterDataListener? = null) {

    /**
     * Chooses the endpoint getMasterData calls. V1 sends no body. V2 sends a HospitalCodeBody
     * built from the stored username and the given hospital code.
     */
    enum class MasterDataVersion {
        V1,
        V2,
    }

    /**
     * Returns nothing. Results arrive later through masterData and the listener.
     * defaultHospitalCode is used only by V2. loadMasterDataDate is only stored, under the
     * "master_data" key.
     */
    fun getMasterData(
        masterDataVersion: MasterDataVersion,
        defaultHospitalCode: String? = null,
        loadMasterDataDate: String? = null,
    ) {
        when (masterDataVersion) {
            MasterDataVersion.V1 -> {
                // A new SystemConnectionManager is built for each request. The anonymous callback
                // decides between storing the data and showing a dialog.
                SystemConnectionManager(context, false)
                    .callGetMasterData(object : OnCallbackListener<Any?, Any?> {
                        override fun onResponse(call: Call<Any?>?, response: Any?) {
                            // The safe cast turns any response that is not a MasterDataResponse
                            // into null, so it takes the same error path as a missing response.
                            val baseResponse = response as? MasterDataResponse
                            if (baseResponse != null) {
                                // A false status means the server refused the request. Nothing is
                                // stored and the listener is not notified, so a caller waiting for
                                // onMasterDataFinished keeps waiting.
                                if (baseResponse.isStatus) {
                                    // This is a read, modify, write of the stored map. For
                                    // example, a null loadMasterDataDate stores "master_data"
                                    // mapped to an empty string. If the map itself is null, no
                                    // date is recorded, but masterData still runs.
                                    val getMasterData = StoreData(context).masterDataList
                                    getMasterData?.put(
                                        "master_data",
                                        loadMasterDataDate ?: ""
                                    )
                                    // The edited map is written back through the setter, and only
                                    // when it was non-null.
                                    getMasterData?.let {
                                        StoreData(context).masterDataList = getMasterData
                                    }
                                    Logger.i("Splash-log: Get MasterData ")
                                    // masterData starts a coroutine and returns at once.
                                    // Completion is signalled only through the listener.
                                    masterData(baseResponse)
                                } else {
                                    // The five failure callbacks all end in the same network error
                                    // dialog and leave the listener uncalled.
                                    showLossConnectionDialog()
                                }
                            } else {
                                showLossConnectionDialog()
                            }
                        }

                        override fun onBodyError(responseBodyError: ResponseBody) {
                            showLossConnectionDialog()
                        }

                        override fun onBodyErrorIsNull() {
                            showLossConnectionDialog()
                        }

                        override fun onRequestError(msgError: String) {
                            showLossConnectionDialog()
                        }

                        override fun onFailure(t: Throwable) {
                            showLossConnectionDialog()
                        }

                        override fun onTokenExpire(msg: String) {
                            // Token expiry is handled apart from network errors and shows the
                            // server's message in the duplicate login dialog.
                            Utility(context).showDuplicateLoginDialog(msg)
                        }
                    })
            }

            MasterDataVersion.V2 -> {
                // Unlike V1, the request carries the stored username and defaultHospitalCode,
                // which may be null. Response handling matches V1, without the log line.
                SystemConnectionManager(context, false).callGetMasterDataV2(
                    HospitalCodeBody(StoreData(context).username, defaultHospitalCode),
                    object : OnCallbackListener<Any?, Any?> {
                        override fun onResponse(call: Call<Any?>?, response: Any?) {
                            val baseResponse = response as? MasterDataResponse
                            if (baseResponse != null) {
                                if (baseResponse.isStatus) {
                                    val getMasterData = StoreData(context).masterDataList
                                    getMasterData?.put(
                                        "master_data", loadMasterDataDate ?: ""
                                    )
                                    getMasterData?.let {
                                        StoreData(context).masterDataList = getMasterData
                                    }
                                    // Same hand-off as V1. The load date has already been recorded
                                    // by this point.
                                    masterData(baseResponse)
                                } else {
                                    showLossConnectionDialog()
                                }
                            } else {
                                showLossConnectionDialog()
                            }
                        }

                        override fun onBodyError(responseBodyError: ResponseBody) {
                            showLossConnectionDialog()
                        }

                        override fun onBodyErrorIsNull() {
                            showLossConnectionDialog()
                        }

                        override fun onRequestError(msgError: String) {
                            showLossConnectionDialog()
                        }

                        override fun onFailure(t: Throwable) {
                            showLossConnectionDialog()
                        }

                        override fun onTokenExpire(msg: String) {
                            Utility(context).showDuplicateLoginDialog(msg)
                        }
                    })
            }
        }
    }

    /**
     * Master Data related function
     *
     * Master Data Related is below function
     * - Master Data
     * - Medical Right Type
     * - Medical Right New Appointment
     * - Relate New Appointment
     * - System Link map
     * - System Message
     * - Alert Appointment
     */
    fun masterData(masterDataResponse: MasterDataResponse) {
        // One StoreData instance is created here and captured by the coroutine for every settings
        // write below.
        val storeData = StoreData(context)
        // The scope is created on the spot and is not tied to any lifecycle. Work continues after
        // the caller returns and runs in the order written, ending with the listener call.
        CoroutineScope(Dispatchers.IO).launch {
            // This adapter serves the list tables and is closed before the system link map step,
            // which opens its own DBSystemLinkMap.
            val adapter = DBAdapter(context)
            /**
             * Master info
             */
            storeData.currentDateMasterData = masterDataResponse.currentDateMasterData

            /**
             * Url
             */
            val referralsInformation = masterDataResponse.referralsInformation
            val editPatientURL = masterDataResponse.editPatientURL
            val payByScbLink = masterDataResponse.payByScbLink
            val registerNewPatientUrl = masterDataResponse.registerNewPatientUrl

            /**
             * Limit Param
             */
            val referralAttachImageLimit = masterDataResponse.referralAttachImageLimit
            val drugAddressLimit = masterDataResponse.drugAddressLimit
            val referralAttachImageSize = masterDataResponse.referralAttachImageSize
            val newAppointmentAttachImageLimit =
                masterDataResponse.newAppointmentAttachImageLimit
            val newAppointmentAttachImageSize =
                masterDataResponse.newAppointmentAttachImageSize
            val appointmentDetailLimit = masterDataResponse.appointmentDetailLimit
            val appointmentDetailSize = masterDataResponse.appointmentDetailSize
            val parameterVersion = masterDataResponse.parameterVersion

            // URLs are overwritten only when the response has a non-null, non-empty value, so a
            // blank field keeps the previously stored URL. The version and limit values below are
            // assigned without this check.
            if (referralsInformation != null && referralsInformation != "") {
                storeData.referralInformation = referralsInformation
            }
            if (editPatientURL != null && editPatientURL != "") {
                storeData.editPatientUrl = editPatientURL
            }
            if (payByScbLink != null && payByScbLink != "") {
                storeData.payBySCBLink = payByScbLink
            }
            if (registerNewPatientUrl != null && registerNewPatientUrl != "") {
                storeData.registerNewPatientUrl = registerNewPatientUrl
            }
            storeData.parameterVersion = parameterVersion

            storeData.referralAttachImageLimit = referralAttachImageLimit
            storeData.referralAttachImageSize = referralAttachImageSize
            storeData.drugAddressLimit = drugAddressLimit
            storeData.newAppointmentAttachImageLimit = newAppointmentAttachImageLimit
            storeData.newAppointmentAttachImageSize = newAppointmentAttachImageSize
            storeData.appointmentDetailLimit = appointmentDetailLimit
            storeData.appointmentDetailSize = appointmentDetailSize

            /**
             * Medical right type list
             */
            val medicalRightTypeModelList = masterDataResponse.medicalRightTypeModelList
            // Each list table is refreshed by deleting everything, then inserting each item. A
            // response with 3 items leaves exactly those 3 rows. A null or empty list skips the
            // delete, so the old rows stay.
            if (medicalRightTypeModelList != null && medicalRightTypeModelList.size > 0) {
                adapter.deleteAllMedical()
                for (medicalRightTypeModel in medicalRightTypeModelList) {
                    adapter.insertMedicalRight(medicalRightTypeModel)
                }
            }

            /**
             * Medical right new Appointment
             * (แสดงรายการสิทธิการรักษาในหน้านัดใหม่)
             */
            val medicalRightNewAppointments =
                masterDataResponse.medicalRightNewAppointmentModelList
            // Same delete-then-insert rule, applied to the medical rights offered for new
            // appointments.
            if (medicalRightNewAppointments != null && !medicalRightNewAppointments.isEmpty()) {
                adapter.deleteAllMedicalNewAppointment()
                for (medicalRightNewAppointmentModel in medicalRightNewAppointments) {
                    adapter.insertMedicalRightNewAppointment(medicalRightNewAppointmentModel)
                }
            }

            /**
             * Relate New Appointment
             * (เชื่อมต่อ new appointment)
             */
            val relateNewAppointmentModelList =
                masterDataResponse.relateNewAppointmentModelList
            // Same rule. The rows are written through insertMedicalRightRelateNewAppointment.
            if (relateNewAppointmentModelList != null && !relateNewAppointmentModelList.isEmpty()) {
                adapter.deleteAllRelateNewAppointment()
                for (relateNewAppointmentModel in relateNewAppointmentModelList) {
                    adapter.insertMedicalRightRelateNewAppointment(relateNewAppointmentModel)
                }
            }


            val systemMessageModelList = masterDataResponse.systemMessageModelList
            // System messages follow the same rule and are stored through insertTextUI.
            if (systemMessageModelList != null && systemMessageModelList.size > 0) {
                adapter.deleteAllSystemMessage()
                for (systemMessageModel in systemMessageModelList) {
                    adapter.insertTextUI(systemMessageModel)
                }
            }

            val appointmentAlertModelList = masterDataResponse.alertAppointmentModelList
            // Appointment alerts are replaced only when the list has entries.
            if (appointmentAlertModelList != null && appointmentAlertModelList.size > 0) {
                adapter.deleteAllAppointmentAlert()
                for (appointmentAlertModel in appointmentAlertModelList) {
                    adapter.insertAlertAppointment(appointmentAlertModel)
                }
            }

            val titleNameModelList = masterDataResponse.titleNameModelList
            // Title names are the last table written through this adapter.
            if (titleNameModelList != null && !titleNameModelList.isEmpty()) {
                adapter.deleteAllTitleName()
                for (titleNameModel in titleNameModelList) {
                    adapter.insertTitleName(titleNameModel)
                }
            }

            // Closed here because the remaining writes use DBSystemLinkMap or StoreData, not this
            // adapter.
            adapter.close()

            // Only null is checked here. An empty list still clears the table and inserts nothing,
            // unlike the tables above. Each entry keeps just its link and title.
            if (masterDataResponse.systemLinkMapModelList != null) {
                val dbSystemLinkMap = DBSystemLinkMap(context)
                dbSystemLinkMap.clearSystemLinkMap()
                for (systemLinkMapModel in masterDataResponse.systemLinkMapModelList) {
                    dbSystemLinkMap.addSystemLinkMap(
                        DBSystemLinkMapModel(
                            systemLinkMapModel.link, systemLinkMapModel.title
                        )
                    )
                }
            }

            // These three flags are copied on every run, whatever their previous values.
            storeData.setNewAppointmentEnableToTelemed(
                masterDataResponse.isNewAppointmentEnableToTelemed)
            storeData.setNewAppointmentEnableToVisit(
                masterDataResponse.isNewAppointmentEnableToVisit)
            storeData.setIsShowPaymentButtonAtQueueDetail(
                masterDataResponse.isShowPaymentButtonAtQueueDetail)

            // Stores the feature config and timer, then switches to the main thread to refresh
            // screen protection from the new config. Execution then resumes on IO.
            masterDataResponse?.let {
                storeData.hospitalFeatureConfigModel = it.hospitalFeatureConfig
                storeData.timerConfig = masterDataResponse.timer

                withContext(Dispatchers.Main) {
                    MyApplication.getInstance()?.refreshScreenProtection()
                }
            }

            // The stored journey list is replaced only by a non-empty list. A null or empty one
            // keeps the old value.
            val journeyList = masterDataResponse.queueJourneyListModelList
            if (journeyList != null && journeyList.isNotEmpty()) {
                storeData.queueJourneyList = journeyList
            }

            // Finish master data when all step finish
            withContext(Dispatchers.Main) {
                // Runs on the main thread after all writes above have finished, so the listener
                // can read the new settings and tables. Failure paths never reach this.
                masterDataListener?.onMasterDataFinished()
            }
        }
    }

    /**
     * Shows the network error dialog
     */
    private fun showLossConnectionDialog() {
        // A new alert is built for each failure, so repeated failures each show a dialog.
        ScbAlert(context).networkErrorDialog()
    }

    /**
     * The callback for a finished run, fired once per masterData call that reaches its end.
     */
    interface MasterDataListener {
        // When all step success
        fun onMasterDataFinished()
    }
}
