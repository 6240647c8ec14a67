/*
 * Presenter that requests the login authentication URL through SystemConnectionManager and turns
 * each callback outcome into one call on the view. A non-null result with code 200 goes to the
 * success method. Any other code passes the server message to error998. Missing data and transport
 * or body failures all become lossConnection.
 */
package com.welnozo.hosplatform.activity.auth.loginAuthen;

import android.content.Context;

import com.google.gson.Gson;
import com.welnozo.hosplatform.Logger;
import com.welnozo.hosplatform.activity.auth.dao.DAOGetAuthenURL;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.service.SystemConnectionManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LoginAuthenPresenter implements LoginAuthenConstructor.LoginAuthenPresenter {
    private LoginAuthenConstructor.View view;

    public LoginAuthenPresenter(LoginAuthenConstructor.View view){
        this.view = view;
    }

    @Override
    public void getLoginAuthen(Context mContext) {

        // A new manager is built for each request, using the caller's context.
        SystemConnectionManager systemConnectionManager = new SystemConnectionManager(mContext,true);
        systemConnectionManager.getAuthenURL(new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object object) {

                // A null payload is treated as a lost connection rather than as an error message.
                if(object != null){
                    // The cast assumes getAuthenURL always delivers a DAOGetAuthenURL instance.
                    DAOGetAuthenURL daoGetAuthenURL = (DAOGetAuthenURL) object;
                    Logger.i("Get authen URL response : "+new Gson().toJson(daoGetAuthenURL));
                    if(daoGetAuthenURL.getCode() == 200){
                        view.getLoginAuthenSuccess(daoGetAuthenURL);
                    }else{
                        view.error998(daoGetAuthenURL.getMessage());
                    }
                }else{
                    view.lossConnection();
                }
            }

            // Body errors, null bodies and failures are not told apart; each one shows the same
            // connection-loss state.
            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                view.lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                view.lossConnection();
            }

            @Override
            public void onRequestError(String msgError) {
                // Only request errors surface their text directly to the user.
                view.showAlertMessage(msgError);

            }

            @Override
            public void onFailure(Throwable t) {
                view.lossConnection();
            }

            @Override
            public void onTokenExpire(String msg) {
                view.tokenExpire(msg);
            }
        });

    }
}
