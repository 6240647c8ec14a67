package com.welnozo.hosplatform.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnozo.hosplatform.BaseActivity;
import com.welnozo.hosplatform.ExtraTelemed;
import com.welnozo.hosplatform.ForceLeaveCallReceiver;
import com.welnozo.hosplatform.Logger;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.DAOUpdateConferenceEvent;
import com.welnozo.hosplatform.notification.NotificationManagement;
import com.welnozo.hosplatform.service.TelemedConnectionManager;
import com.welnozo.hosplatform.telemed.push.CancelTargetResolver;
import com.welnozo.hosplatform.telemed.ring.CardVisibility;
import com.welnozo.hosplatform.telemed.ring.IncomingCallArgs;
import com.welnozo.hosplatform.telemed.ring.IncomingCallService;
import com.welnozo.hosplatform.telemed.ring.RingCardVisibilityPolicy;
import com.welnozo.hosplatform.telemed.ring.RingTaskRecents;
import com.welnozo.hosplatform.telemed.ring.SafeColor;
import com.welnozo.hosplatform.util.StoreData;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The full incoming-call screen.
 *
 * It is shown on top of the lock screen. When the Accept button is
 * pressed it launches the LiveKit room; when the Decline button is
 * pressed it tells HOS the call is declined and closes itself.
 *
 * This screen cannot be dismissed with the back button. It closes on
 * Accept or Decline, or when a broadcast cancels this screen's call.
 */
public class CallActivity extends BaseActivity {

    /**
     * Extra asking this screen to answer the call right away.
     */
    public static final String EXTRA_AUTO_ANSWER = "auto_answer";

    String hospitalName;
    String doctorName;
    String pathLogo, verifyCode, hnNo, patientName, timeoutSeconds;
    String roomName;
    String telemedHeaderColor;
    String titleColor;

    String oldVerifyCode;
    String oldDoctorName;

    TextView doctorText;
    TextView hospitalText;
    private IntentFilter mIntentFilter2;
    IntentFilter mIntentFilterTelemed;
    IntentFilter forceLeaveCallIntentFilter;
    private BroadcastReceiver mReceiver2;
    private BroadcastReceiver telemedReceiver;
    ForceLeaveCallReceiver forceLeaveCallReceiver;

    /**
     * Set only after the call payload passes validation in onCreate. It gates the in-call flag
     * reset in onDestroy and the ring-card policy, so a screen that closed early touches neither.
     */
    private boolean startedAsRealCall = false;

    /** The receivers are registered and unregistered as a pair, so this
     *  tells whether they are currently registered. Without it a screen
     *  could try to unregister receivers it never registered. */
    private boolean receiversRegistered = false;

    /** The screen was asked to answer on open. */
    private boolean autoAnswer = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The full screen is visible: let the policy decide which ringing card to show.
        applyRingCardVisibility(true);
        // The filters are created only in onCreate after validation, so a screen that finished
        // early has null filters and registers nothing. The flag stops a second registration when
        // onStart runs again after onStop.
        if (mIntentFilter2 != null && mIntentFilterTelemed != null
                && !receiversRegistered) {
            // The export flag overload exists from Android 13 on. RECEIVER_NOT_EXPORTED limits
            // this receiver to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(mReceiver2, mIntentFilter2, RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(mReceiver2, mIntentFilter2);
            }
            registerForceLeaveCallReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(telemedReceiver, mIntentFilterTelemed);
            receiversRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        // The full screen is no longer visible.
        applyRingCardVisibility(false);
        // Only tear down what onStart actually set up — if this activity was
        // started without a real call there is nothing to unregister.
        if (receiversRegistered) {
            // Cleared together with the unregister calls, so the next onStart registers the same
            // pair again.
            receiversRegistered = false;
            this.unregisterReceiver(mReceiver2);
            unRegisterForceLeaveCallReceiver();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(telemedReceiver);
        }
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads and validates the whole call payload, so a half-present call
        // never gets as far as showing Accept/Decline.
        IncomingCallArgs args = IncomingCallArgs.from(
                getIntent() == null ? null : getIntent().getExtras());
        if (args == null || !args.isValid()) {
            // Nothing usable to show: close without touching anything.
            Logger.i("CallActivity launched without a usable call — ignoring.");
            finish();
            return;
        }

        startedAsRealCall = true;
        // Cleared again in onDestroy, and only for screens that got this far.
        ExtraTelemed.setInCallScreen(true);

        // While the service is ringing it owns the incoming-call notification;
        // otherwise clear the notification for this call.
        if (!IncomingCallService.isRinging()) {
            NotificationManagement.cancelIncomingCallNotification(this, args.getVerifyCode());
        }

        // These flags let the screen appear over the lock screen, wake the display for the ring
        // and keep it lit while the screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_call);

