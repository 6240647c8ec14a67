/*
 * Checks how files reach the preview screens. FileUtil.createTempBase64 with a base64 PDF opens
 * PDFPreviewActivity titled with the given name. With a base64 PNG it opens a screen whose
 * photoView ends up holding a bitmap. openInternalPdfUrl with allowDownload shows the download
 * icon, and for a link that is no PDF the loading dialog must go away.
 */
package com.welnozo.hosplatform.activity.common

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    /**
     * A minimal single-page PDF built in memory: a catalog, a page tree and one 200 by 200 page,
     * enough for a renderer to open.
     */
    private val pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
        "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF").toByteArray()

    /**
     * True when none of the dialogs Robolectric has seen shown is still on screen; the tests treat
     * this as loading having ended.
     */
    private fun noSpinner() = ShadowDialog.getShownDialogs().none { it.isShowing }

    @Test
    fun aPdfOpensFromAFileAndADownloadableLinkOffersTheDownload() {
        val from = AppRun.startApp()
        FileUtil.createTempBase64(from, Base64.getEncoder().encodeToString(pdf), "pdf", "Lab result")
        val preview = AppRun.awaitNext()!!
        assertEquals(PDFPreviewActivity::class.java, preview.javaClass)
        assertTrue(AppRun.texts(preview).contains("Lab result"))

        // A link that is no PDF leaves an empty page, not a spinner.
        PDFPreviewActivity.openInternalPdfUrl(from, AppRun.backend.host() + "files/receipt.png", "Receipt", allowDownload = true)
        val download = AppRun.awaitNext()!!
        assertEquals(View.VISIBLE, download.findViewById<View>(R.id.imgDownload).visibility)
        assertTrue(AppRun.settle { noSpinner() })
    }

    @Test
    fun aPhotoIsShownInTheZoomableView() {
        val from = AppRun.startApp()
        // A blank 40 by 30 PNG written with ImageIO on the JVM, so making the test file needs no
        // Android bitmap code.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        FileUtil.createTempBase64(from, Base64.getEncoder().encodeToString(png), "png", "X-ray")
        val photo = AppRun.awaitNext()!!
        assertTrue(AppRun.texts(photo).contains("X-ray"))
        val view = photo.findViewById<ImageView>(R.id.photoView)
        // The failure message reports the drawable and the dialog state in case the wait runs out.
        assertTrue("${view.drawable} ${noSpinner()}", AppRun.settle { view.drawable is BitmapDrawable && noSpinner() })
    }
}
