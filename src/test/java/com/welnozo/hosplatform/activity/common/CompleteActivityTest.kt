/*
 * Opens CompleteActivity through its static open helper with a title, an HTML message, and a
 * completeCode and isError pair. Code 2 without error shows the success icon, hides the certify
 * button, and has a clickable remark that opens WebSiteActivity on the help link; there, OK
 * finishes the screen. Code 1 with error shows the error icon instead, and OK leaves the screen
 * open.
 */
package com.welnozo.hosplatform.activity.common

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompleteActivityTest {

    private fun open(code: Int, isError: Boolean): CompleteActivity {
        val from = AppRun.startApp()
        // The message is HTML; the first test expects its text, without the bold tags, among the
        // shown texts.
        CompleteActivity.open(from, "Referral", "<b>Your referral has been sent</b>", completeCode = code, isError = isError)
        return AppRun.awaitNext() as CompleteActivity
    }

    @Test
    fun theResultShowsItsMessageAndRemarkLinkAndOkCloses() {
        val done = open(2, false)
        assertTrue(AppRun.texts(done).containsAll(listOf("Referral", "Your referral has been sent")))
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.imgSuccess).visibility)
        assertFalse(done.findViewById<View>(R.id.btnCertify).isShown)
        val remark = done.findViewById<TextView>(R.id.tvRemark)
        (remark.text as Spanned).getSpans(0, remark.text.length, ClickableSpan::class.java).first().onClick(remark)
        // The remark link was clicked as the first ClickableSpan of the remark's Spanned text, not
        // as a view click, and it must start the web page with the help URL in its LINK extra.
        val page = AppRun.awaitNext()!!
        assertEquals(WebSiteActivity::class.java, page.javaClass)
        assertEquals("https://hospital.example/help", page.intent.getStringExtra("LINK"))
        done.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun anErrorResultShowsTheErrorIconAndCodeOneKeepsTheScreen() {
        val done = open(1, true)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.imgError).visibility)
        assertEquals(View.GONE, done.findViewById<View>(R.id.imgSuccess).visibility)
        done.findViewById<View>(R.id.btnOk).performClick()
        assertFalse(done.isFinishing)
    }
}
