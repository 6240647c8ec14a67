/*
 * Sends the app's REST requests through one Retrofit client and reports each HTTP outcome to a
 * caller-supplied listener. The constructor builds the Retrofit instance on an OkHttp client from
 * DefaultHeader; each call method then creates an ApiService proxy, enqueues one asynchronous
 * request and sorts the reply in its callback. Exactly 200 with a parsed body goes to onResponse;
 * 200 without a body goes to onBodyError or onBodyErrorIsNull. 401 first clears the stored API
 * token and then calls onTokenExpire; 995, 503 and 502 go to ServiceUtils.toServerAvailable and no
 * listener method is called; any other code goes to onRequestError, and transport or parse
 * failures go to onFailure. The sign-up OTP and verify-OTP paths convert their bodies to analytic
 * forms and send a GAnalytic event after the listener has been called, and callLogin2 reports
 * through OnLoginListener with an extra 610 branch.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnozo.hosplatform.KYC;
import com.welnozo.hosplatform.Logger;
import com.welnozo.hosplatform.activity.appointment.reponse.ConfirmAddressDrugBody;
import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;
import com.welnozo.hosplatform.activity.drug_refill.body.CheckSendProductAreaBody;
import com.welnozo.hosplatform.activity.drug_refill.body.ConfirmAddressDrugRefillBody;
import com.welnozo.hosplatform.activity.drug_refill.body.DrugRefillCancelBody;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.CheckSendProductAreaModel;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillUpdateStatusBody;
import com.welnozo.hosplatform.activity.setting.address_drug.response.AddressDrugBody;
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
import com.welnozo.hosplatform.analytics.GAnalytic;
import com.welnozo.hosplatform.body.AcceptTerm;
import com.welnozo.hosplatform.body.ChangeAppointmentAlertBody;
import com.welnozo.hosplatform.body.ChangeNotificationBody;
import com.welnozo.hosplatform.body.ChangePasswordBody;
import com.welnozo.hosplatform.body.CheckOtpAnalyticBody;
import com.welnozo.hosplatform.body.CheckOtpBody;
import com.welnozo.hosplatform.body.DeleteAccountURLBody;
import com.welnozo.hosplatform.body.ForgetPasswordBody;
import com.welnozo.hosplatform.body.HospitalCodeBody;
import com.welnozo.hosplatform.body.LoginBody;
import com.welnozo.hosplatform.body.MasterDataBody;
import com.welnozo.hosplatform.body.RequestOtpSignUpAnalyticBody;
import com.welnozo.hosplatform.body.RequestOtpSignUpBody;
import com.welnozo.hosplatform.body.ResetPasswordBody;
import com.welnozo.hosplatform.body.SaveSubscribeRequest;
import com.welnozo.hosplatform.body.SignUpUSerBody;
import com.welnozo.hosplatform.body.SubMenuBody;
import com.welnozo.hosplatform.body.UserUploadProfileBody;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.listener.OnLoginListener;
import com.welnozo.hosplatform.model.AcceptTermResponse;
import com.welnozo.hosplatform.model.BasicAnalyticResponse;
import com.welnozo.hosplatform.model.BasicResponse;
import com.welnozo.hosplatform.model.ForgetPasswordResponse;
import com.welnozo.hosplatform.model.GeneralInformationResponse;
import com.welnozo.hosplatform.model.LoginResponse;
import com.welnozo.hosplatform.model.MasterDataResponse;
import com.welnozo.hosplatform.model.MenuConfigResponse;
import com.welnozo.hosplatform.model.NewsResponse;
import com.welnozo.hosplatform.model.ProfileResponse;
import com.welnozo.hosplatform.model.RequestOtpSignUpAnalyticResponse;
import com.welnozo.hosplatform.model.RequestOtpSignUpResponse;
import com.welnozo.hosplatform.model.SettingConfigsData;
import com.welnozo.hosplatform.model.SubMenuResponse;
import com.welnozo.hosplatform.model.TermsModel;
import com.welnozo.hosplatform.model.ThemeResponse;
import com.welnozo.hosplatform.model.VerifyOtpForgetPasswordResponse;
import com.welnozo.hosplatform.model.save_parameter.SaveParameterBody;
import com.welnozo.hosplatform.model.save_parameter.URLSaveParameter;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance owns its own Retrofit and OkHttp client, built once in the constructor. Every
 * callback reads the Context kept in mCtx, so that Context stays referenced until the last
 * enqueued request has finished.
 */
public class SystemConnectionManager {
    /**
     * Context shared by every callback: it backs Utility for clearing the token and mapping status
     * codes, ErrorParser for error text, ServiceUtils for the server-unavailable path, and
     * StoreData and GAnalytic where those appear. It is set only by the constructor.
     */
    private Context mCtx;

