package com.welnozo.hosplatform.util

/**
 * The categories of data the in-app web view can cache/persist. Each value's
 * [WebViewDataPolicy.mayClearOnClose] verdict decides whether it is wiped when the
 * web view closes.
 */
enum class WebViewData {
    /** WebView HTTP cache (cached responses). */
    HTTP_CACHE,

    /** Navigation history (back/forward list). */
    HISTORY,

    /** Autofilled form inputs / autofill records. */
    FORM_DATA,

    /** DOM storage — localStorage / sessionStorage. */
    DOM_STORAGE,

    /** Cookies. */
    COOKIES,
}
