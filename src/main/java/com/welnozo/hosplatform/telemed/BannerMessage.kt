/*
 * Lists the banner states: waiting, reconnecting, or no banner.
 */
package com.welnozo.hosplatform.telemed

enum class BannerMessage {
    PLEASE_WAIT,
    RECONNECTING,
    NONE,
}
