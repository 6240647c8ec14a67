/*
 * Keeps device-side lists of read and deleted notification ids in StoreData and sends read status
 * to a REST service through Retrofit. updateReadStatusLocal and updateReadGuestStatusLocal each
 * add an id to their own stored list. createJsonNotificationLocal turns the read and delete lists
 * into a JSON string. notificationCallUpdate wraps that string with hospital details and passes it
 * to updateNotiLocalReadStatus. updateNotiReadStatus sends a single id directly. Both network
 * calls are enqueued asynchronously, and their callbacks do nothing with the outcome.
 */
package com.welnozo.hosplatform.notification

import android.content.Context

import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationUpdateRequest
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.service.ApiService
import com.welnozo.hosplatform.service.DefaultHeader
import com.welnozo.hosplatform.util.StoreData

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NotificationLocal {
    @JvmStatic
    fun updateReadGuestStatusLocal(context: Context, notificationId: Int) {
        // Reads the guest list, changes it in memory, then writes the whole list back through a
        // new StoreData instance.
        val notificationRead = StoreData(context).notificationReadGuest
        if (notificationRead != null) {
            // Adds the id only if it is absent, so each id is stored at most once.
            if(!notificationRead.contains(notificationId)){
                notificationRead.add(notificationId)
                StoreData(context).notificationReadGuest = notificationRead
            }
        } else {
            // When no guest list is stored yet, this starts one holding just this id.
            val newNotificationRead: ArrayList<Int> = ArrayList<Int>()
            if(!newNotificationRead.contains(notificationId)){
                newNotificationRead.add(notificationId.toInt())
                StoreData(context).notificationReadGuest = newNotificationRead
            }
        }
    }
    @JvmStatic
    fun createJsonNotificationLocal(context: Context): String {
        // The values are copied into fresh lists because ArrayList.toString gives "[3, 7]", which
        // is also a valid JSON array of ints.
        val notificationDelete: MutableList<Int> = ArrayList()
        val notificationRead: MutableList<Int> = ArrayList()
        try {

            var listNotificationDelete = StoreData(context).notificationDelete
            if (listNotificationDelete != null) {
                for (i in listNotificationDelete!!) {
                    notificationDelete.add(i)
                }
            }
            var listNotificationRead = StoreData(context).notificationRead
            if (listNotificationRead != null) {
                for (i in listNotificationRead!!) {
                    notificationRead.add(i)
                }
            }
           // For example, read ids 3 and 7 with no deletions give {"read":[3, 7],"delete":[]}.
           return "{\"read\":$notificationRead,\"delete\":$notificationDelete}"

        } catch (_: Exception) {
            return "{\"read\":${ArrayList<Int>()},\"delete\":${ArrayList<Int>()}}"
        }
    }

    @JvmStatic
    fun notificationCallUpdate(context: Context) {
        val jsonStatus = createJsonNotificationLocal(context)
        if (jsonStatus.isNotEmpty()){
            val request = NotificationUpdateRequest()
            // The hospital number is looked up using the currently selected hospital code.
            request.hospitalCode = StoreData(context).selectedHospitalCode
            request.hospitalNumber = StoreData(context).getHospitalNumber(StoreData(context).selectedHospitalCode)
            request.updateFrom = "Android"
            // The JSON is sent as a string field inside the request, not as nested objects.
            request.broadcastJsonStatus = jsonStatus
            updateNotiLocalReadStatus(context, request)
        }
    }

    fun updateNotiReadStatus(context: Context, notificationType: String?, notificationId: Int) {
        // Broadcast notifications and id 0 are not sent. A null type with id 5 is still sent.
        if (notificationType != "GeneralBroadcast" && notificationId !=0) {
            // Pairs the stored hnNo with the id, converted to a string.
            val body = NotiReadStatusBody(StoreData(context).hnNo, notificationId.toString())
            // Builds a new Retrofit client on each call, using the header-adding OkHttp client
            // from DefaultHeader.
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl("https://api.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(DefaultHeader(context,true).header().build())
                .build()
            val api: ApiService = retrofit.create(ApiService::class.java)
            api.updateNotiReadStatus(body).enqueue(object :
                Callback<BasicResponse?> {
                override fun onResponse(
                    call: Call<BasicResponse?>,
                    response: Response<BasicResponse?>
                ) {
                }

                override fun onFailure(call: Call<BasicResponse?>, t: Throwable) {
                }
            })
        }
    }
    /**
     * Sends the combined read and delete JSON for the selected hospital in one request.
     */
    fun updateNotiLocalReadStatus(context: Context, data: NotificationUpdateRequest) {
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl("https://api.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(DefaultHeader(context,true).header().build())
                .build()
            val api: ApiService = retrofit.create(ApiService::class.java)
            api.updateNotificationLocal(data).enqueue(object :
                Callback<BasicResponse?> {
                override fun onResponse(
                    call: Call<BasicResponse?>,
                    response: Response<BasicResponse?>
                ) {
                }

                override fun onFailure(call: Call<BasicResponse?>, t: Throwable) {
                }
            })
    }
    @JvmStatic
    fun updateReadStatusLocal(context: Context, notificationId: Int) {
        // Same add-once logic as the guest variant, but for the notificationRead list, which
        // createJsonNotificationLocal serializes.
        val notificationRead = StoreData(context).notificationRead
        if (notificationRead != null) {
            if(!notificationRead.contains(notificationId)){
                notificationRead.add(notificationId)
                StoreData(context).notificationRead = notificationRead
            }
        } else {
            val newNotificationRead: ArrayList<Int> = ArrayList<Int>()
            if(!newNotificationRead.contains(notificationId)){
                newNotificationRead.add(notificationId.toInt())
                StoreData(context).notificationRead = newNotificationRead
            }
        }
    }
}
