/*
 * Signs in, loads app data and opens HomeActivity, then taps the switch-account row and picks a
 * hospital from the dialog by name. A new HomeActivity must start showing HN 20005678, and
 * StoreData must then hold hospital code H02.
 */
package com.welnozo.hosplatform.activity.common

import android.view.View
import android.widget.TextView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.util.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectorHospitalTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun switchingHospitalReopensHomeForTheChosenHospital() {
        AppRun.startApp()
        AppRun.signIn()
        AppRun.loadAppData()
        val home = AppRun.launch(HomeActivity::class.java)
        // This wait is not asserted; it only lets Home show its HN title before the switch row is
        // tapped.
        AppRun.settle { home.findViewById<TextView>(R.id.tvTitleHome2).text.startsWith("HN") }
        home.findViewById<View>(R.id.rlSwitchAccout).performClick()
        AppRun.settle(500)
        // The dialog must show both the localized heading string and the hospital name before the
        // name is tapped.
        assertTrue(AppRun.dialogTexts().containsAll(listOf(app.getString(R.string.choose_hospital_dialog_th), "Riverside Clinic Example")))
        AppRun.tapInDialog("Riverside Clinic Example")
        val again = AppRun.awaitNext()!!
        assertEquals(HomeActivity::class.java, again.javaClass)
        assertTrue(AppRun.settle { again.findViewById<TextView>(R.id.tvTitleHome2).text.startsWith("HN 20005678") })
        assertEquals("H02", StoreData(app).getSelectedHospitalCode())
    }
}
