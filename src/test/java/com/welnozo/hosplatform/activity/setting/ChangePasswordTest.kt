/*
 * Each test drives a screen and then checks the outcome at the backend: the stored password,
 * whether the token is cleared or kept, and whether the old session is still live. The After step
 * resets the test account's password and clears its expired flag, so tests do not depend on order.
 * fill types all three fields, saves and settles; alert reads the first dialog text and closes the
 * dialog.
 */
package com.welnozo.hosplatform.activity.setting

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the password: on the hospital's web page from the settings menu (S9), and in the app's own form when login finds it expired (S14). */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val backend get() = AppRun.backend

    @After
    fun restore() = backend.setPassword("somchai", "Passw0rd!", false)

    private fun fill(form: ChangePasswordActivity, old: String, new: String, confirm: String) {
        listOf(R.id.edtOldPassword to old, R.id.edtNewPassword to new, R.id.edtConfirmPassword to confirm).forEach { (id, text) ->
            form.findViewById<EditText>(id).setText(text)
        }
        form.findViewById<View>(R.id.btnSave).performClick()
        AppRun.settle(300)
    }

    /**
     * first() throws when no dialog text exists, so a missing alert fails the test.
     */
    private fun alert(): String = AppRun.dialogTexts().first().also { AppRun.tapInDialog(R.id.btnCloseDialog) }

    @Test
    fun passwordRowChangesItOnTheWebPageThenLogsOut() {
        val store = signedIn()
        val token = store.getAPIToken()
        val screen = tapRow(openSettings(), "เปลี่ยนรหัสผ่าน")!!
        assertTrue(screen is ChangePasswordWebviewActivity)
        val web = screen.findViewById<WebView>(R.id.webview)
        // submitForm returns the URL the page moves to, or null; a non-null URL is required here,
        // and null is expected after a wrong current password.
        val done = submitForm(pageOf(web), mapOf("old_password" to "Passw0rd!", "new_password" to "Web-Passw0rd1", "confirm_password" to "Web-Passw0rd1"))!!
        // The returned URL is passed to the WebView client as a navigation before the page is
        // closed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, done)
        screen.findViewById<View>(R.id.btn_close).performClick()
        // Closing after a finished change logs out. The stored token becomes empty, Home is the
        // next screen, the new password is stored and the old token's session is no longer live.
        assertTrue(AppRun.settle { store.getAPIToken() == "" })
        assertTrue(AppRun.next() is HomeActivity)
        assertTrue(backend.passwordIs("somchai", "Web-Passw0rd1"))
        assertFalse(sessionLive(token))
    }

    @Test
    fun closingThePageBeforeItIsDoneKeepsThePasswordAndSession() {
        val store = signedIn()
        val token = store.getAPIToken()
        val screen = tapRow(openSettings(), "เปลี่ยนรหัสผ่าน")!!
        val web = screen.findViewById<WebView>(R.id.webview)
        assertNull(submitForm(pageOf(web), mapOf("old_password" to "wrong", "new_password" to "Web-Passw0rd1", "confirm_password" to "Web-Passw0rd1")))
        screen.findViewById<View>(R.id.btn_close).performClick()
        AppRun.settle(300)
        // Closing early only finishes the screen: the token and the password are both unchanged.
        assertTrue(screen.isFinishing)
        assertEquals(token, store.getAPIToken())
        assertTrue(backend.passwordIs("somchai", "Passw0rd!"))
    }

    @Test
    fun expiredPasswordAtLoginIsChangedInTheAppsForm() {
        masterData()
        // true marks the password expired, so the login below leads to ChangePasswordActivity
        // instead of finishing sign-in.
        backend.setPassword("somchai", "Passw0rd!", true)
        val login = AppRun.launch(LoginAuthenActivity::class.java)
        val web = login.findViewById<WebView>(R.id.webView)
        val signedIn = submitForm(pageOf(web), mapOf("username" to "somchai", "password" to "Passw0rd!"))!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, signedIn)
        val form = awaitNext() as ChangePasswordActivity
        fill(form, "Passw0rd!", "Fresh-Passw0rd2", "Fresh-Passw0rd2")
        assertTrue(AppRun.settle { form.findViewById<View>(R.id.rlComplete).isShown })
        assertTrue(backend.passwordIs("somchai", "Fresh-Passw0rd2"))
        // A missing password_expired entry counts as false.
        assertEquals(false, backend.account("somchai")!!["password_expired"] ?: false)
        form.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(AppRun.next() is LoginAuthenActivity)
    }

    @Test
    fun formRefusesMistakesAndAWrongCurrentPassword() {
        signedIn()
        val form = AppRun.launch(ChangePasswordActivity::class.java)
        // The cases run in this order: empty current, new equal to current, too short, and
        // confirmation mismatch. Each is closed with alert before the next fill.
        fill(form, "", "Fresh-Passw0rd2", "Fresh-Passw0rd2")
        assertEquals("Please enter your current password", alert())
        fill(form, "Passw0rd!", "Passw0rd!", "Passw0rd!")
        assertEquals("The new password must differ from the current one", alert())
        fill(form, "Passw0rd!", "short", "short")
        assertEquals("Use at least 8 characters with letters and digits", alert())
        fill(form, "Passw0rd!", "Fresh-Passw0rd2", "Fresh-Passw0rd3")
        assertEquals("The new passwords do not match", alert())
        fill(form, "Wrong-Passw0rd", "Fresh-Passw0rd2", "Fresh-Passw0rd2")
        // Only the wrong current password gets past the form's own checks, so its error is awaited
        // with settle; the stored password must stay unchanged.
        assertTrue(AppRun.settle { "รหัสผ่านเดิมไม่ถูกต้อง" in AppRun.dialogTexts() })
        assertTrue(backend.passwordIs("somchai", "Passw0rd!"))
    }
}
