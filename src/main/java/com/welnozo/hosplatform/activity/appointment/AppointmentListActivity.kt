/*
 * Shows the signed-in patient's appointments grouped by date and, once per screen instance,
 * mirrors them into the device calendar. Each onResume fetches the list through
 * AppointmentConnectionManager using identifiers kept in StoreData. A successful non-empty result
 * feeds a fresh AppointmentListAdapter, and the first such load also checks the calendar
 * permissions. If they are already held the sync runs at once; otherwise the answer returns
 * through onRequestPermissionsResult, which syncs from the adapter's items. Every response path
 * ends by hiding the loading indicator, either directly or through lossConnection and
 * showAlertMessage.
 */
package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.DAOAppointmentList.AppointmentByDate
import com.welnozo.hosplatform.adapter.AppointmentListAdapter
import com.welnozo.hosplatform.body.AppointmentListBody
import com.welnozo.hosplatform.cached.ReminderDataManager
import com.welnozo.hosplatform.databinding.ActivityAppointmentListBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class AppointmentListActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { ActivityAppointmentListBinding.inflate(layoutInflater) }

    private var appointmentListAdapter: AppointmentListAdapter? = null
    private var objectAllDateTime: ObjectAllDateTime? = null
    private var appointmentByDates: List<AppointmentByDate>? = null
    private var storeData: StoreData? = null
    /**
     * Stays true until the first non-empty load triggers the calendar permission check, so later
     * reloads from onResume refresh only the list and do not resync the calendar for this activity
     * instance.
     */
    private var reloadCaledar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        // Must be set here, before onResume runs loadAppointmentList, which dereferences it with
        // !!.
        storeData = StoreData(this)
        initialTheme()
        initialEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the calendar screen refreshes the list.
        loadAppointmentList()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this )
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this@AppointmentListActivity)
        binding.imgCalendar.setOnClickListener(this@AppointmentListActivity)
        binding.rvAppointment.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.rvAppointment.setLayoutManager(layoutManager)
    }

    private fun loadAppointmentList() {
        // The indicator shown here is hidden by whichever callback path finishes the request.
        ViewUtils.showLoading(this, true)
        val body = AppointmentListBody(storeData!!.hnNo, storeData!!.username,
            storeData!!.selectedHospitalCode)

        val api = AppointmentConnectionManager(this, true)
        api.callGetAppointmentList(body, object : OnCallbackListener<Any?, Any?> {
            override fun onResponse(response: Call<Any?>?, data: Any?) {
                if (data != null) {
                    // A non-null payload is cast to DAOAppointmentList; status false sends the
                    // server's message to an alert instead of the list.
                    val result = data as DAOAppointmentList

                    if (result.status) {
                        appointmentByDates = result.appointmentByDate
                        if (appointmentByDates!!.size > 0) {
                            // The flag is cleared even while a permission dialog is pending, so a
                            // denial is not re-prompted on later resumes.
                            if (reloadCaledar) {
                                checkPermissionForUpdateCalendar(appointmentByDates)
                                reloadCaledar = false
                            }
                            setAppointmentList(appointmentByDates)
                        } else {
                            // An empty list shows a fixed message, and any adapter from an earlier
                            // load stays attached to the RecyclerView.
                            showAlertMessage("ไม่พบข้อมูล")
                        }

                    } else {
                        showAlertMessage(result.message)
                    }

                } else {
                    lossConnection()
                }
            }

            // Token expiry shows the duplicate-login dialog from Utility rather than a plain
            // alert.
            override fun onTokenExpire(message: String?) {
                ViewUtils.showLoading(this@AppointmentListActivity, false)
                val utility = Utility(this@AppointmentListActivity)
                utility.showDuplicateLoginDialog(message)
            }

            override fun onRequestError(message: String?) {
                showAlertMessage(message)
            }

            // Body errors, null error bodies and transport failures all end in the same
            // network-error dialog.
            override fun onBodyError(jsonError: ResponseBody?) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(error: Throwable?) {
                lossConnection()
            }

        })
    }

    /**
     * When hasPermissions reports the calendar permissions as not held, it requests them with
     * CODE_CALENDAR. The sync is then deferred to onRequestPermissionsResult instead of running
     * here.
     */
    private fun checkPermissionForUpdateCalendar(data: List<AppointmentByDate>?) {
        val permission = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val permissionLocationAllow = PermissionUtils.hasPermissions(this, permission)
        if (!permissionLocationAllow) {
            PermissionUtils.checkPermissionAllow(this, permission, PermissionUtils.CODE_CALENDAR)
        } else {
            checkForUpdateCalendar(data);
        }
    }

    private fun checkForUpdateCalendar(data: List<AppointmentByDate>?) {
        // Two days in milliseconds: 1000*60*60*24 is 86,400,000 as an Int, and multiplying by 2L
        // gives 172,800,000 as a Long.
        val defaultReminderTime = 1000 * 60 * 60 * 24 * 2.toLong()
        if (data != null && data.size > 0) {
            // Proceeds when either calendar permission is granted.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Existing events and saved reminders are wiped before reinserting, so the sync
                // rebuilds from this list alone, each appointment with the 2-day default.
                removeAllCalendarEvents()
                clearReminderData()
                for (appointment in data) {
                    CalendarEventUtils.with(this)
                        .insertOrUpdate(appointment, defaultReminderTime, this)
                }
            }
        }
    }

    private fun clearReminderData() {
        val reminderDataManager = ReminderDataManager.with(this)
        reminderDataManager.clearAll()
    }

    private fun removeAllCalendarEvents() {
        // Returns only when both calendar permissions are denied; one granted permission is enough
        // to attempt deleteAll.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        CalendarEventUtils.with(this)
            .deleteAll()
    }

    private fun setAppointmentList(data: List<AppointmentByDate>?) {
        // A new adapter is built on every successful load rather than updating the old one; its
        // items are what onRequestPermissionsResult later syncs.
        appointmentListAdapter = AppointmentListAdapter(1, data,
            this,
            object : AppointmentListAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Item clicks are ignored.
                }
            },
            objectAllDateTime
        )
        appointmentListAdapter!!.notifyDataSetChanged()
        binding.rvAppointment.setAdapter(appointmentListAdapter)
        // Ends the loading state on the success path.
        ViewUtils.showLoading(this, false)
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(message: String?) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(message)
    }

    private fun toCalendarView() {
        val intent = Intent(this, AppointmentCalendarActivity::class.java)
        startActivity(intent)
    }

    /**
     * Back closes the screen; the calendar icon opens AppointmentCalendarActivity on top of this
     * list.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.imgCalendar -> {
                toCalendarView()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtils.CODE_CALENDAR) {
            // Any denied permission stops the sync; if every entry is granted, including when
            // grantResults is empty, the sync proceeds.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
            // The adapter is null if the screen was recreated; the next load then runs the sync.
            checkForUpdateCalendar(appointmentListAdapter?.items)
        }
    }
}
