package com.welnozo.hosplatform.util

/**
 * Rules for which web view data may be cleared when the web view closes.
 */
object WebViewDataPolicy {

    /**
     * Whether this category may be cleared when the web view is closed. Clearable:
     * HTTP_CACHE, HISTORY, FORM_DATA. NOT clearable: DOM_STORAGE and COOKIES, which
     * survive the close.
     */
    @JvmStatic
    fun mayClearOnClose(data: WebViewData): Boolean = when (data) {
        // The when has no else branch, so a new WebViewData value will not compile until it is
        // placed in one of these two groups.
        WebViewData.HTTP_CACHE,
        WebViewData.HISTORY,
        WebViewData.FORM_DATA -> true
        WebViewData.DOM_STORAGE,
        WebViewData.COOKIES -> false
    }

    /** The categories that may be cleared when the web view closes. */
    @JvmStatic
    fun clearableOnClose(): Set<WebViewData> =
        WebViewData.values().filter { mayClearOnClose(it) }.toSet()
}
