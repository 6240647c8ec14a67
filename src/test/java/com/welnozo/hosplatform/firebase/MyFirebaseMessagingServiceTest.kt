/*
 * Feeds data messages from the test backend into the app's messaging service and checks what is
 * shown and where a tap leads. Each message goes through receive, which builds an FCM-style bundle
 * for a fresh service. shown reads the notification manager; tapNewest replays the newest tap
 * intent through the splash screen and clears the shade, so the next read sees only new
 * notifications. Tests vary the signed-in user, the hospital, the action and whether the app has a
 * running task.
 */
package com.welnozo.hosplatform.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.SplashActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentDetailActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.drug_refill.DrugRefillDetailActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.queue.JourneySlipDetailActivity
import com.welnozo.hosplatform.notification.NotificationDetailsActivity
import com.welnozo.hosplatform.notification.NotificationListActivity
import com.welnozo.hosplatform.notification.ParcelableIntent
import com.welnozo.hosplatform.security.RemoteConfigManager
import com.welnozo.hosplatform.util.AppLaunchState
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * These getters read afresh on every use, so they follow whatever application and backend the
     * current test has.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        AppRun.startApp()
    }

    /** The backend's push for notification [id], its noti_data changed by [edit]. */
    private fun push(id: Int, user: String = "somchai", edit: JsonObject.() -> Unit = {}): Map<String, String> =
        backend.push(id, user).toMutableMap().apply { this["noti_data"] = JsonParser.parseString(this["noti_data"]).asJsonObject.apply(edit).toString() }

    /** Hands [data] to the app's messaging service as FCM delivers a data message. */
    private fun receive(data: Map<String, String>) {
        // A sender and a message id that is unique per call make the bundle look like a delivered
        // FCM data message.
        val bundle = Bundle().apply {
            putString("from", "100000000000")
            putString("google.message_id", "0:${System.nanoTime()}")
            data.forEach { (k, v) -> putString(k, v) }
        }
        // A new service instance handles each message, and the app then gets 200 ms to settle
        // before anything is checked.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        AppRun.settle(200)
    }

    private fun shown(): List<Notification> = shadowOf(manager).allNotifications

    /** Taps the newest notification: its tap intent opens the app; returns the screen the app then started. */
    private fun tapNewest(): Intent? {
        val tap = shadowOf(shown().lastOrNull()?.contentIntent ?: error("nothing shown")).savedIntent
        // Clearing every notification after reading the tap intent keeps the next lastOrNull on
        // the notification from the next message.
        manager.cancelAll()
        AppRun.launch(SplashActivity::class.java, tap)
        return shadowOf(app).nextStartedActivity
    }

    /** The app already running with Home in its task (the splash ran in this process). */
    private fun homeInTask() {
        AppRun.loadAppData()
        val home = ComponentName(app, HomeActivity::class.java)
        // Home as both base and top activity of the only task makes the app count as already
        // running, so a tap is not treated as a cold start.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { baseActivity = home; topActivity = home }))
    }

    @Test
    fun genericPushIsShownAndItsTapOpensTheScreenItNames() {
        AppRun.signIn()
        homeInTask()
        receive(push(9003))
        val n = shown().single()
        assertEquals("Flu vaccine", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(n.contentIntent).savedIntent
        val splash = AppRun.launch(SplashActivity::class.java, tap)
        // With the app already in a task, the splash finishes at once and hands on to the details
        // screen.
        assertTrue(splash.isFinishing)
        val detail = AppRun.next() as NotificationDetailsActivity
        assertTrue("Flu vaccine is available this month." in AppRun.texts(detail))
        // The open is reported back: the backend records notification 9003 as read by the
        // signed-in HN 10001234.
        assertTrue(AppRun.settle { backend.notificationMarked(9003, "read_by", "10001234") })
    }

    @Test
    fun eachActionOpensItsScreen() {
        AppRun.signIn()
        homeInTask()
        val cases = listOf(
            push(9001) to AppointmentDetailActivity::class.java,
            push(9002) to JourneySlipDetailActivity::class.java,
            push(9005) to DrugRefillDetailActivity::class.java,
            push(9003) { addProperty("notify_action", "OPEN_NOTIFICATION_LIST") } to NotificationListActivity::class.java,
            push(9003) { addProperty("notify_action", "OPEN_PAYMENT_LIST") } to PaymentActivity::class.java,
            push(9003) { addProperty("notify_action", "OPEN_INTERNAL_WEBVIEW") } to WebSiteActivity::class.java)
        for ((data, screen) in cases) {
            receive(data)
            assertEquals(screen.name, tapNewest()?.component?.className)
        }
        // The map drops its title key and gains a top-level action entry, so this push arrives
        // with no title of its own.
        receive(push(9005) { addProperty("notify_action", "OPEN_PAYMENT_HIS") } - "title" + ("action" to "OPEN_PAYMENT_HIS"))
        val receipt = tapNewest()!!
        assertEquals(PaymentActivity::class.java.name, receipt.component?.className)
    }

    @Test
    fun tapChecksTheSessionTheUserAndTheHospital() {
        AppRun.signIn()
        homeInTask()
        // A push for another user sends the tap to Home with an ERROR_NO_MRN extra instead of the
        // details.
        receive(push(9003, user = "somying"))
        var to = tapNewest()!!
        assertEquals(HomeActivity::class.java.name, to.component?.className)
        assertNotNull(to.getStringExtra("ERROR_NO_MRN"))

        // For another HN at hospital h02, Home gets the upper-cased code H02 to switch to and
        // carries the details intent to open afterwards.
        receive(push(9003) { addProperty("hn_no", "20005678"); addProperty("hospital_code", "h02") })
        to = tapNewest()!!
        assertEquals(HomeActivity::class.java.name, to.component?.className)
        assertEquals("H02", to.getStringExtra("switch_account_code"))
        assertEquals(NotificationDetailsActivity::class.java.name,
            to.getParcelableExtra<ParcelableIntent>("toHomeSwitchAccount")?.intent?.component?.className)


        // An unknown action leaves the tap with nothing started.
        receive(push(9003) { addProperty("notify_action", "OPEN_SOMETHING_NEW") })
        assertNull(tapNewest())

        // An empty action gives a notification whose tap is a plain main-launch intent.
        receive(push(9003) { addProperty("notify_action", "") })
        assertEquals(Intent.ACTION_MAIN, shadowOf(shown().last().contentIntent).savedIntent.action)

        // With the launch state reset and no tasks, the tap is a cold start: login is shown
        // holding the details intent, and no API token is stored.
        AppLaunchState.resetForTesting()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf())
        receive(push(9003))
        to = tapNewest()!!
        assertEquals(LoginAuthenActivity::class.java.name, to.component?.className)
        assertEquals(NotificationDetailsActivity::class.java.name,
            to.getParcelableExtra<ParcelableIntent>("intentNotification")?.intent?.component?.className)
        assertEquals("", StoreData(app).getAPIToken())
    }

    @Test
    fun pushForTheOtherHospitalSwitchesAccountThenOpens() {
        AppRun.signIn()
        homeInTask()
        receive(push(9003) { addProperty("hn_no", "20005678"); addProperty("hospital_code", "H02") })
        // Home receives the tap intent itself. Started activities are drained for up to ten
        // seconds, because other screens may be started before the details screen.
        AppRun.launch(HomeActivity::class.java, tapNewest())
        val started = mutableListOf<String>()
        assertTrue(AppRun.settle(10000) {
            shadowOf(app).nextStartedActivity?.let { started += it.component?.className ?: "" }
            NotificationDetailsActivity::class.java.name in started
        })
        assertEquals("H02", StoreData(app).getSelectedHospitalCode())
    }

    @Test
    fun duplicateLoginPushSendsTheUserHome() {
        AppRun.signIn()
        val list = AppRun.launch(NotificationListActivity::class.java)
        // A duplicate-login message for the signed-in user finishes the open list, starts Home and
        // still leaves exactly one notification shown.
        receive(mapOf("action" to "DUPLICATE_LOGIN", "noti_data" to """{"username":"somchai"}"""))
        assertTrue(AppRun.settle(2000) { list.isFinishing })
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(1, shown().size)
    }

    @Test
    fun backgroundPushCountsTheBadgeForTheSignedInUserOnly() {
        AppRun.signIn()
        // A process with cached importance makes the app count as being in the background for
        // these messages.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // The upper-case username still matches the signed-in somchai and counts, while somying's
        // message does not, so the badge ends at 1.
        receive(mapOf("noti_data" to """{"username":"SOMCHAI"}"""))
        receive(mapOf("noti_data" to """{"username":"somying"}"""))
        assertEquals(1, StoreData(app).getBadgeCount())
        val badge = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(1, badge.getIntExtra("badge_count", 0))
        assertTrue(shown().isEmpty())
    }

    @Test
    fun newTokenIsKept() {
        // The token reaches storage through the service's own callback, with no backend involved.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", StoreData(app).getFirebaseToken())
    }

    @Test
    fun sslPinRefreshPushFetchesRemoteConfigAndShowsNothing() {
        backend.setRemoteConfig("ssl_pins_signature", "sig-h24")
        try {
            // The splash's own fetch first: a force fetch during it would join its throttled result.
            AppRun.settle { AppRun.remoteConfigFetching.get(null) == false }
            // The action is padded with spaces and mixed in case, and is still handled as the pin
            // refresh.
            receive(mapOf("action" to " Refresh_SSL_Pins ", "title" to "x"))
            assertTrue(AppRun.settle { RemoteConfigManager.getSslPinsSignature() == "sig-h24" })
            assertTrue(shown().isEmpty())
        } finally {
            // The remote value is reset in finally, so later tests start from the empty signature.
            backend.setRemoteConfig("ssl_pins_signature", "")
        }
    }
}
