/*
 * Opens notification details, either from the list or from a built intent. It checks read-more
 * loading, the reply for a withdrawn notification and link handling in the description. setUp
 * signs a user in through the shared started helper.
 */
package com.welnozo.hosplatform.notification

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.model.NotifyDescGeneral
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationDetailsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        started(user = true)
    }

    @Test
    fun readMoreLoadsTheFullText() {
        val list = AppRun.launch(NotificationListActivity::class.java)
        AppRun.settle { (list.findViewById<RecyclerView>(R.id.rvNotification).adapter?.itemCount ?: 0) > 0 }
        tap(list, 9003)
        val detail = AppRun.next() as NotificationDetailsActivity
        assertTrue(AppRun.texts(detail).containsAll(listOf("Flu vaccine", "Flu vaccine is available this month.")))
        assertTrue(AppRun.settle { backend.notificationMarked(9003, "read_by", HN) })
        // The details screen was just opened by a tap, so time is moved on before read-more is
        // pressed.
        later()
        detail.findViewById<View>(R.id.moreButton).performClick()
        val full = detail.findViewById<TextView>(R.id.fullDescriptionTextView)
        assertTrue(AppRun.settle { full.text.contains("Building A every weekday") })
        // Once the full text is loaded, the read-more button is hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.moreButton).visibility)
    }

    @Test
    fun readMoreOfAWithdrawnNotificationShowsTheServersMessage() {
        // An id the backend does not hold, with readMore set; pressing read-more should bring up
        // the server's message in a dialog.
        val detail = AppRun.launch(NotificationDetailsActivity::class.java, NotificationDetailsActivity.createIntent(app,
            NotifyDescGeneral(notificationTitle = "Old news", readMore = true), null, 8999, "GeneralPersonal", true))
        detail.findViewById<View>(R.id.moreButton).performClick()
        assertTrue(AppRun.settle { "ไม่พบการแจ้งเตือน" in AppRun.dialogTexts() })
    }

    @Test
    fun aLinkInTheDescriptionOpensThatLink() {
        val detail = AppRun.launch(NotificationDetailsActivity::class.java, NotificationDetailsActivity.createIntent(app,
            NotifyDescGeneral(notificationTitle = "Flu vaccine", displayLink = "Book a slot", notificationWebLink = "https://hospital.example/flu",
                description = "Opening hours: https://hospital.example/hours"), null, 9003, "GeneralPersonal", true))
        val view = detail.findViewById<TextView>(R.id.linkDescriptionTextView)
        val text = view.text as Spanned
        // Of all the clickable spans, the one starting furthest into the text is taken as the
        // hours URL in the description.
        val hours = text.getSpans(0, text.length, ClickableSpan::class.java).maxBy { text.getSpanStart(it) }
        // Drains the activities started so far, so the next read sees only what the span's click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        hours.onClick(view)
        // The link reaches the started screen as its LINK extra.
        assertEquals("https://hospital.example/hours", shadowOf(app).nextStartedActivity?.getStringExtra("LINK"))
    }
}
