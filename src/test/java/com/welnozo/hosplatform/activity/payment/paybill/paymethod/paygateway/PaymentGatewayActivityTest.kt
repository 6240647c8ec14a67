/*
 * Robolectric tests of card payment through the gateway web page and of the result screen's OK.
 * payByCard drives the app to the gateway WebView, then plays the browser: it reads ref_no from
 * the loaded URL, posts the card form to the test backend itself, and hands the redirect location
 * and then the app's follow-up URL to the WebView client's onPageFinished. That is how the app
 * learns the outcome and opens the status screen, whose message and OK the tests check.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PaymentGatewayActivityTest {
    @Before
    fun setUp() = PayRun.start()

    /** Card payment up to the gateway page; the test then does the browser's part: submits [card] and hands each resulting page to the page client. */
    private fun payByCard(card: String): PaymentGatewayStatusActivity {
        val m = PayRun.payMethod()
        PayRun.method(m, "Credit / debit card")
        PayRun.confirm(PayRun.next(PayConfirmActivity::class.java))
        val g = PayRun.next(PaymentGatewayActivity::class.java) { shadowOf(it.findViewById<WebView>(R.id.webview)).lastLoadedUrl != null }
        val web = g.findViewById<WebView>(R.id.webview)
        val ref = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("ref_no")!!
        val post = URL(AppRun.backend.host() + "web/gateway").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holds the page the gateway sends the
        // browser back to.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("ref_no=$ref&card_number=${URLEncoder.encode(card, "UTF-8")}&action=pay".toByteArray()) }
        val back = post.getHeaderField("Location")
        shadowOf(web).webViewClient.onPageFinished(web, back)
        // Given that page, the client loads a URL carrying response=; waiting for it lets the
        // second onPageFinished receive the result URL.
        assertTrue(PayRun.wait { shadowOf(web).lastLoadedUrl.contains("response=") })
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return PayRun.next(PaymentGatewayStatusActivity::class.java)
    }

    @Test
    fun j9_cardApprovedOnTheGatewayPage() {
        // The test backend approves this card number, so the status begins with the success
        // message.
        val s = payByCard("4111 1111 1111 1111")
        assertTrue(text(s, R.id.tvCompleteMessage).startsWith("ชำระเงินสำเร็จ"))
    }

    @Test
    fun j9_cardDeclinedLetsThePatientPayAgain() {
        // The test backend declines this card number.
        val s = payByCard("4000 0000 0000 0002")
        assertTrue(text(s, R.id.tvCompleteMessage).startsWith("ชำระเงินไม่สำเร็จ"))
        PayRun.tap(s.findViewById<View>(R.id.btnOk))
        // After a decline, OK starts the bill list so the patient can pay again.
        assertEquals(PaymentActivity::class.java.name, shadowOf(PayRun.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun j10_resultScreenOkGoesHomeThenToHistory() {
        // Opened directly with an approved response string, without going through the payment
        // flow.
        val s = AppRun.launch(PaymentGatewayStatusActivity::class.java, PaymentGatewayStatusActivity.open(PayRun.app, "response=approved&ref_no=VR1"))
        PayRun.tap(s.findViewById<View>(R.id.btnOk))
        val list = shadowOf(PayRun.app).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, list.component!!.className)
        // OK starts the bill list with NOTIFICATION_ID 1 and then Home; nextStartedActivity
        // returns them in the order they were started.
        assertEquals(1, list.getIntExtra("NOTIFICATION_ID", 0))
        assertEquals(HomeActivity::class.java.name, shadowOf(PayRun.app).nextStartedActivity.component!!.className)
    }
}