        // The mask equals the flag, so only FLAG_LAYOUT_NO_LIMITS changes and the flags added
        // above stay set. The layout may then draw behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Created only after validation. Their being non-null is what onStart checks before
        // registering anything.
        mIntentFilterTelemed = new IntentFilter("BROADCAST_RECEIVE_CALL");
        mIntentFilter2 = new IntentFilter("BROADCAST_FORCE_LEAVE_CALL");

        hospitalName = args.getHospitalName();
        doctorName = args.getDoctorName();
        verifyCode = args.getVerifyCode();
        hnNo = args.getHnNo();
        patientName = args.getPatientName();
        timeoutSeconds = args.getTimeoutSeconds();
        roomName = args.getRoomName();

        telemedHeaderColor = args.getTelemedHeaderColor();
        pathLogo = args.getHospitalLogoTelemed();
        titleColor = args.getNavTitleLabelColor();

        // The call screen is dismissed by ending the call, never by the back
        // button. Consuming the event here makes back a no-op.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Intentionally swallowed.
            }
        });

        // A header colour that does not parse leaves the status bar at its default colour.
        Integer color = SafeColor.parseOrNull(telemedHeaderColor);
        if (color != null) getWindow().setStatusBarColor(color);

        oldVerifyCode = verifyCode;
        oldDoctorName = doctorName;

        AppCompatImageView ivLogo = findViewById(R.id.iv_logo);

        // With no logo path the image view keeps whatever the layout gives it.
        if (pathLogo != null) {
            Glide.with(this)
                    .load(pathLogo)
                    .into(ivLogo);
        }

        // Registered on this context for the force-leave action. It closes the screen only when
        // the broadcast's verify code matches this screen's call.
        mReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a verify_code extra is ignored.
                if (intent.getExtras() != null &&
                        intent.getExtras().containsKey("verify_code")) {
                    String verifyCodeIntent = intent.getStringExtra("verify_code");

                    Logger.i("Verify code in activity : " + CallActivity.this.verifyCode);
                    Logger.i("Verify code in intent : " + verifyCodeIntent);

                    // The request verify code identifies the call; compare it directly.
                    if (isSameCallAsThisScreen(verifyCodeIntent)) {
                        Logger.i("End call because doctor pressed end call in CMS.");
                        // Cancelled by HOS — stop ringing too.
                        IncomingCallService.stop(context);
                        // Also removes this screen's task from recents, not just the activity.
                        finishAndRemoveTask();
                    }
                }
            }
        };

        // Read here so it is already set when onStart passes it to the ring-card policy. The
        // automatic click at the end of onCreate also depends on it.
        autoAnswer = getIntent().getBooleanExtra(EXTRA_AUTO_ANSWER, false);

        doctorText = findViewById(R.id.call_doctor_name);
        hospitalText = findViewById(R.id.call_hospital_name);

        hospitalText.setText(hospitalName);
        doctorText.setText(doctorName);

        ImageButton acceptCallButton = findViewById(R.id.accept_call_button);
        acceptCallButton.setOnClickListener((view) -> {

            Logger.i("Accept call.");

            // Only an explicit answer or decline stops the ringing service.
            // This is the answer.
            IncomingCallService.stop(this);

            // Tell HOS the call was picked up.
            BodyUpdateConferenceEvent bodyUpdateConferenceEvent = new BodyUpdateConferenceEvent(
                    hnNo,
                    "receiveCall",
                    verifyCode,
                    new StoreData(this).getDeviceId());

            // The room is opened and the screen closed in this same click handler, whatever this
            // report's callback later receives.
            TelemedConnectionManager telemedConnectionManager = new TelemedConnectionManager(this, true);

            telemedConnectionManager.callUpdateConferenceEvent(
                    bodyUpdateConferenceEvent,
                    new OnCallbackListener() {
                        @Override
                        public void onResponse(Call call, Object response) {
                            DAOUpdateConferenceEvent daoUpdateConferenceEvent = (DAOUpdateConferenceEvent) response;
                            Logger.i("Update conference event body : " + new Gson().toJson(bodyUpdateConferenceEvent));
                            Logger.i("Update conference event response : " + new Gson().toJson(daoUpdateConferenceEvent));

                        }

                        @Override
                        public void onBodyError(ResponseBody responseBodyError) {

                        }

                        @Override
                        public void onBodyErrorIsNull() {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }

                        @Override
                        public void onRequestError(String msgError) {

                        }

                        @Override
                        public void onTokenExpire(String msg) {
                        }
                    }
            );

            // Restore the recents entry changed during the ringing phase
            // before opening the call.
            RingTaskRecents.restore(this);

            // The room is opened from the same validated args that filled this screen.
            Intent intent = NotificationManagement.toLiveKitIntent(this, args);
            startActivity(intent);

            // A plain finish here, unlike decline, which also removes the task.
            finish();
        });

        ImageButton denyCallButton = findViewById(R.id.deny_call_button);
        denyCallButton.setOnClickListener((view) -> {

            Logger.i("Decline call.");

            // Only an explicit answer or decline stops the ringing service.
            // This is the decline.
            IncomingCallService.stop(this);

            // Tell HOS the call was declined.
            BodyUpdateConferenceEvent bodyUpdateConferenceEvent = new BodyUpdateConferenceEvent(
                    hnNo,
                    "declineCall",
                    verifyCode,
                    new StoreData(this).getDeviceId());

            TelemedConnectionManager telemedConnectionManager = new TelemedConnectionManager(this, true);

            telemedConnectionManager.callUpdateConferenceEvent(
                    bodyUpdateConferenceEvent,
                    new OnCallbackListener() {
                        @Override
                        public void onResponse(Call call, Object response) {

                            DAOUpdateConferenceEvent daoUpdateConferenceEvent = (DAOUpdateConferenceEvent) response;
                            Logger.i("Update conference event body : " + new Gson().toJson(bodyUpdateConferenceEvent));
                            Logger.i("Update conference event response : " + new Gson().toJson(daoUpdateConferenceEvent));

                            // Only a decline report that comes back with a response clears the
                            // stored last verify code and doctor name. Other outcomes leave them
                            // as they were.
                            ExtraTelemed.setLastVerifyCode("");
                            ExtraTelemed.setLastDoctorName("");

                        }

                        @Override
                        public void onBodyError(ResponseBody responseBodyError) {

                        }

                        @Override
                        public void onBodyErrorIsNull() {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }

                        @Override
                        public void onRequestError(String msgError) {

                        }

                        @Override
                        public void onTokenExpire(String msg) {
                        }
                    }
            );

            // The screen closes without waiting for the decline report.
            finishAndRemoveTask();
        });

        // Answering from the notification behaves exactly like pressing
        // Accept: driving the click keeps the button's handler the only copy
        // of the accept flow.
        if (autoAnswer) {
            Logger.i("Answer pressed on the incoming-call notification — taking the normal accept path.");
            acceptCallButton.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a screen that marked itself in-call clears the flag.
        if (startedAsRealCall) {
            ExtraTelemed.setInCallScreen(false);
        }
    }

    /**
     * Hands the ringing card to the right surface for what is on screen.
     * No-op when this screen was not started for a real call or the policy
     * says to leave the card alone.
     */
    private void applyRingCardVisibility(boolean fullScreenVisible) {
        if (!startedAsRealCall) return;
        CardVisibility visibility = RingCardVisibilityPolicy.decide(
                IncomingCallService.isRinging(),
                fullScreenVisible,
                autoAnswer,
                // A rotation recreates this screen without anything having been
                // dismissed.
                isChangingConfigurations());
        if (visibility == CardVisibility.LEAVE_ALONE) return;
        // FULL_CARD passes true. Every other decision that reaches this line passes false.
        IncomingCallService.setCardVisible(
                this, getIntent().getExtras(), visibility == CardVisibility.FULL_CARD);
    }

    /**
     * True when a broadcast names this screen's call.
     *
     * {@link CancelTargetResolver} owns the normalisation rule.
     */
    private boolean isSameCallAsThisScreen(String cancelledVerifyCode) {
        // A null normalized target never matches, so a broadcast without a usable code closes
        // nothing.
        String target = CancelTargetResolver.normalize(cancelledVerifyCode);
        return target != null && target.equals(CancelTargetResolver.normalize(verifyCode));
    }

    private void registerForceLeaveCallReceiver() {
        // This uses the same action string as mIntentFilter2, but is delivered through
        // LocalBroadcastManager. Local sends reach this receiver and context-wide sends reach
        // mReceiver2. A missed call for this screen's call closes it the same way.
        forceLeaveCallIntentFilter = new IntentFilter("BROADCAST_FORCE_LEAVE_CALL");
        forceLeaveCallIntentFilter.addAction("BROADCAST_MISS_CALL");
        forceLeaveCallReceiver = new ForceLeaveCallReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The parent handling runs before the verify-code check, so it applies to every
                // force-leave broadcast, including ones for other calls.
                super.onReceive(context, intent);

                // Only close when the broadcast names this screen's call.
                String verifyCodeIntent = intent.getStringExtra("verify_code");
                Logger.i("Force leave call for <" + verifyCodeIntent + "> — this screen is <" + CallActivity.this.verifyCode + ">");
                if (!CallActivity.this.isSameCallAsThisScreen(verifyCodeIntent)) return;
                IncomingCallService.stop(context);
                CallActivity.this.finishAndRemoveTask();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(forceLeaveCallReceiver, forceLeaveCallIntentFilter);
    }

    private void unRegisterForceLeaveCallReceiver() {
        // Returns early when nothing is registered. Nulling the field afterwards makes a second
        // call a no-op.
        if (forceLeaveCallReceiver == null) return;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceLeaveCallReceiver);
        forceLeaveCallReceiver = null;
    }

}
