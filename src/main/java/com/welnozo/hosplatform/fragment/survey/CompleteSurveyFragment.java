/*
 * Final page of a survey, showing a themed completion button that hands off to
 * SurveyActivity.complete. The layout is built once, then events and theme are applied to it. It
 * collects nothing: isComplete returns true, while the error message, answer and matched answer
 * are all null, so the page never blocks on input.
 */
package com.welnozo.hosplatform.fragment.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentCompleteSurveyBinding;
import com.welnozo.hosplatform.model.AnswerModel;

import java.util.List;

public class CompleteSurveyFragment extends SurveyFragment {

    public static final String TAG = "CompleteSurveyFragment";
    private OnFragmentInteractionListener mListener;
    private FragmentCompleteSurveyBinding binding;

    public CompleteSurveyFragment() {
        // Required empty public constructor
    }

    public static CompleteSurveyFragment newInstance() {
        return new CompleteSurveyFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    /**
     * Colours the button and the image from the host activity's theme, and needs the binding, so
     * it must run after inflation.
     */
    private void initialTheme(){
        BaseTheme.setButtonColor(binding.btnComplete,requireActivity());
        BaseTheme.setImageTintColor(binding.imgComplete,requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation, the click listener and theming run only on the first view creation, and a
        // recreated view reuses the same binding.
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_survey, container, false);
            initialEvent();
            setUI();
            initialTheme();
        }
        return binding.getRoot();
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails at once with a RuntimeException unless the host implements the listener.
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

    }

    @Override
    protected void initialEvent() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the fragment is detached or hosted by an activity
                // other than SurveyActivity.
                if (getActivity() != null && getActivity() instanceof SurveyActivity) {
                    ((SurveyActivity) getActivity()).complete();
                }
            }
        });
    }

    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) {
        // No choices exist on this page, so null is returned in place of a list.
        return null;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        return null;
    }

    @Override
    protected SurveyAnswerBody matchAnswer() {
        return null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
