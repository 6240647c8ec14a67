/*
 * Runs app start through SplashActivity and checks where it leads. On a first start it loads the
 * setup data and lands on terms, then tutorial, then home. A server under maintenance leads to the
 * not-available screen. A rooted device gets a blocking dialog. A nested intent extra is not
 * started. StoreData and AppRun.backend outlive a single start, so the tests restore any switch
 * they flip.
 */
package com.welnozo.hosplatform.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.auth.TermsActivity
import com.welnozo.hosplatform.activity.setting.SettingActivity
import com.welnozo.hosplatform.activity.tutorial.TutorialActivity
import com.welnozo.hosplatform.notification.ParcelableIntent
import com.welnozo.hosplatform.security.SecurityManager
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Each JUnit test gets a new instance, so this is read once per test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartLoadsTheSetUpThenTermsTutorialAndHome() {
        val terms = AppRun.startApp()
        assertEquals(TermsActivity::class.java, terms.javaClass)
        val store = StoreData(app)
        // The setup loaded at start stores H01 as the default hospital, a non-empty menu config
        // and the message table looked up next.
        assertEquals("H01", store.getDefaultHospitalCode())
        assertTrue(store.getMenuConfig().menuConfigModelList.isNotEmpty())
        assertEquals("Please choose a clinic type", MessageUiManager.with(app).getMessageUi(102012))

        terms.findViewById<View>(R.id.imgUnCheck).performClick()
        // Two seconds of looper time pass after the checkbox is ticked and before Accept is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        terms.findViewById<View>(R.id.btnAccept).performClick()
        val tutorial = AppRun.awaitNext()!!
        assertEquals(TutorialActivity::class.java, tutorial.javaClass)
        tutorial.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(HomeActivity::class.java, AppRun.awaitNext()!!.javaClass)

        // The next start knows the accepted terms and goes through the tutorial to Home.
        assertEquals(TutorialActivity::class.java, AppRun.startApp().javaClass)
    }

    @Test
    fun aServerUnderMaintenanceOpensTheNotAvailableScreen() {
        AppRun.backend.setServerAvailable(false)
        // The finally restores availability because the backend is shared through AppRun and later
        // tests expect it up.
        try {
            val screen = AppRun.startApp()
            assertEquals(ServerAvailableActivity::class.java, screen.javaClass)
            assertTrue(AppRun.texts(screen).contains(screen.getString(R.string.retry)))
        } finally {
            AppRun.backend.setServerAvailable(true)
        }
    }

    @Test
    fun aRootedDeviceIsBlockedOnTheSplash() {
        AppRun.backend
        SecurityManager.detector = { true }
        // Clearing the cached root result makes the splash ask the new detector instead of reusing
        // an earlier answer.
        SecurityManager.resetRootCacheForTest()
        try {
            AppRun.launch(SplashActivity::class.java)
            assertTrue(AppRun.dialogTexts().contains(app.getString(R.string.security_root_detected_body)))
            AppRun.settle(1500)
            // Even after 1500 of settle time nothing has been started, so the splash stays blocked
            // behind the dialog.
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            SecurityManager.detector = { false }
            SecurityManager.resetRootCacheForTest()
        }
    }

    @Test
    fun aNestedIntentFromAnotherAppIsNotFollowed() {
        // A ParcelableIntent wrapping a SettingActivity intent is passed as splash_data_intent,
        // with isLoadData false.
        val nested = ParcelableIntent(Intent(app, SettingActivity::class.java))
        AppRun.launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java)
            .putExtra("isLoadData", false).putExtra("splash_data_intent", nested))
        AppRun.settle(1500)
        // Drains every started-activity intent in order. Only TermsActivity is expected, so the
        // nested SettingActivity intent was never launched.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(TermsActivity::class.java.name), started)
    }
}
