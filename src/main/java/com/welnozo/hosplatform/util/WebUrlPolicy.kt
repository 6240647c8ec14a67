package com.welnozo.hosplatform.util

import android.net.Uri
import java.util.Locale

/**
 * Decides how a hosted-page URL may be handled by the in-app WebView vs. handed off to
 * an external app, based only on the URL's scheme.
 */
object WebUrlPolicy {

    /** Schemes the WebView may navigate in-app (top-level WebView). */
    private val LOADABLE_SCHEMES = setOf("http", "https", "about")

    /** Schemes handed off to another app via an ACTION_VIEW intent. */
    private val HAND_OFF_SCHEMES = setOf("tel", "mailto", "sms")

    /** Schemes that must never be loaded in the WebView. */
    private val WEBVIEW_BLOCKED_SCHEMES =
        setOf("javascript", "data", "file", "content")

    /**
     * Lower-cased scheme of [url], or null when absent/unparseable. Parse failures are
     * swallowed so malformed input cannot throw.
     */
    private fun scheme(url: String?): String? {
        if (url == null) return null
        // Uri.parse yields a null scheme for a string with no "scheme:" part. A null scheme is in
        // none of the sets below, so every is* check returns false for it.
        return runCatching { Uri.parse(url).scheme }.getOrNull()?.lowercase(Locale.ROOT)
    }

    /**
     * True when [url]'s scheme must be blocked from ever loading in the WebView
     * (`javascript:`/`data:`/`file:`/`content:`).
     */
    fun isBlockedInWebView(url: String?): Boolean = scheme(url) in WEBVIEW_BLOCKED_SCHEMES

    /** True when the WebView may navigate [url] in-app (http/https/about). */
    fun isLoadable(url: String?): Boolean = scheme(url) in LOADABLE_SCHEMES

    /** True when [url] should be handed off to an external app (tel/mailto/sms). */
    fun isHandOff(url: String?): Boolean = scheme(url) in HAND_OFF_SCHEMES

    /** True when [url] may be safely opened by an external app. */
    fun isSafeToOpenExternally(url: String?): Boolean = isLoadable(url) || isHandOff(url)

    /**
     * Force the scheme to **https** while leaving the rest of the URL untouched:
     * `http://host/x` → `https://host/x`. Any URL that is not `http` is returned unchanged
     * (callers gate those via [isLoadable]).
     */
    fun toHttps(url: String?): String? {
        if (url == null) return null
        // Only http is rewritten. https, about, tel and scheme-less strings come back exactly as
        // given.
        if (scheme(url) != "http") return url                      // already https, or not http(s)
        val rest = url.substringAfter("://", "")
        return if (rest.isEmpty()) url else "https://$rest"
    }

    /** True when [url] is cleartext `http` (and so must be upgraded via [toHttps] before load). */
    fun isCleartext(url: String?): Boolean = scheme(url) == "http"

    /**
     * Given a navigation/redirect [url], return the https-upgraded URL when it IS cleartext
     * `http` AND upgrading actually changed it; return null otherwise (https and non-http(s)
     * URLs pass through untouched).
     */
    fun upgradeForNavigation(url: String?): String? {
        if (!isCleartext(url)) return null
        val upgraded = toHttps(url)
        // Null also covers http URLs that toHttps could not rewrite, such as "http:foo", so a
        // non-null result is always a changed https URL.
        return if (upgraded != null && upgraded != url) upgraded else null
    }
}
