/*
 * Signs in, opens the profile from the home avatar, and checks each page of the profile pager:
 * card texts, the QR and barcode images with the barcode screen they open, then the address. The
 * settings icon is checked last.
 */
package com.welnozo.hosplatform.activity.auth

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.setting.SettingActivity
import com.welnozo.hosplatform.activity.setting.openProfile
import com.welnozo.hosplatform.activity.setting.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientProfileTest {

    @Test
    fun homeAvatarShowsCardQrAndDetailAndTheSettingsIcon() {
        signedIn()
        val profile = openProfile()
        assertTrue(profile is PatientProfileActivity)
        val card = AppRun.texts(profile)
        // Card texts are compared verbatim, including the double space in the name and the
        // trailing space after the gender, so formatting changes break this.
        assertTrue(card.containsAll(listOf("นายสมชาย  ใจดี", "10001234 10001234", "ชาย ", "12 April 1985", "0812345678")))

        val pager = profile.findViewById<ViewPager>(R.id.pagerFragment)
        pager.currentItem = 1
        AppRun.settle(300)
        val qr = profile.findViewById<ImageView>(R.id.imgQR)
        // A bitmap with a non-zero width shows a code image was actually generated for the page.
        assertTrue((qr.drawable as BitmapDrawable).bitmap.width > 0)
        assertTrue((profile.findViewById<ImageView>(R.id.imgBarcode).drawable as BitmapDrawable).bitmap.width > 0)
        assertEquals("HN 10001234", profile.findViewById<TextView>(R.id.titleText).text.toString())
        profile.findViewById<View>(R.id.imgBarcode).performClick()
        // next()!! fails here if the barcode tap started no activity.
        val barcode = AppRun.next()!!
        assertTrue(barcode is ViewBarcodeActivity)
        assertTrue("HN 10001234" in AppRun.texts(barcode))

        pager.currentItem = 2
        AppRun.settle(300)
        assertEquals("99 Example Road, Bangkok 10110", profile.findViewById<TextView>(R.id.tvAddress).text.toString())

        profile.findViewById<View>(R.id.imgSetting).performClick()
        assertTrue(AppRun.next() is SettingActivity)
    }
}
