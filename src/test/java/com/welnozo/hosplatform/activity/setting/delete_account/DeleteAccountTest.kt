/*
 * Runs the account-deletion and account-management web pages opened from the settings menu, with
 * the test taking the browser's part. submitForm posts the page's hidden fields plus the password
 * and returns any redirect. The delete test hands that redirect to the WebView's client as a
 * finished page. Results are checked in the app's stored session and in the test backend's
 * accounts.
 */
package com.welnozo.hosplatform.activity.setting.delete_account

import android.view.View
import android.webkit.WebView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.setting.openSettings
import com.welnozo.hosplatform.activity.setting.pageOf
import com.welnozo.hosplatform.activity.setting.signedIn
import com.welnozo.hosplatform.activity.setting.submitForm
import com.welnozo.hosplatform.activity.setting.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deleting or managing the account on the hospital's web page from the settings menu (S10). */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val backend get() = AppRun.backend

    @Test
    fun deleteRowDeletesTheAccountOnTheWebPageThenLogsOut() {
        // Signed in as malee with HN 10005555 and user id 1002; this is the account the test
        // expects the backend to drop.
        val store = signedIn("malee", "10005555", 1002)
        val screen = tapRow(openSettings(), "ลบบัญชี")!!
        assertTrue(screen is DeleteAccountActivity)
        val web = screen.findViewById<WebView>(R.id.webView)
        // The password must be accepted; the !! requires the post to answer with a redirect.
        val done = submitForm(pageOf(web), mapOf("password" to "Passw0rd!"))!!
        // Reporting the redirect as a finished page is what the app reacts to, and it clears the
        // stored token to an empty string.
        shadowOf(web).webViewClient.onPageFinished(web, done)
        assertEquals("", store.getAPIToken())
        screen.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(AppRun.next() is HomeActivity)
        assertNull(backend.account("malee"))
    }

    @Test
    fun manageRowWithAWrongPasswordKeepsTheAccountAndSession() {
        val store = signedIn()
        val token = store.getAPIToken()
        val screen = tapRow(openSettings(), "จัดการบัญชี")!!
        val web = screen.findViewById<WebView>(R.id.webView)
        // The manage row loads the same kind of page with type=Manage in its URL.
        assertTrue(pageOf(web).contains("type=Manage"))
        // A wrong password gives no Location header, so the page stays where it is.
        assertNull(submitForm(pageOf(web), mapOf("password" to "wrong")))
        screen.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(screen.isFinishing)
        // Closing after the failed attempt keeps both the stored token and the backend account.
        assertEquals(token, store.getAPIToken())
        assertNotNull(backend.account("somchai"))
    }
}
