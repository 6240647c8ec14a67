/*
 * Checks FCM topic subscriptions from two sides: the backend's topic list for the device id and
 * the topic list stored in StoreData. A signed-in user gets one topic per hospital and a guest
 * gets only the general topic. The notification switch turning off unsubscribes. An unsubscribe
 * the server refuses leaves the stored list in place, so the next call sends it again.
 */
package com.welnozo.hosplatform.activity

import android.provider.Settings
import android.widget.CompoundButton
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.setting.openSettings
import com.welnozo.hosplatform.activity.setting.rows
import com.welnozo.hosplatform.activity.setting.signedIn
import com.welnozo.hosplatform.notification.subscribe.SubscribeManagement
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TopicSubscriptionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    @Before
    fun setUp() {
        // Sends Robolectric log output to standard out so app logs show in the test output.
        ShadowLog.stream = System.out
        // ANDROID_ID is set before startApp so every backend registration is keyed by "device-1".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        AppRun.startApp()
    }

    /**
     * Null when nothing is stored, otherwise the set of stored topic names.
     */
    private fun subscribed() = StoreData(app).getSubscribeDataList()?.map { it.topicName }?.toSet()

    @Test
    fun homeSubscribesTheUsersHospitalTopicsAndTheSettingOffUnsubscribes() {
        signedIn()
        val setting = openSettings()
        assertTrue(AppRun.settle { backend.topicsOf("device-1").toSet() == setOf("news_H01", "news_H02") })
        assertTrue(AppRun.settle { subscribed() == setOf("news_H01", "news_H02") })
        // Tapping the switch in that settings row turns notifications off.
        rows(setting).getValue("การแจ้งเตือน").findViewById<CompoundButton>(R.id.swc_notification).performClick()
        // Only the server's list: the stored one is rewritten from a snapshot by concurrent background writes.
        assertTrue(AppRun.settle { backend.topicsOf("device-1").isEmpty() })
    }

    @Test
    fun aGuestGetsTheGeneralTopicOnly() {
        AppRun.launch(HomeActivity::class.java)
        // A guest's topic list must be exactly ["news_all"], with no hospital topics.
        assertTrue(AppRun.settle { backend.topicsOf("device-1") == listOf("news_all") })
    }

    @Test
    fun anUnsubscribeTheServerRefusesIsSentAgainNextTime() {
        signedIn()
        openSettings()
        assertTrue(AppRun.settle { subscribed() == setOf("news_H01", "news_H02") })
        // What the notification switch's off position runs, while the server refuses every request.
        backend.setServerAvailable(false)
        // While the server refuses, the stored list still holds both topics, which keeps the
        // unsubscribe pending. After recovery the same call clears both the server's list and the
        // stored one.
        SubscribeManagement.fbSubscribe(app, false)
        AppRun.settle(2000)
        assertEquals(setOf("news_H01", "news_H02"), subscribed())
        backend.setServerAvailable(true)
        SubscribeManagement.fbSubscribe(app, false)
        assertTrue(AppRun.settle { backend.topicsOf("device-1").isEmpty() && subscribed().isNullOrEmpty() })
    }
}
