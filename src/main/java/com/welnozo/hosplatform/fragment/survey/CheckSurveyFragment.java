/*
 * Shows one multiple-choice survey question as a checkbox list and turns the user's ticks into a
 * SurveyAnswerBody for the host SurveyActivity. The question travels as Gson JSON in the arguments
 * and is decoded in onCreate. onCreateView then builds the list once, pre-ticking answers the
 * activity already holds for this survey and question. isComplete, getErrorMessage and getAnswer
 * let the activity check and collect the answer, all reading the selection kept by the adapter.
 */
package com.welnozo.hosplatform.fragment.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.adapter.CheckboxSurveyAdapter;
import com.welnozo.hosplatform.body.AnswerBody;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentCheckSurveyBinding;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.QuestionModel;
import com.welnozo.hosplatform.model.TempAnswerListModel;
import com.welnozo.hosplatform.model.TempAnswerModel;
import com.welnozo.hosplatform.util.MessageUiManager;

import java.util.ArrayList;
import java.util.List;

public class CheckSurveyFragment extends SurveyFragment {

    public static final String TAG = "CheckSurveyFragment";
    /**
     * Argument key holding the question serialised to JSON by newInstance.
     */
    private static final String ARG_QUESTION = "arg_question";
    private static final String ARG_TEMP_ANSWER_LIST = "temp_answer_list";

    private QuestionModel mQuestion;

    @Deprecated
    private TempAnswerListModel tempAnswerListModel;
    /**
     * Holds the checkbox selection state; it stays null when the question or its answer list is
     * null.
     */
    private CheckboxSurveyAdapter mAdapter;
    private FragmentCheckSurveyBinding binding;
    private OnFragmentInteractionListener mListener;

    public CheckSurveyFragment() {
        // Required empty public constructor
    }

