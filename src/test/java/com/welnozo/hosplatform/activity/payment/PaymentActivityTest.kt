/*
 * Robolectric tests of the bill list: which bills start ticked and the total, unticking and
 * clearing, a payer rule that forbids unticking, confirming a service so its bills can be ticked,
 * and moving on to the method list or being stopped by an eligibility dialog. Before each test,
 * PayRun.start resets the seeded payments, and the TALL qualifier keeps every bill row laid out,
 * so rows can be found by their invoice text.
 */
package com.welnozo.hosplatform.activity.payment

import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun.box
import com.welnozo.hosplatform.activity.payment.PayRun.dialogText
import com.welnozo.hosplatform.activity.payment.PayRun.openBills
import com.welnozo.hosplatform.activity.payment.PayRun.row
import com.welnozo.hosplatform.activity.payment.PayRun.shown
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.PayRun.tickable
import com.welnozo.hosplatform.activity.payment.PayRun.ticked
import com.welnozo.hosplatform.activity.payment.PayRun.wait
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PaymentActivityTest {
    @Before
    fun setUp() = PayRun.start()

    /**
     * The per-bill service confirm button, found inside the row that shows the invoice.
     */
    private fun confirmButton(a: PaymentActivity, invoice: String) = row(a, invoice)!!.findViewById<View>(R.id.btnConfirm)

    @Test
    fun j1_billsListedWithTodaysCashBillsTicked() {
        val a = openBills()
        assertTrue(AppRun.texts(a).containsAll(listOf("เลขที่ INV-1001", "เลขที่ INV-1002", "เลขที่ INV-1003", "เลขที่ INV-1004")))
        assertTrue(ticked(a, "INV-1001") && ticked(a, "INV-1002"))
        // The sum of the two ticked cash bills; j2 leaves 480.00 after unticking INV-1001, so
        // INV-1001 accounts for 1,250.00 of it.
        assertEquals("1,730.00", text(a, R.id.tvTotal))
        // older social-security bills wait for their service to be confirmed; with cash ticked they cannot join (no cross-group)
        assertTrue(confirmButton(a, "INV-1003").isShown)
        assertFalse(confirmButton(a, "INV-1003").isEnabled)
    }

    @Test
    fun j2_untickOneThenClearTheRest() {
        val a = openBills()
        PayRun.tap(box(a, "INV-1001"))
        // The total updates after the tap, so it is waited for before both boxes are checked.
        assertTrue(wait { text(a, R.id.tvTotal) == "480.00" } && ticked(a, "INV-1002") && !box(a, "INV-1001").isChecked)
        PayRun.tap(a.findViewById<View>(R.id.tvClear))
        assertTrue(dialogText().contains("Clear all selected bills?"))
        PayRun.dialogOk()
        // nothing ticked: the bar and the clear link go, every bill is open again
        assertTrue(wait { !shown(a, R.id.llBottom) && confirmButton(a, "INV-1003").isEnabled })
        assertFalse(box(a, "INV-1002").isChecked || a.findViewById<View>(R.id.tvClear).isEnabled)
    }

    @Test
    fun j2_billThatCannotBeUnticked() {
        // Sets is_uncheck_default to false for cash bills of the current service; after that, the
        // list refuses to untick them.
        AppRun.backend.setPayerRule("CURRENT_SERVICE", "CASH", "is_uncheck_default", false)
        val a = openBills()
        PayRun.tap(box(a, "INV-1001"))
        assertTrue(dialogText().contains("This bill cannot be unticked.") && box(a, "INV-1001").isChecked)
        PayRun.dialogOk()
        // nothing can be cleared either
        PayRun.tap(a.findViewById<View>(R.id.tvClear))
        assertTrue(dialogText().contains("This bill cannot be unticked."))
        // Both cash bills must still be ticked after the refused untick and the refused clear.
        assertTrue(wait { ticked(a, "INV-1001") && ticked(a, "INV-1002") })
    }

    @Test
    fun j3_confirmServiceThenTickItsBills() {
        val a = openBills()
        PayRun.tap(box(a, "INV-1001"))
        wait { text(a, R.id.tvTotal) == "480.00" }
        PayRun.tap(box(a, "INV-1002"))
        // Both cash bills are unticked, so the social-security confirm button becomes enabled.
        assertTrue(wait { confirmButton(a, "INV-1003").isEnabled })
        PayRun.tap(confirmButton(a, "INV-1003"))
        assertTrue(wait { tickable(a, "INV-1003") })
        assertFalse(confirmButton(a, "INV-1003").isShown)
        PayRun.tap(box(a, "INV-1003"))
        // the same-day bill of the same payer comes along (consolidation); cash bills close
        assertTrue(wait { box(a, "INV-1003").isChecked && text(a, R.id.tvTotal) == "300.00" })
        // Once INV-1003's group is ticked, the cash bill INV-1001 can no longer be ticked.
        assertFalse(tickable(a, "INV-1001"))
    }

    @Test
    fun j5_payTickedBillsTogether() {
        val a = openBills()
        PayRun.tap(a.findViewById<View>(R.id.btnPayment))
        val m = PayRun.next(PayMethodActivity::class.java) { row(it, "QR PromptPay") != null }
        // The method list carries the same 1,730.00 total that the bill list showed.
        assertEquals("1,730.00", text(m, R.id.tvAmount))
    }

    @Test
    fun j5_eligibilityNotPayableStaysOnTheList() {
        // Marks INV-1002 eligible under a blocked cash right; the pay button must then show a
        // dialog instead of moving on.
        AppRun.backend.setBill("INV-1002", "eligible", "Cash (blocked)")
        val a = openBills()
        PayRun.tap(a.findViewById<View>(R.id.btnPayment))
        assertTrue(wait { dialogText().contains("สิทธิ์นี้ยังชำระไม่ได้") })
        // A null peek means the list started no other activity.
        assertNull(shadowOf(a).peekNextStartedActivity())
    }
}
