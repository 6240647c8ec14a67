/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method maps one HTTP route,
 * relative to the base URL of the Retrofit instance that creates this interface, to a typed
 * request and response. The caller gets a Call that it must execute or enqueue, and a Call can run
 * only once. Request objects marked with Body are serialized by whatever converter that Retrofit
 * instance was built with. Path values are URL-encoded into their segments. Versioned prefixes
 * such as v.2 and v.3 exist side by side with unversioned routes, and some features have both
 * forms.
 */
package com.welnozo.hosplatform.service;

import com.welnozo.hosplatform.activity.appointment.DAOAppointmentList;
import com.welnozo.hosplatform.activity.appointment.DAOSendPostpone;
import com.welnozo.hosplatform.activity.appointment.body.BodyGetAnswerHistory;
import com.welnozo.hosplatform.activity.appointment.body.BodySendPostpone;
import com.welnozo.hosplatform.activity.appointment.dao.DAOGetAnswerHistory;
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailListModel;
import com.welnozo.hosplatform.activity.appointment.reponse.ConfirmAddressDrugBody;
import com.welnozo.hosplatform.activity.appointment.reponse.view.AppointmentThumbnailFileViewModel;
import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;
import com.welnozo.hosplatform.activity.drug_refill.body.CheckSendProductAreaBody;
import com.welnozo.hosplatform.activity.drug_refill.body.ConfirmAddressDrugRefillBody;
import com.welnozo.hosplatform.activity.drug_refill.body.DrugRefillCancelBody;
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillBody;
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillModel;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.CheckSendProductAreaModel;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailBody;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailModel;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillUpdateStatusBody;
import com.welnozo.hosplatform.activity.new_appointment.body.BodyGetNewAppointment;
import com.welnozo.hosplatform.activity.new_appointment.body.BodyGetNewAppointmentList;
import com.welnozo.hosplatform.activity.new_appointment.body.CreateNewAppointmentBody;
import com.welnozo.hosplatform.activity.new_appointment.response.LastCreateNewAppointmentResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentDetailResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentUploadFileResponse;
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;
import com.welnozo.hosplatform.activity.referrals.dao.DAOGetLastReferral;
import com.welnozo.hosplatform.activity.setting.address_drug.response.AddressDrugBody;
import com.welnozo.hosplatform.activity.setting.address_drug.response.DeleteAddressDrugRequest;
import com.welnozo.hosplatform.activity.setting.address_drug.response.district.DistrictBody;
import com.welnozo.hosplatform.activity.setting.address_drug.response.district.DistrictModel;
import com.welnozo.hosplatform.activity.setting.address_drug.response.postcode.PostCodeBody;
import com.welnozo.hosplatform.activity.setting.address_drug.response.postcode.PostCodeModel;
import com.welnozo.hosplatform.activity.setting.address_drug.response.province.ProvinceModel;
import com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict.SubDistrictBody;
import com.welnozo.hosplatform.activity.setting.address_drug.response.subdistrict.SubDistrictModel;
import com.welnozo.hosplatform.activity.setting.changepassword.BodyGetChangePasswordURL;
import com.welnozo.hosplatform.activity.setting.changepassword.DAOGetChangePasswordURL;
import com.welnozo.hosplatform.activity.setting.delete_account.model.DeleteAccountURLModel;
import com.welnozo.hosplatform.body.AcceptTerm;
import com.welnozo.hosplatform.body.AcceptTermTelemed;
import com.welnozo.hosplatform.body.AddReferralBody;
import com.welnozo.hosplatform.body.AddReferralResponse;
import com.welnozo.hosplatform.body.AppointmentDetailBody;
import com.welnozo.hosplatform.body.AppointmentListBody;
import com.welnozo.hosplatform.body.AppointmentLoadFilesBody;
import com.welnozo.hosplatform.body.AppointmentLoadViewFilesBody;
import com.welnozo.hosplatform.body.BodyAppointmentClinic;
import com.welnozo.hosplatform.body.BodyAppointmentLocationName;
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent;
import com.welnozo.hosplatform.body.BodyUploadAppointmentBase64;
import com.welnozo.hosplatform.body.BodyUploadNewAppointment;
import com.welnozo.hosplatform.body.BodyUploadReferral;
import com.welnozo.hosplatform.body.BodyVerifyCode;
import com.welnozo.hosplatform.body.CancelNotificationBody;
import com.welnozo.hosplatform.body.ChangeAppointmentAlertBody;
import com.welnozo.hosplatform.body.ChangeNotificationBody;
import com.welnozo.hosplatform.body.ChangePasswordBody;
import com.welnozo.hosplatform.body.ChangeUserLangBody;
import com.welnozo.hosplatform.body.CheckInLogBody;
import com.welnozo.hosplatform.body.CheckInQuestionHistoryModel;
import com.welnozo.hosplatform.body.CheckInVerifyRequest;
import com.welnozo.hosplatform.body.CheckOtpAnalyticBody;
import com.welnozo.hosplatform.body.CheckOtpBody;
import com.welnozo.hosplatform.body.CheckinVerifyBody;
import com.welnozo.hosplatform.body.ClinicCodeResponseBody;
import com.welnozo.hosplatform.body.DeleteAccountURLBody;
import com.welnozo.hosplatform.body.EligibleStatusBody;
import com.welnozo.hosplatform.body.FinishReferralBody;
import com.welnozo.hosplatform.body.ForgetPasswordBody;
import com.welnozo.hosplatform.body.HospitalCodeBody;
import com.welnozo.hosplatform.body.LoginBody;
import com.welnozo.hosplatform.body.LoginPinCodeBody;
import com.welnozo.hosplatform.body.MasterDataBody;
import com.welnozo.hosplatform.body.MedicalRightBody;
import com.welnozo.hosplatform.body.NeedUpdateTerm;
import com.welnozo.hosplatform.body.NeedUpdateTermResponse;
import com.welnozo.hosplatform.body.NotiReadStatusBody;
import com.welnozo.hosplatform.body.NotificationUpdateRequest;
import com.welnozo.hosplatform.body.QueueDetailBody;
import com.welnozo.hosplatform.body.QueueListBody;
import com.welnozo.hosplatform.body.RefreshTokenBody;
import com.welnozo.hosplatform.body.RequestOtpSignUpAnalyticBody;
import com.welnozo.hosplatform.body.RequestOtpSignUpBody;
import com.welnozo.hosplatform.body.ResetPasswordBody;
import com.welnozo.hosplatform.body.SaveSubscribeRequest;
import com.welnozo.hosplatform.body.SignUpUSerBody;
import com.welnozo.hosplatform.body.SubMenuBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.body.SurveyBody;
import com.welnozo.hosplatform.body.UserUploadProfileBody;
import com.welnozo.hosplatform.model.AcceptTermResponse;
import com.welnozo.hosplatform.model.AppointmentDetailResponse;
import com.welnozo.hosplatform.model.BasicAnalyticResponse;
import com.welnozo.hosplatform.model.BasicResponse;
import com.welnozo.hosplatform.model.CheckInConfigModel;
import com.welnozo.hosplatform.model.CheckInLogModel;
import com.welnozo.hosplatform.model.CheckInNewQuestionModel;
import com.welnozo.hosplatform.model.CheckinVerifyResponseModel;
import com.welnozo.hosplatform.model.ClinicCodeResponseModel;
import com.welnozo.hosplatform.model.ClinicResponse;
import com.welnozo.hosplatform.model.DAOCheckStatusRoom;
import com.welnozo.hosplatform.model.DAOUpdateConferenceEvent;
import com.welnozo.hosplatform.model.FinishReferralResponse;
import com.welnozo.hosplatform.model.ForgetPasswordResponse;
import com.welnozo.hosplatform.model.GeneralInformationResponse;
import com.welnozo.hosplatform.model.GetQuestionAnswerBody;
import com.welnozo.hosplatform.model.HomeDataResponse;
import com.welnozo.hosplatform.model.LoginResponse;
import com.welnozo.hosplatform.model.MasterDataListModel;
import com.welnozo.hosplatform.model.MasterDataResponse;
import com.welnozo.hosplatform.model.MasterHospitalListResponse;
import com.welnozo.hosplatform.model.MasterHospitalResponse;
import com.welnozo.hosplatform.model.MasterTopicModel;
import com.welnozo.hosplatform.model.MedicalRightResponse;
import com.welnozo.hosplatform.model.MenuConfigResponse;
import com.welnozo.hosplatform.model.MobileConfigResponse;
import com.welnozo.hosplatform.model.NewsResponse;
import com.welnozo.hosplatform.model.NotificationCategoryModel;
import com.welnozo.hosplatform.model.NotificationResponse;
import com.welnozo.hosplatform.model.ProfileResponse;
import com.welnozo.hosplatform.model.QuestionResponse;
import com.welnozo.hosplatform.model.QueueDetailResponse;
import com.welnozo.hosplatform.model.QueueListResponse;
import com.welnozo.hosplatform.model.ReferralDetailResponse;
import com.welnozo.hosplatform.model.ReferralsResponse;
import com.welnozo.hosplatform.model.RefreshTokenResponse;
import com.welnozo.hosplatform.model.RequestOtpSignUpAnalyticResponse;
import com.welnozo.hosplatform.model.RequestOtpSignUpResponse;
import com.welnozo.hosplatform.model.ServiceDeliveryLocationResponse;
import com.welnozo.hosplatform.model.SettingConfigsData;
import com.welnozo.hosplatform.model.SubMenuResponse;
import com.welnozo.hosplatform.model.SurveyResponse;
import com.welnozo.hosplatform.model.TermsModel;
import com.welnozo.hosplatform.model.ThemeResponse;
import com.welnozo.hosplatform.model.VerifyOtpForgetPasswordResponse;
import com.welnozo.hosplatform.model.save_parameter.SaveParameterBody;
import com.welnozo.hosplatform.model.save_parameter.URLSaveParameter;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

