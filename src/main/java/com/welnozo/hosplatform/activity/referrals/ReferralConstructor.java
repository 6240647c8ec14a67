/*
 * Declares the screen and presenter sides of fetching the last referral. The presenter takes a
 * context and a request body. The view receives the data, an alert message, a lost-connection call
 * or a token-expiry message.
 */
package com.welnozo.hosplatform.activity.referrals;

import android.content.Context;

import com.welnozo.hosplatform.activity.referrals.body.BodyGetLastReferral;
import com.welnozo.hosplatform.activity.referrals.dao.DAOGetLastReferral;

/** Contract between the referral request screen and its presenter. */
public interface ReferralConstructor {

    interface View {
        void getLastReferralSuccess(DAOGetLastReferral daoGetLastReferral);

        void showAlertMessageLastRefe(String msg);

        void lossConnectionLastRefe();

        void tokenExpire(String msg);

        void setPresenter(ReferralPresenter presenter);
    }

    interface ReferralPresenter {
        void getLastReferral(Context mContext, BodyGetLastReferral body);
    }
}
