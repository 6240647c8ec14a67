package com.welnozo.hosplatform.listener;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Result of one ConnectionManager call; exactly one method is called per request.
 */
public interface OnCallbackListener<T, R> {
    void onResponse(Call<T> call, R response);

    void onBodyError(ResponseBody responseBodyError);

    void onBodyErrorIsNull();

    void onRequestError(String msgError);

    void onFailure(Throwable t);

    void onTokenExpire(String msg);
}
