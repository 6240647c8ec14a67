/*
 * Checks the saved-card screen against the payment backend that PayRun starts before each test.
 * The list shows masked cards, tapping one shows its detail, and deleting a card removes it.
 * cards() launches the screen and waits until the "**** 1111" row is bound, so each check starts
 * from a loaded list.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.content.Intent
import android.view.View
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.PayRun.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditCardActivityTest {
    @Before
    fun setUp() = PayRun.start()

    private fun cards() = AppRun.launch(CreditCardActivity::class.java, Intent(PayRun.app, CreditCardActivity::class.java))
        .also { a -> PayRun.wait { PayRun.row(a, "**** 1111") != null } }

    @Test
    fun j15_savedCardsListDetailDelete() {
        val a = cards()
        assertTrue(AppRun.texts(a).containsAll(listOf("**** 1111", "**** 4444")))
        PayRun.tap(PayRun.row(a, "**** 4444")!!.findViewById<View>(R.id.cvMain))
        // The delete button appearing marks the card detail as shown.
        assertTrue(PayRun.wait { PayRun.shown(a, R.id.btnDelete) })
        assertEquals("555555XXXXXX4444", text(a, R.id.tvCardName))
        assertEquals("Mastercard", text(a, R.id.tvCardTypeName))
        assertTrue(PayRun.shown(a, R.id.cvWarningExpired))
        PayRun.tap(a.findViewById<View>(R.id.btnDelete))
        // Deleting takes two OK taps on successive dialogs before the list reloads.
        PayRun.dialogOk()
        PayRun.dialogOk()
        // Only the deleted card may drop out; the other card stays listed.
        assertTrue(PayRun.wait { PayRun.row(a, "**** 1111") != null && PayRun.row(a, "**** 4444") == null })
    }

    @Test
    fun theCardDetailSurvivesTheScreenBeingRecreated() {
        val screen = Robolectric.buildActivity(CreditCardActivity::class.java, Intent(PayRun.app, CreditCardActivity::class.java)).setup()
        assertTrue(PayRun.wait { PayRun.row(screen.get(), "**** 4444") != null })
        PayRun.tap(PayRun.row(screen.get(), "**** 4444")!!.findViewById<View>(R.id.cvMain))
        assertTrue(PayRun.wait { PayRun.shown(screen.get(), R.id.btnDelete) })
        // recreate() rebuilds the activity, and screen.get() then returns the new instance, which
        // must show the detail again without another tap.
        screen.recreate()
        assertTrue(PayRun.wait { PayRun.shown(screen.get(), R.id.btnDelete) })
    }
}
