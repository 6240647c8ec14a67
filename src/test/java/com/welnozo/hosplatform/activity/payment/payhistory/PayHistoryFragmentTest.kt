package com.welnozo.hosplatform.activity.payment.payhistory

import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.activity.payment.PayRun
import com.welnozo.hosplatform.activity.payment.dao.VerifyResults
import com.welnozo.hosplatform.activity.payment.payhistory.payreceipt.PayReceiptActivity
import com.application.util.crypto.Crypt
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The device's media store as far as saving a picture goes: what was added to it. */
class Gallery : ContentProvider() {
    /**
     * Every insert is appended here in call order; the receipt test reads this list back.
     */
    val added = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // A copy of the values is stored, so later changes by the caller do not alter what the
        // test sees.
        added += ContentValues(values)
        // The returned id is the list size after adding, so the first insert returns the URI with
        // /1 appended and the second with /2.
        return ContentUris.withAppendedId(uri, added.size.toLong())
    }
    /**
     * Update reports one row, query returns no cursor, delete removes nothing and no MIME type is
     * given; only insert changes the stored state.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri) = null
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PayRun.TALL)
class PayHistoryFragmentTest {
    /** The two cash bills verified through the app, then paid at the bank (its confirmation of the QR). */
    private lateinit var paid: VerifyResults

    @Before
    fun setUp() {
        PayRun.start()
        // The verify result comes from the pay method screen's objVerify extra, and approving its
        // logPaymentId at the backend makes the bills show as paid in history.
        paid = PayRun.payMethod().intent.getParcelableExtra("objVerify")!!
        AppRun.backend.approve(paid.logPaymentId)
    }

    /**
     * Opens the bills list, switches to History and waits until a See receipt row exists, so
     * callers can assume the history has loaded.
     */
    private fun history() = PayRun.openBills().also { a ->
        PayRun.click(a, "History")
        PayRun.wait { PayRun.row(a, "See receipt") != null }
    }

    @Test
    fun j13_paidBillsInTheHistory() {
        val a = history()
        val texts = AppRun.texts(a)
        // The whole text list is the failure message, so a failing check shows what the screen
        // actually held.
        assertTrue(texts.toString(), texts.contains("1,730.00") && texts.contains("Paid") && texts.any { it.startsWith("Paid by ") } && texts.any { it.startsWith("RC") })
    }

    @Test
    fun j14_receiptShownAndSaved() {
        // The key is set both in Crypt and at the backend before the receipt opens; the finally
        // block resets both so later tests start unchanged.
        Crypt.API_KEY_MFEC = "0123456789abcdef0123456789abcdef"
        AppRun.backend.setApiKey(Crypt.API_KEY_MFEC)
        // Registering Gallery under MediaStore.AUTHORITY sends the receipt's save to this
        // provider, whose added list is checked below.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        try {
            PayRun.tap(PayRun.row(history(), "See receipt")!!)
            // The receipt is accepted once its pager adapter has exactly one page; a missing
            // adapter counts as zero pages.
            val r = PayRun.next(PayReceiptActivity::class.java) { (it.findViewById<ViewPager>(R.id.viewPagerReceipt).adapter?.count ?: 0) == 1 }
            assertTrue(r.findViewById<View>(R.id.viewPagerReceipt).isShown)
            assertEquals("บันทึก", ShadowToast.getTextOfLatestToast())
            // single() fails if the save inserted no row or more than one.
            assertTrue(gallery.added.single().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Receipt_"))
        } finally {
            Crypt.API_KEY_MFEC = ""
            AppRun.backend.setApiKey("")
        }
    }
}
