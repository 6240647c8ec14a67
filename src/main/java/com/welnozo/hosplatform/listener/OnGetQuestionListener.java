/*
 * Callback delivering one fetched QuestionModel, or a failure message instead.
 */
package com.welnozo.hosplatform.listener;

import com.welnozo.hosplatform.model.QuestionModel;

public interface OnGetQuestionListener {
    void onSuccess(QuestionModel questionModel);

    void onFailed(String msg);
}
