/*
 * Sets a reminder on appointment AP0003 and checks that it lands in the detail's text, the
 * calendar event's reminder and ReminderDataManager. The run opens the home appointment list,
 * scrolls to the row, opens the detail, then the reminder setting screen. It picks "2 days" and
 * goes back so that backTo returns the setting result to the detail.
 */
package com.welnozo.hosplatform.activity.appointment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.adapter.AppointmentListAdapter
import com.welnozo.hosplatform.cached.ReminderDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @Before
    fun setUp() = Appt.signIn()

    @Test
    fun aChosenReminderIsSetOnTheServerTheDeviceCalendarAndTheDevice() {
        // The event title the calendar entry for AP0003 is expected to carry.
        val title = "Follow-up (เลขอ้างอิง : AP0003) (Rama App)"
        val list = AppRun.launch(AppointmentListActivity::class.java, Intent(Appt.app, AppointmentListActivity::class.java).putExtra("IS_HOME", true))
        val rv = list.findViewById<RecyclerView>(R.id.rvAppointment)
        assertTrue(AppRun.settle { (rv.adapter?.itemCount ?: 0) > 0 })
        // Before the change the event's reminder is 1440 minutes, one day.
        assertEquals(1440L, DeviceCalendar.events()[title])
        // Scrolling brings the group holding AP0003 into the laid-out rows before its text is
        // searched; indexOfFirst gives -1 if no group holds it.
        rv.scrollToPosition((rv.adapter as AppointmentListAdapter).items.indexOfFirst { g -> g.appointmentList.any { it.appointmentId == "AP0003" } })
        Appt.pass(100)
        Appt.tap(Appt.views(rv) { it is TextView && it.text == "Follow-up" }.first())
        val d = Appt.opened(AppointmentDetailActivity::class.java)
        Appt.loaded(d)

        Appt.tap(d, R.id.rlReminder)
        val setting = Appt.opened(AppointmentReminderSettingActivity::class.java)
        AppRun.settle(300)
        Appt.tap(Appt.views(setting.window.decorView) { it is TextView && it.text == "2 days" }.single())
        AppRun.settle(1000)
        Appt.tap(setting, R.id.imgBack)
        Appt.backTo(d, setting)

        assertTrue(AppRun.settle { Appt.text(d, R.id.tv_reminder_time).endsWith("2 days") })
        // Two days become 2880 minutes in the calendar and 172,800,000 ms in ReminderDataManager.
        assertEquals(2880L, DeviceCalendar.events()[title])
        assertEquals(2 * 86_400_000L, ReminderDataManager.with(Appt.app).findById("AP0003"))
        // A newly opened detail must show the same choice, read back from stored data and not from
        // the screen just edited.
        assertTrue(Appt.text(Appt.detail("AP0003", "Follow-up"), R.id.tv_reminder_time).endsWith("2 days"))
    }
}
