/*
 * Walks the four sign-up steps from the login WebView's "Sign up" link: HN, citizen id and birth
 * date, then OTP, then account details, then the finish screen. Along the way an empty HN and a
 * wrong OTP are rejected. Afterwards a raw OkHttp form post shows the new account logs in on
 * AppRun.backend. The private extension helpers wait 1500 ms after each tap so dialogs and step
 * changes have appeared before the next assertion.
 */
package com.welnozo.hosplatform.activity.auth

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    /** The login page's "Sign up" link, as its WebView hands it to the login screen. */
    private fun open(): SignUpActivity {
        AppRun.startApp()
        val web = AppRun.launch(LoginAuthenActivity::class.java).findViewById<WebView>(R.id.webView)
        // The settle result is not checked; the link is handed over directly even if no page load
        // was seen.
        AppRun.settle { shadowOf(web).lastLoadedUrl != null }
        // Calling the WebViewClient directly replaces a real link click; true means the app
        // handles the URL itself, which should start SignUpActivity.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, AppRun.backend.host() + "web/signup"))
        return AppRun.awaitNext() as SignUpActivity
    }

    private fun SignUpActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun SignUpActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppRun.settle(1500)
    }

    /**
     * This checks only the view's own visibility, unlike isShown, which also requires visible
     * parents.
     */
    private fun SignUpActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun SignUpActivity.stepOne() {
        type(R.id.edtHnNo, "10009999")
        type(R.id.edtCitizenId, "3100600123456")
        tap(R.id.edtBirthDay)
        (supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog).onDayOfMonthSelected(1990, 0, 1)
        AppRun.tapInDialog(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        tap(R.id.btnNext)
    }

    @Test
    fun aPatientSignsUpInFourStepsPastAnEmptyHnAndAWrongOtp() {
        val signUp = open()
        // Before the first step, the OTP field, username and OK button must all be hidden.
        assertTrue(listOf(R.id.edtOtp, R.id.edtUsername, R.id.btnOk).none { signUp.findViewById<View>(it).isShown })
        signUp.tap(R.id.btnNext)
        assertTrue(AppRun.dialogTexts().contains("Please enter your HN"))
        AppRun.tapInDialog(R.id.btnCloseDialog)
        signUp.stepOne()
        assertTrue(signUp.shown(R.id.rlStep2))
        // The OTP reference shown to the user is expected to be 4 characters long.
        assertTrue(signUp.findViewById<TextView>(R.id.tvReference).text.length == 4)
        // This always sends a code different from the last one the backend issued: "111111" if
        // that was "000000", otherwise "000000".
        signUp.type(R.id.edtOtp, if (AppRun.backend.lastOtp() == "000000") "111111" else "000000")
        signUp.tap(R.id.btnConfirm)
        assertTrue(AppRun.dialogTexts().any { it.contains("OTP") })
        AppRun.tapInDialog(R.id.btnCloseDialog)
        assertTrue(signUp.shown(R.id.rlStep2))
        signUp.type(R.id.edtOtp, AppRun.backend.lastOtp())
        signUp.tap(R.id.btnConfirm)
        assertTrue(signUp.shown(R.id.rlStep3))
        assertEquals("สมหญิง รักเรียน", signUp.findViewById<TextView>(R.id.tvName).text.toString())
        signUp.type(R.id.edtUsername, "somying")
        signUp.type(R.id.edtPassword, "Secret123")
        signUp.type(R.id.edtConfirmPassword, "Secret123")
        signUp.tap(R.id.btnSubmit)
        assertTrue(signUp.shown(R.id.rlStep4))
        signUp.tap(R.id.btnOk)
        assertTrue(signUp.isFinishing)

        val form = FormBody.Builder().add("username", "somying").add("password", "Secret123").build()
        // Redirects are turned off so the login response's Location header can be read; a "code="
        // parameter there shows the new credentials were accepted.
        OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(AppRun.backend.host() + "web/login").post(form).build()).execute()
            .use { assertTrue(it.header("Location")!!.contains("code=")) }
    }
}
