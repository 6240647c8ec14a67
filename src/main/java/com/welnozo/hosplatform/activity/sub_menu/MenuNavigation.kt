/*
 * Routes a tapped menu entry to the screen it configures, using state held in a single shared
 * object. checkEventNavigation starts from a main-menu item: it shows a loading indicator and asks
 * the server for that item's sub-menu. It then opens either a sub-menu list or, for a single
 * entry, eventNavigation directly. checkEventNavigationSubMenu jumps straight to eventNavigation
 * for an already chosen sub-menu item. Both entry points first copy the context, queue count, last
 * queue and appointment, analytics helper and login flag into the object's fields, which every
 * later method reads. eventNavigation applies a one-second tap guard, hospital and KYC checks and
 * login checks before starting an activity.
 */
package com.welnozo.hosplatform.activity.sub_menu

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.google.gson.Gson
import com.welnozo.hosplatform.KYC
import com.welnozo.hosplatform.TempStorage
import com.welnozo.hosplatform.activity.KYCActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentCalendarActivity
import com.welnozo.hosplatform.activity.appointment.AppointmentListActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.drug_refill.DrugRefillActivity
import com.welnozo.hosplatform.activity.general.GeneralInformationActivity
import com.welnozo.hosplatform.activity.medical.MedicalWelfaresActivity
import com.welnozo.hosplatform.activity.new_appointment.NewAppointmentActivity
import com.welnozo.hosplatform.activity.news.NewsActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.activity.queue.QueueListActivity
import com.welnozo.hosplatform.activity.referrals.ReferralActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.SubMenuBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.LastAppointmentModel
import com.welnozo.hosplatform.model.LastQueueModel
import com.welnozo.hosplatform.model.MenuModel
import com.welnozo.hosplatform.model.SubMenuConfigItem
import com.welnozo.hosplatform.model.SubMenuResponse
import com.welnozo.hosplatform.pages.PageNavigation
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import retrofit2.Call

object MenuNavigation {
    /**
     * Set by both entry points before any other work; every helper here reads it, so calling
     * eventNavigation or an alert method before either entry point has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private lateinit var gAnalytic: GAnalytic
    /**
     * Number of queues the caller knows of; onMenuQueueClicked opens the queue list only when it
     * is above 1, otherwise the single slip of lastQueueModel.
     */
    private var countQueue = 0
    /**
     * True when the stored API token is any non-empty string; recomputed on every entry-point call
     * rather than kept across sessions.
     */
    private var isLoginState = false
    /**
     * Elapsed-realtime stamp of the last accepted navigation, shared by all menu types so one tap
     * blocks every menu for the next second.
     */
    private var lastClickTime = 0L
    private var lastAppointmentModel: LastAppointmentModel? = null
    private var lastQueueModel: LastQueueModel? = null


    @JvmStatic
    fun checkEventNavigation(context: Context, menuModel: MenuModel,
                             countQueue: Int = 0, lastQueueModel: LastQueueModel?,
                             lastAppointmentModel: LastAppointmentModel?
    ) {
        // The fields are overwritten on each call, so values from an earlier tap never carry into
        // a new navigation.
        MenuNavigation.context = context
        MenuNavigation.countQueue = countQueue
        MenuNavigation.lastAppointmentModel = lastAppointmentModel
        MenuNavigation.lastQueueModel = lastQueueModel
        this.gAnalytic = GAnalytic(context)
        this.isLoginState = StoreData(context).getAPIToken() != ""
        // The loading indicator stays visible until one of the request callbacks in getSubMenu
        // hides it.
        ViewUtils.showLoading(context, true)
        getSubMenu(menuModel)
    }

    @JvmStatic
    fun checkEventNavigationSubMenu(context: Context, menuModel: SubMenuConfigItem,
                        countQueue: Int = 0, lastQueueModel: LastQueueModel?
    ) {
        MenuNavigation.context = context
        MenuNavigation.countQueue = countQueue
        // Unlike checkEventNavigation, the last appointment is read from StoreData here instead of
        // being passed in; onAppointmentClicked opens nothing while it is null.
        lastAppointmentModel = StoreData(context).lastAppointment
        MenuNavigation.lastQueueModel = lastQueueModel
        this.gAnalytic = GAnalytic(context)
        this.isLoginState = StoreData(context).getAPIToken() != ""
        eventNavigation(menuModel)
    }

