/*
 * Robolectric tests of the payment method list, reached through PayRun.payMethod. Choosing the
 * card method opens the confirm screen with that method and the 1,730.00 total. Five idle minutes
 * on the method list end the payment with a dialog, whose OK returns to the bill list.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod

import android.os.Looper
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PayMethodActivityTest {
    @Before
    fun setUp() = PayRun.start()

    @Test
    fun j6_chooseAMethod() {
        val m = PayRun.payMethod()
        assertTrue(AppRun.texts(m).containsAll(listOf("QR PromptPay", "Credit / debit card", "Banking app")))
        PayRun.method(m, "Credit / debit card")
        val c = PayRun.next(PayConfirmActivity::class.java) { text(it, R.id.tv_pay_method) == "Credit / debit card" }
        assertEquals("1,730.00", text(c, R.id.tv_total))
    }

    @Test
    fun j16_fiveMinutesIdleEndsThePayment() {
        PayRun.payMethod()
        // Moves the main looper's clock five minutes at once, so the app's idle timer fires
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(PayRun.dialogText().contains("ท่านไม่ได้ทำรายการในเวลาที่กำหนด"))
        PayRun.dialogOk()
        // Fails unless the dialog's OK starts the bill list again.
        PayRun.next(PaymentActivity::class.java)
    }
}
