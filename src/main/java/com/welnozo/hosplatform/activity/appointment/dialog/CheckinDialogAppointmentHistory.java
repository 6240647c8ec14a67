/*
 * Shows a full-screen dialog that replays an earlier check-in: each question in
 * checkinQuestionLists becomes a title plus read-only answer views appended to the
 * linear_RadioGroup layout, with options pre-selected or pre-filled from daoAnswerList wherever
 * both the question code and the answer code match. onCreate wires the two buttons and then calls
 * generateQuestionAws, which picks one builder per question by its answer type; the builders
 * append views in question order and share listRequire, one entry per built question. The confirm
 * listener walks the same layout children in order, gathers answer texts and the colon-joined tags
 * of chosen views, checks required questions against listRequire, and hands the tags to
 * AppointmentDetailInterface.onBtnConfirmClickNew. The cancel button dismisses the dialog and logs
 * an analytics event.
 */
package com.welnozo.hosplatform.activity.appointment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.dao.DAOGetAnswerHistory;
import com.welnozo.hosplatform.activity.appointment.interfaces.AppointmentDetailInterface;
import com.welnozo.hosplatform.analytics.GAnalytic;
import com.welnozo.hosplatform.body.CheckinVerifyAnswerBody;
import com.welnozo.hosplatform.model.CheckInQuestionModel;
import com.welnozo.hosplatform.model.CheckinAnswerList;
import com.welnozo.hosplatform.model.CheckinQuestionList;
import com.welnozo.hosplatform.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * All question views are created in code, so the child order inside linear_RadioGroup is the only
 * link between a question title, its answer views, its hidden required note and the checks done on
 * confirm.
 */
public class CheckinDialogAppointmentHistory extends Dialog {

    private AppointmentDetailInterface appointmentDetailInterface;
    private List<CheckinQuestionList> checkinQuestionLists;
    /**
     * Answers from an earlier check-in; an option counts as previously chosen when an entry here
     * has the same question code and answer code as that option.
     */
    private List<DAOGetAnswerHistory.Answer> daoAnswerList;
    /**
     * Used only to hide the soft keyboard through hideKeyboard.
     */
    private Activity activity;
    private Context mContext;
    List<CheckInQuestionModel> listCheckInQ = new ArrayList<>();
    /**
     * One entry per built question in build order, either "require" or an empty string; the
     * confirm listener reads it with the same index it uses for listAnswer.
     */
    List<String> listRequire = new ArrayList<>();
    /**
     * Child positions of the question titles (views tagged "tv") inside linear_RadioGroup, rebuilt
     * on every confirm tap.
     */
    List<Integer> listIndexQuestion = new ArrayList<>();
    /**
     * Child positions of the views tagged "tvreq", also rebuilt on every confirm tap.
     */
    List<Integer> listIndexRequire = new ArrayList<>();
    /**
     * Ids of enabled radio questions, appended by addRadioButtonQa in build order.
     */
    List<Integer> listQuestionId = new ArrayList<>();
    List<CheckinVerifyAnswerBody> listAnswerBody = new ArrayList<>();
    List<String> listAnswerName = new ArrayList<>();
    List<String> listAnswerValue = new ArrayList<>();
    List<Integer> listAnswerId = new ArrayList<>();
    NestedScrollView scv;
    /**
     * Reassigned for every checkbox addCheckbox creates, so after building it refers to the last
     * checkbox made.
     */
    CheckBox cb;
    private boolean isRequestQuestionListComplete;
    private boolean isRequestQuestionFirstTime;
    /**
     * Field separator inside the tags attached to answer views.
     */
    private String colon = ":";
    /**
     * Placeholder in edit-text tags that the confirm listener replaces with the typed text.
     */
    private String edtData = "{edt}";
    /**
     * Replaced by a new empty list each time addDropdown runs; the confirm listener looks it up by
     * the spinner's selected position.
     */
    private List<String> spinnerData;
    /**
     * Recreated on every confirm tap; holds the tags of the selected answer views and is the
     * argument passed to onBtnConfirmClickNew.
     */
    private ArrayList<String> answerList;
    /**
     * Screen name sent with the analytics event when the dialog is closed.
     */
    private static final String VIEW_NAME = "AppointmentCheckIn";

