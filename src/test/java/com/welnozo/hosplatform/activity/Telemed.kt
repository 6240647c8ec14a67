package com.welnozo.hosplatform.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.firebase.MyFirebaseMessagingService
import com.welnozo.hosplatform.model.jitsi.NotifyDescConference
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.telemed.ring.IncomingCallService
import io.livekit.android.standin.LiveKitServer
import io.livekit.android.standin.Member
import io.livekit.android.room.track.Track
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A telemed call as the hospital places it: its FCM pushes, its LiveKit room and the doctor in it. */
object Telemed {
    private var calls = 0

    /** This run's call: a fresh verify code each run, as the backend keeps what earlier runs reported. */
    var CODE = ""
        private set
    const val DOCTOR = "Dr. Anan Meesuk"
    const val PATIENT = "Somchai Jaidee"
    const val URL = "wss://livekit.hospital.example"
    private val app get() = RuntimeEnvironment.getApplication()
    val manager: NotificationManager get() = app.getSystemService(NotificationManager::class.java)

    fun room(code: String = CODE) = "room-$code"

    /** Signed in, camera and microphone granted, no call ringing or in progress. */
    fun reset() {
        CODE = "VC" + (8001 + calls++)
        AppRun.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ExtraTelemed.lastVerifyCode = ""
        ExtraTelemed.lastDoctorName = ""
        ExtraTelemed.lastStatus = ""
        ExtraTelemed.isInCallScreen = false
        ExtraTelemed.isInTelemed = false
        IncomingCallService.stop(app)
        LiveKitServer.reset()
    }

    private fun call(code: String, doctor: String, token: Boolean, url: String) = NotifyDescConference(
        roomName = room(code), hnNo = "10001234", patientName = PATIENT, verifyCode = code, doctorName = doctor,
        timeoutSeconds = "30", hospitalName = "Welnozo Hospital", telemedHeaderColor = "#1E88E5", conferenceUrl = url,
        conferenceToken = if (token) AppRun.backend.conferenceToken(room(code), PATIENT) else null,
    )

    /** The FCM data message for [action] on call [code], as the backend sends it. */
    fun push(action: String, code: String = CODE, doctor: String = DOCTOR, title: String? = null): Map<String, String> {
        val c = call(code, doctor, true, URL)
        val desc = JsonObject().apply {
            mapOf("verify_code" to c.verifyCode, "doctor_name" to c.doctorName, "hospital_name" to c.hospitalName,
                "room_name" to c.roomName, "hn_no" to c.hnNo, "patient_name" to c.patientName, "timeout_seconds" to c.timeoutSeconds,
                "telemed_header_color" to c.telemedHeaderColor, "conference_url" to c.conferenceUrl, "conference_token" to c.conferenceToken,
            ).forEach { (k, v) -> addProperty(k, v) }
        }
        val noti = JsonObject().apply {
            addProperty("notify_type", "Conference")
            addProperty("notify_action", action)
            add("notify_desc_conference", desc)
        }
        return buildMap {
            put("action", action)
            put("verify_code", code)
            put("noti_data", noti.toString())
            if (title != null) { put("title", title); put("body", "$doctor called you.") }
        }
    }

    /** Hands [data] to the app's messaging service as FCM delivers a data message. */
    fun receive(data: Map<String, String>) {
        val bundle = Bundle().apply {
            putString("from", "100000000000")
            putString("google.message_id", "0:${System.nanoTime()}")
            data.forEach { (k, v) -> putString(k, v) }
        }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        AppRun.settle(200)
    }

    /** The incoming-call notification showing now, or null. */
    fun ring(): Notification? = shadowOf(manager).getNotification(NotificationManagement.INCOMING_CALL_NOTIFICATION_ID)

    /** Runs the ring service the app started last, as the system would. */
    fun runRingService(): IncomingCallService {
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == IncomingCallService::class.java.name }
        return Robolectric.buildService(IncomingCallService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** The video-call screen opened for call [code] as the notification list's Conference row opens it. */
    fun openCall(code: String = CODE, token: Boolean = true, url: String = URL): LiveKitActivity =
        AppRun.launch(LiveKitActivity::class.java, NotificationManagement.toLiveKitIntent(app, call(code, DOCTOR, token, url)))

    /** The doctor joins the room of call [code] with camera and microphone on. */
    fun doctorJoins(code: String = CODE): Member = LiveKitServer.room(room(code)).join("dr-anan", DOCTOR, """{"role":"doctor"}""").apply {
        publish(Track.Source.CAMERA)
        publish(Track.Source.MICROPHONE)
    }

    fun patientIn(code: String = CODE): Member? = LiveKitServer.room(room(code)).member(PATIENT)
}
