/*
 * Displays a feedback-only question, a heading and a detail text with no input, and reports a
 * fixed placeholder answer for it. newInstance stores the question as JSON in the arguments,
 * onCreate parses it into mQuestion, and onCreateView inflates the layout once and calls setUI.
 * Because nothing can be answered, isComplete always returns true, getErrorMessage returns null
 * and getAnswer returns one AnswerBody(0, "", "") under the question's id. The host must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
package com.welnozo.hosplatform.fragment.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.body.AnswerBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentFeedbackSurveyBinding;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSurveyFragment extends SurveyFragment {

    public static final String TAG = "FeedbackSurveyFragment";

    private static final String ARG_QUESTION = "arg_question";

    private FragmentFeedbackSurveyBinding binding;

    /**
     * Null when newInstance received a null question; matchAnswer reads its id without a check, so
     * getAnswer needs the fragment to have been created with a question.
     */
    private QuestionModel mQuestion;
    
    private OnFragmentInteractionListener mListener;

    public FeedbackSurveyFragment() {
        // Required empty public constructor
    }

    /**
     * The question is carried as a JSON string in the arguments; a null question leaves the
     * arguments unset.
     */
    public static FeedbackSurveyFragment newInstance(QuestionModel question) {

        Gson gson = new Gson();

        FeedbackSurveyFragment fragment = new FeedbackSurveyFragment();
        if (question != null) {

            Bundle args = new Bundle();
            args.putString(ARG_QUESTION, gson.toJson(question));
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            Gson gson = new Gson();
            String strQuestion = getArguments().getString(ARG_QUESTION);
            mQuestion = gson.fromJson(strQuestion, QuestionModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Inflation and setUI run only while binding is null, so a recreated view reuses the
            // existing root.
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_feedback_survey, container, false);
            initialEvent();
            setUI();
        }
        return binding.getRoot();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public String getTransactionTag() {
        return TAG;
    }

    @Override
    protected void setUI() {

        if (mQuestion != null) {

            // The heading is shown only for a non-empty question text and is removed from the
            // layout otherwise, so no blank space remains above the detail.
            if (mQuestion.getText() != null && !mQuestion.getText().equals("")) {
                binding.tvTitle.setText(mQuestion.getText());
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }

            binding.tvDetail.setText(mQuestion.getSubText());
        }
    }

    @Override
    public boolean isComplete() {
        // Nothing can be selected here, so the question never blocks progress and getErrorMessage
        // has no message to give.
        return true;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        return matchAnswer();
    }

    @Override
    protected void initialEvent() {

    }

    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) { return null; }

    @Override
    protected SurveyAnswerBody matchAnswer() {

        List<AnswerBody> answerBodyList = new ArrayList<>();
        // The single placeholder with id 0 and empty texts stands for the feedback item.
        answerBodyList.add(new AnswerBody(0, "", ""));

        SurveyAnswerBody answerBody = new SurveyAnswerBody();
        answerBody.setQuestionId(mQuestion.getId());
        answerBody.setAnswers(answerBodyList);

        return answerBody;
     }
    
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
