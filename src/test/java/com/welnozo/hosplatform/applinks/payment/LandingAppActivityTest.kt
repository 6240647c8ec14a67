/*
 * Drives a bill payment in which part of the amount goes through the patient's right's app and
 * comes back by app link. The shared helper ticks bills, confirms the eligible one and pays. It
 * then catches the bank app and landing intents, approves the transaction on the test backend and
 * feeds the callback to the landing page. Each test then checks either the confirm screen, paying
 * the remainder, or cancelling.
 */
package com.welnozo.hosplatform.applinks.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.box
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.paybill.pay_confirm_eligible.PaymentConfirmEligibleActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class LandingAppActivityTest {
    @Before
    fun setUp() = PayRun.start()

    /**
     * The service bills paid through the right's app (J5's deep-link branch): the landing page opens under the external app;
     * the bank approves; its app link comes back to the landing page.
     */
    private fun backFromTheBank(): PaymentConfirmEligibleActivity {
        val a = PayRun.openBills()
        PayRun.tap(box(a, "INV-1001"))
        PayRun.wait { text(a, R.id.tvTotal) == "480.00" }
        PayRun.tap(box(a, "INV-1002"))
        // The test waits for INV-1003's confirm button to become enabled after INV-1002 is ticked,
        // and only then confirms it, so that its box becomes tickable.
        PayRun.wait { PayRun.row(a, "INV-1003")!!.findViewById<View>(R.id.btnConfirm).isEnabled }
        PayRun.tap(PayRun.row(a, "INV-1003")!!.findViewById<View>(R.id.btnConfirm))
        PayRun.wait { PayRun.tickable(a, "INV-1003") }
        PayRun.tap(box(a, "INV-1003"))
        PayRun.wait { text(a, R.id.tvTotal) == "300.00" }
        PayRun.tap(a.findViewById<View>(R.id.btnPayment))
        assertTrue(PayRun.wait { PayRun.dialogText().contains("paid in your right's app") })
        PayRun.dialogOk()
        var bankApp: Intent? = null
        // The first started activity is the bank app's intent, captured inside the wait; the
        // landing page is the next one in the queue, so the order of these reads matters.
        assertTrue(PayRun.wait { shadowOf(PayRun.app).nextStartedActivity?.also { bankApp = it } != null })
        assertEquals("paotanguat", bankApp!!.data!!.scheme)
        val landing = shadowOf(PayRun.app).nextStartedActivity
        assertEquals(LandingAppActivity::class.java.name, landing.component!!.className)
        // Building the landing activity from its own intent puts it in the state it has while the
        // external app is open.
        val page = Robolectric.buildActivity(LandingAppActivity::class.java, landing).setup()
        AppRun.backend.approve(bankApp!!.data!!.getQueryParameter("transactionId"))
        // The approval must reach the backend before the callback arrives, because the landing
        // page then goes on to the confirm screen, which shows the approved amount.
        page.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(bankApp!!.data!!.getQueryParameter("callback"))))
        return PayRun.next(PaymentConfirmEligibleActivity::class.java) { text(it, R.id.tvNetAmount) == "300.00" }
    }

    @Test
    fun j11_appLinkReturnShowsTheApprovedTransaction() {
        val c = backFromTheBank()
        assertTrue(text(c, R.id.tvPaymentNumber).startsWith("TX"))
        assertTrue(text(c, R.id.tvApproveCode).startsWith("AP"))
        assertEquals("Social Security", text(c, R.id.tvPaymentEligible))
    }

    @Test
    fun j12_confirmGoesOnToPayTheRest() {
        val c = backFromTheBank()
        PayRun.tap(c.findViewById<View>(R.id.btnPayment))
        val m = PayRun.next(PayMethodActivity::class.java) { text(it, R.id.tvAmount) == "300.00" }
        // The confirm screen's transaction number is handed to the pay-method screen as its
        // transactionId extra.
        assertEquals(text(c, R.id.tvPaymentNumber), m.intent.getStringExtra("transactionId"))
        AppRun.backend.approve(m.intent.getParcelableExtra<VerifyResults>("objVerify")!!.logPaymentId)
        assertEquals("completed", AppRun.backend.paymentState(text(c, R.id.tvPaymentNumber)))
        PayRun.openBills()
        // Once the transaction is completed, reopening the bills must not bring back the confirm
        // screen within three seconds.
        assertFalse(PayRun.wait(3000) { AppRun.next() is PaymentConfirmEligibleActivity })
    }

    @Test
    fun j12_cancelEndsTheTransaction() {
        val c = backFromTheBank()
        val tx = text(c, R.id.tvPaymentNumber)
        PayRun.tap(c.findViewById<View>(R.id.btnCancel))
        assertTrue(PayRun.dialogText().contains("Cancel this transaction?"))
        PayRun.dialogOk()
        assertTrue(PayRun.wait { c.isFinishing })
        assertEquals("canceled", AppRun.backend.paymentState(tx))
    }
}
