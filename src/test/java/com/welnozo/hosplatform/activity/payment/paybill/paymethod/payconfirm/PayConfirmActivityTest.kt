/*
 * Robolectric tests of the confirm screen. In the first, the other three bills are made paid and
 * the GGO outstanding rule made default, so a right covers the remaining bill, and confirming it
 * reaches a success status. The other two choose the banking app and confirm: with the app
 * installed, the screen opens it with a VIEW intent; without it, the screen opens the app's market
 * page. PayRun.confirm waits for the payment config before tapping, because until then the screen
 * offers only a retry.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.text
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.activity.payment.paybill.payslip.PaymentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PayConfirmActivityTest {
    @Before
    fun setUp() = PayRun.start()

    @Test
    fun j7_zeroBahtBillIsSettledByTheRight() {
        // With the other three bills marked paid, the pay button opens INV-1004's detail directly.
        listOf("INV-1001", "INV-1002", "INV-1003").forEach { AppRun.backend.setBill(it, "paid", true) }
        AppRun.backend.setPayerRule("OUTSTANDING", "GGO", "is_default", true)
        PayRun.tap(PayRun.openBills().findViewById<View>(R.id.btnPayment))
        val d = PayRun.next(PaymentDetailActivity::class.java) { text(it, R.id.tv_ref) == "INV-1004" }
        PayRun.tap(d.findViewById<View>(R.id.btnPayment))
        // The welfare line shows 350.00 covered by the right, and no pay method is shown.
        val c = PayRun.next(PayConfirmActivity::class.java) { text(it, R.id.tv_welfare) == "350.00" }
        assertFalse(c.findViewById<View>(R.id.tv_pay_method).isShown)
        PayRun.confirm(c)
        val s = PayRun.next(PaymentGatewayStatusActivity::class.java)
        assertTrue(text(s, R.id.tvCompleteMessage).startsWith("ยืนยันใช้สิทธิสำเร็จ"))
    }

    @Test
    fun j7_bankingAppOpensWithTheBillsQr() {
        // Registers a package with a launcher activity, so the package manager reports the banking
        // app as installed.
        shadowOf(PayRun.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.welnozo.phone" })
        shadowOf(PayRun.app.packageManager).addActivityIfNotPresent(android.content.ComponentName("com.welnozo.phone", "com.welnozo.phone.Main"))
        shadowOf(PayRun.app.packageManager).addIntentFilterForActivity(android.content.ComponentName("com.welnozo.phone", "com.welnozo.phone.Main"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val m = PayRun.payMethod()
        PayRun.method(m, "Banking app")
        val c = PayRun.next(PayConfirmActivity::class.java) { text(it, R.id.tv_pay_method) == "Banking app" }
        PayRun.confirm(c)
        var bank: Intent? = null
        // Polls until the app starts an activity and keeps the first started intent.
        assertTrue(PayRun.wait { shadowOf(PayRun.app).nextStartedActivity?.also { bank = it } != null })
        assertEquals(Intent.ACTION_VIEW, bank!!.action)
        // The VIEW intent's URI uses the banking app's scheme.
        assertEquals("scbeasy", bank!!.data!!.scheme)
    }

    @Test
    fun j7_bankingAppMissingOpensItsStorePage() {
        val m = PayRun.payMethod()
        PayRun.method(m, "Banking app")
        // No package is installed in this test, so confirming must open the market details URI for
        // that package.
        PayRun.confirm(PayRun.next(PayConfirmActivity::class.java))
        var store: Intent? = null
        assertTrue(PayRun.wait { shadowOf(PayRun.app).nextStartedActivity?.also { store = it } != null })
        assertEquals(Uri.parse("market://details?id=com.welnozo.phone"), store!!.data)
    }
}
