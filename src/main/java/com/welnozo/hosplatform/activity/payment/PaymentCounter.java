/*
 * Runs one shared CountDownTimer for the whole process, records its state in static flags, and
 * sends a local PAYMENT_TIMEOUT broadcast when time runs out. initInstance must come before
 * getInstance. It builds the timer only on its first call, so later calls reuse the first
 * duration, interval and Context. Counting starts only when the inherited start() is called.
 */
package com.welnozo.hosplatform.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnozo.hosplatform.Logger;

public class PaymentCounter extends CountDownTimer {

    private static PaymentCounter instance = null;
    /**
     * Becomes true on the first tick and false at finish, so it stays false between start() and
     * the first tick.
     */
    private static boolean isOnGoing = false;
    private static boolean isFinish = false;
    /**
     * Kept from the first initInstance call and used by onFinish to reach the
     * LocalBroadcastManager.
     */
    private static Context context;

    private PaymentCounter(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public static PaymentCounter initInstance(Context context, long millisInFuture, long countDownInterval) {
        // Resets even when an existing instance is returned, so isFinish reads false until this
        // timer finishes again.
        isFinish = false;
        if (instance == null) {
            PaymentCounter.context = context;
            instance = new PaymentCounter(millisInFuture, countDownInterval);
        }
        return instance;
    }

    public static PaymentCounter getInstance() throws Exception {
        // The timer is not built here, since no duration, interval or Context is known at this
        // point.
        if(instance == null) {
            throw new Exception("Parameters not initialized. Initiate with initInstance");
        }
        return instance;
    }

    public static boolean isOnGoing() {
        return isOnGoing;
    }

    public static boolean isFinish() {
        return isFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.i("Payment Counter : " + millisUntilFinished);
        isOnGoing = true;
        isFinish = false;
    }

    @Override
    public void onFinish() {
        Logger.i("Payment Counter : finish");
        isOnGoing = false;
        // Set before the broadcast, so a receiver that checks isFinish already reads true.
        isFinish = true;
        Intent intent = new Intent("PAYMENT_TIMEOUT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
