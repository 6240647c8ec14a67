package com.welnozo.hosplatform.service

import android.content.Context
import android.content.Intent
import com.welnozo.hosplatform.BroadcastConstant

object ServiceUtils {

    /**
     * Sends the broadcast that BaseActivity turns into the server-unavailable screen. Its receiver
     * is not exported, so the intent is limited to this app's package.
     */
    @JvmStatic
    fun toServerAvailable(context: Context, message: String?) {
        val intent = Intent(BroadcastConstant.BROADCAST_TO_SERVER_AVAILABLE)
        intent.putExtra(BroadcastConstant.MSG_SERVER_AVAILABLE, message)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }
}
