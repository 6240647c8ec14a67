/*
 * Lists the user's surveys and starts the one they tap. setUI hides the status text and calls
 * loadSurveyList, which turns on the refresh indicator and asks SurveyConnectionManager for the
 * list; both callbacks turn the indicator off, then either fill the list through setItemList or
 * show the error in an alert. Pulling to refresh runs the same load again. Tapping a survey that
 * is not complete starts it through the hosting SurveyActivity when it has questions, or shows an
 * alert when it has none. The answer-related overrides return fixed values, since this screen
 * collects no answers.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.survey.SurveyActivity;
import com.welnozo.hosplatform.adapter.ListSurveyAdapter;
import com.welnozo.hosplatform.body.SurveyAnswerBody;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;
import com.welnozo.hosplatform.databinding.FragmentListSurveyBinding;
import com.welnozo.hosplatform.listener.OnSurveyConnectionListener;
import com.welnozo.hosplatform.model.AnswerModel;
import com.welnozo.hosplatform.model.SurveyModel;
import com.welnozo.hosplatform.service.SurveyConnectionManager;
import com.welnozo.hosplatform.util.ScbAlert;

import java.util.List;

public class ListSurveyFragment extends SurveyFragment {

    public static final String TAG = "ListSurveyFragment";

    private FragmentListSurveyBinding binding;
    private ListSurveyAdapter mSurveyAdapter;

    private OnFragmentInteractionListener mListener;

    public ListSurveyFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the list is fetched from the server once the view is built.
     */
    @NonNull
    public static ListSurveyFragment newInstance() {

        ListSurveyFragment fragment = new ListSurveyFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Inflation, the refresh listener and the first load run only while binding is null,
            // so a recreated view shows the previous list without reloading.
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_list_survey, container, false);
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
        if (context instanceof OnFragmentInteractionListener) {
            // The host must implement the listener interface, otherwise attaching fails with a
            // RuntimeException.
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
    public boolean isComplete() {
        // The list has no answer to require, so it always counts as complete and getErrorMessage
        // returns null.
        return true;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public SurveyAnswerBody getAnswer() {
        // Returns an empty body because the list holds no answers.
        return new SurveyAnswerBody();
    }

    @Override
    protected void initialEvent() {

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reruns the full load, which replaces the adapter on success.
                onRefreshing();
            }
        });
    }

    @Override
    protected void setUI() {

        binding.tvStatus.setVisibility(View.GONE);
        loadSurveyList();
    }

    private void showSwipeRefresh() {
        // Changes the indicator only when its state differs, so a load started by a pull keeps the
        // indicator the swipe already turned on.
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    private void cancelSwipeRefresh() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    public void onRefreshing() {

        loadSurveyList();
    }

    private void setItemList(List<SurveyModel> items) {

        // A null or empty result clears the list and shows the empty-list message in its place.
        if (items != null && items.size() > 0) {

            mSurveyAdapter = new ListSurveyAdapter(getActivity(), items);
            binding.rvItems.setAdapter(mSurveyAdapter);
            // Each successful load creates a new adapter, so the click listener has to be attached
            // again every time.
            setAdapterListener();

            binding.tvStatus.setVisibility(View.GONE);

        } else {

            binding.rvItems.setAdapter(null);

            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(R.string.survey_empty_list_message);
        }
    }

    private void setAdapterListener() {

        if (mSurveyAdapter != null) {
            mSurveyAdapter.setOnItemClickListener(new ListSurveyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ListSurveyAdapter adapter, SurveyModel item, int position) {

                    // Taps on completed surveys are ignored, and nothing happens once the fragment
                    // has no activity; the activity is cast to SurveyActivity to start the survey.
                    if (!item.isStatusComplete() && getActivity() != null) {

                        if (item.getTotalQuestions() > 0) {
                            ((SurveyActivity)getActivity()).startSurvey(item.getId(), item.getSurveyUserId());

                        } else {
                            new ScbAlert(getActivity()).alertWithMessageDialog(getResources().getString(R.string.survey_question_not_available_message));
                        }
                    }
                }
            });
        }
    }

    private void loadSurveyList() {

        showSwipeRefresh();
        // Each load builds its own connection manager with the current context.
        SurveyConnectionManager manager = new SurveyConnectionManager(getContext(), true);
        manager.loadSurveyList(new OnSurveyConnectionListener() {
            @Override
            public void onSuccess(List<SurveyModel> items) {
                // Both callbacks stop the indicator first, so it does not stay on after either a
                // result or a failure.
                cancelSwipeRefresh();
                setItemList(items);
            }

            @Override
            public void onFailed(String message) {
                cancelSwipeRefresh();
                // On failure the current list is left as it was, and the alert is shown only while
                // the fragment is still attached.
                if (getActivity() != null) {
                    new ScbAlert(getActivity()).alertWithMessageDialog(message);
                }
            }
        });
    }

    @Override
    protected List<SurveyAnswer> getAnswerTemp(List<AnswerModel> answers) { return null; }

    /**
     * No answers are matched on this screen, so null is returned.
     */
    @Override
    protected SurveyAnswerBody matchAnswer() { return null; }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
