/*
 * Shows the user's appointments as markers on a date-range calendar and as a list below it. On
 * create, if the screen may initialise, it wires the day-click and back listeners and, when a
 * stored API token exists, fetches all appointments for the stored HN, username and hospital code.
 * A code-200 response with data places one marker per appointment, copies the groups into the
 * device calendar once calendar permission is held or granted, and then narrows the list to today.
 * Tapping any day rebuilds the list from the groups fetched for that day. Each failure path hides
 * the loading indicator and shows a network or message dialog.
 */
package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.KYC
import com.welnozo.hosplatform.adapter.AppointmentListAdapter
import com.welnozo.hosplatform.body.AppointmentListBody
import com.welnozo.hosplatform.custom.view.calendar.customviews.DateRangeCalendarView
import com.welnozo.hosplatform.custom.view.calendar.models.DayMarker
import com.welnozo.hosplatform.databinding.ActivityAppointmentCalendarBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import com.welnozo.hosplatform.util.CalendarEventUtils
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call

class AppointmentCalendarActivity : BaseActivity() {
    private val binding: ActivityAppointmentCalendarBinding by lazy {
        ActivityAppointmentCalendarBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate before initComponents and handed to every adapter, so it must exist
     * before setAppointmentList runs.
     */
    private lateinit var objectAllDateTime: ObjectAllDateTime
    private var appointmentListAdapter: AppointmentListAdapter? = null

    /**
     * Last fetched groups, read by day clicks and by the permission result; it starts empty, so a
     * day tapped before the fetch returns shows an empty list.
     */
    private var appointmentModelListCalendar: List<DAOAppointmentList.AppointmentByDate>? =
        emptyList()

    /**
     * Set in onCreate; setUI and the request body dereference it with !!, so they rely on onCreate
     * having run first.
     */
    private var storeData: StoreData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        objectAllDateTime = ObjectAllDateTime()
        storeData = StoreData(this)
        initialTheme()
        initComponents()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun initComponents() {
        // Nothing is wired, not even the back button, when the intent sets is_verify to true and
        // KYC.isVerify() is false; every other combination initialises the screen.
        if (KYC.isVerify() ||
            !intent.getBooleanExtra("is_verify", false)
        ) {
            initListener()
            setUI()
            setClickMoreListener()

        }
    }

    private fun initListener() {
        binding.calendarView.setDayClickListener(object :
            DateRangeCalendarView.OnDayClickListener {
            override fun onDayClick(view: DateRangeCalendarView, timestamp: Long, marker: DayMarker?) {
                // Both branches do the same, so a day with no marker still rebuilds the list,
                // usually as an empty one.
                if (marker != null) {
                    setAppointmentListFromSelect(timestamp)
                } else {
                    setAppointmentListFromSelect(timestamp)
                }
            }

        })
    }

    /**
     * Reused buffer holding the groups for the selected day; it is cleared on every selection so
     * results from an earlier day never carry over.
     */
    private val appointmentModelListFromDateSelect = ArrayList<DAOAppointmentList.AppointmentByDate>()
    private fun setAppointmentListFromSelect(timeStamp: Long) {
        val date = getDate(timeStamp)
        if (appointmentModelListFromDateSelect.isNotEmpty()) {
            appointmentModelListFromDateSelect.clear()
        }
        appointmentModelListCalendar?.forEach {
            // Compares only the first appointment of each group, so each group needs at least one
            // entry, and it matches only when appointmentDate uses the same dd/MM/yyyy text that
            // getDate produces.
            if (it.appointmentList[0].appointmentDate == date) {
                appointmentModelListFromDateSelect.add(it)

            }
        }
        setAppointmentList(appointmentModelListFromDateSelect)
    }

    /**
     * Formats milliseconds in the device's default time zone with zero-padded day and month; on
     * any exception it returns "xx", which leaves the filtered list empty unless an appointment
     * date is that same text.
     */
    private fun getDate(timeStamp: Long): String {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val netDate = (Date(timeStamp))
            sdf.format(netDate)
        } catch (e: Exception) {
            "xx"
        }
    }

    private fun setUI() {
        binding.rvAppointment.layoutManager = LinearLayoutManager(this)
        // With no stored token no request is made, and the list keeps no adapter.
        if (storeData!!.aPIToken != "") {
            loadAppointmentListCalendar()
        }
    }

    private fun setClickMoreListener() {
        binding.imgBack.setOnClickListener { finish() }
    }

