package com.welnozo.hosplatform.applinks

/**
 * Callback that AppLinksUtils.openDeepLink calls when a URL is rejected.
 */
interface AppLinkListener {
    fun fail()
}
