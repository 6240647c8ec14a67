/*
 * Fetches hospital configuration, master lists, profile and home data from a Retrofit-backed API,
 * one endpoint per method. Each method returns a cold Flow that, when collected, emits a single
 * value made by passing the service call to safeApiCall inherited from BaseApiResponse, with the
 * flow body run on Dispatchers.IO. Every call goes through the retrofitService getter, which
 * shares the apiService and builtEpoch fields and swaps in a freshly built service when
 * ActivePins.epoch changes. No call order is required, and each collection sends a new request.
 */
package com.welnozo.hosplatform.repository

import android.content.Context
import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.HospitalCodeBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.NeedUpdateTerm
import com.welnozo.hosplatform.body.NeedUpdateTermResponse
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.HomeDataResponse
import com.welnozo.hosplatform.model.MasterDataListModel
import com.welnozo.hosplatform.model.MasterHospitalListResponse
import com.welnozo.hosplatform.model.MasterTopicModel
import com.welnozo.hosplatform.model.MenuConfigResponse
import com.welnozo.hosplatform.model.MobileConfigResponse
import com.welnozo.hosplatform.model.NotificationCategoryModel
import com.welnozo.hosplatform.model.OnBoardAlertResponse
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.model.ThemeResponse
import com.welnozo.hosplatform.model.save_parameter.SaveParameter
import com.welnozo.hosplatform.security.ActivePins
import com.welnozo.hosplatform.service.ApiMVVMService
import com.welnozo.hosplatform.service.BaseApiResponse
import com.alrino.sirirajconnect.service.RetrofitService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MasterRepository @Inject constructor(
    @ApplicationContext context: Context
) : BaseApiResponse(context) {

    /**
     * Keeps the application context rather than the caller's, because this long-lived repository
     * passes it to every service rebuild.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Epoch the current apiService was built under; it starts equal to the epoch at construction,
     * so the first getter call reuses the instance built just below.
     */
    private var builtEpoch: Long = ActivePins.epoch
    private var apiService: ApiMVVMService =
        RetrofitService().retrofitService(appContext).create(ApiMVVMService::class.java)

    // Rebuilds the Retrofit service whenever the active pin epoch has changed.
    private val retrofitService: ApiMVVMService
        /**
         * Synchronized so that two IO threads seeing the same epoch change build the service only
         * once and never read apiService and builtEpoch out of step. For example, if the service
         * was built at epoch 3 and ActivePins.epoch becomes 4, the next access rebuilds it and
         * stores 4, and later accesses at epoch 4 return that same instance.
         */
        @Synchronized get() {
            val cur = ActivePins.epoch
            if (cur != builtEpoch) {
                apiService = RetrofitService().retrofitService(appContext)
                    .create(ApiMVVMService::class.java)
                // Recorded only after the new service exists, so if the builder throws, the old
                // epoch stays and the next access tries the rebuild again.
                builtEpoch = cur
            }
            return apiService
        }

    suspend fun getThemeConfig(request: HospitalCodeBody):
            Flow<NetworkResult<ThemeResponse>> {
        return flow {
            // The getter is read inside the lambda, so the epoch check happens when the flow is
            // collected on the IO dispatcher, not when getThemeConfig is called.
            emit(safeApiCall { retrofitService.getThemeConfig(request) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBroadcastContent(request: HospitalCodeBody):
            Flow<NetworkResult<OnBoardAlertResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getBroadcastContent(request) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getSystemMenuConfig(
        request: HospitalCodeBody
    ): Flow<NetworkResult<MenuConfigResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getSystemMenuConfig(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Endpoints without a body follow the same single-emission pattern; nothing is cached here, so
     * each collection hits the server again.
     */
    suspend fun getMasterDataList(): Flow<NetworkResult<MasterDataListModel>> {
        return flow {
            emit(safeApiCall { retrofitService.getMasterDataList() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getHospitalList(): Flow<NetworkResult<MasterHospitalListResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getHospitalList() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getNotificationCategory(): Flow<NetworkResult<NotificationCategoryModel>> {
        return flow {
            emit(safeApiCall { retrofitService.getNotificationCategory() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getNotificationTopic(): Flow<NetworkResult<MasterTopicModel>> {
        return flow {
            emit(safeApiCall { retrofitService.getMasterNotificationTopic() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getMobileConfig(): Flow<NetworkResult<MobileConfigResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getMobileConfig() })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getNeedUpdateTerm(
        needUpdateTerm: NeedUpdateTerm
    ): Flow<NetworkResult<NeedUpdateTermResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getNeedUpdateTerm(needUpdateTerm) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getPatientProfile(body: MasterDataBody):
            Flow<NetworkResult<ProfileResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPatientProfile(body) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getSaveParameter(body: MasterDataBody):
            Flow<NetworkResult<SaveParameter>> {
        return flow {
            emit(safeApiCall { retrofitService.getSaveParameter(body) })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getHomeDataV2(body: MasterDataBody):
            Flow<NetworkResult<HomeDataResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getHomeDataV2(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Calling this function sends nothing by itself; the request goes out only when the returned
     * flow is collected, once per collection.
     */
    suspend fun getServerAvailable(): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getServerAvailable() })
        }.flowOn(Dispatchers.IO)
    }
}
