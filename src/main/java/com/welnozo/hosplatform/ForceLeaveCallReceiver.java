package com.welnozo.hosplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base receiver of BROADCAST_FORCE_LEAVE_CALL. The call screen subclasses it and closes itself
 * when the broadcast names its call.
 */
public abstract class ForceLeaveCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i("Broadcast : force leave call <" + intent.getStringExtra("verify_code") + ">");
    }
}
