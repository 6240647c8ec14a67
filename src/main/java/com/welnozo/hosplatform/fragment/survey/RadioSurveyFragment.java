/*
 * Shows one single-choice survey question and turns the picked choice into a SurveyAnswerBody for
 * the survey page contract. newInstance writes the QuestionModel into the arguments as JSON and
 * onCreate reads it back. onCreateView builds the binding once, sets up the list and fills
 * RadioBoxSurveyAdapter with the question's choices. Choices stored earlier in SurveyActivity come
 * back marked as picked. The host context must implement OnFragmentInteractionListener, or
 * attaching throws.
 */
package com.welnozo.hosplatform.fragment.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.adapter.RadioBoxSurveyAdapter;
import com.welnozo.hosplatform.body.AnswerBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentRadioSurveyBinding;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.QuestionModel;
import com.welnozo.hosplatform.util.MessageUiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Survey page for a single-choice question; the question arrives as Gson JSON in the arguments and
 * the selection lives in RadioBoxSurveyAdapter.
 */
public class RadioSurveyFragment extends SurveyFragment {

    public static final String TAG = "RadioSurveyFragment";
    private static final String ARG_QUESTION = "arg_question";

    private QuestionModel mQuestion;
    private RadioBoxSurveyAdapter mAdapter;
    private FragmentRadioSurveyBinding binding;
    private OnFragmentInteractionListener mListener;

    public RadioSurveyFragment() {
        // Required empty public constructor
    }

    /**
     * With a null question no arguments are set, so onCreate leaves mQuestion null and setUI draws
     * nothing.
     */
    public static RadioSurveyFragment newInstance(QuestionModel questionModel) {
        RadioSurveyFragment fragment = new RadioSurveyFragment();
        if (questionModel != null) {
            Bundle args = new Bundle();
            args.putString(ARG_QUESTION, new Gson().toJson(questionModel));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Parsing the JSON gives this fragment its own QuestionModel, and the framework keeps
            // arguments when it recreates the fragment.
            mQuestion = new Gson().fromJson(getArguments().getString(ARG_QUESTION), QuestionModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept after the first inflate. When the view is built again, the same root
        // comes back with its adapter and picks still in place, and setup does not run twice.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio_survey, container, false);
            initialEvent();
            setUI();
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time rather than later when the listener would be needed.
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
    protected void initialEvent() {
        binding.rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void setUI() {
        // With no question, or a question without choices, mAdapter stays null. A required
        // question then never counts as complete, and matchAnswer sends only the empty
        // placeholder.
        if (mQuestion != null) {
            binding.includePropose.tvNumber.setText(mQuestion.getTitle());
            binding.includePropose.tvPropose.setText(mQuestion.getText());
            if (mQuestion.getAnswers() != null) {
                mAdapter = new RadioBoxSurveyAdapter(getActivity(), getAnswerTemp(mQuestion.getAnswers()));
                binding.rvItems.setAdapter(mAdapter);
            }
        }
    }

    /**
     * One SurveyAnswer per choice; a choice answered earlier in this survey comes back selected
     * with its optional text.
     */
    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) {
        List<SurveyAnswer> answerList = new ArrayList<>();
        SurveyActivity activity = (SurveyActivity) getActivity();
        // Checked once before the loop. A null activity means no earlier answer, so nothing is
        // preselected.
        boolean hasEverAnswer = activity != null
                && activity.hasEverAnswer(mQuestion.getSurveyId(), mQuestion.getId());
        for (AnswerModel item : answers) {
            SurveyAnswer answer = new SurveyAnswer(item);
            if (hasEverAnswer) {
                // The stored answers are fetched again for each choice. Example: choices with ids
                // 3, 5 and 7 and a stored answer with id 5 mark only the second choice, which also
                // gets its stored optional text.
                for (AnswerBody answerBody : activity.getAnswerTemp(mQuestion.getSurveyId(), mQuestion.getId())) {
                    if (item.getId() == answerBody.getId()) {
                        answer.setSelected(true);
                        answer.setOptionalText(answerBody.getOptionalText());
                    }
                }
            }
            answerList.add(answer);
        }
        return answerList;
    }

    @Override
    public boolean isComplete() {
        // Example: a required question with nothing picked returns false, while an optional
        // question returns true even when empty.
        if (mQuestion != null && mQuestion.isRequiredAnswer()) {
            return mAdapter != null && mAdapter.getItemsSelected().size() > 0;
        }
        return true;
    }

    @Override
    public String getErrorMessage() {
        // Looks up the message under key 333007 and falls back to the bundled string when that
        // message is null or empty.
        String errorMessage = MessageUiManager.with(getActivity()).getMessageUi(333007);
        if (errorMessage == null || errorMessage.equals("")) {
            errorMessage = getResources().getString(R.string.survey_require_answer_message);
        }
        return errorMessage;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        return matchAnswer();
    }

    /**
     * The chosen answer as AnswerBody(id, title, optional text); with nothing chosen a single
     * AnswerBody(0, "", "") is sent.
     */
    @Override
    protected SurveyAnswerBody matchAnswer() {
        SurveyAnswerBody answerBody = new SurveyAnswerBody();
        answerBody.setQuestionId(mQuestion.getId());
        List<AnswerBody> answers = new ArrayList<>();
        if (mAdapter != null) {
            for (SurveyAnswer itemSelected : mAdapter.getItemsSelected()) {
                answers.add(new AnswerBody(itemSelected.getAnswer().getId(),
                        itemSelected.getAnswer().getTitle(), itemSelected.getOptionalText()));
            }
        }
        // The list is never empty: a page with no pick still sends one placeholder entry.
        if (answers.isEmpty()) {
            answers.add(new AnswerBody(0, "", ""));
        }
        answerBody.setAnswers(answers);
        return answerBody;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
