/*
 * Intent extra keys for a deep link's payment ID and name.
 */
package com.welnozo.hosplatform.applinks

object AppLinksConstant {
    const val EXTRA_DEEP_LINK_PAYMENT_ID = "EXTRA_DEEP_LINK_PAYMENT_ID"
    const val EXTRA_DEEP_LINK_NAME = "EXTRA_DEEP_LINK_NAME"
}
