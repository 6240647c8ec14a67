package com.welnozo.hosplatform.activity.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnozo.hosplatform.Logger

/**
 * Receives the local "PAYMENT_TIMEOUT" broadcast [PaymentCounter] sends when the five-minute
 * payment window ends. Screens subclass it and close the payment on the timeout.
 */
open class PaymentTimeoutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.i("Broadcast : payment timeout")
    }
}
