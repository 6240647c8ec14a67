/*
 * Tests the medical rights screens for a user whose hospital is set through setHospitalConfig. At
 * H01, the ViewPager shows one card per right (two here) with an indicator; a card's detail opens
 * MedicalRightDetailActivity and the info icon opens MedicalRightInfoActivity. At H02, a cash-only
 * panel replaces the cards. When the backend has expired the tokens, a dialog appears whose OK
 * starts HomeActivity and finishes the screen.
 */
package com.welnozo.hosplatform.activity.medical

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.pages.PageNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MedicalRightsTest {

    private fun open(): MedicalWelfaresActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MedicalWelfaresActivity::class.java).putExtra(PageNavigation.IS_HOME, true)
        val a = AppRun.launch(MedicalWelfaresActivity::class.java, intent)
        // Waits for either outcome, a filled pager or the cash-only panel, since the hospital
        // decides which appears; the result is not asserted.
        AppRun.settle { a.findViewById<ViewPager>(R.id.vpMedical).childCount > 0 || a.findViewById<View>(R.id.rlCashOnly).isShown }
        return a
    }

    /** Signed in at [hospital], with that hospital's profile (the HN the screen asks for) loaded as Home loads it. */
    private fun signIn(hospital: String = "H01") {
        AppRun.signIn().setHospitalConfig(HospitalListItem(hospitalCode = hospital))
        AppRun.loadAppData()
    }

    private fun firstCard(a: MedicalWelfaresActivity) = a.findViewById<ViewPager>(R.id.vpMedical).getChildAt(0)

    @Test
    fun welfareCardsShowOneCardPerRight() {
        signIn()
        val a = open()
        assertEquals(2, a.findViewById<ViewPager>(R.id.vpMedical).adapter!!.count)
        assertTrue(a.findViewById<View>(R.id.indicator).isShown)
        assertTrue(AppRun.texts(a).containsAll(listOf("Social Security", "นายสมชาย ใจดี", "General Hospital Example")))
        // The expiry line needs some non-space text after "Expires ", whatever the date format.
        assertTrue(AppRun.texts(a).any { Regex("^Expires \\S").containsMatchIn(it) })
        assertFalse(a.findViewById<View>(R.id.rlCashOnly).isShown)
    }

    @Test
    fun rightDetailShowsTheHolderAndTheRight() {
        signIn()
        firstCard(open()).findViewById<View>(R.id.tvMedicalDetail).performClick()
        val d = AppRun.next() as MedicalRightDetailActivity
        assertTrue(AppRun.texts(d).containsAll(listOf("Social Security", "นายสมชาย ใจดี", "1103700012345", "10001234", "40")))
    }

    @Test
    fun howToUseShowsTheProcessInfoOfTheRight() {
        signIn()
        open().findViewById<View>(R.id.imgMedicalInfo).performClick()
        val info = AppRun.next() as MedicalRightInfoActivity
        assertTrue(AppRun.texts(info).any { "Show your ID card at the counter." in it })
    }

    @Test
    fun cashOnlyPanelBackButtonAndExpiredSession() {
        signIn("H02")
        val cash = open()
        assertTrue(cash.findViewById<View>(R.id.wrapCashOnly).isShown)
        // With cash only, the pager gets no adapter at all rather than an empty one.
        assertEquals(null, cash.findViewById<ViewPager>(R.id.vpMedical).adapter)
        cash.findViewById<View>(R.id.imgMedicalInfo).performClick()
        assertTrue(AppRun.texts(AppRun.next()!!).any { "Pay at the cashier on level 1." in it })
        cash.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(cash.isFinishing)

        // The second half signs in again at H01 and has the backend expire its tokens before
        // opening the screen.
        signIn()
        AppRun.backend.expireTokens()
        val expired = open()
        AppRun.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // nextStartedActivity on this activity's shadow reads the intent started after the
        // dialog's OK.
        assertEquals(HomeActivity::class.java.name, shadowOf(expired).nextStartedActivity.component?.className)
        assertTrue(expired.isFinishing)
    }
}
