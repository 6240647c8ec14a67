/*
 * Starts from HomeActivity, taps the Thai menu label and walks through GeneralInformationActivity.
 * The top list must hold three entries, including "Opening hours". "Clinics" opens another
 * GeneralInformationActivity for its sub-list, and "Heart clinic" opens WebSiteActivity on a URL
 * ending in /web/info/4.
 */
package com.welnozo.hosplatform.activity.general

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.sub_menu.MenuNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GeneralInformationActivityTest {
    @Test
    fun anEntryWithoutLinkOpensItsOwnListAndALinkOpensTheWebPage() {
        AppRun.startApp()
        val home = AppRun.launch(HomeActivity::class.java)
        // lastClickTime is a static field of MenuNavigation, set to 0 by reflection and followed
        // by two seconds of looper time, so a click time left by an earlier test does not affect
        // this tap.
        MenuNavigation::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setInt(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppRun.tap(home, "ข้อมูลทั่วไป")
        val info = AppRun.awaitNext()!!
        assertEquals(GeneralInformationActivity::class.java, info.javaClass)
        val list = info.findViewById<RecyclerView>(R.id.rvGeneralInfo)
        assertTrue(AppRun.settle { list.adapter?.itemCount == 3 && AppRun.texts(info).contains("Opening hours") })
        // Every row laid out, as once scrolled to (a row's picture can fill the screen).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // The list is laid out at the full height measured under the 20000 AT_MOST limit, not the
        // window's height, before tapping by text.
        list.layout(0, 0, 1080, list.measuredHeight)
        AppRun.tap(info, "Clinics")
        val clinics = AppRun.awaitNext()!!
        assertEquals(GeneralInformationActivity::class.java, clinics.javaClass)
        assertTrue(AppRun.settle { AppRun.texts(clinics).containsAll(listOf("Clinics", "Heart clinic")) })
        AppRun.tap(clinics, "Heart clinic")
        val page = AppRun.awaitNext()!!
        assertEquals(WebSiteActivity::class.java, page.javaClass)
        assertTrue(page.intent.getStringExtra("LINK")!!.endsWith("/web/info/4"))
    }
}
