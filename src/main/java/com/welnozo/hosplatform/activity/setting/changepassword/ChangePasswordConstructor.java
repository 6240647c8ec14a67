/*
 * Contract between a change-password screen and its presenter. Each of the presenter's two
 * requests takes a Context, and its result comes back through its own View success callback.
 * Errors, lost connection, alerts and token expiry share the remaining View callbacks, and the
 * View gets its presenter through setPresenter.
 */
package com.welnozo.hosplatform.activity.setting.changepassword;

import android.content.Context;

import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;

public interface ChangePasswordConstructor {

    interface View {
        void getChangePasswordLinkSuccess(DAOGetChangePasswordURL daoGetChangePasswordURL);

        void getLoginAuthenSuccess(DAOGetAuthenURL daoGetAuthenURL);

        void error998(String msg);

        void lossConnection();

        void showAlertMessage(String msg);

        void tokenExpire(String msg);

        void setPresenter(ChangePasswordPresenter presenter);
    }

    interface ChangePasswordPresenter {
        void getChangePasswordLink(Context mContext);

        void getLoginAuthen(Context mContext);
    }
}
