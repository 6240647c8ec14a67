/*
 * Robolectric tests of the home screen's onboarding dialog and banner, and of OnboardDB reading
 * back an onboarding item that has no images.
 */
package com.welnozo.hosplatform.activity.onboard.view

import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.database.onboard.list.OnboardDB
import com.welnozo.hosplatform.model.ContentListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardDialogFragmentTest {
    @Test
    fun homeShowsTheOnboardingAndBannerUntilTheUserClosesThem() {
        AppRun.startApp()
        val home = AppRun.launch(HomeActivity::class.java)
        // The dialog is recognised by its fixed Thai label; the banner text must show on home at
        // the same time.
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก") })
        assertTrue(AppRun.texts(home).contains("Clinic hours change"))
        AppRun.tapInDialog(R.id.imgClose)
        assertFalse(AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก"))

        // A second home launch must not show the dialog again after it has been closed once.
        AppRun.launch(HomeActivity::class.java)
        AppRun.settle(1500)
        assertFalse(AppRun.dialogTexts().contains("ไม่ต้องการให้แสดงอีก"))
    }

    @Test
    fun anOnboardingWithoutImagesIsReadBackWithoutImages() {
        val db = OnboardDB(RuntimeEnvironment.getApplication())
        // An item with id 7 and an empty image list, which is read back by that id.
        db.addOnboardData(listOf(ContentListItem(id = 7, type = "Alert", notificationImageUrlList = emptyList())))
        // The stored item may appear only after the call returns, so the read is retried for up to
        // 3 seconds.
        assertTrue(AppRun.settle(3000) { db.getOnboard(7) != null })
        // The image list must come back as an empty list.
        assertEquals(emptyList<String>(), db.getOnboard(7)!!.notificationImageUrlList)
    }
}
