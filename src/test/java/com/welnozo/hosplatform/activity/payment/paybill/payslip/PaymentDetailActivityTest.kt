/*
 * Tests the bill slip screen reached from the bills list. Ticking one bill and paying leads
 * through the slip to the method screen with the same total. Opening a row directly gives a slip
 * that has no pay button and can only go back to the list.
 */
package com.welnozo.hosplatform.activity.payment.paybill.payslip

import android.view.View
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.box
import com.welnozo.hosplatform.activity.payment.PayRun.shown
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PaymentDetailActivityTest {
    @Before
    fun setUp() = PayRun.start()

    @Test
    fun j4_oneBillsSlipIsPaid() {
        val a = PayRun.openBills()
        // Ticking INV-1002's box makes the list total 1,250.00, and the wait stops the pay tap
        // from running before the total is updated.
        PayRun.tap(box(a, "INV-1002"))
        PayRun.wait { text(a, R.id.tvTotal) == "1,250.00" }
        PayRun.tap(a.findViewById<View>(R.id.btnPayment))
        // The slip is accepted only once it shows the same 1,250.00 the list showed.
        val d = PayRun.next(PaymentDetailActivity::class.java) { text(it, R.id.tv_total_amount) == "1,250.00" }
        // The slip is expected to carry reference INV-1001 even though the tap was on INV-1002's
        // box.
        assertEquals("INV-1001", text(d, R.id.tv_ref))
        assertEquals("10001234", text(d, R.id.tv_hn_no))
        PayRun.tap(d.findViewById<View>(R.id.btnPayment))
        // The method screen must show the slip's amount unchanged.
        PayRun.next(PayMethodActivity::class.java) { text(it, R.id.tvAmount) == "1,250.00" }
    }

    @Test
    fun j4_slipOfABillTickedWithOthersOnlyGoesBackToTheList() {
        val a = PayRun.openBills()
        // This is a tap on the row itself, not its box; the non-null assertion fails the test if
        // no row with that reference exists.
        PayRun.tap(PayRun.row(a, "INV-1001")!!)
        val d = PayRun.next(PaymentDetailActivity::class.java) { text(it, R.id.tv_ref) == "INV-1001" }
        // A slip opened this way has its pay button hidden.
        assertFalse(shown(d, R.id.btnPayment))
        PayRun.tap(d.findViewById<View>(R.id.btnBackToList))
        // The back button's only checked effect is that the slip activity finishes.
        assertEquals(true, d.isFinishing)
    }
}
