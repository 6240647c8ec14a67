/*
 * Covers both modes of TermsActivity. With an empty TYPE it shows the general terms (version 3);
 * once the checkbox is ticked and accept pressed, it opens TutorialActivity and StoreData reports
 * the terms as checked. With TYPE "VSTEL" it shows the telemedicine terms and returns the given
 * OBJ string as its "result" extra.
 */
package com.welnozo.hosplatform.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.tutorial.TutorialActivity
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Launches with the given TYPE and OBJ extras and waits for a "version" heading. The settle
     * result is ignored, so each test asserts the heading itself.
     */
    private fun open(type: String, obj: String = ""): TermsActivity {
        val terms = AppRun.launch(TermsActivity::class.java, Intent(app, TermsActivity::class.java).putExtra("TYPE", type).putExtra("OBJ", obj))
        AppRun.settle { AppRun.texts(terms).any { it.contains("version") } }
        return terms
    }

    /**
     * Advances the main looper two seconds and then taps accept. Every accept in these tests goes
     * through this helper.
     */
    private fun accept(terms: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        terms.findViewById<android.view.View>(R.id.btnAccept).performClick()
    }

    @Test
    fun acceptingTheTermsOpensTheTutorialOnlyOnceTicked() {
        val terms = open("")
        assertTrue(AppRun.texts(terms).any { it.contains("Terms and conditions (version 3)") })
        accept(terms)
        AppRun.settle(1500)
        // No started activity means the unticked accept was ignored. Reading nextStartedActivity
        // also takes the entry off the queue, so AppRun.follow below sees only the later start.
        assertNull(shadowOf(app).nextStartedActivity)
        terms.findViewById<android.view.View>(R.id.imgUnCheck).performClick()
        accept(terms)
        val next = AppRun.follow(terms)
        assertEquals(TutorialActivity::class.java, next.javaClass)
        assertTrue(StoreData(app).isCheckTerms())
    }

    @Test
    fun telemedTermsAnswerTheAppointmentBack() {
        // A hand-written JSON string, not one built from a request class, so the assertion proves
        // the activity returns OBJ verbatim.
        val obj = """{"appointment_id":"AP0002","hn_no":"10001234"}"""
        val terms = open("VSTEL", obj)
        assertTrue(AppRun.texts(terms).any { it.contains("Telemedicine terms") })
        terms.findViewById<android.view.View>(R.id.imgUnCheck).performClick()
        accept(terms)
        AppRun.settle { terms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        assertEquals(obj, shadowOf(terms).resultIntent.getStringExtra("result"))
    }
}
