/*
 * Drives attaching files to an appointment through the detail screen, the source sheet and the
 * upload screen. Each test opens a detail with Appt, picks a source, then answers the upload
 * screen's pending request through AppRun.answer with generated bytes. It checks the upload list
 * first, and after submit and the result reaching the detail, the detail's list. The steps must
 * run in this order: the detail loaded, the upload screen opened, the answer given, and backTo
 * called only after submit is confirmed.
 */
package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.PhotoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AttachFilesTest {
    @Before
    fun setUp() = Appt.signIn()

    /**
     * ImageIO encodes a freshly allocated 40×30 RGB image, whose pixels are all zero and so black,
     * into PNG bytes on the host JVM; no Android bitmap code is involved.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /**
     * Item count of the RecyclerView's adapter; the !! throws if the list has no adapter yet.
     */
    private fun count(a: android.app.Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter!!.itemCount

    /** The detail's document button, the sheet's image choice: the upload screen with the system picker open. */
    private fun pickImage(d: AppointmentDetailActivity): AppointmentConfirmUploadFilesActivity {
        Appt.tap(d, R.id.btnDocument)
        AppRun.tapInDialog(R.id.cvImage)
        // opened takes the next started activity and casts it, so a different activity starting
        // first fails here with a cast error, not a timeout.
        return Appt.opened(AppointmentConfirmUploadFilesActivity::class.java)
    }

    @Test
    fun aPickedImageIsPreviewedUploadedAndListedOnTheAppointment() {
        val d = Appt.detail("AP0001", "Outpatient Visit")
        // Counting first keeps the test independent of how many documents the backend already
        // lists for this appointment.
        val before = count(d, R.id.recViewDocument)
        val up = pickImage(d)
        AppRun.answer(up, Intent().setData(AppRun.pickedFile("scan.png", png())))
        val rv = up.findViewById<RecyclerView>(R.id.recViewDocument)
        // The upload screen is expected to list the detail's existing documents plus the picked
        // one, which puts the new row at index before.
        assertTrue(AppRun.settle { rv.adapter!!.itemCount == before + 1 })
        Appt.pass(100)

        // nextStartedActivity removes the intent from the shadow queue, so it must be read right
        // after the click that started the preview.
        rv.getChildAt(before).findViewById<View>(R.id.fileView).performClick()
        assertEquals(PhotoPreviewActivity::class.java.name, shadowOf(Appt.app).nextStartedActivity.component!!.className)

        Appt.tap(up, R.id.btnSubmit)
        AppRun.tapInDialog(R.id.btnOK)
        Appt.backTo(d, up)
        assertTrue(AppRun.settle { count(d, R.id.recViewDocument) == before + 1 })
    }

    @Test
    fun aFileOverTheSizeLimitIsRefusedAndACameraPhotoComesThroughTheAppsProvider() {
        val d = Appt.detail("AP0003", "Follow-up")
        val up = pickImage(d)
        // 6 MiB of zero bytes goes over the limit. The refusal dialog is matched on " 5 " with
        // spaces, so a limit written without them would not match.
        AppRun.answer(up, Intent().setData(AppRun.pickedFile("huge.png", ByteArray(6 * 1024 * 1024))))
        assertTrue(AppRun.settle { AppRun.dialogTexts().any { " 5 " in it } })
        assertEquals(0, count(up, R.id.recViewDocument))

        shadowOf(Appt.app).grantPermissions(Manifest.permission.CAMERA)
        // Without a resolvable ACTION_IMAGE_CAPTURE target, no camera intent would be started for
        // the test to peek at.
        shadowOf(Appt.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        Appt.tap(d, R.id.btnXray)
        AppRun.tapInDialog(R.id.cvCamera)
        val camera = Appt.opened(AppointmentConfirmUploadFilesActivity::class.java)
        // peekNextStartedActivity leaves the capture intent queued. Its EXTRA_OUTPUT URI is where
        // the app expects the photo, so writing the PNG there does what a camera would.
        val output = shadowOf(Appt.app).peekNextStartedActivity().getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        Appt.app.contentResolver.openOutputStream(output)!!.use { it.write(png()) }
        // A null result intent carries no data, so the photo can only reach the x-ray list through
        // the output URI written above.
        AppRun.answer(camera, null)
        assertTrue(AppRun.settle { count(camera, R.id.recViewXray) == 1 })
    }

    @Test
    fun aPdfNamedWithAnUpperCaseExtensionIsUploadedAsAPdf() {
        val d = Appt.detail("AP0001", "Outpatient Visit")
        val before = count(d, R.id.recViewDocument)
        Appt.tap(d, R.id.btnDocument)
        AppRun.tapInDialog(R.id.cvFile)
        val up = Appt.opened(AppointmentConfirmUploadFilesActivity::class.java)
        // An upper-case ".PDF" name and bytes that start with a PDF header; the upload must still
        // land in the document list.
        AppRun.answer(up, Intent().setData(AppRun.pickedFile("scan.PDF", "%PDF-1.4\n%%EOF\n".toByteArray())))
        assertTrue(AppRun.settle { count(up, R.id.recViewDocument) == before + 1 })

        Appt.tap(up, R.id.btnSubmit)
        AppRun.tapInDialog(R.id.btnOK)
        Appt.backTo(d, up)
        assertTrue(AppRun.settle { count(d, R.id.recViewDocument) == before + 1 })
    }
}
