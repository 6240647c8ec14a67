/*
 * Exercises the drug refill list and detail screens against the test backend. The list has a "By
 * post" tab and a "Not received" tab, shows each refill as a card, and opens
 * DrugRefillDetailActivity when a card is tapped. The helpers find shown views by exact text,
 * climb from a label to its card, answer dialogs by button id, and drive
 * ConfirmAddressDrugActivity through choosing a phone number. The tests cover progress per refill,
 * cancelling and confirming postal delivery, payment, the QR and barcode screens, a refill that
 * cannot be posted, bad or unknown references, and recreating the list.
 */
package com.welnozo.hosplatform.activity.drug_refill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.ConfirmAddressDrugActivity
import com.welnozo.hosplatform.activity.auth.ViewBarcodeActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.pages.PageNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DrugRefillTest {

    /**
     * Runs before each test, so every screen here opens signed in with app data already loaded.
     */
    @Before
    fun signIn() {
        AppRun.signIn()
        AppRun.loadAppData()
    }

    /**
     * Depth-first search returning the first shown, matching view in child order. Hidden subtrees
     * are still walked, but a view under a hidden parent is never shown itself, so it cannot
     * match.
     */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (root.isShown && match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Matches a TextView's whole text exactly, so "Refill no. 700" would not match "Refill no.
     * 7001".
     */
    private fun withText(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }

    /**
     * Opens the list as from Home (IS_HOME true), selects tab [tab] (0 is "By post", 1 is "Not
     * received"), and waits for any refill label. The wait is not asserted.
     */
    private fun list(tab: Int = 0): DrugRefillActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrugRefillActivity::class.java).putExtra(PageNavigation.IS_HOME, true)
        val a = AppRun.launch(DrugRefillActivity::class.java, intent)
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)?.select()
        AppRun.settle { AppRun.texts(a).any { it.startsWith("Refill no.") } }
        return a
    }

    /** The row card of refill [id] in the shown tab. */
    private fun row(a: Activity, id: Int): View {
        // Climbs parents from the label to the view with id linMain; such an ancestor must exist,
        // or the walk runs past the view tree.
        var v: View = withText(a.window.decorView, "Refill no. $id")!!
        while (v.id != R.id.linMain) v = v.parent as View
        return v
    }

    /**
     * The address card is looked up under the row card's grandparent, so it belongs to the same
     * list item as that row.
     */
    private fun address(a: Activity, id: Int): View = (row(a, id).parent.parent as View).findViewById(R.id.cvAddressDrug)

    /**
     * Opens the list at [tab], taps refill [id]'s card, and waits until the detail's scroll view
     * is shown.
     */
    private fun detail(id: Int, tab: Int = 0): DrugRefillDetailActivity {
        row(list(tab), id).performClick()
        val d = AppRun.next() as DrugRefillDetailActivity
        AppRun.settle { d.findViewById<View>(R.id.scView).isShown }
        return d
    }

    /**
     * Checks only the view's own visibility, not its parents', unlike the isShown checks
     * elsewhere.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /** The view [id] of the dialog on screen that holds it, once that dialog shows. */
    private fun <T : View> inDialog(id: Int): T {
        // Picks the most recently shown dialog that is still showing and holds [id], so a dialog
        // opened over another is answered first.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById<T>(id)
        AppRun.settle { find() != null }
        return find()!!
    }

    /** Confirms postal delivery of the open refill to the default address and the mobile number on file, or [other] typed. */
    private fun confirmPost(d: DrugRefillDetailActivity, other: String? = null): ConfirmAddressDrugActivity {
        // Confirm on the detail first asks in a dialog; its OK is what opens the address screen.
        d.findViewById<View>(R.id.btnConfirmDrugRefill).performClick()
        inDialog<View>(R.id.btnOK).performClick()
        val c = AppRun.next() as ConfirmAddressDrugActivity
        assertTrue(AppRun.settle { c.findViewById<ViewGroup>(R.id.recyclerView).childCount > 0 })
        c.findViewById<View>(R.id.edtTel).performClick()
        AppRun.settle()
        // The phone field opens a DialogFragment tagged "selectorDialog", and the option is found
        // by its text inside that dialog's window.
        val selector = c.supportFragmentManager.findFragmentByTag("selectorDialog") as DialogFragment
        var item = withText(selector.dialog!!.window!!.decorView, if (other == null) "0812345678" else "Other")!!
        // The label itself may not be clickable, so the walk goes up to the first ancestor with a
        // click listener.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        AppRun.settle()
        // For "Other", the typed number goes into edtOther; otherwise the number on file must
        // already fill edtTel.
        if (other != null) c.findViewById<TextView>(R.id.edtOther).text = other
        else assertEquals("0812345678", c.findViewById<TextView>(R.id.edtTel).text.toString())
        c.findViewById<View>(R.id.btnConfirmDrugRefill).performClick()
        return c
    }

    /**
     * Delivers the finished confirm screen's result code and intent to the detail through
     * ShadowActivity.receiveResult, then waits until the detail is shown with no dialog on top.
     */
    private fun returnTo(d: DrugRefillDetailActivity, c: Activity) {
        assertTrue(c.isFinishing)
        shadowOf(d).receiveResult(c.intent, shadowOf(c).resultCode, shadowOf(c).resultIntent)
        AppRun.settle { d.findViewById<View>(R.id.scView).isShown && !dialogShowing() }
    }

    /**
     * Looks only at the latest dialog, so an older one still open is not counted.
     */
    private fun dialogShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun listShowsPostableAndNonPostableRefillsInTwoTabs() {
        val a = list()
        val tabs = a.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("By post", "Not received"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val post = AppRun.texts(a)
        assertTrue(post.containsAll(listOf("Refill no. 7001", "Waiting for confirmation", "Dr. Anan Meesuk", "Internal Medicine", "Main Pharmacy")))
        tabs.getTabAt(1)!!.select()
        // This wait is not asserted; the next line checks that the second tab's refill text
        // appeared.
        AppRun.settle { withText(a.window.decorView, "Refill no. 7005") != null }
        assertTrue(AppRun.texts(a).contains("Not approved by the pharmacist"))
    }

    @Test
    fun detailShowsTrackingNumbersDrugsAndAllStepsOfADeliveredRefill() {
        val d = detail(7006)
        assertEquals("7006", d.findViewById<TextView>(R.id.tvDrugRefillId).text.toString())
        assertTrue(shown(d, R.id.linTracking))
        // Carriage returns are dropped before comparing, so the two numbers may be split by either
        // kind of line break.
        assertEquals("EX100200300TH,\nEX400500600TH", d.findViewById<TextView>(R.id.tvTrackingNumber).text.toString().replace("\r", ""))
        // Progress values in this suite: 100 for delivered 7006, 50 for 7002 and for 7001 once
        // confirmed, and 70 for 7003, which offers payment.
        assertEquals(100, d.findViewById<ProgressBar>(R.id.pgBar).progress)
        val texts = AppRun.texts(d)
        assertTrue(texts.any { it.startsWith("Metformin 500 mg") } && texts.containsAll(listOf("Dr. Anan Meesuk", "10001234")))
        assertFalse(shown(d, R.id.btnCancelDrugRefill) || shown(d, R.id.btnPayment) || shown(d, R.id.btnConfirmDrugRefill))
    }

    @Test
    fun cancellingAPostalRefillStaysCancelled() {
        val d = detail(7002)
        assertEquals(50, d.findViewById<ProgressBar>(R.id.pgBar).progress)
        d.findViewById<View>(R.id.btnCancelDrugRefill).performClick()
        // Cancelling takes two OK taps, each on the newest dialog holding an OK button.
        inDialog<View>(R.id.btnOK).performClick()
        inDialog<View>(R.id.btnOK).performClick()
        AppRun.settle { !shown(d, R.id.btnCancelDrugRefill) }
        assertTrue(shown(d, R.id.btnConfirmDrugRefill))
        // A fresh list launch reads the refills again, so the cancelled state and the hidden
        // address card must come from there, not from this detail screen.
        val again = list()
        assertNotNull(withText(row(again, 7002), "Postal delivery cancelled"))
        assertFalse(address(again, 7002).isShown)
    }

    @Test
    fun confirmingPostalDeliveryToTheChosenAddressAndAnotherNumberMakesTheRefillActive() {
        val d = detail(7001)
        // Confirms with another number typed in, then answers the dialog shown after confirming
        // before handing the result back.
        val c = confirmPost(d, other = "0899999999")
        inDialog<View>(R.id.btnOK).performClick()
        returnTo(d, c)
        assertTrue(shown(d, R.id.btnCancelDrugRefill))
        assertEquals(50, d.findViewById<ProgressBar>(R.id.pgBar).progress)
        // Reopening the address from a new list must show the typed number, so it was kept with
        // refill 7001.
        address(list(), 7001).performClick()
        assertEquals("0899999999", (AppRun.next() as ConfirmAddressDrugActivity).findViewById<TextView>(R.id.edtTel).text.toString())
    }

    @Test
    fun addressCardOfAListRowShowsWhereTheRefillIsSent() {
        val a = list()
        address(a, 7006).performClick()
        val c = AppRun.next() as ConfirmAddressDrugActivity
        assertTrue(c.findViewById<TextView>(R.id.edtAddressDrug).text.toString().contains("99 Example Road"))
        assertEquals("0812345678", c.findViewById<TextView>(R.id.edtTel).text.toString())
        // Opened from a list row, the address screen shows the data without a confirm button.
        assertFalse(shown(c, R.id.btnConfirmDrugRefill))
    }

    @Test
    fun payingARefillOpensThePaymentScreen() {
        val d = detail(7003)
        assertEquals(70, d.findViewById<ProgressBar>(R.id.pgBar).progress)
        d.findViewById<View>(R.id.btnPayment).performClick()
        // Only the started Intent is checked: its target class and a NOTIFICATION_ID of 0. An
        // absent extra would also read as the default 0.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component?.className)
        assertEquals(0, started.getIntExtra("NOTIFICATION_ID", 0))
    }

    @Test
    fun counterQrAndBarcodeCarryTheDispensingId() {
        val d = detail(7006)
        d.findViewById<View>(R.id.qrIcon).performClick()
        val q = AppRun.next() as DrugRefillQrActivity
        AppRun.settle()
        // The QR screen must name refill 7006 and show a QR drawable; its barcode icon then starts
        // ViewBarcodeActivity.
        assertTrue(AppRun.texts(q).contains("Refill reference: 7006"))
        assertNotNull(q.findViewById<ImageView>(R.id.imgQR).drawable)
        q.findViewById<View>(R.id.imgBarcode).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewBarcodeActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aRefillThatCannotBePostedIsDeclinedAndMovesToTheOtherTab() {
        val d = detail(7004)
        val c = confirmPost(d)
        // Confirming refill 7004 brings up a dialog with this exact Thai body; cancel and then OK
        // are each tapped on the newest dialog holding that button.
        assertEquals("ยาที่ต้องแช่เย็นจัดส่งทางไปรษณีย์ไม่ได้", inDialog<TextView>(R.id.tvBody).text.toString())
        inDialog<View>(R.id.btnCancel).performClick()
        inDialog<View>(R.id.btnOK).performClick()
        returnTo(d, c)
        val other = list(1)
        assertTrue(AppRun.settle { withText(other.window.decorView, "Refill no. 7004") != null })
    }

    @Test
    fun detailRulesForOtherTabBadAndUnknownReferences() {
        // Opened from the second tab, the detail hides both the steps panel and the confirm
        // button.
        val fromOtherTab = detail(7005, tab = 1)
        assertFalse(shown(fromOtherTab, R.id.frmStep))
        assertFalse(shown(fromOtherTab, R.id.btnConfirmDrugRefill))

        val app = RuntimeEnvironment.getApplication()
        // A non-numeric id shows "Invalid reference", and closing that dialog finishes the screen.
        // A numeric id the backend lacks shows a different Thai message and keeps the detail
        // hidden.
        val bad = AppRun.launch(DrugRefillDetailActivity::class.java, Intent(app, DrugRefillDetailActivity::class.java)
            .putExtra(DrugRefillDetailActivity.EXTRA_DRUG_REFILL_DIS_ID, "abc"))
        assertEquals("Invalid reference", inDialog<TextView>(R.id.tvAlertMessage).text.toString())
        inDialog<View>(R.id.btnCloseDialog).performClick()
        assertTrue(bad.isFinishing)

        val unknown = AppRun.launch(DrugRefillDetailActivity::class.java, Intent(app, DrugRefillDetailActivity::class.java)
            .putExtra(DrugRefillDetailActivity.EXTRA_DRUG_REFILL_DIS_ID, "9999").putExtra(DrugRefillDetailActivity.EXTRA_DRUG_REFILL_RECEIVE_ABLE, true))
        assertEquals("ไม่พบรายการรับยา", inDialog<TextView>(R.id.tvAlertMessage).text.toString())
        assertFalse(shown(unknown, R.id.scView))
    }

    @Test
    fun bothTabsSurviveTheScreenBeingRecreated() {
        list()
        val intent = Intent(RuntimeEnvironment.getApplication(), DrugRefillActivity::class.java).putExtra(PageNavigation.IS_HOME, true)
        // Built with Robolectric's ActivityController instead of AppRun.launch, because recreate()
        // is called on the controller.
        val screen = Robolectric.buildActivity(DrugRefillActivity::class.java, intent).setup()
        AppRun.settle { AppRun.texts(screen.get()).any { it.startsWith("Refill no.") } }
        screen.get().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertTrue(AppRun.settle { withText(screen.get().window.decorView, "Refill no. 7005") != null })
        // After recreate(), screen.get() returns the new instance, whose tab layout must again
        // hold both tabs.
        screen.recreate()
        val tabs = screen.get().findViewById<TabLayout>(R.id.tabs)
        assertTrue(AppRun.settle { tabs.tabCount == 2 })
    }
}
