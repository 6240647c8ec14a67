/*
 * Runs as a foreground service started through the companion start, which nests the call-screen
 * intent as a parcelable extra. onStartCommand reads the call arguments from that intent's extras,
 * posts the call notification, goes foreground under the same notification id, may open the call
 * screen directly, then starts the ringtone under audio focus and arms one timeout. When the
 * timeout fires it reports the no-action status, cancels the notification, tells in-app listeners
 * to leave and stops the service. onDestroy removes the timeout and releases the ringtone and
 * focus. The companion's ringing flag is shared across the process: start and onStartCommand set
 * it, stop and onDestroy clear it, and setCardVisible only acts while it is set.
 */
package com.welnozo.hosplatform.telemed.ring

import android.app.KeyguardManager
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.notification.NotificationManagement
import com.welnozo.hosplatform.telemed.work.UpdateTelemedStatusWorker

/**
 * Foreground service that rings for an incoming call until it is answered, declined,
 * cancelled or times out.
 */
class IncomingCallService : Service() {

    /**
     * Holds only the timeout runnable, so removeCallbacksAndMessages(null) cancels it without
     * keeping a reference to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null while nothing is playing; startRing fills it and stopRing clears it.
     */
    private var ringtone: Ringtone? = null
    /**
     * Kept because stopRing must pass the same object to abandon the focus it gained; only one of
     * this and the next field is set, depending on SDK level.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var legacyFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Verify code of the call that the pending timeout belongs to, compared with
     * ExtraTelemed.lastVerifyCode when the timeout fires.
     */
    private var armedFor: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The call screen travels nested as a parcelable extra, and its own extras carry the call
        // arguments.
        val callScreen: Intent? = intent?.getParcelableExtra(EXTRA_CALL_SCREEN)
        val args = IncomingCallArgs.from(callScreen?.extras)
        // A null intent, missing extras or invalid arguments end the service here, with no ring
        // and no timeout.
        if (callScreen == null || args == null || !args.isValid) {
            Logger.i("IncomingCallService: no usable call — stopping")
            stopSelf()
            return START_NOT_STICKY
        }
        // Defaults to true; its negation is the last argument, which setCardVisible uses for the
        // quiet row instead of the full card.
        val showsNotification = intent.getBooleanExtra(EXTRA_SHOWS_NOTIFICATION, true)
        val notification = NotificationManagement.postIncomingCallNotification(
            this, args, callScreen, NotificationManagement.CALL_RING_CHANNEL_ID, !showsNotification
        )
        goForeground(notification)
        // Set again here so isRinging and setCardVisible see the call as ringing once the service
        // is in the foreground.
        ringing = true

