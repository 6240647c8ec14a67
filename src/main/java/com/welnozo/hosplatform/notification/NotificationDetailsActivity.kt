/*
 * Shows the details of one notification. The data comes from the intent extras that createIntent
 * builds. onCreate fills the views right away from the parcelled NotifyDescGeneral, marks an
 * unread non-broadcast notification as read locally, wires the back, top and more buttons, and
 * then lays theme colours over the defaults from BaseTheme. Pressing more asks
 * NotificationDetailViewModel for the full detail, and its LiveData result is passed to
 * setReadMoreData. A Handler loop started from setAutoLink checks the scroll position through
 * currentScrollY every touchCheckInterval milliseconds, and onDestroy stops that loop.
 */
package com.welnozo.hosplatform.notification

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationDetailBody
import com.welnozo.hosplatform.databinding.ActivityNotificationDetailsBinding
import com.welnozo.hosplatform.model.NotifyDescGeneral
import com.welnozo.hosplatform.model.ThemeModel
import com.welnozo.hosplatform.util.BackToPage
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.view.WebImageView
import io.github.armcha.autolink.MODE_URL

class NotificationDetailsActivity : BaseActivity() {
    private val binding: ActivityNotificationDetailsBinding by lazy { ActivityNotificationDetailsBinding.inflate(layoutInflater) }
    private val viewModel: NotificationDetailViewModel by viewModels()
    /**
     * Bound to the main looper, so the scroll-check runnable runs on the UI thread and may touch
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scroll offset seen on the previous tick of the scroll-check loop. It is compared with the
     * current offset to tell whether the user is still scrolling.
     */
    private var currentScrollY = 0
    /**
     * Tick period of the scroll-check loop in milliseconds.
     */
    private val touchCheckInterval = 200
    private var dataNotification: NotifyDescGeneral? = null
    // placeholder link shown when only a display text is given; clicks on it are ignored
    private var fixUrl = "https://hospital.example"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        // May be null when the caller passed no data. Then setUI is skipped and setAutoLink never
        // runs, so the scroll-check loop is not started either.
        val noti = intent.getParcelableExtra<NotifyDescGeneral>(EXTRA_DATA)
        // set ui before api
        noti?.let {
            setUI(it)
        }
        dataNotification = noti
        val notiId = intent.getIntExtra("notificationID", 0)
        val notiType = intent.getStringExtra("notificationType")
        // isRead defaults to true when the extra is absent, so a local read update only happens
        // when the caller explicitly passes false.
        val isRead = intent.getBooleanExtra("isRead", true)
        // mark as read locally when logged in
        if (notiType != "GeneralBroadcast" && !isRead) {
            val hn = StoreData(this@NotificationDetailsActivity).getAPIToken()
            if (!hn.isNullOrEmpty()) {
                NotificationLocal.updateNotiReadStatus(this, notiType, notiId)
            }
        }


