/*
 * Checks the two ways a screen is sent back to HomeActivity. In the first, the backend has expired
 * the session's token: the app asks the user to log in again, and pressing OK clears the stored
 * session. In the second, the "OPEN_NEW_ACTIVITY" broadcast arrives and the open screen finishes.
 */
package com.welnozo.hosplatform

import android.content.Intent
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.news.NewsActivity
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSessionExpiredByAnotherLoginLogsOutToTheGuestHome() {
        AppRun.startApp()
        AppRun.signIn()
        // signIn must come first, because loadAppData reads the stored hospital code and username.
        // Tokens are expired only after this step, because loadAppData's check needs both master
        // data and the profile to load.
        AppRun.loadAppData()
        AppRun.backend.expireTokens()
        AppRun.launch(HomeActivity::class.java)
        assertTrue(AppRun.settle { AppRun.dialogTexts().any { it.contains("log in again") } })
        AppRun.tapInDialog(app.getString(R.string.btn_ok_th))
        assertEquals(HomeActivity::class.java, AppRun.awaitNext()!!.javaClass)
        assertTrue(StoreData(app).getAPIToken().isNullOrEmpty())
        assertEquals("", StoreData(app).getUsername())
    }

    @Test
    fun theDuplicateLoginPushTakesAnyScreenBackToHome() {
        AppRun.startApp()
        val news = AppRun.launch(NewsActivity::class.java)
        // setPackage limits the broadcast to receivers in the app's own package.
        app.sendBroadcast(Intent("OPEN_NEW_ACTIVITY").setPackage(app.packageName))
        assertEquals(HomeActivity::class.java, AppRun.awaitNext()!!.javaClass)
        assertTrue(news.isFinishing)
    }
}
