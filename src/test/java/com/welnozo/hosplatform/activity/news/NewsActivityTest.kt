/*
 * Robolectric test that the news list loads two articles and that tapping one opens
 * WebSiteActivity, passing the article's name and a link that ends in its news path.
 */
package com.welnozo.hosplatform.activity.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {
    @Test
    fun theNewsListOpensAnArticleInTheAppsWebPage() {
        val news = AppRun.launch(NewsActivity::class.java)
        val list = news.findViewById<RecyclerView>(R.id.rvNews)
        assertTrue(AppRun.settle { list.adapter?.itemCount == 2 && AppRun.texts(news).contains("New vaccine clinic") })
        // Every row laid out, as once scrolled to (a row's picture can fill the screen).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // Laying the list out at its measured height creates views for rows past the screen edge,
        // so AppRun.tap can find the second article's title.
        list.layout(0, 0, 1080, list.measuredHeight)
        AppRun.tap(news, "Parking changes")
        val page = AppRun.awaitNext()!!
        assertEquals(WebSiteActivity::class.java, page.javaClass)
        assertEquals("Parking changes", page.intent.getStringExtra("NAME"))
        // The LINK extra must end in the tapped article's own path, so the page opened belongs to
        // that article.
        assertTrue(page.intent.getStringExtra("LINK")!!.endsWith("/web/news/2"))
    }
}
