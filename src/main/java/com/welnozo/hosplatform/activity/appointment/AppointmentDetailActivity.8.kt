package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.CheckInDialog
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.auth.TermsActivity
import com.welnozo.hosplatform.body.CheckInLogBody
import com.welnozo.hosplatform.body.CheckInQuestionHistoryModel
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.body.ClinicCodeResponseBody
import com.welnozo.hosplatform.body.QuestionData
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.CheckInConfigModel
import com.welnozo.hosplatform.model.CheckInLogModel
import com.welnozo.hosplatform.model.CheckInNewQuestionModel
import com.welnozo.hosplatform.model.ClinicCodeResponseModel
import com.welnozo.hosplatform.model.GetQuestionAnswerBody
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import okhttp3.ResponseBody
import retrofit2.Call

class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {
    private var storeData: StoreData? = null
    private var opdDetailModel: OpdDetailModel? = null

    private var isPendingCheckin = false
    private var msgCheckinPending: String? = null

    private var checkinQuestionModel: CheckInNewQuestionModel? = null
    private var appointmentId: String? = null
    private var requireAcceptTermTelemed = true
    private var allowSetReceiveDrugChannel = true

    private var currentCheckinVerifyBody: CheckInVerifyRequest? = null
    private var date: DatePickerDialog.OnDateSetListener? = null

    /**
     * These codes come back as request codes from started activities, so they must stay distinct
     * and non-negative.
     */
    enum class State(val stateCode: Int) {
        REQ_DO_CHECK_IN(300),
        REQ_REMINDER_SETTING_CODE(9),
        REQ_SURVEY_CODE(11),
        REQ_CONFIRM_ADDRESS(999)
    }

    /**
     * Fetches the check-in log and routes on its status. Pending loads the config and keeps the
     * server message for a later alert. Success only offers the survey, when enabled. "null" and
     * Fail go back to the clinic check.
     */
    private fun loadGetCheckInLog(checkInLogBody: CheckInLogBody) {
        ViewUtils.showLoading(this, true)
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetCheckinLog(checkInLogBody, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                if (response != null) {
                    val result = response as CheckInLogModel?
                    val checkinStatus = result!!.checkinStatus
                    val messageStatus = checkinStatus!!.messageStatus

                    when {
                        // matches() needs the whole string to match, so this branch only fires for
                        // the literal text "null". It takes the same path as "Fail" and re-checks
                        // the clinic rather than treating the status as missing.
                        messageStatus!!.matches("null".toRegex()) -> {
                            isPendingCheckin = false
                            val body = ClinicCodeResponseBody()
                            body.clinic_code = opdDetailModel!!.clinicCode
                            loadGetClinicCodeResponse(body)
                        }
                        messageStatus.matches("Pending".toRegex()) -> {
                            isPendingCheckin = true
                            msgCheckinPending = checkinStatus.messageDescription
                            // Loading is hidden here because loadGetCheckInConfig never shows it
                            // itself.
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            loadGetCheckInConfig()
                        }
                        messageStatus.matches("Success".toRegex()) -> {
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            if (opdDetailModel!!.isShowSurveyOnline) { showSurveyButton() }
                        }
                        messageStatus.matches("Fail".toRegex()) -> {
                            isPendingCheckin = false
                            val body = ClinicCodeResponseBody()
                            body.clinic_code = opdDetailModel!!.clinicCode
                            loadGetClinicCodeResponse(body)
                        }
                    }

                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {}
            override fun onBodyErrorIsNull() {}
            override fun onRequestError(msgError: String) {}
            override fun onFailure(t: Throwable) {}
            override fun onTokenExpire(msg: String) {}
        })
    }

