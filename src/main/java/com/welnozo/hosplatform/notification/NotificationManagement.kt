/*
 * Routes tapped push notifications to the screen they name and runs the ringing flow for incoming
 * consultation calls. A tap reaches SplashActivity through the Intent from createNotification.
 * validateNotification then maps the parcelled NotificationModel to a target through
 * clickNotification, adds login, account-switch, back-navigation and read-status extras, and
 * starts it. Call pushes go through handlerActionNotification to startCall, leaveCall or missCall.
 * These share the ringing state kept in ExtraTelemed, and each cancel or decline acts only when
 * CancelTargetResolver.matches pairs its verify code with ExtraTelemed.lastVerifyCode. Only one
 * incoming-call card can exist at a time, because every post and cancel uses
 * INCOMING_CALL_NOTIFICATION_ID.
 */
package com.welnozo.hosplatform.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.google.gson.Gson
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.MyApplication
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.CallActivity
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.LiveKitActivity
import com.welnozo.hosplatform.activity.SplashActivity
import com.welnozo.hosplatform.activity.SplashSessionPolicy
import com.welnozo.hosplatform.activity.appointment.AppointmentDetailActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.common.LoadingChangHospital
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.drug_refill.DrugRefillDetailActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway.PaymentGatewayStatusActivity
import com.welnozo.hosplatform.activity.payment.paybill.payslip.PaymentDetailActivity
import com.welnozo.hosplatform.activity.queue.JourneySlipDetailActivity
import com.welnozo.hosplatform.activity.setting.ChangePasswordWebviewActivity
import com.welnozo.hosplatform.activity.setting.delete_account.DeleteAccountActivity
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.database.login.LogLogin
import com.welnozo.hosplatform.databinding.ActivityPaymentQrBinding
import com.welnozo.hosplatform.firebase.MyFirebaseMessagingService
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.DAOUpdateConferenceEvent
import com.welnozo.hosplatform.model.NotificationDescTelemed
import com.welnozo.hosplatform.model.NotificationModel
import com.welnozo.hosplatform.model.NotifyDescPaymentModel
import com.welnozo.hosplatform.model.jitsi.NotifyDescConference
import com.welnozo.hosplatform.service.ApiService
import com.welnozo.hosplatform.service.DefaultHeader
import com.welnozo.hosplatform.service.TelemedConnectionManager
import com.welnozo.hosplatform.telemed.TelemedMediaLog
import com.welnozo.hosplatform.telemed.push.CancelTargetResolver
import com.welnozo.hosplatform.telemed.push.PushActionRouter
import com.welnozo.hosplatform.telemed.push.TelemedPushAction
import com.welnozo.hosplatform.telemed.ring.FullScreenIntentPermission
import com.welnozo.hosplatform.telemed.ring.IncomingCallArgs
import com.welnozo.hosplatform.telemed.ring.IncomingCallLaunchPolicy
import com.welnozo.hosplatform.telemed.ring.IncomingCallPresentation
import com.welnozo.hosplatform.telemed.ring.IncomingCallPresentationPolicy
import com.welnozo.hosplatform.telemed.ring.IncomingCallService
import com.welnozo.hosplatform.telemed.ring.OverlappingCallPolicy
import com.welnozo.hosplatform.telemed.ring.RingTimeoutPolicy
import com.welnozo.hosplatform.util.AppLaunchState
import com.welnozo.hosplatform.util.BackDestination
import com.welnozo.hosplatform.util.BackNavigationPolicy
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.StoreData

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NotificationManagement {
    /**
     * Sounding call channel: it plays the default ringtone and vibrates. startCall falls back to
     * it when the ring service will not start.
     */
    const val CALL_CHANNEL_ID = "telemed_call"
    /**
     * Low-importance channel with no sound or vibration. postIncomingCallNotification always uses
     * it for a compact notice, whatever channelId the caller passes.
     */
    const val CALL_SILENT_CHANNEL_ID = "telemed_call_silent"
    /**
     * High-importance channel that makes no sound of its own. startCall posts the ringing card
     * here first.
     */
    const val CALL_RING_CHANNEL_ID = "telemed_call_ring"
    /**
     * Every incoming-call post and cancel uses this one ID, so a second post replaces the card
     * already showing rather than adding another.
     */
    const val INCOMING_CALL_NOTIFICATION_ID = 4915

    /**
     * Base request codes for the three PendingIntents of a call card. Each is added to the hash of
     * the verify code, so the tap, Answer and Decline intents of one call never collapse into one
     * PendingIntent.
     */
    private const val REQUEST_FULL_SCREEN = 9101
    private const val REQUEST_ANSWER = 9102
    private const val REQUEST_DECLINE = 9103

    /**
     * isActivityRunning uses this string as a substring to match the class name of each task's
     * base activity.
     */
    private var PACKAGE_NAME = "com.welnozo.hosplatform"

    /**
     * Builds the Intent that a tapped notification opens. The model is parcelled under
     * "notificationData", which is the key validateNotification reads back. The id extra is put
     * even when the model is null, and in that case it carries no value.
     */
    fun createNotification(context: Context, notificationModel: NotificationModel?): Intent {
        val targetIntent = Intent(context, SplashActivity::class.java)
        targetIntent.flags = NotificationOpenPolicy.contentIntentFlags()
        targetIntent.putExtra("notificationID", notificationModel?.id)
        if (notificationModel != null) {
            targetIntent.putExtra("notificationData", notificationModel)
        }
        return targetIntent
    }

    /**
     * Returns true only when it has started an activity for the notification. It returns false
     * when the Intent carries no model, when a blocking screen is open (the calling activity is
     * finished in that case), or when clickNotification produces no target.
     */
    fun validateNotification(activity: Activity, intent: Intent): Boolean {
        val notificationModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("notificationData", NotificationModel::class.java)
        } else {
            intent.getParcelableExtra("notificationData")
        }
        if (notificationModel != null) {
            val context = activity as Context
            // This runs before the token is read on the next lines. If it clears the session,
            // tokenEmpty below is true and a login-required notification goes to the login screen.
            validateHomeRunning(context)
            val data = StoreData(context)
            val isRequiredLogin = notificationModel.isRequiredLogin
            val tokenEmpty = data.aPIToken == ""

            // clickNotification runs before the block check. Its side effects therefore happen
            // even when the activity is finished next: the missed-call broadcast for "missCall"
            // and the read-status update inside openWebPage for external links.
            var toIntent = clickNotification(context, notificationModel)
            if (isBlockNotification(context)) {
                activity.finish()
                return false
            }

            if (toIntent != null) {
                // Returns true only for a login-required notification opened with no stored token.
                // In every other case this call has already updated the read status itself, or
                // chosen not to, and returns false.
                val needUpdateStatus =
                    checkUpdateReadStatus(context, notificationModel,false)
                val backToPage =
                    ParcelableIntent(createBackIntent(context, notificationModel.isRequiredLogin))
                val isHome: Boolean = isHome(context)
                Log.d("log-validate-noti", isHome.toString())
                toIntent.putExtra("backToPage", backToPage)
                toIntent.putExtra("IS_HOME", isHome)

                // A login-required notification ends one of three ways. With a session, the target
                // is kept if the notification's hnNo is among the stored MRNs and its userName
                // matches the stored one; otherwise it is replaced by a Home error Intent. Without
                // a session, the target is nested inside a login Intent.
                if (isRequiredLogin) {
                    if (!tokenEmpty) {
                        val hnNo =
                            if (notificationModel.hnNo != null) notificationModel.hnNo else ""
                        val checkMrn: Boolean = checkMrn(context, hnNo ?: "")
                        val currentMrn: String? = checkCurrentMrn(context)
                        // Compares the MRN of the currently selected hospital with the
                        // notification's hnNo. A mismatch means the user owns the MRN but has
                        // another hospital selected, so an account switch is requested.
                        val isCurrentMrn = currentMrn == notificationModel.hnNo
                        // Both names are lower-cased, so stored "UserA" matches "usera" in the
                        // notification. A null userName in the notification lowercases to null and
                        // never equals the stored name.
                        val isUserName =
                            data.username.lowercase().equals(
                                notificationModel.userName?.lowercase()
                            )
                        if (checkMrn && isUserName) {
                            if (!isCurrentMrn) {
                                toIntent.putExtra("switch_account", true)
                                toIntent.putExtra(
                                    "switch_account_code",
                                    notificationModel.hospitalCode?.uppercase()
                                )
                            }
                        } else {
                            // The replacement is a new HomeActivity Intent. The backToPage and
                            // IS_HOME extras put on the old target are not carried over.
                            toIntent = doNotHaveMrnIntent(context, isUserName)
                            toIntent.putExtra("is_error_flag", true)
                        }
                    } else {
                        // The login Intent holds the target, with all extras added so far, as a
                        // ParcelableIntent under "intentNotification", together with the MRN,
                        // hospital code and user name.
                        toIntent =
                            intentToLogin(context, notificationModel, toIntent)
                    }
                }
                // Set only in the deferred case, where login is required and there is no token.
                // The target screen receives the id and type and can update read status after
                // login.
                if (needUpdateStatus) {
                    toIntent.putExtra("needToUpdateService", needUpdateStatus)
                    toIntent.putExtra("notiId", notificationModel.id)
                    toIntent.putExtra("notiType", notificationModel.notifyType)
                }
                // When switch_account is set, the target is nested inside a HomeActivity Intent.
                // Home then performs the switch before opening it.
                val toIntentChanged = toSwitchAccount(context, toIntent)
                toIntentChanged?.addFlags(
                    NotificationOpenPolicy.routingFlags(true)
                )
                activity.startActivity(toIntentChanged)
                return true
            }
        }
        return false
    }

    /**
     * Maps notifyAction to the Intent to open. It returns null for a null model, an unknown
     * action, a cancelled or statusless appointment, a payment whose status lacks "success", a
     * missing external link, and "missCall". That last case broadcasts the missed call instead of
     * opening a screen.
     */
    @SuppressLint("Range")
    fun clickNotification(context: Context, notificationModel: NotificationModel?): Intent? {
        if (notificationModel != null) {
            val id = notificationModel.id
            when (notificationModel.notifyAction) {
                "OPEN_NOTIFICATION_LIST" -> {
                    return Intent(context, NotificationListActivity::class.java)
                }

                "OPEN_QUEUE_DETAIL" -> {
                    val detailIntent = Intent(context, JourneySlipDetailActivity::class.java)
                    detailIntent.putExtra("NOTIFICATION_ID", id)
                    detailIntent.putExtra(
                        "QUEUE_ID",
                        notificationModel.notifyDescQueue?.id
                    )
                    return detailIntent
                }

                "OPEN_DRUG_REFILL_DETAIL" -> {
                    // If the drug-refill description or a field is null, Kotlin's toString on it
                    // yields the four-letter text "null", and that text is what goes into the
                    // extra.
                    val disId: String =
                        notificationModel.notifyDescDrugRefill?.dispId.toString()
                    val refillDate: String =
                        notificationModel.notifyDescDrugRefill?.refillDate.toString()
                    val drugRefillIntent = Intent(context, DrugRefillDetailActivity::class.java)
                    drugRefillIntent.putExtra("drug_refill_dis_id", disId)
                    drugRefillIntent.putExtra("drug_refill_refill_date", refillDate)
                    // These two flags have the same values that toDrugRefillDetail passes to
                    // DrugRefillDetailActivity.openView.
                    drugRefillIntent.putExtra("drug_refill_receive_able", false)
                    drugRefillIntent.putExtra(
                        "drug_refill_is_server_receive_able",
                        true
                    )
                    return drugRefillIntent
                }

                "OPEN_PAYMENT_LIST" -> {
                    // There are three outcomes. A description whose status contains "success"
                    // opens the payment with its log id. A description with any other status falls
                    // through to return null. No description at all opens the plain payment list.
                    // The contains check is case-sensitive, so "payment_success" matches and
                    // "SUCCESS" does not.
                    val notiPaymentModel = notificationModel.notifyDescPayment
                    if (notiPaymentModel != null) {
                        val payMentID: String? = notiPaymentModel.logPaymentId
                        if (!notiPaymentModel.status.isNullOrEmpty() && notiPaymentModel.status!!.contains(
                                "success"
                            )
                        ) {
                            val paymentDetailIntent = Intent(context, PaymentActivity::class.java)
                            paymentDetailIntent.putExtra("LogPaymentID", payMentID)
                            paymentDetailIntent.putExtra("NOTIFICATION_ID", id)
                            return paymentDetailIntent
                        }
                    } else {
                        return Intent(context, PaymentActivity::class.java)
                    }
                }


                "OPEN_INTERNAL_WEBVIEW" -> {
                    val link: String? = notificationModel.notifyDescGeneral?.notificationWebLink
                    // A null or empty subject is replaced by the generic notification title from
                    // resources, so the web page header is never blank.
                    val name: String? =
                        if (notificationModel.notifyDescGeneral?.subject.isNullOrEmpty()) context.getString(
                            R.string.notification_subject_title
                        ) else notificationModel.notifyDescGeneral?.subject
                    val webSiteIntent = Intent(context, WebSiteActivity::class.java)
                    webSiteIntent.putExtra("NAME", name)
                    webSiteIntent.putExtra("LINK", link)
                    webSiteIntent.putExtra("THEME_CONFIG", notificationModel.themeConfig)
                    webSiteIntent.putExtra("notificationID", id)
                    webSiteIntent.putExtra("notificationType", notificationModel.notifyType)
                    webSiteIntent.putExtra("isRead", notificationModel.isRead)
                    return webSiteIntent
                }

                "OPEN_EXTERNAL_WEBVIEW" -> {
                    val linkExternal: String? = notificationModel.notifyDescGeneral?.notificationWebLink
                    // openWebPage marks the notification read at the moment the Intent is built,
                    // before anything is opened. A null link returns null and marks nothing.
                    return linkExternal?.let { openWebPage(context, it, id, notificationModel.notifyType) }
                }
                "OPEN_NOTIFICATION_DETAIL" -> {
                    val intent = Intent(context, NotificationDetailsActivity::class.java)
                    intent.putExtra("data", notificationModel.notifyDescGeneral)
                    intent.putExtra("theme", notificationModel.themeConfig)
                    intent.putExtra("notificationID", notificationModel.id)
                    intent.putExtra("notificationType", notificationModel.notifyType)
                    intent.putExtra("isRead", notificationModel.isRead)
                    return intent
                }

                "OPEN_APPOINTMENT_DETAIL" -> {
                    val appointmentModel = notificationModel.notifyDescAppointment
                    if (appointmentModel != null) {
                        // A null or empty status, or exactly "Cancel", yields no screen. Any other
                        // status, for example "Confirm", opens the detail. A missing appointment
                        // description also falls through to null.
                        if (appointmentModel.appointmentStatus.isNullOrEmpty() || appointmentModel.appointmentStatus == "Cancel") {
                            return null
                        }

                        val appointmentId: String? = appointmentModel.appointmentId
                        val appointmentTitle: String? = appointmentModel.activityName
                        val appointmentImage: String? = appointmentModel.appointmentImage
                        val appointmentTypeCode: String? = appointmentModel.appointmentTypeCode

                        val appointmentIntent = Intent(context, AppointmentDetailActivity::class.java)
                        appointmentIntent.putExtra("APPOINTMENT_ID", appointmentId)
                        appointmentIntent.putExtra("NOTIFICATION_ID", id)
                        appointmentIntent.putExtra("APPOINTMENT_TITLE", appointmentTitle)
                        appointmentIntent.putExtra("APPOINTMENT_IMAGE", appointmentImage)
                        appointmentIntent.putExtra("APPOINTMENT_TYPE_CODE", appointmentTypeCode)
                        return appointmentIntent
                    }
                }
                "OPEN_PAYMENT_HIS" -> {
                    val notiPaymentModel = notificationModel.notifyDescPayment
                    val payMentID: String? = notiPaymentModel?.logPaymentId
                    val paymentResponseIntent = Intent(context, PaymentActivity::class.java)
                    paymentResponseIntent.putExtra("LogPaymentID", payMentID)
                    paymentResponseIntent.putExtra("NOTIFICATION_ID", id)
                    return paymentResponseIntent
                }
                "missCall" -> {
                    // This action opens no screen. It clears a matching ringing call and
                    // broadcasts BROADCAST_MISS_CALL, then the method returns null.
                    val description = notificationModel.notifyDescConference
                    if (description != null) {
                        missCall(context, description)
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads the switch extras that toSwitchAccount put on the Home Intent. It applies the hospital
     * config, shows a non-cancellable loading dialog, then loads that hospital's profile. The
     * context must be an AppCompatActivity: a failed cast, like any other exception here, is only
     * logged.
     */
    fun handlerSwitchAccount(context: Context, intent: Intent?) {
        try {
            if (intent != null) {
                if (intent.getBooleanExtra("switch_account", false)) {
                    intent.getStringExtra("switch_account_code")?.let { switchAccountCode ->
                        SelectorHospital.setHospitalConfig(context, switchAccountCode.toString())
                        val ft: FragmentTransaction = (context as (AppCompatActivity)).supportFragmentManager.beginTransaction()
                        LoadingChangHospital().apply {
                            isCancelable = false
                            show(ft, "LOADING_HOSPITAL")
                            toSelectedHospitalCode(
                                context,
                                switchAccountCode,
                                HandlerSwitchAccountListener(this, intent, context)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("log-switch-accout", "error $e")
        }
    }

    /**
     * Resolves an incoming push [action] to the work it triggers.
     *
     * @param data the push's `data` extras; its `action` entry overrides the
     * [action] argument when present.
     * @param isClickInService `true` when the Intent already went through the
     * foreground service handler, so a `START_CALL` is not acted on again here.
     */
    fun handlerActionNotification(context: Context, action: String?, dataNotification: NotificationModel?, data: Map<String, String>? = null, isClickInService: Boolean = false) {
        // The payload's action wins over the argument. For example, an argument of "x" with data
        // {action: "leaveCall"} resolves to "leaveCall".
        val resolvedAction = data?.get("action") ?: action
        val telemedAction = PushActionRouter.classify(resolvedAction)
        Logger.i("handlerActionNotification: action=$resolvedAction routed=$telemedAction")

        when (telemedAction) {
            TelemedPushAction.START_CALL -> {
                if (!isClickInService) {
                    // Needs a parsed conference description. When there is none, a START_CALL push
                    // does nothing here.
                    dataNotification?.notifyDescConference?.let {
                        startCall(context, it)
                    }
                }
            }
            TelemedPushAction.LEAVE_CALL -> {
                if (data != null) {
                    // The conference verify code is passed to leaveCall so CancelTargetResolver
                    // can use it alongside the payload map when picking the call to end.
                    val leaveVerifyCode = dataNotification?.notifyDescConference?.verifyCode
                    leaveCall(context, data, leaveVerifyCode)
                }
            }
            TelemedPushAction.MISS_CALL -> {
                dataNotification?.notifyDescConference?.let {
                    missCall(context, it)
                }
            }
            TelemedPushAction.NONE -> {
                if (data != null) {
                    // Only a push whose userName equals the stored username, ignoring case,
                    // reaches the duplicate-login handling. A null sender name never matches.
                    val senderName = dataNotification?.userName?.lowercase()
                    val currentName = StoreData(context).username.lowercase()
                    if (senderName == currentName) {
                        handlerDuplicateLogin(context, data)
                    }
                }
            }
        }
    }

    /**
     * Builds a Home Intent that carries an error message for a notification the signed-in account
     * cannot open. Which of the two message codes is used depends only on whether the user name
     * matched.
     */
    fun doNotHaveMrnIntent(context: Context, isUserName: Boolean): Intent {
        val code: Int =
            if (!isUserName) 11070240 else 11070232
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra(
            "ERROR_NO_MRN", MessageUiManager.with(context)
                .getMessageUi(code)
        )
        return intent
    }

    /**
     * The same as doNotHaveMrnIntent, but the first message code is used only when the user name
     * mismatches and the notification's hospital code is also absent from the stored hospital
     * list.
     */
    fun doNotHaveMrnIntentWhenNotRequireLogIn(
        context: Context, isUserName: Boolean, hospitalCode: String?,
    ): Intent {
        val code: Int =
            if (!isUserName && !checkMrnWhenDisable(context, hospitalCode)) 11070240 else 11070232
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra(
            "ERROR_NO_MRN", MessageUiManager.with(context)
                .getMessageUi(code)
        )
        return intent
    }

    private fun intentToLogin(
        context: Context, notificationModel: NotificationModel?, toIntent: Intent?,
    ): Intent {
        val intent = Intent(context, LoginAuthenActivity::class.java)
        intent.putExtra("intentNotification", ParcelableIntent(toIntent))
        if (notificationModel != null) {
            intent.putExtra("data_mrn", notificationModel.hnNo)
            intent.putExtra("data_hospital_code", notificationModel.hospitalCode)
            intent.putExtra("userName", notificationModel.userName)
        }
        return intent
    }

    /**
     * The work is posted to the main looper. In the foreground it sends a local refresh broadcast
     * and, for DUPLICATE_LOGIN, a system broadcast with action OPEN_NEW_ACTIVITY and no package
     * set. In the background it only bumps the badge.
     */
    private fun handlerDuplicateLogin(context: Context, dataPayload: Map<String, String>?) {
        Handler(Looper.getMainLooper()).post {
            val isAppInBackground = isAppIsInBackground(context)
            if (!isAppInBackground) {
                val notifyIntent = Intent("NOTIFICATION_LOCAL_BROADCAST")
                LocalBroadcastManager.getInstance(context).sendBroadcast(notifyIntent)
                val action = dataPayload?.get("action")
                if (action != null) {
                    if (action == "DUPLICATE_LOGIN") {
                        val openNewActivityIntent = Intent()
                        openNewActivityIntent.setAction("OPEN_NEW_ACTIVITY")
                        Logger.i("Broadcast : OPEN_NEW_ACTIVITY")
                        context.sendBroadcast(openNewActivityIntent)
                    }
                }
            } else {
                // Increments the stored count and shows the new value on the launcher icon. For
                // example, a stored 3 becomes 4, is saved and is set as the badge.
                val badge: Int = StoreData(context).badgeCount + 1
                StoreData(context).badgeCount = badge
                MyFirebaseMessagingService.setBadge(context, badge)
            }
        }
    }

    @JvmStatic
    fun createFirebaseChannel(context: Context) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "default",
                "Default", NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            channel.setShowBadge(false) // set false to disable badges, Oreo exclusive
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Handles an incoming consultation call: decides whether it may ring over the
     * current call state, posts the ring notification and starts the ring service,
     * then shows the call screen in-app or launches it from the background.
     */
    @JvmStatic
    fun startCall(context: Context, data: NotifyDescConference?) {
        // This overwrites lastStatus before RingState is built, so the policy below always sees
        // "tryToCall" as the last status.
        ExtraTelemed.lastStatus = "tryToCall"

        val decision = OverlappingCallPolicy.decide(
            state = OverlappingCallPolicy.RingState(
                lastDoctorName = ExtraTelemed.lastDoctorName,
                lastVerifyCode = ExtraTelemed.lastVerifyCode,
                lastStatus = ExtraTelemed.lastStatus,
                isInConsultation = ExtraTelemed.isInTelemed,
                isRingScreenUp = ExtraTelemed.isInCallScreen
            ),
            incoming = OverlappingCallPolicy.IncomingCall(
                doctorName = data?.doctorName,
                verifyCode = data?.verifyCode
            )
        )
        Logger.i("startCall: overlapping-call decision=$decision")

        if (decision is OverlappingCallPolicy.Decision.Ignore) {
            Logger.i("startCall: incoming call dropped — ${decision.reason}")
            return
        }
        // Any decision that is not Ignore is handled as Ring, and this cast fails at runtime for
        // anything else. Ring carries whether a previous call must end, and which one.
        val decided = decision as OverlappingCallPolicy.Decision.Ring

        // This Intent serves two purposes. In the foreground it is broadcast to the in-app ring
        // screen. In the background it is turned into the explicit CallActivity launch Intent
        // further down.
        val callIntent = Intent("BROADCAST_RECEIVE_CALL").apply {
            putExtra("server_url", data?.serverUrl)
            putExtra("room_name", data?.roomName)
            putExtra("hospital_name", data?.hospitalName)
            putExtra("doctor_name", data?.doctorName)
            putExtra("verify_code", data?.verifyCode)
            putExtra("timeout_seconds", data?.timeoutSeconds)
            putExtra("hn_no", data?.hnNo)
            putExtra("patient_name", data?.patientName)
            putExtra("telemed_header_color", data?.telemedHeaderColor)
            putExtra("hospital_logo_telemed", data?.hospitalLogoTelemed)
            putExtra("nav_title_label_color", data?.navTitleLabelColor)
            val conferenceCredentials = data?.getCredentials()
            putExtra("conference_url", conferenceCredentials?.url)
            putExtra("conference_token", conferenceCredentials?.token)
            putExtra("conference_provider", conferenceCredentials?.provider)
        }
        // The notification's tap and full-screen target.
        val callActivity = Intent(context, CallActivity::class.java).apply {
            // putExtras copies the extras at this point. Later changes to callIntent, such as
            // setPackage or setClass, do not reach the notification's target.
            putExtras(callIntent)
            IncomingCallLaunchPolicy.apply(this, fromActivityContext = false)
        }

        // How the ring presents comes from config and is resolved before
        // branching on whether the app is in the foreground.
        val surfaces = IncomingCallPresentationPolicy.decide(
            mode = configuredCallPresentation(context),
            appInForeground = MyApplication.isForeground
        )
        Logger.i("startCall: presentation=$surfaces foreground=${MyApplication.isForeground}")
        // The first post goes on the ring channel, which is silent. If the ring service refuses to
        // start, the repost on the sounding channel reuses the same ID and replaces this card.
        if (surfaces.showsCallNotification) {
            postIncomingCallNotification(
                context, data, callActivity, channelId = CALL_RING_CHANNEL_ID
            )
        }
        if (!IncomingCallService.start(context, callActivity, surfaces.showsCallNotification)) {
            Logger.i("startCall: ring service refused to start — falling back to the sounding channel")
            postIncomingCallNotification(context, data, callActivity, channelId = CALL_CHANNEL_ID)
        }

        // Only the background branch honours endsPreviousCall. In the in-app broadcast branch this
        // method records neither lastDoctorName nor lastVerifyCode.
        if (MyApplication.isForeground) {
            if (surfaces.showsInAppScreen) {
                // setPackage limits the broadcast to this app's own receivers.
                callIntent.setPackage(context.packageName)
                context.sendBroadcast(callIntent)
            } else {
                Logger.i("startCall: in-app ring screen suppressed by config — the CallStyle card is the way in")
                ExtraTelemed.lastDoctorName = data?.doctorName
                ExtraTelemed.lastVerifyCode = data?.verifyCode
            }
        } else {
            // Clears the ring-screen flag and reports "anotherCall" to the server for the previous
            // verify code before the new call screen is launched.
            if (decided.endsPreviousCall) {
                Logger.i("startCall: releasing the previous call — ${decided.reason}")
                ExtraTelemed.isInCallScreen = false
                updateAnotherCallToService(context, decided.previousVerifyCode)
            }

            // fromActivityContext is false because the context here can be a service or the
            // application, not an Activity.
            IncomingCallLaunchPolicy.apply(callIntent, fromActivityContext = false)

            // setClass makes the Intent explicit for CallActivity. The BROADCAST_RECEIVE_CALL
            // action and all extras stay on it.
            callIntent.setClass(context, CallActivity::class.java)
            // These are recorded before the launch attempt, so decline, leave and miss-call
            // handling can match this call even when the activity start is refused.
            ExtraTelemed.lastDoctorName = data?.doctorName
            ExtraTelemed.lastVerifyCode = data?.verifyCode

            // A start from the background may be refused; the full-screen
            // notification then brings the call up instead.
            runCatching { context.startActivity(callIntent) }
                .onFailure {
                    Logger.i("startCall: background activity start blocked — full-screen notification is the fallback")
                }
        }
    }

    /**
     * Reads the configured incoming-call presentation, falling back to
     * [IncomingCallPresentationPolicy.SAFEST] when the config cannot be read.
     */
    private fun configuredCallPresentation(context: Context): IncomingCallPresentation =
        try {
            IncomingCallPresentationPolicy.modeFrom(
                StoreData(context).mobileConfigModel
                    ?.firstOrNull { it.key == "telemed_incoming_call_presentation" }
                    ?.value
            )
        } catch (e: Exception) {
            Logger.i("startCall: cannot read the incoming-call presentation config — $e")
            IncomingCallPresentationPolicy.SAFEST
        }

    /**
     * High-importance channel for the incoming-call notification; plays the
     * default ringtone and vibrates.
     */
    @JvmStatic
    fun createCallChannel(context: Context) {
        // Before Android O there are no channels. Once the channel exists, the system keeps its
        // sound and vibration, so changes here reach only fresh installs or a deleted channel.
        if (SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CALL_CHANNEL_ID,
            context.getString(R.string.telemed_call_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.telemed_call_channel_desc)
            setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_RINGTONE
                ),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            enableVibration(true)
            // The pattern has no delay, then alternates: vibrate 1000 ms, pause 1000 ms, vibrate
            // 1000 ms, pause 1000 ms.
            vibrationPattern = longArrayOf(0, 1000, 1000, 1000, 1000)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            setShowBadge(false)
        }
        nm.createNotificationChannel(channel)
    }

    /**
     * High-importance channel for the ring notification, without sound or
     * vibration of its own.
     */
    @JvmStatic
    fun createCallRingChannel(context: Context) {
        if (SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CALL_RING_CHANNEL_ID,
            context.getString(R.string.telemed_call_ring_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.telemed_call_ring_channel_desc)
            // Sound and vibration are both off, so a card posted only on this channel alerts
            // visually and makes no noise by itself.
            setSound(null, null)
            enableVibration(false)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            setShowBadge(false)
        }
        nm.createNotificationChannel(channel)
    }

    /**
     * Low-importance, silent channel for the compact call notice.
     */
    @JvmStatic
    fun createCallSilentChannel(context: Context) {
        if (SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CALL_SILENT_CHANNEL_ID,
            context.getString(R.string.telemed_call_silent_channel_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.telemed_call_silent_channel_desc)
            // Together with IMPORTANCE_LOW this keeps a compact notice from producing a heads-up
            // or any alert.
            setSound(null, null)
            enableVibration(false)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            setShowBadge(false)
        }
        nm.createNotificationChannel(channel)
    }

    /**
     * Posts the ongoing incoming-call notification. Unless [compact], it carries
     * a full-screen intent and Answer / Decline buttons; a compact notice always
     * goes on the silent channel.
     */
    @JvmStatic
    @JvmOverloads
    fun postIncomingCallNotification(
        context: Context,
        data: NotifyDescConference?,
        callIntent: Intent,
        channelId: String = CALL_CHANNEL_ID,
        compact: Boolean = false
    ): Notification {
        // All three channels are created on every post. Callers need no setup first, and repeating
        // the call for an existing ID does not reset the user's channel settings.
        createCallChannel(context)
        createCallRingChannel(context)
        createCallSilentChannel(context)
        val channel = if (compact) CALL_SILENT_CHANNEL_ID else channelId

        // The request codes come from this hash. For example, a verify code of "abc" hashes to
        // 96354, giving 105455 for the tap, 105456 for Answer and 105457 for Decline.
        // FLAG_UPDATE_CURRENT lets a repost for the same call replace the extras.
        val verifyHash = (data?.verifyCode ?: "").hashCode()
        // FLAG_IMMUTABLE: the Intent is never filled in.
        val contentIntent = PendingIntent.getActivity(
            context,
            verifyHash + REQUEST_FULL_SCREEN,
            callIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Answer re-opens the call screen with `auto_answer` set.
        val answerIntent = Intent(callIntent)
            .putExtra("auto_answer", true)
        val answerPendingIntent = PendingIntent.getActivity(
            context,
            verifyHash + REQUEST_ANSWER,
            answerIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Decline goes to a receiver so no Activity is launched. Distinct request
        // codes keep the PendingIntents apart.
        val declinePendingIntent = PendingIntent.getBroadcast(
            context,
            verifyHash + REQUEST_DECLINE,
            IncomingCallActionReceiver.declineIntent(
                context, data?.verifyCode, data?.hnNo
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // An empty or null doctor name selects the generic body text rather than the one that
        // contains the caller's name.
        val callerName = data?.doctorName.orEmpty()
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(
                    context.getString(R.string.telemed_incoming_call_title)
                )
                .setContentText(
                    if (callerName.isEmpty())
                        context.getString(R.string.telemed_incoming_call_body_generic)
                    else
                        context.getString(R.string.telemed_incoming_call_body, callerName)
                )
                .setCategory(
                    if (compact) NotificationCompat.CATEGORY_SERVICE
                    else NotificationCompat.CATEGORY_CALL
                )
                .setPriority(
                    if (compact) NotificationCompat.PRIORITY_DEFAULT
                    else NotificationCompat.PRIORITY_HIGH
                )
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setPublicVersion(
                    NotificationCompat.Builder(context, channel)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(
                            context.getString(R.string.telemed_incoming_call_title)
                        )
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build()
                )
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(contentIntent)
                .setTimeoutAfter(RingTimeoutPolicy.millis(data?.timeoutSeconds))

        // The full-screen target is the same PendingIntent as the tap, so both open CallActivity
        // without auto_answer.
        if (!compact) builder.setFullScreenIntent(contentIntent, true)

        if (!compact) {
            applyIncomingCallButtons(context, builder, callerName, answerPendingIntent, declinePendingIntent)
        }

        val notification: Notification = builder.build()

        val manager = NotificationManagerCompat.from(context)
        // A failing notify is caught and logged. The built Notification is still returned, and the
        // permission log line records posted=false.
        var posted = true
        try {
            manager.notify(INCOMING_CALL_NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            posted = false
            Logger.i("postIncomingCallNotification: notify failed — $e")
        }
        // Logs what the device has granted alongside whether the notification was posted.
        TelemedMediaLog.info(
            FullScreenIntentPermission.logLine(
                sdkInt = SDK_INT,
                granted = FullScreenIntentPermission.isGranted(context),
                notificationsEnabled = manager.areNotificationsEnabled(),
                posted = posted,
                verifyCode = data?.verifyCode
            )
        )
        return notification
    }

    /**
     * Overload for [IncomingCallArgs]; wraps them in a [NotifyDescConference] and forwards.
     */
    @JvmStatic
    @JvmOverloads
    fun postIncomingCallNotification(
        context: Context,
        args: IncomingCallArgs,
        callIntent: Intent,
        channelId: String,
        compact: Boolean = false
    ): Notification =
        postIncomingCallNotification(
            context,
            NotifyDescConference(
                doctorName = args.doctorName,
                verifyCode = args.verifyCode,
                timeoutSeconds = args.timeoutSeconds,
                hnNo = args.hnNo
            ),
            callIntent,
            channelId = channelId,
            compact = compact
        )

    /**
     * Attaches Answer / Decline buttons to the ringing-call notification:
     * [NotificationCompat.CallStyle] on API 31+, a [RemoteViews] layout in a
     * `DecoratedCustomViewStyle` below it.
     */
    private fun applyIncomingCallButtons(
        context: Context,
        builder: NotificationCompat.Builder,
        callerName: String,
        answerPendingIntent: PendingIntent,
        declinePendingIntent: PendingIntent
    ) {
        // The same fallback as the body text: an empty caller name becomes the generic label, so
        // the caller field is never blank.
        val name = callerName.ifEmpty {
            context.getString(R.string.telemed_incoming_call_body_generic)
        }
        val answerLabel = context.getString(R.string.telemed_call_answer)
        val declineLabel = context.getString(R.string.telemed_call_decline)

        // On API 31 and above CallStyle supplies the buttons and their system styling.
        // forIncomingCall takes Decline before Answer, and returning here skips the custom layout.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            val caller = Person.Builder()
                .setName(name)
                .setImportant(true)
                .build()
            builder.setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    caller, declinePendingIntent, answerPendingIntent
                )
            )
            return
        }

        // Below API 31 the buttons are views wired to the same PendingIntents.
        val rv = RemoteViews(context.packageName, R.layout.notification_incoming_call).apply {
            setTextViewText(R.id.callerName, name)
            setTextViewText(R.id.incomingCallLabel, context.getString(R.string.telemed_incoming_call_title))
            setTextViewText(R.id.declineButton, declineLabel)
            setTextViewText(R.id.answerButton, answerLabel)
            setOnClickPendingIntent(R.id.declineButton, declinePendingIntent)
            setOnClickPendingIntent(R.id.answerButton, answerPendingIntent)
        }
        builder
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
    }

    /**
     * Declines the ringing call [verifyCode]: stops the ring, clears the ringing
     * state, tells the call screen to leave and reports `declineCall` to the server.
     */
    @JvmStatic
    fun declineIncomingCall(context: Context, verifyCode: String?, hnNo: String?) {
        // A decline for a code other than the ringing one is dropped. This keeps a stale card's
        // button from tearing down a newer call.
        val ringing = ExtraTelemed.lastVerifyCode
        if (!CancelTargetResolver.matches(ringing, verifyCode)) {
            Logger.i(
                "declineIncomingCall: ignored — decline targets" +
                    " <$verifyCode> but <$ringing> is the call on screen"
            )
            return
        }
        Logger.i("declineIncomingCall: verify=<$verifyCode>")
        // The order is: stop the ring, remove the card, clear the ringing state so later cancels
        // no longer match, tell the call screen to leave, then report to the server.
        IncomingCallService.stop(context)
        NotificationManagerCompat.from(context).cancel(INCOMING_CALL_NOTIFICATION_ID)
        ExtraTelemed.lastVerifyCode = ""
        ExtraTelemed.lastDoctorName = ""
        ExtraTelemed.isInCallScreen = false

        val sendIntent = Intent("BROADCAST_FORCE_LEAVE_CALL")
        sendIntent.putExtra("verify_code", verifyCode)
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)

        val body = BodyUpdateConferenceEvent(
            hnNo, "declineCall",
            verifyCode, StoreData(context).deviceId
        )
        // The server report is made once. Errors and failures are only logged, and a decline is
        // not retried.
        TelemedConnectionManager(context, true).callUpdateConferenceEvent(
            body,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    Logger.i("declineIncomingCall: server accepted declineCall for <$verifyCode>")
                }

                override fun onRequestError(msgError: String?) {
                    Logger.i("declineIncomingCall: declineCall failed — $msgError")
                }

                override fun onFailure(t: Throwable?) {
                    Logger.i("declineIncomingCall: declineCall failed — $t")
                }

                override fun onBodyError(responseBodyError: ResponseBody?) {}
                override fun onBodyErrorIsNull() {}
                override fun onTokenExpire(msg: String?) {}
            })
    }

    /**
     * Cancels the ringing-call notification and stops the ring service, but only
     * when [verifyCode] is the call that is ringing.
     */
    @JvmStatic
    fun cancelIncomingCallNotification(context: Context, verifyCode: String?) {
        // Unlike declineIncomingCall, this leaves the ExtraTelemed ringing state untouched and
        // reports nothing to the server.
        val ringing = ExtraTelemed.lastVerifyCode
        // Only a cancel for the call that is ringing may act. See [CancelTargetResolver].
        if (!CancelTargetResolver.matches(ringing, verifyCode)) {
            Logger.i(
                "cancelIncomingCallNotification: ignored — cancel targets" +
                    " <$verifyCode> but <$ringing> is the call on screen"
            )
            return
        }
        IncomingCallService.stop(context)
        NotificationManagerCompat.from(context).cancel(INCOMING_CALL_NOTIFICATION_ID)
    }

    /**
     * FCM `leaveCall`: ends the call named in the push payload.
     */
    @JvmStatic
    fun leaveCall(context: Context, data: Map<String, String>) {
        // Java callers get a two-argument form that passes no conference code.
        leaveCall(context, data, conferenceVerifyCode = null)
    }

    @JvmStatic
    fun leaveCall(
        context: Context,
        data: Map<String, String>,
        conferenceVerifyCode: String? = null
    ) {
        // The target code is resolved from the push payload, with the parsed conference code as
        // the other candidate.
        val verifyCode = CancelTargetResolver.resolveFromPush(data, conferenceVerifyCode)
        val ringing = ExtraTelemed.lastVerifyCode
        Logger.i("leaveCall: target=<$verifyCode> ringing=<$ringing>")
        if (CancelTargetResolver.matches(ringing, verifyCode)) {
            // lastStatus is set to "leaveRoom" only for the ringing call. A leave for any other
            // call leaves the status as it was.
            ExtraTelemed.lastStatus = "leaveRoom"
            cancelIncomingCallNotification(context, verifyCode)
        } else {
            Logger.i("leaveCall: cancel for <$verifyCode> is not for the ringing call <$ringing> — ignored")
        }

        // The broadcast is sent whether or not the code matched the ringing call, so a call screen
        // already in a consultation can still leave using verify_code.
        val sendIntent = Intent("BROADCAST_FORCE_LEAVE_CALL")
        sendIntent.putExtra("verify_code", verifyCode)
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
    }

    /**
     * FCM `missCall`: clears the ringing-call notification when it is for the
     * ringing call and broadcasts the missed call.
     */
    @JvmStatic
    fun missCall(context: Context, data: NotifyDescConference?) {
        // No push payload here; the verify code comes from the parsed conference.
        val verifyCode = CancelTargetResolver.resolve(null, data?.verifyCode)
        val ringing = ExtraTelemed.lastVerifyCode
        Logger.i("missCall: target=<$verifyCode> ringing=<$ringing>")
        if (CancelTargetResolver.matches(ringing, verifyCode)) {
            ExtraTelemed.lastStatus = "missCall"
            cancelIncomingCallNotification(context, verifyCode)
        } else {
            Logger.i("missCall: notice for <$verifyCode> is not for the ringing call <$ringing> — ignored")
        }

        // Sent whether or not the code matched. Unlike the startCall Intent, it carries no
        // conference URL, token or provider.
        val sendIntent = Intent("BROADCAST_MISS_CALL")
            .apply {
                putExtra("server_url", data?.serverUrl)
                putExtra("room_name", data?.roomName)
                putExtra("hospital_name", data?.hospitalName)
                putExtra("doctor_name", data?.doctorName)
                putExtra("verify_code", data?.verifyCode)
                putExtra("timeout_seconds", data?.timeoutSeconds)
                putExtra("hn_no", data?.hnNo)
                putExtra("patient_name", data?.patientName)
                putExtra("telemed_header_color", data?.telemedHeaderColor)
                putExtra("hospital_logo_telemed", data?.hospitalLogoTelemed)
                putExtra("nav_title_label_color", data?.navTitleLabelColor)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
    }

    /**
     * The Intent has no FLAG_ACTIVITY_NEW_TASK, so the context must be an Activity. The same
     * applies to toPaymentList, toPaymentReceipt and toAppointmentDetail.
     */
    fun toQueueDetail(context: Context, notiId: Int, queueId: Int) {
        val intent = Intent(context, JourneySlipDetailActivity::class.java)
        intent.putExtra("NOTIFICATION_ID", notiId)
        intent.putExtra("QUEUE_ID", queueId)
        context.startActivity(intent)
    }

    fun toDrugRefillDetail(context: Context, disId: String, refillDate: String) {
        DrugRefillDetailActivity.openView(context, disId, refillDate, false, true)
    }

    fun toPaymentList(context: Context) {
        val paymentIntent = Intent(context, PaymentActivity::class.java)
        context.startActivity(paymentIntent)
    }

    /**
     * Opens the receipt only when the status is non-null and contains "success", checked
     * case-sensitively. Any other status opens nothing.
     */
    fun toPaymentReceipt(context: Context, logPaymentID: String?, notiId: Int, notiPaymentModel: NotifyDescPaymentModel) {
        notiPaymentModel.status?.let { status ->
            if (status.contains("success")) {
                val paymentDetailIntent = Intent(context, PaymentActivity::class.java)
                paymentDetailIntent.putExtra("LogPaymentID", logPaymentID)
                paymentDetailIntent.putExtra("NOTIFICATION_ID", notiId)
                context.startActivity(paymentDetailIntent)
            }
        }
    }

    /**
     * Builds the LiveKitActivity join Intent without starting it. Null string fields become empty
     * strings; the provider is passed as returned.
     */
    fun toLiveKitIntent(context: Context, notificationDescTelemed: NotifyDescConference): Intent {
        val intent = Intent(context, LiveKitActivity::class.java)
        intent.apply {
            putExtra("CONFERENCE_URL", notificationDescTelemed.getCredentials().url ?: "")
            putExtra("CONFERENCE_TOKEN", notificationDescTelemed.getCredentials().token ?: "")
            putExtra("CONFERENCE_PROVIDER", notificationDescTelemed.getCredentials().provider)
            putExtra("SERVER_URL", notificationDescTelemed.serverUrl ?: "")
            putExtra("ROOM_NAME", notificationDescTelemed.roomName ?: "")
            putExtra("PATIENT_NAME", notificationDescTelemed.patientName ?: "")
            putExtra("VERIFY_CODE", notificationDescTelemed.verifyCode ?: "")
            putExtra("DOCTOR_NAME", notificationDescTelemed.doctorName ?: "")
            putExtra(
                    "TELEMED_HEADER_COLOR",
                    notificationDescTelemed.telemedHeaderColor ?: ""
            )
            putExtra(
                    "HOSPITAL_LOGO_TELEMED",
                    notificationDescTelemed.hospitalLogoTelemed ?: ""
            )
            putExtra("HN_NO", notificationDescTelemed.hnNo ?: "")
        }
        return intent
    }

    /**
     * Builds the [LiveKitActivity] join Intent from the incoming-call args by
     * delegating to the [NotifyDescConference] variant.
     */
    @JvmStatic
    fun toLiveKitIntent(context: Context, args: IncomingCallArgs): Intent = toLiveKitIntent(
        context,
        NotifyDescConference(
            args.roomName,
            args.hospitalLogoTelemed,
            args.hnNo,
            args.patientName,
            args.navTitleLabelColor,
            args.verifyCode,
            args.serverUrl,
            args.doctorName,
            args.timeoutSeconds,
            args.hospitalName,
            args.telemedHeaderColor,
            args.conferenceUrl,
            args.conferenceToken,
            args.conferenceProvider
        )
    )

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK and starts the Intent itself, so any context can call it, unlike
     * toLiveKitIntent.
     */
    fun toLiveKit(context: Context, notificationDescTelemed: NotificationDescTelemed) {
        val intent = Intent(context, LiveKitActivity::class.java)
        intent.apply {
            putExtra("CONFERENCE_URL", notificationDescTelemed.credentials.url ?: "")
            putExtra("CONFERENCE_TOKEN", notificationDescTelemed.credentials.token ?: "")
            putExtra("CONFERENCE_PROVIDER", notificationDescTelemed.credentials.provider)
            putExtra("SERVER_URL", notificationDescTelemed.serverUrl ?: "")
            putExtra("ROOM_NAME", notificationDescTelemed.roomName ?: "")
            putExtra("PATIENT_NAME", notificationDescTelemed.patientName ?: "")
            putExtra("VERIFY_CODE", notificationDescTelemed.verifyCode ?: "")
            putExtra("DOCTOR_NAME", notificationDescTelemed.doctorName ?: "")
            putExtra(
                    "TELEMED_HEADER_COLOR",
                    notificationDescTelemed.telemedHeaderColor ?: ""
            )
            putExtra(
                    "HOSPITAL_LOGO_TELEMED",
                    notificationDescTelemed.hospitalLogoTelemed ?: ""
            )
            putExtra("HN_NO", notificationDescTelemed.hnNo ?: "")
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun toAppointmentDetail(context: Context, appointmentId: String?, appointmentTitle: String?, notiId: Int, appointmentImage: String?, appointmentTypeCode: String?) {
        val appointmentDetailIntent = Intent(context, AppointmentDetailActivity::class.java)
        appointmentDetailIntent.putExtra("APPOINTMENT_ID", appointmentId)
        appointmentDetailIntent.putExtra("NOTIFICATION_ID", notiId)
        appointmentDetailIntent.putExtra("APPOINTMENT_TITLE", appointmentTitle)
        appointmentDetailIntent.putExtra("APPOINTMENT_IMAGE", appointmentImage)
        appointmentDetailIntent.putExtra("APPOINTMENT_TYPE_CODE", appointmentTypeCode)
        context.startActivity(appointmentDetailIntent)
    }

    @JvmStatic
    fun reorderToLastActivity(context: Context) {

        val am = context.getSystemService(ActivityManager::class.java)
        val taskIterator: MutableIterator<ActivityManager.RunningTaskInfo> =
            am.getRunningTasks(Int.MAX_VALUE).iterator()
        if (taskIterator.hasNext()) {
            val taskInfo = taskIterator.next()
            val activityName = taskInfo.topActivity
            if (activityName != null) {
                val i = Intent()
                i.setComponent(activityName)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                context.startActivity(i)
            }
        }
    }

    @JvmStatic
    fun isAppIsInBackground(context: Context): Boolean {
        val am = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        var id = true
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        id = false
                    }
                }
            }
        }
        return id
    }

    @JvmStatic
    fun updateAnotherCallToService(context: Context, verifyCode: String?) {
        val body =
            BodyUpdateConferenceEvent(
                StoreData(context).hnNo, "anotherCall",
                verifyCode, StoreData(context).deviceId
            )
        val tmpService = TelemedConnectionManager(context, true)
        tmpService.callUpdateConferenceEvent(
            body,
            object : OnCallbackListener<Any?, Any?> {
                override fun onResponse(call: Call<Any?>, response: Any?) {
                    val telemedService = response as DAOUpdateConferenceEvent
                    Logger.i("Update conference event body : " + Gson().toJson(body))
                    Logger.i("Update conference event response : " + Gson().toJson(telemedService))
                }

                override fun onRequestError(msgError: String) {}
                override fun onBodyError(responseBodyError: ResponseBody) {}
                override fun onBodyErrorIsNull() {}
                override fun onFailure(t: Throwable) {}
                override fun onTokenExpire(msg: String) {}
            })
    }

    /**
     * The match is exact and case-sensitive. A null stored MRN list gives false.
     */
    fun checkMrn(context: Context, mrn: String): Boolean {
        val mrnList = StoreData(context).mrnList
        if (mrnList != null) {
            for (list in mrnList) {
                if (list?.mrn == mrn) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The read status is updated before the Intent is returned. A null id is sent as 0.
     */
    fun openWebPage(context: Context, url: String, notificationId : Int?, notificationType: String?): Intent {
        NotificationLocal.updateNotiReadStatus(context, notificationType, notificationId ?: 0)
        val uri = Uri.parse(url)
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * The link is JSON with an "android" key. For a Messenger link, the text after the last slash
     * becomes the user id in a Messenger deep link; if no app resolves it, a store page is opened.
     * For other links the value is a package to launch, or its store page. Text that is not JSON
     * returns null.
     */
    fun startAnotherApp(context: Context, link: String): Intent? {
        if (link.contains("m.me")) {
            try {
                val jsonObject = JSONObject(link)
                val url = jsonObject.getString("android")
                val lastIndex = url.lastIndexOf("/")
                val id = url.substring(lastIndex + 1)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("fb-messenger://user/$id")
                )
                val matches: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0)
                if (matches.isNotEmpty()) {
                    return intent
                } else {
                    return Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.orca"))
                }
            } catch (_: Exception) {
            }
        } else {
            try {
                val obj = JSONObject(link)
                val androidPackageName = obj.getString("android")
                val intent = context.packageManager.getLaunchIntentForPackage(androidPackageName)
                if (intent != null) {
                    return intent
                } else {
                    val intentMarket =
                        Intent(Intent.ACTION_VIEW)
                    intentMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentMarket.data =
                        Uri.parse("market://details?id=$androidPackageName")
                    return intentMarket
                }
            } catch (_: JSONException) {
            }
        }
        return null
    }

    /**
     * With a session it searches the user's MRN list, otherwise the public hospital list. Both
     * sides are upper-cased, so "abc" matches "ABC".
     */
    private fun checkHospitalCode(context: Context, hospitalCode: String): Boolean {
        val data = StoreData(context)
        if (data.aPIToken != "") {
            val mrnList = data.mrnList
            if (mrnList != null) {
                for (list in mrnList) {
                    val currentHospitalCode: String? = list?.hospitalCode?.uppercase()
                    val notiHospitalCode: String? = hospitalCode.uppercase()
                    if (currentHospitalCode == notiHospitalCode) {
                        return true
                    }
                }
            }
        } else {
            val hospitalList = data.hospitalList
            if (hospitalList != null) {
                for (item in hospitalList) {
                    val currentHospitalCode: String? = item?.hospitalCode?.uppercase()
                    val notiHospitalCode: String? = hospitalCode.uppercase()
                    if (currentHospitalCode == notiHospitalCode) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Searches only the hospital list and ignores case. A null code matches only an entry whose
     * hospital code is also null.
     */
    private fun checkMrnWhenDisable(context: Context, hospitalCode: String?): Boolean {
        val hospitalList = StoreData(context).hospitalList
        if (hospitalList != null) {
            for (item in hospitalList) {
                val currentHospitalCode = item?.hospitalCode?.uppercase()
                val notiHospitalCode = hospitalCode?.uppercase()
                if (currentHospitalCode == notiHospitalCode) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Looks up the HN number stored for the currently selected hospital code.
     */
    private fun checkCurrentMrn(context: Context): String? {
        val currentHospitalCode = StoreData(context).selectedHospitalCode
        return StoreData(context).getHospitalNumber(currentHospitalCode)
    }

    /**
     * If notifications are on for the selected hospital, each topic follows its activeStatus.
     * Otherwise every topic is unsubscribed. Topics without a name are skipped, and the default
     * channel is created afterwards.
     */
    fun fbSubscribe(context: Context) {
        val data = StoreData(context)
        val masterNotificationTopic = StoreData(context).masterNotificationTopic
        for (value in masterNotificationTopic.orEmpty()) {
            val topicName = value.topicName
            if (topicName != null) {
                if (data.isNotification(data.selectedHospitalCode) == true) {
                    if (value.activeStatus) {
                        Firebase.messaging.subscribeToTopic(topicName)
                    } else {
                        Firebase.messaging.unsubscribeFromTopic(topicName)
                    }
                } else {
                    Firebase.messaging.unsubscribeFromTopic(topicName)
                }
            }
        }
        createFirebaseChannel(context)
    }

    /**
     * Records a login entry for the new hospital, then loads its master profile.
     * SelectedHospitalCodeListener reports the result back to the onLoad given by
     * handlerSwitchAccount.
     */
    private fun toSelectedHospitalCode(context: Context, hospitalCode: String, onLoad: SelectorHospital.OnLoad) {
        val data = StoreData(context)
        LogLogin.create(context, data.username, hospitalCode)
        val body = MasterDataBody(hospitalCode, data.username)
        SelectorHospital.callProfile(context, body, SelectedHospitalCodeListener(context, data, onLoad))
    }

    /**
     * True when any task's base activity class name contains PACKAGE_NAME as a substring, meaning
     * the app already has a task open.
     */
    fun isActivityRunning(context: Context): Boolean {
        val am = context.getSystemService(ActivityManager::class.java)
        for (task in am.getRunningTasks(Int.MAX_VALUE)) {
            val baseClassName = task.baseActivity?.className
            if (!baseClassName.isNullOrEmpty() && baseClassName.contains(PACKAGE_NAME)) {
                return true
            }
        }
        return false
    }

    /**
     * A null isRequireLogin counts as false. The policy chooses Home, Splash or no back target
     * from whether the app is running and whether a session exists.
     */
    fun createBackIntent(context: Context, isRequireLogin: Boolean?): Intent? {
        val destination = BackNavigationPolicy.destinationFor(
            isAppAlreadyRunning = isActivityRunning(context),
            isRequireLogin = isRequireLogin == true,
            hasSession = StoreData(context).aPIToken != ""
        )
        return when (destination) {
            BackDestination.HOME -> Intent(context, HomeActivity::class.java)
            BackDestination.SPLASH -> Intent(context, SplashActivity::class.java)
            BackDestination.NONE -> null
        }
    }

    fun backFromSwitchAccount(context: Context): Intent {
        return Intent(context, HomeActivity::class.java)
    }

    /**
     * When switch_account is set, the target gets a Home back-Intent and is nested inside a new
     * Home Intent. For example, a detail Intent with code "ABC" becomes Home carrying "ABC" plus
     * the detail under "toHomeSwitchAccount". Otherwise the Intent is returned unchanged.
     */
    private fun toSwitchAccount(
        context: Context,
        intent: Intent?
    ): Intent? {
        val switchAccount = intent?.getBooleanExtra("switch_account", false) ?: false
        val switchCode = intent?.getStringExtra("switch_account_code")
        if (switchAccount) {
            intent?.putExtra("backFromSwitchAccount", ParcelableIntent(backFromSwitchAccount(context)))
            val homeIntent = Intent(context, HomeActivity::class.java).apply {
                putExtra("switch_account", switchAccount)
                putExtra("switch_account_code", switchCode)
                putExtra("toHomeSwitchAccount", ParcelableIntent(intent))
            }
            return homeIntent
        }
        return intent
    }

    fun updateNotiReadStatus(context: Context, notiId: Int) {
        // Sends the stored HN and the id as a string. For example, id 42 is sent as "42".
        val body = NotiReadStatusBody(StoreData(context).hnNo, notiId.toString())
        // A new Retrofit instance is built on every call, with the app's default headers.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.hospital.example/ws/rest/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(DefaultHeader(context, true).header().build())
            .build()
        val service = retrofit.create(ApiService::class.java)
        service.updateNotiReadStatus(body).enqueue(UpdateNotiReadStatusCallback())
    }

    /**
     * OPEN_NOTIFICATION_LIST notifications never update read status here. A null isErrorFlag
     * counts as false.
     */
    private fun checkUpdateReadStatus(
        context: Context,
        dataNotification: NotificationModel?,
        isErrorFlag: Boolean? = false,
    ): Boolean {
        return if (dataNotification == null) {
            false
        } else if (dataNotification.notifyAction != "OPEN_NOTIFICATION_LIST") {
            checkUpdateReadStatus(
                context,
                dataNotification.id,
                dataNotification.notifyType,
                dataNotification.isRequiredLogin,
                dataNotification.userName,
                isErrorFlag ?: false
            )
        } else {
            false
        }
    }

    /**
     * Returns true only when login is required and no token is stored; nothing is updated in that
     * case. Otherwise it updates read status when the id is present and returns false.
     */
    fun checkUpdateReadStatus(
        context: Context,
        notiId: Int?,
        notiType: String?,
        isRequiredLogin: Boolean = false,
        userNameFromNoti: String?,
        isErrorFlag: Boolean? = false
    ) : Boolean {
        val data = StoreData(context)
        if (isRequiredLogin) {
            if (data.aPIToken.isNullOrEmpty()) {
                return true
            }
        }
        notiId?.let {notiID ->
            val isUpdateReadStatus = if (isErrorFlag != true) {
                if (userNameFromNoti.isNullOrEmpty() || userNameFromNoti != data.username){
                    if (!userNameFromNoti.isNullOrEmpty() && userNameFromNoti != data.username){
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                false
            }
            updateReadStatus(context, notiType, notiID, isUpdateReadStatus)
        }
        return false
    }

    private fun updateReadStatus(context: Context, notiType: String?, id: Int, isUpdateReadStatus: Boolean) {
        // A GeneralBroadcast is always marked read locally, whatever the flag. With a session the
        // local list is refreshed too; a guest has its own local store.
        if (notiType == "GeneralBroadcast") {
            if (StoreData(context).aPIToken != "") {
                NotificationLocal.updateReadStatusLocal(context, id)
                NotificationLocal.notificationCallUpdate(context)
            } else {
                NotificationLocal.updateReadGuestStatusLocal(context, id)
            }
        } else if (isUpdateReadStatus) {
            if (StoreData(context).aPIToken != "") {
                NotificationLocal.updateNotiReadStatus(context, notiType, id)
            } else {
                NotificationLocal.updateReadGuestStatusLocal(context, id)
            }
        }
    }

    /**
     * True when any task's base activity has exactly this fully qualified class name. Activities
     * above the base are not checked.
     */
    fun runningActivity(context: Context, activity: String): Boolean {
        val am = context.getSystemService(ActivityManager::class.java)
        val tasks = am.getRunningTasks(Int.MAX_VALUE)
        val runningActivity = activity
        tasks.forEachIndexed { index, task ->
            Log.d("log-hospitalapp-process", task.baseActivity?.className.toString())
            if (task.baseActivity?.className == runningActivity) {
                return true
            }
        }
        return false
    }

    /**
     * Compares only the top activity of the first reported task with the given class name.
     */
    fun currentActivity(context: Context, activity: String): Boolean {
        val am = context.getSystemService(ActivityManager::class.java)
        val runningTaskInfo = am.getRunningTasks(Int.MAX_VALUE)
        val currentActivityName = activity
        val activityName: ComponentName? = runningTaskInfo.firstOrNull()?.topActivity
        if (activityName != null) {
            return currentActivityName == activityName.className
        }
        return false
    }

    /**
     * If HomeActivity is neither the base nor the top of any task, the session may be cleared
     * according to SplashSessionPolicy. The permission prompts are then re-armed and Home is
     * started under the notification target.
     */
    private fun validateHomeRunning(context: Context): Boolean {
        val homeClassName: String = HomeActivity::class.java.name
        val isAlive = isActivityInTaskStack(context, homeClassName)

        if (!isAlive) {
            val data = StoreData(context)
            val clearSession = SplashSessionPolicy.shouldClearSession(
                isFirstInitInProcess = AppLaunchState.isFirstInitInProcess(),
                hasActiveSession = !data.aPIToken.isNullOrEmpty()
            )
            Logger.i(
                "validateHomeRunning: no Home in task, " +
                    "firstInit=${AppLaunchState.isFirstInitInProcess()} clearSession=$clearSession"
            )
            if (clearSession) {
                data.aPIToken = ""
                data.userId = 0
                data.clearUsername()
                data.clearSelectHospitalCode()
            }

            data.isShowAppearOnTOP = true
            data.setIsShowPermissionCalendar(true)
            data.setIsShowPermissionNotification(true)
            data.isShowFullScreenIntent = true

            context.startActivity(Intent(context, HomeActivity::class.java))
            return false
        }

        return true
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun isActivityInTaskStack(context: Context, activityClassName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val tasks = activityManager.getRunningTasks(Int.MAX_VALUE)

        for (task in tasks) {
            val baseClassName = task.baseActivity?.className
            val topClassName = task.topActivity?.className

            if (activityClassName == baseClassName || activityClassName == topClassName) {
                return true
            }
        }

        return false
    }

    /**
     * Looks only at the last entry of the application's runningActivities. An empty list counts as
     * being on Home.
     */
    private fun isHome(context: Context): Boolean {
        val application = (context.applicationContext as MyApplication)
        val currentActivityName: String = HomeActivity::class.java.name

        if (application.runningActivities.isNotEmpty()) {
            return currentActivityName == application.runningActivities.last()
        }

        return true
    }

    /**
     * Blocks a notification when any listed class name appears anywhere in runningActivities, not
     * only at the top. For example, a payment screen left open under another screen still blocks
     * it.
     */
    private fun isBlockNotification(context: Context): Boolean {
        val list: ArrayList<String> = arrayListOf(
            LoginAuthenActivity::class.java.name,
            DeleteAccountActivity::class.java.name,
            ChangePasswordWebviewActivity::class.java.name,
            CallActivity::class.java.name,
            DeleteAccountActivity::class.java.name,
            PaymentActivity::class.java.name,
            ChangePasswordWebviewActivity::class.java.name,
            PayMethodActivity::class.java.name,
            PayConfirmActivity::class.java.name,
            PaymentGatewayActivity::class.java.name,
            PaymentGatewayStatusActivity::class.java.name,
            ActivityPaymentQrBinding::class.java.name,
            PaymentDetailActivity::class.java.name,
            LiveKitActivity::class.java.name
        )
        val application = (context.applicationContext as MyApplication)
        if (list.isEmpty()) {
            return false
        }
        for (blockName in list) {
            if(application.runningActivities.contains(blockName)) {
                return true
            }
        }
        return false
    }
}
