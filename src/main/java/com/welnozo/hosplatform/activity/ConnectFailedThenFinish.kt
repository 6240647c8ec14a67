package com.welnozo.hosplatform.activity

/**
 * Shows the join-failure dialog, then leaves the call via [LiveKitActivity.backOrFinish].
 */
internal fun LiveKitActivity.connectFailedThenFinish() {
    // backOrFinish runs as the dialog's close callback, not immediately.
    showConnectFailedThenClose { backOrFinish() }
}
