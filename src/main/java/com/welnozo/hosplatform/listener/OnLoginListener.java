package com.welnozo.hosplatform.listener;

public interface OnLoginListener<T> {
    void onSuccess(T response);

    void onFail(String msg);

    void onTokenExpire(String msg);

    /** HTTP 610: the password has reached its due date. */
    void onPasswordDueDate(String msg);
}
