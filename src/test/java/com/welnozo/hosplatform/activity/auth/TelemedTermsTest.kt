/*
 * Drives TermsActivity in telemedicine mode (TYPE "VSTEL") for appointment AP0002 and checks the
 * result against the test backend. Pressing accept does nothing until the checkbox image is
 * tapped. After the tap, accept finishes the screen with RESULT_OK, hands back the JSON it was
 * given under "result", and records version "2" for user "1001".
 */
package com.welnozo.hosplatform.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TelemedTermsTest {

    @Test
    fun telemedTermsAreAcceptedForTheAppointmentOnlyOnceTicked() {
        AppRun.signIn()
        val obj = Gson().toJson(CheckInVerifyRequest(appointmentId = "AP0002"))
        val terms = AppRun.launch(TermsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java)
            .putExtra("TYPE", "VSTEL").putExtra("OBJ", obj))
        assertTrue(AppRun.settle { AppRun.texts(terms).any { it.startsWith("Telemedicine terms (version 2)") } })
        // The main looper clock is moved on two seconds before each accept tap here, the same step
        // TermsActivityTest's accept helper takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        terms.findViewById<View>(R.id.btnAccept).performClick()
        AppRun.settle(500)
        assertFalse(terms.isFinishing)
        // Null means the backend holds no accepted version for this user and appointment, so the
        // unticked accept reached nothing.
        assertNull(AppRun.backend.acceptedTelemedTerms("1001", "AP0002"))

        terms.findViewById<View>(R.id.imgUnCheck).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        terms.findViewById<View>(R.id.btnAccept).performClick()
        assertTrue(AppRun.settle { terms.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        // The result must equal the exact Gson string built above, so the OBJ JSON is passed back
        // unchanged.
        assertEquals(obj, shadowOf(terms).resultIntent.getStringExtra("result"))
        // The stored version matches the "version 2" heading that was waited for at launch.
        assertEquals("2", AppRun.backend.acceptedTelemedTerms("1001", "AP0002"))
    }
}
