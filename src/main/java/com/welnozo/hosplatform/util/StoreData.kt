/*
 * Keeps the app's saved user, session and hospital settings in one Android SharedPreferences file
 * named user_data, while the API token, Firebase token, PIN and MRN list go to the preferences
 * returned by SecureStorage.get instead. Plain values are written through small add*Value helpers
 * and read back with typed defaults. Lists, maps and config objects are turned into JSON with Gson
 * on write and parsed again on every read, so each such getter returns a fresh object, and a key
 * never written comes back as null or a default. Profiles are stored twice, as a list and as a map
 * keyed by hospital code, and the per-hospital profile getters all go through that map. A block of
 * properties at the end forwards to the getter and setter pairs.
 */
package com.welnozo.hosplatform.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.body.SubscribeModel
import com.welnozo.hosplatform.model.AddressPostListItem
import com.welnozo.hosplatform.model.BindMenuConfigModel
import com.welnozo.hosplatform.model.CategoryModel
import com.welnozo.hosplatform.model.ContactListItem
import com.welnozo.hosplatform.model.HospitalConfig
import com.welnozo.hosplatform.model.HospitalConfigValue
import com.welnozo.hosplatform.model.HospitalFeatureConfigSet
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.model.LastAppointmentModel
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.model.MenuListItem
import com.welnozo.hosplatform.model.MobileConfigMapDataModel
import com.welnozo.hosplatform.model.MobileConfigsData
import com.welnozo.hosplatform.model.PhoneNumberItem
import com.welnozo.hosplatform.model.ProfileListItem
import com.welnozo.hosplatform.model.QueueJourneyListModel
import com.welnozo.hosplatform.model.TopicModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Hilt builds this with the application context, so the preferences it opens belong to the app
 * rather than to one screen. It caches no values: every getter reads SharedPreferences again, so
 * any instance sees what another has written.
 */
