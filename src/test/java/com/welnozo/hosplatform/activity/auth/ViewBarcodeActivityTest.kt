/*
 * Launches ViewBarcodeActivity through its createIntent helper for HN 10001234. It checks that the
 * barcode image is a bitmap, that the "HN 10001234" label shows by default, and that the close
 * icon finishes the screen. Passing false as the third argument leaves the label out.
 */
package com.welnozo.hosplatform.activity.auth

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBarcodeActivityTest {
    @Test
    fun thePatientsHnIsShownAsABarcodeAndCloseReturns() {
        AppRun.signIn()
        AppRun.loadAppData()
        val barcode = AppRun.launch(ViewBarcodeActivity::class.java,
            ViewBarcodeActivity.createIntent(RuntimeEnvironment.getApplication(), "10001234"))
        assertTrue(barcode.findViewById<ImageView>(R.id.imgBarcode).drawable is BitmapDrawable)
        assertTrue(AppRun.texts(barcode).contains("HN 10001234"))
        barcode.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(barcode.isFinishing)

        // A second launch in the same test with false as the extra argument. Only the label's
        // absence is checked here, not the image.
        val noLabel = AppRun.launch(ViewBarcodeActivity::class.java,
            ViewBarcodeActivity.createIntent(RuntimeEnvironment.getApplication(), "10001234", false))
        assertFalse(AppRun.texts(noLabel).contains("HN 10001234"))
    }
}
