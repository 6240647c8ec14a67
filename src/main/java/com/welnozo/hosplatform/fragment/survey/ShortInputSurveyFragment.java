/*
 * Shows one survey question either as a free-text field or, for DROP_DOWN_LIST, as a spinner whose
 * pick is echoed into edtDropdownResult, and builds a SurveyAnswerBody from the input. The
 * question travels as Gson JSON in the arguments. onCreateView inflates once and runs setUI before
 * initialEvent. mAnswers holds the choices in order and mSelectedIndex points into it, one below
 * the spinner position, because spinner entry 0 is blank. Answers stored earlier in SurveyActivity
 * are restored: the pick for a drop-down, the first stored text for a text field.
 */
package com.welnozo.hosplatform.fragment.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.body.AnswerBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentShortInputSurveyBinding;
import com.welnozo.hosplatform.enums.SurveyQuestionType;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.QuestionModel;
import com.welnozo.hosplatform.util.MessageUiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Survey page for a free-text question (TEXT) or a choice from a drop-down (DROP_DOWN_LIST).
 */
public class ShortInputSurveyFragment extends SurveyFragment {

    public static final String TAG = "ShortInputSurveyFragment";
    private static final String ARG_QUESTION = "arg_question";

    private QuestionModel mQuestion;
    /**
     * Starts empty, so the drop-down and matchAnswer still work when the question has no choices.
     */
    private List<SurveyAnswer> mAnswers = new ArrayList<>();
    // Index into mAnswers, -1 while nothing is chosen.
    private int mSelectedIndex = -1;
    private FragmentShortInputSurveyBinding binding;
    private OnFragmentInteractionListener mListener;

    public ShortInputSurveyFragment() {
        // Required empty public constructor
    }

    public static ShortInputSurveyFragment newInstance(QuestionModel questionModel) {
        ShortInputSurveyFragment fragment = new ShortInputSurveyFragment();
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
            mQuestion = new Gson().fromJson(getArguments().getString(ARG_QUESTION), QuestionModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_short_input_survey, container, false);
            // setUI runs first, so the restored spinner position is set before the item listener
            // exists. A later callback for that position maps back to the same index.
            setUI();
            initialEvent();
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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

    /**
     * Recomputed from the question on every call. With no question it is false, so the page acts
     * as a text field.
     */
    private boolean isDropDown() {
        return mQuestion != null && mQuestion.getAnswerType() == SurveyQuestionType.DROP_DOWN_LIST;
    }

    @Override
    protected void setUI() {
        if (mQuestion == null) {
            return;
        }
        binding.includePropose.tvNumber.setText(mQuestion.getTitle());
        binding.includePropose.tvPropose.setText(mQuestion.getText());
        if (mQuestion.getAnswers() != null) {
            mAnswers = getAnswerTemp(mQuestion.getAnswers());
        }
        // Exactly one of the two layouts is visible at a time.
        binding.textLayout.setVisibility(isDropDown() ? View.GONE : View.VISIBLE);
        binding.dropdownLayout.setVisibility(isDropDown() ? View.VISIBLE : View.GONE);

        if (isDropDown()) {
            // Entry 0 is blank and stands for "nothing chosen".
            List<String> titles = new ArrayList<>();
            // Example: choices A, B and C give titles "", A, B, C. If B was stored, mSelectedIndex
            // becomes 1 and the spinner shows position 2.
            titles.add("");
            for (int i = 0; i < mAnswers.size(); i++) {
                titles.add(mAnswers.get(i).getAnswer().getTitle());
                // If several choices were stored, the last one in order wins.
                if (mAnswers.get(i).isSelected()) {
                    mSelectedIndex = i;
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, titles);
            binding.spnItems.setAdapter(adapter);
            // With nothing restored, -1 + 1 = 0 selects the blank entry. Passing false skips the
            // selection animation.
            binding.spnItems.setSelection(mSelectedIndex + 1, false);
            if (mSelectedIndex >= 0) {
                binding.edtDropdownResult.setText(mAnswers.get(mSelectedIndex).getAnswer().getTitle());
            }
        } else {
            SurveyActivity activity = (SurveyActivity) getActivity();
            if (activity != null && activity.hasEverAnswer(mQuestion.getSurveyId(), mQuestion.getId())) {
                List<AnswerBody> answerTemp = activity.getAnswerTemp(mQuestion.getSurveyId(), mQuestion.getId());
                // Only the first stored entry's text is restored, even when more are stored.
                if (!answerTemp.isEmpty()) {
                    binding.edtText.setText(answerTemp.get(0).getText());
                }
            }
        }
    }

    @Override
    protected void initialEvent() {
        // Tapping the result field opens the spinner's list.
        binding.edtDropdownResult.setOnClickListener(v -> binding.spnItems.performClick());
        binding.spnItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 0 gives -1 and clears the field, and position 3 gives index 2,
                // the third choice.
                mSelectedIndex = position - 1;
                binding.edtDropdownResult.setText(
                        mSelectedIndex >= 0 ? mAnswers.get(mSelectedIndex).getAnswer().getTitle() : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * One SurveyAnswer per choice; a choice answered earlier in this survey comes back selected.
     */
    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) {
        List<SurveyAnswer> answerList = new ArrayList<>();
        SurveyActivity activity = (SurveyActivity) getActivity();
        boolean hasEverAnswer = activity != null
                && activity.hasEverAnswer(mQuestion.getSurveyId(), mQuestion.getId());
        for (AnswerModel item : answers) {
            SurveyAnswer answer = new SurveyAnswer(item);
            if (hasEverAnswer) {
                for (AnswerBody answerBody : activity.getAnswerTemp(mQuestion.getSurveyId(), mQuestion.getId())) {
                    // Unlike the radio page, only the picked flag is restored here, with no
                    // optional text.
                    if (item.getId() == answerBody.getId()) {
                        answer.setSelected(true);
                    }
                }
            }
            answerList.add(answer);
        }
        return answerList;
    }

    private String getInputText() {
        // Trimmed, so input made only of spaces counts as empty both in isComplete and in
        // matchAnswer.
        return binding.edtText.getText() == null ? "" : binding.edtText.getText().toString().trim();
    }

    @Override
    public boolean isComplete() {
        if (mQuestion != null && mQuestion.isRequiredAnswer()) {
            // Example: a required drop-down left on the blank entry (-1) is incomplete, and so is
            // a required text field holding only spaces.
            return isDropDown() ? mSelectedIndex >= 0 : !getInputText().isEmpty();
        }
        return true;
    }

    @Override
    public String getErrorMessage() {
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
     * Drop-down: AnswerBody(id, title, ""). Text: the typed text under the question's first answer
     * id (0 when it has none). Nothing given: a single AnswerBody(0, "", "").
     */
    @Override
    protected SurveyAnswerBody matchAnswer() {
        SurveyAnswerBody answerBody = new SurveyAnswerBody();
        answerBody.setQuestionId(mQuestion.getId());
        List<AnswerBody> answers = new ArrayList<>();
        if (isDropDown()) {
            if (mSelectedIndex >= 0) {
                AnswerModel answer = mAnswers.get(mSelectedIndex).getAnswer();
                answers.add(new AnswerBody(answer.getId(), answer.getTitle(), ""));
            }
        } else if (!getInputText().isEmpty()) {
            // The text is trimmed before sending, so "  hi  " goes out as "hi".
            int answerId = mAnswers.isEmpty() ? 0 : mAnswers.get(0).getAnswer().getId();
            answers.add(new AnswerBody(answerId, getInputText(), ""));
        }
        // A page with nothing given still sends one placeholder entry, so the list is never empty.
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
