/*
 * Repository that fetches the credit card list and deletes a card through the Retrofit
 * ApiMVVMService, wrapping each call in safeApiCall from BaseApiResponse to yield a NetworkResult.
 * Each method returns a cold flow that emits one result, and the request runs only when the flow
 * is collected, on Dispatchers.IO.
 */
package com.welnozo.hosplatform.repository

import android.content.Context
import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.CreditCardDeleteBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.CreditCardListResponse
import com.welnozo.hosplatform.service.ApiMVVMService
import com.welnozo.hosplatform.service.BaseApiResponse
import com.alrino.sirirajconnect.service.RetrofitService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreditCardRepository @Inject constructor(@ApplicationContext context: Context) :
    BaseApiResponse(context) {
    /**
     * Built once per repository from the application context and shared by both calls.
     */
    private val retrofitService =
        RetrofitService().retrofitService(context).create(ApiMVVMService::class.java)

    suspend fun getCreditCardList(): Flow<NetworkResult<CreditCardListResponse>> = flow {
        emit(safeApiCall { retrofitService.getCreditCardList() })
    }.flowOn(Dispatchers.IO)

    suspend fun deleteCreditCard(request: CreditCardDeleteBody): Flow<NetworkResult<BasicResponse>> = flow {
        emit(safeApiCall { retrofitService.deleteCreditCard(request) })
    }.flowOn(Dispatchers.IO)
}
