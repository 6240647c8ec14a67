package com.welnozo.hosplatform.util

import android.net.Uri

object ExternalLinkPolicy {

    private val WEB_SCHEMES = setOf("http", "https")
    private const val CALL_PATH_SUFFIX = "/call"
    private const val GUEST_QUERY = "guest"

    /**
     * True when [uri] is http(s), has a path ending with `/call`, and query `guest` is non-empty.
     */
    @JvmStatic
    fun isGuestCallLink(uri: Uri?): Boolean {
        if (uri == null) return false
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme !in WEB_SCHEMES) return false
        if (!uri.isHierarchical) return false
        val path = uri.path ?: return false
        // Trailing slashes and case are ignored, so "/Room/CALL/" matches.
        if (!path.trimEnd('/').lowercase().endsWith(CALL_PATH_SUFFIX)) return false
        // Any failure reading the query counts as no guest, so the link is rejected.
        val guest = runCatching { uri.getQueryParameter(GUEST_QUERY) }.getOrNull()
        return !guest.isNullOrBlank()
    }
}
