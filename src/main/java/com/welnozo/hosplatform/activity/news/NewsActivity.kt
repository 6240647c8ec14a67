/*
 * Fetches news items from the server and shows them as a list of cards; tapping a card that has a
 * link logs analytics and opens it in a web page screen. `onCreate` sets the layout, themes the
 * header, wires the back button and list layout, then starts `loadNews`. `loadNews` shows a
 * loading indicator, and every callback outcome hides it again before it fills the list, shows a
 * message alert, shows the network error dialog or shows the duplicate login dialog. The adapter
 * is built only after a non-empty list arrives, and its click handler reads from that same list by
 * position.
 */
package com.welnozo.hosplatform.activity.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.adapter.MenuCardAdapter
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.databinding.ActivityNewsBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.NewsModel
import com.welnozo.hosplatform.model.NewsResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call

class NewsActivity : BaseActivity() {
    /**
     * Inflated on first access; `setContentView` in `onCreate` is that first access, so the views
     * exist before any other method touches them.
     */
    private val binding: ActivityNewsBinding by lazy {
        ActivityNewsBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until a successful response with at least one item, and is replaced each time
     * `setNewsItem` runs.
     */
    private var newsAdapter: MenuCardAdapter<NewsModel>? = null

    companion object {
        /**
         * Passed as the screen name in every analytics event sent from this screen.
         */
        private const val VIEW_NAME = "NewsAnnouncement"
    }

    /**
     * The list gets its layout manager in `initialEvent` before `loadNews` runs, so the adapter
     * set later always has a layout to use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        initialEvent()
        loadNews()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.rvNews.setHasFixedSize(true)
        binding.rvNews.layoutManager = LinearLayoutManager(this)
    }

    private fun loadNews() {
        ViewUtils.showLoading(this, true)
        SystemConnectionManager(this, false).callGetSystemNews(object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                if (response != null) {
                    // `response` is typed `Any`, so the safe cast gives null for any other type;
                    // that case falls to the else branch below.
                    val item = response as? NewsResponse
                    if (item != null && item.code == 200) {
                        val newsModelList = item.newsModelList
                        // A 200 response whose list is null or empty is shown as an alert with the
                        // server message instead of an empty list.
                        if (newsModelList != null && newsModelList.size != 0) {
                            ViewUtils.showLoading(this@NewsActivity, false)
                            setNewsItem(newsModelList)
                        } else {
                            showAlertMessage(item.message)
                        }
                    } else {
                        // `item` is null here when the cast failed, so the alert gets an empty
                        // message.
                        showAlertMessage(item?.message ?: "")
                    }
                } else {
                    // A null body is handled the same way as a transport failure, with the network
                    // error dialog.
                    lossConnection()
                }
            }

            override fun onBodyError( responseBodyError: ResponseBody) {
                lossConnection()
            }

            override fun onBodyErrorIsNull() {
                lossConnection()
            }

            override fun onFailure(t: Throwable) {
                lossConnection()
            }

            override fun onRequestError( msgError: String) {
                showAlertMessage(msgError)
            }

            // Hides the loader itself because it does not go through `showAlertMessage` or
            // `lossConnection`.
            override fun onTokenExpire( msg: String) {
                ViewUtils.showLoading(this@NewsActivity, false)
                Utility(this@NewsActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Both helpers hide the loader before showing a dialog, so no error path leaves the loading
     * indicator visible.
     */
    private fun lossConnection() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }

    private fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    /**
     * The lambdas give the adapter each item's name and image URL; the click handler indexes
     * `newsModelList` by position, so it relies on the adapter showing this exact list in this
     * order.
     */
    private fun setNewsItem(newsModelList: List<NewsModel>) {
        newsAdapter =
            MenuCardAdapter(
                newsModelList,
                R.layout.item_news,
                { it.name },
                { it.imageUrl },
                { _: View, position: Int ->
                    val name = newsModelList[position].name
                    val link = newsModelList[position].link
                    // Items whose link is null or an empty string do nothing when tapped.
                    if (!link.isNullOrEmpty()) {
                        val storeData = StoreData(this)
                        // A non-empty stored API token selects the event variant with the user id;
                        // otherwise the event is sent without one.
                        if (storeData.aPIToken != "") {
                            // Event "037" records only the link; `openWebSitePage` then sends
                            // event "032", so one tap produces two events.
                            GAnalytic(this).sendAnalyticWithUserId(VIEW_NAME, "037", "Link|$link")
                        } else {
                            GAnalytic(this).sendAnalyticNonUserId(VIEW_NAME, "037", "Link|$link")
                        }
                        openWebSitePage(name!!, link!!)
                    }
                }
            )
        binding.rvNews.adapter = newsAdapter
    }

    private fun openWebSitePage(name: String, link: String) {
        val storeData = StoreData(this)
        if (storeData.aPIToken != "") {
            // The payload joins link and name; for example, link "L" and name "N" give
            // "Link|L,Catalog|N".
            GAnalytic(this)
                .sendAnalyticWithUserId(
                    VIEW_NAME,
                    "032",
                    "Link|" + link + ",Catalog" + "|" + name)
        } else {
            GAnalytic(this)
                .sendAnalyticNonUserId(
                    VIEW_NAME,
                    "032",
                    "Link|" + link + ",Catalog" + "|" + name)
        }
        // Name and link travel to `WebSiteActivity` as string extras under the keys "NAME" and
        // "LINK".
        val intent =
            Intent(this, WebSiteActivity::class.java).apply {
                putExtra("NAME", name)
                putExtra("LINK", link)
            }
        startActivity(intent)
    }
}
