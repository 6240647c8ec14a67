/*
 * Shows a web page inside a WebView with a themed header, back and forward buttons and a progress
 * bar. onCreate sets the layout, applies the theme, wires the buttons, sets the title and then
 * starts loading. pageName and pageLink are open, so a subclass can supply the title and address
 * instead of the intent extras. Each link the page follows passes through WebUrlPolicy in a fixed
 * order: it is blocked, handed to another app, reloaded at an upgraded address, or left for the
 * WebView to load. Progress callbacks animate the bar, and the bar is hidden when a page finishes.
 */
package com.welnozo.hosplatform.activity.common

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivityWebsiteBinding
import com.welnozo.hosplatform.model.ThemeModel
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.ViewUtils.ProgressBarAnimation
import com.welnozo.hosplatform.util.WebUrlPolicy
import com.welnozo.hosplatform.util.loadSecureUrl

/**
 * In-app web page: title from "NAME", URL from "LINK", header colours from the optional
 * "THEME_CONFIG" JSON and the home-style back icon from "IS_HOME".
 */
open class WebSiteActivity : BaseActivity() {

    /**
     * Inflated once, on first use in onCreate. Every later access shares the same view tree.
     */
    private val binding by lazy { ActivityWebsiteBinding.inflate(layoutInflater) }

    /**
     * startWebView runs last, so the progress bar already has its theme colour when it is made
     * visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        initialEvent()
        binding.tvTitleName.text = pageName()
        startWebView(pageLink())
    }

    /**
     * Null when the extra is absent; a subclass may return any title.
     */
    protected open fun pageName(): String? = intent.getStringExtra("NAME")

    /**
     * A subclass can override this to load an address that is not taken from the intent.
     */
    protected open fun pageLink(): String? = intent.getStringExtra("LINK")

    /**
     * When THEME_CONFIG is missing, null colours are passed on to BaseTheme.setHeaderColor.
     */
    private fun initialTheme() {
        // Gson gives null when the extra is absent.
        val theme = Gson().fromJson(intent.getStringExtra("THEME_CONFIG"), ThemeModel::class.java)
        BaseTheme.setHeaderColor(binding.rlHeader, this, theme?.headerColor, theme?.headerTitleColor)
        BaseTheme.setHeaderIcon(binding.imgBack, intent, this)
        BaseTheme.setLinearProgressColor(binding.linearProgressBar, this)
    }

    private fun initialEvent() {
        // The header back icon closes the screen at once, unlike system Back, which first walks
        // the page history.
        binding.imgBack.setOnClickListener { finish() }
        binding.backwardIcon.setOnClickListener {
            // At either end of the history, these buttons do nothing.
            if (binding.webView.canGoBack()) binding.webView.goBack()
        }
        binding.forwardIcon.setOnClickListener {
            if (binding.webView.canGoForward()) binding.webView.goForward()
        }
        // Back walks the page history first, then closes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
    }

    /**
     * The annotation only silences the lint warning for the javaScriptEnabled line below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(url: String?) {
        // All settings are applied before the single load call at the end of this method.
        Utility.setScaleWebView(binding.webView, this)
        binding.webView.settings.javaScriptEnabled = true
        // Together with useWideViewPort, this fits the page's layout width to the screen.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true

        // The bar is shown and animated from its current value to 10 over 500 ms, so it moves
        // before the first progress callback arrives.
        binding.linearProgressBar.visibility = View.VISIBLE
        val anim = ProgressBarAnimation(binding.linearProgressBar, binding.linearProgressBar.progress.toFloat(), 10f)
        anim.duration = 500
        binding.linearProgressBar.startAnimation(anim)

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own load. The checks run in order, so a blocked
            // URL never reaches the hand-off or upgrade steps.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (WebUrlPolicy.isBlockedInWebView(url)) return true
                // tel:, mailto: and sms: go to the app that handles them.
                if (WebUrlPolicy.isHandOff(url)) {
                    try {
                        // If no app can handle the scheme, the exception is caught. True is still
                        // returned, so the WebView never tries to load a tel: link itself.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                // A non-null result means the upgraded address is loaded in place of the original;
                // for example, the original navigation is dropped and the returned URL is loaded
                // instead. Null falls through to the default.
                val upgraded = WebUrlPolicy.upgradeForNavigation(url)
                if (upgraded != null) {
                    view.loadSecureUrl(upgraded)
                    return true
                }
                // The default returns false, which lets the WebView load the URL as it is.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only startWebView makes the bar visible again.
                binding.linearProgressBar.visibility = View.GONE
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100. Each report starts a fresh 500 ms animation from the
            // bar's current value, for example 10 to 60 and then 60 to 100, and it replaces any
            // animation already running on the bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val progressAnim = ProgressBarAnimation(
                    binding.linearProgressBar,
                    binding.linearProgressBar.progress.toFloat(),
                    newProgress.toFloat()
                )
                progressAnim.duration = 500
                binding.linearProgressBar.startAnimation(progressAnim)
            }
        }

        // The load happens after both clients are installed, so the first navigation and its
        // progress go through them.
        binding.webView.loadSecureUrl(url)
    }
}
