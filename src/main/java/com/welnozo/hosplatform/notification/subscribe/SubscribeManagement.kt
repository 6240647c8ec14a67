/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in step with the topics stored
 * in StoreData and with the server's record of them. fbSubscribe picks the current user's topics
 * and calls subscribe or unSubscribe for each, and may first drop topics left over from other
 * signed-in users. Every change goes through callToSaveSubscribe, which reports it to the server
 * and, only on a code 200 reply, runs a callback that updates Firebase and the stored
 * subscribeDataList. That list of topic and user id pairs is the shared state: subscribe skips
 * pairs already in it, and the unsubscribe paths only act on entries found in it. All work runs in
 * background coroutines, so callers return before any request finishes.
 */
package com.welnozo.hosplatform.notification.subscribe

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.google.gson.Gson
import com.welnozo.hosplatform.body.SaveSubscribeRequest
import com.welnozo.hosplatform.body.SubscribeModel
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Holds no fields of its own; every method builds a fresh StoreData from the context and reads the
 * stored lists through it.
 */
object SubscribeManagement {

    private fun getMrnList(mContext: Context): ArrayList<String> {
        val list = ArrayList<String>()
        StoreData(mContext).mrnList?.let { listMRN ->
            for (mrn in listMRN) {
                // A null hospital code becomes "", which never matches a topic, because topics
                // with a null or empty hospitalCode are filtered out before the membership test.
                list.add(mrn?.hospitalCode?.uppercase() ?: "")
            }
        }

        return list
    }

    fun fbSubscribe(context: Context) {
        val mrnList = getMrnList(context)
        val storeData = StoreData(context)
        // A stored user id counts only while an API token is present: token "abc" with userId 57
        // gives 57, but an empty token gives 0 (guest) even if 57 is still stored.
        val userId = if (storeData.aPIToken!="")storeData.userId else 0
        // Guests get the general topics, signed-in users the topics of their hospitals
        val masterNotificationList = if (userId == 0) {
            StoreData(context).masterNotificationTopic.orEmpty().filter {
                it.hospitalCode.isNullOrEmpty()
            }
        } else {
            // Matching ignores case on both sides, so a topic code "abc" matches an MRN hospital
            // code "ABC".
            StoreData(context).masterNotificationTopic.orEmpty().filter { topicModel ->
                (!topicModel.hospitalCode.isNullOrEmpty()) && topicModel.hospitalCode.uppercase() in mrnList
            }
        }
        if (storeData.aPIToken!="") {
            // The launched job is not awaited here, so createFirebaseChannel below runs at once;
            // the two async blocks inside it are not ordered relative to each other, and
            // runBlocking only makes the job wait until both finish.
            CoroutineScope(Dispatchers.IO).launch {
                val unSubscribeData = async {
                    unSubscribeBefore(
                        context
                    )
                }
                val subscribeData = async {
                    masterNotificationList.forEach {
                        it.topicName?.let { topic ->
                            if (userId == 0 || storeData.isNotification(storeData.selectedHospitalCode)) {
                                if (it.activeStatus) {
                                    subscribe(
                                        context, topic, userId
                                    )
                                } else {
                                    unSubscribe(context, topic)
                                }
                            } else {
                                unSubscribe(context, topic)
                            }
                        }
                    }
                }
                runBlocking {
                    unSubscribeData.await()
                    subscribeData.await()
                }
            }

        } else {
            // Without a token, topics of earlier signed-in users are not cleared here; this branch
            // only handles the guest topics.
            CoroutineScope(Dispatchers.IO).launch {
                val subscribeData = async {
                    masterNotificationList.forEach {
                        it.topicName?.let { topic ->
                            if (userId == 0 || storeData.isNotification(
                                    storeData.selectedHospitalCode
                                )
                            ) {
                                if (it.activeStatus) {
                                    subscribe(
                                        context, topic, userId
                                    )
                                } else {
                                    unSubscribe(
                                        context, topic
                                    )
                                }
                            } else {
                                unSubscribe(context, topic)
                            }
                        }
                    }
                }
                runBlocking {
                    subscribeData.await()
                }
            }
        }
        createFirebaseChannel(context)
    }

