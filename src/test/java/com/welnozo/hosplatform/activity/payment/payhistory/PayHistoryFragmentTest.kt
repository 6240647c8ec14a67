package com.welnozo.hosplatform.activity.payment.payhistory

import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.payhistory.payreceipt.PayReceiptActivity
import com.application.util.crypto.Crypt
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PayHistoryFragmentTest {
    /** The two cash bills verified through the app, then paid at the bank (its confirmation of the QR). */
    private lateinit var paid: VerifyResults

    @Before
    fun setUp() {
        PayRun.start()
        paid = PayRun.payMethod().intent.getParcelableExtra("objVerify")!!
        AppRun.backend.approve(paid.logPaymentId)
    }

    private fun history() = PayRun.openBills().also { a ->
        PayRun.click(a, "History")
        PayRun.wait { PayRun.row(a, "See receipt") != null }
    }

    @Test
    fun j13_paidBillsInTheHistory() {
        val a = history()
        val texts = AppRun.texts(a)
        assertTrue(texts.toString(), texts.contains("1,730.00") && texts.contains("Paid") && texts.any { it.startsWith("Paid by") } && texts.any { it.startsWith("RC") })
    }

    @Test
    fun j14_receiptShownAndSaved() {
        Crypt.API_KEY_MFEC = "0123456789abcdef0123456789abcdef"
        AppRun.backend.setApiKey(Crypt.API_KEY_MFEC)
        try {
            PayRun.tap(PayRun.row(history(), "See receipt")!!)
            val r = PayRun.next(PayReceiptActivity::class.java) { (it.findViewById<ViewPager>(R.id.viewPagerReceipt).adapter?.count ?: 0) == 1 }
            assertTrue(r.findViewById<View>(R.id.viewPagerReceipt).isShown)
            assertEquals("บันทึก", ShadowToast.getTextOfLatestToast())
        } finally {
            Crypt.API_KEY_MFEC = ""
            AppRun.backend.setApiKey("")
        }
    }
}
