/*
 * Exposes the payment backend calls as cold Kotlin Flows: payment lists, history, unlock,
 * verification, config, eligibility, transactions, deep links, details, payment methods, gateway
 * and 2C2P redirect URLs, receipts and QR. Every method follows one pattern. It builds a flow
 * that, when collected, runs the matching ApiMVVMService call through safeApiCall from
 * BaseApiResponse and emits that one NetworkResult. flowOn(Dispatchers.IO) moves the network work
 * onto the IO dispatcher, while the collector keeps its own context. The only shared state is the
 * single service proxy, and the repository itself imposes no call order.
 */
package com.welnozo.hosplatform.repository

import android.content.Context
import com.application.service.NetworkResult
import com.welnozo.hosplatform.activity.payment.body.BodyGet2c2pRedirectURL
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentByHN
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentDetail
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentGatewayURL
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentHistory
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentQR
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentReceipt
import com.welnozo.hosplatform.activity.payment.body.BodyGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.body.BodyPaymentConfig
import com.welnozo.hosplatform.activity.payment.body.BodySetPayment
import com.welnozo.hosplatform.activity.payment.body.BodySetUnlock
import com.welnozo.hosplatform.activity.payment.body.BodyViewReceipt
import com.welnozo.hosplatform.activity.payment.body.PaymentDeepLinkBody
import com.welnozo.hosplatform.activity.payment.dao.DAOGet2C2PRedirectURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentGatewayURL
import com.welnozo.hosplatform.activity.payment.dao.DAOGetPaymentVerify
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistory
import com.welnozo.hosplatform.activity.payment.dao.DAOPaymentHistoryReceipt
import com.welnozo.hosplatform.activity.payment.dao.DAOSetPayment
import com.welnozo.hosplatform.activity.payment.dao.DAOSetUnlock
import com.welnozo.hosplatform.activity.payment.dao.DAOViewReceipt
import com.welnozo.hosplatform.activity.payment.dao.PaymentConfigResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDeepLinkResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetailResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentMethodResponse
import com.welnozo.hosplatform.activity.payment.dao.PaymentQRResponse
import com.welnozo.hosplatform.activity.payment.dao.SearchTransactionResponse
import com.welnozo.hosplatform.body.BodyCheckEligible
import com.welnozo.hosplatform.body.DAOCheckEligible
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.PaymentSaveTransactionBody
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.PaymentResponse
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
 * Hilt supplies the application Context, which goes both to BaseApiResponse and to the Retrofit
 * setup below. No scope annotation appears here, so each injection site may get its own instance
 * and its own service proxy.
 */
class PaymentRepository @Inject constructor(@ApplicationContext context: Context) : BaseApiResponse(context) {
    /**
     * Built once when the repository is constructed, then reused by every method below. Retrofit's
     * create returns a generated implementation of the ApiMVVMService interface, whose method
     * names match the ones called here one for one.
     */
    internal val retrofitService = RetrofitService().retrofitService(context).create(ApiMVVMService::class.java)

    /**
     * Building the flow does not contact the server. The request is sent only when a collector
     * starts, and again on each new collection of the same Flow.
     */
    suspend fun getPaymentList(request: BodyGetPaymentByHN): Flow<NetworkResult<PaymentResponse>> {
        return flow {
            // safeApiCall receives the Retrofit call as a lambda, so the call runs inside it and
            // its outcome becomes the single emitted NetworkResult of PaymentResponse.
            emit(safeApiCall { retrofitService.getPaymentList(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same single-emission pattern as getPaymentList, keyed by a BodyGetPaymentHistory request and
     * yielding DAOPaymentHistory.
     */
    suspend fun getPaymentHistory(request: BodyGetPaymentHistory): Flow<NetworkResult<DAOPaymentHistory>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentHistory(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends BodySetUnlock. Re-collecting the returned Flow sends the unlock request again.
     */
    suspend fun setUnlock(request: BodySetUnlock): Flow<NetworkResult<DAOSetUnlock>> {
        return flow {
            emit(safeApiCall { retrofitService.setUnlock(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits one NetworkResult wrapping DAOGetPaymentVerify for the given verify request.
     */
    suspend fun getPaymentVerify(request: BodyGetPaymentVerify): Flow<NetworkResult<DAOGetPaymentVerify>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentVerify(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches payment configuration as a PaymentConfigResponse, with the call run on the IO
     * dispatcher.
     */
    suspend fun getPaymentConfig(request: BodyPaymentConfig): Flow<NetworkResult<PaymentConfigResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentConfig(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Eligibility check whose request and response types come from the body package rather than
     * the payment package.
     */
    suspend fun callCheckEligible(request: BodyCheckEligible): Flow<NetworkResult<DAOCheckEligible>> {
        return flow {
            emit(safeApiCall { retrofitService.callCheckEligible(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each collection runs a fresh transaction search, so nothing is cached here.
     */
    suspend fun searchTransaction(request: PaymentSearchTransactionBody): Flow<NetworkResult<SearchTransactionResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.searchTransaction(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the deep-link lookup as a one-value Flow of PaymentDeepLinkResponse.
     */
    suspend fun getPaymentDeeplink(request: PaymentDeepLinkBody): Flow<NetworkResult<PaymentDeepLinkResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentDeeplink(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one payment's details, wrapped the same way as every other call in this class.
     */
    suspend fun getPaymentDetail(request: BodyGetPaymentDetail): Flow<NetworkResult<PaymentDetailResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentDetail(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Saves a transaction. The reply is the generic BasicResponse, not a payment-specific type.
     */
    suspend fun saveTransaction(request: PaymentSaveTransactionBody): Flow<NetworkResult<BasicResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.saveTransaction(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Submits a payment. Collecting the Flow twice submits the request twice.
     */
    suspend fun setPayment(request: BodySetPayment): Flow<NetworkResult<DAOSetPayment>> {
        return flow {
            emit(safeApiCall { retrofitService.setPayment(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Payment methods are requested with a MasterDataBody, the master-data request type.
     */
    suspend fun getPaymentMethod(request: MasterDataBody): Flow<NetworkResult<PaymentMethodResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentMethod(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Yields DAOGet2C2PRedirectURL for the 2C2P redirect request.
     */
    suspend fun get2c2pRedirectURL(request: BodyGet2c2pRedirectURL): Flow<NetworkResult<DAOGet2C2PRedirectURL>> {
        return flow {
            emit(safeApiCall { retrofitService.get2c2pRedirectURL(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Yields DAOGetPaymentGatewayURL. This is a separate endpoint from the 2C2P redirect call
     * above.
     */
    suspend fun getPaymentGatewayURL(request: BodyGetPaymentGatewayURL): Flow<NetworkResult<DAOGetPaymentGatewayURL>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentGatewayURL(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Receipt view request, emitting a DAOViewReceipt result.
     */
    suspend fun getPaymentViewReceipt(request: BodyViewReceipt): Flow<NetworkResult<DAOViewReceipt>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentViewReceipt(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The receipt request here returns DAOPaymentHistoryReceipt, not DAOViewReceipt.
     */
    suspend fun getPaymentReceipt(request: BodyGetPaymentReceipt): Flow<NetworkResult<DAOPaymentHistoryReceipt>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentReceipt(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Last endpoint: emits one NetworkResult of PaymentQRResponse per collection.
     */
    suspend fun getPaymentQR(request: BodyGetPaymentQR): Flow<NetworkResult<PaymentQRResponse>> {
        return flow {
            emit(safeApiCall { retrofitService.getPaymentQR(request) })
        }.flowOn(Dispatchers.IO)
    }
}
