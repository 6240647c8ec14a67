/*
 * Holds the notification screen's state: it fetches notification lists, deletes, read-status
 * changes and server-side read/delete status through NotificationRepository, and exposes results
 * and errors as LiveData. Both list loaders store the raw server list in defaultNotificationList
 * and then call filterNotification. That method narrows the list by category, hides locally
 * recorded deletions and marks locally recorded reads, then posts the result to notificationList.
 * getNotificationStatus writes the server's delete and read id lists into StoreData, which later
 * calls to filterNotification read. Every request sets loading to true when it starts and back to
 * false after each emitted result.
 */
package com.welnozo.hosplatform.notification

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus.NETWORK_ERROR
import com.application.service.NetworkResult
import com.google.gson.Gson
import com.welnozo.hosplatform.body.CancelNotificationBody
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationListBody
import com.welnozo.hosplatform.body.ReadAllNotificationBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.model.NotificationBroadcastStatusModel
import com.welnozo.hosplatform.model.NotificationDescModel
import com.welnozo.hosplatform.repository.NotificationRepository
import com.welnozo.hosplatform.util.StoreData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected application context is used only by getNotificationStatus; the loaders and
 * filterNotification use the context passed in by the caller instead.
 */
class NotificationListViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val repository: NotificationRepository
) : ViewModel() {
    /**
     * Filtered list for display, posted by filterNotification: category match, deleted ids
     * removed, read ids flagged.
     */
    val notificationList = MutableLiveData<ArrayList<NotificationDescModel>>()
    /**
     * Unfiltered list from the most recent successful load. filterNotification mutates its items'
     * isRead in place, so these objects also carry the read flags.
     */
    var defaultNotificationList = arrayListOf<NotificationDescModel>()

    /**
     * Mirrors defaultNotificationList and is re-posted each time filterNotification runs.
     */
    var notificationDefaultList = MutableLiveData<ArrayList<NotificationDescModel>>()


    val deleteNotification = MutableLiveData<BasicResponse>()
    /**
     * Receives responses from both updateReadStatusToWebService and readNotificationAll, so
     * observers cannot tell which request produced a value.
     */
    val updateReadStatus = MutableLiveData<BasicResponse>()

    val errorResponse = MutableLiveData<ErrorResponse>()
    /**
     * Gets failures whose errorStatus is NETWORK_ERROR; errorResponse gets every other failure,
     * including a success response with a false status or a code other than 200.
     */
    val errorNetwork = MutableLiveData<ErrorResponse>()
    val notificationUpdate = MutableLiveData<BasicResponse>()
    val loading = MutableLiveData<Boolean>()

    fun loadNotificationList(
        body: NotificationListBody,
        categoryCode: String?, context: Context
    ) {
        // loading is set directly, not posted. viewModelScope runs on the main dispatcher, so the
        // resets inside collect also happen on the main thread.
        loading.value = true
        viewModelScope.launch {
            // A null statusCode is reported as 500. A Success with a null body posts nothing, and
            // only the loading flag is reset.
            repository.getNotificationList(body).collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.isStatus) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            // The loaded list replaces the whole cache, and it is filtered right
                            // away using the category and context passed to this call.
                            defaultNotificationList = body.notificationDescModelList as ArrayList<NotificationDescModel>
                            notificationDefaultList.postValue(defaultNotificationList)
                            filterNotification(categoryCode, context)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                // This runs after every emitted result, whether it succeeded or failed. On an
                // error path onError or onErrorNetwork has already cleared the flag.
                loading.value = false
            }
        }
    }

    /**
     * Works like loadNotificationList, but calls the guest endpoint, which takes no request body.
     */
    fun loadNotificationGuestList(
        categoryCode: String?, context: Context
    ) {
        loading.value = true
        viewModelScope.launch {
            repository.getNotificationGuestList().collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.isStatus) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            // Replaces the same cache used for signed-in users, so the last loader
                            // to succeed decides what filterNotification works on.
                            defaultNotificationList = body.notificationDescModelList as ArrayList<NotificationDescModel>
                            notificationDefaultList.postValue(defaultNotificationList)
                            filterNotification(categoryCode, context)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Remembers the last category that was applied. A null or empty category is saved as "all".
     */
    var currentCategoryCode: String? = null

    // Drops deleted notifications and marks read ones; guest storage is used when no API token is stored.
    fun filterNotification(categoryCode: String?, context: Context) {
        currentCategoryCode = categoryCode

        // A null or empty category means no category filter. The "all" check that follows ignores
        // case, but other categories are matched exactly as given.
        if (currentCategoryCode.isNullOrEmpty())
            currentCategoryCode = "all"

        if (currentCategoryCode?.lowercase() == "all") {
            if (currentCategoryCode != null) {
                // A non-empty stored apiToken selects the account's deleted-id list; otherwise the
                // guest list is used. A missing list counts as empty.
                val notificationDelete = if (StoreData(context).apiToken != "") {
                    StoreData(context).notificationDelete ?: arrayListOf()
                } else {
                    StoreData(context).notificationDeleteGuest ?: arrayListOf()
                }
                // Example: cached ids [1, 2, 3], deleted ids [2], read ids [3]. The posted list is
                // [1, 3], with item 3 marked isRead = true.
                defaultNotificationList.filter {
                    it.notiId !in notificationDelete
                }.also { listReversed ->
                    val notificationRead = if (StoreData(context).apiToken != "") {
                        StoreData(context).notificationRead
                    } else {
                        StoreData(context).notificationReadGuest
                    }
                    val newList = arrayListOf<NotificationDescModel>()
                    listReversed.forEach {
                        if (notificationRead != null && it.notiId in notificationRead) {
                            // The flag is only ever set to true, never cleared. Because the item
                            // object is shared with defaultNotificationList, the cache keeps the
                            // flag across later filter calls.
                            it.isRead = true
                        }
                        newList.add(it)
                    }
                    notificationList.postValue(newList)
                }
            }
        } else {
            // Keeps items whose notifyCategory contains the selected code, using Kotlin's in.
            // After that, the same delete and read steps as the "all" branch run in the same
            // order.
            currentCategoryCode?.let { notifyCategory ->
                defaultNotificationList.filter {
                    notifyCategory in it.notifyCategory
                }.also { listReversed ->

                    val notificationDelete = if (StoreData(context).apiToken != "") {
                        StoreData(context).notificationDelete ?: arrayListOf()
                    } else {
                        StoreData(context).notificationDeleteGuest ?: arrayListOf()
                    }
                    val listFilter = listReversed.filter {
                        it.notiId !in notificationDelete
                    }
                    val notificationRead = if (StoreData(context).apiToken != "") {
                        StoreData(context).notificationRead
                    } else {
                        StoreData(context).notificationReadGuest
                    }
                    val newList = arrayListOf<NotificationDescModel>()
                    listFilter.forEach {
                        if (notificationRead != null && it.notiId in notificationRead) {
                            it.isRead = true
                        }
                        newList.add(it)
                    }
                    notificationList.postValue(newList)

                }
            }
        }
        // Posted after notificationList, so observers of the raw list also see any read flags that
        // were just applied.
        notificationDefaultList.postValue(defaultNotificationList)
    }

    /**
     * The server result goes to the deleteNotification LiveData. The local deleted-id lists read
     * by filterNotification are not changed here.
     */
    fun deleteNotification(body: CancelNotificationBody) {
        loading.value = true
        viewModelScope.launch {
            repository.deleteNotification(body).collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.isStatus) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            deleteNotification.postValue(body)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Sends one read-status change. On success the response is posted to updateReadStatus. Nothing
     * is marked as read locally here.
     */
    fun updateReadStatusToWebService(body: NotiReadStatusBody) {
        loading.value = true
        viewModelScope.launch {
            repository.callUpdateNotiReadStatus(body).collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.isStatus) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            updateReadStatus.postValue(body)
                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Fetches the server's read/delete state and writes it into the account (non-guest) StoreData
     * lists. Nothing is posted on success, so the displayed list changes only when
     * filterNotification runs again.
     */
    fun getNotificationStatus() {
        loading.value = true
        viewModelScope.launch {
            repository.getNotificationStatus().collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.status) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            // The status payload is turned into a string and parsed again with
                            // Gson, so it must serialize to JSON matching
                            // NotificationBroadcastStatusModel.
                            if(body.data?.broadcastJsonStatus != null) {
                                try {
                                    val model = Gson().fromJson(
                                        body.data.broadcastJsonStatus.toString(),
                                        NotificationBroadcastStatusModel::class.java
                                    )
                                    // Each list is overwritten only when present in the payload. A
                                    // missing field keeps the value already stored.
                                    if (model.delete != null) {
                                        StoreData(context).notificationDelete = model.delete
                                    }
                                    model?.read?.let {
                                        StoreData(context).notificationRead = model.read
                                    }
                                } catch (e: Exception) {
                                    // Any exception during parsing or storing clears both account
                                    // lists. Until the next successful fetch, filterNotification
                                    // hides nothing and marks nothing read for signed-in users.
                                    StoreData(context).notificationDelete = arrayListOf()
                                    StoreData(context).notificationRead = arrayListOf()
                                    Log.d(
                                        "log-getNotificationStatus",
                                        "error ${e.message}"
                                    )
                                }
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    fun notificationUpdate(context: Context) {
        // Delegates directly to NotificationLocal and does not change the loading flag or any
        // LiveData here.
        NotificationLocal.notificationCallUpdate(context)
    }

    /**
     * A successful response goes to updateReadStatus, the same LiveData used for single-item
     * updates, so one observer handles both.
     */
    fun readNotificationAll(request: ReadAllNotificationBody) {
        loading.value = true
        viewModelScope.launch {
            repository.readNotificationAll(request).collect { networkResult ->
                val statusCode = networkResult.statusCode ?: 500
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.body?.let { body ->
                            if (!body.isStatus) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            if (body.code != 200) {
                                onError(body.message, statusCode)
                                return@let
                            }
                            // As with single updates, the read flags that filterNotification uses
                            // are not stored locally here.
                            updateReadStatus.postValue(body)

                        }
                    }
                    is NetworkResult.Error -> {
                        when (networkResult.errorStatus) {
                            NETWORK_ERROR -> onErrorNetwork(
                                networkResult.message,
                                statusCode
                            )
                            else -> onError(
                                networkResult.message,
                                statusCode
                            )
                        }
                    }
                }
                loading.value = false
            }
        }
    }

    /**
     * Used only when errorStatus is NETWORK_ERROR. When the server gives no message, a fixed
     * fallback message is used.
     */
    private fun onErrorNetwork(message: String?, statusCode: Int) {
        errorNetwork.postValue(
            ErrorResponse(
                statusCode, message
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง",
            )
        )
        // Clears the spinner right away. The caller's collect block sets loading to false again
        // afterwards, which has no further effect.
        loading.value = false
    }

    /**
     * Handles every other failure, including rejected success bodies, and uses the same fallback
     * text. It differs from onErrorNetwork only in which LiveData receives the error.
     */
    private fun onError(message: String?, statusCode: Int) {
        errorResponse.postValue(
            ErrorResponse(
                statusCode, message
                    ?: "ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง",
            )
        )
        loading.value = false
    }
}