    /**
     * Only stores its arguments; no views are built until onCreate runs, when the dialog is first
     * shown.
     */
    public CheckinDialogAppointmentHistory(Context context, AppointmentDetailInterface appointmentDetailInterface, List<CheckinQuestionList> checkinQuestionLists,
                                           List<DAOGetAnswerHistory.Answer> daoAnswerList, Activity activity) {
        super(context);
        this.appointmentDetailInterface = appointmentDetailInterface;
        this.checkinQuestionLists = checkinQuestionLists;
        this.mContext = context;
        this.activity = activity;
        this.daoAnswerList = daoAnswerList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.custom_dialog_appointment);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The dialog window fills the whole screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // setSoftInputMode replaces the mode set before it, so of the two calls the always-hidden
        // one is the one that stays in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button btnConfirm = findViewById(R.id.btn_dialog_ok);
        Button btnCancel = findViewById(R.id.btn_dialog_cancel);

        BaseTheme.setButtonTextColorForAlertAppointment(btnConfirm, getContext());
        BaseTheme.setButtonTextColorForAlertAppointment(btnCancel, getContext());

        // With the confirm button GONE it cannot be tapped, so the listener below takes no taps
        // while it stays hidden; the dialog is view-only and closes through the cancel button,
        // whose label is set here.
        btnConfirm.setVisibility(View.GONE);
        btnCancel.setText("ปิด");

        // Kept in a field so the confirm listener can scroll to an unanswered required question.
        scv = findViewById(R.id.scv);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerList = new ArrayList<String>();
                String stringData = null;
                LinearLayout radioGroup = findViewById(R.id.linear_RadioGroup);