    /**
     * Asks whether this clinic allows check-in. If so, loads the check-in config; otherwise it
     * only offers the survey.
     */
    private fun loadGetClinicCodeResponse(clinicCodeResponseBody: ClinicCodeResponseBody) {
        ViewUtils.showLoading(this, true)
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetClinicCodeResponse(clinicCodeResponseBody, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                val clinicCodeResponseModel = response as ClinicCodeResponseModel?
                if ("Y" == clinicCodeResponseModel!!.isAllowCheckin) loadGetCheckInConfig()
                else {
                    ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                    if (opdDetailModel!!.isShowSurveyOnline) { showSurveyButton() }
                }
            }

            override fun onBodyError(responseBodyError: ResponseBody) { lossConnection() }
            override fun onBodyErrorIsNull() { lossConnection() }
            override fun onRequestError(msgError: String) { showAlertMessage(msgError) }
            override fun onFailure(t: Throwable) { lossConnection() }
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Loads check-in timing rules and either re-evaluates a pending check-in or validates a new
     * one. opdDetailModel must already be set.
     */
    private fun loadGetCheckInConfig() {
        val connectionManager = AppointmentConnectionManager(this, true)
        connectionManager.callGetCheckInConfig(object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>, response: Any?) {
                // Callers may have left loading visible, so it is cleared before any branch.
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                val result = response as CheckInConfigModel?

                val date = opdDetailModel!!.admissionDate
                val time = opdDetailModel!!.time
                // The config must list at least two conditions, in this order: start time first,
                // minimum lead time second. A shorter list throws.
                val startCheckInTime = result!!.checkinCondition[0].value
                val minimumCheckInBefore = result.checkinCondition[1].value

                if (isPendingCheckin) {
                    // 0: check-in time reached, 1: check-in time has passed
                    when (isTimeForAppoint(startCheckInTime, opdDetailModel!!.time,
                                    opdDetailModel!!.admissionDate, minimumCheckInBefore!!)) {
                        0 -> { showCustomAlertDialog(msgCheckinPending!!) }
                        -1 -> {}
                        // Once the check-in time has passed, the button goes away. When the survey
                        // is enabled, postpone is hidden and the survey button shown.
                        1 -> { hideCheckInButton(); if (opdDetailModel!!.isShowSurveyOnline) { showHidePostpone(false); showSurveyButton() } }
                    }
                } else { checkInValidate(date!!, time, startCheckInTime, minimumCheckInBefore!!) }

            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Fetches the question pack for this clinic and hospital. When questions exist, the dialog
     * reports answers back through this activity as CheckInListener.
     */
    private fun loadQuestionAnswer() {
        ViewUtils.showLoading(this, true)
        val body = GetQuestionAnswerBody()
        body.clinicCode = opdDetailModel!!.clinicCode
        body.hospitalCode = storeData!!.selectedHospitalCode
        body.username = storeData!!.username
        val manager = AppointmentConnectionManager(this, true)
        manager.callGetQuestionAnswer(body, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val result = response as CheckInNewQuestionModel?
                    val statusCode: Int = result!!.code!!
                    val status: Boolean = result.status!!
                    // Stored before the status check because loadGetCheckinVerify reads the
                    // question pack code and description from this model. The verify step
                    // therefore needs this call to have run first.
                    checkinQuestionModel= result
                    val checkinQuestionLists = result.data!!.checkinQuestionLists
                    if (statusCode == 200 && status) {
                        if (checkinQuestionLists!!.isNotEmpty()){
                            val checkInDialog = CheckInDialog(this@AppointmentDetailActivity, true,
                                    result.data, null, this@AppointmentDetailActivity)
                            checkInDialog.show()
                        } else{
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            val questionData = ArrayList<QuestionData>()
                            // An empty question list skips the dialog and verifies with no
                            // answers. Loading is hidden first because the next step may open
                            // another screen.
                            loadGetCheckinVerify(questionData)
                        }

                    } else {
                        showAlertMessage(result.message)
                    }
                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Shows the answers already given for this appointment. An empty history only shows a message.
     */
    private fun loadQuestionAnswerForHistory() {
        ViewUtils.showLoading(this, true)
        val manager = AppointmentConnectionManager(this, true)
        manager.callGetQuestionAnswerForHistory(opdDetailModel!!.appointmentId, opdDetailModel!!.clinicCode, this, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val result = response as CheckInQuestionHistoryModel?
                    val statusCode: Int = result!!.code!!
                    val status: Boolean = result.status!!

                    if (statusCode == 200 && status) {
                        if (result.data!!.checkinQuestionLists!!.isNotEmpty()){
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            // Unlike the new check-in dialog, this passes false and fills the
                            // fourth argument with history data, leaving the third null.
                            val checkInDialog = CheckInDialog(this@AppointmentDetailActivity, false,
                                    null, result.data, this@AppointmentDetailActivity)
                            checkInDialog.show()

                        } else {
                            ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                            ScbAlert(this@AppointmentDetailActivity).alertWithMessageDialog("ไม่พบข้อมูลรายละเอียดการตอบคำถาม")
                        }

                    } else {
                        showAlertMessage(result.message)
                    }
                } else lossConnection()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@AppointmentDetailActivity, false)
                Utility(this@AppointmentDetailActivity).showDuplicateLoginDialog(msg)
            }
        })
    }


    private fun loadGetCheckinVerify(questionData: ArrayList<QuestionData>) {
        // Convert admission date from dd/MM/yyyy to MM/dd/yyyy
        val admission_date = try {
            (SimpleDateFormat("dd/MM/yyyy").parse(opdDetailModel!!.admissionDate.toString())).let { SimpleDateFormat("MM/dd/yyyy").format(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
        val body = CheckInVerifyRequest()
        body.username = storeData!!.username
        body.hospitalCode = storeData!!.selectedHospitalCode
        body.hnNo = storeData!!.hnNo
        body.appointmentId = opdDetailModel!!.appointmentId
        body.language = "TH"
        body.appointmentDate = admission_date
        body.appointmentTime = opdDetailModel!!.time
        body.typeOfAppointment = opdDetailModel!!.appointmentTypeCode
        body.clinicCode = opdDetailModel!!.clinicCode

        body.questionPackCode = checkinQuestionModel!!.data!!.questionPackCode
        body.questionPackDesc = checkinQuestionModel!!.data!!.questionPackDesc
        body.activityCode = opdDetailModel!!.activityCode
        body.activityName = opdDetailModel!!.activityName

        body.questions = questionData


        // Kept on the activity so the request outlives this method while another screen is open.
        currentCheckinVerifyBody = body

        // The two flags start true, so by default the terms screen opens first. The full request
        // travels as JSON under "OBJ". The request code used is REQ_CONFIRM_ADDRESS (999), not
        // REQ_DO_CHECK_IN.
        if (requireAcceptTermTelemed) {
            val gson = Gson()
            val intent = Intent(this, TermsActivity::class.java)
            intent.putExtra("TYPE", "VSTEL")
            intent.putExtra("OBJ", gson.toJson(body))
            this.startActivityForResult(intent, State.REQ_CONFIRM_ADDRESS.stateCode)

        } else {
            // Without terms, the address screen comes next under REQ_DO_CHECK_IN (300). Check-in
            // runs immediately only when both flags are false.
            if (allowSetReceiveDrugChannel) {
                val intent = Intent(this@AppointmentDetailActivity, ConfirmAddressDrugActivity::class.java)
                intent.putExtra("drug_address_appointment_id", appointmentId)
                intent.putExtra("drug_address_type", "CREATE")
                intent.putExtra("ems_delivery_address_id", "0")
                intent.putExtra("eligible_name", opdDetailModel!!.eligible.toString())
                intent.putExtra("default_channel", opdDetailModel!!.defaultReceiveDrugChannel)
                startActivityForResult(intent, State.REQ_DO_CHECK_IN.stateCode)
            } else {
                doCheckIn(body)
            }
        }
    }

}
