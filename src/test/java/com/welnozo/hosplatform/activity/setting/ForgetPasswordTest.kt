/*
 * Walks the four-step reset screen, taking the current step as the first shown of rlStep1 to
 * rlStep4. identify fills step 1 and presses next; the OTP is read from the backend's last sent
 * code. The After step resets the password, so the second test starts from the original.
 */
package com.welnozo.hosplatform.activity.setting

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** A forgotten password reset from the login screen: HN, ID and birth date, the OTP sent by SMS, then the new password (S15). */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    private val backend get() = AppRun.backend

    @After
    fun restore() = backend.setPassword("somchai", "Passw0rd!", false)

    private fun text(screen: ForgetPasswordActivity, id: Int, value: String) = screen.findViewById<EditText>(id).setText(value)

    private fun tap(screen: ForgetPasswordActivity, id: Int) {
        screen.findViewById<View>(id).performClick()
        AppRun.settle(300)
    }

    /** Steps 1: the HN, citizen ID and the birth date picked in the calendar. */
    private fun identify(screen: ForgetPasswordActivity, hn: String, citizenId: String) {
        text(screen, R.id.edtHnNo, hn)
        text(screen, R.id.edtCitizenId, citizenId)
        tap(screen, R.id.edtBirthDay)
        val picker = screen.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog
        // Month index 3 is April, since the picker counts months from 0.
        picker.onDayOfMonthSelected(1985, 3, 12)
        // Pressing the dialog's OK button hands the date to the screen; onDayOfMonthSelected alone
        // only moves the picker.
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        tap(screen, R.id.btnNext)
    }

    /**
     * indexOfFirst gives -1 when no step is shown, so step returns 0 then and 1 to 4 otherwise.
     */
    private fun step(screen: ForgetPasswordActivity) = listOf(R.id.rlStep1, R.id.rlStep2, R.id.rlStep3, R.id.rlStep4)
        .indexOfFirst { screen.findViewById<View>(it).isShown } + 1

    @Test
    fun forgottenPasswordIsResetWithTheSmsOtp() {
        masterData()
        val login = AppRun.launch(LoginAuthenActivity::class.java)
        val web = login.findViewById<WebView>(R.id.webView)
        // The forget link is resolved against the login page's URL, so it keeps that page's scheme
        // and host.
        val link = URL(URL(pageOf(web)), "/web/forgetpassword").toString()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        val screen = AppRun.next() as ForgetPasswordActivity
        identify(screen, "10001234", "1103700012345")
        assertTrue(AppRun.settle { step(screen) == 2 })
        // Step 2 shows a four-character reference next to the OTP field.
        assertTrue(screen.findViewById<TextView>(R.id.tvReference).text.length == 4)
        text(screen, R.id.edtOtp, backend.lastOtp())
        tap(screen, R.id.btnConfirm)
        assertTrue(AppRun.settle { step(screen) == 3 })
        assertEquals("10001234", screen.findViewById<TextView>(R.id.tvHnNo).text.toString())
        assertEquals("somchai", screen.findViewById<TextView>(R.id.tvName).text.toString())
        text(screen, R.id.edtPassword, "Reset-Passw0rd3")
        text(screen, R.id.edtConfirmPassword, "Reset-Passw0rd3")
        tap(screen, R.id.btnSubmit)
        assertTrue(AppRun.settle { step(screen) == 4 })
        assertTrue(backend.passwordIs("somchai", "Reset-Passw0rd3"))
        tap(screen, R.id.btnOk)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun wrongDetailsOtpOrConfirmationStopTheReset() {
        masterData()
        val screen = AppRun.launch(ForgetPasswordActivity::class.java)
        identify(screen, "1234", "1103700012345")
        // A four-digit HN is refused by a dialog read right after identify, without a settle loop.
        assertTrue("The HN has 8 or more digits" in AppRun.dialogTexts())
        AppRun.tapInDialog(R.id.btnCloseDialog)
        identify(screen, "10001234", "1103700099999")
        // Correct HN with a citizen ID the backend does not match is refused by a dialog, which is
        // awaited.
        assertTrue(AppRun.settle { "ข้อมูลไม่ตรงกับเวชระเบียน" in AppRun.dialogTexts() })
        AppRun.tapInDialog(R.id.btnCloseDialog)
        identify(screen, "10001234", "1103700012345")
        assertTrue(AppRun.settle { step(screen) == 2 })
        // Uses 000000 unless that is the real OTP, and 111111 otherwise, so the code typed is
        // always wrong.
        text(screen, R.id.edtOtp, "000000".takeIf { it != backend.lastOtp() } ?: "111111")
        tap(screen, R.id.btnConfirm)
        assertTrue(AppRun.settle { "รหัส OTP ไม่ถูกต้องหรือหมดอายุ" in AppRun.dialogTexts() })
        AppRun.tapInDialog(R.id.btnCloseDialog)
        text(screen, R.id.edtOtp, backend.lastOtp())
        tap(screen, R.id.btnConfirm)
        assertTrue(AppRun.settle { step(screen) == 3 })
        text(screen, R.id.edtPassword, "Reset-Passw0rd3")
        text(screen, R.id.edtConfirmPassword, "Reset-Passw0rd4")
        tap(screen, R.id.btnSubmit)
        assertTrue("The passwords do not match" in AppRun.dialogTexts())
        // The confirmation mismatch keeps the screen on step 3 and leaves the password unchanged.
        assertEquals(3, step(screen))
        assertTrue(backend.passwordIs("somchai", "Passw0rd!"))
    }
}
