/*
 * Receives FCM tokens and data messages and turns the messages into app actions and system
 * notifications. A new token is saved through StoreData. A message whose action names an SSL-pin
 * refresh forces a Remote Config fetch, refreshes the pins on an IO coroutine and stops there. Any
 * other data message has its noti_data JSON parsed into a NotificationModel and is dispatched to
 * NotificationManagement or to duplicate-login handling. It is then posted as a notification
 * unless PushActionRouter reports that the action posts its own, or the title is missing. The
 * companion object holds the action and channel constants and the launcher-badge broadcast
 * helpers.
 */
package com.welnozo.hosplatform.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.model.NotificationModel
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.notification.PushNotificationId
import com.welnozo.hosplatform.notification.PushNotificationTapPolicy
import com.welnozo.hosplatform.security.RemoteConfigManager
import com.welnozo.hosplatform.security.SslPinningManager
import com.welnozo.hosplatform.telemed.push.PushActionRouter
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Each rotation overwrites the stored token, so StoreData always holds the latest one FCM
        // issued.
        StoreData(applicationContext).setFirebaseToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logs only the keys of the data map, never the values.
        Logger.i("onMessageReceived : keys=${remoteMessage.data.keys}")

        // Messages with an empty data map, such as notification-only payloads, fall through
        // without any handling here.
        if (remoteMessage.data.isNotEmpty()) {
            //// Systemic operational signal (รับได้ทั้ง app มี session และไม่มี session)
            // On a successful forceFetch, SslPinningManager.refreshFromRemoteConfig is called.
            // message payload: {"action": "refresh_ssl_pins"}
            if (isRefreshSslPinsAction(remoteMessage.data["action"])) {
                // Pins are refreshed only when the fetch reports success, and the refresh runs on
                // Dispatchers.IO in a new scope with its result only logged. A failed fetch leaves
                // the current pins in place.
                RemoteConfigManager.forceFetch { success ->
                    if (success) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val applied = SslPinningManager.real(applicationContext).refreshFromRemoteConfig()
                            Logger.i("refresh_ssl_pins: promoted=$applied")
                        }
                    }
                }
                // Pin-refresh messages return before noti_data is parsed, so they never reach
                // NotificationManagement and never show a notification.
                return
            }

            if (remoteMessage.data.isNotEmpty()) {

                // Gson returns null for a missing noti_data string, and a parse failure is caught
                // and mapped to null. Every later use of notificationModel must therefore accept
                // null.
                val notificationModel = try {
                    Gson().fromJson(
                            remoteMessage.data["noti_data"],
                            NotificationModel::class.java
                    )
                } catch (ex: Exception) {
                    null
                }

                // A message carrying an action key always goes to NotificationManagement, even
                // when the model is null. Only action-less messages can reach the duplicate-login
                // path.
                if (remoteMessage.data.containsKey("action")) {
                    NotificationManagement.handlerActionNotification(
                            this,
                            remoteMessage.data["action"],
                            notificationModel,
                            remoteMessage.data,
                            false
                    )
                } else {
                    // The comparison ignores case, so "Alice" in the payload matches a stored
                    // "alice". A null model compares null with a String, which is false, so the
                    // branch is skipped.
                    if (notificationModel?.userName?.lowercase() == StoreData(this).username.lowercase()
                    ) {
                        handlerDuplicateLogin(this, remoteMessage.data)
                    }
                }

                // Actions that post their own notification are not rendered again here.
                if (PushActionRouter.postsOwnNotification(remoteMessage.data["action"])) return

                // Only DUPLICATE_LOGIN and OPEN_PAYMENT_HIS are shown without a title.
                if ((remoteMessage.data["action"] != "DUPLICATE_LOGIN" &&
                        remoteMessage.data["action"] != "OPEN_PAYMENT_HIS" &&
                        remoteMessage.data["title"].isNullOrEmpty())
                ) {
                    // A null action also differs from both names. For example, an action-less
                    // message with an empty title returns here, while DUPLICATE_LOGIN with no
                    // title still shows a notification.
                    return
                }

                //// create Notification
                showNotification(
                        this,
                        remoteMessage.data["title"],
                        remoteMessage.data["body"],
                    notificationModel,
                    remoteMessage.data["verify_code"]
            )
            }
        }
    }

    /**
     * Posts its work to the main looper, because FCM delivers onMessageReceived on a worker
     * thread. In the background it bumps the launcher badge. In the foreground it broadcasts to
     * running screens instead.
     */
    private fun handlerDuplicateLogin(context: Context, data: MutableMap<String, String>) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            if (NotificationManagement.isAppIsInBackground(this)) {

                val badgeCount = StoreData(context).getBadgeCount()

                // This is a read-then-write of the stored count. A stored 3 becomes 4, and that
                // same value is pushed to the launcher.
                StoreData(context).setBadgeCount(badgeCount + 1)
                setBadge(this, badgeCount + 1)
            } else {
                // Send a local broadcast to trigger the listener in your activity
                val broadcastIntent = Intent("NOTIFICATION_LOCAL_BROADCAST")
                // This local broadcast reaches only receivers registered in this process with
                // LocalBroadcastManager under this action string.
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)

                if (data["event"] != null && data["event"] == "DUPLICATE_LOGIN") {
                    val intent = Intent()
                    intent.action = "OPEN_NEW_ACTIVITY"

                    Logger.i("Broadcast : OPEN_NEW_ACTIVITY")

                    // This goes through the system broadcast with only an action set, so a
                    // receiver must be registered for "OPEN_NEW_ACTIVITY" to react.
                    sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * Create and show a notification containing a title.
     */
    private fun showNotification(
            context: Context,
            title: String?,
            body: String?,
            dataNotificationModel: NotificationModel?,
            verifyCode: String? = null
    ) {

        // When the tap policy says to only open the app, the package's launch intent is used. If
        // the package has no launcher activity, it falls back to the intent NotificationManagement
        // builds from the model.
        var intent = if (
                PushNotificationTapPolicy.opensAppOnly(dataNotificationModel?.notifyAction)
        ) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: NotificationManagement.createNotification(context, dataNotificationModel)
        } else {
            NotificationManagement.createNotification(context, dataNotificationModel)
        }
        // The same id is both the notify id and the PendingIntent request code. A repeated id
        // therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT overwrites the
        // extras of its tap intent. Distinct ids keep separate notifications and tap targets.
        val notificationId = PushNotificationId.resolve(
                dataNotificationModel?.id,
                verifyCode,
                System.currentTimeMillis()
        )

        // On Android O and later the notification goes to CHANNEL_ID, and the channel's settings
        // decide sound and importance. The pre-O branch sets the sound on the builder directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    setColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                    setContentTitle(title)
                    setContentText(body)
                    // With a private visibility and a public version, the lock screen shows the
                    // placeholder instead of the title and body.
                    setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    setPublicVersion(buildLockScreenPlaceholder(applicationContext))
                    setWhen(
                        System.currentTimeMillis()
                    )
                    setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_SOUND)
                    setLights(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorAccent
                        ), 5000, 5000
                    )
                    priority = NotificationCompat.PRIORITY_HIGH
                    setCategory(Notification.CATEGORY_CALL)
                    setAutoCancel(true)
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            notificationId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }

            // The channel must exist before notify on O and later, otherwise the system drops the
            // notification.
            NotificationManagement.createFirebaseChannel(this)

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // This branch posts with the app name as tag, while the pre-O branch posts without
            // one. Cancelling or updating must use the same tag and id pair as the post.
            manager.notify(resources.getString(R.string.app_name), notificationId, builder.build())
        } else {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            var builder = NotificationCompat.Builder(this)
                .apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContentTitle(title)
                    setContentText(body)
                    setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    setPublicVersion(buildLockScreenPlaceholder(context))
                    setAutoCancel(true)
                    setSound(sound)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setCategory(Notification.CATEGORY_CALL)
                    setContentIntent(
                            PendingIntent.getActivity(
                                    context,
                                    notificationId,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                    )
                }

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            manager.notify(notificationId, builder.build())
        }
    }

    /** Neutral stand-in shown on the lock screen so notification content stays private. */
    private fun buildLockScreenPlaceholder(context: Context): Notification {
        // The placeholder is built on the same channel and marked public. It shows only the app
        // name and a generic string.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_locked_placeholder))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    companion object {
        const val ACTION_START_CALL = "conferenceCall"
        const val ACTION_LEAVE_CALL = "leaveCall"
        const val ACTION_MISS_CALL = "missCall"

        // Remote Config / SslPinningManager.refreshFromRemoteConfig()
        const val ACTION_REFRESH_SSL_PINS = "refresh_ssl_pins"
        /**
         * Both spellings are compared after trimming and lowercasing. For example, "
         * Refresh_SSL_Pins " matches, while "refresh-ssl-pins" does not.
         */
        private val REFRESH_SSL_PINS_LEGACY_ACTIONS = setOf(
            "refresh_ssl_pins",
            "refreshsslpins",
        )

        fun isRefreshSslPinsAction(action: String?): Boolean {
            // A null action returns false here before any lowercasing.
            val a = action?.trim()?.lowercase() ?: return false
            return a in REFRESH_SSL_PINS_LEGACY_ACTIONS
        }

        const val NOTIFICATION_ID = 10001

        const val CHANNEL_ID = "default"

        const val CHANNEL_NAME = "Default"

        /**
         * Sends an action-only BADGE_COUNT_UPDATE broadcast carrying the count, package name and
         * launcher class, which launchers listening for that action can apply. When no launcher
         * activity of this package is found, it returns without sending anything.
         */
        fun setBadge(context: Context, count: Int) {
            val launcherClassName =
                    getLauncherClassName(context)
                            ?: return

            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra(
                    "badge_count_package_name",
                    context.packageName
            )
            intent.putExtra(
                    "badge_count_class_name",
                    launcherClassName
            )
            context.sendBroadcast(intent)
        }

        /**
         * Get launcher MainActivity by packageName
         */
        private fun getLauncherClassName(context: Context): String? {
            // Queries every MAIN/LAUNCHER activity and returns the class name of the first one
            // whose package equals this app's, ignoring case. It returns null when none does.
            val pm = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfos = pm.queryIntentActivities(intent, 0)
            for (resolveInfo in resolveInfos) {
                val pkgName =
                        resolveInfo.activityInfo.applicationInfo.packageName
                if (pkgName.equals(context.packageName, ignoreCase = true)) {
                    return resolveInfo.activityInfo.name
                }
            }
            return null
        }
    }
}
