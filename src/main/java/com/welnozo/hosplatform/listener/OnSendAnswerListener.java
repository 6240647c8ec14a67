/*
 * Callback after answers are sent: a QuestionModel on success, else a message.
 */
package com.welnozo.hosplatform.listener;

import com.welnozo.hosplatform.model.QuestionModel;

public interface OnSendAnswerListener {
    void onSuccess(QuestionModel question);

    void onFailed(String msg);
}
