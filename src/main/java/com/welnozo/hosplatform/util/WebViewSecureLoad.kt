package com.welnozo.hosplatform.util

import android.net.Uri
import android.webkit.WebView
import com.welnozo.hosplatform.Logger

/**
 * The gated entry point for loading a backend-supplied URL into a [WebView].
 * Always goes through [WebUrlPolicy] — never `webView.loadUrl(raw)` directly —
 * so the URL is https-enforced and a disallowed scheme (javascript:, data:, …)
 * can never reach the WebView.
 */
fun WebView.loadSecureUrl(url: String?) {
    if (url.isNullOrBlank()) {
        Logger.i("loadSecureUrl: empty url, nothing to load")
        return
    }
    // This check sees the raw URL, but toHttps rewrites only http, so the upgrade below cannot
    // turn a blocked scheme into a loadable one.
    if (WebUrlPolicy.isBlockedInWebView(url)) {
        Logger.i("loadSecureUrl: blocked scheme, refusing to load")
        return
    }
    if (WebUrlPolicy.isCleartext(url)) {
        // The backend gave us cleartext http — upgrade it. Only the host is logged,
        // not the full URL.
        Logger.i("loadSecureUrl: backend returned http, upgrading to https — host=${runCatching { Uri.parse(url).host }.getOrNull()}")
    }
    val secure = WebUrlPolicy.toHttps(url)
    // Runs on the upgraded URL, so rewritten http passes as https. tel:, mailto: and scheme-less
    // strings stop here.
    if (!WebUrlPolicy.isLoadable(secure)) {
        Logger.i("loadSecureUrl: scheme not loadable, refusing")
        return
    }
    // secure is non-null here, because url is non-blank and toHttps returns null only for null
    // input.
    loadUrl(secure!!)
}
