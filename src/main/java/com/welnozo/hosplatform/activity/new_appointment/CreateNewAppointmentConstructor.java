/*
 * The view is given its presenter through setPresenter. The presenter's one call takes a Context
 * and a BodyGetLastReferral from the referrals package. It answers through the view with either a
 * LastCreateNewAppointmentResponse or one of three message callbacks.
 */
package com.welnozo.hosplatform.activity.new_appointment;

import android.content.Context;

import com.welnozo.hosplatform.activity.new_appointment.response.LastCreateNewAppointmentResponse;
import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;

/** Contract between the new-appointment request screen and its presenter. */
public interface CreateNewAppointmentConstructor {

    interface View {
        void getLastNewAppointmentSuccess(LastCreateNewAppointmentResponse lastCreateNewAppointmentResponse);

        void lossConnectionLastRefe();

        void showAlertMessageLastCreateNewAppointment(String msg);

        void tokenExpire(String msg);

        void setPresenter(CreateNewAppointmentPresenter presenter);
    }

    interface CreateNewAppointmentPresenter {
        void getLastNewAppointment(Context mContext, BodyGetLastReferral body);
    }
}