        // IncomingRingPlan decides from the SDK level, lock state, screen state and whether the
        // call screen is already up.
        if (IncomingRingPlan.shouldLaunchCallScreenDirectly(
                Build.VERSION.SDK_INT, keyguardLocked(), screenInteractive(), ExtraTelemed.isInCallScreen
            )
        ) {
            // A copy with NEW_TASK is used because the start comes from a service context. A
            // failure is only logged, and the ring and notification continue.
            runCatching { startActivity(Intent(callScreen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                .onFailure { Logger.i("IncomingCallService: direct call-screen start failed — $it") }
        }

        // startRing returns early when a tone is already playing, while armTimeout always replaces
        // the earlier timeout, so a second call restarts the countdown for its own verify code.
        startRing()
        armTimeout(args)
        return START_NOT_STICKY
    }

    private fun goForeground(notification: Notification) {
        // The typed overload with the phone-call type is used only at SDK levels where
        // IncomingRingPlan says the type must be explicit.
        if (IncomingRingPlan.startForegroundNeedsExplicitType(Build.VERSION.SDK_INT)) {
            startForeground(
                NotificationManagement.INCOMING_CALL_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            )
        } else {
            startForeground(NotificationManagement.INCOMING_CALL_NOTIFICATION_ID, notification)
        }
    }

    private fun armTimeout(args: IncomingCallArgs) {
        // Removes any earlier timeout first, so at most one is pending.
        handler.removeCallbacksAndMessages(null)
        armedFor = args.verifyCode
        // The delay comes from RingTimeoutPolicy for the call's timeoutSeconds.
        handler.postDelayed({ onRingTimeout(args) }, RingTimeoutPolicy.millis(args.timeoutSeconds))
    }

    private fun onRingTimeout(args: IncomingCallArgs) {
        // When IncomingRingPlan finds that the last verify code and armedFor no longer match the
        // ringing call, nothing is reported or stopped.
        if (!IncomingRingPlan.timeoutStillOwnsCall(ExtraTelemed.lastVerifyCode, armedFor)) {
            Logger.i("IncomingCallService: timeout for <$armedFor> no longer owns the ringing call")
            return
        }
        Logger.i("IncomingCallService: ring timed out for <$armedFor>")
        // Queued through the worker, so the status update does not depend on this service staying
        // alive.
        UpdateTelemedStatusWorker.enqueue(
            this, UpdateTelemedStatusWorker.STATUS_NO_ACTION, args.verifyCode, args.hnNo
        )
        NotificationManagerCompat.from(this).cancel(NotificationManagement.INCOMING_CALL_NOTIFICATION_ID)
        // The local broadcast carries verify_code so receivers can tell which call to leave.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("BROADCAST_FORCE_LEAVE_CALL").putExtra("verify_code", args.verifyCode))
        // stopSelf leads to onDestroy, which stops the tone and gives up focus.
        stopSelf()
    }

    private fun startRing() {
        if (ringtone?.isPlaying == true) return
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // From O on, the built AudioFocusRequest is stored so the same object can be abandoned
        // later.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(RingAudioFocusPolicy.REQUEST_DURATION_HINT)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener { onFocusChange(it) }
                .build()
            focusRequest = request
            am.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            val listener = AudioManager.OnAudioFocusChangeListener { onFocusChange(it) }
            legacyFocusListener = listener
            @Suppress("DEPRECATION")
            am.requestAudioFocus(
                listener, AudioManager.STREAM_RING, RingAudioFocusPolicy.REQUEST_DURATION_HINT
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        // When focus is denied, the tone plays only if RingAudioFocusPolicy allows ringing without
        // focus.
        if (!granted && !RingAudioFocusPolicy.RINGS_WHEN_FOCUS_DENIED) return
        runCatching {
            // getRingtone can return null, which leaves ringtone null. Exceptions are caught and
            // logged, so a failed tone never stops the service.
            ringtone = RingtoneManager.getRingtone(
                this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            )?.apply {
                audioAttributes = attributes
                // Looping is only set from P on; below that the tone plays a single time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isLooping = true
                play()
            }
        }.onFailure { Logger.i("IncomingCallService: ringtone failed — $it") }
    }

    private fun onFocusChange(focusChange: Int) {
        // Focus changes that arrive before a tone exists, or after stopRing, are ignored.
        val tone = ringtone ?: return
        // PLAY brings the volume back to full and resumes a stopped tone, DUCK lowers the volume
        // only from P on, and PAUSE and STOP both stop the tone.
        when (RingAudioFocusPolicy.onFocusChange(focusChange)) {
            RingAudioAction.PLAY -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tone.volume = 1f
                if (!tone.isPlaying) tone.play()
            }
            RingAudioAction.DUCK ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tone.volume = RingAudioFocusPolicy.DUCK_VOLUME
            RingAudioAction.PAUSE, RingAudioAction.STOP -> tone.stop()
            RingAudioAction.IGNORE -> Unit
        }
    }

    private fun stopRing() {
        // The stop is guarded, and ringtone is nulled so a later startRing creates a new tone.
        runCatching { ringtone?.stop() }
        ringtone = null
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { am.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            legacyFocusListener?.let { am.abandonAudioFocus(it) }
        }
        focusRequest = null
        legacyFocusListener = null
    }

    private fun keyguardLocked(): Boolean =
        (getSystemService(KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked == true

    /**
     * A missing PowerManager counts as interactive, because only an explicit false gives false.
     */
    private fun screenInteractive(): Boolean =
        (getSystemService(POWER_SERVICE) as? PowerManager)?.isInteractive != false

    override fun onDestroy() {
        // The timeout is removed first so it cannot fire during teardown; then audio is released
        // and the flag cleared.
        handler.removeCallbacksAndMessages(null)
        stopRing()
        ringing = false
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CALL_SCREEN = "call_screen"
        private const val EXTRA_SHOWS_NOTIFICATION = "shows_notification"

        /**
         * Process-wide and volatile, because callers on other threads read and write it outside
         * any service instance.
         */
        @Volatile
        private var ringing = false

        /**
         * Starts ringing for the call [callScreen] opens. False when the system refuses the
         * foreground service, so the caller falls back to the sounding channel.
         */
        @JvmStatic
        fun start(context: Context, callScreen: Intent, showsNotification: Boolean): Boolean {
            val intent = Intent(context, IncomingCallService::class.java)
                .putExtra(EXTRA_CALL_SCREEN, callScreen)
                .putExtra(EXTRA_SHOWS_NOTIFICATION, showsNotification)
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
                // Set as soon as the start call returns, before onStartCommand has run.
                ringing = true
                true
            } catch (e: Exception) {
                Logger.i("IncomingCallService: start refused — $e")
                false
            }
        }

        /** Stops the ring and the service; the notification goes with it. */
        @JvmStatic
        fun stop(context: Context) {
            // Cleared before stopService, so setCardVisible does nothing from this point on.
            ringing = false
            context.stopService(Intent(context, IncomingCallService::class.java))
        }

        @JvmStatic
        fun isRinging(): Boolean = ringing

        /**
         * Re-posts the ringing notification as the full card ([visible]) or as the quiet row,
         * while the service is ringing.
         */
        @JvmStatic
        fun setCardVisible(context: Context, extras: Bundle?, visible: Boolean) {
            // Does nothing unless a ring is active, and also when the extras do not produce call
            // arguments.
            if (!ringing) return
            val args = IncomingCallArgs.from(extras) ?: return
            // Rebuilds the call-screen intent from the given extras without auto_answer, with
            // launch flags for a non-activity context, so the re-posted notification opens the
            // call screen.
            val callScreen = Intent(context, com.welnozo.hosplatform.activity.CallActivity::class.java)
            extras?.let { callScreen.putExtras(it) }
            callScreen.removeExtra("auto_answer")
            IncomingCallLaunchPolicy.apply(callScreen, fromActivityContext = false)
            NotificationManagement.postIncomingCallNotification(
                context, args, callScreen, NotificationManagement.CALL_RING_CHANNEL_ID, !visible
            )
        }
    }
}
