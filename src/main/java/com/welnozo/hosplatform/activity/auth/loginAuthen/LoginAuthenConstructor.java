/*
 * Pairs a view that receives a DAOGetAuthenURL on success, or one of four other callbacks, with a
 * presenter whose single call needs only a Context.
 */
package com.welnozo.hosplatform.activity.auth.loginAuthen;

import android.content.Context;

import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;

public interface LoginAuthenConstructor {

    interface View {
        void getLoginAuthenSuccess(DAOGetAuthenURL daoGetAuthenURL);

        void error998(String msg);

        void lossConnection();

        void showAlertMessage(String msg);

        void tokenExpire(String msg);
    }

    interface LoginAuthenPresenter {
        void getLoginAuthen(Context mContext);
    }
}