    /**
     * With a null question no arguments are set, so mQuestion stays null and the list is left
     * empty.
     */
    public static CheckSurveyFragment newInstance(QuestionModel questionModel) {
        CheckSurveyFragment fragment = new CheckSurveyFragment();
        Bundle args = new Bundle();
        if(questionModel != null){
            String myQuestion = new Gson().toJson(questionModel);
            args.putString(ARG_QUESTION, myQuestion);
            fragment.setArguments(args);
        }
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String myQuestion = getArguments().getString(ARG_QUESTION);
            getArguments().getString(ARG_TEMP_ANSWER_LIST);
            mQuestion = new Gson().fromJson(myQuestion, QuestionModel.class);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so the adapter and its ticks survive being
        // recreated from the back stack instead of being rebuilt.
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_survey, container, false);
            initialEvent();
            setUI();
        }
        return binding.getRoot();
    }

    /**
     * For each stored temp answer whose question id equals this question's id, ticks every adapter
     * position whose answer title equals the stored text. Matching is by title, so two choices
     * with the same title would both be ticked.
     */
    private void setTempAnswer(){
        List<TempAnswerModel> tempAnswerModelList = tempAnswerListModel.getTempAnswerModelList();
        if(tempAnswerModelList.size() > 0){
            for (int i = 0; i < tempAnswerModelList.size(); i++){
                TempAnswerModel tempAnswerModel = tempAnswerModelList.get(i);
                if(tempAnswerModel.getQuestionId() == mQuestion.getId()){
                    if(mQuestion.getAnswers() != null) {
                        List<AnswerBody> answer = tempAnswerModel.getAnswer();
                        if (answer.size() > 0) {
                            for (int j = 0; j < answer.size(); j++) {
                                String text = answer.get(j).getText();
                                for (int y = 0; y < mQuestion.getAnswers().size(); y++) {
                                    if (text.equals(mQuestion.getAnswers().get(y).getTitle())) {
                                        mAdapter.presetSelect(y);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, otherwise attaching fails at once with a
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
        // The question header is filled before the choices, and both are skipped when mQuestion is
        // null.
        setPropose();
        setChoices();
    }

    private void setPropose() {
        if(mQuestion != null){
            binding.includePropose.tvNumber.setText(mQuestion.getTitle());
            binding.includePropose.tvPropose.setText(mQuestion.getText());
        }
    }

    private void setChoices() {
        if(mQuestion != null && mQuestion.getAnswers() != null){
            List<SurveyAnswer> answer = getAnswerTemp(mQuestion.getAnswers());
            mAdapter = new CheckboxSurveyAdapter(getActivity(), answer);
            binding.rvItems.setAdapter(mAdapter);
        }
    }

    /**
     * Builds one SurveyAnswer per answer of mQuestion. If the activity reports an earlier answer,
     * matching ids are pre-selected with their optional text. Example: choices with ids 5, 6 and 7
     * and a stored answer with id 6 give only 6 ticked.
     */
    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) {
        List<SurveyAnswer> answerList = new ArrayList<>();
        SurveyActivity activity = (SurveyActivity) getActivity();
        if(activity != null && activity.hasEverAnswer(mQuestion.getSurveyId(),mQuestion.getId())){
            for (AnswerModel item : mQuestion.getAnswers()) {
                SurveyAnswer answer = new SurveyAnswer(item);
                List<AnswerBody> answerTemp = activity.getAnswerTemp(mQuestion.getSurveyId(), mQuestion.getId());
                for (AnswerBody answerBody : answerTemp) {
                    if (item.getId() == answerBody.getId()) {
                        answer.setSelected(true);
                        answer.setOptionalText(answerBody.getOptionalText());
                    }
                }
                answerList.add(answer);
            }
        }else{
            for (AnswerModel item : mQuestion.getAnswers()) {
                SurveyAnswer answer = new SurveyAnswer(item);
                answerList.add(answer);
            }
        }
        return answerList;
    }

    @Override
    protected void initialEvent() {

    }

    /**
     * Only a required question can fail: it is incomplete when no adapter exists or nothing is
     * ticked; optional questions always pass.
     */
    @Override
    public boolean isComplete() {
        boolean complete = true;

        if(mQuestion != null) {
            if(mQuestion.isRequiredAnswer()){
                if (mAdapter == null || mAdapter.getItemsSelected().size() == 0) {
                    complete = false;
                }

            }
        }
        return complete;
    }

    /**
     * True when any ticked answer that allows optional text has that text null or empty.
     */
    private boolean isOptionalEmpty(){
        boolean isEmpty = false;
        if(mAdapter.getItemsSelected().size() > 0){
           for (SurveyAnswer itemSelected: mAdapter.getItemsSelected()) {
                if(itemSelected.getAnswer().isHasOptional()){
                    if(itemSelected.getOptionalText() == null || itemSelected.getOptionalText().equals("")){
                        isEmpty = true;
                    }

                }
            }
        }
        return  isEmpty;
    }

    @Override
    public String getErrorMessage() {
        // A non-empty message from MessageUiManager takes priority, and the string resource is
        // used only when it is null or empty.
        String errorMessage = MessageUiManager.with(getActivity()).getMessageUi(333007);
        if(errorMessage == null || errorMessage.equals("")){
            errorMessage = getResources().getString(R.string.survey_require_answer_message);
        }
        isOptionalEmpty();
        return errorMessage;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        return matchAnswer();
    }

    /**
     * Expects mQuestion to be set. Each ticked choice becomes an AnswerBody carrying its id, title
     * and optional text. With nothing ticked, a single placeholder with id 0 and empty strings is
     * sent, so the answer list is never empty.
     */
    @Override
    protected SurveyAnswerBody matchAnswer() {
        SurveyAnswerBody answerBody = new SurveyAnswerBody();
        answerBody.setQuestionId(mQuestion.getId());

        if (mAdapter != null && mAdapter.getItemsSelected().size() > 0){
            List<AnswerBody> answers = new ArrayList<>();
            for (SurveyAnswer itemSelected: mAdapter.getItemsSelected()) {
                answers.add(new AnswerBody(itemSelected.getAnswer().getId(),itemSelected.getAnswer().getTitle(),itemSelected.getOptionalText()));
            }
            answerBody.setAnswers(answers);
        }else{
            List<AnswerBody> answers = new ArrayList<>();
            if(mQuestion != null && mQuestion.getAnswers() != null && mQuestion.getAnswers().size() > 0){
                answers.add(new AnswerBody(0,"",""));
            }else {
                answers.add(new AnswerBody(0,"",""));
            }
            answerBody.setAnswers(answers);
        }

        return answerBody;
    }

    /**
     * Contract the host activity must fulfil, as checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