    //APPOINTMENT LIST API CALL
    private fun loadAppointmentListCalendar() {
        // Every callback path below hides this indicator again, either directly or through
        // showAlertMessage or lossConnection.
        ViewUtils.showLoading(this, true)
        val appointmentListBody = AppointmentListBody(
            storeData!!.hnNo,
            storeData!!.username,
            storeData!!.selectedHospitalCode
        )
        AppointmentConnectionManager(this, true).callGetAppointmentListAll(
            appointmentListBody,
            object : OnCallbackListener<Any, Any> {
                override fun onResponse(call: Call<Any>, response: Any?) {
                    setClickMoreListener()
                    if (response != null) {
                        // Assumes the connection manager delivers a DAOAppointmentList; any other
                        // type fails this cast.
                        val basicResponse = response as DAOAppointmentList
                        val code: Int? = basicResponse.code
                        if (code == 200) {
                            appointmentModelListCalendar = basicResponse.appointmentByDate
                            // A null list and an empty list are both treated as no data and only
                            // show an alert.
                            if (appointmentModelListCalendar.isNullOrEmpty()) {
                                showAlertMessage("ไม่พบข้อมูล")
                            } else {
                                ViewUtils.showLoading(this@AppointmentCalendarActivity, false)
                                appointmentModelListCalendar?.let {
                                    // Markers and the full list come first, then currentDateFilter
                                    // replaces the adapter with today's appointments. A later
                                    // permission grant syncs the full fetched list.
                                    setAppointmentCalendar(it)
                                }
                                appointmentModelListCalendar?.let {
                                    setAppointmentList(it)
                                }
                                // Uses the current time, so the list ends up showing only the
                                // groups dated today.
                                currentDateFilter()

                            }
                        } else {
                            val msg = basicResponse.message
                            // A non-200 code with an empty message hides the loading indicator
                            // without showing any dialog.
                            if (msg != "") {
                                showAlertMessage(msg)
                            } else {
                                ViewUtils.showLoading(this@AppointmentCalendarActivity, false)
                            }
                        }
                    } else {
                        lossConnection()
                    }
                }

                override fun onBodyError(responseBodyError: ResponseBody) {
                    lossConnection()
                }

                override fun onBodyErrorIsNull() {
                    lossConnection()
                }

                override fun onFailure(t: Throwable) {
                    lossConnection()
                }

                // Token expiry shows the duplicate-login dialog instead of the network error.
                override fun onTokenExpire(msg: String) {
                    ViewUtils.showLoading(this@AppointmentCalendarActivity, false)
                    Utility(this@AppointmentCalendarActivity).showDuplicateLoginDialog(msg)
                }

                override fun onRequestError(msgError: String) {
                    showAlertMessage(msgError)
                }
            })
    }

    /**
     * A new adapter is built on every call rather than updating the existing one; its item-click
     * listener is empty, so tapping a row does nothing.
     */
    private fun setAppointmentList(tempAppointmentModelList: List<DAOAppointmentList.AppointmentByDate>) {
        appointmentListAdapter =
            AppointmentListAdapter(
                2,
                tempAppointmentModelList,
                this@AppointmentCalendarActivity,
                object : AppointmentListAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                    }
                },
                objectAllDateTime
            )
        binding.rvAppointment.adapter = appointmentListAdapter
    }

    private fun currentDateFilter() {
        val timestamp = Calendar.getInstance().timeInMillis
        setAppointmentListFromSelect(timestamp)
    }

    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }



    //SET VIEW CALENDAR
    private fun setAppointmentCalendar(appointmentModelList: List<DAOAppointmentList.AppointmentByDate>) {
        // One marker per appointment, keyed by its id as text and placed at its own timestamp, so
        // a day with three appointments receives three markers.
        val dayList: MutableList<DayMarker> = ArrayList()

        appointmentModelList.forEach {
            for (i in 0 until it.appointmentList.size) {
                val markerId = it.appointmentList[i].id.toString()
                val timestamp = it.appointmentList[i].timestamp
                dayList.add(DayMarker(markerId, timestamp))
            }
        }
        binding.calendarView.setDayMarkers(dayList)
        // Runs after the markers are set; if permission is missing the sync resumes later in
        // onRequestPermissionsResult.
        checkPermissionForUpdateCalendar(appointmentModelList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied entry aborts the sync. An empty result array passes the loop, but
        // checkForUpdateCalendar still checks the permissions before writing.
        if (requestCode == PermissionUtils.CODE_CALENDAR) {
            for (i in grantResults) if (i != PackageManager.PERMISSION_GRANTED) return
            // Syncs the stored full fetch, not the day-filtered list.
            checkForUpdateCalendar(appointmentModelListCalendar)
        }
    }

    private fun checkPermissionForUpdateCalendar(appointmentModelList: List<DAOAppointmentList.AppointmentByDate>) {
        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
        )
        // If either permission is missing both are requested, and the answer arrives in
        // onRequestPermissionsResult with CODE_CALENDAR.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.checkPermissionAllow(
                this,
                permissions,
                PermissionUtils.CODE_CALENDAR
            )
        } else {
            checkForUpdateCalendar(appointmentModelList)
        }
    }


    private fun checkForUpdateCalendar(appointmentModelList: List<DAOAppointmentList.AppointmentByDate>?) {
        // A null or empty list skips the sync entirely, so deleteAll does not run and existing
        // entries are left untouched.
        if (appointmentModelList != null && appointmentModelList.size > 0) {
            // Holding either the read or the write permission is enough to proceed.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // deleteAll runs before the inserts, so it cannot remove the entries written by
                // the loop below.
                CalendarEventUtils.with(this).deleteAll()
                for (appointmentModel in appointmentModelList) {
                    // One insertOrUpdate call per date group; 604800000L is 7 × 24 × 60 × 60 ×
                    // 1000 milliseconds, which is seven days, passed as is.
                    CalendarEventUtils.with(this).insertOrUpdate(
                        appointmentModel,
                        604800000L,
                        this
                    )
                }
            }
        }
    }
}
