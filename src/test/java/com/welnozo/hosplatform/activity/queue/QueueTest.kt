/*
 * Tests the queue list and the journey slip of queue 301 against the test backend. Each test signs
 * in and loads app data first. The After step moves queue 301 back to waiting, so each test starts
 * from the same queue state. The slip tests change the queue at the backend, then press refresh or
 * pay, and check which steps are drawn as reached and whether payment opens.
 */
package com.welnozo.hosplatform.activity.queue

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QueueTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric log output goes to standard out, so the app's logs appear with the test run.
        ShadowLog.stream = System.out
        AppRun.signIn()
        AppRun.loadAppData()
    }

    @After
    fun restoreQueue() {
        // Runs even when a test fails, so a test that moved the queue to verified or checkout does
        // not pass that state on.
        AppRun.backend.moveQueue(301, "waiting", "Waiting for the doctor", "A009")
    }

    /** The push OPEN_QUEUE_DETAIL (or Home's QUEUE item with one queue) opens the slip of queue 301. */
    private fun openSlip(): JourneySlipDetailActivity = AppRun.launch(JourneySlipDetailActivity::class.java,
        Intent(app, JourneySlipDetailActivity::class.java).putExtra("NOTIFICATION_ID", 9002).putExtra("QUEUE_ID", 301))

    private fun steps(slip: JourneySlipDetailActivity) = slip.findViewById<LinearLayout>(R.id.linProcess)

    /** The journey steps shown as reached (drawn in the primary colour). */
    private fun reached(slip: JourneySlipDetailActivity): List<String> {
        // A step counts as reached only when its text colour equals colorPrimary exactly. With
        // three steps and only the first in that colour, the result is [Waiting].
        val primary = slip.getColor(R.color.colorPrimary)
        return (0 until steps(slip).childCount).map { steps(slip).getChildAt(it).findViewById<TextView>(R.id.tvStep) }
            .filter { it.currentTextColor == primary }.map { it.text.toString() }
    }

    @Test
    fun c1_myQueuesAreListedAndARowOpensItsSlip() {
        val list = AppRun.launch(QueueListActivity::class.java, Intent(app, QueueListActivity::class.java).putExtra("IS_HOME", true))
        val rows = list.findViewById<RecyclerView>(R.id.rvQueue)
        // settle with a predicate returns whether the condition came true, and asserting it turns
        // a timeout into a failure.
        assertTrue(AppRun.settle { (rows.adapter?.itemCount ?: 0) > 0 })
        val texts = AppRun.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("A012", "Waiting for the doctor", "3", "Dr. Anan Meesuk")))
        // The click goes to rlTopQueue inside the first row, not to the row view itself.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlTopQueue).performClick()
        val slip = AppRun.next() as JourneySlipDetailActivity
        // The slip that opens is checked by the R-301 text it loads.
        assertTrue(AppRun.settle { AppRun.texts(slip).contains("R-301") })
    }

    @Test
    fun c2_slipFollowsTheQueueStepsAndOpensPaymentOnceVerified() {
        val slip = openSlip()
        assertTrue(AppRun.settle { AppRun.texts(slip).contains("R-301") })
        assertTrue(AppRun.texts(slip).containsAll(listOf("A012", "Waiting for the doctor", "Dr. Anan Meesuk")))
        assertEquals(3, steps(slip).childCount)
        assertEquals(listOf("Waiting"), reached(slip))

        // The backend moves to verified before refresh is pressed; the next lines check that the
        // screen does not show it yet.
        AppRun.backend.moveQueue(301, "verified", "Please pay at counter 2", null)
        slip.findViewById<View>(R.id.btnRequestQDetail).performClick()
        AppRun.settle(1000)
        // One second after the refresh the old status is still shown and pay starts no activity,
        // so refresh is held back by the countdown.
        assertTrue("refresh waits for the countdown", AppRun.texts(slip).contains("Waiting for the doctor"))
        slip.findViewById<View>(R.id.btnPayment).performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Moving the main looper on 31 seconds ends that wait. The same refresh then shows the new
        // status and two reached steps, and pay opens PaymentActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        slip.findViewById<View>(R.id.btnRequestQDetail).performClick()
        assertTrue(AppRun.settle { AppRun.texts(slip).contains("Please pay at counter 2") })
        assertEquals(3, steps(slip).childCount)
        assertEquals(listOf("Waiting", "Seen by doctor"), reached(slip))
        slip.findViewById<View>(R.id.btnPayment).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun c3_infoIconShowsTheQueueInformation() {
        val slip = openSlip()
        assertTrue(AppRun.settle { AppRun.texts(slip).contains("R-301") })
        slip.findViewById<View>(R.id.imgQueueInfo).performClick()
        val info = AppRun.next() as QueueInfoActivity
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).contains("Please wait in front of room 3."))
    }

    @Test
    fun finishedQueueShowsTheServerMessageAndLeaves() {
        // The queue is moved to checkout before the slip opens, so the first load already sees it.
        // The slip hides its content and finishes when OK is tapped.
        AppRun.backend.moveQueue(301, "checkout", "Your visit is complete", null)
        val slip = openSlip()
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("Your visit is complete") })
        assertEquals(View.GONE, slip.findViewById<View>(R.id.scroll).visibility)
        AppRun.tapInDialog(R.id.btnOk)
        assertTrue(slip.isFinishing)
    }
}
