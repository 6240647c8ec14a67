/*
 * Checks HomeActivity in three cases: a guest sees the menu tiles, no account switch, and an
 * avatar that opens LoginAuthenActivity. A signed-in patient sees their name, HN, next
 * appointment, queue and notification badge. The update prompt shows when the backend requires a
 * newer app version. Every test runs the launcher and splash steps first.
 */
package com.welnozo.hosplatform.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aGuestSeesTheMenuTilesAndTheAvatarLeadsToLogin() {
        AppRun.startApp()
        val home = AppRun.launch(HomeActivity::class.java)
        // The default condition never holds, so this turns the looper for the full 1.5 seconds
        // before the texts are read.
        AppRun.settle(1500)
        val texts = AppRun.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "ข่าวสาร", "ข้อมูลทั่วไป", "บริการอื่น")))
        assertEquals(View.GONE, home.findViewById<View>(R.id.rlSwitchAccout).visibility)
        // Advances the main looper's clock by two seconds so that tasks posted with a delay run
        // before the avatar is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.imgAvatar).performClick()
        assertEquals(LoginAuthenActivity::class.java, AppRun.awaitNext()!!.javaClass)
    }

    @Test
    fun aSignedInPatientSeesNameHnNextAppointmentAndQueue() {
        AppRun.startApp()
        AppRun.signIn()
        AppRun.loadAppData()
        // Launched after signIn and loadAppData so the screen starts with the stored session,
        // master data and profile already in place.
        val home = AppRun.launch(HomeActivity::class.java)
        val hn = home.findViewById<TextView>(R.id.tvTitleHome2)
        // Today's video visit is the next appointment; the queue tile shows the waiting queue number.
        assertTrue(AppRun.settle { hn.text.startsWith("HN 10001234") && AppRun.texts(home).containsAll(listOf("Telemedicine", "Online", "A012")) })
        assertTrue(home.findViewById<TextView>(R.id.tvTitleHome1).text.contains("สมชาย"))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rlSwitchAccout).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.badgeNotificationFrame).visibility)
    }

    @Test
    fun anOutdatedAppIsAskedToUpdate() {
        // Set before startApp so the first version check already sees it. It is restored in
        // finally, so this runs even when an assertion fails.
        AppRun.backend.setRequiredAndroidVersion("999")
        try {
            AppRun.startApp()
            AppRun.launch(HomeActivity::class.java)
            assertTrue(AppRun.settle { AppRun.dialogTexts().contains(app.getString(R.string.tv_check_update)) })
        } finally {
            AppRun.backend.setRequiredAndroidVersion("1.0.0")
        }
    }
}
