package com.welnozo.hosplatform.activity.appointment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.dialog.checkin.interfaces.CheckInListener
import com.welnozo.hosplatform.activity.appointment.reponse.PreparationListItem
import com.welnozo.hosplatform.activity.auth.PatientProfileActivity
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.body.QuestionData
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.model.OpdDetailModel
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone

// This file shows part 7 of 11 of the AppointmentDetailActivity class. This part holds the
// click handling, the reminder and survey button helpers, the activity result handling,
// the check-in timing logic and the alert dialog.
// Members used here but declared in other parts:
//   private val binding: ActivityAppointmentDetailBinding
//   fun showHidePostpone(status: Boolean)
//   private fun initOnCreate()
//   private fun loadOpdDetail()
//   private fun loadGetCheckinVerify(questionData: ArrayList<QuestionData>)
//   private fun doCheckIn(checkInVerifyRequest: CheckInVerifyRequest?)
//   private fun eligibleStatus(from: String, status: String)
//   private fun customOnBackPressed(): Boolean
//   private fun reloadForChangeToTelemed()
class AppointmentDetailActivity : BaseActivity(), View.OnClickListener, CheckInListener {

    private val handleCheckIn = Handler(Looper.getMainLooper())
    private var checkInRunnable: Runnable? = null

    private var bottomSheetDialog: BottomSheetPickerFile? = null

    private var opdDetailModel: OpdDetailModel? = null
    private var appointmentId: String? = null
    private var appointmentTitle: String? = null
    private var alertId: String? = null
    private var clickDisableOnResume: Boolean = false
    private var isPendingCheckin: Boolean = false
    private var surveyId: Int = 0
    private var surveyUserId: Int = 0
    private var limitAttachFiles = 0
    private var date: DatePickerDialog.OnDateSetListener? = null
    private var currentCheckinVerifyBody : CheckInVerifyRequest? = null
    private var allowSetReceiveDrugChannel : Boolean = true
    
    /**
     * These are the request codes for activities started for a result. REQ_CONFIRM_ADDRESS's 999
     * also serves as a return value of isTimeForAppoint.
     */
    enum class State(val stateCode: Int) {
        REQ_DO_CHECK_IN(300), REQ_REMINDER_SETTING_CODE(9), REQ_SURVEY_CODE(11), REQ_CONFIRM_ADDRESS(999)
    }

    private fun newPreparationList(data: MutableList<PreparationListItem>): MutableList<PreparationListItem> {
        // This sorts the given list in place by ascending seq and returns the same instance.
        Collections.sort(data) { p0, p1 -> p0.seq - p1.seq }
        return data
    }

