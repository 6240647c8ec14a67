package com.welnozo.hosplatform.fragment.survey;

import androidx.fragment.app.Fragment;

import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.model.AnswerModel;

import java.util.List;

/**
 * One page of SurveyActivity: its fragment tag, whether its answer is complete, the message shown
 * when it is not, and the answer to send.
 */
public abstract class SurveyFragment extends Fragment {

    public abstract String getTransactionTag();

    public abstract boolean isComplete();

    public abstract String getErrorMessage();

    public abstract SurveyAnswerBody getAnswer();

    protected abstract void initialEvent();

    protected abstract void setUI();

    protected abstract List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers);

    protected abstract SurveyAnswerBody matchAnswer();
}