    /**
     * Differs from the other overload in two ways: unSubscribeBefore runs even without a token,
     * and the caller's isOpen replaces the stored notification flag for signed-in users.
     */
    fun fbSubscribe(context: Context,isOpen: Boolean){
        val mrnList = getMrnList(context)
        val storeData = StoreData(context)
        val userId = if (storeData.aPIToken!="")storeData.userId else 0
        // Guests get the general topics, signed-in users the topics of their hospitals
        val masterNotificationList = if (userId == 0) {
            StoreData(context).masterNotificationTopic.orEmpty().filter {
                it.hospitalCode.isNullOrEmpty()
            }
        } else {
            StoreData(context).masterNotificationTopic.orEmpty().filter { topicModel ->
                (!topicModel.hospitalCode.isNullOrEmpty()) && topicModel.hospitalCode.uppercase() in mrnList
            }
        }
            CoroutineScope(Dispatchers.IO).launch {
                val unSubscribeData = async {
                    unSubscribeBefore(
                        context
                    )
                }
                val subscribeData = async {
                    masterNotificationList.forEach {
                        it.topicName?.let { topic ->
                            if (userId == 0 || isOpen) {
                                if (it.activeStatus) {
                                    subscribe(
                                        context, topic, userId
                                    )
                                } else {
                                    unSubscribe(context, topic)
                                }
                            } else {
                                unSubscribe(context, topic)
                            }
                        }
                    }
                }
                runBlocking {
                    unSubscribeData.await()
                    subscribeData.await()
                }
            }
        createFirebaseChannel(context)
    }