                List<String> listAnswer = new ArrayList<>();
                List<String> listQuestion = new ArrayList<>();
                // Both index lists are cleared so that positions from an earlier tap do not pile
                // up with new ones.
                listIndexQuestion.clear();
                listIndexRequire.clear();
                boolean hasChecked = false;
                // Children come in build order: a title, its answer views, then an optional hidden
                // required note, repeated for each question.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View v1 = radioGroup.getChildAt(i);
                    if (v1 instanceof TextView) {

                        // The tags are compared by reference; this matches because setTag received
                        // the same string literals, which Java interns.
                        if (v1.getTag() == "tv") {
                            stringData = ((TextView) v1).getText().toString();
                            listQuestion.add(stringData);

                            // Entry i of this list tells the validation loop where the i-th
                            // question title sits, so it can scroll there.
                            listIndexQuestion.add(i);

                        } else if (v1.getTag() == "tvreq") {
                            listIndexRequire.add(i);
                        }

                    }
                    if (v1 instanceof RadioGroup) {
                        // An id of -1 means nothing in the group is checked; an empty answer is
                        // then recorded so the question can be caught as unanswered.
                        int radioButtonID = ((RadioGroup) v1).getCheckedRadioButtonId();
                        if (radioButtonID != -1) {
                            // The generated id given to each radio button lets the dialog find it
                            // again here.
                            RadioButton rb = (RadioButton) findViewById(radioButtonID);
                            if (rb.isChecked()) {
                                listAnswer.add(rb.getText().toString());

                                // The tag is
                                // questionId:questionDesc:answerType:answerId:answerDesc:answerValue;
                                // for example question 7 "Fever" of type radio with answer 3 "Yes"
                                // and value "1" gives "7:Fever:radio:3:Yes:1".
                                answerList.add(rb.getTag().toString());


                            }
                        } else {

                            listAnswer.add("");
                        }

                    }
                    // Only checked boxes add an entry, so a checkbox question can add zero, one or
                    // several entries to listAnswer.
                    if (v1 instanceof CheckBox) {

                        int id = v1.getId();
                        if (id != -1) {
                            CheckBox rb = (CheckBox) findViewById(id);
                            if (rb.isChecked()) {
                                listAnswer.add(rb.getText().toString());
                                answerList.add(rb.getTag().toString());


                            }
                        }


                    }
                    if (v1 instanceof Spinner) {
                        int id = v1.getId();
                        if (id != -1) {
                            Spinner rb = (Spinner) findViewById(id);

                            // Position 0 is treated as the hint item, so it adds no answer at all.
                            if (rb.getSelectedItemPosition() == 0) {

                            } else {
                                listAnswer.add(spinnerData.get(rb.getSelectedItemPosition()));
                                answerList.add(spinnerData.get(rb.getSelectedItemPosition()));
                            }
                        }
                    }
                    if (v1 instanceof EditText) {
                        int id = v1.getId();
                        if (id != -1) {
                            EditText rb = (EditText) findViewById(id);

                            // matches("") is true only for empty text; an empty field adds an
                            // empty answer to listAnswer but nothing to answerList.
                            if (rb.getText().toString().matches("")) {
                                listAnswer.add("");
                            } else {

                                rb.getTag().toString().replace(edtData, rb.getText());
                                listAnswer.add(rb.getText().toString());
                                // String.replace swaps every "{edt}" occurrence; a tag
                                // "7:Temp:text:3:{edt}:{edt}" with typed text "36.5" becomes
                                // "7:Temp:text:3:36.5:36.5".
                                answerList.add(rb.getTag().toString().replace(edtData, rb.getText()));
                            }
                        }
                    }

                }

                // Stops at the first empty answer whose listRequire entry is "require"; if
                // listAnswer is empty, hasChecked stays false and the tap does nothing.
                for (int i = 0; i < listAnswer.size(); i++) {
                    if (listAnswer.get(i).equals("") && listRequire.get(i).equals("require")) {
                        // A required question is unanswered: scroll to it and do not confirm
                        hasChecked = false;
                        // The title position is taken from the same index i, and its top is then
                        // used as the scroll target.
                        int index = listIndexQuestion.get(i);
                        // The first question is scrolled to the very top instead of to its title's
                        // offset.
                        if (i == 0) {
                            scv.scrollTo(0, 0);
                        } else {
                            // getTop is measured within linear_RadioGroup, which is used here as
                            // the scroll offset.
                            scv.scrollTo(0, radioGroup.getChildAt(index).getTop());
                        }
                        break;
                    } else {
                        hasChecked = true;
                    }
                }


                // The keyboard is hidden and the dialog dismissed before the callback receives the
                // collected tags.
                if (hasChecked) {

                    hideKeyboard(activity);
                    dismiss();
                    appointmentDetailInterface.onBtnConfirmClickNew(answerList);

                }


            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The event is logged after dismiss, with an empty value as its last argument.
                new GAnalytic(getContext()).sendAnalyticCR2WithUserId("055", VIEW_NAME, "");
            }
        });

        // Must run after setContentView, since every builder looks up linear_RadioGroup in the
        // window.
        generateQuestionAws();


        // Runs again after building, so the keyboard is down once the views exist.
        hideKeyboard(activity);
    }

    /**
     * Builds the questions in list order by dispatching on answer type: "radio", "checkbox" and
     * "dropdown" have their own builders and every other type falls through to addEdittext; note
     * that addRadioButtonQa takes the question object before the required flag.
     */
    private void generateQuestionAws() {
        for (int i = 0; i < checkinQuestionLists.size(); i++) {

            if (checkinQuestionLists.get(i).getAnswerType().equals("radio")) {
                addRadioButtonQa(checkinQuestionLists.get(i).getCheckinAnswerLists(), checkinQuestionLists.get(i).getQuestionDesc(), checkinQuestionLists.get(i), checkinQuestionLists.get(i).getRequiredAnswer());

            } else if (checkinQuestionLists.get(i).getAnswerType().equals("checkbox")) {
                addCheckbox(checkinQuestionLists.get(i).getCheckinAnswerLists(), checkinQuestionLists.get(i).getQuestionDesc(), checkinQuestionLists.get(i).getRequiredAnswer(), checkinQuestionLists.get(i));

            } else if (checkinQuestionLists.get(i).getAnswerType().equals("dropdown")) {
                addDropdown(checkinQuestionLists.get(i).getCheckinAnswerLists(), checkinQuestionLists.get(i).getQuestionDesc(), checkinQuestionLists.get(i).getRequiredAnswer(), checkinQuestionLists.get(i));

            } else {

                addEdittext(checkinQuestionLists.get(i).getCheckinAnswerLists(), checkinQuestionLists.get(i).getQuestionDesc(), checkinQuestionLists.get(i).getRequiredAnswer(), checkinQuestionLists.get(i));

            }
        }

    }


    /**
     * Adds a title and then one disabled edit field per answer option, each filled with the value
     * of the matching history answer, and finally a hidden required note with its listRequire
     * entry.
     */
    private void addEdittext(List<CheckinAnswerList> checkinAnswerList, String questionTitle, boolean isRequired, CheckinQuestionList questionList) {

        LinearLayout layout = (LinearLayout) getWindow().findViewById(R.id.linear_RadioGroup);

        final TextView tv = new TextView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 20, 10, 0);

        tv.setLayoutParams(params);
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling
        // it twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.checkin_title));
        tv.setTextColor(Color.BLACK);
        if (isRequired) {
            // A required question gets a red asterisk after its title, rendered through
            // Html.fromHtml.
            tv.setText(Html.fromHtml(questionTitle + " <font color='#FD0105'>*</font>"));
        } else {
            tv.setText(questionTitle);
        }
        // This tag is how the confirm listener recognises the view as a question title.
        tv.setTag("tv");

        Utils.setFont(getContext(), tv);

        layout.addView(tv);


        for (int i = 0; i < checkinAnswerList.size(); i++) {

            EditText rdbtn = new EditText(getContext());

            // Disabled and non-focusable, so the field only shows the stored value.
            rdbtn.setEnabled(false);
            rdbtn.setFocusable(false);

            // The answer description and value slots hold the placeholder until confirm swaps in
            // the typed text.
            rdbtn.setTag(questionList.getId() + colon + questionList.getQuestionDesc() + colon + questionList.getAnswerType() + colon + checkinAnswerList.get(i).getId() + colon + edtData + colon + edtData);
            // A generated id lets the confirm listener find the field again, and it skips views
            // whose id is -1.
            rdbtn.setId(View.generateViewId());

            // Every history entry is checked, so if several match, the last one's value is the
            // text that stays.
            for (int j = 0; j < daoAnswerList.size(); j++) {

                if (checkinAnswerList.get(i).getQuestionCode().equals(daoAnswerList.get(j).getQuestionCode())
                        && checkinAnswerList.get(i).getAnswerCode().equals(daoAnswerList.get(j).getAnswerCode())) {

                    rdbtn.setText(daoAnswerList.get(j).getAnswerValue());
                }
            }

            Utils.setFont(getContext(), rdbtn);
            layout.addView(rdbtn);
        }

        // The required note is added hidden, and listRequire grows by exactly one entry for this
        // question either way.
        if (isRequired) {
            final TextView tvRequire = new TextView(getContext());

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(30, 0, 0, 30);
            tvRequire.setLayoutParams(params1);
            tvRequire.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvRequire.setText("*กรุณาตอบคำถามให้ครบ");
            tvRequire.setTag("tvreq");

            tvRequire.setTextColor(Color.RED);
            tvRequire.setVisibility(View.GONE);
            layout.addView(tvRequire);
            listRequire.add("require");
        } else {
            listRequire.add("");
        }

    }

    /**
     * Adds a title, then a disabled spinner listing the descriptions of the matching history
     * answers, then a hidden required note with its listRequire entry.
     */
    private void addDropdown(List<CheckinAnswerList> checkinAnswerList, String questionTitle, boolean isRequired, CheckinQuestionList questionList) {
        LinearLayout layout = (LinearLayout) getWindow().findViewById(R.id.linear_RadioGroup);


        final TextView tv = new TextView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 20, 10, 0);

        tv.setLayoutParams(params);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.checkin_title));
        tv.setTextColor(Color.BLACK);
        if (isRequired) {
            tv.setText(Html.fromHtml(questionTitle + " <font color='#FD0105'>*</font>"));
        } else {
            tv.setText(questionTitle);
        }
        tv.setTag("tv");

        Utils.setFont(getContext(), tv);

        layout.addView(tv);


        Spinner spinner = new Spinner(getContext());
        // Holds one description per matching history entry, in option order and then history
        // order, so it may be empty or contain more than one item.
        List choose = new ArrayList();

        // The shared field is reset for each dropdown question, so only the most recent reset is
        // left for the confirm listener.
        spinnerData = new ArrayList<>();

        for (int i = 0; i < checkinAnswerList.size(); i++) {

            for (int j = 0; j < daoAnswerList.size(); j++) {

                if (checkinAnswerList.get(i).getQuestionCode().equals(daoAnswerList.get(j).getQuestionCode())
                        && checkinAnswerList.get(i).getAnswerCode().equals(daoAnswerList.get(j).getAnswerCode())) {

                    choose.add(daoAnswerList.get(j).getAnswerDesc());
                }
            }


        }

        // Position 0 is treated as a hint: it cannot be picked and shows in gray; here that
        // position is the first history description added to choose.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, choose) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the disable item text color
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setId(View.generateViewId());
        // The spinner only shows what was chosen before; it cannot be opened to change the choice.
        spinner.setEnabled(false);
        layout.addView(spinner);


        if (isRequired) {
            final TextView tvRequire = new TextView(getContext());

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(30, 0, 0, 30);
            tvRequire.setLayoutParams(params1);
            tvRequire.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvRequire.setText("*กรุณาตอบคำถามให้ครบ");
            tvRequire.setTag("tvreq");

            tvRequire.setTextColor(Color.RED);
            tvRequire.setVisibility(View.GONE);
            layout.addView(tvRequire);
            listRequire.add("require");
        } else {
            listRequire.add("");
        }
    }


    /**
     * Adds a title, one disabled checkbox per answer option with matching history answers
     * pre-checked, then a hidden required note with its listRequire entry.
     */
    private void addCheckbox(List<CheckinAnswerList> checkinAnswerList, String questionTitle, boolean isRequire, CheckinQuestionList questionList) {
        LinearLayout layout = (LinearLayout) getWindow().findViewById(R.id.linear_RadioGroup);


        final TextView tv = new TextView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 20, 10, 0);

        tv.setLayoutParams(params);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.checkin_title));
        tv.setTextColor(Color.BLACK);
        if (isRequire) {
            tv.setText(Html.fromHtml(questionTitle + " <font color='#FD0105'>*</font>"));
        } else {
            tv.setText(questionTitle);
        }
        tv.setTag("tv");

        Utils.setFont(getContext(), tv);

        layout.addView(tv);

        for (int i = 0; i < checkinAnswerList.size(); i++) {
            // Each checkbox also gets the primary color as its button tint just below.
            cb = new CheckBox(mContext);

            cb.setButtonTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));

            cb.setId(View.generateViewId());
            // Same colon-joined tag layout as radio buttons, which the confirm listener copies
            // into answerList for checked boxes.
            cb.setTag(questionList.getId() + colon + questionList.getQuestionDesc() + colon + questionList.getAnswerType() + colon + checkinAnswerList.get(i).getId() + colon + checkinAnswerList.get(i).getAnswerDesc() + colon + checkinAnswerList.get(i).getAnswerValue());
            cb.setText(checkinAnswerList.get(i).getAnswerDesc());

            for (int j = 0; j < daoAnswerList.size(); j++) {

                if (checkinAnswerList.get(i).getQuestionCode().equals(daoAnswerList.get(j).getQuestionCode())
                        && checkinAnswerList.get(i).getAnswerCode().equals(daoAnswerList.get(j).getAnswerCode())) {

                    // A box becomes checked if any history entry matches, whatever its position in
                    // daoAnswerList.
                    cb.setChecked(true);
                }
            }


            cb.setEnabled(false);

            Utils.setFont(getContext(), cb);

            layout.addView(cb);
        }


        if (isRequire) {
            final TextView tvRequire = new TextView(getContext());

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(30, 0, 0, 30);
            tvRequire.setLayoutParams(params1);
            tvRequire.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvRequire.setText("*กรุณาตอบคำถามให้ครบ");
            tvRequire.setTag("tvreq");

            tvRequire.setTextColor(Color.RED);
            tvRequire.setVisibility(View.GONE);
            layout.addView(tvRequire);
            listRequire.add("require");
        } else {
            listRequire.add("");
        }
    }

    /**
     * Whether anything is built depends on questionList. When it is disabled, no title, group or
     * listRequire entry is added for this question.
     */
    private void addRadioButtonQa(List<CheckinAnswerList> checkinAnswerList, String questionTitle, CheckinQuestionList questionList, boolean isRequired) {

        // For an enabled question, adds the title, a vertical RadioGroup of disabled buttons with
        // the history match checked, and a hidden required note with its listRequire entry.
        LinearLayout layout = (LinearLayout) getWindow().findViewById(R.id.linear_RadioGroup);


        // Both the checked and unchecked states use the same color, so the button tint does not
        // change with selection.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked}, // 1
                new int[]{android.R.attr.state_checked}  // 2
        }, new int[]{
                Color.rgb(51, 140, 123), // 1
                Color.rgb(51, 140, 123)  // 2
        }); // solid color

        if (questionList.getIsEnabled()) {
            if (!checkinQuestionLists.get(0).getRequiredAnswer()) {

            } else {

            }
            // The id comes from questionList and is recorded whether or not the question
            // is required.
            int idQuestion = questionList.getId();
            final RadioGroup rdg = new RadioGroup(getContext());
            final TextView tv = new TextView(getContext());
            if (isRequired) {
                tv.setText(Html.fromHtml(questionTitle + " <font color='#FD0105'>*</font>"));

                listQuestionId.add(idQuestion);
            } else {
                tv.setText(questionTitle);
                listQuestionId.add(idQuestion);
            }
            tv.setTag("tv");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            tv.setLayoutParams(params);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.checkin_title));
            tv.setTextColor(Color.BLACK);


            RadioGroup.LayoutParams params2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params2.setMargins(0, 10, 0, 10);
            rdg.setLayoutParams(params2);

            rdg.setOrientation(LinearLayout.VERTICAL);

            checkinQuestionLists.get(0).getCheckinAnswerLists();

            for (int i = 0; i < checkinAnswerList.size(); i++) {

                // Options with an empty description get no button at all.
                if (checkinAnswerList.get(i).getAnswerDesc().equals("")) {
                    continue;
                } else {
                    String answerDesc = checkinAnswerList.get(i).getAnswerDesc();
                    String valueAnswer = checkinAnswerList.get(i).getAnswerValue();
                    RadioButton rdbtn = new RadioButton(getContext());
                    // The generated id is what getCheckedRadioButtonId reports and what the
                    // confirm listener passes to findViewById.
                    rdbtn.setId(View.generateViewId());
                    rdbtn.setText(answerDesc);
                    rdbtn.setTag(questionList.getId() + colon + questionList.getQuestionDesc() + colon + questionList.getAnswerType() + colon + checkinAnswerList.get(i).getId() + colon + checkinAnswerList.get(i).getAnswerDesc() + colon + checkinAnswerList.get(i).getAnswerValue());

                    for (int j = 0; j < daoAnswerList.size(); j++) {

                        if (checkinAnswerList.get(i).getQuestionCode().equals(daoAnswerList.get(j).getQuestionCode())
                                && checkinAnswerList.get(i).getAnswerCode().equals(daoAnswerList.get(j).getAnswerCode())) {

                            // RadioGroup registers a button that is already checked when it is
                            // added, so the history match becomes the group's checked id; with
                            // several matches, the last button added wins.
                            rdbtn.setChecked(true);
                        }
                    }

                    int color = mContext.getResources().getColor(R.color.gray_light_dark);

                    rdbtn.setTextColor(color);
                    // Disabled buttons keep the earlier choice visible but cannot be changed.
                    rdbtn.setEnabled(false);
                    CheckinVerifyAnswerBody checkinVerifyAnswerBody = new CheckinVerifyAnswerBody();
                    checkinVerifyAnswerBody.setAnswerName(answerDesc);
                    checkinVerifyAnswerBody.setAnswerValue(valueAnswer);

                    RadioGroup.LayoutParams checkBoxLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    checkBoxLayoutParams.setMargins(0, 10, 0, 10);
                    rdbtn.setPadding(0, 0, 10, 0);
                    rdbtn.setLayoutParams(checkBoxLayoutParams);
                    rdbtn.setButtonTintList(colorStateList);
                    Utils.setFont(getContext(), rdbtn);
                    rdg.addView(rdbtn);
                }

            }

            Utils.setFont(getContext(), tv);
            // The title is added before the group so that the confirm walk meets them in that
            // order.
            layout.addView(tv);
            layout.addView(rdg);

            try {

                if (isRequired) {
                    final TextView tvRequire = new TextView(getContext());

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params3.setMargins(30, 0, 0, 30);
                    tvRequire.setLayoutParams(params3);
                    tvRequire.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tvRequire.setText("*กรุณาตอบคำถามให้ครบ");
                    tvRequire.setTag("tvreg");

                    tvRequire.setTextColor(Color.RED);
                    tvRequire.setVisibility(View.GONE);
                    layout.addView(tvRequire);

                    // This entry keeps listRequire at one item per enabled radio question.
                    listRequire.add("require");
                } else {
                    listRequire.add("");
                }


            } catch (NullPointerException e) {

            }


        }


    }


    /**
     * Static so it needs only an Activity; the onCreate and confirm paths both use it with the
     * activity passed to the constructor.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
