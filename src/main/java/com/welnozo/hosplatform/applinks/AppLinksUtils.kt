/*
 * Opens an outside link after checking its scheme against validSchemes. When the check passes, it
 * first starts LandingAppActivity and then an ACTION_VIEW intent for the URL, so the landing
 * screen waits underneath the app that handles the link. When the URL is null, empty or has
 * another scheme, nothing starts and the optional listener's fail is called.
 */
package com.welnozo.hosplatform.applinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.welnozo.hosplatform.applinks.payment.LandingAppActivity


object AppLinksUtils {

    val validSchemes = listOf(
        "http",
        "https",
        "paotanguat",
        "scbeasy",
        "rdu"
    )

    fun openDeepLink(context: Context, url: String?, listener: AppLinkListener? = null) {
        if (validateUrl(url)) {
            toLandingApp(context)
            toDeepLink(context, url)
        } else {
            listener?.fail()
        }
    }

    private fun toDeepLink(context: Context, url: String?) =
        Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(url)
            // NEW_TASK lets this start work when context is not an Activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }

    private fun toLandingApp(context: Context) =
        context.startActivity(LandingAppActivity.createIntent(context))

    private fun validateUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // A URL counts as valid when its scheme is one of validSchemes.
        return Uri.parse(url).scheme?.lowercase() in validSchemes
    }
}
