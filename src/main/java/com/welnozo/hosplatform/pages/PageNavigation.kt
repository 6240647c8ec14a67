/*
 * Handles screen and link navigation. Each entry point builds an Intent for an activity, an
 * external app or a browser and starts it from the given context. Many entry points first check
 * isLoginState and send guests to the login screen when a page requires login. External menu links
 * go from openExternalLink to startAnotherApp, which can fall back to openWebPage and then
 * startExternalWeb. Functions marked @JvmStatic can be called from Java as static methods.
 */
package com.welnozo.hosplatform.pages

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.auth.PatientProfileActivity
import com.welnozo.hosplatform.activity.auth.RegisterPatientActivity
import com.welnozo.hosplatform.activity.auth.SignUpActivity
import com.welnozo.hosplatform.activity.auth.loginAuthen.LoginAuthenActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.general.GeneralInformationActivity
import com.welnozo.hosplatform.activity.queue.JourneySlipDetailActivity
import com.welnozo.hosplatform.activity.referrals.CreateReferralActivity
import com.welnozo.hosplatform.activity.referrals.ReferralActivity
import com.welnozo.hosplatform.activity.setting.ChangePasswordActivity
import com.welnozo.hosplatform.activity.setting.ForgetPasswordActivity
import com.welnozo.hosplatform.activity.sub_menu.MenuNavigation
import com.welnozo.hosplatform.activity.survey.SurveyActivity
import com.welnozo.hosplatform.model.SubMenuConfigItem
import com.welnozo.hosplatform.notification.NotificationListActivity
import com.welnozo.hosplatform.util.InputValidate
import com.welnozo.hosplatform.util.IntentUtils
import com.welnozo.hosplatform.util.SaveParameter
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.URLUtils
import com.welnozo.hosplatform.util.WebUrlPolicy

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

object PageNavigation {

    /**
     * Intent extra key under which several entry points pass the isMainMenu flag.
     */
    const val IS_HOME = "IS_HOME"

    /**
     * These class names are compared with cls.name in openInternalPage, so these two pages go
     * through their own open helpers instead of a plain Intent.
     */
    private const val GENERAL_INFORMATION_CLASS = "com.welnozo.hosplatform.activity.general.GeneralInformationActivity"
    private const val REFERRAL_CLASS = "com.welnozo.hosplatform.activity.referrals.ReferralActivity"
    private const val TAG = "PageNavigation"

    /**
     * Counts the user as signed in when the stored API token is anything other than an empty
     * string. Every login-gated path below depends on this check.
     */
    private fun isLoginState(context: Context): Boolean {
        val storeData = StoreData(context)
        return storeData.getAPIToken() != ""
    }

    /**
     * Opens the survey screen with only the IS_HOME flag and does not wait for a result.
     */
    @JvmStatic
    fun startSurvey(context: Context, isMainMenu: Boolean){
        val intent = Intent(context, SurveyActivity::class.java)
        intent.putExtra(IS_HOME, isMainMenu)
        context.startActivity(intent)
    }

