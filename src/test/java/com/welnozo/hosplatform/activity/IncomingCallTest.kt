package com.welnozo.hosplatform.activity

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.AudioManager
import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.Telemed.CODE
import com.welnozo.hosplatform.activity.Telemed.push
import com.welnozo.hosplatform.activity.Telemed.receive
import com.welnozo.hosplatform.activity.Telemed.ring
import com.welnozo.hosplatform.notification.IncomingCallActionReceiver
import com.welnozo.hosplatform.notification.NotificationListActivity
import com.welnozo.hosplatform.telemed.ring.IncomingCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    @Before
    fun setUp() = Telemed.reset()

    /**
     * Opens the activity the app started last. The cast fails the test when that activity is not
     * the ring screen.
     */
    private fun ringScreen() = AppRun.next() as CallActivity

    /**
     * Returns the Intent the PendingIntent wraps, so the test can check its target or deliver it
     * directly.
     */
    private fun PendingIntent.target() = shadowOf(this).savedIntent

    @Test
    fun callPushRingsWithTheCallNotificationTheRingServiceAndTheRingScreen() {
        receive(push("conferenceCall", title = "Video call"))
        val n = ring()!!
        assertEquals("telemed_call_ring", n.channelId)
        assertEquals(CallActivity::class.java.name, n.fullScreenIntent.target().component?.className)
        assertEquals("Dr. Anan Meesuk is calling", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(1, shadowOf(Telemed.manager).allNotifications.size)

        val service = Telemed.runRingService()
        assertTrue(IncomingCallService.isRinging())
        assertNotNull(shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest)
        assertEquals(4915, shadowOf(service).lastForegroundNotificationId)

        val screen = ringScreen()
        assertTrue(AppRun.texts(screen).containsAll(listOf("Dr. Anan Meesuk", "Welnozo Hospital")))
        assertEquals(CODE, ExtraTelemed.lastVerifyCode)
    }

    @Test
    fun inTheAppTheReceiverOpensTheRingScreenAndAnotherCallReplacesTheRingingOne() {
        // With an app screen resumed in front, the push is expected to open the ring screen
        // directly and post no ring card.
        val front = Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        receive(push("conferenceCall"))
        assertNull(ring())
        AppRun.next() as CallActivity
        front.pause().stop()
        assertEquals(CODE, ExtraTelemed.lastVerifyCode)

        // A second push for the same call code starts nothing.
        receive(push("conferenceCall"))
        assertNull(shadowOf(app).nextStartedActivity)

        // A different code opens a new ring screen, and the first call is reported to the backend
        // as "anotherCall".
        receive(push("conferenceCall", code = "VC7002", doctor = "Dr. Suda Rakdee"))
        val second = AppRun.next() as CallActivity
        assertTrue("Dr. Suda Rakdee" in AppRun.texts(second))
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE) == listOf("anotherCall") })

        // While isInTelemed is set, a call push opens no ring screen.
        ExtraTelemed.isInTelemed = true
        receive(push("conferenceCall", code = "VC7003"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun answerReportsReceiveCallAndJoinsTheVideoCall() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        val screen = ringScreen()
        // Accepting finishes the ring screen and stops the ringing before the video call opens.
        // The backend must then see both receiveCall and joinRoom for the code.
        screen.findViewById<View>(R.id.accept_call_button).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(IncomingCallService.isRinging())
        val call = AppRun.next() as LiveKitActivity
        assertTrue(AppRun.settle { Telemed.patientIn() != null })
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE).containsAll(listOf("receiveCall", "joinRoom")) })
        assertTrue("Dr. Anan Meesuk" in AppRun.texts(call))
    }

    @Test
    fun declineOnTheRingScreenReportsDeclineCallAndCloses() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        val screen = ringScreen()
        screen.findViewById<View>(R.id.deny_call_button).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(IncomingCallService.isRinging())
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE) == listOf("declineCall") && ExtraTelemed.lastVerifyCode == "" })
    }

    @Test
    fun declineOnTheNotificationDeclinesOnlyTheRingingCall() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        val decline = ring()!!.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!
        // A decline built for another call code, which the receiver is expected to ignore: the
        // ring stays and nothing is reported.
        val stale = IncomingCallActionReceiver.declineIntent(app, "VC0001", "10001234")

        IncomingCallActionReceiver().onReceive(app, stale)
        assertNotNull(ring())
        assertTrue(backend.conferenceEvents("VC0001").isEmpty())

        // The notification's own decline intent, delivered straight to the receiver rather than
        // through the PendingIntent.
        IncomingCallActionReceiver().onReceive(app, decline.target())
        assertNull(ring())
        assertFalse(IncomingCallService.isRinging())
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE) == listOf("declineCall") })
    }

    @Test
    fun doctorCancellingClosesTheRingScreenOfThatCallOnly() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        val screen = ringScreen()
        // A leaveCall for another code must leave the ring and the screen alone. Only a leaveCall
        // for CODE ends them and records leaveRoom.
        receive(push("leaveCall", code = "VC7002"))
        assertNotNull(ring())
        assertFalse(screen.isFinishing)

        receive(push("leaveCall"))
        assertNull(ring())
        assertFalse(IncomingCallService.isRinging())
        assertTrue(screen.isFinishing)
        assertEquals("leaveRoom", ExtraTelemed.lastStatus)
    }

    @Test
    fun missedCallStopsTheRingClosesTheRingScreenAndShowsTheMissedCallNotice() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        val screen = ringScreen()
        // A missCall ends the ring and leaves the missed-call notice as the only notification.
        receive(push("missCall", title = "Missed video call"))
        assertTrue(screen.isFinishing)
        assertNull(ring())
        assertFalse(IncomingCallService.isRinging())
        assertEquals("missCall", ExtraTelemed.lastStatus)
        val notice = shadowOf(Telemed.manager).allNotifications.single()
        assertEquals("Missed video call", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun ringCardHandsOverBetweenTheRingScreenAndTheNotificationWhoseAnswerJoins() {
        receive(push("conferenceCall"))
        Telemed.runRingService()
        // Built directly rather than through AppRun, so the test holds the controller and can
        // pause and stop the screen. While the screen shows, the card moves to the silent channel
        // with no full-screen intent.
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("telemed_call_silent", ring()!!.channelId)
        assertNull(ring()!!.fullScreenIntent)

        // Once the screen is stopped, the card goes back to the ringing channel with its
        // full-screen intent.
        screen.pause().stop()
        val card = ring()!!
        assertEquals("telemed_call_ring", card.channelId)
        assertNotNull(card.fullScreenIntent)

        val answer = card.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent::class.java)!!
        // Opening CallActivity with the card's answer intent finishes it at once and starts
        // LiveKitActivity, which then reports receiveCall.
        val answering = AppRun.launch(CallActivity::class.java, answer.target())
        assertTrue(answering.isFinishing)
        assertTrue(AppRun.next() is LiveKitActivity)
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE).contains("receiveCall") })
    }

    @Test
    fun appCreatesTheThreeCallChannels() {
        // Only telemed_call has sound and vibration. telemed_call_ring is high importance but has
        // no sound or vibration, and telemed_call_silent is low importance.
        val nm = Telemed.manager
        val sounding = nm.getNotificationChannel("telemed_call")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, sounding.importance)
        assertNotNull(sounding.sound)
        assertTrue(sounding.shouldVibrate())
        val ring = nm.getNotificationChannel("telemed_call_ring")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, ring.importance)
        assertNull(ring.sound)
        assertFalse(ring.shouldVibrate())
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("telemed_call_silent").importance)
    }
}
