/*
 * Fetches two URLs for the change-password screen and reports each outcome to the view.
 * getChangePasswordLink() sends the stored HN number in a request body, and getLoginAuthen() sends
 * none. Both requests go through a new SystemConnectionManager. A non-null response with code 200
 * goes to the matching success method. Any other code passes the server message on, to
 * showAlertMessage() for the link and to error998() for the login URL. A null response, an error
 * body or a failure becomes lossConnection(). Request errors show their text, and expired tokens
 * go to tokenExpire().
 */
package com.welnozo.hosplatform.activity.setting.changepassword;

import android.content.Context;

import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.service.SystemConnectionManager;
import com.welnozo.hosplatform.util.StoreData;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ChangePasswordPresenter implements ChangePasswordConstructor.ChangePasswordPresenter {

    /**
     * Receives every result, and is called from inside the network callbacks rather than returned
     * to the caller.
     */
    private ChangePasswordConstructor.View view;

    public ChangePasswordPresenter(ChangePasswordConstructor.View view) {
        this.view = view;
    }

    @Override
    public void getChangePasswordLink(Context mContext) {

        BodyGetChangePasswordURL bodyGetChangePasswordURL = new BodyGetChangePasswordURL();
        // The HN number is read from StoreData when the request is made, so it is whatever is
        // stored at that moment.
        bodyGetChangePasswordURL.setHnNo(new StoreData(mContext).getHnNo());


        new SystemConnectionManager(mContext, true).getChangePasswordURL(bodyGetChangePasswordURL, new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object response) {
                DAOGetChangePasswordURL daoGetChangePasswordURL;
                if (response != null) {
                    daoGetChangePasswordURL = (DAOGetChangePasswordURL) response;
                    // Example: code 200 hands the whole response to the view. Code 400 shows only
                    // getMessage() as an alert.
                    if (daoGetChangePasswordURL.getCode() == 200) {
                        view.getChangePasswordLinkSuccess(daoGetChangePasswordURL);
                    } else {
                        view.showAlertMessage(daoGetChangePasswordURL.getMessage());
                    }

                } else {
                    view.lossConnection();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                view.lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                view.lossConnection();
            }

            @Override
            public void onRequestError(String error) {
                view.showAlertMessage(error);
            }

            @Override
            public void onFailure(Throwable t) {
                view.lossConnection();
            }

            @Override
            public void onTokenExpire(String message) {
                view.tokenExpire(message);
            }
        });

    }



    @Override
    public void getLoginAuthen(Context mContext) {

        new SystemConnectionManager(mContext, true).getAuthenURL(new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object response) {
                DAOGetAuthenURL daoGetAuthenURL;
                if (response != null) {
                    daoGetAuthenURL = (DAOGetAuthenURL) response;
                    if (daoGetAuthenURL.getCode() == 200) {
                        view.getLoginAuthenSuccess(daoGetAuthenURL);
                    } else {
                        // Unlike the link request, a non-200 code here goes to error998() instead
                        // of a plain alert.
                        view.error998(daoGetAuthenURL.getMessage());
                    }
                } else {
                    view.lossConnection();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                view.lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                view.lossConnection();
            }

            @Override
            public void onRequestError(String error) {
                view.showAlertMessage(error);
            }

            @Override
            public void onFailure(Throwable t) {
                view.lossConnection();
            }

            @Override
            public void onTokenExpire(String message) {
                view.tokenExpire(message);
            }
        });

    }
}
