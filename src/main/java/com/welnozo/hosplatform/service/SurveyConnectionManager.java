/*
 * Wraps a Retrofit client for the survey endpoints: fetching the survey list, fetching one
 * question by survey id and number, and sending an answer. Each public method makes an ApiService
 * proxy, fills device and user fields from StoreData where the endpoint needs them, and enqueues
 * the call asynchronously. Results reach the listener as onSuccess with the payload or onFailed
 * with a message, and a null listener means results are dropped without notice. The device id is
 * read from StoreData and, when it is empty, taken from Android secure settings and written back,
 * so later calls reuse the stored value.
 */
package com.welnozo.hosplatform.service;

import android.content.Context;
import android.provider.Settings;

import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.body.SurveyBody;
import com.welnozo.hosplatform.listener.OnGetQuestionListener;
import com.welnozo.hosplatform.listener.OnSendAnswerListener;
import com.welnozo.hosplatform.listener.OnSurveyConnectionListener;
import com.welnozo.hosplatform.listener.ReturnMedicalRightListener;
import com.welnozo.hosplatform.model.QuestionResponse;
import com.welnozo.hosplatform.model.SurveyResponse;
import com.welnozo.hosplatform.util.StoreData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SurveyConnectionManager {

    private Context mCtx;
    private Retrofit retrofit;

    /**
     * The flag goes only to DefaultHeader, whose built OkHttp client carries every request made
     * through this Retrofit instance. All ApiService paths resolve against the fixed base URL.
     */
    public SurveyConnectionManager(Context mCtx, boolean isUseSnamphatSsl) {
        this.mCtx = mCtx;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.hospital.example/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new DefaultHeader(mCtx, isUseSnamphatSsl).header().build())
                .build();
    }

    /**
     * The stored id is filled lazily: an empty stored value triggers a read of ANDROID_ID, which
     * is persisted so the next call takes the stored branch. StoreData must return a non-null
     * string here, since equals is called on it.
     */
    private String getDeviceId() {
        StoreData storeData = new StoreData(mCtx);
        String deviceId = storeData.getDeviceId();
        if (deviceId.equals("")) {
            deviceId = Settings.Secure.getString(mCtx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            storeData.setDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * Returns whatever Firebase token StoreData holds; no fallback is applied when it is empty.
     */
    private String getDeviceToken() {
        StoreData storeData = new StoreData(mCtx);
        return storeData.getFirebaseToken();
    }

    private String getDeviceType() {
        return "Android";
    }

    /**
     * The username and selected hospital code are read from StoreData at call time, so a hospital
     * change made before this call is reflected in the request.
     */
    public void loadSurveyList(final OnSurveyConnectionListener callback) {
        StoreData storeData = new StoreData(mCtx);
        ApiService api = retrofit.create(ApiService.class);

        SurveyBody body = new SurveyBody();
        body.setDeviceId(getDeviceId());
        body.setDeviceToken(getDeviceToken());
        body.setDeviceType(getDeviceType());
        body.setUsername(storeData.getUsername());
        body.setHospitalCode(storeData.getSelectedHospitalCode());

        Call<SurveyResponse> call = api.getSurveyList(body);
        call.enqueue(new retrofit2.Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                // Retrofit leaves body null for any non-2xx status and for an empty 2xx reply, and
                // both cases report the same fixed message.
                SurveyResponse body = response.body();
                if (body != null) {
                    // A status of false is a failure reported by the server inside a normal reply,
                    // so the server's own message is forwarded.
                    if (body.isStatus()){
                        if (callback != null){
                            callback.onSuccess(body.getSurveyList());
                        }
                    }else {
                        if (callback != null){
                            callback.onFailed(body.getMessage());
                        }
                    }
                } else {
                    if (callback != null){
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                }
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
                if (callback != null){
                    // An IOException means the request could not complete on the network, such as
                    // no connection or a timeout, and gets the fixed message; any other throwable
                    // passes its own message, which may be null.
                    if (t instanceof IOException) {
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    } else {
                        callback.onFailed(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only the survey id and question number are sent; no device or user fields are added, unlike
     * the list and answer calls.
     */
    public void loadQuestion(int surveyId, int questionNo, final OnGetQuestionListener callback){
        ApiService api = retrofit.create(ApiService.class);
        Call<QuestionResponse> call = api.getQuestion(surveyId, questionNo);
        call.enqueue(new retrofit2.Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                QuestionResponse body = response.body();
                if (body != null) {
                    if (body.isStatus()){
                        if (callback != null){
                            callback.onSuccess(body.getQuestion());
                        }
                    }else {
                        if (callback != null){
                            callback.onFailed(body.getMessage());
                        }
                    }
                } else {
                    if (callback != null){
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                // Every failure, IOException or not, reports the same fixed message.
                if (callback != null){
                    if (t instanceof IOException) {
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    } else {
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                }
            }
        });
    }

    public void loadAppointment(ReturnMedicalRightListener appointmentModelGenericListener) {
    }

    /**
     * Stamps the caller's answer object in place with device id, username and selected hospital
     * code before sending. A null answer skips the stamping and is still handed to the API call.
     */
    public void sendAnswer(SurveyAnswerBody answer, final OnSendAnswerListener callback){
        StoreData storeData = new StoreData(mCtx);
        ApiService api = retrofit.create(ApiService.class);

        if (answer != null){
            answer.setDeviceId(getDeviceId());
            answer.setUsername(storeData.getUsername());
            answer.setHospitalCode(storeData.getSelectedHospitalCode());
        }

        Call<QuestionResponse> call = api.sendSurveyAnswer(answer);
        call.enqueue(new retrofit2.Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                // The reply is read as a QuestionResponse, so success hands the listener the
                // question carried in that reply.
                QuestionResponse body = response.body();
                if (body != null) {
                    if (body.isStatus()){
                        if (callback != null){
                            callback.onSuccess(body.getQuestion());
                        }
                    }else {
                        if (callback != null){
                            callback.onFailed(body.getMessage());
                        }
                    }
                } else {
                    if (callback != null){
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                if (callback != null){
                    if (t instanceof IOException) {
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    } else {
                        callback.onFailed("ไม่สามารถเข้าถึง Application ได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง");
                    }
                }
            }
        });
    }
}
