/*
 * Builds a check-in questionnaire inside a full-screen dialog and decides whether its answers may
 * be handed on. For each question item, one of the add methods appends a label TextView tagged
 * "tv" or "tvreq" to the linear_RadioGroup layout, followed by that question's answer views: a
 * RadioGroup, CheckBoxes, a Spinner or EditTexts. OK walks the layout's children in that same
 * order and builds one result per label, plus a list of answer strings. If any required label's
 * result is "fail", the dialog scrolls to that label and stays open. Otherwise it dismisses and
 * passes the answer strings to onBtnConfirmClickNew. spCount and spinnerData tie each Spinner back
 * to its answers, so the build order and the walk order must match.
 */
package com.welnozo.hosplatform.activity.appointment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.interfaces.AppointmentDetailInterface;
import com.welnozo.hosplatform.analytics.GAnalytic;
import com.welnozo.hosplatform.body.CheckinVerifyAnswerBody;
import com.welnozo.hosplatform.model.CheckInQuestionModel;
import com.welnozo.hosplatform.model.CheckinAnswerListsItem;
import com.welnozo.hosplatform.model.CheckinQuestionListsItem;
import com.welnozo.hosplatform.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose content is generated at runtime from the question list given to the constructor;
 * generation happens only in onCreate.
 */
public class CheckinDialogAppointment extends AlertDialog {
    /**
     * Receives onBtnConfirmClickNew with the answers on a valid OK, or onBtnCancelClick on Cancel.
     */
    AppointmentDetailInterface appointmentDetailInterface;
    private Context mContext;
    String qc;
    /**
     * Rebuilt on every OK press; each entry is a chosen answer's tag string, or for an EditText
     * the tag with the typed text in place of edtData.
     */
    private ArrayList<String> answerList;

    /**
     * Screen name sent with the Cancel analytics event.
     */
    private static final String VIEW_NAME = "AppointmentCheckIn";

    List<CheckInQuestionModel> listCheckInQ = new ArrayList<>();
    List<String> listRequire = new ArrayList<>();
    /**
     * Child indices in linear_RadioGroup of optional question labels, refilled on each OK press.
     */
    List<Integer> listIndexQuestion = new ArrayList<>();
    /**
     * Child indices of required question labels, refilled on each OK press.
     */
    List<Integer> listIndexRequire = new ArrayList<>();
    /**
     * Question codes of enabled radio questions, parsed as ints while the views are built.
     */
    List<Integer> listQuestionId = new ArrayList<>();
    List<CheckinVerifyAnswerBody> listAnswerBody = new ArrayList<>();
    List<String> listAnswerName = new ArrayList<>();
    List<String> listAnswerValue = new ArrayList<>();
    List<Integer> listAnswerId = new ArrayList<>();
    private Activity activity;

    private boolean isRequestQuestionListComplete;
    private boolean isRequestQuestionFirstTime;
    /**
     * Holds the most recently built checkbox; the OK handler looks checkboxes up into its own
     * local variable instead.
     */
    CheckBox cb;
    /**
     * Questions in display order; generateQuestionAws iterates them once from onCreate.
     */
    private List<CheckinQuestionListsItem> checkinQuestionLists;

    /**
     * Scroll container for the generated questions; OK scrolls it to the first unanswered required
     * question.
     */
    NestedScrollView scv;

    /**
     * Separator used both to build the tag strings and to split them apart again in the OK
     * handler.
     */
    private String colon = ":";
    /**
     * Placeholder in an EditText's tag that is replaced by the typed text when OK is pressed.
     */
    private String edtData = "{edt}";
    /**
     * Ordinal of the next Spinner. addDropdown counts it up while building, and the OK handler
     * resets it to 0 and counts it up again, so the Nth spinner visited matches the entries
     * prefixed with N.
     */
    private int spCount = 0;
    /**
     * One entry per dropdown answer, in the form "spinnerOrdinal:" followed by the answer tag, so
     * it has seven colon-separated parts.
     */
    private List<String> spinnerData;


