/*
 * Wraps a Retrofit client for the telemedicine endpoints: loading terms and conditions, accepting
 * them, posting conference events through two endpoints, and checking a room's status. Every
 * method enqueues its call and routes the result through the same status dispatch: 200 with a body
 * goes to onResponse, 200 without one to onBodyError or onBodyErrorIsNull, 401 clears the stored
 * API token and then calls onTokenExpire, and any code not otherwise handled goes to
 * onRequestError with a message from Utility. The codes 995, 503 and 502 hand the parsed error to
 * ServiceUtils.toServerAvailable without calling the listener. Network failures go to onFailure,
 * and no listener call is null-checked, so callers must always supply one.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;

import com.welnozo.hosplatform.ExtraTelemed;
import com.welnozo.hosplatform.Logger;
import com.welnozo.hosplatform.body.AcceptTermTelemed;
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent;
import com.welnozo.hosplatform.body.BodyVerifyCode;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.AcceptTermResponse;
import com.welnozo.hosplatform.model.DAOCheckStatusRoom;
import com.welnozo.hosplatform.model.DAOUpdateConferenceEvent;
import com.welnozo.hosplatform.model.TermsModel;
import com.welnozo.hosplatform.util.ErrorParser;
import com.welnozo.hosplatform.util.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TelemedConnectionManager {
    /**
     * Built once in the constructor; each method makes its own ApiService proxy from it per call.
     */
    Retrofit customRetrofit;
    private Context mCtx;

    /**
     * telemedTAG goes only to DefaultHeader, which builds the OkHttp client used for every request
     * here.
     */
    public TelemedConnectionManager(Context mCtx, boolean telemedTAG) {
        this.mCtx = mCtx;
        customRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new DefaultHeader(mCtx, telemedTAG).header().build())
                .build();
    }


    public void callTermsConditionForTelemed(final OnCallbackListener listener) {
        ApiService api = customRetrofit.create(ApiService.class);
        Call<TermsModel> call = api.getTermsConditionForTelemed();
        call.enqueue(new Callback<TermsModel>() {
            @Override
            public void onResponse(Call<TermsModel> call, Response<TermsModel> response) {
                // Only an exact 200 counts as success; other 2xx codes such as 201 fall through to
                // onRequestError.
                if (response.code() == 200) {
                    TermsModel termsModel = response.body();
                    // A 200 with no converted body is reported through the error-body callbacks,
                    // never through onResponse.
                    if (termsModel == null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            listener.onBodyError(errorBody);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, termsModel);
                    }
                } else if (response.code() == 401) {
                    // The token is cleared before the listener runs, so any handler reacting to
                    // expiry already sees no stored token.
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));

                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    // For these three codes the listener gets no callback at all; ServiceUtils
                    // receives the parsed error text instead, so callers waiting on the listener
                    // must not rely on hearing back.
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);

                } else {
                    // Utility turns any remaining code into a display message; a 404, for example,
                    // reaches this branch and the listener receives whatever checkHttpStatusCode
                    // returns for 404.
                    String errMsg = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(errMsg);
                }
            }

            @Override
            public void onFailure(Call<TermsModel> call, Throwable t) {
                // The raw throwable is passed through unchanged, with no IOException-based message
                // mapping as the survey manager does.
                listener.onFailure(t);
            }

        });
    }

    /**
     * Posts the caller's acceptance object as given and uses the same status dispatch as the terms
     * request; the local named termsModel holds an AcceptTermResponse.
     */
    public void callAcceptTermTelemed(AcceptTermTelemed acceptTermTelemed, final OnCallbackListener listener) {
        ApiService api = customRetrofit.create(ApiService.class);
        Call<AcceptTermResponse> call = api.acceptTermTelemed(acceptTermTelemed);
        call.enqueue(new Callback<AcceptTermResponse>() {
            @Override
            public void onResponse(Call<AcceptTermResponse> call, Response<AcceptTermResponse> response) {
                if (response.code() == 200) {
                    AcceptTermResponse termsModel = response.body();
                    if (termsModel == null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            listener.onBodyError(errorBody);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, termsModel);
                    }
                } else if (response.code() == 401) {
                    // Same ordering as the terms call: token cleared first, then onTokenExpire
                    // with the parsed error body.
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));

                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);

                } else {
                    String errMsg = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(errMsg);
                }
            }

            @Override
            public void onFailure(Call<AcceptTermResponse> call, Throwable t) {
                listener.onFailure(t);
            }

        });

    }

    public void callUpdateConferenceEvent(BodyUpdateConferenceEvent bodyUpdateConferenceEvent, final OnCallbackListener listener) {
        // The status is recorded in ExtraTelemed before the request is sent, so the stored last
        // status changes even if the call later fails. The body is read directly here, so a null
        // argument throws on the caller's thread before anything is enqueued.
        ExtraTelemed.setLastStatus(bodyUpdateConferenceEvent.getStatus());
        // Logs the verify code and status at error level for every update, whatever the outcome.
        Logger.e("UPDATE CONFERENCE for : "+bodyUpdateConferenceEvent.getVerifyCode() + " with status : "+ bodyUpdateConferenceEvent.getStatus());
        ApiService api = customRetrofit.create(ApiService.class);
        Call<DAOUpdateConferenceEvent> call = api.updateConferenceEvent(bodyUpdateConferenceEvent);
        call.enqueue(new Callback<DAOUpdateConferenceEvent>() {
            @Override
            public void onResponse(Call<DAOUpdateConferenceEvent> call, Response<DAOUpdateConferenceEvent> response) {
                // The outcome does not touch ExtraTelemed again; the last status stays as set
                // before sending, whether the server accepts it or not.
                if (response.code() == 200) {
                    DAOUpdateConferenceEvent daoUpdateConferenceEvent = response.body();
                    if (daoUpdateConferenceEvent == null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            listener.onBodyError(errorBody);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, daoUpdateConferenceEvent);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));

                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);

                } else {
                    String errMsg = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(errMsg);
                }
            }

            @Override
            public void onFailure(Call<DAOUpdateConferenceEvent> call, Throwable t) {
                listener.onFailure(t);
            }

        });
    }

    /**
     * Uses the same dispatch as callUpdateConferenceEvent but calls updateConferenceEventDoctor,
     * and neither records the last status nor logs the request.
     */
    public void callUpdateConferenceEventDoctor(BodyUpdateConferenceEvent bodyUpdateConferenceEvent, final OnCallbackListener listener) {
        ApiService api = customRetrofit.create(ApiService.class);
        Call<DAOUpdateConferenceEvent> call = api.updateConferenceEventDoctor(bodyUpdateConferenceEvent);
        call.enqueue(new Callback<DAOUpdateConferenceEvent>() {
            @Override
            public void onResponse(Call<DAOUpdateConferenceEvent> call, Response<DAOUpdateConferenceEvent> response) {
                if (response.code() == 200) {
                    DAOUpdateConferenceEvent daoUpdateConferenceEvent = response.body();
                    if (daoUpdateConferenceEvent == null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            listener.onBodyError(errorBody);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, daoUpdateConferenceEvent);
                    }
                } else if (response.code() == 401) {
                    // A 401 here also clears the shared API token, so it affects every later
                    // request made with that token, not just conference updates.
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));

                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);

                } else {
                    String errMsg = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(errMsg);
                }
            }

            @Override
            public void onFailure(Call<DAOUpdateConferenceEvent> call, Throwable t) {
                listener.onFailure(t);
            }

        });
    }



    /**
     * Sends the verify-code body to the room-status endpoint; the DAOCheckStatusRoom result
     * reaches onResponse only on a 200 with a non-null body.
     */
    public void callCheckStatusRoom(BodyVerifyCode bodyVerifyCode, final OnCallbackListener listener) {
        ApiService api = customRetrofit.create(ApiService.class);
        Call<DAOCheckStatusRoom> call = api.checkStatusRoom(bodyVerifyCode);
        call.enqueue(new Callback<DAOCheckStatusRoom>() {
            @Override
            public void onResponse(Call<DAOCheckStatusRoom> call, Response<DAOCheckStatusRoom> response) {
                if (response.code() == 200) {
                    DAOCheckStatusRoom daoCheckStatusRoom = response.body();
                    if (daoCheckStatusRoom == null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            listener.onBodyError(errorBody);
                        } else {
                            listener.onBodyErrorIsNull();
                        }
                    } else {
                        listener.onResponse(call, daoCheckStatusRoom);
                    }
                } else if (response.code() == 401) {
                    new Utility(mCtx).clearApiToken();
                    listener.onTokenExpire(ErrorParser.with(mCtx).getErrorContent(response.errorBody()));

                } else if (response.code() == 995 || response.code() == 503 || response.code() == 502) {
                    // As in the other methods, a 995, 503 or 502 from the room check ends here
                    // without a listener callback, so a caller polling the room gets no reply for
                    // that attempt.
                    String errorMessage = ErrorParser.with(mCtx).getErrorContent(response.errorBody());
                    ServiceUtils.toServerAvailable(mCtx, errorMessage);

                } else {
                    String errMsg = new Utility(mCtx).checkHttpStatusCode(response.code());
                    listener.onRequestError(errMsg);
                }
            }

            @Override
            public void onFailure(Call<DAOCheckStatusRoom> call, Throwable t) {
                listener.onFailure(t);
            }

        });

    }
}
