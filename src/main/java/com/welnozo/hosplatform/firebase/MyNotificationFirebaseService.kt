/*
 * A started Service that allows no binding and keeps the default start behaviour. It also holds a
 * private check that reports whether the top activity of the first running task is one of a fixed
 * set of login, account, password, call, LiveKit and payment screens.
 */
package com.welnozo.hosplatform.firebase

import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.welnozo.hosplatform.activity.CallActivity
import com.welnozo.hosplatform.activity.LiveKitActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.activity.payment.paybill.payslip.PaymentDetailActivity
import com.welnozo.hosplatform.activity.setting.ChangePasswordWebviewActivity
import com.welnozo.hosplatform.activity.setting.delete_account.DeleteAccountActivity
import com.welnozo.hosplatform.databinding.ActivityPaymentQrBinding

class MyNotificationFirebaseService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service can only be started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun isBlockNotification(): Boolean {

        // Entries are fully qualified class names, compared by exact string equality with the top
        // activity's class name.
        val blockClassName = arrayListOf<String>().apply {
            add(LoginAuthenActivity::class.java.name)
            add(DeleteAccountActivity::class.java.name)
            add(ChangePasswordWebviewActivity::class.java.name)
            add(CallActivity::class.java.name)
            add(DeleteAccountActivity::class.java.name)
            add(PaymentActivity::class.java.name)
            add(ChangePasswordWebviewActivity::class.java.name)
            add(PayMethodActivity::class.java.name)
            add(PayConfirmActivity::class.java.name)
            add(PaymentGatewayActivity::class.java.name)
            add(PaymentGatewayStatusActivity::class.java.name)
            add(ActivityPaymentQrBinding::class.java.name)
            add(PaymentDetailActivity::class.java.name)
            add(LiveKitActivity::class.java.name)
        }

        val taskList =
                getSystemService(ActivityManager::class.java)!!.getRunningTasks(Int.MAX_VALUE)
        taskList?.firstOrNull()?.topActivity?.let { topActivity ->
            blockClassName.filter { it == topActivity.className }
                    .forEach {
                        // This returns from isBlockNotification on the first match. A null list,
                        // an empty list or a missing top activity all lead to false.
                        return true
                    }
        }

        return false
    }
}
