/*
 * Leaves a payment on the method screen with its log entry verified. It then calls the home view
 * model's setUnlockPayment and waits for the backend to mark that entry unlocked.
 */
package com.welnozo.hosplatform.activity

import androidx.lifecycle.ViewModelProvider
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class HomeUnlockPaymentTest {
    @Test
    fun j17_homeUnlocksBillsLeftInAnUnfinishedPayment() {
        PayRun.start()
        val methods = PayRun.payMethod()
        // The method screen's "objVerify" extra carries the log payment id under which the backend
        // state is read.
        val verify: VerifyResults = methods.intent.getParcelableExtra("objVerify")!!
        assertEquals("verified", AppRun.backend.paymentState(verify.logPaymentId))
        // Home's call on its resume (HomeActivity builds its view model through the same Hilt factory)
        ViewModelProvider(methods)[HomeViewModel::class.java].setUnlockPayment()
        assertTrue(PayRun.wait { AppRun.backend.paymentState(verify.logPaymentId) == "unlocked" })
    }
}
