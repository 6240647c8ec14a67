/*
 * Fetches app-wide configuration from MasterRepository and publishes each result through its own
 * LiveData for the screen to observe. Each fetch launches on viewModelScope and collects a flow of
 * NetworkResult. A body counts as usable only when its status is true and its code is 200;
 * anything else goes to an error channel, which also clears loading. getMasterDataList feeds
 * compareDate, which compares server update dates with those saved in StoreData, sets the isLoad
 * flags and remembers the new dates. The topic, category, hospital list and broadcast fetches
 * later write those remembered dates back into the saved map. getHospitalList picks the default
 * hospital and the master data version, and the theme and menu requests send the saved default
 * hospital code.
 */
package com.welnozo.hosplatform.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.ExtraTelemed
import com.welnozo.hosplatform.body.HospitalCodeBody
import com.welnozo.hosplatform.body.NeedUpdateTerm
import com.welnozo.hosplatform.body.NeedUpdateTermResponse
import com.welnozo.hosplatform.database.onboard.list.OnboardDB
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.MasterDataListModel
import com.welnozo.hosplatform.model.MasterHospitalListResponse
import com.welnozo.hosplatform.model.MasterTopicModel
import com.welnozo.hosplatform.model.MasterdataListItem
import com.welnozo.hosplatform.model.MenuConfigResponse
import com.welnozo.hosplatform.model.MobileConfigResponse
import com.welnozo.hosplatform.model.NotificationCategoryModel
import com.welnozo.hosplatform.model.OnBoardAlertResponse
import com.welnozo.hosplatform.model.ThemeResponse
import com.welnozo.hosplatform.repository.MasterRepository
import com.welnozo.hosplatform.util.DateUtils
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies an application-scoped Context, which is used to build StoreData and OnboardDB and
 * to read the device ID.
 */
