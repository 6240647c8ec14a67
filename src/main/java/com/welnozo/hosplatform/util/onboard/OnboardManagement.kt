/*
 * Runs the multi-page Onboarding module. init returns early when a close log for ONBOARDING exists
 * or when no entries are stored. Otherwise it builds an OnboardConfig and passes it, with a
 * listener, to OnboardModule. The listener writes the user's outcome to the two log tables and
 * sends link taps either to the in-app notification detail screen or to a web page. init, show and
 * the listener callbacks that do work catch exceptions and only log them.
 */
package com.welnozo.hosplatform.util.onboard

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.onboard.DialogConfig
import com.welnozo.hosplatform.activity.onboard.OnboardConfig
import com.welnozo.hosplatform.activity.onboard.OnboardEntry
import com.welnozo.hosplatform.activity.onboard.OnboardListener
import com.welnozo.hosplatform.activity.onboard.OnboardModule
import com.welnozo.hosplatform.activity.onboard.OnboardTheme
import com.welnozo.hosplatform.database.onboard.list.OnboardDB
import com.welnozo.hosplatform.database.onboard.list.OnboardEntity
import com.welnozo.hosplatform.database.onboard.log.OnboardLogDB
import com.welnozo.hosplatform.database.onboard.log_close.OnboardCloseLogDB
import com.welnozo.hosplatform.model.NotifyDescGeneral
import com.welnozo.hosplatform.notification.NotificationDetailsActivity

class OnboardManagement(private val context: Context, private val fragmentManager: FragmentManager) {
    companion object {
        private const val TAG = "OnboardManagement"
        /**
         * ALERT equals the literal key that OnboardAlertManagement uses; ONBOARDING is the key
         * this class reads and writes in OnboardDB and both log tables.
         */
        const val ALERT = "Alert"
        const val ONBOARDING = "Onboarding"
    }

    fun init() {
        try {
            // Any close log for this key stops the module from being shown.
            val logs = OnboardCloseLogDB(context = context).getOnboardCloseLogs(ONBOARDING)
            if (logs != null) {
                return
            }
            val result = OnboardDB(context = context).getOnboardForShows(ONBOARDING)
            // An empty list means nothing to show, so no OnboardModule is created.
            if (result.isEmpty()) {
                return
            }
            show(result)
        } catch (err: Exception) {
            Log.e(TAG, "init error: ${err.message}")
        }
    }

    /**
     * show is public, so a caller can present a list directly and skip the close-log check that
     * init performs.
     */
    fun show(result: ArrayList<OnboardEntry>) {
        try {
            val onboardConfig = createConfig(result)
            val onboardListener = createListener()
            OnboardModule(fragmentManager, onboardConfig, onboardListener).show()
        } catch (err: Exception) {
            Log.e(TAG, "show error: ${err.message}")
        }
    }

    private fun createConfig(result: ArrayList<OnboardEntry>): OnboardConfig {
        return OnboardConfig(
            showSkip = true,
            messageSkip = "ไม่ต้องการให้แสดงอีก",
            onboards = result,
            onboardTheme = OnboardTheme(
                fontFamily = R.font.db_helvethaica_xv,
                colorPrimary = BaseTheme.codeColorPrimary,
                colorCorrect = BaseTheme.getBroadcastOnboardingToggleCorrectCodeColor(),
                colorDisable = BaseTheme.getBroadcastOnboardingToggleCircleCodeColor(),
                colorText = "#555555",
                scaleType = ImageView.ScaleType.FIT_XY,
            ),
            dialogConfig = DialogConfig(
                width = 0.7,
                height = 0.85,
            ),
        )
    }

    private fun createListener(): OnboardListener {
        return object : OnboardListener {
            /**
             * Page impressions are not tracked.
             */
            override fun onItemShow(value: Int, item: OnboardEntry) {}

            override fun onClickLink(item: OnboardEntry) {
                try {
                    handleClickLink(item)
                } catch (err: Exception) {
                    Log.e(TAG, "onClickLink error: ${err.message}")
                }
            }

            /**
             * Writing a close log here makes every later init return early.
             */
            override fun onClose() {
                try {
                    OnboardCloseLogDB(context = context).addOnboardCloseLog(ONBOARDING)
                } catch (err: Exception) {
                    Log.e(TAG, "onClose error: ${err.message}")
                }
            }

            /**
             * onBlock writes only a normal log entry, and init never reads that table, so a block
             * does not stop later init calls.
             */
            override fun onBlock(onboards: ArrayList<OnboardEntry>) {
                try {
                    OnboardLogDB(context = context).addOnboardLog(ONBOARDING)
                } catch (err: Exception) {
                    Log.e(TAG, "onBlock error: ${err.message}")
                }
            }
        }
    }

    private fun handleClickLink(item: OnboardEntry) {
        // The entry is reloaded by id to get the fields OnboardEntry lacks; an unknown id does
        // nothing.
        val entity = OnboardDB(context = context).getOnboard(id = item.id) ?: return
        // Only the exact action "displayContent" opens the detail screen; any other value, null
        // included, opens the web link.
        if (entity.action == "displayContent") {
            openNotificationDetail(entity)
        } else {
            openWebLink(entity)
        }
    }

    private fun openNotificationDetail(item: OnboardEntity) {
        val generalNotification = NotifyDescGeneral(
            hospitalCode = item.hospitalCode,
            notificationTitle = item.notificationTitle,
            shortNotificationDescription = item.shortNotificationDescription,
            fullNotificationDescription = item.fullNotificationDescription,
            subject = item.subject,
            displayLink = item.displayLink,
            notificationWebLink = item.notificationWebLink,
            description = item.description,
            notificationIconUrl = item.notificationIconUrl,
            notificationGroup = item.notificationGroup,
            notificationImageUrlList = item.notificationImageUrlList?.filterIsInstance<String>()
                ?.let { ArrayList(it) },
            readMore = item.readMore,
        )
        val requestCode = NotificationDetailsActivity.createIntent(
            context = context,
            data = generalNotification,
            theme = item.themeConfig,
            notiId = item.notificationId,
            notiType = "GeneralBroadcast",
            isRead = true,
        )
        context.startActivity(requestCode)
    }

    private fun openWebLink(item: OnboardEntity) {
        var subject = item.subject
        // A null or empty subject falls back to a string resource, so WebSiteActivity always gets
        // a title.
        if (subject.isNullOrEmpty()) {
            subject = context.getString(R.string.notification_subject_title)
        }
        val intent = Intent(context, WebSiteActivity::class.java)
        intent.putExtra("THEME_CONFIG", item.themeConfig)
        intent.putExtra("NAME", subject)
        intent.putExtra("LINK", item.notificationWebLink)
        context.startActivity(intent)
    }

}
