/*
 * Launches ServerAvailableActivity directly with intent extras and checks its two modes. Without
 * extras it shows the default message and its OK button finishes. With RETRY_MODE it shows the
 * server's message and a retry button that starts SplashActivity.
 */
package com.welnozo.hosplatform.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerAvailableActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its views are bound before
     * the test reads them.
     */
    private fun launch(intent: Intent) =
        Robolectric.buildActivity(ServerAvailableActivity::class.java, intent).setup().get()

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), ServerAvailableActivity::class.java)

    @Test
    fun showsDefaultMessageAndOkClosesTheApp() {
        val activity = launch(intent())
        assertEquals(activity.getString(R.string.system_not_available_body), activity.findViewById<TextView>(R.id.messageBody).text.toString())
        activity.findViewById<Button>(R.id.btn_ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retryModeShowsTheServerMessageAndRestartsFromSplash() {
        // The message comes from SERVER_AVAILABLE_MSG and replaces the default body. RETRY_MODE
        // true relabels the button with the retry string.
        val activity = launch(intent().putExtra("SERVER_AVAILABLE_MSG", "Down for maintenance").putExtra("RETRY_MODE", true))
        assertEquals("Down for maintenance", activity.findViewById<TextView>(R.id.messageBody).text.toString())
        val button = activity.findViewById<Button>(R.id.btn_ok)
        assertEquals(activity.getString(R.string.retry), button.text.toString())
        button.performClick()
        // nextStartedActivity returns the oldest start intent the shadow recorded, here the one
        // the retry click fired.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