    private fun setStateLocation(poi_id: String?) {
        // Only the exact string "0" skips theming, so a null poi_id is themed like a real
        // location.
        if (poi_id != "0") {
            binding.pinLocation.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            BaseTheme.setImageTintColor(binding.pinLocation, this)
            BaseTheme.setTextColor(binding.lblUnit, this)
            BaseTheme.setTextColor(binding.tvUnit, this)
        }
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this,false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this,false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    private fun toReminderSetting() {
        AppointmentReminderSettingActivity.openForResult(
            this,
            appointmentId, appointmentTitle, alertId, State.REQ_REMINDER_SETTING_CODE.stateCode
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOnlineSurvey -> {
                PageNavigation.startSurvey(this, surveyId, surveyUserId, State.REQ_SURVEY_CODE.stateCode)
            }
            R.id.rlReminder -> {
                toReminderSetting()
            }
            R.id.btnResponseOk -> {
                reloadForChangeToTelemed()
            }
            // bottomSheetDialog must be set before these buttons can be clicked. The string passed
            // selects the file category.
            R.id.btnLab -> {
                bottomSheetDialog!!.show("Lab")
            }
            R.id.btnXray -> {
                bottomSheetDialog!!.show("XRAY")
            }
            R.id.btnTreatment -> {
                bottomSheetDialog!!.show("TreatmentPicture")
            }
            R.id.btnDocument -> {
                bottomSheetDialog!!.show("Document")
            }
            R.id.imgBack -> {
                handleCheckIn.removeCallbacksAndMessages(null)
                customOnBackPressed()
            }

            R.id.btnAddressPost -> {
                // The first saved postal address is passed when one exists. Otherwise null is
                // passed, with the same eligibility and channel values.
                if (opdDetailModel!!.opdDetailAddressPostListModels.isNotEmpty()) {
                    ConfirmAddressDrugActivity.openView(
                        this,
                        appointmentId, opdDetailModel!!.eligible.toString(),
                        opdDetailModel!!.opdDetailAddressPostListModels[0],
                        opdDetailModel!!.emsDeliveryAddressId.toString(), opdDetailModel!!.defaultReceiveDrugChannel
                    )
                }
                else{
                    ConfirmAddressDrugActivity.openView(
                        this,
                        appointmentId, opdDetailModel!!.eligible.toString(),
                        null,
                        opdDetailModel!!.emsDeliveryAddressId.toString(), opdDetailModel!!.defaultReceiveDrugChannel
                    )
                }
            }
            R.id.imgQR -> {
                val intent = Intent(this, PatientProfileActivity::class.java)
                intent.putExtra("from_appointment", 1)
                startActivity(intent)
                clickDisableOnResume = true
            }
        }
    }

    private fun overLimitFiles() {
        Toast.makeText(this, "เลือกได้ไม่เกิน $limitAttachFiles ไฟล์", Toast.LENGTH_LONG).show()
    }

    private fun setReminder(alertId: Int) {
        val dbAdapter = DBAdapter(this)
        val alertDate = dbAdapter.getAlertAppointment(alertId)
        dbAdapter.close()
        Log.v("alertId ", "$alertId")
        Log.v("alertId ", "${Gson().toJson(dbAdapter.allAppointmentAlert)}")
        binding.tvReminderTime.text = getString(R.string.lbl_reminder_th) + alertDate
    }

    private fun updateRemindingTime() {
        var display = ""
        display += resources.getString(R.string.lbl_prefix_alert)
        val remindMs = ReminderDataManager.with(this).findById(appointmentId)
        // The stored lead time is in milliseconds; for example, 300000 is 5 minutes and 604800000
        // is 7 days. -1 means no reminder. Any value not listed shows the at-time label.
        when (remindMs) {
            -1L -> display += resources.getString(R.string.lbl_none)
            300000L -> display += resources.getString(R.string.lbl_5_mins)
            900000L -> display += resources.getString(R.string.lbl_15_mins)
            1800000L -> display += resources.getString(R.string.lbl_30_mins)
            3600000L -> display += resources.getString(R.string.lbl_1_hour)
            7200000L -> display += resources.getString(R.string.lbl_2_hour)
            86400000L -> display += resources.getString(R.string.lbl_1_day)
            172800000L -> display += resources.getString(R.string.lbl_2_day)
            604800000L -> display += resources.getString(R.string.lbl_1_week)
            else -> display += resources.getString(R.string.lbl_at_time)
        }
        binding.tvReminderTime.text = display
    }

    private fun showSurveyButton() {
        if (binding.btnOnlineSurvey.visibility != View.VISIBLE) {
            // tvLine is shared with the check-in button, so hiding either button also hides the
            // divider.
            binding.tvLine.visibility = View.VISIBLE
            binding.btnOnlineSurvey.visibility = View.VISIBLE
        }
    }

    private fun hideSurveyButton() {
        if (binding.btnOnlineSurvey.visibility == View.VISIBLE) {
            binding.tvLine.visibility = View.GONE
            binding.btnOnlineSurvey.visibility = View.GONE
        }
    }

    private fun setSurveyButtonText(text: String) {
        binding.btnOnlineSurvey.text = text
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are acted on. Cancelled or failed results leave the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_REMINDER_SETTING_CODE.stateCode) {
            loadOpdDetail()
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_SURVEY_CODE.stateCode) {
            hideSurveyButton()
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_CONFIRM_ADDRESS.stateCode) {
            if(allowSetReceiveDrugChannel) {
                // When allowSetReceiveDrugChannel is true, address confirmation opens a
                // CREATE-mode address screen with address id "0". Its OK result comes back as
                // REQ_DO_CHECK_IN, and only that path performs the check-in.
                val intent = Intent(
                    this,
                    ConfirmAddressDrugActivity::class.java
                )
                intent.putExtra("drug_address_appointment_id", appointmentId)
                intent.putExtra("drug_address_type", "CREATE")
                intent.putExtra("ems_delivery_address_id", "0")
                intent.putExtra("eligible_name", opdDetailModel!!.eligible.toString())
                intent.putExtra("default_channel", opdDetailModel!!.defaultReceiveDrugChannel)
                startActivityForResult(intent, State.REQ_DO_CHECK_IN.stateCode)
            }else {
                // Check-in runs 500 ms later, using the body saved in currentCheckinVerifyBody.
                // The no-argument Handler posts to this thread's looper.
                Handler().postDelayed(
                    {
                        doCheckIn(currentCheckinVerifyBody)
                    },
                    500
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == State.REQ_DO_CHECK_IN.stateCode) {
            Handler().postDelayed(
                {
                    doCheckIn(currentCheckinVerifyBody)
                },
                500
            )
        } else if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            initOnCreate()
        }
    }

    /**
     * Returns 0 when now is inside the check-in window, -1 before it, and 1 after it or when a
     * date fails to parse. It returns the REQ_CONFIRM_ADDRESS code (999) when the window's start
     * is later than its end. rgTime must be an integer string: it is parsed before the try, so
     * only a ParseException falls back to 1.
     */
    private fun isTimeForAppoint(startTime: String, apmTime: String, apmDate: String, rgTime: String): Int {
        val format = SimpleDateFormat("dd/MM/yyyy")
        val today = format.format(Date())
        val checkinBefore = rgTime.toInt()
        val beforeTime = checkinBefore - 1
        var date1: Date?
        var date2: Date?

        return try {
            date1 = format.parse(today)
            date2 = format.parse(apmDate)

            val format2 = SimpleDateFormat("dd/MM/yyyy HH:mm")

            val date3 = format2.parse(apmDate + " " + startTime)
            val date4 = format2.parse(apmDate + " " + apmTime)

            val cStartCheckIn = Calendar.getInstance()
            cStartCheckIn.time = date3
            val cEndCheckIn = Calendar.getInstance()
            cEndCheckIn.time = date4
            // The window closes rgTime minus 1 minutes before the appointment. For example, start
            // "08:00", appointment "10:00" and rgTime "30" give 08:00 to 09:31. At 09:00 the
            // result is 0, at 07:50 it is -1 and at 09:40 it is 1.
            cEndCheckIn.add(Calendar.MINUTE, -beforeTime)

            // Times are compared only on the appointment day. On any other day the result depends
            // on the date alone.
            if (date2!!.compareTo(date1) == 0) {
                // Hour and minute come from Asia/Bangkok but are set on a default-zone calendar
                // for today, with seconds zeroed. They are then compared with times parsed in the
                // default zone.
                val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"))
                val hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                val tmpCal = Calendar.getInstance()
                tmpCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                tmpCal.set(Calendar.MINUTE, minute)
                tmpCal.set(Calendar.SECOND, 0)
                val presentTime = tmpCal.time
                if(isStartTimeLessThanEndTime(cStartCheckIn.time, cEndCheckIn.time)) {

                    val isStartCheckIn = presentTime.compareTo(cStartCheckIn.time)
                    val isEndTimeCheckIn = presentTime.compareTo(cEndCheckIn.time)

                    Log.d("isStartCheckIn", "" + isStartCheckIn)
                    Log.d("isEndTimeCheckIn", "" + isEndTimeCheckIn)

                    Log.d("presentTime:", "" + presentTime)
                    Log.d("startTime:", "" + cStartCheckIn.time)

                    Log.d("beforeTime", "" + beforeTime)

                    val run = Calendar.getInstance()
                    run.time = date4
                    // This value uses the full checkinBefore rather than beforeTime and is only
                    // logged. It does not affect the result.
                    run.add(Calendar.MINUTE, -checkinBefore)
                    Log.d("endTime:", "" + run.time)

                    // Both comparisons at or below zero means now is not after the start, so the
                    // window has not opened yet.
                    return if (isStartCheckIn >= 0 && isEndTimeCheckIn <= 0) {
                        0
                    } else if (isStartCheckIn <= 0 && isEndTimeCheckIn <= 0) {
                        -1
                    } else {
                        1
                    }
                }else{
                    // 999 is used here as a sentinel for an inverted window. checkInAppointment
                    // responds by cancelling the pending check.
                    return State.REQ_CONFIRM_ADDRESS.stateCode
                }

            } else if (date1!!.compareTo(date2!!) < 0) {
                -1
            } else if (date1!!.compareTo(date2) > 0) {
                1
            } else {
                1
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
            1
        }
    }

    private fun isStartTimeLessThanEndTime(startTime: Date, endTime: Date): Boolean {
        return if (startTime.compareTo(endTime) <= 0) {
            // startTime is not after endTime
            true
        } else {
            // startTime is after endTime
            false
        }
    }

    override fun onDialogClick(data: java.util.ArrayList<QuestionData>) {
        // The answers collected in the dialog go straight to the check-in verification request.
        loadGetCheckinVerify(data)
    }

    override fun onDialogCancel() {
        // Cancelling the question dialog shows a one-button notice instead of continuing to
        // verification.
        alertDialogNull("ท่านได้ทำการยกเลิกการ Check-in")
    }

    private fun alertDialogNull(msg: String) {

        val dialog = ScreenSecurity.secureDialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_one_button)
        // The dialog is not cancelable, so only the close button dismisses it.
        dialog.setCancelable(false)

        // The layout attributes come from the activity window, with the width forced to
        // MATCH_PARENT before being applied to the dialog.
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setDimAmount(0.5f)
        val btnCloseDialog = dialog.findViewById<Button>(R.id.btnCloseDialog)
        val tvAlertMessage = dialog.findViewById<TextView>(R.id.tvAlertMessage)
        BaseTheme.setButtonTextColorForAlertAppointment(btnCloseDialog,this)
        tvAlertMessage.text = msg

        btnCloseDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.show()

    }

    private fun checkInValidate(
        appointmentDate: String,
        appointmentTime: String,
        startCheckinTime: String,
        checkinBefore: String) {
        // The check runs once, one second after posting. Nothing shown reposts it. imgBack clears
        // every pending callback on handleCheckIn, so it never fires after leaving.
        checkInRunnable = Runnable {
            checkInAppointment(appointmentDate = appointmentDate, appointmentTime = appointmentTime, startCheckinTime = startCheckinTime, checkinBefore = checkinBefore) }
        handleCheckIn.postDelayed(checkInRunnable!!,
            1000)
    }

    private fun checkInAppointment(
        appointmentDate: String,
        appointmentTime: String,
        startCheckinTime: String,
        checkinBefore: String) {
        val isForTime = isTimeForAppoint(
            startTime = startCheckinTime,
            apmTime = appointmentTime,
            apmDate = appointmentDate,
            rgTime = checkinBefore)

        if (isForTime == 0) {
            showCheckInButton()
            // showCheckInButton still hides postpone and sets the listener before an already
            // checked-in appointment hides the button again.
            if("Checkedin" == opdDetailModel!!.appointmentStatus){
                hideCheckInButton()
            }
            // Setting the listener again replaces the one set by showCheckInButton rather than
            // adding a second one.
            if(!isPendingCheckin){
                // appointment checkin ready
                onClickCheckIn()
            }
        } else if (isForTime == -1) {
            hideSurveyButton()
            hideCheckInButton()
        } else if (isForTime == State.REQ_CONFIRM_ADDRESS.stateCode){
            // An inverted window stops any pending check. The survey button then depends only on
            // isShowSurveyOnline.
            if (checkInRunnable != null) handleCheckIn.removeCallbacks(
                checkInRunnable!!
            )
            if (opdDetailModel!!.isShowSurveyOnline) {
                showSurveyButton()
            }
        }else {
            hideCheckInButton()
            if (opdDetailModel!!.isShowSurveyOnline) {
                // Hide the survey button while the postpone section is shown
                if(binding.llPostpone.visibility != View.VISIBLE)
                    showSurveyButton()
                else
                    hideSurveyButton()
            }
        }
    }


    private fun showCheckInButton() {
        if (binding.btnCheckin.visibility != View.VISIBLE) {
            // The divider is shown only when neither warning text is visible.
            if (binding.tvWarningTelemed.visibility != View.VISIBLE && binding.tvWarningHos.visibility != View.VISIBLE) {
                binding.tvLine.visibility = View.VISIBLE
            }
            binding.btnCheckin.visibility = View.VISIBLE
        }
        showHidePostpone(false)
        onClickCheckIn()
    }

    private fun onClickCheckIn() {
        binding.btnCheckin.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    eligibleStatus("btnCheckin","checkin")
                }
            }
        )
    }

    private fun hideCheckInButton() {
        if (binding.btnCheckin.visibility == View.VISIBLE) {
            binding.tvLine.visibility = View.GONE
            binding.btnCheckin.visibility = View.GONE
        }
    }

}
