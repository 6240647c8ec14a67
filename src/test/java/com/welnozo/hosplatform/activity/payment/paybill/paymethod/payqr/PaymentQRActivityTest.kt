/*
 * Robolectric test of the QR payment screen. It goes from the payment method screen through
 * confirmation to the QR screen, and waits there until the QR image has a drawable. It then checks
 * the amount and hospital name on that screen. Finally it taps save and expects the toast and at
 * least one insert recorded by the shadow content resolver.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payqr

import android.view.View
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PaymentQRActivityTest {
    @Before
    fun setUp() = PayRun.start()

    @Test
    fun j8_qrShownAndSavedToTheGallery() {
        val m = PayRun.payMethod()
        PayRun.method(m, "QR PromptPay")
        PayRun.confirm(PayRun.next(PayConfirmActivity::class.java))
        // The predicate passed to next holds the checks back until the QR image has a drawable, so
        // they never read a half-loaded screen.
        val q = PayRun.next(PaymentQRActivity::class.java) { it.findViewById<ImageView>(R.id.iv_qr_code).drawable != null }
        assertEquals("1,730.00", text(q, R.id.tv_amount))
        assertEquals("Example Hospital", text(q, R.id.tv_name_eng))
        PayRun.tap(q.findViewById<View>(R.id.ll_save))
        assertEquals("บันทึก", ShadowToast.getTextOfLatestToast())
        // Only a non-empty insert list is required, so the test does not depend on which columns
        // the save writes.
        assertTrue(shadowOf(q.contentResolver).insertStatements.isNotEmpty())
    }
}
