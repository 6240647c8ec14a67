package com.welnozo.hosplatform.activity.onboard

/**
 * show() and dismiss() both look up this tag, so they always act on the same dialog.
 */
object OnboardUtils {

    /**
     * Fragment tag of the onboarding dialog.
     */
    const val ONBOARD_TAG = "ONBOARD_TAG"
}
