/*
 * Robolectric tests check that an unanswered ring is reported to the backend as "noAction" through
 * unique WorkManager work, and that a declined ring or a blank code queues no such report. setUp
 * clears Telemed state, installs a WorkManagerImpl built from a default Configuration, and gives
 * the active network internet and validated capabilities. ringingScreen pushes a conference call,
 * builds the CallActivity that receive started, and runs the ring service. ringTimesOut then moves
 * main-looper time forward, and work looks up the work infos under the name that uniqueName builds
 * from status and code.
 */
package com.welnozo.hosplatform.telemed.work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.CallActivity
import com.welnozo.hosplatform.activity.Telemed
import com.welnozo.hosplatform.activity.Telemed.CODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateTelemedStatusWorkerTest {
    /**
     * This is a getter, so each use asks RuntimeEnvironment for the application again.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Telemed.reset()
        // What androidx.startup does at app start in a Gradle-merged manifest.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    private fun work(status: String, code: String = CODE) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateTelemedStatusWorker.uniqueName(status, code)).get()

    private fun ringingScreen(): CallActivity {
        Telemed.receive(Telemed.push("conferenceCall"))
        // nextStartedActivity takes the intent that Telemed.receive started, so the screen is
        // built from exactly that launch.
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Telemed.runRingService()
        return screen
    }

    /**
     * idleFor runs every main-looper task that falls due within 41 seconds of virtual time, so a
     * ring timeout scheduled inside that span fires at once.
     */
    private fun ringTimesOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))

    @Test
    fun anUnansweredRingIsReportedAsNoActionByDurableWork() {
        val screen = ringingScreen()
        ringTimesOut()
        assertNull(Telemed.ring())
        assertTrue(screen.isFinishing)
        // single() also fails the test if more than one work item carries the "noAction" unique
        // name.
        assertTrue(AppRun.settle(15000) { AppRun.backend.conferenceEvents(CODE) == listOf("noAction") })
        assertTrue(AppRun.settle { work("noAction").single().state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun aRingAlreadyDeclinedOrWithoutACodeReportsNoTimeout() {
        ringingScreen().findViewById<View>(R.id.deny_call_button).performClick()
        assertTrue(AppRun.settle { AppRun.backend.conferenceEvents(CODE) == listOf("declineCall") && ExtraTelemed.lastVerifyCode == "" })
        ringTimesOut()
        // After this settle, the events must still be the decline alone, so no timeout report was
        // sent late.
        AppRun.settle(1000)
        assertEquals(listOf("declineCall"), AppRun.backend.conferenceEvents(CODE))
        assertTrue(work("noAction").isEmpty())

        // A blank code: the next line expects enqueue to leave no work under that name.
        UpdateTelemedStatusWorker.enqueue(app, UpdateTelemedStatusWorker.STATUS_NO_ACTION, " ", "10001234")
        assertTrue(work("noAction", " ").isEmpty())
    }
}
