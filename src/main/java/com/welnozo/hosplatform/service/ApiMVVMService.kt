/*
 * Declares the backend calls the app makes through Retrofit: master data and configuration,
 * notifications, the patient profile and home screen, and the payment flow from listing bills
 * through setting, unlocking, verifying and receipts. Each call is a suspend function that returns
 * Response<T>, so a non-2xx status arrives as a value the caller must check with isSuccessful
 * before reading body(), while a network failure still throws from the call. Paths have no leading
 * slash, so Retrofit resolves each one against the base URL's own path, which must end in a slash.
 */
package com.welnozo.hosplatform.service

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
import com.welnozo.hosplatform.body.CancelNotificationBody
import com.welnozo.hosplatform.body.CreditCardDeleteBody
import com.welnozo.hosplatform.body.DAOCheckEligible
import com.welnozo.hosplatform.body.HospitalCodeBody
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.body.NeedUpdateTerm
import com.welnozo.hosplatform.body.NeedUpdateTermResponse
import com.welnozo.hosplatform.body.NotiReadStatusBody
import com.welnozo.hosplatform.body.NotificationDetailBody
import com.welnozo.hosplatform.body.NotificationDetailResponse
import com.welnozo.hosplatform.body.NotificationListBody
import com.welnozo.hosplatform.body.NotificationStatusBody
import com.welnozo.hosplatform.body.NotificationUpdateRequest
import com.welnozo.hosplatform.body.PaymentSaveTransactionBody
import com.welnozo.hosplatform.body.PaymentSearchTransactionBody
import com.welnozo.hosplatform.body.ReadAllNotificationBody
import com.welnozo.hosplatform.body.SaveSubscribeRequest
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.CreditCardListResponse
import com.welnozo.hosplatform.model.HomeDataResponse
import com.welnozo.hosplatform.model.MasterDataListModel
import com.welnozo.hosplatform.model.MasterHospitalListResponse
import com.welnozo.hosplatform.model.MasterTopicModel
import com.welnozo.hosplatform.model.MenuConfigResponse
import com.welnozo.hosplatform.model.MobileConfigResponse
import com.welnozo.hosplatform.model.NotificationCategoryModel
import com.welnozo.hosplatform.model.NotificationResponse
import com.welnozo.hosplatform.model.OnBoardAlertResponse
import com.welnozo.hosplatform.model.PaymentResponse
import com.welnozo.hosplatform.model.ProfileResponse
import com.welnozo.hosplatform.model.ThemeResponse
import com.welnozo.hosplatform.model.save_parameter.SaveParameter

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiMVVMService {
    /**
     * A GET with no parameters, so the request carries no body and nothing about the hospital or
     * user beyond what the client adds to every request.
     */
    @GET("masterdata/list")
    suspend fun getMasterDataList(): Response<MasterDataListModel>

    @GET("master/notification/topic")
    suspend fun getMasterNotificationTopic(): Response<MasterTopicModel>

    /**
     * HospitalCodeBody is shared by this call and the theme and menu config calls below, so a
     * field added to it is sent to all three endpoints.
     */
    @POST("broadcast/content")
    suspend fun getBroadcastContent(@Body body: HospitalCodeBody): Response<OnBoardAlertResponse>

    @POST("config/hospital/theme")
    suspend fun getThemeConfig(@Body body: HospitalCodeBody): Response<ThemeResponse>

    /**
     * The "v.2/" prefix is just part of the relative path. "v.2" contains a dot, so
     * ApiTiming.endpointOf never collapses it to {id}.
     */
    @POST("v.2/menu/config")
    suspend fun getSystemMenuConfig(@Body body: HospitalCodeBody): Response<MenuConfigResponse>

    @GET("mobileconfig")
    suspend fun getMobileConfig(): Response<MobileConfigResponse>

    @GET("master/notification/category")
    suspend fun getNotificationCategory(): Response<NotificationCategoryModel>

    @POST("notification/subscribe/topic")
    suspend fun saveSubscribeTopic(@Body body: SaveSubscribeRequest): Response<BasicResponse>

    @GET("system/serverAvailable")
    suspend fun getServerAvailable(): Response<BasicResponse>

    /**
     * The signed-in list is a POST with a filter body, while the guest list below is a GET with no
     * body, yet both decode into NotificationResponse.
     */
    @POST("v.2/notification")
    suspend fun getNotificationList(@Body body: NotificationListBody): Response<NotificationResponse>

    @GET("v.2/notification/guest")
    suspend fun getNotificationGuestList(): Response<NotificationResponse>

    @POST("notification/detail")
    suspend fun getNotificationDetail(@Body body: NotificationDetailBody): Response<NotificationDetailResponse>

    /**
     * Deletion is sent as a POST to "notification". That is a different path from
     * "v.2/notification" used for the list, so the two must not be merged.
     */
    @POST("notification")
    suspend fun deleteNotification(@Body body: CancelNotificationBody): Response<BasicResponse>

    @POST("updateNotiReadStatus")
    suspend fun updateNotiReadStatus(@Body body: NotiReadStatusBody): Response<BasicResponse>

    @POST("notification/readall")
    suspend fun getReadAllNotification(@Body body: ReadAllNotificationBody): Response<BasicResponse>

    /**
     * MasterDataBody is also the body for the home, payment method and save-parameter calls, so a
     * change to its fields reaches all four endpoints.
     */
    @POST("v.2/user/me")
    suspend fun getPatientProfile(@Body body: MasterDataBody): Response<ProfileResponse>

    @POST("v.2/home")
    suspend fun getHomeDataV2(@Body body: MasterDataBody): Response<HomeDataResponse>

    /**
     * Reads the broadcast status that updateNotification at the end of this interface writes. The
     * response is decoded straight into NotificationStatusBody.
     */
    @GET("notification/broadcast/status/get")
    suspend fun getNotificationStatus(): Response<NotificationStatusBody>

    @POST("v.2/payment/List")
    suspend fun getPaymentList(@Body body: BodyGetPaymentByHN): Response<PaymentResponse>

    @POST("v.2/bkoffice/payment/getPCMobile")
    suspend fun getPaymentMethod(@Body body: MasterDataBody): Response<PaymentMethodResponse>

    @POST("v.2/saveparameter/data")
    suspend fun getSaveParameter(@Body body: MasterDataBody): Response<SaveParameter>

    /**
     * The card list is fetched by GET with no body. Deletion goes through the POST below, with the
     * card identified in CreditCardDeleteBody.
     */
    @GET("payment/getCreditCardList")
    suspend fun getCreditCardList(): Response<CreditCardListResponse>

    @POST("payment/deleteCreditCard")
    suspend fun deleteCreditCard(@Body body: CreditCardDeleteBody): Response<BasicResponse>

    @POST("v.2/payment/Detail")
    suspend fun getPaymentDetail(@Body body: BodyGetPaymentDetail): Response<PaymentDetailResponse>

    @POST("v.2/getpayment/config")
    suspend fun getPaymentConfig(@Body body: BodyPaymentConfig): Response<PaymentConfigResponse>

    @POST("payment/getDeepLink")
    suspend fun getPaymentDeeplink(@Body body: PaymentDeepLinkBody): Response<PaymentDeepLinkResponse>

    @GET("v.2/gethospital/list")
    suspend fun getHospitalList(): Response<MasterHospitalListResponse>

    @POST("payment/checkEligibleListForPaidStatus")
    suspend fun callCheckEligible(@Body bodyCheckEligible: BodyCheckEligible): Response<DAOCheckEligible>

    /**
     * setPayment and setUnlock post to sibling paths under v.2/payment, and their results decode
     * into DAOSetPayment and DAOSetUnlock respectively.
     */
    @POST("v.2/payment/setPayment")
    suspend fun setPayment(@Body body: BodySetPayment): Response<DAOSetPayment>

    @POST("v.2/payment/unlockPayment")
    suspend fun setUnlock(@Body bodySetUnlock: BodySetUnlock): Response<DAOSetUnlock>

    /**
     * Viewing a receipt and fetching a receipt use different paths, bodies and result types
     * (DAOViewReceipt vs DAOPaymentHistoryReceipt), so they cannot be swapped.
     */
    @POST("payment/viewreceipt")
    suspend fun getPaymentViewReceipt(@Body bodyViewReceipt: BodyViewReceipt): Response<DAOViewReceipt>

    @POST("payment/receipt")
    suspend fun getPaymentReceipt(@Body getPaymentReceipt: BodyGetPaymentReceipt): Response<DAOPaymentHistoryReceipt>

    @POST("v.2/payment/verify")
    suspend fun getPaymentVerify(@Body body: BodyGetPaymentVerify): Response<DAOGetPaymentVerify>

    /**
     * The redirect URL call lives at the top level of v.2, not under v.2/payment like the gateway
     * URL and QR calls below.
     */
    @POST("v.2/2c2predirecturl")
    suspend fun get2c2pRedirectURL(@Body bodyGet2c2pRedirectURL: BodyGet2c2pRedirectURL): Response<DAOGet2C2PRedirectURL>

    @POST("v.2/payment/getPaymentHistory")
    suspend fun getPaymentHistory(@Body body: BodyGetPaymentHistory): Response<DAOPaymentHistory>

    @POST("term/needUpdateTerm")
    suspend fun getNeedUpdateTerm(@Body body: NeedUpdateTerm): Response<NeedUpdateTermResponse>

    /**
     * saveTransaction returns only a BasicResponse. To get transaction data back, a caller uses
     * searchTransaction with PaymentSearchTransactionBody.
     */
    @POST("payment/saveTransaction")
    suspend fun saveTransaction(@Body body: PaymentSaveTransactionBody): Response<BasicResponse>

    @POST("payment/searchTransaction")
    suspend fun searchTransaction(@Body body: PaymentSearchTransactionBody): Response<SearchTransactionResponse>

    @POST("v.2/payment/getPaymentGatewayURL")
    suspend fun getPaymentGatewayURL(@Body body: BodyGetPaymentGatewayURL): Response<DAOGetPaymentGatewayURL>

    @POST("v.2/payment/qr")
    suspend fun getPaymentQR(@Body body: BodyGetPaymentQR): Response<PaymentQRResponse>

    /**
     * Writes the broadcast status that getNotificationStatus reads, through a
     * NotificationUpdateRequest body and a BasicResponse reply.
     */
    @POST("notification/broadcast/status/update")
    suspend fun updateNotification(@Body body: NotificationUpdateRequest): Response<BasicResponse>
}