    /**
     * Starts one specific survey for a result. The outcome comes back to the activity's
     * onActivityResult under requestCode.
     */
    @JvmStatic
    fun startSurvey(activity: Activity, surveyId: Int, surveyUserId: Int, requestCode: Int){
        val intent = Intent(activity, SurveyActivity::class.java).apply {
            putExtra("extra_survey_id", surveyId)
            putExtra("extra_survey_user_id", surveyUserId)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Routes an in-app page by its class. When isRequiredLogin is false the page opens directly.
     * Otherwise guests go to login, and signed-in users see the page only when
     * checkRequireHospitalCode returns true. When it returns false nothing opens and no message is
     * shown.
     */
    @JvmStatic
    fun openInternalPage(context: Context, cls: Class<*>, isRequiredLogin: Boolean,hospitalCode: String, isMainMenu: Boolean){

        // Check for Restricted Pages
        if (cls.name == GENERAL_INFORMATION_CLASS) {
            if(!isRequiredLogin) {
                startGeneralInformation(context)
            } else {
                if(isLoginState(context)) {
                    val checkRequireHospital = MenuNavigation.checkRequireHospitalCode(context, hospitalCode)
                    if(checkRequireHospital)
                        startGeneralInformation(context)
                } else {
                    startLoginPage(context)
                }
            }
        } else if (cls.name == REFERRAL_CLASS) {
            // Even without a login requirement, the referral route still depends on the session:
            // signed-in users get the referral list and guests get the create-referral form.
            if(!isRequiredLogin) {
                if(isLoginState(context))
                    startReferral(context)
                else
                    startCreateReferral(context)
            } else {
                if(isLoginState(context)) {
                    val checkRequireHospital = MenuNavigation.checkRequireHospitalCode(context, hospitalCode)
                    if(checkRequireHospital)
                        startReferral(context)
                } else {
                    startLoginPage(context)
                }
            }
        } else {
            // Any other class gets a plain Intent carrying IS_HOME. It is built before the checks,
            // so every branch starts the same intent.
            val intent = Intent(context, cls)
            intent.putExtra(IS_HOME, isMainMenu)

            if(!isRequiredLogin) {
                context.startActivity(intent)
            } else {
                if(isLoginState(context)) {
                    val checkRequireHospital = MenuNavigation.checkRequireHospitalCode(context, hospitalCode)
                    if(checkRequireHospital)
                        context.startActivity(intent)
                } else {
                    startLoginPage(context)
                }
            }
        }
    }

    /**
     * Puts a login gate in front of startAnotherApp. menu carries the links JSON that
     * startAnotherApp reads.
     */
    @JvmStatic
    fun openExternalLink(context: Context, isRequiredLogin: Boolean, menu: SubMenuConfigItem? = null) {
        if(isRequiredLogin) {
            if (isLoginState(context))
                startAnotherApp(context, menu)
            else
                startLoginPage(context)

        } else  {
            startAnotherApp(context, menu)
        }
    }

    @JvmStatic
    fun openWebPage(context: Context, url: String?, menu: SubMenuConfigItem? = null) {
        // A null or empty url is ignored without any feedback.
        if(!url.isNullOrEmpty()) {
            if(menu != null) {
                // With a menu, SaveParameter receives the url, the stored HN number and the menu
                // id. The page opens only with the URL it passes back to onClick, if and when it
                // calls it.
                SaveParameter.checkKeySaveParameter(context, url, StoreData(context).getHnNo(), "", "", menu.id.toString(), object :
                    SaveParameter.SaveParameterListener {
                    override fun onClick(url: String) {
                        startExternalWeb(context, url)
                    }
                })
            } else {
                startExternalWeb(context, url)
            }
        }
    }

    private fun startExternalWeb(context: Context, url: String) {
        // URLs from openWebPage are checked against WebUrlPolicy here. A rejected URL is only
        // logged, and the user sees nothing.
        if (!WebUrlPolicy.isSafeToOpenExternally(url)) {
            Log.d(TAG, "blocked unsafe scheme for external open: $url")
            return
        }
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        context.startActivity(intent)
    }

    /**
     * Package names that startAnotherApp may launch. A link must equal one of them exactly,
     * because Array.contains compares whole elements.
     */
    private val allowPackageName = arrayOf("com.welnozo.phone", "com.facebook.orca", "com.uhosnet", "org.ramathibodi.ramacancercare")

    private fun startAnotherApp(context: Context, menu: SubMenuConfigItem? = null) {
        var urlLink: String?
        try {
            val json = JSONObject(menu?.links)
            urlLink = json.getString("android")
        } catch (e: Exception) {
            Log.d("log-json-object", "link ${menu?.links} error is -> $e")
            urlLink = null
        }

        if(!urlLink.isNullOrEmpty()) {
            if(urlLink.contains("scbeasy://")) {
                try {
                    val packageUri = Uri.parse(urlLink.toString())
                    val thredIntent = Intent(Intent.ACTION_VIEW, packageUri)
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
                    // Activity.
                    thredIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(thredIntent)
                } catch (e: ActivityNotFoundException) {
                    IntentUtils.openPlayStore(context,"com.welnozo.phone")
                }
            } else if(urlLink.contains("fb-messenger://")) {
                try {
                    val packageUri = Uri.parse(urlLink.toString())
                    val threadIntent = Intent(Intent.ACTION_VIEW, packageUri)
                    threadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(threadIntent)
                } catch (e: ActivityNotFoundException) {
                    IntentUtils.openPlayStore(context,"com.facebook.orca")
                }
            } else {
                if (allowPackageName.contains(urlLink)) {
                    try {
                        val packageManager = context.packageManager
                        // The install check comes first. A missing app and a null launch intent
                        // both fall back to the store page for urlLink.
                        val packageNameX = URLUtils.isPackageInstalled(urlLink, packageManager)
                        if (packageNameX) {
                            val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(urlLink)
                            launchIntent?.let {
                                context.startActivity(it)
                            } ?: run {
                                IntentUtils.openPlayStore(context, urlLink)
                            }
                        } else {
                            IntentUtils.openPlayStore(context, urlLink)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // Launch failures are ignored
                    }
                }
            }
        } else {
            openWebPage(context, menu?.links, menu)
        }
    }

    /**
     * Only link is checked with isWebUrl, and nothing opens when that check fails. A non-empty API
     * token sends link as LINK; otherwise base_link is sent. The login requirement is applied only
     * after the intent is built, and IS_SYSTEM_MAP_URL is always false from here.
     */
    @JvmStatic
    fun openWebSitePage(context: Context, isRequiredLogin: Boolean, name: String?, link: String?,base_link: String?, menu_id: String?, isMainMenu: Boolean) {
        val webUrl = InputValidate()
        if (webUrl.isWebUrl(link)) {
            val intent = Intent(context, WebSiteActivity::class.java)
            intent.putExtra("NAME", name)
            intent.putExtra("MENU_ID", menu_id)
            intent.putExtra(IS_HOME, isMainMenu)
            intent.putExtra("IS_SYSTEM_MAP_URL", false)
            if(StoreData(context).getAPIToken()?.length!! > 0)
                intent.putExtra("LINK", link)
            else
                intent.putExtra("LINK", base_link)

            if (isRequiredLogin) {
                if(isLoginState(context))
                    context.startActivity(intent)
                else
                    startLoginPage(context)
            } else {
                context.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun openDirectWebSitePage(context: Context, name: String?, link: String?) {
        val webUrl = InputValidate()
        if (webUrl.isWebUrl(link)) {
            val intent = Intent(context, WebSiteActivity::class.java)
            intent.putExtra("NAME", name)
            intent.putExtra("LINK", link)
            context.startActivity(intent)
        }
    }


    @JvmStatic
    fun startPatientProfilrPage(context: Context) {
        if (isLoginState(context))
            PatientProfileActivity.open(context)
        else
            startLoginPage(context)
    }

    @JvmStatic
    fun startAppNotificationList(context: Context) {
        val intent = Intent(context, NotificationListActivity::class.java)
        context.startActivity(intent)
    }


    @JvmStatic
    fun startChangePasswordPage(context: Context) {
        val intent = Intent(context, ChangePasswordActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startForgetPasswordPage(context: Context) {
        val intent = Intent(context, ForgetPasswordActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Opens general information with the localized title. The other arguments are the same on
     * every call through this route.
     */
    fun startGeneralInformation(context: Context) {
        val title = context.getString(R.string.title_general_th)
        GeneralInformationActivity.open(context, -1, title, true)
    }

    fun startReferral(context: Context) {
        ReferralActivity.open(context, true)
    }

    // Open Create Referral Not Required Login
    fun startCreateReferral(context: Context?) {
        CreateReferralActivity.open(context)
    }


    /**
     * Both branches build the same intent with NOTIFICATION_ID, QUEUE_ID and IS_HOME.
     * isRequiredLogin only decides whether guests are sent to login first.
     */
    @JvmStatic
    fun startJourneySlipDetail(context: Context, isRequiredLogin: Boolean, notificationId: Int, queueId :Int, isMainMenu: Boolean = false) {
        if (isRequiredLogin) {
            if(isLoginState(context)) {
                val intent = Intent(context, JourneySlipDetailActivity::class.java)
                intent.putExtra("NOTIFICATION_ID", notificationId)
                intent.putExtra("QUEUE_ID", queueId)
                intent.putExtra(IS_HOME, isMainMenu)
                context.startActivity(intent)
            } else {
                startLoginPage(context)
            }
        } else {
            val intent = Intent(context, JourneySlipDetailActivity::class.java)
            intent.putExtra("NOTIFICATION_ID", notificationId)
            intent.putExtra("QUEUE_ID", queueId)
            intent.putExtra(IS_HOME, isMainMenu)
            context.startActivity(intent)
        }
    }

    /**
     * Starts home first, then finishAffinity closes this activity and those below it in the task
     * that share its affinity, so Back does not return to them. The two flags go under their extra
     * keys as written.
     */
    @JvmStatic
    fun startHomePageFinishAffinity(activity: Activity, needAutoSignIn: Boolean, needShowSelectHospital: Boolean){
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("extra_need_auto_sign_in", needAutoSignIn)
        intent.putExtra("extra_nee_select_hospital", needShowSelectHospital)
        activity.startActivity(intent)
        activity.finishAffinity()
    }
    /**
     * Works like startHomePageFinishAffinity but also adds ERROR_NO_MRN, which stays null when no
     * error text is given.
     */
    @JvmStatic
    fun startHomePageFinishAffinityWithError(activity: Activity, needAutoSignIn: Boolean, needShowSelectHospital: Boolean, errorText: String? = null){
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("extra_need_auto_sign_in", needAutoSignIn)
        intent.putExtra("extra_nee_select_hospital", needShowSelectHospital)
        intent.putExtra("ERROR_NO_MRN", errorText)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    /**
     * Starts login with the auto-sign-in flag. The caller is not finished, so it stays on the back
     * stack.
     */
    @JvmStatic
    fun startLoginFinish(activity: Activity, needAutoSignIn: Boolean){
        val intent = Intent(activity, LoginAuthenActivity::class.java)
        intent.putExtra("extra_need_auto_sign_in", needAutoSignIn)
        activity.startActivity(intent)
    }

    /**
     * Starts home with no extras and leaves the caller running and on the back stack.
     */
    fun startHomePageNonFinish(context: Context){
        val intent = Intent(context, HomeActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Plain login screen with no extras. Every guest redirect in this object lands here.
     */
    @JvmStatic
    fun startLoginPage(context: Context){
        val intent = Intent(context, LoginAuthenActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startSignUpPage(context: Context) {
        val intent = Intent(context, SignUpActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startRegisterNewPatientPage(context: Context) {
        val intent = Intent(context, RegisterPatientActivity::class.java)
        context.startActivity(intent)
    }
}
