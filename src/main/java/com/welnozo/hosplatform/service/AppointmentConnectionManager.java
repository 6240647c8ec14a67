/*
 * Wraps a Retrofit client for the hospital REST service and offers one asynchronous method per
 * appointment, check-in, new-appointment, file-thumbnail, drug-refill and eligibility endpoint.
 * Each method takes or builds a request body, gets the ApiService proxy from the shared retrofit
 * instance and enqueues the call, then turns the HTTP outcome into listener callbacks. Nearly
 * every method routes outcomes the same way: 200 with a parsed body goes to the success callback,
 * 401 clears the stored API token and reports token expiry, 502, 503 and 995 hand the parsed error
 * text to ServiceUtils.toServerAvailable, and other statuses become a message from
 * Utility.checkHttpStatusCode. Methods taking OnCallbackListener pass the raw Call, error bodies
 * and Throwables through, while GenericListener methods reduce every failure to one message
 * string. The constructor's Context and the retrofit instance are shared by all calls, and nothing
 * else is kept between requests.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;

import com.welnozo.hosplatform.Logger;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.DAOAppointmentList;
import com.welnozo.hosplatform.activity.appointment.DAOSendPostpone;
import com.welnozo.hosplatform.activity.appointment.body.BodyGetAnswerHistory;
import com.welnozo.hosplatform.activity.appointment.body.BodySendPostpone;
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailListModel;
import com.welnozo.hosplatform.activity.appointment.reponse.view.AppointmentThumbnailFileViewModel;
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillBody;
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillModel;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailBody;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugRefillDetailModel;
import com.welnozo.hosplatform.activity.new_appointment.body.BodyGetNewAppointment;
import com.welnozo.hosplatform.activity.new_appointment.body.BodyGetNewAppointmentList;
import com.welnozo.hosplatform.activity.new_appointment.body.CreateNewAppointmentBody;
import com.welnozo.hosplatform.activity.new_appointment.response.LastCreateNewAppointmentResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentDetailResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentResponse;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentUploadFileResponse;
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;
import com.welnozo.hosplatform.body.AddReferralResponse;
import com.welnozo.hosplatform.body.AppointmentDetailBody;
import com.welnozo.hosplatform.body.AppointmentListBody;
import com.welnozo.hosplatform.body.AppointmentLoadFilesBody;
import com.welnozo.hosplatform.body.AppointmentLoadViewFilesBody;
import com.welnozo.hosplatform.body.BodyAppointmentClinic;
import com.welnozo.hosplatform.body.BodyAppointmentLocationName;
import com.welnozo.hosplatform.body.BodyUploadAppointmentBase64;
import com.welnozo.hosplatform.body.BodyUploadNewAppointment;
import com.welnozo.hosplatform.body.CheckInLogBody;
import com.welnozo.hosplatform.body.CheckInQuestionHistoryModel;
import com.welnozo.hosplatform.body.CheckInVerifyRequest;
import com.welnozo.hosplatform.body.CheckinVerifyBody;
import com.welnozo.hosplatform.body.ClinicCodeResponseBody;
import com.welnozo.hosplatform.body.EligibleStatusBody;
import com.welnozo.hosplatform.body.FinishReferralBody;
import com.welnozo.hosplatform.listener.GenericListener;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.AppointmentDetailResponse;
import com.welnozo.hosplatform.model.BasicResponse;
import com.welnozo.hosplatform.model.CheckInConfigModel;
import com.welnozo.hosplatform.model.CheckInLogModel;
import com.welnozo.hosplatform.model.CheckInNewQuestionModel;
import com.welnozo.hosplatform.model.CheckinVerifyResponseModel;
import com.welnozo.hosplatform.model.ClinicCodeResponseModel;
import com.welnozo.hosplatform.model.ClinicResponse;
import com.welnozo.hosplatform.model.FinishReferralResponse;
import com.welnozo.hosplatform.model.GetQuestionAnswerBody;
import com.welnozo.hosplatform.model.ServiceDeliveryLocationResponse;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppointmentConnectionManager {

    /**
     * Built once in the constructor and reused by every call method; each method asks it for an
     * ApiService proxy instead of keeping one in a field.
     */
    private Retrofit retrofit;
    /**
     * Used for 401 token clearing, ErrorParser, the server-unavailable handoff and string
     * resources. It is held for the life of this manager and captured by every pending callback,
     * so the context passed in stays referenced until those callbacks finish.
     */
    private Context mCtx;

    /**
     * Each instance builds its own Retrofit and OkHttp client, so making a new manager for every
     * request repeats that setup. isCertificate is only forwarded to DefaultHeader, which supplies
     * the client builder.
     */
    public AppointmentConnectionManager(Context context, boolean isCertificate) {
        this.mCtx = context;

        // Retrofit requires the base URL to end with a slash, or Builder.baseUrl throws; relative
        // endpoint paths in ApiService resolve against it. Gson converts request bodies and turns
        // JSON responses into the model types named in each Callback.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new DefaultHeader(context, isCertificate).header().build())
                .build();
    }

    /**
     * Requests the full appointment list for the given body. Its callback is the pattern the other
     * OnCallbackListener methods follow: exactly one listener method runs per response, except in
     * the server-unavailable branch, where none runs.
     */
    public void callGetAppointmentListAll(AppointmentListBody bodyAppointmentList, final OnCallbackListener listener) {
        // enqueue returns at once. onResponse or onFailure runs later on the Android main thread,
        // which Retrofit uses by default when no callback executor is set, as here.
        retrofit.create(ApiService.class).getAppointmentListAll(bodyAppointmentList).enqueue(new Callback<DAOAppointmentList>() {
            @Override
            public void onResponse(Call<DAOAppointmentList> call, Response<DAOAppointmentList> response) {
                // Only exactly 200 counts as success. Another 2xx such as 201 or 204 skips this
                // branch and, not being 401, 502, 503 or 995, ends in the checkHttpStatusCode
                // path.
                if (response.code() == 200) {
                    DAOAppointmentList body = response.body();
                    // A 200 can still yield a null body, for example when the server sends the
                    // JSON literal null. A body Gson cannot parse never reaches here, because
                    // Retrofit routes conversion exceptions to onFailure.
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            // The raw ResponseBody is handed over unread. It is a one-shot stream,
                            // so whichever listener reads it owns that single read.
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        // The Call goes along with the body, so the listener can inspect the
                        // request or clone it for another attempt.
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    // clearApiToken runs before onTokenExpire, so any work the listener starts
                    // from that callback happens after the clearing.
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    // 502, 503 and 995 share one path: the error body text goes to
                    // ServiceUtils.toServerAvailable with mCtx and the listener gets no callback
                    // at all. Anything the caller does in its callbacks, such as hiding a progress
                    // view, does not run for these statuses.
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);

                } else {
                    // Worked case: a 404 is not 200, 401, 502, 503 or 995, so it reaches this
                    // branch, and checkHttpStatusCode(404) supplies the text given to
                    // onRequestError.
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<DAOAppointmentList> call, Throwable t) {
                // Runs when no HTTP response was obtained, such as a lost connection or timeout,
                // or when Retrofit could not build the request or convert the response. The
                // Throwable is passed on unchanged.
                listener.onFailure(t);
            }
        });
    }

    /**
     * Same request body type and callback routing as callGetAppointmentListAll, but through
     * ApiService.getAppointmentList. The two differ only in the endpoint the interface maps them
     * to.
     */
    public void callGetAppointmentList(AppointmentListBody bodyAppointmentList, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getAppointmentList(bodyAppointmentList).enqueue(new Callback<DAOAppointmentList>() {
            @Override
            public void onResponse(Call<DAOAppointmentList> call, Response<DAOAppointmentList> response) {
                if (response.code() == 200) {
                    DAOAppointmentList body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<DAOAppointmentList> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Loads one appointment's detail from AppointmentDetailBody. The parsed
     * AppointmentDetailResponse arrives in onResponse, with the same status routing as the list
     * calls.
     */
    public void callGetAppointmentLDetail(AppointmentDetailBody appointmentDetailBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getAppointmentDetail(appointmentDetailBody).enqueue(new Callback<AppointmentDetailResponse>() {
            @Override
            public void onResponse(Call<AppointmentDetailResponse> call, Response<AppointmentDetailResponse> response) {
                if (response.code() == 200) {
                    AppointmentDetailResponse body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<AppointmentDetailResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Fetches check-in questions through getNewQuestionAnswer and delivers a
     * CheckInNewQuestionModel. A body Gson cannot map to that model ends in onFailure, not
     * onBodyError.
     */
    public void callGetQuestionAnswer(GetQuestionAnswerBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getNewQuestionAnswer(queAnswerBody).enqueue(new Callback<CheckInNewQuestionModel>() {
            @Override
            public void onResponse(Call<CheckInNewQuestionModel> call, Response<CheckInNewQuestionModel> response) {
                if (response.code() == 200) {
                    CheckInNewQuestionModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckInNewQuestionModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Sends a ClinicCodeResponseBody and returns the parsed ClinicCodeResponseModel. No StoreData
     * values are added here, so the request carries only what the caller put in the body.
     */
    public void callGetClinicCodeResponse(ClinicCodeResponseBody clinicCodeResponseBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getClinicCodeResponse(clinicCodeResponseBody).enqueue(new Callback<ClinicCodeResponseModel>() {
            @Override
            public void onResponse(Call<ClinicCodeResponseModel> call, Response<ClinicCodeResponseModel> response) {
                if (response.code() == 200) {
                    ClinicCodeResponseModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<ClinicCodeResponseModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Takes no request body: getCheckInConfig is called without arguments, so the request carries
     * nothing from the caller beyond what the shared client adds.
     */
    public void callGetCheckInConfig(final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getCheckInConfig().enqueue(new Callback<CheckInConfigModel>() {
            @Override
            public void onResponse(Call<CheckInConfigModel> call, Response<CheckInConfigModel> response) {
                if (response.code() == 200) {
                    CheckInConfigModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckInConfigModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Uploads a new appointment described by BodyUploadNewAppointment and reports the server's
     * BasicResponse through the usual OnCallbackListener routing.
     */
    public void callUploadNewAppointment(BodyUploadNewAppointment body, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).uploadNewAppointment(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    // Response.body() is null for any non-2xx status, which is why it is read only
                    // inside the 200 branch.
                    BasicResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    // Here Utility is built with mCtx before mapping the status, unlike the
                    // no-argument Utility used by most other methods in this class;
                    // callUploadAppointmentBase64 does the same.
                    String message = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }


    /**
     * Sends the caller's list of MultipartBody.Part as one form-data request. The list is not
     * checked, so an empty list is still enqueued.
     */
    public void callUploadNewAppointmentFormData(List<MultipartBody.Part> file, final OnCallbackListener listener) {

        retrofit.create(ApiService.class).uploadNewAppointmentFormData(file).enqueue(new Callback<NewAppointmentUploadFileResponse>() {
            @Override
            public void onResponse(Call<NewAppointmentUploadFileResponse> call, Response<NewAppointmentUploadFileResponse> response) {
                if (response.code() == 200) {
                    NewAppointmentUploadFileResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else {
                    // This method has no separate 502, 503 or 995 branch, so those statuses reach
                    // checkHttpStatusCode and onRequestError like any other status besides 200 and
                    // 401. The listener is therefore called for every response here.
                    String message = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<NewAppointmentUploadFileResponse> call, Throwable t) {
                // The failure is logged before the listener is notified, so the log shows the
                // Throwable's toString even if the listener ignores it.
                Logger.i("FormData response fail"+t.toString());
                listener.onFailure(t);
            }
        });
    }

    /**
     * Verifies a check-in from CheckinVerifyBody and delivers a CheckinVerifyResponseModel.
     */
    public void callGetCheckinVerify(final CheckinVerifyBody checkinVerifyBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getCheckinVerify(checkinVerifyBody).enqueue(new Callback<CheckinVerifyResponseModel>() {
            @Override
            public void onResponse(Call<CheckinVerifyResponseModel> call, Response<CheckinVerifyResponseModel> response) {
                if (response.code() == 200) {
                    CheckinVerifyResponseModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                            String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                            ServiceUtils.toServerAvailable(mCtx,responseString);
                        } else {
                            listener.onResponse(call, body);
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    // In this method every status other than 200, 401, 502, 503 and 995 lands
                    // here. callGetNewCheckinVerify, callGetCheckinLog and callGetThumbnailList
                    // behave the same way.
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckinVerifyResponseModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Same routing as callGetCheckinVerify, but it sends a CheckInVerifyRequest to
     * getNewCheckinVerify. Both deliver the same response model type, so listeners can share
     * handling of CheckinVerifyResponseModel.
     */
    public void callGetNewCheckinVerify(final CheckInVerifyRequest checkInVerifyRequest, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getNewCheckinVerify(checkInVerifyRequest).enqueue(new Callback<CheckinVerifyResponseModel>() {
            @Override
            public void onResponse(Call<CheckinVerifyResponseModel> call, Response<CheckinVerifyResponseModel> response) {
                if (response.code() == 200) {
                    CheckinVerifyResponseModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                            String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                            ServiceUtils.toServerAvailable(mCtx,responseString);
                        } else {
                            listener.onResponse(call, body);
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckinVerifyResponseModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Fetches the check-in log for a CheckInLogBody and delivers it as a CheckInLogModel.
     */
    public void callGetCheckinLog(CheckInLogBody checkInLogBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getCheckinLog(checkInLogBody).enqueue(new Callback<CheckInLogModel>() {
            @Override
            public void onResponse(Call<CheckInLogModel> call, Response<CheckInLogModel> response) {
                if (response.code() == 200) {
                    CheckInLogModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                            String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                            ServiceUtils.toServerAvailable(mCtx,responseString);
                        } else {
                            listener.onResponse(call, body);
                        }
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckInLogModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Submits a postpone request, and the DAOSendPostpone reply arrives in onResponse. Nothing
     * here tracks calls already in flight, so a repeated submission is sent again as is.
     */
    public void sendPostpone(BodySendPostpone bodySendPostpone, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).sendPostpone(bodySendPostpone).enqueue(new Callback<DAOSendPostpone>() {
            @Override
            public void onResponse(Call<DAOSendPostpone> call, Response<DAOSendPostpone> response) {
                if (response.code() == 200) {
                    DAOSendPostpone model = response.body();
                    if (model == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, model);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<DAOSendPostpone> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Builds the history request itself: the appointment id and clinic code come from the caller,
     * while the username and selected hospital code are read from StoreData at call time.
     */
    public void callGetQuestionAnswerForHistory(String AppointMentID, String clinicCode, Context ctx, final OnCallbackListener listener) {
        ApiService service = retrofit.create(ApiService.class);

        // StoreData is read through the ctx argument, not mCtx. The callbacks below still use mCtx
        // for token clearing and error parsing.
        StoreData storeData = new StoreData(ctx);
        BodyGetAnswerHistory body = new BodyGetAnswerHistory();
        // A null AppointMentID or clinicCode is set as is; the arguments are not checked before
        // sending.
        body.setAppointmentId(AppointMentID);
        body.setUsername(storeData.getUsername());
        body.setClinicCode(clinicCode);
        // The hospital code is the stored selection, so a history request made after the selection
        // changes goes to the newly selected hospital code.
        body.setHospitalCode(storeData.getSelectedHospitalCode());

        service.getQuestionAnswerForHistory(body).enqueue(new Callback<CheckInQuestionHistoryModel>() {
            @Override
            public void onResponse(Call<CheckInQuestionHistoryModel> call, Response<CheckInQuestionHistoryModel> response) {
                if (response.code() == 200) {
                    CheckInQuestionHistoryModel model = response.body();
                    if (model == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, model);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<CheckInQuestionHistoryModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Creates a new appointment and reports through GenericListener, which has no body-error
     * callbacks. A 200 with a null body becomes onFail with the exc_th_http_404 string resource,
     * and network or conversion failures become one fixed message.
     */
    public void callAddNewAppointment(CreateNewAppointmentBody body, final GenericListener<AddReferralResponse> listener) {
        retrofit.create(ApiService.class).addNewAppointment(body).enqueue(new Callback<AddReferralResponse>() {
            @Override
            public void onResponse(Call<AddReferralResponse> call, Response<AddReferralResponse> response) {
                if (response.code() == 200) {
                    AddReferralResponse res = response.body();
                    if (res == null) {
                        // The resource text is looked up through mCtx when the response arrives,
                        // so it follows the context's current locale resources.
                        listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));
                    } else {
                        // onSuccess gets the parsed AddReferralResponse, and its fields are not
                        // checked here. A rejection that the server reports inside a 200 body
                        // still arrives as success.
                        listener.onSuccess(res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    // Worked case: a 500 matches none of the earlier branches, so
                    // checkHttpStatusCode(500) supplies the onFail text.
                    listener.onFail(message);
                }
            }

            @Override
            public void onFailure(Call<AddReferralResponse> call, Throwable t) {
                // The Throwable is dropped. The listener only gets this fixed Thai message asking
                // the user to check the network connection and try again, whether the cause was
                // the network or a response Gson could not parse.
                listener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
            }
        });
    }

    /**
     * Follows the same GenericListener routing as callAddNewAppointment, with
     * FinishReferralResponse as the success type and exc_th_http_404 for a null 200 body.
     */
    public void callFinishNewAppointment(FinishReferralBody body, final GenericListener<FinishReferralResponse> listener) {
        retrofit.create(ApiService.class).finishNewAppointment(body).enqueue(new Callback<FinishReferralResponse>() {
            @Override
            public void onResponse(Call<FinishReferralResponse> call, Response<FinishReferralResponse> response) {
                if (response.code() == 200) {
                    FinishReferralResponse res = response.body();
                    if (res == null) {
                        listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));

                    } else {
                        listener.onSuccess(res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onFail(message);
                }
            }

            @Override
            public void onFailure(Call<FinishReferralResponse> call, Throwable t) {
                // As in callAddNewAppointment, the cause is discarded and only the fixed network
                // message reaches onFail.
                listener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
            }
        });
    }

    /**
     * Fetches new-appointment data for the stored user. The HN number, selected hospital code and
     * username are all read from StoreData through ctx, so the caller passes no identifiers.
     */
    public void callGetNewAppointment(Context ctx, final GenericListener<NewAppointmentResponse> listener) {

        StoreData storeData = new StoreData(ctx);
        BodyGetNewAppointment body = new BodyGetNewAppointment();
        body.setHnNo(storeData.getHnNo());
        body.setHospitalCode(storeData.getSelectedHospitalCode());
        body.setUsername(storeData.getUsername());
        // The body is filled in before enqueue, so StoreData is read once, when this method is
        // called, and not when the response arrives.
        retrofit.create(ApiService.class).getNewAppointment(body).enqueue(new Callback<NewAppointmentResponse>() {
            @Override
            public void onResponse(Call<NewAppointmentResponse> call, Response<NewAppointmentResponse> response) {
                if (response.code() == 200) {
                    NewAppointmentResponse res = response.body();
                    if (res == null) {
                        // Unlike the other GenericListener methods, a 200 with a null body here is
                        // reported with the same fixed network message used in onFailure, not the
                        // exc_th_http_404 resource.
                        listener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    } else {
                        listener.onSuccess(res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // The server-unavailable handoff goes to the caller's ctx, not mCtx, while
                    // ErrorParser on the line above still uses mCtx.
                    ServiceUtils.toServerAvailable(ctx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onFail(message);
                }
            }

            @Override
            public void onFailure(Call<NewAppointmentResponse> call, Throwable t) {
                listener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
            }
        });
    }

    /**
     * Loads one new-appointment detail. hnNo and requestId come from the caller, while username
     * and hospital code come from StoreData, so the HN number sent can differ from the stored one.
     */
    public void callGetNewAppointmentDetail(String hnNo, String requestId, Context ctx, final GenericListener<NewAppointmentDetailResponse> listener) {

        StoreData storeData = new StoreData(ctx);
        BodyGetNewAppointmentList body = new BodyGetNewAppointmentList();
        body.setHnNo(hnNo);
        body.setRequestId(requestId);
        body.setUsername(storeData.getUsername());
        body.setHospitalCode(storeData.getSelectedHospitalCode());
        retrofit.create(ApiService.class).getNewAppointmentDetail(body).enqueue(new Callback<NewAppointmentDetailResponse>() {
            @Override
            public void onResponse(Call<NewAppointmentDetailResponse> call, Response<NewAppointmentDetailResponse> response) {
                if (response.code() == 200) {
                    NewAppointmentDetailResponse res = response.body();
                    if (res == null) {
                        listener.onFail(mCtx.getResources().getString(R.string.exc_th_http_404));

                    } else {
                        listener.onSuccess(res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    // As in callGetNewAppointment, the caller's ctx, not mCtx, receives the
                    // server-unavailable handoff.
                    ServiceUtils.toServerAvailable(ctx, responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onFail(message);
                }
            }

            @Override
            public void onFailure(Call<NewAppointmentDetailResponse> call, Throwable t) {
                listener.onFail("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
            }
        });
    }

    /**
     * Fetches the most recently created new appointment using a BodyGetLastReferral and reports
     * through OnCallbackListener with the usual branches.
     */
    public void callGetLastCreateNewAppointment(BodyGetLastReferral bodyGetLastNewAppointment, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getLastNewAppointment(bodyGetLastNewAppointment).enqueue(new Callback<LastCreateNewAppointmentResponse>() {
            @Override
            public void onResponse(Call<LastCreateNewAppointmentResponse> call, Response<LastCreateNewAppointmentResponse> response) {
                if (response.code() == 200) {
                    LastCreateNewAppointmentResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {

                    // This method tests 502, 503 and 995 before 401. The codes do not overlap, so
                    // the order gives the same result as in the other methods.
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                }  else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                }  else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<LastCreateNewAppointmentResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }


    /**
     * Looks up service delivery location names for a BodyAppointmentLocationName and delivers a
     * ServiceDeliveryLocationResponse.
     */
    public void getServiceDeliveryLocation(BodyAppointmentLocationName locationName, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).getServiceLocationName(locationName).enqueue(new Callback<ServiceDeliveryLocationResponse>() {
            @Override
            public void onResponse(Call<ServiceDeliveryLocationResponse> call, Response<ServiceDeliveryLocationResponse> response) {
                if (response.code() == 200) {
                    ServiceDeliveryLocationResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<ServiceDeliveryLocationResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    public void getClinic(BodyAppointmentClinic body, final OnCallbackListener listener) {
        // getClinic receives the body and also its id as a separate argument, so the id passed
        // separately is whatever the body holds at this moment. The ApiService declaration decides
        // where in the request each one goes.
        retrofit.create(ApiService.class).getClinic(body, body.getId()).enqueue(new Callback<ClinicResponse>() {
            @Override
            public void onResponse(Call<ClinicResponse> call, Response<ClinicResponse> response) {
                if (response.code() == 200) {
                    ClinicResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<ClinicResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Sends a BodyUploadAppointmentBase64 object instead of multipart parts and reports a
     * BasicResponse. Non-200 messages are mapped with a Utility built on mCtx.
     */
    public void callUploadAppointmentBase64(BodyUploadAppointmentBase64 body, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).uploadAppointmentBase64(body).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.code() == 200) {
                    BasicResponse res = response.body();
                    if (res == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, res);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Fetches the thumbnail list for an appointment's files. 502, 503 and 995 go to the
     * server-unavailable handoff, as in callGetViewThumbnail.
     */
    public void callGetThumbnailList(AppointmentLoadFilesBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).callGetThumbnailList(queAnswerBody).enqueue(new Callback<AppointmentThumbnailListModel>() {
            @Override
            public void onResponse(Call<AppointmentThumbnailListModel> call, Response<AppointmentThumbnailListModel> response) {
                if (response.code() == 200) {
                    // The parsed AppointmentThumbnailListModel is delivered whole; it is not
                    // filtered or paged here.
                    AppointmentThumbnailListModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                            String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                            ServiceUtils.toServerAvailable(mCtx, responseString);
                        } else {
                            listener.onResponse(call, body);
                        }                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<AppointmentThumbnailListModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Fetches a single file view. As in callGetThumbnailList, 502, 503 and 995 go to the
     * server-unavailable handoff here.
     */
    public void callGetViewThumbnail(AppointmentLoadViewFilesBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).callGetViewThumbnail(queAnswerBody).enqueue(new Callback<AppointmentThumbnailFileViewModel>() {
            @Override
            public void onResponse(Call<AppointmentThumbnailFileViewModel> call, Response<AppointmentThumbnailFileViewModel> response) {
                if (response.code() == 200) {
                    AppointmentThumbnailFileViewModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<AppointmentThumbnailFileViewModel> call, Throwable t) {
                // A response that fails while downloading or converting also ends here, because
                // Retrofit reads and converts the body before onResponse would run.
                listener.onFailure(t);
            }
        });
    }

    /**
     * Requests drug refill data with a DrugRefillBody and delivers a DrugRefillModel through the
     * usual OnCallbackListener routing.
     */
    public void callDrugRefill(DrugRefillBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).callDrugRefill(queAnswerBody).enqueue(new Callback<DrugRefillModel>() {
            @Override
            public void onResponse(Call<DrugRefillModel> call, Response<DrugRefillModel> response) {
                if (response.code() == 200) {
                    DrugRefillModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    // Worked case: a 403 from this endpoint is neither 200, 401 nor 502, 503 or
                    // 995, so checkHttpStatusCode(403) provides the onRequestError text.
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<DrugRefillModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Detail counterpart of callDrugRefill with the same routing: DrugRefillDetailBody goes in and
     * DrugRefillDetailModel comes out.
     */
    public void callDrugRefillDetail(DrugRefillDetailBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).callDrugRefillDetail(queAnswerBody).enqueue(new Callback<DrugRefillDetailModel>() {
            @Override
            public void onResponse(Call<DrugRefillDetailModel> call, Response<DrugRefillDetailModel> response) {
                if (response.code() == 200) {
                    DrugRefillDetailModel body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<DrugRefillDetailModel> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Checks eligibility status for an EligibleStatusBody. The reply is a BasicResponse, and it is
     * logged before any status routing.
     */
    public void callEligibleStatus(EligibleStatusBody queAnswerBody, final OnCallbackListener listener) {
        retrofit.create(ApiService.class).callEligibleStatus(queAnswerBody).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                // Logs the request body and response.body() for every response, before the status
                // is checked. For any non-2xx status Retrofit leaves body() null, so those entries
                // log a null response next to the request.
                Logger.logService("callEligibleStatus", queAnswerBody, response.body());

                if (response.code() == 200) {
                    BasicResponse body = response.body();
                    if (body == null) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            listener.onBodyError(error);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, body);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));
                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String responseString = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx,responseString);
                } else {
                    String message = new Utility().checkHttpStatusCode(response.code());
                    listener.onRequestError(message);
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }
}
