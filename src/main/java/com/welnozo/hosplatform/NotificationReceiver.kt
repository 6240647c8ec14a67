/*
 * Handles telemed call broadcasts by deciding whether an incoming call should ring and, if it
 * should, opening CallActivity with the broadcast's own intent. onReceive takes a snapshot of the
 * last call's doctor name, verify code and status and of the screen flags from ExtraTelemed. It
 * pairs that snapshot with the new call's extras and passes both to OverlappingCallPolicy.decide.
 * An Ignore decision ends the handling. A Ring decision may first end the previous call, which
 * updateAnotherCallToService reports to the server. The new call's doctor name and verify code are
 * then stored in ExtraTelemed, so the next broadcast is judged against this one.
 */
package com.welnozo.hosplatform

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.welnozo.hosplatform.BroadcastConstant.BROADCAST_RECEIVE_CALL
import com.welnozo.hosplatform.activity.CallActivity
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.DAOUpdateConferenceEvent
import com.welnozo.hosplatform.service.TelemedConnectionManager
import com.welnozo.hosplatform.telemed.ring.IncomingCallLaunchPolicy
import com.welnozo.hosplatform.telemed.ring.OverlappingCallPolicy
import com.welnozo.hosplatform.util.StoreData
import okhttp3.ResponseBody
import retrofit2.Call

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.i("Broadcast : receive telemed notification")

        Logger.i("In call screen : ${ExtraTelemed.isInCallScreen()}")

        Logger.i("Current doctor name : ${intent.getStringExtra("doctor_name")}")
        Logger.i("Last doctor name : ${ExtraTelemed.getLastDoctorName()}")

        Logger.i("Current verify code : ${intent.getStringExtra("verify_code")}")
        Logger.i("Last verify code : ${ExtraTelemed.getLastVerifyCode()}")

        Logger.i("Last status : ${ExtraTelemed.getLastStatus()}")
        Logger.i("In telemed room : ${ExtraTelemed.isInTelemed()}")

        // Read before any ExtraTelemed setter below runs, so the policy compares the new call with
        // the previous one and not with itself.
        val ringState = OverlappingCallPolicy.RingState(
            lastDoctorName = ExtraTelemed.getLastDoctorName(),
            lastVerifyCode = ExtraTelemed.getLastVerifyCode(),
            lastStatus = ExtraTelemed.getLastStatus(),
            isInConsultation = ExtraTelemed.isInTelemed(),
            isRingScreenUp = ExtraTelemed.isInCallScreen(),
        )
        val call = OverlappingCallPolicy.IncomingCall(
            doctorName = intent.getStringExtra("doctor_name"),
            verifyCode = intent.getStringExtra("verify_code"),
        )
        val decision = OverlappingCallPolicy.decide(ringState, call)
        Logger.i("Broadcast : overlapping-call decision=$decision")

        if (decision is OverlappingCallPolicy.Decision.Ignore) {
            // An ignored call is dropped here and CallActivity is not launched.
            Logger.i("Broadcast : incoming call dropped — ${decision.reason}")
            return
        }

        // Past the Ignore check the decision is cast to Ring, so the policy's decisions are
        // expected to be one of these two.
        val ring = decision as OverlappingCallPolicy.Decision.Ring
        if (ring.endsPreviousCall) {
            Logger.e("BROADCAST : SHOULD CALL ANOTHER CALL")
            // The ring-screen flag is cleared and the server is told about the previous verify
            // code before the new call screen opens. That code comes from the decision, not from
            // the intent.
            ExtraTelemed.setInCallScreen(false)
            updateAnotherCallToService(context, ring.previousVerifyCode)
        }

        // The broadcast intent itself is reused. Its action and explicit target class are
        // rewritten, and its extras travel with it into CallActivity.
        intent.action = BROADCAST_RECEIVE_CALL
        intent.setClass(context, CallActivity::class.java)
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so the
        // policy is told which kind of context this is.
        IncomingCallLaunchPolicy.apply(intent, fromActivityContext = context is Activity)

        intent.putExtra("server_url", intent.getStringExtra("server_url"))
        intent.putExtra("room_name", intent.getStringExtra("room_name"))
        intent.putExtra("hospital_name", intent.getStringExtra("hospital_name"))
        intent.putExtra("doctor_name", intent.getStringExtra("doctor_name"))
        intent.putExtra("verify_code", intent.getStringExtra("verify_code"))
        intent.putExtra("timeout_seconds", intent.getStringExtra("timeout_seconds"))
        intent.putExtra("hn_no", intent.getStringExtra("hn_no"))
        intent.putExtra("patient_name", intent.getStringExtra("patient_name"))

        // Stored only after a Ring decision, so an ignored call never replaces the remembered one.
        ExtraTelemed.setLastDoctorName(intent.getStringExtra("doctor_name"))
        ExtraTelemed.setLastVerifyCode(intent.getStringExtra("verify_code"))

        context.startActivity(intent)
    }

    // Update another call to service
    private fun updateAnotherCallToService(context: Context, verifyCode: String?) {
        // Builds an anotherCall event for the given verify code, with the hospital number and
        // device id read from StoreData.
        val storeData = StoreData(context)
        val body = BodyUpdateConferenceEvent(
            hnNo = storeData.getHnNo(),
            type = "anotherCall",
            verifyCode = verifyCode,
            notiDeviceId = storeData.getDeviceId()
        )

        // Only onResponse acts, and it only logs. The error and token callbacks have empty bodies,
        // so the outcome does not change what onReceive does.
        TelemedConnectionManager(context, true).callUpdateConferenceEvent(
            body,
            object : OnCallbackListener<Any, Any> {
                override fun onResponse(
                    call: Call<Any>?,
                    response: Any?
                ) {
                    // The response is cast to DAOUpdateConferenceEvent, and then both the request
                    // body and the response are logged as JSON.
                    val responseBody = response as DAOUpdateConferenceEvent
                    Logger.i("Update conference event body : ${Gson().toJson(body)}")
                    Logger.i("Update conference event response : ${Gson().toJson(responseBody)}")
                }

                override fun onBodyError(responseBodyError: ResponseBody) {}

                override fun onBodyErrorIsNull() {}

                override fun onFailure(t: Throwable) {}

                override fun onRequestError(msgError: String) {}

                override fun onTokenExpire(msg: String) {}
            }
        )
    }
}
