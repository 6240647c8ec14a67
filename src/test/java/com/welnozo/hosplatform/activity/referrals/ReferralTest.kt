/*
 * Tests referral letters: the list opened from home, a row's detail, the creation form with its
 * dates and attachments, and the image rules. The helpers build on each other. openList waits for
 * rows, openForm opens the form from a list and picks both dates, and attach goes through the
 * attach tile, the gallery choice and a picked file. Each test signs in, loads app data and moves
 * the shadow clock on by one minute first.
 */
package com.welnozo.hosplatform.activity.referrals

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.CompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        AppRun.signIn()
        AppRun.loadAppData()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    /** Home's REFERRALS item opens the list. */
    private fun openList(): ReferralActivity {
        val list = AppRun.launch(ReferralActivity::class.java, Intent(app, ReferralActivity::class.java).putExtra("IS_HOME", true))
        // The list must get at least one row, so an empty or failed load fails here rather than in
        // a later step.
        assertTrue(AppRun.settle { (rows(list).adapter?.itemCount ?: 0) > 0 })
        return list
    }

    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rvReferral)

    private fun files(a: Activity) = a.findViewById<RecyclerView>(R.id.recViewFiles)

    /** From the list: the form, prefilled from the last referral, with the dates of use picked. */
    private fun openForm(list: ReferralActivity): CreateReferralActivity {
        list.findViewById<View>(R.id.btnReferral).performClick()
        val form = AppRun.next() as CreateReferralActivity
        // The citizen ID being filled shows that the prefill has arrived; the dates are picked
        // only after that.
        assertTrue(AppRun.settle { form.findViewById<EditText>(R.id.edtCitizenId).text.isNotEmpty() })
        // From is today plus 2 days and To is today plus 30 days, so To is always later than From.
        for ((field, days) in listOf(R.id.edtDateFrom to 2, R.id.edtDateTo to 30)) {
            form.findViewById<View>(field).performClick()
            AppRun.settle(300)
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
            (form.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog).apply {
                // onDayOfMonthSelected only moves the picker. notifyOnDateListener hands the date
                // to the form, and dismiss closes the dialog so the next field's picker is the one
                // found under the same tag.
                onDayOfMonthSelected(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
                notifyOnDateListener()
                dismiss()
            }
            AppRun.settle(300)
        }
        return form
    }

    /** The attach tile, the gallery choice and the photo picker handing back [bytes] as [name]. */
    private fun attach(form: CreateReferralActivity, name: String, bytes: ByteArray) {
        // Position 0 of the files list is the attach tile, so below the limit the count is the
        // number of attachments plus one.
        files(form).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fileView).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(R.id.tv_gallery)
        // The picked file is handed back to the form as the result of its picker request.
        AppRun.answer(form, Intent().setData(AppRun.pickedFile(name, bytes)))
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        // A 40 by 30 JPEG, far under the size limit checked in the rules test.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun d1_myReferralsAreListed() {
        val texts = AppRun.texts(openList())
        assertTrue(texts.toString(), texts.any { it.contains("Social Security") } && texts.any { it.startsWith("วันที่ส่งหนังสือ") })
    }

    @Test
    fun d2_aRowOpensTheReferralDetail() {
        val list = openList()
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppRun.next() as ReferralDetailActivity
        assertTrue(AppRun.settle { AppRun.texts(detail).contains("Provincial Hospital") })
        assertTrue(AppRun.texts(detail).containsAll(listOf("1103700012345", "Social Security", "สมชาย", "10001234")))
    }

    @Test
    fun d3_submitReferralWithImageReachesCompletionAndIsListedWithIt() {
        // The count is taken from one list, and the form is opened from a second, fresh list.
        val before = rows(openList()).adapter!!.itemCount
        val form = openForm(openList())
        attach(form, "letter.jpg", jpeg())
        assertEquals(2, files(form).adapter!!.itemCount)
        form.findViewById<View>(R.id.btnSendReferral).performClick()
        // The dialog texts serve as the failure message, so an error dialog shown instead of the
        // completion screen appears in the report.
        val done = AppRun.awaitNext(15000)
        assertTrue(AppRun.dialogTexts().toString(), done is CompleteActivity)
        assertTrue(AppRun.texts(done!!).contains("Your referral has been sent"))

        val list = openList()
        assertEquals(before + 1, rows(list).adapter!!.itemCount)
        // The new referral is expected at index before, just after the rows that were there before
        // the send.
        rows(list).findViewHolderForAdapterPosition(before)!!.itemView.performClick()
        val detail = AppRun.next() as ReferralDetailActivity
        // The detail lists exactly one file item, the attached image.
        assertTrue(AppRun.settle { (files(detail).adapter?.itemCount ?: 0) == 1 })
    }

    @Test
    fun d3_aPhotoTakenWithTheCameraIsAttached() {
        val app = RuntimeEnvironment.getApplication()
        // Camera permission and an activity that resolves ACTION_IMAGE_CAPTURE are set up, so
        // choosing the camera has an activity to start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        val form = openForm(openList())
        files(form).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fileView).performClick()
        AppRun.settle(300)
        AppRun.tapInDialog(R.id.tv_camera)
        // The camera's part: the photo written where the app's own provider said.
        val shot = shadowOf(app).peekNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output URI must use the app's own provider authority, the package name followed by
        // .provider.
        assertEquals("${app.packageName}.provider", shot.authority)
        // The app must already have created exactly one file in its pictures directory. The test
        // writes a JPEG into it, as the camera would.
        val photo = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().apply { writeBytes(jpeg()) }
        // Reads of the shot URI are served from that file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(shot) { photo.inputStream() }
        // A null result intent is enough, since the photo was written to the EXTRA_OUTPUT
        // location.
        AppRun.answer(form, null)
        assertEquals(2, files(form).adapter!!.itemCount)
    }

    @Test
    fun d4_infoIconShowsTheReferralInformation() {
        val form = openForm(openList())
        form.findViewById<View>(R.id.imgReferralInfo).performClick()
        val info = AppRun.next() as ReferralInfoActivity
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).any { it.contains("Send your referral letter before the visit.") })
    }

    @Test
    fun referralRulesImagesAreRequiredAndOversizedOnesAreRefused() {
        val list = openList()
        val before = rows(list).adapter!!.itemCount
        val form = openForm(list)
        // Sending with no image attached brings up the attach-letter dialog, which is closed
        // before the next step.
        form.findViewById<View>(R.id.btnSendReferral).performClick()
        AppRun.settle(500)
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Please attach your referral letter"))
        AppRun.tapInDialog(R.id.btnCloseDialog)

        // 6 * 1024 * 1024 bytes is over the 5 MB in the expected message. The refused file is not
        // added, so the count stays at 1, the tile only.
        attach(form, "huge.jpg", ByteArray(6 * 1024 * 1024))
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Each image must be at most 5 MB"))
        assertEquals(1, files(form).adapter!!.itemCount)
        // Nothing was sent, so a fresh list has the same number of rows.
        assertEquals(before, rows(openList()).adapter!!.itemCount)
    }

    @Test
    fun imagesThatFillTheLimitShowWithoutTheAttachTilesFrame() {
        val form = openForm(openList())
        // Four images are attached, and each one is awaited so the count grows by one per pass.
        for (n in 1..4) {
            attach(form, "letter$n.jpg", jpeg())
            assertTrue(AppRun.settle { files(form).adapter!!.itemCount == n + 1 })
        }
        attach(form, "letter5.jpg", jpeg())
        val rv = files(form)
        // After the fifth image there are five children, each showing its delete button, so no
        // attach tile is left.
        assertTrue(AppRun.settle { rv.childCount == 5 && (0 until 5).all { rv.getChildAt(it).findViewById<View>(R.id.deleteFile).isShown } })
        (0 until 5).map { rv.getChildAt(it).findViewById<View>(R.id.fileView) }.forEach {
            // Each file view has no left padding and no background, the tile's frame being absent.
            assertEquals(0, it.paddingLeft)
            assertEquals(null, it.background)
        }
    }
}
