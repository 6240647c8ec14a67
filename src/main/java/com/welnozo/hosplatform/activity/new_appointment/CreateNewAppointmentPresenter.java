/*
 * Requests the latest created appointment through AppointmentConnectionManager and turns each
 * callback outcome into one call on the View passed to the constructor. A body code of 200 goes to
 * the success callback, and any other code shows the server message. A null response and every
 * transport or body error all go to the same connection-loss callback, while token expiry is
 * routed separately.
 */
package com.welnozo.hosplatform.activity.new_appointment;

import android.content.Context;

import com.welnozo.hosplatform.activity.new_appointment.response.LastCreateNewAppointmentResponse;
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.service.AppointmentConnectionManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CreateNewAppointmentPresenter implements CreateNewAppointmentConstructor.CreateNewAppointmentPresenter {

    /**
     * Set once in the constructor; each asynchronous callback below reports to this View.
     */
    private CreateNewAppointmentConstructor.View view;

    public CreateNewAppointmentPresenter(CreateNewAppointmentConstructor.View view) {
        this.view = view;
    }

    @Override
    public void getLastNewAppointment(Context mContext, BodyGetLastReferral body) {
        new AppointmentConnectionManager(mContext, true).callGetLastCreateNewAppointment(body, new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object response) {
                if (response != null) {
                    // The cast relies on the manager delivering a LastCreateNewAppointmentResponse
                    // for this call, and the code inside the body decides success.
                    LastCreateNewAppointmentResponse results = (LastCreateNewAppointmentResponse) response;
                    if (results.getCode() == 200) {
                        view.getLastNewAppointmentSuccess(results);
                    } else {
                        view.showAlertMessageLastCreateNewAppointment(results.getMessage());
                    }

                } else {
                    // A null response is handled like a network failure, not like an empty result.
                    view.lossConnectionLastRefe();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                view.lossConnectionLastRefe();
            }

            @Override
            public void onBodyErrorIsNull() {
                view.lossConnectionLastRefe();
            }

            @Override
            public void onRequestError(String msgError) {
                view.lossConnectionLastRefe();
            }

            @Override
            public void onFailure(Throwable t) {
                view.lossConnectionLastRefe();
            }

            @Override
            public void onTokenExpire(String msg) {
                // This is the only outcome whose message goes to its own View method instead of
                // the connection-loss path.
                view.tokenExpire(msg);

            }
        });
    }


}
