/*
 * Checks where the home and sub-menu entries lead, first for a guest and then for a signed-in
 * user. tapMenu clears MenuNavigation's last-tap time and moves the main looper's clock on before
 * every tap. That way each tap gets past the one-second drop window and returns the screen it
 * opens.
 */
package com.welnozo.hosplatform.activity.sub_menu

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentCalendarActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuNavigationTest {

    /** A tap a second after the last one, as a user taps (menu taps within a second are dropped). */
    private fun tapMenu(screen: Activity, name: String): Activity {
        // lastClickTime is a static field (it is set on null), so it carries over between taps and
        // between tests. Setting it to 0 and idling 2 s makes the next tap count.
        MenuNavigation::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setInt(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppRun.tap(screen, name)
        return AppRun.awaitNext()!!
    }

    @Test
    fun aGuestOpensPublicPagesAndIsSentToLoginForPatientOnes() {
        // The app is started without signing in, which makes this the guest case.
        AppRun.startApp()
        val home = AppRun.launch(HomeActivity::class.java)
        AppRun.settle(1000)
        assertEquals(NewsActivity::class.java, tapMenu(home, "ข่าวสาร").javaClass)
        val site = tapMenu(home, "เว็บไซต์โรงพยาบาล")
        assertEquals(WebSiteActivity::class.java, site.javaClass)
        assertTrue(AppRun.texts(site).contains("เว็บไซต์โรงพยาบาล"))
        // The hospital-site entry loads a URL ending in /web/about.
        assertTrue(shadowOf(site.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("/web/about"))
        // A patient-only entry sends the guest to the login screen instead of its page.
        assertEquals(LoginAuthenActivity::class.java, tapMenu(home, "ชำระเงิน").javaClass)
    }

    @Test
    fun aMenuWithSubMenusListsThemAndEachEntryOpensItsPage() {
        AppRun.startApp()
        AppRun.signIn()
        // Signing in and loading the app data supplies the menu config that contains the entry
        // with sub-menus.
        AppRun.loadAppData()
        val home = AppRun.launch(HomeActivity::class.java)
        AppRun.settle(1500)
        val subMenu = tapMenu(home, "บริการอื่น")
        assertEquals(SubMenuActivity::class.java, subMenu.javaClass)
        AppRun.settle(500)
        // The sub-menu screen shows its own title together with its entries.
        assertTrue(AppRun.texts(subMenu).containsAll(listOf("บริการอื่น", "Appointments", "Calendar")))
        assertEquals(AppointmentCalendarActivity::class.java, tapMenu(subMenu, "Calendar").javaClass)
    }
}
