/*
 * Lets the user choose how long before an appointment its reminder fires, and applies the choice
 * both to the device calendar and to the server. The alert options come from the local DBAdapter,
 * and the one whose id matches the alert passed in the intent starts checked. Tapping a row
 * rechecks the list, writes the calendar reminder (after a permission request if needed) and posts
 * the new alert id through SystemConnectionManager. mReminder carries the chosen time across the
 * asynchronous permission request so the launcher callback can apply it. A successful calendar
 * write also saves the time in ReminderDataManager and sets RESULT_OK for callers that used
 * openForResult.
 */
package com.welnozo.hosplatform.activity.appointment

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.adapter.ReminderSelectionAdapter
import com.welnozo.hosplatform.body.ChangeAppointmentAlertBody
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.database.DBAdapter
import com.welnozo.hosplatform.databinding.ActivityReminderSettingBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.AlertAppointmentModel
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class AppointmentReminderSettingActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { ActivityReminderSettingBinding.inflate(layoutInflater) }

    /**
     * Filled from the intent extras in getExtras; getStringExtra returns null for a missing extra,
     * which replaces these empty defaults.
     */
    private var mAlertId: String? = ""
    private var mAppointmentId: String? = ""
    private var mAppointmentTitle: String? = ""

    private var reminderSelectionAdapter: ReminderSelectionAdapter? = null
    private var alertAppointmentModelList: List<AlertAppointmentModel>? = null
    /**
     * Defaults to 7 days, 604,800,000 ms, and is overwritten with each selection before any
     * permission request.
     */
    private var mReminder = (1000 * 60 * 60 * 24 * 7).toLong()
    private var hnNo = ""
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. On grant it applies whatever mReminder held when the
     * request was launched.
     */
    private val requestPermissionDownload =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (PermissionUtils.checkGrantedCalendar(it)) {
                updateCalendarReminder(mReminder)
            }
        }

    companion object {
        private const val EXTRA_APPOINTMENT_TITLE = "extra_appointment_title"
        private const val EXTRA_ALERT_ID = "extra_alert_id"
        private const val EXTRA_APPOINTMENT_ID = "extra_appointment_id"

        /**
         * Plain start; the RESULT_OK set later is only observable when the screen is opened
         * through openForResult.
         */
        fun open(context: Context, appointmentId: String?, appointmentTitle: String?, alertId: String?) {
            val intent = Intent(context, AppointmentReminderSettingActivity::class.java)
            intent.putExtra(EXTRA_ALERT_ID, alertId)
            intent.putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
            intent.putExtra(EXTRA_APPOINTMENT_TITLE, appointmentTitle)
            context.startActivity(intent)
        }

        /**
         * Same extras as open, but the caller receives RESULT_OK under its request code after a
         * successful calendar update.
         */
        @JvmStatic
        fun openForResult(activity: Activity, appointmentId: String?, appointmentTitle: String?, alertId: String?, request: Int) {
            val intent = Intent(activity, AppointmentReminderSettingActivity::class.java)
            intent.putExtra(EXTRA_ALERT_ID, alertId)
            intent.putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
            intent.putExtra(EXTRA_APPOINTMENT_TITLE, appointmentTitle)
            activity.startActivityForResult(intent, request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        // Read once here and reused in every changeAlert body.
        hnNo = StoreData(this).hnNo
        // Must run before setViewValue, which reads mAlertId to pre-check a row.
        getExtras()
        setViewValue()
        initialEvent()
        initialTheme()
    }

    private fun getExtras() {
        if(intent != null){
            mAlertId = intent.getStringExtra(EXTRA_ALERT_ID)
            mAppointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID)
            mAppointmentTitle = intent.getStringExtra(EXTRA_APPOINTMENT_TITLE)
        }
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    private fun setViewValue() {

        val db = DBAdapter(this)
        // Options come from the local database, not the server; the connection is closed right
        // after reading.
        alertAppointmentModelList = db.allAppointmentAlert
        db.close()

        // An empty or absent alert id leaves every row unchecked. Otherwise it is parsed as an Int
        // and compared with each alertId, and every matching row is checked.
        if(!mAlertId.isNullOrEmpty()){
            alertAppointmentModelList?.let {
                for(data in it) {
                    if (data.alertId == mAlertId!!.toInt()) {
                        data.isCheck = true
                    }
                }
            }
        }

        reminderSelectionAdapter = ReminderSelectionAdapter(alertAppointmentModelList, this) { _, position ->

            alertAppointmentModelList?.let {
                // Clearing every flag first leaves only the tapped row checked.
                for (data in it) {
                    data.isCheck = false
                }
            }

            if (alertAppointmentModelList != null && !alertAppointmentModelList!!.isEmpty()) {
                alertAppointmentModelList?.get(position)?.let {

                    it.isCheck = true

                    // timeSecond is in seconds; for example 3600 becomes 3,600,000 ms.
                    val reminderTime = (it.timeSecond * 1000).toLong()
                    // The calendar update and the server call run independently; a failed
                    // changeAlert does not undo the local reminder.
                    checkPermissionForUpdateReminder(reminderTime)
                    changeAlert(it.alertId)
                }

                // Pushes the new check state to the adapter so the list redraws the selection.
                reminderSelectionAdapter?.updateSelected(alertAppointmentModelList)
            }
        }

        binding.rvReminderSelection.adapter = reminderSelectionAdapter
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)

        binding.rvReminderSelection.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.rvReminderSelection.setLayoutManager(layoutManager)
    }

    /**
     * Sends the chosen alert id with the appointment id, hnNo, username and hospital code. Only
     * code 200 with status true counts as success, and success just hides the loading indicator.
     */
    private fun changeAlert(alert_id: Int) {
        ViewUtils.showLoading(this, true)
        val storeData = StoreData(this)
        val body = ChangeAppointmentAlertBody(
            alert_id,
            mAppointmentId, hnNo,
            storeData.username,
            storeData.selectedHospitalCode)

        val api = SystemConnectionManager(this, true)
        api.callChangeAlert(body, object : OnCallbackListener<Any?, Any?> {

            override fun onResponse(response: Call<Any?>?, data: Any?) {
                if (data != null) {
                    val result = data as BasicResponse
                    if (result.code == 200) {
                        if (result.isStatus) {
                            ViewUtils.showLoading(this@AppointmentReminderSettingActivity, false)

                        } else {
                            showAlertMessage(result.message)
                        }
                    } else {
                        showAlertMessage(result.message)
                    }
                } else {
                    lossConnection()
                }
            }

            // Token expiry shows the duplicate-login dialog rather than a plain alert.
            override fun onTokenExpire(message: String) {
                ViewUtils.showLoading(this@AppointmentReminderSettingActivity, false)
                val utility = Utility(this@AppointmentReminderSettingActivity)
                utility.showDuplicateLoginDialog(message)
            }

            override fun onRequestError(message: String) {
                showAlertMessage(message)
            }

            // Body errors, null error bodies and failures all end in the network-error dialog.
            override fun onBodyError(jsonError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(error: Throwable) {
                lossConnection()
            }

        })
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(message: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(message)
    }

    private fun checkPermissionForUpdateReminder(reminderTime: Long) {
        // Stored before the permission check so the launcher callback, which receives no time, can
        // reuse it.
        mReminder = reminderTime
        val permission = arrayOf(READ_CALENDAR, WRITE_CALENDAR)
        val permissionAllow = PermissionUtils.hasPermissions(this, permission)
        if (permissionAllow) {
            updateCalendarReminder(reminderTime)
        } else {
            PermissionUtils.checkPermissionAllow(
                this, requestPermissionDownload,
                permission)
        }
    }

    private fun updateCalendarReminder(reminderTime: Long) {
        // Returns only when both calendar permissions are denied; one granted permission is enough
        // to write the reminder.
        if (ActivityCompat.checkSelfPermission(this, WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        CalendarEventUtils.with(this)
            .insertOrUpdateReminder(this.mAppointmentId, mAppointmentTitle,reminderTime)

        mReminder = reminderTime
        // Saved under the appointment id so the chosen time is kept locally alongside the calendar
        // entry.
        ReminderDataManager.with(this).save(mAppointmentId, reminderTime)
        // RESULT_OK is set only on this path; finishing without a calendar write leaves the
        // default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }
        }
    }

    /**
     * Applies the last stored mReminder when request code 400 reports a grant; other codes are
     * ignored.
     */
    fun onPermissionsGranted(requestCode: Int, perms: List<String>?) {
        if (requestCode == 400) {
            updateCalendarReminder(mReminder)
        }
    }

    /**
     * Shows a short denial toast for request code 400 only.
     */
    fun onPermissionsDenied(requestCode: Int, perms: List<String>?) {
        if (requestCode == 400) {
            Toast.makeText(this, resources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }
}
