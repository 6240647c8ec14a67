/*
 * Tests LiveKitActivity under Robolectric against LiveKitServer rooms, with Telemed building the
 * call intent and the doctor member. Each test gets a fresh call code and permissions from
 * Telemed.reset, and LiveKitServer is cleared after it. Most tests start from inCall: the screen
 * opens, the patient member joins, then the doctor publishes camera and microphone. The tests
 * check two sides. On the room side they check member tracks, data received per topic and the
 * backend's conference events. On the screen side they check view visibility and texts. pass moves
 * the main looper's clock forward so that delayed retries and timeouts run without real waiting.
 */
package com.welnozo.hosplatform.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.Telemed.CODE
import io.livekit.android.room.track.Track
import io.livekit.android.standin.LiveKitServer
import io.livekit.android.standin.Member
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveKitActivityTest {
    /**
     * A getter, so each read returns whatever AppRun.backend is at that moment rather than a value
     * captured when the test instance was built.
     */
    private val backend get() = AppRun.backend

    @Before
    fun setUp() = Telemed.reset()

    @After
    fun tearDown() = LiveKitServer.reset()

    /**
     * Clicks the view, then runs AppRun.settle(300) so the click's effects (track mute changes,
     * panel toggles) land before the next assertion.
     */
    private fun LiveKitActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppRun.settle(300)
    }

    /**
     * isShown is true only if the view and every ancestor are visible and attached, so a visible
     * view inside a hidden panel counts as not shown.
     */
    private fun LiveKitActivity.shown(id: Int) = findViewById<View>(id).isShown

    /**
     * All three must hold: the patient is a member of the LiveKitServer room, ExtraTelemed marks
     * the app as in a call, and the screen is not finishing. It is used as a polling condition
     * inside AppRun.settle.
     */
    private fun joined(call: LiveKitActivity) = Telemed.patientIn() != null && ExtraTelemed.isInTelemed && !call.isFinishing

    /** The call joined, the doctor in it with camera and microphone on. */
    private fun inCall(): Pair<LiveKitActivity, Member> {
        val call = Telemed.openCall()
        assertTrue(AppRun.settle { joined(call) })
        val doctor = Telemed.doctorJoins()
        // The remote placeholder going away is the sign that the doctor's video reached the
        // screen.
        assertTrue(AppRun.settle { !call.shown(R.id.remote_placeholder) })
        return call to doctor
    }

    /**
     * Decodes, in arrival order, every payload the member received on that topic; the list is
     * empty if none arrived.
     */
    private fun topic(member: Member, topic: String) = member.received.filter { it.topic == topic }.map { String(it.data) }

    /** Lets [seconds] pass on the app's clock, turning the looper as the network answers. */
    private fun pass(seconds: Long) {
        // idleFor runs every main-looper task that falls due within the given span, so a 2-second
        // rejoin delay fires after pass(2).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        AppRun.settle(300)
    }

    @Test
    fun callJoinsTheRoomWaitsForTheDoctorThenShowsHim() {
        val call = Telemed.openCall()
        assertTrue(AppRun.settle { joined(call) })
        // Exact equality: the backend recorded exactly one joinRoom for this code and no leaveRoom
        // yet.
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE) == listOf("joinRoom") })
        assertTrue(AppRun.texts(call).containsAll(listOf("Dr. Anan Meesuk", "Waiting for the doctor")))

        Telemed.doctorJoins()
        assertTrue(AppRun.settle { !call.shown(R.id.remote_placeholder) })
        // The badge counts both members, the patient and the doctor, hence "2".
        assertEquals("2", call.findViewById<TextView>(R.id.participants_badge).text.toString())
    }

    @Test
    fun withoutATokenInThePushTheCallFetchesOneFromTheTokenApi() {
        // With token = false the call carries a null conferenceToken, so reaching joined shows the
        // screen got a token by another route.
        val call = Telemed.openCall(token = false)
        assertTrue(AppRun.settle { joined(call) })
    }

    @Test
    fun micCameraAndFlipReachTheRoom() {
        val (call, _) = inCall()
        val me = Telemed.patientIn()!!
        // "!= false" also passes when no camera track exists (null), so the camera starts either
        // unpublished or muted.
        assertTrue(me.track(Track.Source.CAMERA)?.muted != false)
        call.tap(R.id.btn_camera)
        assertTrue(AppRun.settle { me.track(Track.Source.CAMERA)?.muted == false })
        // With the camera on, the local preview is mirrored (scaleX -1). One flip sets it to 1.
        assertEquals(-1f, call.findViewById<View>(R.id.local_video_view).scaleX)
        call.tap(R.id.btn_flip_camera)
        assertEquals(1f, call.findViewById<View>(R.id.local_video_view).scaleX)
        call.tap(R.id.btn_mic)
        assertTrue(AppRun.settle { me.track(Track.Source.MICROPHONE)?.muted == true })
        call.tap(R.id.btn_camera)
        assertTrue(AppRun.settle { me.track(Track.Source.CAMERA)?.muted == true })
        // Turning the camera off again disables the flip button.
        assertFalse(call.findViewById<View>(R.id.btn_flip_camera).isEnabled)
    }

    @Test
    fun speakerOffIsSharedWithTheRoom() {
        val (call, doctor) = inCall()
        call.tap(R.id.btn_speaker)
        // A second of looper time passes before the doctor's received data is checked.
        pass(1)
        // Matches the raw JSON text, so the key and value must appear exactly as "speakerOn":false
        // with no spaces.
        assertTrue(AppRun.settle { topic(doctor, "rama-speaker-state").any { it.contains("\"speakerOn\":false") } })
    }

    @Test
    fun chatGoesBothWays() {
        val (call, doctor) = inCall()
        call.tap(R.id.btn_chat)
        call.findViewById<EditText>(R.id.et_chat).setText("I have a rash")
        call.tap(R.id.btn_chat_send)
        // Each chat payload is parsed as JSON and only its "message" field is compared.
        assertTrue(AppRun.settle { topic(doctor, "lk-chat-topic").any { JSONObject(it).getString("message") == "I have a rash" } })
        call.tap(R.id.btn_chat_close)

        // The reply uses the same topic and the id, timestamp and message fields. The chat panel
        // was closed first, so the unread dot is expected to appear.
        doctor.sendData(JSONObject().put("id", "m1").put("timestamp", 1).put("message", "Please show me").toString().toByteArray(), "lk-chat-topic")
        assertTrue(AppRun.settle { call.shown(R.id.chat_unread_dot) })
        call.tap(R.id.btn_chat)
        assertTrue(AppRun.texts(call).containsAll(listOf("I have a rash", "Please show me", "Dr. Anan Meesuk")))
    }

    @Test
    fun participantsListTileModeAndScreenShareOnTheStage() {
        val (call, doctor) = inCall()
        call.tap(R.id.btn_participants)
        assertTrue(call.shown(R.id.participants_panel))
        // The rows read as initial then name: the doctor's row first, then the local user shown as
        // "Me".
        assertEquals(listOf("D", "Dr. Anan Meesuk", "M", "Me"), AppRun.texts(call.findViewById<View>(R.id.rv_participants)))
        call.tap(R.id.btn_participants_close)

        call.tap(R.id.btn_view_mode)
        assertTrue(call.shown(R.id.rv_participant_grid))
        val share = doctor.publish(Track.Source.SCREEN_SHARE)
        // A screen share moves the layout from the tile grid to the stage container. Unpublishing
        // it brings the grid back because tile mode is still selected.
        assertTrue(AppRun.settle { !call.shown(R.id.rv_participant_grid) && call.shown(R.id.video_container) })
        doctor.unpublish(share)
        assertTrue(AppRun.settle { call.shown(R.id.rv_participant_grid) })
    }

    @Test
    fun recordingChipFollowsTheRoom() {
        val (call, _) = inCall()
        assertFalse(call.shown(R.id.recording_chip))
        // The recording flag is set on the room itself, and the chip is expected to follow it both
        // on and off.
        LiveKitServer.room(Telemed.room()).isRecording = true
        assertTrue(AppRun.settle { call.shown(R.id.recording_chip) })
        LiveKitServer.room(Telemed.room()).isRecording = false
        assertTrue(AppRun.settle { !call.shown(R.id.recording_chip) })
    }

    @Test
    fun lostSignalShowsReconnectingAndADroppedCallRejoins() {
        val (call, _) = inCall()
        val room = LiveKitServer.room(Telemed.room())
        // A lost signal keeps the member in the room but shows "Reconnecting…". Restoring the
        // signal hides the status view.
        room.signalLost()
        assertTrue(AppRun.settle { AppRun.texts(call).contains("Reconnecting…") })
        room.signalRestored()
        assertTrue(AppRun.settle { !call.shown(R.id.tv_connection_status) })

        // Ending the room with SIGNAL_CLOSE removes the patient member while the screen stays open
        // and reconnecting. Two seconds later it is expected to have rejoined.
        room.end(io.livekit.android.events.DisconnectReason.SIGNAL_CLOSE)
        assertTrue(AppRun.settle { Telemed.patientIn() == null && AppRun.texts(call).contains("Reconnecting…") })
        pass(2)
        assertTrue(AppRun.settle { joined(call) && !call.shown(R.id.tv_connection_status) })
    }

    @Test
    fun aDropThatCannotRejoinEndsOnceTheHospitalClosedTheRoom() {
        val (call, _) = inCall()
        // With LiveKitServer unreachable every rejoin fails. Because the backend has ended the
        // conference, the screen is expected to close.
        LiveKitServer.reachable = false
        backend.endConference(CODE)
        LiveKitServer.room(Telemed.room()).end(io.livekit.android.events.DisconnectReason.SIGNAL_CLOSE)
        // Up to six passes of 3 seconds (18 s at most), stopping early once the screen is
        // finishing.
        repeat(6) { if (!call.isFinishing) pass(3) }
        assertTrue(call.isFinishing)
        assertFalse(ExtraTelemed.isInTelemed)
    }

    @Test
    fun hangUpLeavesTheRoomAndReportsLeaveRoom() {
        val (call, doctor) = inCall()
        call.tap(R.id.btn_hangup)
        assertTrue(AppRun.settle { call.isFinishing && Telemed.patientIn() == null })
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE) == listOf("joinRoom", "leaveRoom") })
        assertFalse(ExtraTelemed.isInTelemed)
        // The doctor's view of the room no longer lists the patient's identity.
        assertTrue(doctor.room.members.none { it.identity == Telemed.PATIENT })
    }

    @Test
    fun theDoctorEndingTheCallOrTheRoomClosesTheScreen() {
        val (call, _) = inCall()
        // A "leaveCall" FCM push handled by the messaging service closes the screen and reports
        // leaveRoom.
        Telemed.receive(Telemed.push("leaveCall"))
        assertTrue(AppRun.settle { call.isFinishing && Telemed.patientIn() == null })
        assertTrue(AppRun.settle { backend.conferenceEvents(CODE).contains("leaveRoom") })

        // A second screen joins the same room code after the first has closed. Ending the room
        // without a reason closes it too.
        val (second, _) = inCall()
        LiveKitServer.room(Telemed.room()).end()
        assertTrue(AppRun.settle { second.isFinishing })
    }

    @Test
    fun aJoinThatKeepsFailingGivesUpWithTheConnectFailedDialog() {
        // The url differs from Telemed.URL only in its scheme, and every join attempt with it is
        // expected to fail.
        val call = Telemed.openCall(url = "https://livekit.hospital.example")
        // Up to six passes of 6 seconds (36 s) are made, stopping once any dialog text appears.
        repeat(6) { if (AppRun.dialogTexts().isEmpty()) pass(6) }
        assertEquals(listOf("Unable to start the video call", "OK"), AppRun.dialogTexts())
        // The screen stays open behind the dialog and finishes only when OK is tapped.
        assertFalse(call.isFinishing)
        AppRun.tapInDialog("OK")
        assertTrue(call.isFinishing)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