//constant url after domain to build full url
public interface ApiService {

    //User
    @POST("oauth/token")
    Call<LoginResponse> login(@Body LoginBody body);

    //User Version2
    @POST("v.2/oauth/token")
    Call<LoginResponse> loginV2(@Body LoginBody body);


    /**
     * Returns the same LoginResponse type as login and loginV2, so one response handler can serve
     * password and PIN sign-in alike.
     */
    @POST("oauth/token/pin")
    Call<LoginResponse> loginPincode(@Body LoginPinCodeBody body);

    /**
     * Sits under the same oauth/token prefix as login, but its reply is a separate
     * RefreshTokenResponse type rather than LoginResponse.
     */
    @POST("oauth/token/renew")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenBody body);

    /**
     * The method takes no parameters, so Retrofit sends a POST with an empty body, and nothing
     * about the session can travel in the body.
     */
    @POST("oauth/token/logout")
    Call<BasicResponse> logout();

    /**
     * Sign-up OTP request; verifyOTP posts its CheckOtpBody to the sibling verify/otp route.
     */
    @POST("user/otp")
    Call<RequestOtpSignUpResponse> requestVerifyForSignup(@Body RequestOtpSignUpBody body);

    /**
     * Analytic variant of the sign-up OTP request, with its own body and response types; its
     * counterpart is verifyOTPAnalytic under verify/otp-analytic.
     */
    @POST("user/otp-analytic")
    Call<RequestOtpSignUpAnalyticResponse> requestVerifyForSignupAnalytic(@Body RequestOtpSignUpAnalyticBody body);

    /**
     * Password-reset OTP request; verifyOTPForgot checks the code under verify/otp/forgot.
     */
    @POST("user/otp/password/reset")
    Call<ForgetPasswordResponse> requestVerifyForgetPassword(@Body ForgetPasswordBody body);

    /**
     * Takes a ResetPasswordBody and answers only with the generic BasicResponse.
     */
    @POST("user/password/reset")
    Call<BasicResponse> resetPassword(@Body ResetPasswordBody body);

    /**
     * Registration lives under the system prefix rather than user, unlike the OTP and password
     * routes.
     */
    @POST("system/user")
    Call<BasicResponse> signUpUser(@Body SignUpUSerBody body);

    /**
     * Shares CheckOtpBody with verifyOTPForgot; only the path and the response type tell the two
     * flows apart.
     */
    @POST("verify/otp")
    Call<BasicResponse> verifyOTP(@Body CheckOtpBody body);

    /**
     * Uses BasicAnalyticResponse instead of BasicResponse, which keeps the analytic OTP flow on
     * its own types end to end.
     */
    @POST("verify/otp-analytic")
    Call<BasicAnalyticResponse> verifyOTPAnalytic(@Body CheckOtpAnalyticBody body);

    /**
     * Same request type as verifyOTP, but it returns VerifyOtpForgetPasswordResponse, so the reset
     * flow can read data the plain verification result lacks.
     */
    @POST("verify/otp/forgot")
    Call<VerifyOtpForgetPasswordResponse> verifyOTPForgot(@Body CheckOtpBody body);

    /**
     * Retrofit matches routes only by annotation, so the capitalized method name has no effect on
     * the request.
     */
    @POST("user/me/password")
    Call<BasicResponse> ChangePassword(@Body ChangePasswordBody body);

    // Terms
    @GET("term/{timestamp}")
    Call<TermsModel> getTermsCondition(@Path("timestamp") String timestamp);

    /**
     * Posts a NeedUpdateTerm body and gets back NeedUpdateTermResponse; acceptTerm then posts
     * acceptance to the sibling term/accept route.
     */
    @POST("term/needUpdateTerm")
    Call<NeedUpdateTermResponse> needUpdateTerm(@Body NeedUpdateTerm body);

    /**
     * General terms acceptance; telemedicine terms have their own accept route at
     * termTelemed/accept.
     */
    @POST("term/accept")
    Call<AcceptTermResponse> acceptTerm(@Body AcceptTerm body);

    /**
     * Unlike getTermsCondition, this takes no timestamp segment, so every call fetches the same
     * resource path.
     */
    @GET("termTelemed")
    Call<TermsModel> getTermsConditionForTelemed();

    /**
     * Returns the same AcceptTermResponse type as acceptTerm, with its own AcceptTermTelemed body.
     */
    @POST("termTelemed/accept")
    Call<AcceptTermResponse> acceptTermTelemed(@Body AcceptTermTelemed body);

    //Profile
    @POST("v.2/user/me")
    Call<ProfileResponse> getPatientProfile(@Body MasterDataBody request);

    //Home All Data
    @GET("home/{hn_no}")
    Call<HomeDataResponse> getHomeData(@Path("hn_no") String hn_no);

    /**
     * getHomeData puts the hn_no into a GET path segment, while this V2 form sends a
     * MasterDataBody in a POST, so the route stays fixed whatever the caller passes.
     */
    @POST("v.2/home")
    Call<HomeDataResponse> getHomeDataV2(@Body MasterDataBody request);

    //News
    @GET("system/news/{timestamp}")
    Call<NewsResponse> getSystemNews(@Path("timestamp") String timestamp);

    //Notification
    @POST("v.2/notification")
    Call<NotificationResponse> getNotificationList(@Body MasterDataBody request, @Path("hn_no") String hnNo);

    /**
     * Unversioned and camel-cased route; the body names the notification whose read status
     * changes.
     */
    @POST("updateNotiReadStatus")
    Call<BasicResponse> updateNotiReadStatus(@Body NotiReadStatusBody body);

    //Queue
    @POST("v.2/queue")
    Call<QueueListResponse> getQueueList(@Body QueueListBody body);

    /**
     * Detail lookup for one queue entry; the list comes from getQueueList under v.2/queue.
     */
    @POST("v.2/queue/detail")
    Call<QueueDetailResponse> getQueueDetail(@Body QueueDetailBody body);

    //Referrals
    @POST("v.2/referral/{hn_no}")
    Call<ReferralsResponse> getReferrals(@Body MasterDataBody request, @Path("hn_no") String hn_no);

    /**
     * Two encoded path segments. With hn_no "123" and request_id "9", the request path becomes
     * referral/detail/123/9, and a slash inside either value is escaped rather than splitting the
     * segment.
     */
    @GET("referral/detail/{hn_no}/{request_id}")
    Call<ReferralDetailResponse> getReferralDetail(@Path("hn_no") String hn_no, @Path("request_id") String request_id);

    //Add Referral
    @POST("v.2/referral")
    Call<AddReferralResponse> addReferral(@Body AddReferralBody body);

    /**
     * Posts the same BodyGetLastReferral type that getLastNewAppointment uses, under the referral
     * prefix.
     */
    @POST("v.2/referral/getLast")
    Call<DAOGetLastReferral> getLastReferral(@Body BodyGetLastReferral body);

    //NewAppointment
    @POST("v.2/new/appointment/list")
    Call<NewAppointmentResponse> getNewAppointment(@Body BodyGetNewAppointment body);

    /**
     * Detail route for new appointments; its body type is BodyGetNewAppointmentList, while the
     * list route takes BodyGetNewAppointment.
     */
    @POST("v.2/new/appointment/detail")
    Call<NewAppointmentDetailResponse> getNewAppointmentDetail(@Body BodyGetNewAppointmentList body);

    //Add NewAppointment
    @POST("v.2/new/appointment")
    Call<AddReferralResponse> addNewAppointment(@Body CreateNewAppointmentBody body);

    /**
     * Reuses the referral finish body and response types, only under the new/appointment path.
     */
    @POST("v.2/new/appointment/upload/finish")
    Call<FinishReferralResponse> finishNewAppointment(@Body FinishReferralBody body);

    /**
     * Each Part in the list is added to the multipart body in list order. OkHttp refuses to build
     * a multipart body with no parts, so an empty list makes the request fail before it is sent.
     */
    @Multipart
    @POST("new/appointment/img")
    Call<NewAppointmentUploadFileResponse> uploadNewAppointmentFormData(@Part List<MultipartBody.Part> files);

    /**
     * JSON alternative to the multipart upload above, with the image carried inside
     * BodyUploadNewAppointment and a plain BasicResponse back.
     */
    @POST("new/appointment/imgbase64")
    Call<BasicResponse> uploadNewAppointment(@Body BodyUploadNewAppointment body);

    //Get Last NewAppointment
    @POST("v.2/new/appointment/getLast")
    Call<LastCreateNewAppointmentResponse> getLastNewAppointment(@Body BodyGetLastReferral body);

    /**
     * Finish step for referral uploads; finishNewAppointment posts the same body type to its own
     * route.
     */
    @POST("v.2/referral/upload/finish")
    Call<FinishReferralResponse> finishReferral(@Body FinishReferralBody body);

    /**
     * Posts to appointment/updatestatus and returns DAOSendPostpone.
     */
    @POST("v.2/appointment/updatestatus")
    Call<DAOSendPostpone> sendPostpone(@Body BodySendPostpone body);

    /**
     * Referral images go up as a JSON body on an unversioned route.
     */
    @POST("referral/imgbase64")
    Call<BasicResponse> uploadReferral(@Body BodyUploadReferral body);

    /**
     * The platform segment is fixed to Android here; getSekMasterData builds the same prefix from
     * a parameter plus a timestamp.
     */
    @GET("system/data/Android")
    Call<MasterDataResponse> getMasterData();

    /**
     * Takes no request data, so the check-in config it returns can only depend on the route and
     * request headers.
     */
    @GET("checkin/getconfigMobile")
    Call<CheckInConfigModel> getCheckInConfig();

    /**
     * Unversioned answer history; getQuestionAnswerForHistory posts the same body type to the v.2
     * history route.
     */
    @POST("checkin/getAnswer")
    Call<DAOGetAnswerHistory> getAnswerHistory(@Body BodyGetAnswerHistory body);

    /**
     * Returns CheckInNewQuestionModel for a GetQuestionAnswerBody; the history variant below
     * returns CheckInQuestionHistoryModel.
     */
    @POST("v.2/checkin/getquestion")
    Call<CheckInNewQuestionModel> getNewQuestionAnswer(@Body GetQuestionAnswerBody body);

    /**
     * Shares BodyGetAnswerHistory with getAnswerHistory but expects a different response model.
     */
    @POST("v.2/checkin/getquestion/history")
    Call<CheckInQuestionHistoryModel> getQuestionAnswerForHistory(@Body BodyGetAnswerHistory body);

    /**
     * v.2 check-in verification with a CheckinVerifyBody.
     */
    @POST("v.2/checkin/verify")
    Call<CheckinVerifyResponseModel> getCheckinVerify(@Body CheckinVerifyBody body);

    /**
     * v.3 route with a CheckInVerifyRequest body; it returns the same CheckinVerifyResponseModel
     * as the v.2 route, so response handling is shared.
     */
    @POST("v.3/checkin/verify")
    Call<CheckinVerifyResponseModel> getNewCheckinVerify(@Body CheckInVerifyRequest body);

    /**
     * Check-in log lookup on the ischeckin route.
     */
    @POST("v.2/checkin/ischeckin")
    Call<CheckInLogModel> getCheckinLog(@Body CheckInLogBody body);

    /**
     * Takes a ClinicCodeResponseBody and returns ClinicCodeResponseModel.
     */
    @POST("cliniccode/getresponse")
    Call<ClinicCodeResponseModel> getClinicCodeResponse(@Body ClinicCodeResponseBody body);

    /**
     * Room status check that posts a BodyVerifyCode and returns DAOCheckStatusRoom.
     */
    @POST("telemed/checkStatusRoom")
    Call<DAOCheckStatusRoom> checkStatusRoom(@Body BodyVerifyCode body);

    /**
     * The int parameters are turned into text for the path; survey_id 3 and question_no 5 give
     * survey/3/question/5.
     */
    @GET("survey/{survey_id}/question/{question_no}")
    Call<QuestionResponse> getQuestion(@Path("survey_id") int survey_id, @Path("question_no") int question_no);

    /**
     * Returns QuestionResponse, the same type as getQuestion, so an answer reply can be handled
     * like a question fetch.
     */
    @POST("survey/answer")
    Call<QuestionResponse> sendSurveyAnswer(@Body SurveyAnswerBody body);

    //Medical Right
    @POST("medical")
    Call<MedicalRightResponse> getMedicalRight(@Body MedicalRightBody request);

    /**
     * Language change for the current user; only a BasicResponse comes back.
     */
    @POST("user/me/lang")
    Call<BasicResponse> changeUserLang(@Body ChangeUserLangBody requestBody);

    //Setting screen
    @POST("setting/menu/list")
    Call<SettingConfigsData> getSettingConfigs(@Body MasterDataBody request);

    /**
     * Unversioned notification route, separate from the v.2/notification route used by
     * getNotificationList.
     */
    @POST("notification")
    Call<BasicResponse> cancelNotification(@Body CancelNotificationBody body);

    /**
     * Per-user notification setting under user/me.
     */
    @POST("user/me/noti")
    Call<BasicResponse> changeNotification(@Body ChangeNotificationBody body);

    /**
     * Topic subscription is saved through a SaveSubscribeRequest body.
     */
    @POST("notification/subscribe/topic")
    Call<BasicResponse> saveSubscribeTopic(@Body SaveSubscribeRequest body);

    /**
     * Patient side of the conference event update; the doctor route below takes identical body and
     * response types.
     */
    @POST("telemed/patient/updateConferenceEvent")
    Call<DAOUpdateConferenceEvent> updateConferenceEvent(@Body BodyUpdateConferenceEvent body);

    /**
     * Differs from updateConferenceEvent only in the doctor path segment.
     */
    @POST("telemed/doctor/updateConferenceEvent")
    Call<DAOUpdateConferenceEvent> updateConferenceEventDoctor(@Body BodyUpdateConferenceEvent body);

    /**
     * Survey list comes from a body-based v.2 POST, not a path-based GET like getQuestion.
     */
    @POST("v.2/survey")
    Call<SurveyResponse> getSurveyList(@Body SurveyBody body);

    /**
     * The avatar image is carried in a JSON body on the avatarbase64 route.
     */
    @POST("user/me/avatarbase64")
    Call<BasicResponse> userUploadProfile(@Body UserUploadProfileBody body);

    /**
     * With platform "Android" and a timestamp value, the path becomes system/data/Android/
     * followed by that value, extending the fixed route of getMasterData.
     */
    @GET("system/data/{platform}/{timestamp}")
    Call<MasterDataResponse> getSekMasterData(@Path("platform") String platform, @Path("timestamp") String timestamp);

    /**
     * Mobile config takes no input.
     */
    @GET("mobileconfig")
    Call<MobileConfigResponse> getMobileConfig();

    //Generalnformation System
    @POST("v.2/system/general/information/{timestamp}/{gi_id}")
    Call<GeneralInformationResponse> getSystemGeneralInformation(@Path("timestamp") String timestamp, @Path("gi_id") int giString, @Body MasterDataBody requestBody);

    //Menu configuration
    @POST("v.2/menu/config")
    Call<MenuConfigResponse> getSystemMenuConfig(@Body HospitalCodeBody requestBody);

    /**
     * Sub-menu config posts a SubMenuBody; the main menu route takes a HospitalCodeBody.
     */
    @POST("v.2/subMenu/config")
    Call<SubMenuResponse> getSystemSubMenuConfig(@Body SubMenuBody requestBody);

    /**
     * Theme, master hospital and v.2 master data all post the same HospitalCodeBody type to
     * different routes.
     */
    @POST("config/hospital/theme")
    Call<ThemeResponse> getTheme(@Body HospitalCodeBody requestBody);

    /**
     * Single hospital lookup; getMasterHospitalList below returns the full list.
     */
    @POST("gethospital")
    Call<MasterHospitalResponse> getMasterHospital(@Body HospitalCodeBody requestBody);

    /**
     * POST form of master data keyed by a hospital code body, while getMasterData is a plain GET.
     */
    @POST("v.2/system/data/Android")
    Call<MasterDataResponse> getMasterDataV2(@Body HospitalCodeBody requestBody);

    /**
     * Hospital list takes no parameters.
     */
    @GET("v.2/gethospital/list")
    Call<MasterHospitalListResponse> getMasterHospitalList();

    /**
     * Combines a path id with a request body; the id is encoded into the last path segment.
     */
    @POST("v.2/new/appointment/master/clinic/{id}")
    Call<ClinicResponse> getClinic(@Body BodyAppointmentClinic requestBody, @Path("id") String id);

    /**
     * Service location name lookup with a BodyAppointmentLocationName body.
     */
    @POST("v.2/new/appointment/master/servicelocationname")
    Call<ServiceDeliveryLocationResponse> getServiceLocationName(@Body BodyAppointmentLocationName requestBody);

    //Appointments
    @POST("v.2/appointment")
    Call<DAOAppointmentList> getAppointmentList(@Body AppointmentListBody requestBody);

    /**
     * Same body and response types as getAppointmentList; only the trailing all segment differs.
     */
    @POST("v.2/appointment/all")
    Call<DAOAppointmentList> getAppointmentListAll(@Body AppointmentListBody requestBody);

    /**
     * Appointment detail lookup with an AppointmentDetailBody.
     */
    @POST("v.2/appointment/detail")
    Call<AppointmentDetailResponse> getAppointmentDetail(@Body AppointmentDetailBody requestBody);

    /**
     * Returns the thumbnail list; callGetViewThumbnail then fetches a single file from the file
     * route.
     */
    @POST("v.2/appointment/thumbnailList")
    Call<AppointmentThumbnailListModel> callGetThumbnailList(@Body AppointmentLoadFilesBody requestBody);

    /**
     * Single file fetch with an AppointmentLoadViewFilesBody.
     */
    @POST("v.2/appointment/file")
    Call<AppointmentThumbnailFileViewModel> callGetViewThumbnail(@Body AppointmentLoadViewFilesBody requestBody);

    /**
     * Appointment files go up as base64 in a JSON body.
     */
    @POST("v.2/appointment/upload/fileBase64")
    Call<BasicResponse> uploadAppointmentBase64(@Body BodyUploadAppointmentBase64 requestBody);

    /**
     * Alert setting change that returns only a BasicResponse.
     */
    @POST("v.2/appointment/alert")
    Call<BasicResponse> changeAlert(@Body ChangeAppointmentAlertBody requestBody);

    /**
     * Eligibility status update with an EligibleStatusBody.
     */
    @POST("v.2/appointment/eligibleupdatestatus")
    Call<BasicResponse> callEligibleStatus(@Body EligibleStatusBody requestBody);

    /**
     * Posts to the same route with the same body type as callConfirmAddressDrug below.
     */
    @POST("v.2/drugDeliveryAddress/confirm")
    Call<BasicResponse> callConfirmAddress(@Body ConfirmAddressDrugBody request);

    /**
     * District lookup; subdistrict and postcode follow the same body-to-model pattern as the
     * address levels narrow.
     */
    @POST("district")
    Call<DistrictModel> callDistrict(@Body DistrictBody request);

    /**
     * Subdistrict lookup with a SubDistrictBody.
     */
    @POST("subdistrict")
    Call<SubDistrictModel> callSubDistrict(@Body SubDistrictBody request);

    /**
     * Postcode lookup with a PostCodeBody.
     */
    @POST("postcode")
    Call<PostCodeModel> callPostCode(@Body PostCodeBody request);

    /**
     * Deletes a drug delivery address through a POST rather than an HTTP DELETE.
     */
    @POST("deleteDrugDeliveryAddress")
    Call<BasicResponse> callDeleteAddressDrug(@Body DeleteAddressDrugRequest request);

    /**
     * The only address-level lookup without a request body.
     */
    @GET("allprovince")
    Call<ProvinceModel> callProvince();

    /**
     * Insert-or-update of a drug delivery address, per the upsert route.
     */
    @POST("v.2/drugDeliveryAddress/upsert")
    Call<BasicResponse> callUpdateAddressDrug(@Body AddressDrugBody request);

    /**
     * Same route and body type as callConfirmAddress above.
     */
    @POST("v.2/drugDeliveryAddress/confirm")
    Call<BasicResponse> callConfirmAddressDrug(@Body ConfirmAddressDrugBody request);

    //Drug Refill
    @POST("v.2/drugRefill/checkSendProductArea")
    Call<CheckSendProductAreaModel> callCheckSendProductArea(@Body CheckSendProductAreaBody request);

    /**
     * Drug refill address confirmation, on a lowercase drugrefill prefix separate from the
     * drugDeliveryAddress routes.
     */
    @POST("v.2/drugrefill/deliveryAddress/confirm")
    Call<BasicResponse> callConfirmAddressDrugRefill(@Body ConfirmAddressDrugRefillBody request);

    /**
     * The user prefix comes before the v.2 segment here, unlike the v.2-first routes elsewhere.
     */
    @POST("user/v.2/getDeleteAccountURL")
    Call<DeleteAccountURLModel> callDeleteAccountURL(@Body DeleteAccountURLBody request);
    
    /**
     * Returns a DAOGetChangePasswordURL for a BodyGetChangePasswordURL.
     */
    @POST("getChangePasswordURL")
    Call<DAOGetChangePasswordURL> getChangePasswordURL(@Body BodyGetChangePasswordURL request);
    
    /**
     * Takes no request data and returns a DAOGetAuthenURL.
     */
    @GET("getAuthenURL")
    Call<DAOGetAuthenURL> getAuthenURL();

    /**
     * Drug refill list with a DrugRefillBody.
     */
    @POST("v.2/drugRefill")
    Call<DrugRefillModel> callDrugRefill(@Body DrugRefillBody request);

    /**
     * Cancel and detail below share the v.2/drugRefill prefix with the list route.
     */
    @POST("v.2/drugRefill/cancel")
    Call<BasicResponse> callDrugRefillCancel(@Body DrugRefillCancelBody request);

    /**
     * Drug refill detail with a DrugRefillDetailBody.
     */
    @POST("v.2/drugRefill/detail")
    Call<DrugRefillDetailModel> callDrugRefillDetail(@Body DrugRefillDetailBody request);

    /**
     * Status update that returns only a BasicResponse.
     */
    @POST("v.2/drugRefill/UpdateDrugRefillStatus")
    Call<BasicResponse> callDrugRefillUpdateStatus(@Body DrugRefillUpdateStatusBody request);

    /**
     * Posts a SaveParameterBody and returns a URLSaveParameter.
     */
    @POST("v.2/saveparameter")
    Call<URLSaveParameter> callGetURLSaveParameter(@Body SaveParameterBody request);

    /**
     * Master data list takes no input.
     */
    @GET("masterdata/list")
    Call<MasterDataListModel> getMasterDataList();

    /**
     * Notification topics and categories each come from their own parameterless GET.
     */
    @GET("master/notification/topic")
    Call<MasterTopicModel> getMasterNotificationModel();

    /**
     * Notification category list, also parameterless.
     */
    @GET("master/notification/category")
    Call<NotificationCategoryModel> getNotificationCategory();

    /**
     * Broadcast notification status update through a NotificationUpdateRequest body.
     */
    @POST("notification/broadcast/status/update")
    Call<BasicResponse> updateNotificationLocal(@Body NotificationUpdateRequest request);

}