        // A missing theme extra gives a null string, which Gson turns into a null model. The null
        // check further down then skips the overrides.
        val theme = Gson().fromJson(intent.getStringExtra(EXTRA_THEME), ThemeModel::class.java)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishPage decides whether it handled navigation itself. This activity only
                // finishes on its own when finishPage returns false. The back button below follows
                // the same rule.
                if (!BackToPage.finishPage(this@NotificationDetailsActivity, intent)) {
                    finish()
                }
            }
        })
        binding.imgBack.setOnClickListener {
            if (!BackToPage.finishPage(this, intent)) {
                finish()
            }

        }

        binding.onTopButton.setOnClickListener {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }

        // Hiding the button first stops a second tap from sending another request. The two
        // revealed containers are filled later by setReadMoreData. notiId falls back to 0 when the
        // extra was not supplied.
        binding.moreButton.setOnClickListener {
            binding.moreButton.visibility = View.GONE
            binding.fullDescriptionTextView.visibility = View.VISIBLE
            binding.urlListView.visibility = View.VISIBLE
            val requestBody = NotificationDetailBody(noti_id = notiId)
            viewModel.getNotificationDetail(requestBody)
        }
        // Runs after initialTheme, so any non-empty colour in the theme model overrides the
        // BaseTheme default applied earlier.
        if (theme != null) {
            setTheme(theme)
        }
        observeUI()
    }

    private fun observeUI() {
        viewModel.run {
            this.loading.observe(this@NotificationDetailsActivity) {
                ViewUtils.showLoading(this@NotificationDetailsActivity, it)
            }

            // Only the notifyDescGeneral part of the detail response is used. A response without
            // it leaves the expanded area empty.
            this.notificationDetail.observe(this@NotificationDetailsActivity) {
                it.notifyDescGeneral?.let { it1 -> setReadMoreData(it1) }
            }

            // API errors and network errors both end in the same alert, with an empty message when
            // msg is null.
            this.errorResponse.observe(this@NotificationDetailsActivity) {
                showAlertMessage(it.msg ?: "")
            }

            this.errorNetwork.observe(this@NotificationDetailsActivity) {
                showAlertMessage(it.msg ?: "")
            }
        }
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setTextColor(binding.linkSubjectTextView, this)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
        binding.moreButton.setTextColor(BaseTheme.getButtonTextColor(this))
        binding.moreButton.backgroundTintList = ColorStateList.valueOf(BaseTheme.getColorButtonPrimary(this))
    }

    /**
     * Each colour is applied only when its string is non-empty. headerColor also replaces the more
     * button tint, and headerTitleColor replaces its text colour, both of which were set in
     * initialTheme.
     */
    private fun setTheme(theme: ThemeModel) {
        if (!theme.toTheTopButtonColor.isNullOrEmpty()) {
            // back to top button
            binding.onTopButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(theme.toTheTopButtonColor))
        }
        if (!theme.arrowColor.isNullOrEmpty()) {
            binding.onTopButton.imageTintList = ColorStateList.valueOf(Color.parseColor(theme.arrowColor))
        }

        if (!theme.headerColor.isNullOrEmpty()) {
            binding.rlHeader.backgroundTintList = ColorStateList.valueOf(Color.parseColor(theme.headerColor))
            window.statusBarColor = Color.parseColor(theme.headerColor)
            binding.moreButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(theme.headerColor))
        }
        if (!theme.headerTitleColor.isNullOrEmpty()) {
            binding.tvTitleName.setTextColor(Color.parseColor(theme.headerTitleColor))
            binding.imgBack.imageTintList = ColorStateList.valueOf(Color.parseColor(theme.headerTitleColor))
            binding.moreButton.setTextColor(Color.parseColor(theme.headerTitleColor))
        }
    }

    private fun updateReadStatusToWebService(hn: String, notiId: Int) {
        val requestBody = NotiReadStatusBody(
            hn,
            "$notiId",
        )
        viewModel.updateReadStatusToWebService(requestBody)
    }

    /**
     * Each optional text view is shown only when its field is non-empty and hidden otherwise. When
     * readMore is true, the full description and image list stay hidden until the more button is
     * pressed.
     */
    fun setUI(data: NotifyDescGeneral) {
        if (!data.notificationTitle.isNullOrEmpty()) {
            binding.notificationTitleTextView.visibility = View.VISIBLE
            binding.notificationTitleTextView.text = data.notificationTitle
        } else {
            binding.notificationTitleTextView.visibility = View.GONE
        }
// set data
        if (!data.subject.isNullOrEmpty()) {
            binding.linkSubjectTextView.visibility = View.VISIBLE
            binding.linkSubjectTextView.text = data.subject
        } else {
            binding.linkSubjectTextView.visibility = View.GONE
        }
        if (!data.shortNotificationDescription.isNullOrEmpty()) {
            binding.shortDescriptionTextView.visibility = View.VISIBLE
            binding.shortDescriptionTextView.text = data.shortNotificationDescription
        } else {
            binding.shortDescriptionTextView.visibility = View.GONE
        }
        // Clears any image views left in the list, because setReadMoreData only appends.
        binding.urlListView.removeAllViews()
        setAutoLink(data)

        if (data.readMore) {
            binding.moreButton.visibility = View.VISIBLE
            binding.fullDescriptionTextView.visibility = View.GONE
            binding.urlListView.visibility = View.GONE
        } else {
            binding.moreButton.visibility = View.GONE
            binding.fullDescriptionTextView.visibility = View.VISIBLE
            binding.urlListView.visibility = View.VISIBLE
        }
    }

    /**
     * A null full description becomes empty text. Each image URL adds one WebImageView to the end
     * of urlListView.
     */
    fun setReadMoreData(data: NotifyDescGeneral) {
// set Read More UI
        binding.fullDescriptionTextView.text = data.fullNotificationDescription ?: ""

        data.notificationImageUrlList?.forEach { imageUrl ->
            val imageView = WebImageView(this)
            imageView.setWebImage(imageUrl)
            binding.urlListView.addView(imageView)
        }

    }

    /**
     * Chooses the link text from two fields. With a display link and a web link, the web link
     * shows as the display text. With only a display link, fixUrl carries the display text. With
     * only a web link, the link shows as itself. With neither, the view is hidden.
     */
    private fun setAutoLink(data: NotifyDescGeneral) {
        binding.linkDescriptionTextView.addAutoLinkMode(
            MODE_URL,
        )
        binding.linkDescriptionTextView.setUrlModeColor(ContextCompat.getColor(this, R.color.purple))
        binding.linkDescriptionTextView.addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())

        if (!data.displayLink.isNullOrEmpty()) {
            binding.linkDescriptionTextView.visibility = View.VISIBLE
            if (!data.notificationWebLink.isNullOrEmpty()) {
                data.notificationWebLink?.let {
                    data.displayLink?.let { it1 ->
                        binding.linkDescriptionTextView.addUrlTransformations(it to it1)
                        binding.linkDescriptionTextView.text = "$it ${data.description}"
                    }
                }
            } else {
                data.displayLink?.let {
                    binding.linkDescriptionTextView.addUrlTransformations(fixUrl to it)
                    binding.linkDescriptionTextView.text = "$fixUrl ${data.description}"
                }
            }
        } else {

            if (!data.notificationWebLink.isNullOrEmpty()) {
                data.notificationWebLink?.let {
                    binding.linkDescriptionTextView.addUrlTransformations(it to it)
                    binding.linkDescriptionTextView.text = "$it ${data.description}"
                }
            } else {
                binding.linkDescriptionTextView.visibility = View.GONE
            }
        }

        // The custom font is set on every path, including when the view is hidden.
        val customFont = ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
        binding.linkDescriptionTextView.typeface = customFont
        binding.linkDescriptionTextView.onAutoLinkClick {
            // The placeholder link is only a carrier for the display text, so tapping it opens
            // nothing; any other tapped link is passed on below.
            if (it.originalText != fixUrl) {
                val intentX = Intent(this, WebSiteActivity::class.java)
                // Falls back to a string resource for the web page title when the notification has
                // no subject.
                val name = if (!data.subject.isNullOrEmpty()) data.subject else getString(R.string.notification_subject_title)
                // The raw theme JSON is forwarded as it is, under the key WebSiteActivity reads
                // for its own theming.
                intentX.putExtra("THEME_CONFIG", intent.getStringExtra(EXTRA_THEME))
                intentX.putExtra("NAME", name)
                intentX.putExtra("LINK", it.originalText)
                startActivity(intentX)
            }
        }

        // Reposts itself every tick, so it keeps running until onDestroy clears the handler.
        val runnable = object : Runnable {
            override fun run() {
                // For example, scrollY going from 0 to 300 between ticks dims the button to 0.5.
                // If the next tick still reads 300, it goes back to full opacity.
                if (binding.scrollView.scrollY == currentScrollY) {
                    // Scrolling has stopped, set the alpha of the button.
                    binding.onTopButton.alpha = 1f
                } else {
                    // Scrolling is still in progress, dim the button.
                    binding.onTopButton.alpha = 0.5f
                }
                currentScrollY = binding.scrollView.scrollY
                // Posting waits until after layout, so both heights are measured values when they
                // are compared.
                binding.scrollView.post {
                    // The top button only appears when the content is taller than the visible
                    // scroll area.
                    if (binding.scrollView.height < binding.contentScrollView.height) {
                        // The ScrollView can be scrolled
                        binding.onTopButton.visibility = View.VISIBLE
                    } else {
                        // The ScrollView is fully visible
                        binding.onTopButton.visibility = View.GONE
                    }
                }

                handler.postDelayed(this, touchCheckInterval.toLong())
            }
        }
        handler.postDelayed(runnable, touchCheckInterval.toLong())
    }

    fun showAlertMessage(msg: String) {
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post on this handler, which ends the self-reposting
        // scroll loop along with the activity.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val EXTRA_DATA = "data"
        const val EXTRA_THEME = "theme"

        /**
         * The extra keys written here must match the ones onCreate reads. data is stored as a
         * Parcelable and read back with getParcelableExtra. The defaults give id 0 and unread.
         */
        fun createIntent(
            context: Context,
            data: NotifyDescGeneral?,
            theme: String?,
            notiId: Int = 0,
            notiType: String? = null,
            isRead: Boolean = false,
        ): Intent {
            return Intent(context, NotificationDetailsActivity::class.java).apply {
                putExtra(EXTRA_DATA, data)
                putExtra("notificationType", notiType)
                putExtra(EXTRA_THEME, theme)
                putExtra("notificationID", notiId)
                putExtra("isRead", isRead)

            }
        }
    }
}
