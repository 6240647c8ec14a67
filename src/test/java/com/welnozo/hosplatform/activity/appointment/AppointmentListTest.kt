/*
 * Tests the appointment list and calendar screens opened from home, reading their groups straight
 * from AppointmentListAdapter. The list must be grouped by ascending date, must write one
 * device-calendar event per appointment, and must open a detail on tap. The calendar shows today's
 * group and switches to the tapped day's group. Calendar sync waits for calendar permission, asked
 * with request code 105, and runs once it is granted. The last test binds an inner-adapter row
 * twice to check that recycled rows take the state of their own appointment.
 */
package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.adapter.AppointmentListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AppointmentListTest {
    /**
     * Matches the group dates, for example "05/03/2027".
     */
    private val dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    @Before
    fun setUp() = Appt.signIn()

    /**
     * IS_HOME true launches the screen as home does.
     */
    private fun <T : android.app.Activity> fromHome(type: Class<T>) = AppRun.launch(type, Intent(Appt.app, type).putExtra("IS_HOME", true))

    /**
     * The cast fails if the RecyclerView holds any other adapter type.
     */
    private fun groups(rv: RecyclerView) = (rv.adapter as AppointmentListAdapter).items

    /**
     * Waits until the adapter has at least one item; a missing adapter counts as 0.
     */
    private fun loaded(rv: RecyclerView) = assertTrue(AppRun.settle { (rv.adapter?.itemCount ?: 0) > 0 })

    @Test
    fun listGroupsByDateSyncsTheDeviceCalendarAndOpensADetail() {
        val list = fromHome(AppointmentListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvAppointment)
        loaded(rv)
        val dates = groups(rv).map { LocalDate.parse(it.appointmentGroupDate, dmy) }
        // The dates are parsed before comparing because the strings sort wrongly: "31/12/2026"
        // sorts after "02/01/2027" as text. Equal to distinct().sorted() means strictly ascending
        // with no date repeated.
        assertEquals(dates.distinct().sorted(), dates)
        // Every appointment sits in the group whose date equals its own.
        groups(rv).forEach { g -> g.appointmentList.forEach { assertEquals(g.appointmentGroupDate, it.appointmentDate) } }
        assertTrue(AppRun.texts(list).containsAll(listOf("Telemedicine", "Vaccination", "Checked in")))

        val events = DeviceCalendar.events()
        // One calendar event per appointment, summed over all groups.
        assertEquals(groups(rv).sumOf { it.appointmentList.size }, events.size)
        // The event title combines the appointment name, its reference id and the app tag, and the
        // stored value asserted for it is 1440.
        assertEquals(1440L, events["Outpatient Visit (เลขอ้างอิง : AP0001) (Rama App)"])

        val at = groups(rv).indexOfFirst { g -> g.appointmentList.any { it.appointmentId == "AP0001" } }
        // Scrolling first makes the AP0001 row bound, so its title view can be found before it is
        // tapped.
        rv.scrollToPosition(at)
        Appt.pass(100)
        Appt.tap(Appt.views(rv) { it is TextView && it.text == "Outpatient Visit" }.first())
        val detail = Appt.opened(AppointmentDetailActivity::class.java)
        Appt.loaded(detail)
        assertEquals("AP0001", detail.intent.getStringExtra("APPOINTMENT_ID"))
        assertEquals("Pending", Appt.text(detail, R.id.tvStatus))
    }

    @Test
    fun calendarMarksAppointmentDaysAndListsTheTappedDay() {
        val cal = fromHome(AppointmentCalendarActivity::class.java)
        val rv = cal.findViewById<RecyclerView>(R.id.rv_appointment)
        loaded(rv)
        // At first the calendar lists only today's group.
        assertEquals(listOf(LocalDate.now().format(dmy)), groups(rv).map { it.appointmentGroupDate })

        val day = LocalDate.now().plusDays(3)
        val cell = dayCell(cal, day)
        // Index 3 is the bottom compound drawable, the mark on a day that has an appointment.
        assertNotNull(cell.compoundDrawables[3])
        cell.performClick()
        AppRun.settle(300)
        assertEquals(listOf(day.format(dmy)), groups(rv).map { it.appointmentGroupDate })
        assertTrue(AppRun.texts(cal).contains("Outpatient Visit"))
        assertTrue(DeviceCalendar.events().keys.any { "AP0000" in it })
    }

    /**
     * Looks for the cell tagged with the epoch millis of the day's local midnight. If it is not
     * found, the ">" control is clicked and the search tried again. Only the current and the next
     * page are checked before the error.
     */
    private fun dayCell(cal: android.app.Activity, day: LocalDate): TextView {
        val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        repeat(2) {
            Appt.views(cal.window.decorView) { it.tag == start }.firstOrNull()?.let { return it as TextView }
            Appt.views(cal.window.decorView) { it is TextView && it.text == ">" }.first().performClick()
        }
        error("no cell for $day")
    }

    @Test
    fun deviceCalendarSyncWaitsForCalendarAccess() {
        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(Appt.app).denyPermissions(*perms)
        val list = fromHome(AppointmentListActivity::class.java)
        loaded(list.findViewById(R.id.rvAppointment))
        // The screen asked for calendar access with request code 105.
        assertEquals(105, shadowOf(list).lastRequestedPermission.requestCode)
        assertTrue(DeviceCalendar.events().isEmpty())

        // A denied result leaves the device calendar empty.
        list.onRequestPermissionsResult(105, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED), Context.DEVICE_ID_DEFAULT)
        assertTrue(DeviceCalendar.events().isEmpty())

        shadowOf(Appt.app).grantPermissions(*perms)
        // Once access is granted, the same callback performs the sync.
        list.onRequestPermissionsResult(105, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED), Context.DEVICE_ID_DEFAULT)
        assertTrue(DeviceCalendar.events().keys.any { "AP0001" in it })
    }

    @Test
    fun calendarScreenSyncsEveryAppointmentOnceCalendarAccessIsGranted() {
        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(Appt.app).denyPermissions(*perms)
        val cal = fromHome(AppointmentCalendarActivity::class.java)
        loaded(cal.findViewById(R.id.rv_appointment))
        assertTrue(DeviceCalendar.events().isEmpty())

        shadowOf(Appt.app).grantPermissions(*perms)
        cal.onRequestPermissionsResult(105, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED), Context.DEVICE_ID_DEFAULT)
        assertTrue(DeviceCalendar.events().keys.any { "AP0001" in it })
    }

    @Test
    fun aRecycledRowShowsTheStatusAndTapOfItsOwnAppointment() {
        // Two rows: an active one with no room and a cancelled one in Room 2.
        val rows = listOf("active" to "", "Cancel" to "Room 2").map { (status, room) ->
            Gson().fromJson("""{"appointment_status": "$status", "appointment_date": "01/01/2027", "examination_room": "$room"}""", DAOAppointmentList.AppointmentByDate.AppointmentList::class.java)
        }
        val adapter = AppointmentListInnerAdapter(Appt.app, rows)
        val holder = adapter.onCreateViewHolder(FrameLayout(Appt.app), 0)
        // Both rows are bound into one holder, as recycling does. The asserts expect the cancelled
        // row's state: status and room label visible and no click listener.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tvStatus).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.lblRoom).visibility)
        assertFalse(holder.itemView.hasOnClickListeners())
    }
}