class MasterViewModel @Inject constructor(
    @ApplicationContext val context: Context, private val masterRepository: MasterRepository
) : ViewModel() {

    /**
     * Receives failures from onError: a body with a false status or a code other than 200, or a
     * NetworkResult.Error that is not NETWORK_ERROR.
     */
    val error = MutableLiveData<ErrorResponse>()
    /**
     * Posted to by onErrorHistory.
     */
    val errorHistory = MutableLiveData<ErrorResponse>()
    /**
     * Receives NetworkResult.Error results whose errorStatus is NETWORK_ERROR, kept apart from
     * error.
     */
    val errorNetwork = MutableLiveData<ErrorResponse>()
    /**
     * Set to true only by getServerAvailable; every error helper sets it back to false.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives every failure of getOnBoardAlert, so broadcast-content failures never reach error
     * or errorNetwork.
     */
    val skipError = MutableLiveData<ErrorResponse>()
    /**
     * Receives getServerAvailable failures, with an empty message when the request itself failed.
     */
    val toServerAvailable = MutableLiveData<ErrorResponse>()
    /**
     * The flags start true, so everything counts as needing a load until compareDate sets a flag
     * from the saved and server dates for its data name.
     */
    var isLoadMasterData = true
    var isLoadHospitalList = true
    var isLoadTopic = true
    var isLoadCategory = true
    var isLoadOnboardAlert = true
    var isLoadData = true

    /**
     * compareDate remembers server update dates here only when both the saved date and the server
     * date parse. The topic, category, hospital list and broadcast fetches later save their date
     * under the data name, or "" if it is still null.
     */
    var loadMasterDataDate: String? = null
    var loadHospitalListDate: String? = null
    var loadTopicDate: String? = null
    var loadCategoryDate: String? = null
    var loadBroadcastContentDate: String? = null

    val themeResponse = MutableLiveData<ThemeResponse>()
    val onBoardAlertResponse = MutableLiveData<OnBoardAlertResponse>()

    val menuConfigResponse = MutableLiveData<MenuConfigResponse>()
    val masterDataListModel = MutableLiveData<MasterDataListModel>()
    val masterHospitalListResponse = MutableLiveData<MasterHospitalListResponse>()
    val notificationCategoryModel = MutableLiveData<NotificationCategoryModel>()
    val masterTopicModel = MutableLiveData<MasterTopicModel>()
    val mobileConfigResponse = MutableLiveData<MobileConfigResponse>()
    val needUpdateTermResponse = MutableLiveData<NeedUpdateTermResponse>()
    val serverAvailableResponse = MutableLiveData<BasicResponse>()
    /**
     * Starts as V2; getHospitalList sets V2 when the list has a default hospital and V1 on every
     * other outcome, including failures.
     */
    var masterDataVersion: MasterData.MasterDataVersion = MasterData.MasterDataVersion.V2
    /**
     * Code of the default hospital chosen by getHospitalList; stays null until one is found and is
     * not cleared by a later list without a default.
     */
    var defaultHospitalCode: String? = null

    /**
     * Shows loading, then asks the repository whether the server is available. A body with
     * isStatus true and code 200 is posted to serverAvailableResponse; any other body, or an
     * Error, goes to toServerAvailable. A null body produces no post at all.
     */
    fun getServerAvailable() {
        loading.value = true
        viewModelScope.launch {
            masterRepository.getServerAvailable().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.isStatus && body.code == 200) {
                                serverAvailableResponse.postValue(body)
                            } else
                                toServerAvailable(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        // The Error's own message is not passed on here, so observers of
                        // toServerAvailable see only the code.
                        toServerAvailable("", code)
                    }
                }
            }
        }
    }

    /**
     * Asks whether the current user and device must accept updated terms, and posts a usable
     * response to needUpdateTermResponse. Failures split by errorStatus: NETWORK_ERROR goes to
     * errorNetwork, everything else to error.
     */
    fun getNeedUpdateTerm() {
        val storeData = StoreData(context)
        // userId becomes the id string: 42 gives "42" and 0 gives "0".
        val id = if (storeData.userId != 0) storeData.userId.toString() else "0"
        // StoreData and the device ID are read once, when the method is called, not when the
        // response arrives.
        val needUpdateTerm = NeedUpdateTerm(id, Utility.getDeviceId(context))
        viewModelScope.launch {
            masterRepository.getNeedUpdateTerm(needUpdateTerm).collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            // A false isStatus and a code other than 200 both go to onError,
                            // carrying the HTTP status rather than body.code.
                            if (body.isStatus) {
                                if (body.code == 200) {
                                    needUpdateTermResponse.postValue(body)
                                } else {
                                    onError(body.message, code)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads mobile configuration, saves it in StoreData and posts the body. Status is compared
     * with == true, so a null status counts as failure.
     */
    fun getMobileConfig() {
        viewModelScope.launch {
            masterRepository.getMobileConfig().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {

                                    onError(body.message, code)
                                } else {
                                    // An empty or null list leaves the previously saved
                                    // configuration in place, but the body is still posted.
                                    if (!body.mobileConfigs.isNullOrEmpty())
                                        StoreData(context).setMobileConfigModel(
                                            body.mobileConfigs)
                                    mobileConfigResponse.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads notification categories. On success it records the category update date in the saved
     * master data map, saves the category list and posts the body.
     */
    fun getNotificationCategory() {
        viewModelScope.launch {
            masterRepository.getNotificationCategory().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    onError(body.message, code)
                                } else {
                                    val storeData = StoreData(context)
                                    val map1 = storeData.masterDataList
                                    // If no map is saved yet, no date is recorded. If
                                    // loadCategoryDate is still null, "" is stored, and the next
                                    // compareDate sees an empty entry and sets isLoadCategory to
                                    // true.
                                    if (map1 != null) {
                                        //เก็บ value ใหม่
                                        map1["category"] = loadCategoryDate ?: ""
                                        //เก็บ key กลับลง shared preferences
                                        StoreData(context).masterDataList = map1
                                    }
                                    // A null category list keeps the old saved list; the body is
                                    // posted either way.
                                    body.categoryList?.let {
                                        StoreData(context).notificationCategory = it
                                    }
                                    notificationCategoryModel.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as getNotificationCategory for notification topics, writing the topic
     * key from loadTopicDate and saving the topic list.
     */
    fun getNotificationTopic() {
        viewModelScope.launch {
            masterRepository.getNotificationTopic().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    onError(body.message, code)
                                } else {
                                    val storeData = StoreData(context)
                                    val map1 = storeData.masterDataList
                                    // With loadTopicDate null, the stored topic becomes "", so
                                    // compareDate later treats topics as needing a load.
                                    if (map1 != null) {
                                        //เก็บ value ใหม่
                                        map1["topic"] = loadTopicDate ?: ""
                                        //เก็บ key กลับลง shared preferences
                                        StoreData(context).masterDataList = map1
                                    }
                                    body.topics?.let {
                                        StoreData(context).masterNotificationTopic = it
                                    }
                                    masterTopicModel.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the list of data names with their server update dates. compareDate runs
     * synchronously before postValue, so by the time an observer gets masterDataListModel, the
     * isLoad flags and remembered dates are already set.
     */
    fun getMasterDataList() {
        viewModelScope.launch {
            masterRepository.getMasterDataList().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    onError(body.message, code)
                                } else {
                                    // An empty or null list skips compareDate, so the flags keep
                                    // their previous values.
                                    if (!body.masterdataList.isNullOrEmpty())
                                        compareDate(body.masterdataList)
                                    masterDataListModel.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }



    /**
     * Fetches broadcast content for the saved username, sending "all" as the body's second field.
     * Every failure goes to skipError: a false status, a code other than 200, or any Error.
     */
    fun getOnBoardAlert() {
        val storeData = StoreData(context)
        val hospitalBody = HospitalCodeBody(storeData.username, "all")
        viewModelScope.launch {
            masterRepository.getBroadcastContent(hospitalBody).collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    skipError(body.message, code)
                                } else {
                                    val storeData = StoreData(context)
                                    val map1 = storeData.masterDataList
                                    if (map1 != null) {
                                        //เก็บ value ใหม่
                                        map1["broadcast_content"] =
                                            loadBroadcastContentDate ?: ""
                                        //เก็บ key กลับลง shared preferences
                                        StoreData(context).masterDataList = map1
                                    }
                                    // The content list, which may be null, is handed to OnboardDB
                                    // before the response is posted.
                                    val onBoardDB = OnboardDB(context)
                                    onBoardDB.addOnboardData(body.data?.contentList)
                                    onBoardAlertResponse.postValue(body)
                                }
                            } else
                                skipError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            // Both branches call skipError, so errorStatus makes no difference
                            // here.
                            ErrorStatus.NETWORK_ERROR -> skipError(
                                response.message, code
                            )
                            else -> skipError(response.message, code)
                        }
                    }
                }
            }
        }
    }



    /**
     * Fetches the hospital list, saves it and picks the master data version. The StoreData
     * instance is built before launch and reused inside the collector.
     */
    fun getHospitalList() {
        val storeData = StoreData(context)
        viewModelScope.launch {
            masterRepository.getHospitalList().collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code == 200) {
                                    // This map is read when the response arrives, so keys saved
                                    // by other calls in between are kept.
                                    val map1 = storeData.masterDataList
                                    if (map1 != null) {
                                        //เก็บ value ใหม่
                                        map1["hospital_list"] = loadHospitalListDate ?: ""
                                        //เก็บ key กลับลง shared preferences
                                        storeData.masterDataList = map1
                                    }
                                    // Given [A(isDefault false), B(isDefault true), C(isDefault
                                    // true)], B's logo, config and code are saved, V2 is set and
                                    // the body is posted once. With no default hospital the loop
                                    // ends, V1 is set and the body is also posted once.
                                    if (!body.hospitalList.isNullOrEmpty()) {
                                        storeData.hospitalList = body.hospitalList
                                        var isNotNullDefault = false
                                        // Only the first default hospital is applied
                                        for (item in body.hospitalList) {
                                            if (item?.isDefault == true) {
                                                isNotNullDefault = true
                                                storeData.setDefaultLogo(item)
                                                defaultHospitalCode = item.hospitalCode
                                                // V2 is set again because an earlier call may have
                                                // left V1.
                                                masterDataVersion =
                                                    MasterData.MasterDataVersion.V2
                                                storeData.setHospitalConfig(item)
                                                storeData.setDefaultHospitalCode(
                                                    defaultHospitalCode)
                                                // The post happens inside the loop just before
                                                // break, so no second post follows.
                                                masterHospitalListResponse.postValue(body)
                                                break
                                            }

                                        }
                                        if (!isNotNullDefault) {
                                            masterDataVersion = MasterData.MasterDataVersion.V1
                                            masterHospitalListResponse.postValue(body)
                                        }
                                    } else {
                                        // An empty or null list is posted too, and the previously
                                        // saved hospital list is left untouched.
                                        masterDataVersion = MasterData.MasterDataVersion.V1
                                        masterHospitalListResponse.postValue(body)
                                    }
                                } else {
                                    masterDataVersion = MasterData.MasterDataVersion.V1
                                    onError(body.message, code)
                                }
                            } else {
                                masterDataVersion = MasterData.MasterDataVersion.V1
                                onError(body.message, code)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        // Any request failure also falls back to V1 before the error is reported.
                        masterDataVersion = MasterData.MasterDataVersion.V1
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads theme colors for the saved username and default hospital code, both read from
     * StoreData when the method is called, not when the response arrives.
     */
    fun getThemeConfig() {
        val storeData = StoreData(context)
        val hospitalBody = HospitalCodeBody(storeData.username, storeData.defaultHospitalCode)
        viewModelScope.launch {
            masterRepository.getThemeConfig(hospitalBody).collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    onError(body.message, code)
                                } else {
                                    // BaseTheme.setThemeColor runs before postValue, so it has
                                    // already run when observers receive themeResponse.
                                    BaseTheme.setThemeColor(body)
                                    themeResponse.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the menu configuration and timing values for the default hospital. They are saved into
     * StoreData and ExtraTelemed before the body is posted.
     */
    fun getSystemMenuConfig() {
        val storeData = StoreData(context)
        val hospitalBody = HospitalCodeBody(storeData.username, storeData.defaultHospitalCode)
        viewModelScope.launch {
            masterRepository.getSystemMenuConfig(hospitalBody).collect { response ->
                val code = response.statusCode ?: 500
                when (response) {
                    is NetworkResult.Success -> {
                        val body = response.body
                        body?.let {
                            if (body.status == true) {
                                if (body.code != 200) {
                                    onError(body.message, code)
                                } else {
                                    try {
                                        // A missing or non-numeric value falls back to 300: "120"
                                        // gives 120, while "abc" or null gives 300. The catch
                                        // applies the same default if the setter throws.
                                        val firstCheckOnlyOne =
                                            body.firstCheckOnlyOne?.toIntOrNull() ?: 300
                                        ExtraTelemed.setFirstCheckOnlyOne(firstCheckOnlyOne)
                                    } catch (_: Exception) {
                                        ExtraTelemed.setFirstCheckOnlyOne(300)
                                    }
                                    try {
                                        // Same rule with 60 as the default, e.g. "30" gives 30 and
                                        // "" gives 60.
                                        val nextCheckOnlyOne =
                                            body.nextCheckOnlyOne?.toIntOrNull() ?: 60
                                        ExtraTelemed.setNextCheckOnlyOne(nextCheckOnlyOne)
                                    } catch (_: Exception) {
                                        ExtraTelemed.setNextCheckOnlyOne(60)
                                    }
                                    // A missing link, version or date becomes an empty string or
                                    // 0f, so old saved values are overwritten rather than kept.
                                    storeData.playStoreUrl = body.playStoreLink.orEmpty()
                                    storeData.setRequiredAppVersionAndroid(
                                        body.versionAndroid.orEmpty())
                                    storeData.menuConfigCurrentDate = body.currentDate ?: 0f
                                    // A non-empty menuConfig is stored as Gson JSON wrapped in an
                                    // object under the menu_config key; an empty or null one keeps
                                    // the previously saved menu.
                                    if (!body.menuConfig.isNullOrEmpty()) {
                                        storeData.setMenuConfig(
                                            "{menu_config:" + Gson().toJson(body.menuConfig) + "}")
                                    }

                                    menuConfigResponse.postValue(body)
                                }
                            } else
                                onError(body.message, code)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (response.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> onErrorNetwork(
                                response.message, code
                            )
                            else -> onError(response.message, code)
                        }
                    }
                }
            }
        }
    }


    /**
     * Compares each server update date with the one saved in StoreData's master data map and sets
     * the matching isLoad flag. When there is no saved map, or the list is empty, it saves a fresh
     * map of the server names and dates instead and leaves every flag and date as it was.
     */
    fun compareDate(dataList: ArrayList<MasterdataListItem?>) {
        val storeData = StoreData(context)
        val map1: Map<String, String?>? = storeData.masterDataList

        // On a first run with no saved map, items (topic, t1) and (category, t2) become the saved
        // map {topic=t1, category=t2}, while isLoadTopic and isLoadCategory stay at their default
        // true.
        if (dataList.isNullOrEmpty() || map1.isNullOrEmpty()) {
            val map: MutableMap<String, String> = mutableMapOf()
            dataList.forEach {
                val dataName: String = it?.dataName.orEmpty()
                val updateDate: String = it?.updateDate.orEmpty()
                map[dataName] = updateDate
            }

            // An empty dataList reaching this branch saves an empty map, replacing whatever was
            // stored.
            StoreData(context).masterDataList = map

        } else {
            dataList.forEach {
                // Names other than the five handled here are ignored, and a null item matches none
                // of them.
                when (it?.dataName) {
                    "master_data" -> {
                        // A saved t1 and a later server t2 give true. Equal dates give false
                        // because before is strict. A saved or server date that fails to parse
                        // gives true and leaves loadMasterDataDate unchanged.
                        isLoadMasterData = if (map1["master_data"].isNullOrEmpty()) {
                            true
                        } else {
                            val oldDate =
                                DateUtils.parseDateTimeCompare(map1["master_data"])
                            val newDate = DateUtils.parseDateTimeCompare(it.updateDate)
                            if (oldDate != null && newDate != null) {
                                loadMasterDataDate = it.updateDate
                                oldDate.before(newDate)
                            } else
                                true
                        }
                    }
                    "hospital_list" -> {
                        // Same rule for hospital_list; loadHospitalListDate is updated whenever
                        // both dates parse, even when the result is false.
                        isLoadHospitalList = if (map1["hospital_list"].isNullOrEmpty()) {
                            true
                        } else {
                            val oldDate =
                                DateUtils.parseDateTimeCompare(map1["hospital_list"])
                            val newDate = DateUtils.parseDateTimeCompare(it.updateDate)
                            if (oldDate != null && newDate != null) {
                                loadHospitalListDate = it.updateDate

                                oldDate.before(newDate)
                            } else
                                true
                        }
                    }
                    "topic" -> {
                        // Same rule for topic, which decides isLoadTopic and supplies the date
                        // getNotificationTopic saves.
                        isLoadTopic = if (map1["topic"].isNullOrEmpty()) {
                            true
                        } else {
                            val oldDate =
                                DateUtils.parseDateTimeCompare(map1["topic"])
                            val newDate = DateUtils.parseDateTimeCompare(it.updateDate)
                            if (oldDate != null && newDate != null) {
                                loadTopicDate = it.updateDate
                                oldDate.before(newDate)
                            } else
                                true
                        }
                    }
                    "category" -> {
                        // Same rule for category, which decides isLoadCategory and supplies the
                        // date getNotificationCategory saves.
                        isLoadCategory = if (map1["category"].isNullOrEmpty()) {
                            true
                        } else {
                            val oldDate =
                                DateUtils.parseDateTimeCompare(map1["category"])
                            val newDate = DateUtils.parseDateTimeCompare(it.updateDate)
                            if (oldDate != null && newDate != null) {
                                loadCategoryDate = it.updateDate
                                oldDate.before(newDate)
                            } else
                                true
                        }
                    }
                    "broadcast_content" -> {
                        // Same rule for broadcast_content, which decides isLoadOnboardAlert and
                        // supplies the date getOnBoardAlert saves.
                        isLoadOnboardAlert =
                            if (map1["broadcast_content"].isNullOrEmpty()) {
                                true
                            } else {
                                val oldDate =
                                    DateUtils.parseDateTimeCompare(map1["broadcast_content"])
                                val newDate = DateUtils.parseDateTimeCompare(it.updateDate)
                                if (oldDate != null && newDate != null) {
                                    loadBroadcastContentDate = it.updateDate
                                    oldDate.before(newDate)
                                } else
                                    true
                            }
                    }
                }
            }
        }
    }

    /**
     * Posts the failure to error and clears loading. loading.value is set at once while the error
     * is posted later, so an observer sees loading false before the error arrives. Setting value
     * needs the main thread, which is where the viewModelScope collectors run.
     */
    private fun onError(message: String?, statusCode: Int) {
        error.postValue(ErrorResponse(statusCode, message.orEmpty()))
        loading.value = false
    }

    /**
     * Same pattern for skipError, used by every failure path of getOnBoardAlert.
     */
    private fun skipError(message: String?, statusCode: Int) {
        skipError.postValue(ErrorResponse(statusCode, message.orEmpty()))
        loading.value = false
    }

    /**
     * Same pattern, posting to errorHistory.
     */
    private fun onErrorHistory(message: String?, statusCode: Int) {
        errorHistory.postValue(ErrorResponse(statusCode, message.orEmpty()))
        loading.value = false
    }

    /**
     * Same pattern for network failures, posting to errorNetwork.
     */
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(ErrorResponse(statusCode, message.orEmpty()))
        loading.value = false

    }

    /**
     * Reports getServerAvailable failures through toServerAvailable and clears the loading flag
     * that call set at its start.
     */
    private fun toServerAvailable(message: String?, statusCode: Int) {
        toServerAvailable.postValue(ErrorResponse(statusCode, message.orEmpty()))
        loading.value = false
    }
}