    /**
     * Builds the sub-menu request and turns the server's answer into navigation; every callback
     * branch hides the loading indicator shown by checkEventNavigation.
     */
    private fun getSubMenu(menuModel: MenuModel) {
        // A selected hospital code wins only when it is non-null and non-empty; for example, an
        // empty selected code "" falls back to the default hospital code.
        val hospitalCode =
            if (StoreData(context).getSelectedHospitalCode()?.isNotEmpty() == true) StoreData(
                context
            ).getSelectedHospitalCode()
            else StoreData(context).getDefaultHospitalCode()
        val subMenuBody =
            SubMenuBody(menuModel.id, StoreData(context).getUsername(), hospitalCode, isLoginState)
        val connectionManager = SystemConnectionManager(context, true)
        connectionManager.getSystemSubMenuConfig(subMenuBody, object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, data: Any?) {
                // A null payload is treated as a network error rather than an empty menu.
                data?.let {
                    val resString = data as? SubMenuResponse
                    if (resString != null && resString.status == true) {
                        val subMenuConfig = resString.subMenuConfig
                        if (!subMenuConfig.isNullOrEmpty()) {
                            // Two or more entries open SubMenuActivity with the whole list
                            // serialised to JSON; exactly one entry skips that screen and
                            // navigates directly, flagged as coming from the main menu.
                            if (subMenuConfig.size > 1) {
                                val intent = SubMenuActivity.createIntent(
                                    context,
                                    menuModel.name,
                                    Gson().toJson(subMenuConfig)
                                )
                                context.startActivity(intent)
                            } else {
                                val submenuConfig = subMenuConfig[0]
                                eventNavigation(submenuConfig, true)
                            }
                        } else {
                            // A successful response with a null or empty sub-menu list shows the
                            // looked-up message for code 300008.
                            showAlertMessage(getTextDb(300008))
                        }
                    } else {
                        // Reached when the payload is not a SubMenuResponse or its status is not
                        // true; the server's message is shown, or an empty string when there is
                        // none.
                        var msg = ""
                        (data as? SubMenuResponse)?.let {
                            msg = it.message ?: ""
                        }
                        showAlertMessage(msg)
                    }
                } ?: run {
                    showNetworkError()
                }
                // Hidden only after navigation has been started or an alert raised, so the
                // indicator covers the whole decision.
                ViewUtils.showLoading(context, false)
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                ViewUtils.showLoading(context, false)
                showNetworkError()
            }

            override fun onBodyErrorIsNull() {
                ViewUtils.showLoading(context, false)
                showNetworkError()
            }

            override fun onFailure(t: Throwable) {
                ViewUtils.showLoading(context, false)
                showNetworkError()
            }

            // An expired token shows the duplicate-login dialog with the server's text instead of
            // the generic network alert.
            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(context, false)
                Utility(context).showDuplicateLoginDialog(msg)
            }