class StoreData @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * Name of the plain preference file and the mode used to open it. Every non-secure read and
     * write in this class goes through getPreference with these two values.
     */
    private val MY_PREFERENCE = "user_data"
    private var MODE = Context.MODE_PRIVATE

    /**
     * Each constant below is a key inside the preference file, not a file name. Renaming a string
     * leaves data saved under the old key unreachable, and two constants with the same string
     * would share one entry.
     */
    private val MASTER_DATA_CURRENT_DATE = "master_data_current_date"
    private val MASTER_NOTIFICATION_TOPIC = "master_notification_topic"
    private val MENU_CONFIG_CURRENT_DATE = "menu_config_current_date"
    private val API_TOKEN = "api_token"
    private val FIREBASE_TOKEN = "firebase_token"
    private val DEVICE_ID = "device_id"
    private val USER_ID = "user_id"
    private val USER_LANG = "user_lang"
    private val FULL_NAME = "full_name"
    private val MOBILE = "mobile"
    private val CREDENTIAL_ID = "credential_id"
    private val HN_NO = "hn_no"
    private val TEMP_HN_NO = "temp_hn_no"
    private val IS_FIRST_LOGIN = "is_first_login"
    private val UN_LOCK_REF = "unlockRef"
    private val PIN_CODE = "pin_code"
    private val IS_OPEN_NOTIFICATION = "is_open_notification"
    private val BADGE_COUNT = "badge_count"
    private val REGISTER_NEW_PATIENT_URL = "register_new_patient_url"
    private val EDIT_PATIENT_URL = "edit_patient_url"
    private val PAY_BY_SCB_LINK = "pay_by_scb_link"
    private val REFERRAL_ATTACH_IMAGE_LIMIT = "referral_attach_image_limit"
    private val DRUG_ADDRESS_LIMIT = "drug_address_limit"
    private val REFERRAL_ATTACH_IMAGE_SIZE = "referral_attach_image_size"
    private val IS_REMEMBER_ME = "is_remember"
    private val MENU_CONFIG = "menu_config"
    private val IS_INITIALIZED = "initialized"
    private val IS_CHECK_TERMS = "is_check_terms"
    private val REFERRAL_INFORMATION = "referrals_information"
    private val IS_WATCH_TUTORIAL = "is_watch_tutorial"
    private val VERSION_CODE = "version_code"
    private val PLAY_STORE_URL = "play_store_url"
    private val REQUIRED_APP_VERSION_ANDROID = "required_app_version_android"
    private val USERNAME_REMEMBER_FOR_LOGIN = "username_for_login"
    private val USER_PROFILE_UUID = "uuid"
    private val NEW_APPOINTMENT_ATTACH_IMAGE_LIMIT = "new_appointment_attach_image_limit"
    private val NEW_APPOINTMENT_ATTACH_IMAGE_SIZE = "new_appointment_attach_image_size"
    private val NEW_APPOINTMENT_ENABLE_TO_TELEMED = "new_appointment_enable_to_telemed"
    private val IS_SHOW_PAYMENT_BUTTON_AT_QUEUE_DETAIL = "is_show_payment_button_at_queue_detail"
    private val NEW_APPOINTMENT_ENABLE_TO_VISIT = "new_appointment_enable_to_visit"
    private val APPOINTMENT_DETAIL_LIMIT = "appointment_detail_limit"
    private val APPOINTMENT_DETAIL_SIZE = "appointment_detail_size"
    private val ALLOW_PERMISSION_CALENDAR = "allow_permission_calendar"

    private val LAST_HOSPITAL_CODE_LOGIN = "last_hospital_code_login"
    private val PARAMETER_VERSION = "parameter_version"
    private val LAST_PARAMETER_VERSION = "last_parameter_version"
    private val SELECT_HOSPITAL_CODE = "select_hospital_code"
    private val USERNAME = "username"
    private val MRN_LIST = "mrn_list"
    private val DEFAULT_HOSPITAL = "default_hospital"
    private val HOSPITAL_LIST = "hospital_list"
    private val LAST_APPOINTMENT = "last_appointment"
    /**
     * These three keys are internal rather than private, so other code in the module can name
     * them, for example together with the internal addStringValue.
     */
    internal val DATA_PROFILES = "data_profiles"
    internal val MAP_PROFILES = "map_profiles"
    internal val MAP_ADDRESS = "map_address"
    private val HOSPITAL_NAME = "hospital_name"
    private val HOSPITAL_FEATURES_CONFIG = "hospital_features_config"
    private val MOBILE_CONFIG = "mobile_config"
    private val SETTING_CONFIGS = "setting_configs"
    private val TIMER_CONFIG = "hospital_timer_config"
    private val IS_SHOW_APPEAR_ON_TOP = "permission_appear_on_top"
    private val IS_SHOW_FULL_SCREEN_INTENT = "permission_full_screen_intent"
    private val IS_SHOW_PERMISSION_CALENDAR = "permission_calendar"
    private val IS_SHOW_PERMISSION_NOTIFICATION = "permission_notification"
    private val NOTIFICATION_CATEGORY = "notification_category"

    private val MASTER_DATA_LIST = "master_data_list"

    private val GUEST_NOTIFICATION_DELETE = "guest_notification_delete"
    private val GUEST_NOTIFICATION_UPDATE = "guest_notification_update"
    private val NOTIFICATION_DELETE = "notification_delete"
    private val NOTIFICATION_UPDATE = "notification_update"
    private val SUBSCRIBE_DATA_LIST = "subscribe_data_list"
    private val QUEUE_JOURNEY_LIST = "queue_journey_list"


    /**
     * Builds a HospitalConfig from the stored hospital feature list by matching known keys.
     * Unknown keys are ignored, and when a key appears more than once the last one wins. The flags
     * start false and the HN length starts at 7, so a missing list or missing key yields those
     * defaults. Example: entries xray button "TRUE" and number_of_hn_characters "9" give xray
     * true, the other three flags false, and 9.
     */
    fun getFeatureConfigModel(): HospitalConfig {
        val result = HospitalConfig()

        val data = this.getHospitalFeatureConfigModel()

        var showAttachLabButton = false
        var showAttachXrayButton = false
        var showAttachDocumentButton = false
        var showAttachTreatmentPictureButton = false
        var numberOfHnCharacters = 7

        // forEach returns Unit, so the run block after ?: executes only when no feature list is
        // stored. It restates the defaults the variables already hold.
        data?.forEach { item ->
            run {
                when (item.key) {
                    "is_show_new_appointment_attach_lab_picture_button" -> {
                        // A null value, or any text other than "true" in any letter case, gives
                        // false.
                        showAttachLabButton =
                            item.value?.lowercase(Locale.ROOT).toBoolean()
                    }

                    "is_show_new_appointment_attach_xray_picture_button" -> {
                        showAttachXrayButton =
                            item.value?.lowercase(Locale.ROOT).toBoolean()
                    }

                    "is_show_new_appointment_attach_document_picture_button" -> {
                        showAttachDocumentButton =
                            item.value?.lowercase(Locale.ROOT).toBoolean()
                    }

                    "is_show_new_appointment_attach_treatment_picture_button" -> {
                        showAttachTreatmentPictureButton =
                            item.value?.lowercase(Locale.ROOT).toBoolean()
                    }

                    "number_of_hn_characters" -> {
                        // A null value keeps 7. A non-null value must be a plain integer string,
                        // because toInt throws NumberFormatException on anything else and nothing
                        // in this method catches it.
                        numberOfHnCharacters =  item.value?.toInt() ?: 7
                    }
                }
            }
        } ?: run {
            showAttachLabButton = false
            showAttachXrayButton = false
            showAttachDocumentButton = false
            showAttachTreatmentPictureButton = false
            numberOfHnCharacters = 7
        }

        result.isShowAttachLabButton = showAttachLabButton
        result.isShowAttachXrayButton = showAttachXrayButton
        result.isShowAttachDocumentButton = showAttachDocumentButton
        result.isShowAttachTreatmentPictureButton = showAttachTreatmentPictureButton
        result.numberOfHnCharacters = numberOfHnCharacters.toInt()

        return result
    }

    /**
     * Returns the stored setting menu item whose actionMenuType equals the argument. Every match
     * is visited and each one overwrites result, so with several matches the last in stored order
     * is returned. With no match, or with nothing stored, the result is null.
     */
    fun getSettingConfigMapDataModel(actionMenuType: String): MenuListItem? {
        val data = getSettingConfigsModel()

        var property1 = data?.filter { predicate -> predicate?.actionMenuType == actionMenuType }
        var result: MenuListItem? = null

        property1?.forEach { e ->
            run {
                result = e
            }
        }

        return result
    }

    /**
     * Builds a MobileConfigMapDataModel from the stored mobile config list by known keys. Both
     * version strings are lowercased with Locale.ROOT, the review flag is parsed the same way as
     * the feature flags, and webview_error_code is parsed as a JSON array of strings. The defaults
     * are empty strings, false and an empty list. Repeated keys are applied in order, so the last
     * one wins.
     */
    fun getMobileConfigMapDataModel(): MobileConfigMapDataModel {
        val result = MobileConfigMapDataModel()

        val data = this.getMobileConfigModel()

        var androidAppVersion = ""
        var androidAppReviewVersion = ""
        var inAppReview = false
        var webviewErrorCode : ArrayList<String?> = arrayListOf()

        // There is no else branch here: when nothing is stored, the defaults declared above go
        // straight into the result.
        data?.forEach { item ->
            run {
                when (item.key) {
                    "android_app_version" -> {
                        androidAppVersion = item.value?.lowercase(Locale.ROOT).toString()
                    }

                    "android_app_review_version" -> {
                        androidAppReviewVersion = item.value?.lowercase(Locale.ROOT).toString()
                    }

                    "is_in_app_review" -> {
                        inAppReview = item.value?.lowercase(Locale.ROOT).toBoolean()
                    }

                    "webview_error_code" -> {
                        // An empty or null value leaves the list as it was, so an earlier
                        // webview_error_code entry survives a later empty one. JSON that is
                        // malformed or not an array ends in the catch, which resets the list to
                        // empty. Example: ["x","y"] yields a two-element list.
                        if (!item.value.isNullOrEmpty()) {
                            webviewErrorCode = try {
                                val listType = object : TypeToken<ArrayList<String?>>() {}.type
                                Gson().fromJson<Any>(item.value, listType) as ArrayList<String?>
                            } catch (e: Exception) {
                                arrayListOf()
                            }
                        }
                    }
                }
            }
        }

        result.androidAppVersion = androidAppVersion
        result.androidAppReviewVersion = androidAppReviewVersion
        result.inAppReview = inAppReview
        result.webviewErrorCode = webviewErrorCode

        return result
    }


    /**
     * Each list setter serializes the whole list with Gson and overwrites the previous JSON under
     * its key. Nothing is merged, so callers must pass the full new list.
     */
    fun setHospitalFeatureConfigModel(data: List<HospitalFeatureConfigSet>) {
        val json = Gson().toJson(data)
        addStringValue(HOSPITAL_FEATURES_CONFIG, json)
    }

    fun setMobileConfigModel(data: List<MobileConfigsData>) {
        val json = Gson().toJson(data)
        addStringValue(MOBILE_CONFIG, json)
    }

    fun setSettingConfigsModel(data: List<MenuListItem>) {
        val json = Gson().toJson(data)
        addStringValue(SETTING_CONFIGS, json)
    }

    /**
     * The Int is kept as JSON text in a string entry, not an int entry (30 becomes "30"), so
     * getTimerConfig has to parse it back.
     */
    fun setTimerConfig(timer: Int) {
        val json = Gson().toJson(timer)
        addStringValue(TIMER_CONFIG, json)
    }

    fun setMasterDataList(mapData: Map<String, String>) {
        val json = Gson().toJson(mapData)
        addStringValue(MASTER_DATA_LIST, json)
    }

    /**
     * Stores the ids as a JSON array, for example [3, 7]. The signed-in and guest variants use
     * separate keys, so writing one never changes the other.
     */
    fun setNotificationDelete(mapData: ArrayList<Int>) {
        val json = Gson().toJson(mapData)
        addStringValue(NOTIFICATION_DELETE, json)
    }

    /**
     * If the key was never written, Gson has no JSON to parse and returns null, so callers must
     * handle null as well as an empty list.
     */
    fun getNotificationDelete(): ArrayList<Int>? {
        val json = getPreference().getString(NOTIFICATION_DELETE, "")?: ""
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson<ArrayList<Int>>(json, type)
    }

    fun setNotificationRead(mapData: ArrayList<Int>) {
        val json = Gson().toJson(mapData)
        addStringValue(NOTIFICATION_UPDATE, json)
    }

    fun getNotificationRead(): ArrayList<Int>? {
        val json = getPreference().getString(NOTIFICATION_UPDATE, "")?: ""
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson<ArrayList<Int>>(json, type)
    }

    fun setSubscribeDataList( data : ArrayList<SubscribeModel>) {
        val json = Gson().toJson(data)
        addStringValue(SUBSCRIBE_DATA_LIST, json)
    }

    fun setQueueJourneyList( data : List<QueueJourneyListModel>) {
        val json = Gson().toJson(data)
        addStringValue(QUEUE_JOURNEY_LIST, json)
    }

    fun getQueueJourneyList(): List<QueueJourneyListModel>? {
        val json = getPreference().getString(QUEUE_JOURNEY_LIST, "")?: ""
        val type = object : TypeToken<List<QueueJourneyListModel>>() {}.type
        return Gson().fromJson<List<QueueJourneyListModel>>(json, type)
    }

    fun getSubscribeDataList(): ArrayList<SubscribeModel>? {
        val json = getPreference().getString(SUBSCRIBE_DATA_LIST, "")?: ""
        val type = object : TypeToken<ArrayList<SubscribeModel>>() {}.type
        return Gson().fromJson<ArrayList<SubscribeModel>>(json, type)
    }



    /**
     * Guest counterpart of setNotificationRead, kept under GUEST_NOTIFICATION_UPDATE.
     */
    fun setNotificationReadGuest(mapData: ArrayList<Int>) {
        val json = Gson().toJson(mapData)
        addStringValue(GUEST_NOTIFICATION_UPDATE, json)
    }

    fun getNotificationReadGuest() : ArrayList<Int>? {
        val json = getPreference().getString(GUEST_NOTIFICATION_UPDATE, "")?: ""
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson<ArrayList<Int>>(json, type)
    }

    fun setNotificationDeleteGuest(mapData: ArrayList<Int>) {
        val json = Gson().toJson(mapData)
        addStringValue(GUEST_NOTIFICATION_DELETE, json)
    }

    fun getNotificationDeleteGuest() : ArrayList<Int>? {
        val json = getPreference().getString(GUEST_NOTIFICATION_DELETE, "")?: ""
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson<ArrayList<Int>>(json, type)
    }

    /**
     * Parses the map written by setMasterDataList and returns null when nothing has been stored.
     * Edits to the returned map are not saved until setMasterDataList is called with it.
     */
    fun getMasterDataList(): MutableMap<String, String>? {
        val json = getPreference().getString(MASTER_DATA_LIST, "")?: ""
        val type = object : TypeToken<Map<String?, String?>?>() {}.type
        return Gson().fromJson<MutableMap<String, String>>(json, type)
    }

    /**
     * Read again on each call by getFeatureConfigModel and getHospitalFeatureConfigRaw, so a new
     * setHospitalFeatureConfigModel takes effect on their next call.
     */
    fun getHospitalFeatureConfigModel(): List<HospitalFeatureConfigSet>? {
        val json = getPreference().getString(HOSPITAL_FEATURES_CONFIG, "")?: ""
        val type = object : TypeToken<List<HospitalFeatureConfigSet?>?>() {}.type
        return Gson().fromJson<List<HospitalFeatureConfigSet>>(json, type)
    }

    /**
     * Returns the value of the first entry with this key, trimmed and lowercased with Locale.ROOT,
     * or an empty string when the key or the whole list is missing. Example: a value of " Yes "
     * becomes "yes". Unlike getFeatureConfigModel, the first match wins here.
     */
    fun getHospitalFeatureConfigRaw(key: String): String {
        val data = this.getHospitalFeatureConfigModel()
        val result = data?.firstOrNull { it.key == key }
        return result?.value?.trim()?.lowercase(Locale.ROOT) ?: ""
    }

    fun getMobileConfigModel(): List<MobileConfigsData>? {
        val json = getPreference().getString(MOBILE_CONFIG, "")?: ""
        val type = object : TypeToken<List<MobileConfigsData?>?>() {}.type
        return Gson().fromJson<List<MobileConfigsData>>(json, type)
    }

    fun getSettingConfigsModel(): List<MenuListItem>? {
        val json = getPreference().getString(SETTING_CONFIGS, "")?: ""
        val type = object : TypeToken<List<MenuListItem?>?>() {}.type
        return Gson().fromJson<List<MenuListItem>>(json, type)
    }

    /**
     * Written as JSON. getMasterNotificationTopic copes with this entry being absent or
     * unparsable.
     */
    fun setMasterNotificationTopic(data: ArrayList<TopicModel>) {
        val json = Gson().toJson(data)
        addStringValue(MASTER_NOTIFICATION_TOPIC, json)
    }

    //STORAGE FOR PERMISSION REVIEW
    fun setIsShowAppearOnTOP(value: Boolean) {
        addBooleanValue(IS_SHOW_APPEAR_ON_TOP, value)
    }

    /**
     * These four permission flags default to false until a setter has stored a value.
     */
    fun getIsShowAppearOnTOP(): Boolean {
        return getPreference().getBoolean(IS_SHOW_APPEAR_ON_TOP, false)
    }

    fun setIsShowFullScreenIntent(value: Boolean) {
        addBooleanValue(IS_SHOW_FULL_SCREEN_INTENT, value)
    }

    fun getIsShowFullScreenIntent(): Boolean {
        return getPreference().getBoolean(IS_SHOW_FULL_SCREEN_INTENT, false)
    }

    fun setIsShowPermissionCalendar(value: Boolean) {
        addBooleanValue(IS_SHOW_PERMISSION_CALENDAR, value)
    }

    fun getIsShowPermissionCalendar(): Boolean {
        return getPreference().getBoolean(IS_SHOW_PERMISSION_CALENDAR, false)
    }

    fun setIsShowPermissionNotification(value: Boolean) {
        addBooleanValue(IS_SHOW_PERMISSION_NOTIFICATION, value)
    }

    fun getIsShowPermissionNotification(): Boolean {
        return getPreference().getBoolean(IS_SHOW_PERMISSION_NOTIFICATION, false)
    }

    /**
     * Unlike the other list getters, this never returns null. An absent entry, or JSON that fails
     * to parse as a list of TopicModel, gives an empty list.
     */
    fun getMasterNotificationTopic(): ArrayList<TopicModel>? {
        val json = getPreference().getString(MASTER_NOTIFICATION_TOPIC, "") ?: ""
        if(json.isNotEmpty()) {
            return try {

                val type = object : TypeToken<ArrayList<TopicModel>>() {}.type
                Gson().fromJson<Any>(json, type) as ArrayList<TopicModel>
            } catch (e: Exception) {
                arrayListOf()
            }

        } else {
            return arrayListOf()
        }
    }

    /**
     * Reads the JSON text written by setTimerConfig and parses it as a Double, which accepts both
     * "30" and "30.0", then truncates toward zero with toInt: "30" gives 30 and "12.9" gives 12.
     * When nothing has been stored, Gson yields null and the method returns 0.
     */
    fun getTimerConfig(): Int {
        val json = this.getPreference().getString(TIMER_CONFIG, "") ?: ""
        val type = object : TypeToken<Double>() {}.type
        val result = Gson().fromJson<Any>(json, type) as Double?
        return result?.toInt() ?: 0
    }


    /**
     * Returns the list exactly as setProfiles stored it, including profiles without a hospital
     * code. It is null when never stored or when setProfiles was given null.
     */
    fun getProfiles(): List<ProfileListItem>? {
        val json = getPreference().getString(DATA_PROFILES, "")?: ""
        val type = object : TypeToken<List<ProfileListItem?>?>() {}.type
        return Gson().fromJson<List<ProfileListItem>>(json, type)
    }

    /**
     * Writes the profile list and the lookups derived from it in one call. The map keeps only
     * profiles with a non-null hospitalCode, and a later profile with the same code replaces an
     * earlier one. Passing null stores an empty map and the JSON text null for the list, which
     * getProfiles reads back as null.
     */
    fun setProfiles(data: List<ProfileListItem>?) {
        val map = hashMapOf<String, ProfileListItem>()
        val addressMap = hashMapOf<String, String>()
        // runBlocking wraps only ordinary code here. It holds the caller until the block finishes,
        // and since the writes use apply, the disk write still happens in the background.
        runBlocking {
            data?.forEach { profileListItem ->
                profileListItem.let { pf ->
                    pf.hospitalCode?.let { map[it] = pf }
                }
            }

            // MAP_PROFILES feeds getProfile and every per-hospital getter, DATA_PROFILES feeds
            // getProfiles, and MAP_ADDRESS feeds getAddressDrug.
            addStringValue(MAP_PROFILES, Gson().toJson(map))
            addStringValue(DATA_PROFILES, Gson().toJson(data))
            addStringValue(MAP_ADDRESS, Gson().toJson(addressMap))
        }
    }

    /**
     * Parses the code-to-profile map on every call. getProfile and setNotification both start from
     * here, and a missing entry gives null.
     */
    private fun getMapProfile(): HashMap<String, ProfileListItem>? {
        val json = getPreference().getString(MAP_PROFILES, "")?: ""
        val type = object : TypeToken<HashMap<String?, ProfileListItem?>?>() {}.type
        return Gson().fromJson<HashMap<String, ProfileListItem>>(json, type)
    }

    /**
     * Same pattern, for the code-to-address map read by getAddressDrug.
     */
    private fun getMapAddress(): HashMap<String, String>? {
        val json = getPreference().getString(MAP_ADDRESS, "")?: ""
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson<HashMap<String, String>>(json, type)
    }

    /**
     * Copies selected branding entries from a hospital's configList into preferences. Each is
     * stored under the same string as its config key, with the value turned into JSON so the logo
     * getters can parse it as HospitalConfigValue. Other keys are ignored, and keys the new
     * hospital does not supply keep whatever an earlier hospital stored. The name and code are
     * written only when non-null, so a null hospitalItem changes nothing.
     */
    fun setHospitalConfig(hospitalItem: HospitalListItem?) {
        hospitalItem?.configList?.forEach { config ->
            val configVal = Gson().toJson(config.value)
            when (config.key) {
                "hospital_logo_home" -> {
                    addStringValue("hospital_logo_home", configVal); }
                "hospital_logo_loading" -> {
                    addStringValue("hospital_logo_loading", configVal); }
                "hospital_logo_profile" -> {
                    addStringValue("hospital_logo_profile", configVal); }
                "hospital_logo_telemed" -> {
                    addStringValue("hospital_logo_telemed", configVal); }
                "hospital_icon" -> {
                    addStringValue("hospital_icon", configVal); }
                "hospital_icon_select_hospital_account" -> {
                    addStringValue("hospital_icon_select_hospital_account", configVal); }
            }
        }
        hospitalItem?.name?.let { addStringValue(HOSPITAL_NAME, it) }
        // The code saved here is what getSelectedHospitalCode, getHnNo and loadMapPhone later
        // read.
        if(hospitalItem?.hospitalCode != null) addStringValue(SELECT_HOSPITAL_CODE, hospitalItem.hospitalCode)
    }

    /**
     * Overwrites the code instead of removing the key, and also calls BaseTheme.deleteThemeColor
     * in the same step.
     */
    fun clearSelectHospitalCode() {
        addStringValue(SELECT_HOSPITAL_CODE, "")
        BaseTheme.deleteThemeColor()
    }

    fun clearUsername() {
        addStringValue(USERNAME, "")
    }

    /**
     * Looks up one profile by hospital code in the stored map. The result is null when no map is
     * stored or the code is absent. Each call parses the whole map again, so a getter that calls
     * this twice parses it twice.
     */
    fun getProfile(hospitalCode: String): ProfileListItem? {
        val map = getMapProfile()
        return map?.get(hospitalCode)
    }

    /**
     * This getter, and the others below that return the field directly, give null both when the
     * profile is missing and when the field itself is null.
     */
    fun getGender(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.gender
        }
        return null
    }

    fun getDateOfBirth(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.dateOfBirth
        }
        return null
    }

    fun getAddressPostList(hospitalCode: String): List<AddressPostListItem?>? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.addressPostList
        }
        return null
    }

    /**
     * Name getters like this one return an empty string instead of null, both for a missing
     * profile and for a null field. That lets getFullName join them without null checks.
     */
    fun getFirstNameEN(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.firstNameEn ?: ""
        }
        return ""
    }

    /**
     * Returns true when there is no profile for the code or its isNotification is null. Only an
     * explicitly stored false gives false.
     */
    fun isNotification(hospitalCode: String): Boolean {
        val profile = getProfile(hospitalCode)
        if(profile?.isNotification != null) {
            return getProfile(hospitalCode)?.isNotification!!
        } else return true
    }

    /**
     * Changes the flag inside the parsed map and rewrites the whole MAP_PROFILES entry. Nothing is
     * written when the code has no profile. The DATA_PROFILES list is not touched, so getProfiles
     * still shows the earlier flag until setProfiles runs again.
     */
    fun setNotification(hospitalCode: String, status: Boolean) {
        val map = getMapProfile()
        map?.get(hospitalCode)?.let {
            it.isNotification = status
            addStringValue(MAP_PROFILES, Gson().toJson(map))
        }
    }

    fun getTitleName(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.titleName ?: ""
        }
        return ""
    }

    /**
     * Per-profile language. It differs from the no-argument getUserLang, which reads the USER_LANG
     * key and is the one getBirthdayOutput uses.
     */
    fun getUserLang(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.userLang
        }
        return null
    }

    fun getFirstName(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.firstName ?: ""
        }
        return ""
    }

    fun getEmail(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.email
        }
        return null
    }

    fun getAddress(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.address
        }
        return null
    }

    fun getMiddleNameEN(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.middleNameEn ?: ""
        }
        return ""
    }

    fun getUserImageFull(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.userImageFull
        }
        return null
    }

    fun getUserImageRoundFull(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.userImageRoundFull
        }
        return null
    }

    fun getLastName(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.lastName ?: ""
        }
        return ""
    }

    fun getMiddleName(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.middleName ?: ""
        }
        return ""
    }

    fun getUserImageRound(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.userImageRound
        }
        return null
    }

    fun getCitizenId(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.citizenId
        }
        return null
    }

    fun getLastNameEn(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.lastNameEn ?: ""
        }
        return ""
    }

    fun getBloodGroup(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.bloodGroup
        }
        return null
    }

    fun getContactList(hospitalCode: String): List<ContactListItem?>? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.contactList
        }
        return null
    }

    fun getPhoneNumber(hospitalCode: String): List<PhoneNumberItem?>? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.phoneNumber
        }
        return null
    }

    fun getTitleNameEn(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.titleNameEn ?: ""
        }
        return ""
    }

    fun getPatientCode(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.patientCode
        }
        return null
    }

    fun getHospitalName(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.hospitalName
        }
        return null
    }

    /**
     * A missing profile and a null field both give false.
     */
    fun isLinkAccountStatus(hospitalCode: String): Boolean {
        val profile = getProfile(hospitalCode)
        profile?.let {
            return profile.isLinkAccountStatus ?: false
        }
        return false
    }

    /**
     * Plain float entries that read 0f until first written.
     */
    fun getCurrentDateMasterData(): Float {
        return getPreference().getFloat(MASTER_DATA_CURRENT_DATE, 0f)
    }

    fun setCurrentDateMasterData(data: Float) {
        addFloatValue(MASTER_DATA_CURRENT_DATE, data)
    }

    fun getMenuConfigCurrentDate(): Float {
        return getPreference().getFloat(MENU_CONFIG_CURRENT_DATE, 0f)
    }

    fun setMenuConfigCurrentDate(data: Float) {
        addFloatValue(MENU_CONFIG_CURRENT_DATE, data)
    }

    /**
     * Reads through secureGetString, which may move a value left in the plain file into the
     * SecureStorage preferences on this first read. secureGetString always returns a non-null
     * string, so the ?: branch does not apply and the result is never null despite the nullable
     * type.
     */
    fun getAPIToken(): String? {
        val json = this.secureGetString(API_TOKEN) ?: ""
        return json
    }

    /**
     * Writes to the SecureStorage preferences and deletes any copy of the key from the plain file.
     */
    fun setAPIToken(data: String) {
        this.secureSetString(API_TOKEN, data)
    }

    fun getFirebaseToken(): String? {
        val json = this.secureGetString(FIREBASE_TOKEN) ?: ""
        return json
    }

    fun setFirebaseToken(data: String) {
        this.secureSetString(FIREBASE_TOKEN, data)
    }

    /**
     * Empty string until setDeviceId is called.
     */
    fun getDeviceId(): String {
        val json = this.getPreference().getString(DEVICE_ID, "") ?: ""
        return json
    }

    fun setDeviceId(data: String) {
        addStringValue(DEVICE_ID, data)
    }

    /**
     * 0 is both the default and the value getHospitalCode checks for when it falls back to the
     * default hospital code.
     */
    fun getUserId(): Int {
        return this.getPreference().getInt(USER_ID, 0)
    }

    fun setUserId(data: Int) {
        addIntValue(USER_ID, data)
    }

    fun getUserLang(): String {
        val json = this.getPreference().getString(USER_LANG, "") ?: ""
        return json
    }

    fun setUserLang(data: String) {
        addStringValue(USER_LANG, data)
    }

    /**
     * Reads hospitalNumber from the profile of the selected hospital code, not the HN_NO entry
     * that setHnNo writes, so a value set through setHnNo is not what this returns. Empty when no
     * hospital is selected or the selected one has no profile.
     */
    fun getHnNo(): String {
        return getProfile(getSelectedHospitalCode())?.hospitalNumber ?: ""
    }

    /**
     * profile.let runs even when profile is null, so this returns null for a missing profile as
     * well as for a null hospitalNumber.
     */
    fun getHospitalNumber(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile.let {
            return profile?.hospitalNumber
        }
    }

    /**
     * Gives back the stored profile's own hospitalCode, so a non-null result means a profile
     * exists under that code.
     */
    fun getHospitalCode(hospitalCode: String): String? {
        val profile = getProfile(hospitalCode)
        profile.let {
            return profile?.hospitalCode
        }
    }

    /**
     * Returns the argument itself when the stored MRN list has an entry with that hospitalCode,
     * and null otherwise, so it works as a membership test. The return inside forEach leaves the
     * whole method at the first match, which works because forEach is inline.
     */
    fun getHospitalCodeFromMrnList(hospitalCode: String): String? {
        val mrn = getMrnList()
        mrn?.let {
            if (mrn.isNotEmpty()) {
                mrn.forEach { list ->
                    if (hospitalCode == list?.hospitalCode) {
                        return list?.hospitalCode
                    }
                }
            }
        }
        return null
    }

    fun setHnNo(data: String) {
        addStringValue(HN_NO, data)
    }

    fun setFullName(data: String) {
        addStringValue(FULL_NAME, data)
    }

    fun getMobile(): String {
        val json = this.getPreference().getString(MOBILE, "") ?: ""
        return json
    }

    fun setMobile(data: String) {
        addStringValue(MOBILE, data)
    }

    fun getCredentialId(): String {
        val json = this.getPreference().getString(CREDENTIAL_ID, "") ?: ""
        return json
    }

    fun setCredentialId(data: String) {
        addStringValue(CREDENTIAL_ID, data)
    }

    fun getTempHnNo(): String {
        val json = this.getPreference().getString(TEMP_HN_NO, "") ?: ""
        return json
    }

    fun setTempHnNo(data: String) {
        addStringValue(TEMP_HN_NO, data)
    }

    fun isFirstLogin(): Boolean {
        return getPreference().getBoolean(IS_FIRST_LOGIN, false)
    }

    fun setFirstLogin(data: Boolean) {
        addBooleanValue(IS_FIRST_LOGIN, data)
    }

    /**
     * Same secure read and one-time move from the plain file as the tokens. The stored PIN text is
     * returned unchanged.
     */
    fun getPinCode(): String? {
        val json = this.secureGetString(PIN_CODE) ?: ""
        return json
    }

    fun setPinCode(data: String) {
        this.secureSetString(PIN_CODE, data)
    }
    
    fun getUnLockRef(): String {
        val json = this.getPreference().getString(UN_LOCK_REF, "") ?: ""
        return json
    }

    fun setUnLockRef(data: String) {
        addStringValue(UN_LOCK_REF, data)
    }

    /**
     * Int entries like this one read 0 until written.
     */
    fun getBadgeCount(): Int {
        return this.getPreference().getInt(BADGE_COUNT, 0)
    }

    fun setBadgeCount(data: Int) {
        addIntValue(BADGE_COUNT, data)
    }

    fun getRegisterNewPatientUrl(): String {
        val json = this.getPreference().getString(REGISTER_NEW_PATIENT_URL, "") ?: ""
        return json
    }

    fun setRegisterNewPatientUrl(data: String) {
        addStringValue(REGISTER_NEW_PATIENT_URL, data)
    }

    fun getEditPatientUrl(): String {
        val json = this.getPreference().getString(EDIT_PATIENT_URL, "") ?: ""
        return json
    }

    fun setEditPatientUrl(data: String) {
        addStringValue(EDIT_PATIENT_URL, data)
    }

    fun getPayBySCBLink(): String {
        val json = this.getPreference().getString(PAY_BY_SCB_LINK, "") ?: ""
        return json
    }

    fun setPayBySCBLink(data: String) {
        addStringValue(PAY_BY_SCB_LINK, data)
    }

    fun getReferralAttachImageLimit(): Int {
        return this.getPreference().getInt(REFERRAL_ATTACH_IMAGE_LIMIT, 0)
    }

    fun setReferralAttachImageLimit(data: Int) {
        addIntValue(REFERRAL_ATTACH_IMAGE_LIMIT, data)
    }

    fun setDrugAddressLimit(data: Int) {
        addIntValue(DRUG_ADDRESS_LIMIT, data)
    }

    /**
     * PARAMETER_VERSION and LAST_PARAMETER_VERSION are two separate int entries, both 0 until
     * written, and this class never compares them.
     */
    fun setParameterVersion(data: Int) {
        addIntValue(PARAMETER_VERSION, data)
    }

    fun getDrugAddressLimit(): Int {
        return this.getPreference().getInt(DRUG_ADDRESS_LIMIT, 0)
    }

    fun getParameterVersion(): Int {
        return this.getPreference().getInt(PARAMETER_VERSION, 0)
    }

    fun setLastParameterVersion(data: Int) {
        addIntValue(LAST_PARAMETER_VERSION, data)
    }

    fun getLastParameterVersion(): Int {
        return this.getPreference().getInt(LAST_PARAMETER_VERSION, 0)
    }


    fun getReferralAttachImageSize(): Int {
        return this.getPreference().getInt(REFERRAL_ATTACH_IMAGE_SIZE, 0)
    }

    fun setReferralAttachImageSize(data: Int) {
        addIntValue(REFERRAL_ATTACH_IMAGE_SIZE, data)
    }

    /**
     * Looks up MAP_ADDRESS, the map setProfiles writes, by hospital code. Returns null when the
     * map or the code is absent.
     */
    fun getAddressDrug(hospitalCode: String): String? {
        val map = getMapAddress()
        return map?.get(hospitalCode)
    }

    fun isRememberMe(): Boolean {
        return getPreference().getBoolean(IS_REMEMBER_ME, false)
    }

    fun setRememberMe(data: Boolean) {
        addBooleanValue(IS_REMEMBER_ME, data)
    }

    /**
     * Parses the raw JSON text stored by setMenuConfig into a BindMenuConfigModel. Pretty printing
     * affects only output, so this GsonBuilder parses exactly like a plain Gson.
     */
    fun getMenuConfig(): BindMenuConfigModel {
        val json = this.getPreference().getString(MENU_CONFIG, "") ?: ""
        return GsonBuilder().setPrettyPrinting().create()
            .fromJson(json, BindMenuConfigModel::class.java)
    }

    /**
     * Stores the given text unchanged, with no serialization, so callers must pass JSON that
     * matches BindMenuConfigModel for getMenuConfig to read it.
     */
    fun setMenuConfig(data: String) {
        addStringValue(MENU_CONFIG, data)
    }

    fun isInitialized(): Boolean {
        return getPreference().getBoolean(IS_INITIALIZED, false)
    }

    fun setInitialized(data: Boolean) {
        addBooleanValue(IS_INITIALIZED, data)
    }

    fun isCheckTerms(): Boolean {
        return getPreference().getBoolean(IS_CHECK_TERMS, false)
    }

    fun setCheckTerms(data: Boolean) {
        addBooleanValue(IS_CHECK_TERMS, data)
    }

    fun getReferralInformation(): String {
        val json = this.getPreference().getString(REFERRAL_INFORMATION, "") ?: ""
        return json
    }

    fun setReferralInformation(data: String) {
        addStringValue(REFERRAL_INFORMATION, data)
    }

    fun isWatchTutorial(): Boolean {
        return getPreference().getBoolean(IS_WATCH_TUTORIAL, false)
    }

    fun setWatchTutorial(data: Boolean) {
        addBooleanValue(IS_WATCH_TUTORIAL, data)
    }

    fun getPlayStoreUrl(): String {
        val json = this.getPreference().getString(PLAY_STORE_URL, "") ?: ""
        return json
    }

    fun setPlayStoreUrl(data: String) {
        addStringValue(PLAY_STORE_URL, data)
    }

    fun getRequiredAppVersionAndroid(): String {
        val json = this.getPreference().getString(REQUIRED_APP_VERSION_ANDROID, "") ?: ""
        return json
    }

    fun setRequiredAppVersionAndroid(data: String) {
        addStringValue(REQUIRED_APP_VERSION_ANDROID, data)
    }

    fun getUsernameRememberForLogin(): String {
        val json = this.getPreference().getString(USERNAME_REMEMBER_FOR_LOGIN, "") ?: ""
        return json
    }

    fun setUsernameRememberForLogin(data: String) {
        addStringValue(USERNAME_REMEMBER_FOR_LOGIN, data)
    }

    fun getUserProfileUUID(): String {
        val json = this.getPreference().getString(USER_PROFILE_UUID, "") ?: ""
        return json
    }

    fun setUserProfileUUID(data: String) {
        addStringValue(USER_PROFILE_UUID, data)
    }

    fun getNewAppointmentAttachImageLimit(): Int {
        return this.getPreference().getInt(NEW_APPOINTMENT_ATTACH_IMAGE_LIMIT, 0)
    }

    fun setNewAppointmentAttachImageLimit(data: Int) {
        addIntValue(NEW_APPOINTMENT_ATTACH_IMAGE_LIMIT, data)
    }

    fun getNewAppointmentAttachImageSize(): Int {
        return this.getPreference().getInt(NEW_APPOINTMENT_ATTACH_IMAGE_SIZE, 0)
    }

    fun setNewAppointmentAttachImageSize(data: Int) {
        addIntValue(NEW_APPOINTMENT_ATTACH_IMAGE_SIZE, data)
    }

    fun getAppointmentDetailLimit(): Int {
        return this.getPreference().getInt(APPOINTMENT_DETAIL_LIMIT, 0)
    }

    fun setAppointmentDetailLimit(data: Int) {
        addIntValue(APPOINTMENT_DETAIL_LIMIT, data)
    }

    fun getAppointmentDetailSize(): Int {
        return this.getPreference().getInt(APPOINTMENT_DETAIL_SIZE, 0)
    }

    /**
     * Null until setHospitalList has run. As its type allows, the list may contain null items.
     */
    fun getHospitalList(): List<HospitalListItem?>? {
        val json = getPreference().getString(HOSPITAL_LIST, "")?: ""
        val type = object : TypeToken<List<HospitalListItem?>?>() {}.type
        return Gson().fromJson<List<HospitalListItem?>>(json, type)
    }

    /**
     * The MRN list lives in the SecureStorage preferences via secureGetString, and the first read
     * moves any plain-file copy across. When no list is stored in either place, the result is
     * null.
     */
    fun getMrnList(): List<MRNList?>? {
        val json = secureGetString(MRN_LIST)?: ""
        val type = object : TypeToken<List<MRNList?>?>() {}.type
        return Gson().fromJson<List<MRNList?>>(json, type)
    }

    fun setAppointmentDetailSize(data: Int) {
        addIntValue(APPOINTMENT_DETAIL_SIZE, data)
    }

    /**
     * Written by setHospitalConfig and overwritten by clearSelectHospitalCode.
     */
    fun getSelectedHospitalCode(): String {
        val json = this.getPreference().getString(SELECT_HOSPITAL_CODE, "") ?: ""
        return json
    }

    /**
     * Chooses between the two codes using the stored user id. An id of 0, the default, gives
     * getDefaultHospitalCode; any other id gives getSelectedHospitalCode, even if no hospital has
     * been selected yet.
     */
    fun getHospitalCode(): String {
        return if(getUserId() == 0) getDefaultHospitalCode()
        else  getSelectedHospitalCode()
    }

    fun getSelectedHospitalName(): String {
        val json = this.getPreference().getString(HOSPITAL_NAME, "") ?: ""
        return json
    }

    /**
     * The logo and icon getters parse the JSON that setHospitalConfig or setDefaultLogo stored
     * under the same literal key. They return null when that key was never written.
     */
    fun getSelectedHospitalIcon(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_icon_select_hospital_account", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }


    fun getMobileHomeLogo(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_logo_home", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }

    /**
     * A null code is ignored and leaves any earlier default in place.
     */
    fun setDefaultHospitalCode(data: String?) {
        data?.let { addStringValue(DEFAULT_HOSPITAL, it) }
    }

    /**
     * Falls back to a fixed built-in code when no default has been stored.
     */
    fun getDefaultHospitalCode(): String {
        val json = this.getPreference().getString(DEFAULT_HOSPITAL, "RAMA") ?: "RAMA"
        return json
    }

    /**
     * Stores only the first hospital_logo_home_default entry found in the config list; a list
     * without that key writes nothing.
     */
    fun setDefaultLogo(hospitalItem: HospitalListItem?) {
        hospitalItem?.configList?.forEach { config ->
            when (config.key) {
                "hospital_logo_home_default" -> {
                    val configVal = Gson().toJson(config.value)
                    addStringValue("hospital_logo_home_default", configVal)
                    // This return is non-local: it leaves setDefaultLogo, not just the lambda, so
                    // later entries with the same key are never examined.
                    return
                }
            }
        }
    }

    fun getDefaultLogo(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_logo_home_default", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }


    fun getProfileHomeLogo(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_logo_profile", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }

    fun getMobileTelemedHomeLogo(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_logo_telemed", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }

    fun getMobileHospitalIcon(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_icon", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }

    fun getMobileLoadingLogoUrl(): HospitalConfigValue? {
        val json = this.getPreference().getString("hospital_logo_loading", "") ?: ""
        return Gson()
            .fromJson(json, HospitalConfigValue::class.java)
    }

    fun getUsername(): String {
        val json = this.getPreference().getString(USERNAME, "") ?: ""
        return json
    }

    /**
     * A null name is ignored; clearUsername is the way to blank this entry.
     */
    fun setUsername(data: String?) {
        data?.let { addStringValue(USERNAME, it) }
    }

    /**
     * A null list is stored as the JSON text null, which getHospitalList reads back as null.
     */
    fun setHospitalList(hospitalList: List<HospitalListItem>?) {
        val json = Gson().toJson(hospitalList)
        addStringValue(HOSPITAL_LIST, json)
    }

    /**
     * A null model is stored the same way, and getLastAppointment then returns null.
     */
    fun setLastAppointment(lastAppointmentModel: LastAppointmentModel?) {
        val json = Gson().toJson(lastAppointmentModel)
        addStringValue(LAST_APPOINTMENT, json)
    }

    fun getLastAppointment(): LastAppointmentModel? {
        val json = this.getPreference().getString(LAST_APPOINTMENT, "") ?: ""
        return Gson().fromJson(json, LastAppointmentModel::class.java)
    }

    /**
     * Goes through secureSetString, so the list ends up only in the SecureStorage preferences.
     */
    fun setMrnList(mrnList: List<MRNList>) {
        val json = Gson().toJson(mrnList)
        secureSetString(MRN_LIST, json)
    }

    /**
     * Formats the stored birth date of one hospital profile. It uses Utility's Thai formatter only
     * when the global user language is exactly "th"; any other value, including none, uses the
     * English one. Returns an empty string when the profile has no date. A new Utility is created
     * on each call.
     */
    fun getBirthdayOutput(hospitalCode: String) : String {
        var result = ""
        val userLang = getUserLang()
        val birthday = getDateOfBirth(hospitalCode)

        if (!birthday.isNullOrEmpty()) {
            result = if (userLang == "th") {
                Utility(context).convertDateFormatShowingBirthTH(birthday)
            } else {
                Utility(context).convertDateFormatShowingBirthEN(birthday)
            }
        }

        return result
    }

    /**
     * Joins title, first, middle and last name. The title is attached with no space, and an empty
     * middle name leaves two spaces: title "Mr.", first "Ann", middle "", last "Lee" gives "Mr.Ann
     * Lee". With no profile, all four parts are empty and the result is two spaces.
     */
    fun getFullName(hospitalCode: String) : String {
        val title = getTitleName(hospitalCode)
        val firstName = getFirstName(hospitalCode)
        val middleName = getMiddleName(hospitalCode)
        val lastName = getLastName(hospitalCode)

        return title.plus(firstName).plus(" ").plus(middleName).plus(" ").plus(lastName)
    }

    /**
     * Collects the phone numbers in the selected hospital's profile whose phoneType equals key,
     * joined with ", " in stored order. Example: types mobile, home, mobile with numbers 111, 222,
     * 333 and key "mobile" give "111, 333". No profile or no match gives an empty string, and a
     * null key matches only entries whose type is null.
     */
    fun loadMapPhone(key: String?): String {
        val data = getProfile(getSelectedHospitalCode())?.phoneNumber
        val buildPhoneString = StringBuilder(100)

        if (data != null && data.isNotEmpty()) {
            data.forEach { item ->
                if (key == item?.phoneType) {
                    // An empty builder means this is the first match, so no separator goes before
                    // it.
                    if (buildPhoneString.toString() != "") {
                        buildPhoneString.append(", ").append(item?.phoneNumber)
                    } else {
                        buildPhoneString.append(item?.phoneNumber)
                    }
                }
            }
        }

        return buildPhoneString.toString()
    }

    /**
     * Fetched on each call. Android returns the same cached SharedPreferences instance for a given
     * file name within a process, so this does not reopen the file each time.
     */
    private fun getPreference(): SharedPreferences {
        return context.getSharedPreferences(MY_PREFERENCE, MODE)
    }


    /**
     * A second store, used only by the secure* helpers.
     */
    private fun securePreference(): SharedPreferences {
        return SecureStorage.get(context)
    }

    /**
     * Reads the key from the SecureStorage preferences first. If it is absent there, a non-empty
     * value under the same key in the plain file is copied over, removed from the plain file and
     * returned, so the move happens at most once per key. Otherwise it returns an empty string,
     * never null.
     */
    private fun secureGetString(key: String): String? {
        val secure = securePreference()
        // A value present in the secure store, even an empty one, wins, and the plain file is not
        // checked.
        secure.getString(key, null)?.let { return it }
        // One-time migration from legacy plaintext preference
        val legacy = getPreference().getString(key, "") ?: ""
        if (legacy.isNotEmpty()) {
            // The copy is written before the plain entry is removed, so the value stays in at
            // least one store throughout.
            secure.edit().putString(key, legacy).apply()
            getPreference().edit().remove(key).apply()
            return legacy
        }
        return ""
    }

    /**
     * A null value is stored as an empty string. The plain-file copy is then removed, so the old
     * value no longer sits in the plain file once a new one has been set.
     */
    private fun secureSetString(key: String, value: String?) {
        securePreference().edit().putString(key, value ?: "").apply()
        // Ensure legacy plaintext copy is removed
        if (getPreference().contains(key)) {
            getPreference().edit().remove(key).apply()
        }
    }

    /**
     * These helpers open an editor, put one value and call apply, which updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private fun addFloatValue(key: String, data: Float) {
        val edit = getPreference().edit()
        edit.putFloat(key, data)
        edit.apply()
    }

    private fun addIntValue(key: String, data: Int) {
        val edit = getPreference().edit()
        edit.putInt(key, data)
        edit.apply()
    }

    /**
     * Internal, not private, so other code in the module can write string entries under any key,
     * including the internal profile keys above.
     */
    internal fun addStringValue(key: String, data: String) {
        val edit = getPreference().edit()
        edit.putString(key, data)
        edit.apply()
    }

    private fun addBooleanValue(key: String, data: Boolean) {
        val edit = getPreference().edit()
        edit.putBoolean(key, data)
        edit.apply()
    }

    private fun addLongValue(key: String, data: Long) {
        val edit = getPreference().edit()
        edit.putLong(key, data)
        edit.apply()
    }

    fun getNewAppointmentEnableToVisit(): Boolean {
        return getPreference().getBoolean(NEW_APPOINTMENT_ENABLE_TO_VISIT, false)
    }

    fun setNewAppointmentEnableToVisit(data: Boolean) {
        addBooleanValue(NEW_APPOINTMENT_ENABLE_TO_VISIT, data)
    }

    fun getNewAppointmentEnableToTelemed(): Boolean {
        return getPreference().getBoolean(NEW_APPOINTMENT_ENABLE_TO_TELEMED, false)
    }

    fun setNewAppointmentEnableToTelemed(data: Boolean) {
        addBooleanValue(NEW_APPOINTMENT_ENABLE_TO_TELEMED, data)
    }

    fun setIsShowPaymentButtonAtQueueDetail(data: Boolean) {
        addBooleanValue(IS_SHOW_PAYMENT_BUTTON_AT_QUEUE_DETAIL, data)
    }

    /**
     * Unlike the other flags, this one defaults to true when never stored.
     */
    fun getIsShowPaymentButtonAtQueueDetail(): Boolean {
        return getPreference().getBoolean(IS_SHOW_PAYMENT_BUTTON_AT_QUEUE_DETAIL, true)
    }

    fun setNotificationCategory(data: ArrayList<CategoryModel>) {
        val json = Gson().toJson(data)
        addStringValue(NOTIFICATION_CATEGORY, json)
    }

    /**
     * Null when never written.
     */
    fun getNotificationCategory(): ArrayList<CategoryModel>? {
        val json = getPreference().getString(NOTIFICATION_CATEGORY, "")?: ""
        val type = object : TypeToken<ArrayList<CategoryModel>>() {}.type
        return Gson().fromJson<ArrayList<CategoryModel>>(json, type)
    }

    // Property forms of the accessors above, as the Kotlin callers read and write them.
    var aPIToken: String?
        @JvmName("aPITokenValue") get() = getAPIToken()
        /**
         * A null assignment is ignored and leaves the stored token unchanged. The same applies to
         * every nullable property below whose setter uses value?.let.
         */
        @JvmName("aPITokenValue") set(value) { value?.let { setAPIToken(it) } }
    var apiToken: String?
        @JvmName("apiTokenValue") get() = getAPIToken()
        @JvmName("apiTokenValue") set(value) { value?.let { setAPIToken(it) } }
    var appointmentDetailLimit: Int
        @JvmName("appointmentDetailLimitValue") get() = getAppointmentDetailLimit()
        @JvmName("appointmentDetailLimitValue") set(value) { setAppointmentDetailLimit(value) }
    var appointmentDetailSize: Int
        @JvmName("appointmentDetailSizeValue") get() = getAppointmentDetailSize()
        @JvmName("appointmentDetailSizeValue") set(value) { setAppointmentDetailSize(value) }
    var badgeCount: Int
        @JvmName("badgeCountValue") get() = getBadgeCount()
        @JvmName("badgeCountValue") set(value) { setBadgeCount(value) }
    var checkTerms: Boolean
        @JvmName("checkTermsValue") get() = isCheckTerms()
        @JvmName("checkTermsValue") set(value) { setCheckTerms(value) }
    var credentialId: String
        @JvmName("credentialIdValue") get() = getCredentialId()
        @JvmName("credentialIdValue") set(value) { setCredentialId(value) }
    var currentDateMasterData: Float
        @JvmName("currentDateMasterDataValue") get() = getCurrentDateMasterData()
        @JvmName("currentDateMasterDataValue") set(value) { setCurrentDateMasterData(value) }
    /**
     * Read-only property; writes go through setDefaultHospitalCode.
     */
    val defaultHospitalCode: String
        @JvmName("defaultHospitalCodeValue") get() = getDefaultHospitalCode()
    var deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()
        @JvmName("deviceIdValue") set(value) { setDeviceId(value) }
    var drugAddressLimit: Int
        @JvmName("drugAddressLimitValue") get() = getDrugAddressLimit()
        @JvmName("drugAddressLimitValue") set(value) { setDrugAddressLimit(value) }
    var editPatientUrl: String
        @JvmName("editPatientUrlValue") get() = getEditPatientUrl()
        @JvmName("editPatientUrlValue") set(value) { setEditPatientUrl(value) }
    val featureConfigModel: HospitalConfig
        @JvmName("featureConfigModelValue") get() = getFeatureConfigModel()
    var firebaseToken: String?
        @JvmName("firebaseTokenValue") get() = getFirebaseToken()
        @JvmName("firebaseTokenValue") set(value) { value?.let { setFirebaseToken(it) } }
    var firstLogin: Boolean
        @JvmName("firstLoginValue") get() = isFirstLogin()
        @JvmName("firstLoginValue") set(value) { setFirstLogin(value) }
    /**
     * Assigning writes HN_NO, but reading goes through getHnNo's profile lookup, so the two need
     * not match.
     */
    var hnNo: String
        @JvmName("hnNoValue") get() = getHnNo()
        @JvmName("hnNoValue") set(value) { setHnNo(value) }
    /**
     * Worked out again on each read from the stored user id, as in getHospitalCode().
     */
    val hospitalCode: String
        @JvmName("hospitalCodeValue") get() = getHospitalCode()
    var hospitalFeatureConfigModel: List<HospitalFeatureConfigSet>?
        @JvmName("hospitalFeatureConfigModelValue") get() = getHospitalFeatureConfigModel()
        @JvmName("hospitalFeatureConfigModelValue") set(value) { value?.let { setHospitalFeatureConfigModel(it) } }
    var hospitalList: List<HospitalListItem?>?
        @JvmName("hospitalListValue") get() = getHospitalList()
        /**
         * Null items are dropped before storing, and a null list is passed through and stored as
         * JSON null.
         */
        @JvmName("hospitalListValue") set(value) { setHospitalList(value?.filterNotNull()) }
    var isShowAppearOnTOP: Boolean
        @JvmName("isShowAppearOnTOPValue") get() = getIsShowAppearOnTOP()
        @JvmName("isShowAppearOnTOPValue") set(value) { setIsShowAppearOnTOP(value) }
    var isShowFullScreenIntent: Boolean
        @JvmName("isShowFullScreenIntentValue") get() = getIsShowFullScreenIntent()
        @JvmName("isShowFullScreenIntentValue") set(value) { setIsShowFullScreenIntent(value) }
    val isShowPaymentButtonAtQueueDetail: Boolean
        @JvmName("isShowPaymentButtonAtQueueDetailValue") get() = getIsShowPaymentButtonAtQueueDetail()
    val isShowPermissionCalendar: Boolean
        @JvmName("isShowPermissionCalendarValue") get() = getIsShowPermissionCalendar()
    val isShowPermissionNotification: Boolean
        @JvmName("isShowPermissionNotificationValue") get() = getIsShowPermissionNotification()
    var lastAppointment: LastAppointmentModel?
        @JvmName("lastAppointmentValue") get() = getLastAppointment()
        @JvmName("lastAppointmentValue") set(value) { setLastAppointment(value) }
    var masterDataList: MutableMap<String, String>?
        @JvmName("masterDataListValue") get() = getMasterDataList()
        @JvmName("masterDataListValue") set(value) { value?.let { setMasterDataList(it) } }
    var masterNotificationTopic: ArrayList<TopicModel>?
        @JvmName("masterNotificationTopicValue") get() = getMasterNotificationTopic()
        @JvmName("masterNotificationTopicValue") set(value) { value?.let { setMasterNotificationTopic(it) } }
    var menuConfigCurrentDate: Float
        @JvmName("menuConfigCurrentDateValue") get() = getMenuConfigCurrentDate()
        @JvmName("menuConfigCurrentDateValue") set(value) { setMenuConfigCurrentDate(value) }
    var mobile: String
        @JvmName("mobileValue") get() = getMobile()
        @JvmName("mobileValue") set(value) { setMobile(value) }
    val mobileConfigMapDataModel: MobileConfigMapDataModel
        @JvmName("mobileConfigMapDataModelValue") get() = getMobileConfigMapDataModel()
    val mobileConfigModel: List<MobileConfigsData>?
        @JvmName("mobileConfigModelValue") get() = getMobileConfigModel()
    val mrnList: List<MRNList?>?
        @JvmName("mrnListValue") get() = getMrnList()
    var newAppointmentAttachImageLimit: Int
        @JvmName("newAppointmentAttachImageLimitValue") get() = getNewAppointmentAttachImageLimit()
        @JvmName("newAppointmentAttachImageLimitValue") set(value) { setNewAppointmentAttachImageLimit(value) }
    var newAppointmentAttachImageSize: Int
        @JvmName("newAppointmentAttachImageSizeValue") get() = getNewAppointmentAttachImageSize()
        @JvmName("newAppointmentAttachImageSizeValue") set(value) { setNewAppointmentAttachImageSize(value) }
    val newAppointmentEnableToTelemed: Boolean
        @JvmName("newAppointmentEnableToTelemedValue") get() = getNewAppointmentEnableToTelemed()
    val newAppointmentEnableToVisit: Boolean
        @JvmName("newAppointmentEnableToVisitValue") get() = getNewAppointmentEnableToVisit()
    var notificationCategory: ArrayList<CategoryModel>?
        @JvmName("notificationCategoryValue") get() = getNotificationCategory()
        @JvmName("notificationCategoryValue") set(value) { value?.let { setNotificationCategory(it) } }
    var notificationDelete: ArrayList<Int>?
        @JvmName("notificationDeleteValue") get() = getNotificationDelete()
        @JvmName("notificationDeleteValue") set(value) { value?.let { setNotificationDelete(it) } }
    val notificationDeleteGuest: ArrayList<Int>?
        @JvmName("notificationDeleteGuestValue") get() = getNotificationDeleteGuest()
    var notificationRead: ArrayList<Int>?
        @JvmName("notificationReadValue") get() = getNotificationRead()
        @JvmName("notificationReadValue") set(value) { value?.let { setNotificationRead(it) } }
    var notificationReadGuest: ArrayList<Int>?
        @JvmName("notificationReadGuestValue") get() = getNotificationReadGuest()
        @JvmName("notificationReadGuestValue") set(value) { value?.let { setNotificationReadGuest(it) } }
    var parameterVersion: Int
        @JvmName("parameterVersionValue") get() = getParameterVersion()
        @JvmName("parameterVersionValue") set(value) { setParameterVersion(value) }
    var payBySCBLink: String
        @JvmName("payBySCBLinkValue") get() = getPayBySCBLink()
        @JvmName("payBySCBLinkValue") set(value) { setPayBySCBLink(value) }
    var pinCode: String?
        @JvmName("pinCodeValue") get() = getPinCode()
        @JvmName("pinCodeValue") set(value) { value?.let { setPinCode(it) } }
    var playStoreUrl: String
        @JvmName("playStoreUrlValue") get() = getPlayStoreUrl()
        @JvmName("playStoreUrlValue") set(value) { setPlayStoreUrl(value) }
    val profileHomeLogo: HospitalConfigValue?
        @JvmName("profileHomeLogoValue") get() = getProfileHomeLogo()
    /**
     * Unlike most nullable properties here, null is passed on, so setProfiles clears the profile
     * map and stores a null list.
     */
    var profiles: List<ProfileListItem>?
        @JvmName("profilesValue") get() = getProfiles()
        @JvmName("profilesValue") set(value) { setProfiles(value) }
    var queueJourneyList: List<QueueJourneyListModel>?
        @JvmName("queueJourneyListValue") get() = getQueueJourneyList()
        @JvmName("queueJourneyListValue") set(value) { value?.let { setQueueJourneyList(it) } }
    var referralAttachImageLimit: Int
        @JvmName("referralAttachImageLimitValue") get() = getReferralAttachImageLimit()
        @JvmName("referralAttachImageLimitValue") set(value) { setReferralAttachImageLimit(value) }
    var referralAttachImageSize: Int
        @JvmName("referralAttachImageSizeValue") get() = getReferralAttachImageSize()
        @JvmName("referralAttachImageSizeValue") set(value) { setReferralAttachImageSize(value) }
    var referralInformation: String
        @JvmName("referralInformationValue") get() = getReferralInformation()
        @JvmName("referralInformationValue") set(value) { setReferralInformation(value) }
    var registerNewPatientUrl: String
        @JvmName("registerNewPatientUrlValue") get() = getRegisterNewPatientUrl()
        @JvmName("registerNewPatientUrlValue") set(value) { setRegisterNewPatientUrl(value) }
    val requiredAppVersionAndroid: String
        @JvmName("requiredAppVersionAndroidValue") get() = getRequiredAppVersionAndroid()
    val selectedHospitalCode: String
        @JvmName("selectedHospitalCodeValue") get() = getSelectedHospitalCode()
    val settingConfigsModel: List<MenuListItem>?
        @JvmName("settingConfigsModelValue") get() = getSettingConfigsModel()
    var subscribeDataList: ArrayList<SubscribeModel>?
        @JvmName("subscribeDataListValue") get() = getSubscribeDataList()
        @JvmName("subscribeDataListValue") set(value) { value?.let { setSubscribeDataList(it) } }
    var tempHnNo: String
        @JvmName("tempHnNoValue") get() = getTempHnNo()
        @JvmName("tempHnNoValue") set(value) { setTempHnNo(value) }
    /**
     * Stored as JSON text and read back through getTimerConfig, so an unset value reads as 0.
     */
    var timerConfig: Int
        @JvmName("timerConfigValue") get() = getTimerConfig()
        @JvmName("timerConfigValue") set(value) { setTimerConfig(value) }
    var userId: Int
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("userIdValue") set(value) { setUserId(value) }
    var userLang: String
        @JvmName("userLangValue") get() = getUserLang()
        @JvmName("userLangValue") set(value) { setUserLang(value) }
    var userProfileUUID: String
        @JvmName("userProfileUUIDValue") get() = getUserProfileUUID()
        @JvmName("userProfileUUIDValue") set(value) { setUserProfileUUID(value) }
    /**
     * The property type is non-null, so every assignment writes; use clearUsername to blank the
     * entry.
     */
    var username: String
        @JvmName("usernameValue") get() = getUsername()
        @JvmName("usernameValue") set(value) { setUsername(value) }
}