    /**
     * isAddHeaderKey is passed on to DefaultHeader, which builds the OkHttp client; whatever
     * headers that builder adds then go on every request sent through this instance, because all
     * call methods share customRetrofit.
     */
    public SystemConnectionManager(Context mCtx, boolean isAddHeaderKey) {
        this.mCtx = mCtx;

        // The Gson converter turns each JSON reply into the model type named in the Callback. A
        // 200 reply that Gson cannot convert reaches onFailure with the conversion exception, not
        // onResponse, because Retrofit reports converter errors as failures.
        customRetrofit = new Retrofit
                .Builder()
                .baseUrl("https://www6.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new DefaultHeader(mCtx, isAddHeaderKey).header().build())
                .build();
    }

    /**
     * Assigned once in the constructor and read by every call method. Without that assignment,
     * every create(ApiService.class) below would throw a NullPointerException.
     */
    Retrofit customRetrofit;

    /**
     * Requests the terms-and-conditions content with the fixed argument "0" and delivers a
     * TermsModel. Any response code is routed by the same five-way split used throughout this
     * class.
     */
    public void callTermsCondition(final OnCallbackListener mOnCallbackListener) {
        // create(ApiService.class) builds a new proxy on each call. enqueue returns at once, and
        // the result arrives later in one of the two callback methods; on Android, Retrofit runs
        // those callbacks on the main thread.
        customRetrofit.create(ApiService.class).getTermsCondition("0").enqueue(new Callback<TermsModel>() {
            @Override
            public void onResponse(Call<TermsModel> call, Response<TermsModel> response) {
                // Only exactly 200 counts as success. A 201 or 204, for example, skips this branch
                // and every branch below until the final else, so it reaches onRequestError with
                // the string that checkHttpStatusCode(201) returns.
                if (response.code() == 200) {
                    TermsModel myResponse = response.body();
                    // A 200 can still carry no body, for example when the server sends a literal
                    // JSON null. That case falls through to the error-body checks below instead of
                    // calling onResponse with null.
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        // Retrofit fills errorBody only for unsuccessful responses, so on a 200
                        // this is normally null and the onBodyErrorIsNull branch is the one
                        // reached.
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    // The token is cleared before the listener hears of the expiry, so anything
                    // the listener does in onTokenExpire already sees no stored token.
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    // Every remaining code, including other 4xx and 5xx values, is turned into a
                    // String by Utility before it reaches the listener, so onRequestError receives
                    // text rather than the numeric code.
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<TermsModel> call, Throwable t) {
                // Reached when no usable HTTP response exists: network errors, timeouts,
                // cancellation or a Gson conversion failure. The Throwable is passed through
                // unchanged.
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends the AcceptTerm request as given and delivers an AcceptTermResponse. The listener
     * parameter has a different name here, but the routing of codes matches callTermsCondition.
     */
    public void callAcceptTerm(AcceptTerm request, final OnCallbackListener onCallbackListener) {
        customRetrofit.create(ApiService.class).acceptTerm(request).enqueue(new Callback<AcceptTermResponse>() {
            @Override
            public void onResponse(Call<AcceptTermResponse> call, Response<AcceptTermResponse> response) {
                // As in every method of this class, a 200 is tested first; the order of the later
                // branches does not change the result, because the codes they test never overlap.
                if (response.code() == 200) {
                    AcceptTermResponse myResponse = response.body();
                    if (myResponse != null) {
                        onCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            onCallbackListener.onBodyError(responseBody);
                        } else {
                            onCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    // Clearing the token here means the next request from any manager that reads
                    // the same stored token goes out without it until a new login stores one
                    // again.
                    new Utility(mCtx).clearApiToken();
                    onCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // errorMessage comes from the error body of the 502, 503 or 995 response, and
                    // ServiceUtils receives it together with mCtx.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    onCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<AcceptTermResponse> call, Throwable t) {
                onCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Fetches master data with no request body. It returns the same MasterDataResponse type as
     * callGetMasterDataV2, so a listener cannot tell from the type which of the two endpoints
     * answered.
     */
    public void callGetMasterData(final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).getMasterData().enqueue(new Callback<MasterDataResponse>() {
            @Override
            public void onResponse(Call<MasterDataResponse> call, Response<MasterDataResponse> response) {
                if (response.code() == 200) {
                    MasterDataResponse myResponse = response.body();
                    if (myResponse != null) {
                        // myResponse is passed together with the original Call, so the listener
                        // can check which request produced it or cancel related work.
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The text passed to onTokenExpire is parsed from the 401 error body by
                    // ErrorParser; getAuthenURL and getChangePasswordURL pass the HTTP reason
                    // phrase instead.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MasterDataResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Same result type and routing as callGetMasterData, but sends a HospitalCodeBody so the
     * server can scope the master data to the given body.
     */
    public void callGetMasterDataV2(HospitalCodeBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).getMasterDataV2(body).enqueue(new Callback<MasterDataResponse>() {
            @Override
            public void onResponse(Call<MasterDataResponse> call, Response<MasterDataResponse> response) {
                if (response.code() == 200) {
                    MasterDataResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 here behaves like a 401 anywhere else in this class: the stored token
                    // is cleared even if only this one endpoint rejected it.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MasterDataResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }


    /**
     * Requests the theme for the given HospitalCodeBody and delivers a ThemeResponse; the body is
     * sent exactly as the caller built it.
     */
    public void callTheme(HospitalCodeBody hospitalCodeBody, final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).getTheme(hospitalCodeBody).enqueue(new Callback<ThemeResponse>() {
            @Override
            public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {
                if (response.code() == 200) {
                    ThemeResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // statusCode is whatever Utility maps the numeric code to; this method adds
                    // nothing of its own to that text.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ThemeResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });

    }


    /**
     * The username is read from a StoreData built on mContext, not mCtx, when this method runs. A
     * username stored after this call starts does not change the request already sent.
     * HospitalCodeBody takes the username first and the hospital code second. The callbacks below
     * still use mCtx.
     */
    public void callGetSystemMenuConfig(Context mContext, String hospitalCode, final OnCallbackListener mOnCallbackListener) {


        // This StoreData is built on the caller's Context and read once, before the request is
        // queued; only the request body depends on it.
        StoreData mStoreData = new StoreData(mContext);
        // Whatever getUsername returns is sent unchecked, so a missing stored username still
        // produces a request, and the server decides how to answer it.
        HospitalCodeBody request = new HospitalCodeBody(mStoreData.getUsername(), hospitalCode);


        // The response model is MenuConfigResponse; the routing below is the same as in every
        // other OnCallbackListener method here.
        customRetrofit.create(ApiService.class).getSystemMenuConfig(request).enqueue(new Callback<MenuConfigResponse>() {
            @Override
            public void onResponse(Call<MenuConfigResponse> call, Response<MenuConfigResponse> response) {
                if (response.code() == 200) {
                    MenuConfigResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<MenuConfigResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });


    }

    /**
     * Sends the caller's SubMenuBody and delivers a SubMenuResponse. Unlike
     * callGetSystemMenuConfig, it reads nothing from StoreData, so the caller must fill the body
     * itself.
     */
    public void getSystemSubMenuConfig(SubMenuBody request, final OnCallbackListener mOnCallbackListener) {


        customRetrofit.create(ApiService.class).getSystemSubMenuConfig(request).enqueue(new Callback<SubMenuResponse>() {
            @Override
            public void onResponse(Call<SubMenuResponse> call, Response<SubMenuResponse> response) {
                if (response.code() == 200) {
                    SubMenuResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    // The token is cleared through Utility on mCtx, the Context given to the
                    // constructor, whichever screen started this request.
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<SubMenuResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });


    }


    /**
     * Submits the sign-up body and delivers a BasicResponse. Any success or failure flag inside
     * that body is left to the listener; a 200 is reported through onResponse regardless of it.
     */
    public void callSignUp(SignUpUSerBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).signUpUser(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // For the 502, 503 and 995 codes the listener is skipped, so sign-up screens
                    // get no onRequestError for them either.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Shared response router for the sign-up OTP request. R may be any subtype of
     * RequestOtpSignUpResponse, which lets callRequestOtpSignUpAnalytic pass its
     * RequestOtpSignUpAnalyticResponse here and keep the same code split as the other methods. It
     * is called inside onResponse, so it runs on the callback thread.
     */
    public <B extends RequestOtpSignUpBody, R extends RequestOtpSignUpResponse>
    void onCallRequestOtpSignUpResponse(final OnCallbackListener mOnCallbackListener, Call<R> call, Response<R> response) {
        if (response.code() == 200) {
            // The body is read through its base type; the listener still receives the runtime
            // object, so it can cast back to the analytic subtype if it needs the extra fields.
            RequestOtpSignUpResponse myResponse = response.body();
            if (myResponse != null) {
                mOnCallbackListener.onResponse(call, myResponse);
            } else {
                final ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    mOnCallbackListener.onBodyError(responseBody);
                } else {
                    mOnCallbackListener.onBodyErrorIsNull();
                }
            }
        } else if (response.code() == 401) {
            // Because this method is public and takes any Call and Response, a caller reusing it
            // for another endpoint also gets the token-clearing side effect on a 401.
            new Utility(mCtx).clearApiToken();
            mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
        } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
            String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
            ServiceUtils.toServerAvailable(mCtx, errorMessage);
        } else {
            String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
            mOnCallbackListener.onRequestError(statusCode);
        }
    }

    /**
     * Converts the plain sign-up OTP body with asAnalytic(mCtx) and delegates to
     * callRequestOtpSignUpAnalytic. The plain body is never sent directly, so every sign-up OTP
     * request through this method also triggers the analytic event.
     */
    public void callRequestOtpSignUp(RequestOtpSignUpBody body, final OnCallbackListener mOnCallbackListener) {
        // asAnalytic receives mCtx, so whatever it derives from the Context comes from the
        // constructor's Context, not from the caller's screen.
        final RequestOtpSignUpAnalyticBody req = body.asAnalytic(mCtx);

        this.callRequestOtpSignUpAnalytic(req, mOnCallbackListener);
    }

    /**
     * Sends the analytic form of the sign-up OTP request. After routing the reply through
     * onCallRequestOtpSignUpResponse, it sends a GAnalytic event built from the reply's status
     * flag and log id.
     */
    public void callRequestOtpSignUpAnalytic(final RequestOtpSignUpAnalyticBody req, final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).requestVerifyForSignupAnalytic(req)
                .enqueue(new Callback<RequestOtpSignUpAnalyticResponse>() {
                    @Override
                    public void onResponse(Call<RequestOtpSignUpAnalyticResponse> call, Response<RequestOtpSignUpAnalyticResponse> response) {
                        // The listener is notified first and the analytic event is sent second. If
                        // the listener throws, the exception leaves onResponse before the logging
                        // block, so no event is sent for that reply.
                        onCallRequestOtpSignUpResponse(mOnCallbackListener, call, response);
                        // Whole seconds since the epoch, taken by integer division of
                        // milliseconds: 1700000000999 ms becomes "1700000000". It is computed when
                        // the reply arrives, not when the request was sent.
                        final String requestId = Long.toString(System.currentTimeMillis() / 1000L);
                        try {
                            // On any non-200 reply, or a 200 without a body, response.body() is
                            // null, and this line throws a NullPointerException that the catch
                            // below absorbs. The event is therefore sent only when a body was
                            // parsed.
                            final String logId = response.body().getLogId();
                            // The status argument is "Y" when the body's isStatus() is true and
                            // "N" otherwise. The request fields come from req, the body that was
                            // actually sent, not from the response.
                            logSignUpAnalytic(requestId, req.getDeviceId(),
                                    req.getIpAddress(), req.getOsVersion(), req.getAppVersion(),
                                    response.body().isStatus() ? "Y" : "N", logId
                            );
                        } catch (Exception ignored) {
                            /* Ignore any log errors */
                        }

                    }

                    // A transport failure skips the analytic event entirely; only the listener
                    // hears about it.
                    @Override
                    public void onFailure(Call<RequestOtpSignUpAnalyticResponse> call, Throwable t) {
                        mOnCallbackListener.onFailure(t);
                    }
                });
    }

    /**
     * Builds one event through GAnalytic.sendAnalyticNonUserId with the name "VerifyToSignUp", the
     * code "012" and a label joined from status and logId. For status "Y" and logId "77" the label
     * is "Status|Y,LogID|77"; a null logId becomes "LogID|null" through string concatenation.
     */
    public void logSignUpAnalytic(String requestId, String deviceId, String ipAddress,
                                  String osVersion, String appVersion,
                                  String status, String logId)
    {
        // A new GAnalytic is created on mCtx for each event; no analytics object is kept between
        // calls.
        GAnalytic ga = new GAnalytic(mCtx);
        ga.sendAnalyticNonUserId("VerifyToSignUp", "012", "Status|" + status + ",LogID|" + logId);

    }

    /**
     * Same label format as logSignUpAnalytic, but the event is named "VerifyOTP" with code "011".
     * For status "N" and logId "5" the label is "Status|N,LogID|5".
     */
    public void logVerifyOtpAnalytic(
            String requestId,
            String deviceId,
            String ipAddress,
            String osVersion,
            String appVersion,
            String status,
            String logId)
    {
        GAnalytic ga = new GAnalytic(mCtx);
        ga.sendAnalyticNonUserId("VerifyOTP", "011", "Status|" + status + ",LogID|" + logId);
    }

    /**
     * Uploads the user's profile data in UserUploadProfileBody and delivers a BasicResponse
     * through the standard routing; nothing in the body is read or changed here.
     */
    public void callUserUploadProfile(UserUploadProfileBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).userUploadProfile(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // On a 401 the upload is not retried; the caller receives onTokenExpire and
                    // must send the body again after a new login.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Asks the server to start forgot-password verification with the given body and delivers a
     * ForgetPasswordResponse. It is the first step of a flow that continues with
     * callVerifyOTPForgot and callResetPassword; this class does not enforce that order, and each
     * call stands alone.
     */
    public void callRequestVerifyForgetPassword(ForgetPasswordBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).requestVerifyForgetPassword(body).enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                if (response.code() == 200) {
                    ForgetPasswordResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 clears the stored token even during the forgot-password flow, where
                    // the user may not be logged in.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Checks the OTP entered during forgot-password and delivers a
     * VerifyOtpForgetPasswordResponse. It sends the CheckOtpBody as is, with no analytic
     * conversion and no GAnalytic event, unlike callVerifyOTP.
     */
    public void callVerifyOTPForgot(CheckOtpBody checkOtpBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).verifyOTPForgot(checkOtpBody).enqueue(new Callback<VerifyOtpForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpForgetPasswordResponse> call, Response<VerifyOtpForgetPasswordResponse> response) {
                if (response.code() == 200) {
                    VerifyOtpForgetPasswordResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // Server-unavailable codes end the flow here, since the listener gets no
                    // callback for them.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpForgetPasswordResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends the new password in ResetPasswordBody and delivers a BasicResponse. Whether the reset
     * succeeded is decided by the listener from that body, since a 200 alone reaches onResponse.
     */
    public void callResetPassword(ResetPasswordBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).resetPassword(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Shared router for both OTP verification paths: callVerifyOTPAnalytic passes a
     * BasicAnalyticResponse and callVerifyOTPNonAnalytic passes a BasicResponse, and the R bound
     * lets one method accept either. Routing matches the per-method blocks elsewhere in this
     * class.
     */
    public <B extends CheckOtpBody, R extends BasicResponse>
    void onCallVerifyOTPResponse(final OnCallbackListener mOnCallbackListener, Call<R> call, Response<R> response) {
        if (response.code() == 200) {
            // Held as BasicResponse, the common base of both response types that reach this
            // method.
            BasicResponse myResponse = response.body();
            if (myResponse != null) {
                mOnCallbackListener.onResponse(call, myResponse);
            } else {
                final ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    mOnCallbackListener.onBodyError(responseBody);
                } else {
                    mOnCallbackListener.onBodyErrorIsNull();
                }
            }
        } else if (response.code() == 401) {
            new Utility(mCtx).clearApiToken();
            mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
        } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
            String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
            // As elsewhere, the listener receives nothing for these codes; in the analytic path
            // the logging that follows still runs and its null-body exception is caught.
            ServiceUtils.toServerAvailable(mCtx, errorMessage);
        } else {
            String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
            mOnCallbackListener.onRequestError(statusCode);
        }
    }

    /**
     * Converts the CheckOtpBody with asAnalytic(mCtx) and delegates to callVerifyOTPAnalytic, so
     * this entry point always produces a "VerifyOTP" analytic event when a body comes back.
     */
    public void callVerifyOTP(final CheckOtpBody body, final OnCallbackListener mOnCallbackListener) {
        final CheckOtpAnalyticBody req = body.asAnalytic(mCtx);
        this.callVerifyOTPAnalytic(req, mOnCallbackListener);
    }

    /**
     * Sends the analytic OTP check, routes the reply through onCallVerifyOTPResponse, then logs a
     * "VerifyOTP" event with the reply's status flag and log id.
     */
    public void callVerifyOTPAnalytic(final CheckOtpAnalyticBody req, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).verifyOTPAnalytic(req).enqueue(new Callback<BasicAnalyticResponse>() {
            @Override
            public void onResponse(Call<BasicAnalyticResponse> call, Response<BasicAnalyticResponse> response) {
                // Routing comes first, so the listener sees the result before any analytics call
                // is made, and an analytics failure cannot hide it.
                onCallVerifyOTPResponse(mOnCallbackListener, call, response);

                // Like the sign-up path, this is seconds since the epoch at the moment the reply
                // arrived, as a decimal string.
                final String requestId = Long.toString(System.currentTimeMillis() / 1000L);
                try {
                    // A missing body, which is always the case for non-200 replies, throws here
                    // and the catch below skips the event.
                    final String logId = response.body().getLogId();
                    // deviceId, ipAddress, osVersion and appVersion are read back from req, the
                    // analytic body built by asAnalytic, so they match what was sent.
                    logVerifyOtpAnalytic(requestId, req.getDeviceId(),
                            req.getIpAddress(), req.getOsVersion(), req.getAppVersion(),
                            response.body().isStatus() ? "Y" : "N", logId
                    );
                } catch (Exception ignored) {
                    /* Ignore any log errors */
                }
            }

            @Override
            public void onFailure(Call<BasicAnalyticResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends the plain CheckOtpBody to the verifyOTP endpoint with no analytic conversion and no
     * event. The routing reuses onCallVerifyOTPResponse, so listeners see the same callbacks as
     * the analytic path.
     */
    public void callVerifyOTPNonAnalytic(CheckOtpBody body, final OnCallbackListener mOnCallbackListener) {
        // req is the same object as body; nothing is copied or changed before sending.
        final CheckOtpBody req = body;
        customRetrofit.create(ApiService.class).verifyOTP(req).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                onCallVerifyOTPResponse(mOnCallbackListener, call, response);
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Logs in through the loginV2 endpoint and delivers a LoginResponse with the
     * OnCallbackListener routing. callLogin2 uses the same endpoint but a different listener and
     * an extra status code.
     */
    public void callLogin(LoginBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).loginV2(body).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    LoginResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 on login clears any stored token before onTokenExpire, so a failed
                    // login also drops an earlier session's token.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Same loginV2 request as callLogin, but reports through OnLoginListener: onSuccess for a 200
     * with a body, onFail for a missing body, a transport failure or an unmapped code,
     * onTokenExpire for 401 and onPasswordDueDate for 610. The 502, 503 and 995 codes still go to
     * ServiceUtils with no listener call.
     */
    public void callLogin2(LoginBody body, final OnLoginListener<LoginResponse> mOnCallbackListener) {
        customRetrofit.create(ApiService.class).loginV2(body).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Both log lines run before the status code is checked. When the body is null,
                // Gson's toJson(null) yields the text "null", so the Logger line is still written.
                Log.d("log-server-callLogin", "onResponse");
                Logger.i("login2 " + new Gson().toJson(response.body()));

                if (response.code() == 200) {
                    LoginResponse myResponse = response.body();
                    if (myResponse != null) {
                        // Only the parsed LoginResponse is passed on; the Call is not, unlike the
                        // OnCallbackListener methods.
                        mOnCallbackListener.onSuccess(myResponse);
                    } else {
                        // A fixed Thai-language message, the same one used in onFailure below, so
                        // the listener cannot tell a 200 with no body from a network failure by
                        // the text alone.
                        mOnCallbackListener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 610) {
                    // 610 is handled only in this method; in every other method of this class a
                    // 610 falls to the final else and reaches onRequestError. The text comes from
                    // the error body through ErrorParser.
                    mOnCallbackListener.onPasswordDueDate(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility().checkHttpStatusCode(response.code());
                    // The mapped status text goes to onFail, the same method used for network
                    // failures, so the listener receives both through one callback.
                    mOnCallbackListener.onFail(statusCode);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d("log-server-callLogin", "onFailure");
                // The Throwable is not passed on; the listener gets only the fixed message, so any
                // detail about the failure stays in the debug log line above.
                mOnCallbackListener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
            }
        });
    }

    /**
     * Fetches an authentication URL with no request body and delivers a DAOGetAuthenURL through
     * the standard routing, except for the 401 text noted below.
     */
    public void getAuthenURL(final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).getAuthenURL().enqueue(new Callback<DAOGetAuthenURL>() {
            @Override
            public void onResponse(Call<DAOGetAuthenURL> call, Response<DAOGetAuthenURL> response) {
                if (response.code() == 200) {
                    DAOGetAuthenURL myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // response.message() is the reason phrase from the HTTP status line, not the
                    // parsed error body. OkHttp leaves it empty for HTTP/2 replies, so the
                    // listener may receive an empty string.
                    mOnCallbackListener.onTokenExpire(response.message());
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility().checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<DAOGetAuthenURL> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends BodyGetChangePasswordURL and delivers a DAOGetChangePasswordURL. Like getAuthenURL, a
     * 401 passes the status-line reason phrase to onTokenExpire instead of ErrorParser output.
     */
    public void getChangePasswordURL(BodyGetChangePasswordURL bodyGetChangePasswordURL, final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).getChangePasswordURL(bodyGetChangePasswordURL).enqueue(new Callback<DAOGetChangePasswordURL>() {
            @Override
            public void onResponse(Call<DAOGetChangePasswordURL> call, Response<DAOGetChangePasswordURL> response) {
                if (response.code() == 200) {
                    DAOGetChangePasswordURL myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The same reason-phrase text as in getAuthenURL, so under HTTP/2 this may
                    // also be empty.
                    mOnCallbackListener.onTokenExpire(response.message());
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility().checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<DAOGetChangePasswordURL> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });

    }

    /**
     * Loads general information for one system module. The "0" argument and systemModuleId are
     * passed as given, and the body is built here from StoreData, so the caller supplies only the
     * module id.
     */
    public void callGetSystemGeneralInformation(int systemModuleId, final OnCallbackListener mOnCallbackListener) {

        // The proxy is held in a local variable here, unlike most methods, which chain create and
        // the call; the request sent is the same either way.
        ApiService mApi = customRetrofit.create(ApiService.class);

        // Unlike callGetSystemMenuConfig, which builds StoreData from a Context the caller passes,
        // this reads StoreData from mCtx.
        StoreData mStoreData = new StoreData(mCtx);


        // MasterDataBody takes the selected hospital code first and the username second, the
        // opposite order from HospitalCodeBody in callGetSystemMenuConfig; swapping them would
        // send each value in the other's field. Both values are read once, when this line runs.
        mApi.getSystemGeneralInformation("0", systemModuleId, new MasterDataBody(mStoreData.getSelectedHospitalCode(), mStoreData.getUsername())).enqueue(new Callback<GeneralInformationResponse>() {
            @Override
            public void onResponse(Call<GeneralInformationResponse> call, Response<GeneralInformationResponse> response) {
                if (response.code() == 200) {
                    GeneralInformationResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 here clears the token through Utility, just as it does in the login
                    // and settings calls.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<GeneralInformationResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Requests system news with the fixed argument "0" and delivers a NewsResponse; no body and no
     * StoreData values are sent.
     */
    public void callGetSystemNews(final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).getSystemNews("0").enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.code() == 200) {
                    NewsResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // Any code other than 200, 401, 502, 503 or 995 ends here as mapped text,
                    // including 404 and 500.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });

    }

    /**
     * Fetches settings configuration for the given MasterDataBody and delivers SettingConfigsData.
     * The caller builds the body, unlike callGetSystemGeneralInformation, which fills it from
     * StoreData.
     */
    public void callGetSettingConfigs(MasterDataBody request, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).getSettingConfigs(request).enqueue(new Callback<SettingConfigsData>() {
            @Override
            public void onResponse(Call<SettingConfigsData> call, Response<SettingConfigsData> response) {
                if (response.code() == 200) {
                    SettingConfigsData myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The token is cleared through a new Utility on mCtx; the same order, clear
                    // first and notify second, holds here as in every 401 branch of this class.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<SettingConfigsData> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Fetches the patient profile for the caller-built MasterDataBody and delivers a
     * ProfileResponse through the standard routing.
     */
    public void callGetPatientProfile(MasterDataBody request, final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).getPatientProfile(request).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 200) {
                    ProfileResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The ErrorParser text is read from this 401 reply's error body and passed
                    // unchanged to onTokenExpire.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });

    }

    /**
     * Ends the session on the server and delivers a BasicResponse. The KYC flag is reset before
     * the request is sent.
     */
    public void callLogout(final OnCallbackListener mOnCallbackListener) {
        // Runs before enqueue, so the flag is false even when the logout request later fails or
        // never reaches the server.
        KYC.setVerify(false);
        ApiService mApi = customRetrofit.create(ApiService.class);
        mApi.logout().enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 during logout still clears the stored token and calls onTokenExpire,
                    // instead of onResponse.
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends ChangePasswordBody to the ApiService method named ChangePassword, written with a
     * capital C as the interface declares it, and delivers a BasicResponse.
     */
    public void callChangePassword(ChangePasswordBody body, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).ChangePassword(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A token rejected during a password change is cleared here, so the user has
                    // to log in again before any retry.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Saves the notification setting carried in ChangeNotificationBody and delivers a
     * BasicResponse; nothing about the setting is stored locally by this class.
     */
    public void callChangeNotification(ChangeNotificationBody changeNotificationBody, final OnCallbackListener mOnCallbackListener) {


        customRetrofit.create(ApiService.class).changeNotification(changeNotificationBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // As in the other setting updates, a 401 ends with onTokenExpire and the
                    // change is not retried.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Saves the appointment alert setting in ChangeAppointmentAlertBody and delivers a
     * BasicResponse through the standard routing.
     */
    public void callChangeAlert(ChangeAppointmentAlertBody changeAppointmentAlertBody, final OnCallbackListener mOnCallbackListener) {

        customRetrofit.create(ApiService.class).changeAlert(changeAppointmentAlertBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // Unmapped codes reach onRequestError as text from Utility, the same as in the
                    // notification setting call above.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Fetches the province list with no body and delivers a ProvinceModel. It begins the address
     * lookups followed by callDistrict, callSubDistrict and callPostCode; each of those takes its
     * own body, and nothing here links one result to the next call.
     */
    public void callProvince(final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callProvince().enqueue(new Callback<ProvinceModel>() {
            @Override
            public void onResponse(Call<ProvinceModel> call, Response<ProvinceModel> response) {
                if (response.code() == 200) {
                    ProvinceModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // For server-unavailable codes the address screens get no listener callback
                    // from this method either.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<ProvinceModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }


    /**
     * Fetches districts for the given DistrictBody and delivers a DistrictModel; which province it
     * covers depends only on what the caller put in the body.
     */
    public void callDistrict(DistrictBody districtBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callDistrict(districtBody).enqueue(new Callback<DistrictModel>() {
            @Override
            public void onResponse(Call<DistrictModel> call, Response<DistrictModel> response) {
                if (response.code() == 200) {
                    DistrictModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The lookup call clears the token on 401 just like the account calls do.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<DistrictModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Fetches sub-districts for the given SubDistrictBody and delivers a SubDistrictModel through
     * the standard routing.
     */
    public void callSubDistrict(SubDistrictBody subDistrictBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callSubDistrict(subDistrictBody).enqueue(new Callback<SubDistrictModel>() {
            @Override
            public void onResponse(Call<SubDistrictModel> call, Response<SubDistrictModel> response) {
                if (response.code() == 200) {
                    SubDistrictModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // statusCode reaches the listener as text; the numeric code itself is not
                    // passed on.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<SubDistrictModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Looks up postcodes for the given PostCodeBody and delivers a PostCodeModel, the last of the
     * address lookups in this class.
     */
    public void callPostCode(PostCodeBody postCodeBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callPostCode(postCodeBody).enqueue(new Callback<PostCodeModel>() {
            @Override
            public void onResponse(Call<PostCodeModel> call, Response<PostCodeModel> response) {
                if (response.code() == 200) {
                    PostCodeModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // A 404 from the postcode lookup, for example, arrives here as the text
                    // checkHttpStatusCode(404) returns.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<PostCodeModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Saves the drug delivery address in AddressDrugBody and delivers a BasicResponse; the address
     * parts usually come from the lookup calls above, but nothing here checks that.
     */
    public void callUpdateAddressDrug(AddressDrugBody addressDrugBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callUpdateAddressDrug(addressDrugBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // For these codes the save gives no callback, so a caller cannot tell from the
                    // listener whether the address was stored.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Confirms a delivery address with ConfirmAddressDrugBody, which is imported from the
     * appointment package, and delivers a BasicResponse. callConfirmAddressDrugRefill is the
     * separate drug-refill variant with its own body type.
     */
    public void callConfirmAddress(ConfirmAddressDrugBody confirmAddressDrugBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callConfirmAddress(confirmAddressDrugBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 while confirming an address clears the token before the listener is
                    // told.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }


    /**
     * Confirms the address for a drug refill using ConfirmAddressDrugRefillBody and delivers a
     * BasicResponse; apart from the body type and endpoint it matches callConfirmAddress.
     */
    public void callConfirmAddressDrugRefill(ConfirmAddressDrugRefillBody confirmAddressDrugBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callConfirmAddressDrugRefill(confirmAddressDrugBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // Other status codes reach the listener as text from Utility, just as in the
                    // appointment address confirmation.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Asks whether delivery is possible for the area in CheckSendProductAreaBody and delivers a
     * CheckSendProductAreaModel. The answer is inside that model; a 200 alone does not mean the
     * area is served.
     */
    public void callCheckSendProductArea(CheckSendProductAreaBody checkSendProductAreaBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callCheckSendProductArea(checkSendProductAreaBody).enqueue(new Callback<CheckSendProductAreaModel>() {
            @Override
            public void onResponse(Call<CheckSendProductAreaModel> call, Response<CheckSendProductAreaModel> response) {
                if (response.code() == 200) {
                    CheckSendProductAreaModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // The 401 handling is the same as elsewhere; the area check is not retried
                    // after the token is cleared.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<CheckSendProductAreaModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Cancels a drug refill described by DrugRefillCancelBody and delivers a BasicResponse through
     * the standard routing.
     */
    public void callDrugRefillCancel(DrugRefillCancelBody drugRefillCancelBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callDrugRefillCancel(drugRefillCancelBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // If the server answers 502, 503 or 995, the cancel result is not reported to
                    // the listener, so the refill's state is left to a later query.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Sends SaveParameterBody and delivers a URLSaveParameter, the model that carries the returned
     * URL data, through the standard routing.
     */
    public void callGetURLSaveParameter(SaveParameterBody saveParameterBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callGetURLSaveParameter(saveParameterBody).enqueue(new Callback<URLSaveParameter>() {
            @Override
            public void onResponse(Call<URLSaveParameter> call, Response<URLSaveParameter> response) {
                if (response.code() == 200) {
                    URLSaveParameter myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // ErrorParser extracts the text for onTokenExpire from this response's error
                    // body, using mCtx.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<URLSaveParameter> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Updates a drug refill's status with DrugRefillUpdateStatusBody and delivers a BasicResponse;
     * the body type lives in the refill response package but is sent here as a request.
     */
    public void callDrugRefillUpdateStatus(DrugRefillUpdateStatusBody drugRefillUpdateStatusBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callDrugRefillUpdateStatus(drugRefillUpdateStatusBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    // Any status outside the handled ones is passed to onRequestError as mapped
                    // text, including 404 and 500.
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Requests the account-deletion URL for DeleteAccountURLBody and delivers a
     * DeleteAccountURLModel; the deletion itself is not performed by this call.
     */
    public void callDeleteAccountURL(DeleteAccountURLBody deleteAccountURLBody, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).callDeleteAccountURL(deleteAccountURLBody).enqueue(new Callback<DeleteAccountURLModel>() {
            @Override
            public void onResponse(Call<DeleteAccountURLModel> call, Response<DeleteAccountURLModel> response) {
                if (response.code() == 200) {
                    DeleteAccountURLModel myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    // A 401 clears the stored token here too, so the user must log in again before
                    // a new deletion URL can be requested.
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<DeleteAccountURLModel> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

    /**
     * Stores a topic subscription from SaveSubscribeRequest on the server and delivers a
     * BasicResponse. Like every OnCallbackListener method here, it reports 200 with a body through
     * onResponse and leaves any success flag inside the body to the listener.
     */
    public void saveSubscribeTopic(SaveSubscribeRequest request, final OnCallbackListener mOnCallbackListener) {
        customRetrofit.create(ApiService.class).saveSubscribeTopic(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse myResponse = response.body();
                    if (myResponse != null) {
                        mOnCallbackListener.onResponse(call, myResponse);
                    } else {
                        final ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            mOnCallbackListener.onBodyError(responseBody);
                        } else {
                            mOnCallbackListener.onBodyErrorIsNull();
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    mOnCallbackListener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // This final method also ends the server-unavailable case in ServiceUtils
                    // without notifying the listener.
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);
                } else {
                    String statusCode = new Utility(mCtx).checkHttpStatusCode(response.code());
                    mOnCallbackListener.onRequestError(statusCode);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                mOnCallbackListener.onFailure(t);
            }
        });
    }

}
