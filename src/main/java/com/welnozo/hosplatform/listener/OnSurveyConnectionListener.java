/*
 * Callback delivering a list of SurveyModel items, or a failure message instead.
 */
package com.welnozo.hosplatform.listener;

import com.welnozo.hosplatform.model.SurveyModel;

import java.util.List;

public interface OnSurveyConnectionListener {
    void onSuccess(List<SurveyModel> items);

    void onFailed(String message);
}
