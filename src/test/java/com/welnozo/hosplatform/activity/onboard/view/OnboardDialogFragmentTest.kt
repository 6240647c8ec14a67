package com.welnozo.hosplatform.activity.onboard.view

import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardDialogFragmentTest {
    @Test
    fun homeShowsTheOnboardingAndBannerUntilTheUserClosesThem() {
        AppRun.startApp()
        val home = AppRun.launch(HomeActivity::class.java)
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก") })
        assertTrue(AppRun.texts(home).contains("Clinic hours change"))
        AppRun.tapInDialog(R.id.imgClose)
        assertFalse(AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก"))

        AppRun.launch(HomeActivity::class.java)
        AppRun.settle(1500)
        assertFalse(AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก"))
    }
}