    @JvmStatic
    fun createFirebaseChannel(context: Context) {
        // Channels exist only from Android 8.0; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Uses the channel id "default", high importance, private content on the lock screen
            // and no launcher badge.
            val channel = NotificationChannel(
                "default", "Default", NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun subscribe(
        mContext: Context, topicName: String, userId: Int
    ) {
        val storeData = StoreData(mContext)
        val subscribeDataList = storeData.subscribeDataList
        // Filter specific Topic List And User Id
        val specificList = subscribeDataList?.filter { topicName == it.topicName && userId == it.userId }
        // A null stored list makes specificList null, which also counts as empty, so the first
        // subscription is still sent; a pair that is already stored sends nothing, not even a
        // Firebase subscribe.
        if (specificList.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                val callToSaveSubscribe = async {
                    callToSaveSubscribe(mContext, topicName, true, userId, object : UnSubscribeCallBack {
                        override fun onCallBack(userId: Int, topicName: String) {
                            // The Firebase subscription and the local entry are added only after
                            // the server has accepted the request, so a rejected request leaves no
                            // entry and is tried again on the next fbSubscribe.
                            Firebase.messaging.subscribeToTopic(topicName)
                            val subscribeModel = SubscribeModel(topicName, userId)

                            // If nothing is stored yet, a new list holding only this entry
                            // is stored.
                            if (storeData.subscribeDataList == null) {
                                val arrayList = ArrayList<SubscribeModel>()
                                arrayList.add(subscribeModel)
                                storeData.subscribeDataList = arrayList
                                return
                            }
                            // Re-read after the reply, so entries written by other coroutines in
                            // the meantime are kept when this one is appended.
                            val currentList = storeData.subscribeDataList
                            currentList?.add(subscribeModel)
                            if (currentList != null) {
                                storeData.subscribeDataList = currentList
                            }
                            Log.d("test-storeSubscribeData-Add", Gson().toJson(storeData.subscribeDataList))
                        }
                    })
                }
                runBlocking {
                    callToSaveSubscribe.await()
                }
            }
        }
    }

    @JvmStatic
    fun unSubscribe(context: Context, topicName: String) {
        val storeData = StoreData(context)
        val subscribeDataList = storeData.subscribeDataList
        // Filter specific Topic
        val specificList = subscribeDataList?.filter { topicName == it.topicName }
        // The entries are matched on topic alone, so a topic stored both for a guest (0) and for
        // user 57 produces two requests, each sent with its own entry's user id, in separate
        // coroutines.
        specificList?.forEach {
            GlobalScope.launch(Dispatchers.IO) {
                val callToSaveSubscribe = async {
                    callToSaveSubscribe(context, it.topicName, false, it.userId, object : UnSubscribeCallBack {
                        override fun onCallBack(userId: Int, topicName: String) {
                            Firebase.messaging.unsubscribeFromTopic(topicName)
                            // Here it is the stored entry being removed, not a value from the
                            // callback.
                            removeLocalSubscribe(storeData, it)
                        }
                    })
                }
                runBlocking {
                    callToSaveSubscribe.await()
                }
            }
        }
    }

    @JvmStatic
    private fun unSubscribeBefore(mContext: Context) {
        val storeData = StoreData(mContext)
        val userId = if (storeData.aPIToken!="")storeData.userId else 0
        val subscribeDataList = storeData.subscribeDataList
        // Topics subscribed for a signed-in user other than the current one
        val unSubscribeList = subscribeDataList?.filter { it.userId != 0 && it.userId != userId }
        // When the current user is a guest (0), this selects every entry of any signed-in user.
        unSubscribeToService(mContext, unSubscribeList)
    }

    @JvmStatic
    fun unSubscribeAll(context: Context) {
        val subscribeDataList = StoreData(context).subscribeDataList
        // Topics subscribed for any signed-in user
        val unSubscribeList = subscribeDataList?.filter { it.userId != 0 }
        // Entries with user id 0 are kept, so guest topics stay subscribed.
        unSubscribeToService(context, unSubscribeList)
    }

    @JvmStatic
    private fun unSubscribeToService(mContext: Context, unSubscribeList: List<SubscribeModel>?) {
        val storeData = StoreData(mContext)
        val subscribeDataList = storeData.subscribeDataList
        Log.d("test-storeSubscribeData-before", Gson().toJson(subscribeDataList))
        // A null list launches nothing; an empty list launches a coroutine whose loop does
        // nothing.
        unSubscribeList?.let { listNotSubscribe ->
            GlobalScope.launch(Dispatchers.IO) {
                val callToSaveSubscribe = async {
                    // Unlike unSubscribe, one coroutine sends the requests for all entries in list
                    // order.
                    listNotSubscribe.forEach {
                        callToSaveSubscribe(mContext,it.topicName,false,it.userId,object :UnSubscribeCallBack{
                            override fun onCallBack(userId: Int, topicName: String) {
                                Firebase.messaging.unsubscribeFromTopic(topicName)
                                removeLocalSubscribe(storeData, it)
                            }
                        })
                    }
                }
                runBlocking {
                    callToSaveSubscribe.await()
                }
            }

        }
    }

    /**
     * Called once the server has answered an unsubscribe with code 200, so a failed request keeps
     * its entry and is sent again next time. The stored list is re-read, as entries may have
     * changed meanwhile.
     */
    private fun removeLocalSubscribe(storeData: StoreData, subscribe: SubscribeModel) {
        storeData.subscribeDataList?.apply {
            remove(subscribe)
            storeData.subscribeDataList = this
            Log.d("test-storeSubscribeData-Remove", Gson().toJson(storeData.subscribeDataList))
        }
    }

    private fun callToSaveSubscribe(
        mContext: Context,
        topic: String,
        status: Boolean,
        userId: Int,
        callBack: UnSubscribeCallBack
    ) {
        val storeData = StoreData(mContext)
        // The request carries the stored device id and Firebase token, so the server ties the
        // topic and user to this device; status true subscribes and false unsubscribes.
        val body = SaveSubscribeRequest().apply {
            this.userId = userId
            this.topic = topic
            subscribeStatus = status
            deviceId = storeData.deviceId
            deviceToken = storeData.firebaseToken
        }
        SystemConnectionManager(mContext, false).saveSubscribeTopic(body, object :
            OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>, response: Any?) {
                response?.let {
                    val result = it as BasicResponse
                    // Any other code runs no callback, so Firebase and the stored list stay as
                    // they were, and the same change is sent again the next time these methods
                    // run.
                    if (result.code == 200) {
                        callBack.onCallBack(userId, topic)
                    }
                }
            }

            // All five error handlers are empty: token expiry, request errors, failures and body
            // errors change nothing locally and are not passed back to the caller.
            override fun onTokenExpire(msg: String) {}

            override fun onRequestError(msgError: String) {}

            override fun onFailure(t: Throwable) {}

            override fun onBodyError(responseBodyError: ResponseBody) {}

            override fun onBodyErrorIsNull() {}
        })
    }
}
