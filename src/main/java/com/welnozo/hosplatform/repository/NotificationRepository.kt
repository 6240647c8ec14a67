/*
 * Exposes the app's notification API calls as flows. Each method builds a cold flow that, when
 * collected, makes one call on the shared ApiMVVMService wrapped in the inherited safeApiCall,
 * emits that single NetworkResult and completes. flowOn moves the call to Dispatchers.IO, so
 * collectors can stay on the main thread. Every method uses the one service instance built at
 * construction.
 */
package com.welnozo.hosplatform.repository

import android.content.Context

import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.CancelNotificationBody
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationDetailBody
import com.welnozo.hosplatform.body.NotificationDetailResponse
import com.welnozo.hosplatform.body.NotificationListBody
import com.welnozo.hosplatform.body.NotificationStatusBody
import com.welnozo.hosplatform.body.NotificationUpdateRequest
import com.welnozo.hosplatform.body.ReadAllNotificationBody
import com.welnozo.hosplatform.body.SaveSubscribeRequest
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.NotificationResponse
import com.welnozo.hosplatform.service.ApiMVVMService
import com.welnozo.hosplatform.service.BaseApiResponse
import com.alrino.sirirajconnect.service.RetrofitService

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt supplies the application context, which is passed both to BaseApiResponse and to the
 * Retrofit service setup.
 */
class NotificationRepository @Inject constructor(@ApplicationContext context: Context): BaseApiResponse(context) {

    /**
     * Built once per repository instance and shared by every method below, so all calls go through
     * the same Retrofit configuration.
     */
    private val retrofitService = RetrofitService().retrofitService(context).create(ApiMVVMService::class.java)

    suspend fun callUpdateNotiReadStatus(request: NotiReadStatusBody): Flow<NetworkResult<BasicResponse>> {
        // Nothing is sent when this method returns. The request goes out only when the flow is
        // collected, and again on every new collection, so collecting twice calls the server
        // twice.
        return flow {
            // The flow emits exactly one value, whatever safeApiCall returns for this call, and
            // then completes.
            emit(safeApiCall {
                retrofitService.updateNotiReadStatus(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteNotification(request: CancelNotificationBody): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.deleteNotification(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getNotificationList(request: NotificationListBody): Flow<NetworkResult<NotificationResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.getNotificationList(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike getNotificationList, this call sends no request body.
     */
    suspend fun getNotificationGuestList(): Flow<NetworkResult<NotificationResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.getNotificationGuestList()
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The reply of this endpoint is typed as NotificationStatusBody rather than a model class.
     */
    suspend fun getNotificationStatus(): Flow<NetworkResult<NotificationStatusBody>> {
        return flow {
            emit(safeApiCall {
                retrofitService.getNotificationStatus()
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun updateNotificationStatus(request: NotificationUpdateRequest): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.updateNotification(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun saveSubscribeTopic(request: SaveSubscribeRequest): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.saveSubscribeTopic(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This delegates to the service method getReadAllNotification, whose name differs from this
     * one, so search for both when tracing the call.
     */
    suspend fun readNotificationAll(request: ReadAllNotificationBody): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.getReadAllNotification(request)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The result carries the NotificationDetailResponse type instead of BasicResponse.
     */
    suspend fun getNotificationDetail(request: NotificationDetailBody): Flow<NetworkResult<NotificationDetailResponse>> {
        return flow {
            emit(safeApiCall {
                retrofitService.getNotificationDetail(request)
            })
        }.flowOn(Dispatchers.IO)
    }
}
