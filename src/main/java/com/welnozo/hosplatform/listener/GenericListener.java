/*
 * Callback for one typed result: success, a failure message, or token expiry.
 */
package com.welnozo.hosplatform.listener;

public interface GenericListener<T> {
    void onSuccess(T obj);

    void onFail(String msg);

    void onTokenExpire(String msg);
}
