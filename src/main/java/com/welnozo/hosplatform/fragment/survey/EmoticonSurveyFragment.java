/*
 * Shows one survey question as a two-column grid of selectable answers and turns the user's
 * selection into a SurveyAnswerBody. newInstance stores the QuestionModel as JSON in the
 * arguments, onCreate parses it back into mQuestion, and onCreateView inflates the layout once
 * before setUI fills in the prompt and builds the adapter. The adapter's items come from
 * getAnswerTemp, which pre-selects answers the hosting SurveyActivity already holds for this
 * survey and question. isComplete and getAnswer both read the adapter's selected items, so they
 * rely on setRecyclerView having run. The host must implement OnFragmentInteractionListener, and
 * getAnswerTemp also casts it to SurveyActivity.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.adapter.EmoticonSurveyAdapter;
import com.welnozo.hosplatform.body.AnswerBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentEmoticonSurveyBinding;
import com.welnozo.hosplatform.enums.SurveyQuestionType;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.QuestionModel;
import com.welnozo.hosplatform.model.TempAnswerListModel;
import com.welnozo.hosplatform.model.TempAnswerModel;
import com.welnozo.hosplatform.util.MessageUiManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class EmoticonSurveyFragment extends SurveyFragment {

    public static final String TAG = "EmoticonSurveyFragment";

    /**
     * Bundle key under which newInstance stores the question as a JSON string, since the question
     * travels through the arguments as text.
     */
    private static final String ARG_QUESTION = "arg_question";
    private static final String ARG_TEMP_ANSWER_LIST = "temp_answer_list";

    private FragmentEmoticonSurveyBinding binding;

    /**
     * Stays null when newInstance received a null question, because no arguments are set in that
     * case.
     */
    private QuestionModel mQuestion;
    /**
     * Created only in setRecyclerView when the question has an answer list, otherwise null;
     * isComplete and matchAnswer treat a null adapter as having no selection.
     */
    private EmoticonSurveyAdapter mAdapter;

    @Deprecated
    private TempAnswerListModel tempAnswerListModel;

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    public EmoticonSurveyFragment() {
        // Required empty public constructor
    }

    /**
     * A null question leaves the fragment without arguments, so onCreate skips parsing and
     * mQuestion stays null.
     */
    public static EmoticonSurveyFragment newInstance(QuestionModel question) {

        Gson gson = new Gson();
        EmoticonSurveyFragment fragment = new EmoticonSurveyFragment();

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
            String strQuestion = getArguments().getString(ARG_QUESTION);
            getArguments().getString(ARG_TEMP_ANSWER_LIST);

            Gson gson = new Gson();
            // Gson builds a new QuestionModel from the JSON, so this fragment works on its own
            // copy rather than the object passed to newInstance.
            mQuestion = gson.fromJson(strQuestion, QuestionModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Inflation and setup run only while binding is null, so when the view is recreated
            // the same root is returned and the adapter keeps its selections.
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_emoticon_survey, container, false);
            initialEvent();
            setUI();
        }
        return binding.getRoot();
    }

    // Presets the adapter selection from the legacy temporary answer list
    private void setTempAnswer() {
        List<TempAnswerModel> tempAnswerModelList = tempAnswerListModel.getTempAnswerModelList();
        boolean isImageRadioBox = mQuestion.getAnswerType() == SurveyQuestionType.IMAGE_RADIO_BOX;

        if (tempAnswerModelList.size() > 0) {
            for(int i = 0; i < tempAnswerModelList.size(); i++) {
                TempAnswerModel item = tempAnswerModelList.get(i);

                // Only temporary entries whose question id matches this question are used, and
                // only when the question has answers to match against.
                if (item.getQuestionId() == mQuestion.getId() && mQuestion.getAnswers() != null) {
                    List<AnswerModel> answers = mQuestion.getAnswers();

                    //for IMAGE_RADIO_BOX
                    if (isImageRadioBox) {
                        for (int j = 0; j < answers.size(); j++) {
                            List<AnswerBody> answerBodyList = item.getAnswer();
                            // A radio entry is matched on its first stored text alone; every
                            // answer whose title equals that text is preset.
                            if (answerBodyList.get(0).getText().equals(answers.get(j).getTitle())) {
                                mAdapter.presetRadioSelect(j);
                            }
                        }
                        // The radio case stops after the first temporary entry for this question,
                        // while the checkbox case keeps scanning any further entries.
                        break;

                    } else {
                        //for checkbox
                        List<AnswerBody> answerBodyList = item.getAnswer();
                        if (answerBodyList.size() > 0) {
                            for (int j=0; j < answerBodyList.size(); j++) {
                                String answerTextFromTemp = answerBodyList.get(j).getText();

                                for (int k=0; k < mQuestion.getAnswers().size(); k++) {
                                    String textFromQuestion = mQuestion.getAnswers().get(k).getTitle();

                                    // Each stored text is compared with every answer title; for
                                    // example, stored texts "Good" and "Bad" against titles
                                    // ["Bad", "Okay", "Good"] preset indexes 2 and then 0.
                                    if (answerTextFromTemp.equals(textFromQuestion)) {
                                        mAdapter.presetCheckboxSelect(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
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

        setPropose();
        setRecyclerView();
    }

    @Override
    public boolean isComplete() {

        // Only a required question needs a selection; a missing question or an optional one always
        // counts as complete, while a required one with no adapter counts as incomplete.
        if (mQuestion != null && mQuestion.isRequiredAnswer()) {
            return mAdapter != null && mAdapter.getItemsSelected().size() > 0;
        }

        return true;
    }

    @Override
    public String getErrorMessage() {

        String message = MessageUiManager.with(getActivity()).getMessageUi(333007);
        // Falls back to the bundled string resource when the message manager returns null or an
        // empty text for this code.
        if (message == null || message.equals("") ) {
            message = getResources().getString(R.string.survey_require_answer_message);
        }

        return message;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        return matchAnswer();
    }

    @Override
    protected void initialEvent() {

    }

    private void setPropose() {

        if (mQuestion != null) {

            // The question title goes into the number view and the question text into the prompt
            // view.
            binding.includePropose.tvNumber.setText(mQuestion.getTitle());
            binding.includePropose.tvPropose.setText(mQuestion.getText());
        }
    }

    private void setRecyclerView() {

        // Answers are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.rvItems.setLayoutManager(manager);

        if (mQuestion != null && mQuestion.getAnswers() != null) {

            List<SurveyAnswer> listAnswer = getAnswerTemp(mQuestion.getAnswers());
            boolean isImageRadioBox = mQuestion.getAnswerType() == SurveyQuestionType.IMAGE_RADIO_BOX;
            mAdapter = new EmoticonSurveyAdapter(getActivity(), listAnswer, isImageRadioBox);

            binding.rvItems.setAdapter(mAdapter);
        }
    }

    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) {

        List<SurveyAnswer> list = new ArrayList<>();

        SurveyActivity activity = (SurveyActivity) getActivity();
        // Pre-selection only happens when the activity reports a stored answer for this survey id
        // and question id; otherwise every answer starts unselected.
        if (activity != null && activity.hasEverAnswer(mQuestion.getSurveyId(), mQuestion.getId())) {

            for (AnswerModel answer : mQuestion.getAnswers()) {
                SurveyAnswer surveyAnswer = new SurveyAnswer(answer);
                for (AnswerBody answerBody : activity.getAnswerTemp(mQuestion.getSurveyId(), mQuestion.getId())) {
                    // Answers are matched by id, so stored ids {3, 5} among answers with ids 1 to
                    // 5 mark the third and fifth items selected and copy each stored optional
                    // text.
                    if (answer.getId() == answerBody.getId()) {
                        surveyAnswer.setSelected(true);
                        surveyAnswer.setOptionalText(answerBody.getOptionalText());
                    }
                }
                list.add(surveyAnswer);
            }

        } else {

            for (AnswerModel answer : mQuestion.getAnswers()) {
                list.add(new SurveyAnswer(answer));
            }
        }

        return list;
    }

    @Override
    protected SurveyAnswerBody matchAnswer() {

        SurveyAnswerBody answerBody = new SurveyAnswerBody();
        answerBody.setQuestionId(mQuestion.getId());

        if (mAdapter != null && mAdapter.getItemsSelected().size() > 0) {

            List<AnswerBody> answerBodyList = new ArrayList<>();
            for (SurveyAnswer answer : mAdapter.getItemsSelected()) {
                // Only an exactly empty title takes the id-as-text branch; a null title is not
                // equal to "" and goes through the title branch.
                if (!"".equals(answer.getAnswer().getTitle())) {
                    answerBodyList.add(new AnswerBody(answer.getAnswer().getId(), answer.getAnswer().getTitle(), answer.getOptionalText()));
                } else { // for IMAGE_RADIO_BOX
                    // Image answers without a title send their id as the text, so an answer with
                    // id 12 becomes AnswerBody(12, "12", optionalText).
                    answerBodyList.add(new AnswerBody(answer.getAnswer().getId(), answer.getAnswer().getId()+"", answer.getOptionalText()));
                }
            }

            answerBody.setAnswers(answerBodyList);
            return answerBody;

        } else {

            List<AnswerBody> answerBodyList = new ArrayList<>();
            if (mQuestion != null && mQuestion.getAnswers() != null && mQuestion.getAnswers().size() > 0) {
                answerBodyList.add(new AnswerBody(0, "", ""));
            } else {
                answerBodyList.add(new AnswerBody(0, "", ""));
            }

            answerBody.setAnswers(answerBodyList);
            return answerBody;
        }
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
