/*
 * Handles the decline action from an incoming call notification. declineIntent builds an explicit
 * intent to this receiver that carries a verify code and an HN number. onReceive passes those
 * extras to NotificationManagement.declineIncomingCall, and any other action is only logged.
 */
package com.welnozo.hosplatform.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnozo.hosplatform.Logger

class IncomingCallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing is done when the system delivers a null context or intent.
        if (context == null || intent == null) {
            return
        }

        when (intent.action) {
            ACTION_DECLINE -> NotificationManagement.declineIncomingCall(
                context.applicationContext,
                intent.getStringExtra("verify_code"),
                intent.getStringExtra("hn_no"),
            )
            else -> Logger.i("IncomingCallActionReceiver: ignored action=${intent.action}")
        }
    }

    companion object {
        const val ACTION_DECLINE = "com.welnozo.hosplatform.action.DECLINE_INCOMING_CALL"

        @JvmStatic
        fun declineIntent(context: Context, verifyCode: String?, hnNo: String?): Intent {
            return Intent(context, IncomingCallActionReceiver::class.java).apply {
                action = ACTION_DECLINE
                // These extra keys must match the ones read in onReceive, and a missing extra
                // arrives there as null.
                putExtra("verify_code", verifyCode)
                putExtra("hn_no", hnNo)
            }
        }
    }
}
