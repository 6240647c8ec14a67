/*
 * Starts the app, opens the KYC screen and checks three things: it shows the server's
 * identity-verification notice, a back press leaves it open, and tapping the close icon finishes
 * it.
 */
package com.welnozo.hosplatform.activity

import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KYCActivityTest {
    @Test
    fun theNoticeShowsTheServersMessageBlocksBackAndCloses() {
        AppRun.startApp()
        val kyc = AppRun.launch(KYCActivity::class.java)
        assertTrue(AppRun.texts(kyc).any { it.startsWith("Please verify your identity at the hospital") })
        kyc.onBackPressedDispatcher.onBackPressed()
        assertFalse(kyc.isFinishing)
        kyc.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(kyc.isFinishing)
    }
}