            override fun onRequestError(msgError: String) {
                ViewUtils.showLoading(context, false)
                showAlertMessage(msgError)
            }
        })
    }

    /**
     * Decides where a sub-menu item leads: first the tap guard, then for logged-in users the
     * hospital and KYC gates, then a dispatch on action and links. isMainMenu is passed on to the
     * target screen and defaults to false.
     */
    fun eventNavigation(menuModel: SubMenuConfigItem, isMainMenu: Boolean = false) {
        // Tap guard: with lastClickTime at 5000 ms, a tap at 5600 ms (difference 600) is ignored,
        // while one at 6000 ms (difference 1000, not below 1000) goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        if (isLoginState) {
            // The item's hospital must appear in the stored MRN list of a logged-in user;
            // otherwise the alert for code 300007 is shown and nothing opens.
            if (StoreData(context).getHospitalCodeFromMrnList(menuModel.hospitalCode)
                    .isNullOrEmpty()
            ) {
                showAlertMessage(getTextDb(300007))
                return
            } else {
                // An unverified user on a KYC-required item is sent to KYCActivity, except for the
                // calendar, which still opens but carries is_verify so that screen can handle the
                // unverified case.
                if (menuModel.requiredKyc && !KYC.isVerify() && menuModel.links != "CALENDAR") {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    val intent = Intent(context, KYCActivity::class.java)
                    context.startActivity(intent)
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                } else if (menuModel.requiredKyc && !KYC.isVerify() && menuModel.links == "CALENDAR") {
                    val intent = Intent(context, AppointmentCalendarActivity::class.java)
                    intent.putExtra("is_verify", menuModel.requiredKyc)
                    intent.putExtra("IS_HOME", isMainMenu)
                    context.startActivity(intent)
                    // This early return skips the final timestamp update, so the calendar opened
                    // on this path does not start the one-second guard.
                    return
                }
            }
        }

        // Action strings not matched below open nothing, but still reach the timestamp update at
        // the end.
        when (menuModel.action) {
            "internal" -> {
                // The item name is stored in TempStorage before any internal screen opens.
                TempStorage.setMenuName(menuModel.name)
                when (menuModel.links) {
                    "GENERAL_INFORMATION" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        PageNavigation.openInternalPage(
                            context, GeneralInformationActivity::class.java,
                            menuModel.requiredLogin,
                            menuModel.hospitalCode, isMainMenu
                        )
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "NEWS" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        PageNavigation.openInternalPage(
                            context, NewsActivity::class.java,
                            menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                        )
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "REFERRALS" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        // Opens when the item requires login or the user is already logged in; a
                        // guest on a login-free item returns without opening anything or stamping
                        // the time.
                        if (menuModel.requiredLogin || isLoginState) {
                            PageNavigation.openInternalPage(
                                context, ReferralActivity::class.java,
                                menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                            )
                        } else return
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "CALENDAR" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        PageNavigation.openInternalPage(
                            context, AppointmentCalendarActivity::class.java,
                            menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                        )
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "MEDICAL_RIGHTS" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        onMedicalRightClicked(context, menuModel, isMainMenu)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "EMERGENCY", "JOURNEY" -> {
                    }
                    "PAYMENT" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        // Payment is reachable only through login-required items; a login-free
                        // payment item returns without stamping the time.
                        if (menuModel.requiredLogin) {
                            if (isLoginState) {
                                if (checkRequireHospitalCode(context, menuModel.hospitalCode)) {
                                    // The analytics event is sent only after the hospital check
                                    // passes, just before PaymentActivity starts.
                                    gAnalytic.sendAnalyticCR2WithUserId(
                                        "039",
                                        "MainPage",
                                        ""
                                    )
                                    val intent =
                                        Intent(context, PaymentActivity::class.java)
                                    intent.putExtra("IS_HOME", isMainMenu)
                                    context.startActivity(intent)
                                }
                            } else {
                                toLogin()
                            }
                        } else {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "SURVEY" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        // Login-free survey items start the survey directly, with no hospital
                        // check.
                        if (menuModel.requiredLogin) {
                            if (isLoginState) {
                                if (checkRequireHospitalCode(context, menuModel.hospitalCode)) {
                                    PageNavigation.startSurvey(context, isMainMenu)
                                }
                            } else {
                                toLogin()
                            }
                        } else {
                            PageNavigation.startSurvey(context, isMainMenu)
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "APPOINTMENT" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        if (menuModel.requiredLogin || isLoginState) {
                            onAppointmentClicked(menuModel, isMainMenu)
                        } else {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "QUEUE" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        onMenuQueueClicked(menuModel, isMainMenu)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "NEW_APPOINTMENT" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        if (menuModel.requiredLogin || isLoginState) {
                            onNewAppointmentClicked(menuModel, isMainMenu)
                        } else {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    "REFILL" -> {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        if (menuModel.requiredLogin || isLoginState) {
                            onDrugRefilltClicked(menuModel, isMainMenu)
                        } else return
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }
            }
            "external" -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                // The external and website_external branches get their timestamp only from the
                // update at the end of the method.
                PageNavigation.openExternalLink(context, menuModel.requiredLogin, menuModel)
            }
            "website" -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                PageNavigation.openWebSitePage(
                    context,
                    menuModel.requiredLogin,
                    menuModel.name,
                    menuModel.links,
                    menuModel.linksBaseUrl,
                    menuModel.id.toString(),
                    isMainMenu
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }
            "website_external" -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                PageNavigation.openWebPage(context, menuModel.links, menuModel)
            }
        }
        // Stamps any path that did not return early, so the next tap within one second of this
        // point is ignored.
        lastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Returns true only when the given code equals the hospital code StoreData resolves from the
     * selected hospital. An empty code returns false with no alert, and a differing code shows the
     * alert for code 300007 and returns false.
     */
    @JvmStatic
    fun checkRequireHospitalCode(context: Context, hospitalCode: String): Boolean {
        if (hospitalCode.isEmpty()) return false
        if (hospitalCode != StoreData(context).getHospitalCode(StoreData(context).getSelectedHospitalCode())) {
            MenuNavigation.showAlertMessage(getTextDb(300007))
            return false
        }
        return true
    }

    /**
     * Shows the generic network-error dialog; the OK listener is empty, so pressing OK only
     * dismisses it.
     */
    fun showNetworkError(){
        val alert = ScbAlert(context)
        alert.networkErrorDialog()
        alert.setOnOkClickListener { }
    }

    /**
     * Logged-in users must pass the hospital check. Then a KYC-required item opens medical
     * welfares only when KYC is verified, otherwise the alert for code 1101001 is shown. Guests go
     * to login.
     */
    @JvmStatic
    private fun onMedicalRightClicked(
        context: Context,
        menuModel: SubMenuConfigItem,
        isMainMenu: Boolean = false
    ) {
        // The hospital check inside shows its own alert on mismatch, so no extra message is needed
        // when it fails.
        if (isLoginState) {
            //เช็ค hospital code
            if (checkRequireHospitalCode(context, menuModel.hospitalCode)) {
                //เช็คIS KYC
                if (menuModel.requiredKyc) {
                    if (KYC.isVerify()) {
                        PageNavigation.openInternalPage(
                            context, MedicalWelfaresActivity::class.java,
                            menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                        )
                    } else {
                        showAlertMessage(getTextDb(1101001))
                    }
                } else {
                    PageNavigation.openInternalPage(
                        context, MedicalWelfaresActivity::class.java,
                        menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                    )
                }
            }
        } else {
            if (!isLoginState) {
                toLogin()
            }
        }
    }

    /**
     * Chooses between the queue list and a single queue slip. Nothing opens when lastQueueModel is
     * null, and guests are sent to login only when the item requires login.
     */
    @JvmStatic
    private fun onMenuQueueClicked(menu: SubMenuConfigItem, isMainMenu: Boolean = false) {
        if (menu.requiredLogin) {
            if (isLoginState) {
                lastQueueModel?.let {
                    if (checkRequireHospitalCode(context, menu.hospitalCode)) {
                        // For example, countQueue 3 opens QueueListActivity, while 0 or 1 opens
                        // the slip of lastQueueModel's queueId with 0 as the third argument.
                        if (countQueue > 1) {
                            PageNavigation.openInternalPage(
                                context,
                                QueueListActivity::class.java, menu.requiredLogin,
                                menu.hospitalCode, isMainMenu
                            )
                        } else {
                            PageNavigation.startJourneySlipDetail(
                                context,
                                menu.requiredLogin,
                                0,
                                lastQueueModel!!.queueId, isMainMenu
                            )
                        }
                    }
                }
            } else {
                toLogin()
            }
        } else {
            // Login-free items follow the same queue-list or slip choice without looking at the
            // login flag.
            lastQueueModel?.let {
                if (checkRequireHospitalCode(context, menu.hospitalCode)) {
                    if (countQueue > 1) {
                        PageNavigation.openInternalPage(
                            context,
                            QueueListActivity::class.java, menu.requiredLogin,
                            menu.hospitalCode, isMainMenu
                        )
                    } else {
                        PageNavigation.startJourneySlipDetail(
                            context,
                            menu.requiredLogin,
                            0, lastQueueModel!!.queueId,
                            isMainMenu
                        )
                    }
                }
            }
        }
    }

    /**
     * Logged-in users open the drug refill screen; guests are sent to the login screen.
     */
    @JvmStatic
    private fun onDrugRefilltClicked(menuModel: SubMenuConfigItem, isMainMenu: Boolean = false) {
        if (isLoginState) {
            PageNavigation.openInternalPage(
                context, DrugRefillActivity::class.java,
                menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
            )
        } else {
            if (!isLoginState) {
                toLogin()
            }
        }
    }

    /**
     * Logged-in users open the appointment list only when a last appointment is known; when it is
     * null nothing happens and no message is shown. Guests go to login.
     */
    @JvmStatic
    private fun onAppointmentClicked(menuModel: SubMenuConfigItem, isMainMenu: Boolean = false) {
        if (isLoginState) {
            lastAppointmentModel?.let {
                PageNavigation.openInternalPage(
                    context, AppointmentListActivity::class.java,
                    menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
                )
            }
        } else {
            if (!isLoginState) {
                toLogin()
            }
        }
    }

    /**
     * Logged-in users open the new-appointment screen directly, with no hospital or KYC check here
     * beyond those in eventNavigation. Guests go to login.
     */
    @JvmStatic
    private fun onNewAppointmentClicked(menuModel: SubMenuConfigItem, isMainMenu: Boolean = false) {
        if (isLoginState) {
            PageNavigation.openInternalPage(
                context, NewAppointmentActivity::class.java,
                menuModel.requiredLogin, menuModel.hospitalCode, isMainMenu
            )
        } else {
            if (!isLoginState) {
                toLogin()
            }
        }
    }

    /**
     * Starts the login screen with a plain intent and no extras, using the stored context.
     */
    @JvmStatic
    private fun toLogin() {
        val intent = Intent(context, LoginAuthenActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Public so other screens can reuse the same alert dialog; it depends on context having been
     * set by an entry point.
     */
    @JvmStatic
    fun showAlertMessage(msg: String) {
        val alert = ScbAlert(context)
        alert.alertWithMessageDialog(msg)
    }

    /**
     * Looks up localised UI text by numeric code through MessageUiManager with the current
     * context.
     */
    @JvmStatic
    private fun getTextDb(msgCode: Int): String {
        return MessageUiManager.with(context).getMessageUi(msgCode)
    }
}