    /**
     * Only stores its arguments; no views exist until onCreate runs.
     */
    public CheckinDialogAppointment(Context context, AppointmentDetailInterface appointmentDetailInterface, List<CheckinQuestionListsItem> checkinQuestionLists, Activity activity) {
        super(context);
        this.appointmentDetailInterface = appointmentDetailInterface;
        this.checkinQuestionLists = checkinQuestionLists;
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside does not dismiss, so only OK or Cancel can close the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.custom_dialog_appointment);
        // A transparent window background lets the layout draw its own background and corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setSoftInputMode replaces the whole mode, so the ALWAYS_HIDDEN call a few lines below
        // wins and the keyboard starts hidden.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Must come after setContentView so the dialog fills the screen rather than wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Button buttonOK = findViewById(R.id.btn_dialog_ok);
        Button buttonCancel = findViewById(R.id.btn_dialog_cancel);
        BaseTheme.setButtonTextColorForAlertAppointment(buttonOK, getContext());
        BaseTheme.setButtonTextColorForAlertAppointment(buttonCancel, getContext());

        scv = findViewById(R.id.scv);
        // Touching the scroll area clears focus from any focused field inside it, such as an
        // EditText; returning false lets the scroll view still handle the touch.
        scv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.hasFocus()) {
                    v.clearFocus();
                }
                return false;
            }
        });

        // Validates in two passes. The first pass walks the children and records one result per
        // label. The second pass finds the first required label whose result is "fail".
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new list on each press, so a rejected attempt leaves no stale answers behind.
                answerList = new ArrayList<>();

                LinearLayout linearLayout = findViewById(R.id.linear_RadioGroup);

                List<String> ansValueList = new ArrayList<>();
                List<String> ansNameList = new ArrayList<>();
                listIndexQuestion.clear();
                listIndexRequire.clear();
                // Resets the ordinal so the first spinner visited reads the entries prefixed with
                // 0, exactly as during building.
                spCount = 0;

                // listState2 holds one entry per label ("-" or "req"), listIndex holds that
                // label's child index, and listQResult holds the per-question result ("ok" or
                // "fail") at the same position.
                List<String> listState2 = new ArrayList<>();
                List<String> listState1 = new ArrayList<>();
                List<Integer> listIndex = new ArrayList<>();
                List<CheckRequire> listQResult = new ArrayList<>();

                // Children are visited in insertion order: each label and then its answer views.
                // The if blocks below are not exclusive, and EditText and CheckBox are themselves
                // TextViews, so they pass the first block but match neither label tag.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View v = linearLayout.getChildAt(i);

                    if (v instanceof TextView) {//question
                        // Reference comparison matches because the add methods set these same
                        // string literals, which Java interns. Padding before a new label is
                        // recorded gives the previous question a result even if it showed no
                        // answer view.
                        if (v.getTag() == "tv" || v.getTag() == "tvreq") {
                            padResults(listQResult, listState2.size());
                        }
                        if (v.getTag() == "tv") {
                            ansNameList.add(((TextView) v).getText().toString());
                            listIndexQuestion.add(i);
                            listState2.add("-");
                            listIndex.add(i);
                        } else if (v.getTag() == "tvreq") {
                            listIndexRequire.add(i);
                            listState2.add("req");
                            listIndex.add(i);
                        }
                    }


                    if (v instanceof RadioGroup) {

                        int selectedId = ((RadioGroup) v).getCheckedRadioButtonId();

                        // -1 means no button in the group is checked. That also holds for a group
                        // built with no buttons, which therefore always yields "fail".
                        if (selectedId != -1) {

                            // The checked button's tag is its answer tag, so the first piece after
                            // splitting on ':' is the question code.
                            RadioButton rdbtn = findViewById(selectedId);
                            String tag = rdbtn.getTag().toString();
                            String[] qcodeAns = tag.split(":");


                            if (rdbtn.isChecked()) {
                                ansValueList.add(rdbtn.getText().toString());
                                answerList.add(rdbtn.getTag().toString());
                                listState1.add("ok");

                                CheckRequire checkRequire = new CheckRequire();
                                checkRequire.qCode = qcodeAns[0];
                                checkRequire.data = "ok";
                                listQResult.add(checkRequire);
                            } else {
                                Log.v("REQQQ2", "rdbtn.isChecked() == false");
                            }
                        } else {//nothing checked
                            ansValueList.add("");
                            listState1.add("fail");
                            CheckRequire checkRequire = new CheckRequire();
                            // The RadioGroup's own tag is the bare question code, so a failed
                            // radio question is still keyed by that code.
                            checkRequire.qCode = v.getTag().toString();
                            checkRequire.data = "fail";
                            listQResult.add(checkRequire);

                        }
                    }


                    // A checkbox question counts as answered once any of its boxes is ticked. For
                    // example, with boxes unticked, ticked and unticked, the results go fail, then
                    // ok, and ok is kept.
                    if (v instanceof CheckBox) {
                        int cbid = v.getId();
                        // cbid is the id generated for this box in addCheckbox, so the lookup
                        // returns this same view.
                        if (cbid != -1) {
                            CheckBox cb = findViewById(cbid);
                            String tag = cb.getTag().toString();
                            String[] qcodeAns = tag.split(":");

                            if (cb.isChecked()) {
                                String ansvalue = cb.getText().toString();
                                ansValueList.add(ansvalue);
                                answerList.add(cb.getTag().toString());
                                // Only reached when a checkbox is the layout's first child, where
                                // no earlier result can exist, so the result is appended directly.
                                if (i == 0) {//first child in layout
                                    boolean qCodeExistInList = false;
                                    if (qCodeExistInList == false) {//not exist
                                        CheckRequire checkRequire = new CheckRequire();
                                        checkRequire.qCode = qcodeAns[0];
                                        checkRequire.data = "ok";
                                        listQResult.add(checkRequire);
                                    }

                                } else {
                                    // mark the question as answered, or add it if not listed yet
                                    boolean qCodeExistInList = false;
                                    CheckRequire checkRequire = new CheckRequire();
                                    for (int t = 0; t < listQResult.size(); t++) {
                                        if (qcodeAns[0].equals(listQResult.get(t).qCode)) {
                                            qCodeExistInList = true;
                                            CheckRequire checkRequire2 = new CheckRequire();
                                            checkRequire2.qCode = qcodeAns[0];
                                            checkRequire2.data = "ok";
                                            listQResult.set(t, checkRequire2);
                                        }
                                    }
                                    if (qCodeExistInList == false) {//not exist
                                        checkRequire = new CheckRequire();
                                        checkRequire.qCode = qcodeAns[0];
                                        checkRequire.data = "ok";
                                        listQResult.add(checkRequire);
                                    }

                                }
                                listState1.add("ok");

                            } else {
                                // Same first-child case as above, but an unticked box records
                                // "fail".
                                if (i == 0) {//first child in layout

                                    boolean qCodeExistInList = false;
                                    CheckRequire checkRequire = new CheckRequire();
                                    if (qCodeExistInList == false) {//not exist
                                        checkRequire = new CheckRequire();
                                        checkRequire.qCode = qcodeAns[0];
                                        checkRequire.data = "fail";
                                        listQResult.add(checkRequire);
                                    }

                                } else {
                                    // keep an "ok" already recorded for the question, otherwise record "fail"
                                    boolean qCodeExistInList = false;
                                    CheckRequire checkRequire = new CheckRequire();
                                    for (int t = 0; t < listQResult.size(); t++) {
                                        // Scans every result so far for the same question code. A
                                        // matching "fail" stays "fail", a matching "ok" is kept,
                                        // and a question code with no result yet gets a new
                                        // "fail".
                                        if (qcodeAns[0].equals(listQResult.get(t).qCode) && !listQResult.get(t).data.equals("ok")) {

                                            CheckRequire checkRequire2 = new CheckRequire();
                                            checkRequire2.qCode = qcodeAns[0];
                                            checkRequire2.data = "fail";
                                            listQResult.set(t, checkRequire2);
                                            qCodeExistInList = true;
                                        } else if (qcodeAns[0].equals(listQResult.get(t).qCode) && listQResult.get(t).data.equals("ok")) {

                                            qCodeExistInList = true;
                                        }
                                    }
                                    if (qCodeExistInList == false) {//not exist
                                        checkRequire = new CheckRequire();
                                        checkRequire.qCode = qcodeAns[0];
                                        checkRequire.data = "fail";
                                        listQResult.add(checkRequire);
                                    }
                                }
                            }
                        }
                    }

                    // Each dropdown gives one result, keyed "RESDEV" whatever its question code,
                    // and an answer string only when a real option is selected.
                    if (v instanceof Spinner) {
                        int sid = v.getId();
                        if (sid != -1) {
                            Spinner spDropdown = findViewById(sid);

                            List<String> list = new ArrayList<>();

                            // Collects this spinner's answer tags, in the same order as its
                            // adapter items after the hint entry.
                            for (int k = 0; k < spinnerData.size(); k++) {

                                String inputStringSpinnerData = spinnerData.get(k);

                                String[] spinnerDataRes = inputStringSpinnerData.split(":");

                                if (spinnerDataRes[0].equals(String.valueOf(spCount))) {
                                    String qdesc = spinnerDataRes[1];
                                    // Rebuilds the answer tag from parts 1 to 6, dropping the
                                    // ordinal prefix.
                                    list.add(spinnerDataRes[1] + colon + spinnerDataRes[2] + colon + spinnerDataRes[3] + colon + spinnerDataRes[4] + colon + spinnerDataRes[5] + colon + spinnerDataRes[6]);
                                }
                            }


                            // Position 0 is the hint entry, so adapter position p maps to tag
                            // index p - 1. For example, selecting position 2 picks the tag of the
                            // second answer.
                            if (spDropdown.getSelectedItemPosition() > 0) {
                                ansValueList.add(list.get(spDropdown.getSelectedItemPosition() - 1));
                            }
                            if (spDropdown.getSelectedItemPosition() > 0) {
                                answerList.add(list.get(spDropdown.getSelectedItemPosition() - 1));
                            }

                            if (spDropdown.getSelectedItemPosition() > 0) {
                                listState1.add("ok");
                                CheckRequire checkRequire2 = new CheckRequire();
                                checkRequire2.qCode = "RESDEV";
                                checkRequire2.data = "ok";
                                listQResult.add(checkRequire2);
                            } else {
                                listState1.add("fail");
                                CheckRequire checkRequire2 = new CheckRequire();
                                checkRequire2.qCode = "RESDEV";
                                checkRequire2.data = "fail";
                                listQResult.add(checkRequire2);
                            }

                            // Advanced only for spinners that have an id, mirroring the one
                            // increment per spinner made in addDropdown.
                            spCount++;
                        }
                    }

                    if (v instanceof EditText) {
                        int edtid = v.getId();

                        if (edtid != -1) {
                            EditText edt = findViewById(edtid);
                            String tag = edt.getTag().toString();
                            String[] qcodeAns = tag.split(":");

                            // matches("") is true only for empty text, so a field holding just
                            // spaces counts as answered.
                            if (!edt.getText().toString().matches("")) {
                                // The tag "code:{edt}" becomes "code:" followed by the typed text,
                                // and newlines then become spaces. For example, question 7 with
                                // "abc", a newline and "def" gives "7:abc def".
                                String text = edt.getTag().toString().replace(edtData, edt.getText());
                                String newtag = text.replace("\n", " ");
                                ansValueList.add(edt.getText().toString());
                                answerList.add(newtag);
                                listState1.add("ok");
                                CheckRequire checkRequire2 = new CheckRequire();
                                checkRequire2.qCode = qcodeAns[0];
                                checkRequire2.data = "ok";
                                // Several fields of one question give one result, answered once any
                                // field is filled, as one ticked box answers a checkbox question.
                                if (isLastResultOf(listQResult, qcodeAns[0])) {
                                    listQResult.set(listQResult.size() - 1, checkRequire2);
                                } else {
                                    listQResult.add(checkRequire2);
                                }
                            } else {//editText empty
                                ansValueList.add("");
                                listState1.add("fail");
                                CheckRequire checkRequire2 = new CheckRequire();
                                checkRequire2.qCode = qcodeAns[0];
                                checkRequire2.data = "fail";
                                // An empty field adds "fail" only when its question has no result
                                // yet. If an earlier field of the same question was filled, its
                                // "ok" is kept: for example, filled then empty stays "ok", while
                                // empty then filled becomes "ok" through the set above.
                                if (!isLastResultOf(listQResult, qcodeAns[0])) {
                                    listQResult.add(checkRequire2);
                                }
                            }
                        }
                    }


                }//End Linear
                // Gives the last question a result, which the in-loop padding only does when a
                // later label appears.
                padResults(listQResult, listState2.size());

                listState1.clear();
                List<String> listS = new ArrayList<>();
                // isGOTO becomes true only if the loop finishes without breaking. With no
                // questions at all the loop never runs, isGOTO stays false, and OK leaves the
                // dialog open.
                boolean isGOTO = false;
                // Result t belongs to label t: the walk keeps exactly one result per label, in the
                // same order.
                for (int t = 0; t < listQResult.size(); t++) {//check tvques required
                    if (listState2.get(t).equals("req")) {// is it required ?
                        if (listQResult.get(t).data.equals("fail")) {// is it checked?

                            // The child index of the failed label, used to find its on-screen
                            // position.
                            int st = listIndex.get(t);

                            // The first label sits at the top, so scrolling to 0 shows it.
                            if (t == 0) {// is it first index?

                                scv.scrollTo(0, 0);

                                isGOTO = false;
                            } else {//not first index

                                View child = linearLayout.getChildAt(st);
                                int childTop = child.getTop();
                                // Scrolls by the label's top offset within the question layout,
                                // bringing the unanswered required question into view.
                                scv.scrollTo(0, childTop);

                                isGOTO = false;

                            }

                            // Stops at the first failed required question; isGOTO is false here,
                            // so the dialog stays open.
                            break;

                        }
                    }

                    // Set on every iteration that did not break, so only a complete pass leaves it
                    // true.
                    isGOTO = true;
                }

                if (isGOTO) {

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    // Dismisses before the callback, so the dialog is already closing when the
                    // receiver handles the answers.
                    dismiss();

                    // Passes the same answerList built during this press.
                    appointmentDetailInterface.onBtnConfirmClickNew(answerList);
                }
            }

        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the receiver and sends the analytics event under
                // VIEW_NAME.
                dismiss();
                appointmentDetailInterface.onBtnCancelClick();

                //Google Analytic
                GAnalytic gAnalytic = new GAnalytic(getContext());
                gAnalytic.sendAnalyticCR2WithUserId("055", VIEW_NAME, "");
            }
        });

        // Views are generated after the listeners are attached; the OK handler reads them only
        // when pressed.
        generateQuestionAws();
    }

    /**
     * Chooses a builder by answer type: "radio", "checkbox" and "dropdown" get their own, and any
     * other type gets EditTexts. getAnswerType must be non-null, or equals throws. The list order
     * becomes the child order that the OK handler walks.
     */
    private void generateQuestionAws() {

        spinnerData = new ArrayList<>();
        int qaNumber;
        // spinnerData is a new list from the previous line, so addDropdown can append to it.
        for (qaNumber = 0; qaNumber < checkinQuestionLists.size(); qaNumber++) {
            Log.d("asdasdzxcxc", checkinQuestionLists.get(qaNumber).getAnswerType() + "");

            if (checkinQuestionLists.get(qaNumber).getAnswerType().equals("radio")) {
                addRadioButtonQa(checkinQuestionLists.get(qaNumber).getCheckinAnswerLists(), checkinQuestionLists.get(qaNumber).getQuestionDesc(), checkinQuestionLists.get(qaNumber), checkinQuestionLists.get(qaNumber).getRequireAnswer());
            } else if (checkinQuestionLists.get(qaNumber).getAnswerType().equals("checkbox")) {
                addCheckbox(checkinQuestionLists.get(qaNumber).getCheckinAnswerLists(), checkinQuestionLists.get(qaNumber).getQuestionDesc(), checkinQuestionLists.get(qaNumber).getRequireAnswer(), checkinQuestionLists.get(qaNumber));
            } else if (checkinQuestionLists.get(qaNumber).getAnswerType().equals("dropdown")) {
                addDropdown(checkinQuestionLists.get(qaNumber).getCheckinAnswerLists(), checkinQuestionLists.get(qaNumber).getQuestionDesc(), checkinQuestionLists.get(qaNumber).getRequireAnswer(), checkinQuestionLists.get(qaNumber));
            } else { //add EditText
                addEdittext(checkinQuestionLists.get(qaNumber).getCheckinAnswerLists(), checkinQuestionLists.get(qaNumber).getQuestionDesc(), checkinQuestionLists.get(qaNumber).getRequireAnswer(), checkinQuestionLists.get(qaNumber));
            }

        }
    }

    /**
     * Adds the label and then one EditText per answer item. With no answer items only the label is
     * added, and padResults later counts that question as answered.
     */
    private void addEdittext(List<CheckinAnswerListsItem> checkinAnswerListsItemList, String qaDesc, boolean requiredAnswer, final CheckinQuestionListsItem checkinQuestionListsItem) {
        final LinearLayout linearLayout = findViewById(R.id.linear_RadioGroup);
        TextView label = new TextView(this.getContext());

        // A required question shows a red asterisk and is tagged "tvreq", which is what the OK
        // handler checks.
        if (requiredAnswer) {
            label.setText(Html.fromHtml(qaDesc + " <font color='#FD0105'>*</font>"));
            label.setTag("tvreq");
        } else {
            label.setText(qaDesc);
            label.setTag("tv");
        }

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(10, 20, 10, 0);
        label.setLayoutParams(labelParams);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.checkin_title));
        label.setTextColor(Color.BLACK);
        Utils.setFont(this.getContext(), label);
        linearLayout.addView(label);

        for (int j = 0; j < checkinAnswerListsItemList.size(); ++j) {
            EditText edittext = new EditText(this.getContext());
            edittext.setEnabled(true);
            edittext.setFocusable(true);

            edittext.setId(View.generateViewId());
            // Tagged with the question code and the placeholder; answer codes and values are not
            // part of an EditText's tag.
            edittext.setTag(checkinQuestionListsItem.getQuestionCode() + colon + edtData);
            // Limits each field to 150 characters.
            edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
            Utils.setFont(this.getContext(), edittext);

            linearLayout.addView(edittext);

        }

    }//end Edt

    /**
     * Adds the label and a Spinner whose position 0 is a hint entry and whose later positions are
     * the answers. It appends the matching tags to spinnerData under the current spCount, then
     * advances spCount.
     */
    private void addDropdown(List<CheckinAnswerListsItem> checkinAnswerListsItemList, String qaDesc, boolean requiredAnswer, final CheckinQuestionListsItem checkinQuestionListsItem) {

        LinearLayout linearLayout = findViewById(R.id.linear_RadioGroup);

        TextView label = new TextView(this.getContext());

        if (requiredAnswer) {
            label.setText(Html.fromHtml(qaDesc + " <font color='#FD0105'>*</font>"));
            label.setTag("tvreq");
        } else {
            label.setText(qaDesc);
            label.setTag("tv");
        }

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(10, 20, 10, 0);
        label.setLayoutParams(labelParams);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.checkin_title));
        label.setTextColor(Color.BLACK);
        Utils.setFont(this.getContext(), label);
        linearLayout.addView(label);

        Spinner spinner = new Spinner(this.getContext());

        List<String> list = new ArrayList<>();
        // The hint entry at position 0; it is never a valid answer in the OK handler.
        list.add("---กรุณาเลือก---");
        for (int i = 0; i < checkinAnswerListsItemList.size(); i++) {
            list.add(checkinAnswerListsItemList.get(i).getAnswerDesc());
            // The OK handler reads this dropdown's answers back by its ordinal, spCount.
            spinnerData.add(spCount + colon + answerTag(checkinQuestionListsItem, checkinAnswerListsItemList.get(i)));
        }
        // Greys out the hint entry in the dropdown and reports it as disabled, so it cannot be
        // picked again once a real option has been chosen. It stays selected until the user
        // chooses one.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_dropdown_item_1line, list) {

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
        };
        spinner.setAdapter(spinnerArrayAdapter);
        // The OK handler skips views with id -1, so the spinner needs a generated id.
        spinner.setId(View.generateViewId());
        linearLayout.addView(spinner);

        // Advanced only after the entries above are added, so all of one spinner's entries share
        // one ordinal.
        spCount++;

    }//end Dropdown

    /**
     * Adds the label and one CheckBox per answer item, each tagged with its answer tag; the OK
     * handler treats the boxes as one question keyed by the question code.
     */
    private void addCheckbox(List<CheckinAnswerListsItem> checkinAnswerListsItemList, String qaDesc, boolean requiredAnswer, final CheckinQuestionListsItem checkinQuestionListsItem) {

        LinearLayout linearLayout = findViewById(R.id.linear_RadioGroup);

        TextView label = new TextView(this.getContext());

        if (requiredAnswer) {
            label.setText(Html.fromHtml(qaDesc + " <font color='#FD0105'>*</font>"));
            label.setTag("tvreq");
        } else {
            label.setText(qaDesc);
            label.setTag("tv");
        }

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(10, 20, 10, 0);
        label.setLayoutParams(labelParams);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.checkin_title));
        label.setTextColor(Color.BLACK);
        Utils.setFont(this.getContext(), label);
        linearLayout.addView(label);

        for (int i = 0; i < checkinAnswerListsItemList.size(); i++) {

            cb = new CheckBox(mContext);
            cb.setButtonTintList(ColorStateList.valueOf(this.getContext().getResources().getColor(R.color.colorPrimary)));
            // A generated id lets the OK handler look the box up again.
            cb.setId(View.generateViewId());
            cb.setTag(answerTag(checkinQuestionListsItem, checkinAnswerListsItemList.get(i)));
            cb.setText(checkinAnswerListsItemList.get(i).getAnswerDesc());
            Utils.setFont(this.getContext(), cb);

            linearLayout.addView(cb);
        }
    }//end Checkbox

    /**
     * Builds a RadioGroup only for enabled items. A disabled question adds neither a label nor a
     * group, so it gets no result and cannot block OK.
     */
    private void addRadioButtonQa(List<CheckinAnswerListsItem> checkinAnswerListsItemList, String qaDesc, final CheckinQuestionListsItem checkinQuestionListsItem, boolean requiredAnswer) {


        LinearLayout linearLayout = findViewById(R.id.linear_RadioGroup);
        // Both states use the same colour, so the button tint does not change when a button is
        // checked.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{Color.rgb(51, 140, 123), Color.rgb(51, 140, 123)});


        // The enabled flag and the question id come from the item being built. Its question code
        // must parse as an int, or NumberFormatException is thrown.
        if (checkinQuestionListsItem.isEnabled()) {
            boolean firstRequireAnswer = checkinQuestionListsItem.getRequireAnswer();
            int questionId = Integer.parseInt(checkinQuestionListsItem.getQuestionCode());
            RadioGroup radioGroup = new RadioGroup(this.getContext());
            // The bare question code, used as the result key when nothing in the group is checked.
            radioGroup.setTag(checkinQuestionListsItem.getQuestionCode());
            TextView label = new TextView(this.getContext());

            if (requiredAnswer) {
                label.setText(Html.fromHtml(qaDesc + " <font color='#FD0105'>*</font>"));
                // The question id is recorded the same way for required and optional questions;
                // only the label differs.
                this.listQuestionId.add(questionId);
                label.setTag("tvreq");
            } else {
                label.setText(qaDesc);
                this.listQuestionId.add(questionId);
                label.setTag("tv");
            }

            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.setMargins(10, 0, 0, 0);
            label.setLayoutParams(labelParams);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.checkin_title));
            label.setTextColor(Color.BLACK);
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            radioParams.setMargins(0, 10, 0, 10);
            radioGroup.setLayoutParams(radioParams);
            radioGroup.setOrientation(LinearLayout.VERTICAL);


            // Answer items with an empty description get no button. getAnswerDesc must be
            // non-null, or equals throws.
            for (int i = 0; i < checkinAnswerListsItemList.size(); i++) {

                if (!checkinAnswerListsItemList.get(i).getAnswerDesc().equals("")) {

                    String text = checkinAnswerListsItemList.get(i).getAnswerDesc();
                    String value = checkinAnswerListsItemList.get(i).getAnswerValue();

                    RadioButton rdbtn = new RadioButton(this.getContext());
                    rdbtn.setId(View.generateViewId());
                    rdbtn.setText(text);
                    // The OK handler reads the question code from this tag and hands the whole tag
                    // on as the answer.
                    rdbtn.setTag(answerTag(checkinQuestionListsItem, checkinAnswerListsItemList.get(i)));

                    CheckinVerifyAnswerBody ans = new CheckinVerifyAnswerBody();
                    ans.setAnswerName(text);
                    ans.setAnswerValue(value);

                    RadioGroup.LayoutParams prms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    prms.setMargins(0, 10, 0, 10);
                    rdbtn.setPadding(0, 0, 10, 0);
                    rdbtn.setLayoutParams(prms);
                    rdbtn.setTextColor(Color.BLACK);
                    Utils.setFont(this.getContext(), rdbtn);
                    rdbtn.setButtonTintList(colorStateList);

                    rdbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    radioGroup.addView(rdbtn);

                    // The hidden TextView goes inside the RadioGroup, not into the question
                    // layout, so the OK handler's walk never visits it.
                    if (checkinAnswerListsItemList.get(i).getHasOptional()) {

                        TextView labelha = new TextView(this.getContext());
                        labelha.setText("test data");
                        labelha.setVisibility(View.GONE);
                        radioGroup.addView(labelha);
                    }

                }
            }

            Utils.setFont(this.getContext(), label);

            // The label is added before the group, as the OK handler's ordering needs: label
            // first, then answers.
            linearLayout.addView(label);
            linearLayout.addView(radioGroup);

        }
    }// le radio

    /**
     * Gives each of the first {@code labels} question labels a result. A question that showed no
     * answer view has none of its own, and counts as answered.
     */
    private void padResults(List<CheckRequire> results, int labels) {
        // For example, with two labels counted and only one result so far, one "ok" with an empty
        // code is added, so result t again belongs to label t.
        while (results.size() < labels) {
            CheckRequire answered = new CheckRequire();
            answered.qCode = "";
            answered.data = "ok";
            results.add(answered);
        }
    }

    /**
     * True when the latest result has this code, which lets consecutive EditTexts of one question
     * share a single result. Always false for an empty list.
     */
    private boolean isLastResultOf(List<CheckRequire> results, String qCode) {
        return !results.isEmpty() && results.get(results.size() - 1).qCode.equals(qCode);
    }

    /**
     * The answer as the OK handler hands it on, question code first:
     * questionCode:questionDesc:answerType:answerCode:answerDesc:answerValue.
     */
    private String answerTag(CheckinQuestionListsItem question, CheckinAnswerListsItem answer) {
        // The OK handler splits these strings on ':' and takes the question code from the first
        // piece, and the spinner path rebuilds the tag from the six pieces by position.
        return question.getQuestionCode() + colon + question.getQuestionDesc() + colon + question.getAnswerType() + colon + answer.getAnswerCode() + colon + answer.getAnswerDesc() + colon + answer.getAnswerValue();
    }


}
