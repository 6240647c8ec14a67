/*
 * Checks the tutorial's first-run flow under Robolectric: the pager has pages, ticking the
 * don't-show box shows its check mark, and accepting starts Home. A second launch then finishes at
 * once and starts Home again, so the choice is kept between launches.
 */
package com.welnozo.hosplatform.activity.tutorial

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun acceptOpensHomeAndDontShowAgainSkipsTheTutorialNextTime() {
        val tutorial = AppRun.launch(TutorialActivity::class.java)
        assertTrue(tutorial.findViewById<ViewPager>(R.id.viewpager).adapter!!.count > 0)
        tutorial.findViewById<View>(R.id.dont_show_box).performClick()
        assertEquals(View.VISIBLE, tutorial.findViewById<View>(R.id.imgCheck).visibility)
        tutorial.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // The same process runs the tutorial again, so the don't-show choice stored by the first
        // run decides this launch.
        val again = AppRun.launch(TutorialActivity::class.java)
        assertTrue(again.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
