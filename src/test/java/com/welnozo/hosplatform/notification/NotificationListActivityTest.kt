/*
 * Checks the notification inbox for signed-in users and guests: categories, opening items,
 * read-all, delete, and the state sent on leaving. Its top-level helpers are shared with the
 * details test. started brings the app up, later moves the clock on, shown lays out the recycler
 * so view holders exist, and tap finds an item's row and clicks either the row or its delete
 * button.
 */
package com.welnozo.hosplatform.notification

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentDetailActivity
import com.welnozo.hosplatform.activity.drug_refill.DrugRefillDetailActivity
import com.welnozo.hosplatform.activity.queue.JourneySlipDetailActivity
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The signed-in user's HN, as the backend records it in read_by and deleted_by marks.
 */
internal const val HN = "10001234"

/** The app started (the splash steps store the notification categories and topics), then, when [user], signed in. */
internal fun started(user: Boolean) {
    AppRun.startApp()
    if (user) {
        AppRun.signIn()
        AppRun.loadAppData()
    }
}

/** The user's time passing (the rows and buttons ignore taps within 1 s of the last). */
internal fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** The list's rows laid out; the adapter's items are what the list shows. */
internal fun shown(list: Activity): NotificationAdapter {
    val rv = list.findViewById<RecyclerView>(R.id.rvNotification)
    AppRun.settle { rv.adapter is NotificationAdapter }
    // Measuring at 1080 wide and up to 20000 high lays out rows, so that
    // findViewHolderForAdapterPosition can find the tapped one; without layout it finds no holder.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, 1080, rv.measuredHeight)
    return rv.adapter as NotificationAdapter
}

internal fun ids(list: Activity) = shown(list).items.map { it.notiId }

/** Taps notification [id]'s row, or its delete button. */
internal fun tap(list: Activity, id: Int, delete: Boolean = false) {
    val adapter = shown(list)
    // A missing id gives index -1 and no holder, so the test fails at the !! rather than missing
    // silently.
    val row = list.findViewById<RecyclerView>(R.id.rvNotification).findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.notiId == id })!!.itemView
    later()
    (if (delete) row.findViewById(R.id.btnDelete) else row.findViewById(R.id.rlItem) ?: row.findViewById<View>(R.id.rlNotificationItem)).performClick()
    // Gives the click's work 300 ms before the caller checks.
    AppRun.settle(300)
}

@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
    }

    /** The category buttons, one bound per category the list holds. */
    private fun categories(list: Activity): List<TextView> {
        val rv = list.findViewById<RecyclerView>(R.id.categoryRecycler)
        val adapter = rv.adapter!!
        // Holders are created and bound directly rather than taken from the laid-out list, so
        // every category gets a button whether or not it would be on screen.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.itemView.findViewById(R.id.button)
        }
    }

    /**
     * Waits until the list holds at least one item.
     */
    private fun open(): NotificationListActivity = AppRun.launch(NotificationListActivity::class.java).also { list ->
        AppRun.settle { (list.findViewById<RecyclerView>(R.id.rvNotification).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun bellOpensTheSignedInInboxByCategory() {
        started(user = true)
        val home = AppRun.launch(HomeActivity::class.java)
        // Time moves on first, so the bell tap is not ignored.
        later()
        home.findViewById<View>(R.id.ctrNoti).performClick()
        val list = AppRun.next() as NotificationListActivity
        AppRun.settle { (list.findViewById<RecyclerView>(R.id.rvNotification).adapter?.itemCount ?: 0) > 0 }
        assertTrue(ids(list).containsAll(listOf(9001, 9003, 9004)))
        assertTrue("Flu vaccine" in AppRun.texts(list))
        assertEquals(listOf("ทั้งหมด", "นัดหมาย", "ชำระเงิน", "ข่าวสาร"), categories(list).map { it.text.toString() })
        // The fourth category narrows the list to 9003 and 9004.
        categories(list)[3].performClick()
        AppRun.settle(300)
        assertEquals(listOf(9003, 9004), ids(list))
    }

    @Test
    fun guestSeesBroadcastsInLoginFreeCategories() {
        started(user = false)
        val list = open()
        assertEquals(listOf(9004), ids(list))
        assertEquals(listOf("ทั้งหมด", "ข่าวสาร"), categories(list).map { it.text.toString() })
        later()
        // A guest's read-all is stored on the device as the guest read list.
        list.findViewById<View>(R.id.readAllTextView).performClick()
        assertEquals(arrayListOf(9004), StoreData(app).getNotificationReadGuest())
    }

    @Test
    fun openingAnItemGoesToItsScreenAndMarksItRead() {
        started(user = true)
        val list = open()
        for ((id, screen) in listOf(9001 to AppointmentDetailActivity::class.java, 9002 to JourneySlipDetailActivity::class.java,
                9005 to DrugRefillDetailActivity::class.java, 9003 to NotificationDetailsActivity::class.java)) {
            tap(list, id)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
            assertTrue("$id read", AppRun.settle { backend.notificationMarked(id, "read_by", HN) })
        }
        // 9004 is a broadcast, so its read state is kept on the device instead of being marked on
        // the backend.
        tap(list, 9004)
        assertEquals(NotificationDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(9004 in StoreData(app).getNotificationRead()!!)
    }

    @Test
    fun readAllMarksEveryItemRead() {
        started(user = true)
        val list = open()
        later()
        list.findViewById<View>(R.id.readAllTextView).performClick()
        assertTrue(AppRun.settle { listOf(9001, 9002, 9003, 9005).all { backend.notificationMarked(it, "read_by", HN) } })
        assertTrue(9004 in StoreData(app).getNotificationRead()!!)
        // Afterwards every item in the adapter is read, broadcast or not.
        assertTrue(shown(list).items.all { it.isRead })
    }

    @Test
    fun deletingAnItemRemovesItForGood() {
        started(user = true)
        val list = open()
        assertTrue(9006 in ids(list))
        tap(list, 9006, delete = true)
        assertFalse(9006 in ids(list))
        assertTrue(AppRun.settle { backend.notificationMarked(9006, "deleted_by", HN) })
        // A fresh list from the backend no longer holds 9006, so the deletion persists.
        assertFalse(9006 in ids(open()))
    }

    @Test
    fun leavingSendsTheReadAndDeleteState() {
        started(user = true)
        // A controller is kept so that the lifecycle can be driven through to destroy.
        val controller = Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        AppRun.settle { (controller.get().findViewById<RecyclerView>(R.id.rvNotification).adapter?.itemCount ?: 0) > 0 }
        tap(controller.get(), 9004)
        tap(controller.get(), 9004, delete = true)
        assertFalse(9004 in ids(controller.get()))
        controller.get().findViewById<View>(R.id.imgClose).performClick()
        // Leaving the screen is what sends the user's stored read and delete state.
        controller.pause().stop().destroy()
        // The status must list 9004 under read and then under delete; an absent status counts as
        // empty text.
        assertTrue(AppRun.settle { Regex(""""read":\[[^]]*9004.*"delete":\[[^]]*9004""").containsMatchIn(backend.broadcastStatusOf("somchai") ?: "") })
        assertFalse(9004 in ids(open()))
    }

    @Test
    fun anExpiredSessionIsToldNotListed() {
        started(user = true)
        // With every token expired, the list shows the session dialog and binds no items.
        backend.expireTokens()
        val list = AppRun.launch(NotificationListActivity::class.java)
        assertTrue(AppRun.settle { "Session expired, please log in again" in AppRun.dialogTexts() })
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rvNotification).adapter?.itemCount ?: 0)
    }
}
