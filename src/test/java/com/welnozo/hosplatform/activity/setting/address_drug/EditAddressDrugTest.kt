/*
 * Drives the drug-delivery address screens reached from the settings menu the way a user does.
 * Each check reopens the settings row, so the list shows what the backend returns after the last
 * save. The helpers lay the address RecyclerView out at a fixed size so its rows can be read as
 * child views. They also open a row's edit form, choose province, district, sub-district and
 * postcode from dialogs, and save. Every save must finish the form and open a completion screen.
 * Each test starts from the signed-in account, then opens settings and then the list.
 */
package com.welnozo.hosplatform.activity.setting.address_drug

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.CompleteActivity
import com.welnozo.hosplatform.activity.setting.SettingActivity
import com.welnozo.hosplatform.activity.setting.openSettings
import com.welnozo.hosplatform.activity.setting.signedIn
import com.welnozo.hosplatform.activity.setting.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drug-delivery addresses from the settings menu: list, add, make main, delete (S7). */
@RunWith(RobolectricTestRunner::class)
class EditAddressDrugTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val main = "*ที่อยู่หลัก"

    /** The settings row opened again: the addresses the server lists now, each as (title, main mark shown). */
    private fun list(setting: SettingActivity): Pair<Activity, List<View>> {
        val list = tapRow(setting, "ที่อยู่จัดส่งยา")!!
        assertTrue(list is EditAddressDrugActivity)
        val rv = list.findViewById<RecyclerView>(R.id.recView)
        AppRun.settle { rv.adapter != null }
        // The list is measured 1080 px wide and up to 20000 px tall, then laid out, so the
        // adapter's rows are bound as child views before titles and marks are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return list to (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvTitle).text.toString()
    /**
     * Only VISIBLE counts as main; INVISIBLE and GONE both read as not main.
     */
    private fun View.isMain() = findViewById<View>(R.id.tvMain).visibility == View.VISIBLE

    private fun open(row: View): Activity {
        row.findViewById<View>(R.id.rlItem).performClick()
        // The wait comes after taking the new screen so that its form has loaded before any field
        // is touched.
        return AppRun.next()!!.also { AppRun.settle(500) }
    }

    /**
     * Each field opens a picker dialog. The 300 ms wait lets the dialog show before the choice is
     * tapped, and the 500 ms wait after lets the screen take the choice before the next field is
     * picked.
     */
    private fun pick(form: Activity, field: Int, choice: String) {
        form.findViewById<View>(field).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(choice)
        AppRun.settle(500)
    }

    /** Adds "12 Soi Ari" through the address list's add form. */
    private fun addSoiAri(list: Activity) {
        list.findViewById<View>(R.id.btnAddressDrug).performClick()
        val form = AppRun.next()!!.also { AppRun.settle(500) }
        form.findViewById<EditText>(R.id.edtAddress).setText("12 Soi Ari")
        pick(form, R.id.edtProvince, "กรุงเทพมหานคร")
        pick(form, R.id.edtDistrict, "พระนคร")
        pick(form, R.id.edtSubDistrict, "วังบูรพาภิรมย์")
        pick(form, R.id.edtPostCode, "10200")
        // The new address is saved without tapping a confirm dialog, unlike the edits below that
        // flip the main switch and confirm with OK.
        saved(form, confirm = false)
    }

    /**
     * Taps save, taps OK on the dialog when confirm is set, and requires the form to finish and a
     * CompleteActivity to be the next screen.
     */
    private fun saved(form: Activity, confirm: Boolean) {
        form.findViewById<View>(R.id.btnAddressDrug).performClick()
        AppRun.settle(300)
        if (confirm) AppRun.tapInDialog(R.id.btnOK)
        assertTrue(AppRun.settle { form.isFinishing })
        assertTrue(AppRun.next() is CompleteActivity)
    }

    @Test
    fun addressesAreAddedMadeMainAndDeleted() {
        signedIn()
        val setting = openSettings()
        var (screen, rows) = list(setting)
        // At the start there is exactly one address, and it carries the main mark.
        assertEquals(listOf(true), rows.map { it.isMain() })

        addSoiAri(screen)
        rows = list(setting).second
        assertEquals(2, rows.size)
        val mine = rows.first { it.title().startsWith("12 Soi Ari") }
        // The title joins the typed line with the picked values in this order: "12 Soi Ari", then
        // sub-district, district, province and postcode.
        assertEquals("12 Soi Ari วังบูรพาภิรมย์ พระนคร กรุงเทพมหานคร 10200", mine.title())

        val edit = open(mine)
        edit.findViewById<CompoundButton>(R.id.swc_notification).performClick()
        saved(edit, confirm = true)
        rows = list(setting).second
        // Sorting on the negated prefix test puts the Soi Ari row first, since false sorts before
        // true. So [true, false] means the new address became main and the old one lost the mark.
        assertEquals(listOf(true, false), rows.sortedBy { !it.title().startsWith("12 Soi Ari") }.map { it.isMain() })

        val home = open(rows.first { !it.title().startsWith("12 Soi Ari") })
        home.findViewById<CompoundButton>(R.id.swc_notification).performClick()
        saved(home, confirm = true)
        rows = list(setting).second
        // Switching the old address on moves the mark back: Soi Ari first reads false, the old
        // address true.
        assertEquals(listOf(false, true), rows.sortedBy { !it.title().startsWith("12 Soi Ari") }.map { it.isMain() })

        val delete = open(rows.first { it.title().startsWith("12 Soi Ari") })
        delete.findViewById<View>(R.id.imgDelete).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(R.id.btnOK)
        assertTrue(AppRun.settle { delete.isFinishing })
        // Deleting the non-main address leaves a single row, which is still main.
        assertEquals(listOf(true), list(setting).second.map { it.isMain() })
    }

    @Test
    fun savingTheMedicalRecordAddressKeepsItsAddressLine() {
        signedIn()
        val setting = openSettings()
        val home = "99 Example Road Example Road Phra Borom Maha Ratchawang Phra Nakhon Bangkok 10200"
        addSoiAri(list(setting).first)
        val edit = open(list(setting).second.first { it.title().startsWith("12 Soi Ari") })
        edit.findViewById<CompoundButton>(R.id.swc_notification).performClick()
        saved(edit, confirm = true)

        // Opening the other address and saving it with confirm, without changing anything, must
        // keep its whole title as before.
        saved(open(list(setting).second.first { it.title().startsWith("99 Example Road") }), confirm = true)
        assertEquals(home, list(setting).second.first { it.title().startsWith("99 Example Road") }.title())
    }

    @Test
    fun incompleteFormOrSwitchingOffTheMainAddressIsRefused() {
        signedIn()
        val setting = openSettings()
        val (screen, rows) = list(setting)
        screen.findViewById<View>(R.id.btnAddressDrug).performClick()
        val form = AppRun.next()!!.also { AppRun.settle(500) }
        form.findViewById<View>(R.id.btnAddressDrug).performClick()
        // An empty form is refused on the address line first; once the address is typed, it is
        // refused on the province.
        assertTrue(app.getString(R.string.drug_no_address) in AppRun.dialogTexts())
        AppRun.tapInDialog(R.id.btnCloseDialog)
        form.findViewById<EditText>(R.id.edtAddress).setText("12 Soi Ari")
        form.findViewById<View>(R.id.btnAddressDrug).performClick()
        assertTrue(app.getString(R.string.drug_no_province) in AppRun.dialogTexts())
        AppRun.tapInDialog(R.id.btnCloseDialog)

        // The account's only address is the main one, so switching it off and saving must be
        // refused.
        val home = open(rows.single())
        val switch = home.findViewById<CompoundButton>(R.id.swc_notification)
        switch.performClick()
        home.findViewById<View>(R.id.btnAddressDrug).performClick()
        assertTrue("Choose another main address first" in AppRun.dialogTexts())
        // After the refusal the switch is still on, and the reopened list still marks the single
        // address as main.
        assertTrue(switch.isChecked)
        assertTrue(list(setting).second.single().isMain())
    }
}
