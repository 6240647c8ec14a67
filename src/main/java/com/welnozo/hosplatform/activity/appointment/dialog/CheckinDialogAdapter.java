/*
 * Renders check-in questions in a RecyclerView, building each radio-type question's controls in
 * code at bind time. onBindViewHolder shows the holder's radio container only when the answer type
 * is radio. It then stores the position in the shared bindPosition field and calls
 * addRadioButtonQa. That method reads the question at bindPosition, clears the container, and adds
 * a title, a RadioGroup of answers and, for required questions, a hidden warning line.
 * setDataPaySlip supplies the context used to create these views, along with the list; until it is
 * called, getItemCount reports 0.
 */
package com.welnozo.hosplatform.activity.appointment.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.body.CheckinVerifyAnswerBody;
import com.welnozo.hosplatform.model.CheckinAnswerList;
import com.welnozo.hosplatform.model.CheckinQuestionList;

import java.util.ArrayList;
import java.util.List;

public class CheckinDialogAdapter extends RecyclerView.Adapter<CheckinDialogAdapter.viewHolder> {

    private List<CheckinQuestionList> checkinQuestionLists;
    /**
     * Distinct question ids, in the order their questions were first built as enabled radio
     * questions. The isNew check skips any id already listed.
     */
    private List<Integer> listQuestionId = new ArrayList<>();
    /**
     * Parallel to listQuestionId. It receives "require" for a required question and an empty
     * string otherwise, appended only when that question's id is newly added. The entry at index i
     * therefore belongs to the id at index i.
     */
    private List<String> listRequire = new ArrayList<>();
    private Context context;
    /**
     * Position of the question being built. onBindViewHolder sets it immediately before calling
     * addRadioButtonQa, which reads it, so the two must run in that order.
     */
    private int bindPosition = 0;
    /**
     * Replaces the context and question list without notifying the adapter. Rows that are already
     * bound keep their old content until the adapter is refreshed.
     */
    public void setDataPaySlip(Context context, List<CheckinQuestionList> checkinQuestionLists) {
        this.context = context;
        this.checkinQuestionLists = checkinQuestionLists;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_checkin_dialog, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {

        // Calls equals on the answer type, so a null answer type throws here. Any type other than
        // radio hides the container, and whatever a recycled holder built there earlier stays in
        // it, just hidden.
        if(checkinQuestionLists.get(position).getAnswerType().equals("radio")){
            holder.linearRadioGroup.setVisibility(View.VISIBLE);
            bindPosition = position;
            addRadioButtonQa(checkinQuestionLists.get(position).getCheckinAnswerLists(),holder.linearRadioGroup);
        }else{
            holder.linearRadioGroup.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (checkinQuestionLists == null) {
            return 0;
        }
        if (checkinQuestionLists.isEmpty()) {
            return 0;
        }
        return checkinQuestionLists.size();
    }


    /**
     * Caches views from card_checkin_dialog. linearRadioGroup is the container that
     * addRadioButtonQa empties and rebuilds on every radio bind.
     */
    static class viewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDraw, tvNoDraw, tvException;
        LinearLayout linearRadioGroup, llCheckbox;

        public viewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDraw = (TextView) itemView.findViewById(R.id.tv_draw);
            tvNoDraw = (TextView) itemView.findViewById(R.id.tv_no_draw);
            tvException = (TextView) itemView.findViewById(R.id.tv_exception);
            linearRadioGroup = itemView.findViewById(R.id.linear_RadioGroup);
            llCheckbox = itemView.findViewById(R.id.llCheckbox);
        }
    }

    /**
     * Rebuilds v for the question at bindPosition, with checkinAnswerDataList as its answers. A
     * disabled question leaves v empty once removeAllViews has run. Every view is created with the
     * context from setDataPaySlip.
     */
    public void addRadioButtonQa(List<CheckinAnswerList> checkinAnswerDataList, LinearLayout v) {
        // Button states for the radio tint.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},  // unchecked
                new int[]{android.R.attr.state_checked} // checked
        };

        // Both states use the same green, rgb(0, 127, 38), so the radio button tint is identical
        // whether the button is checked or not.
        int[] colors = new int[]{
                Color.rgb(0, 127, 38), // Tint for unchecked radio
                Color.rgb(0, 127, 38), // Tint for checked radio
        };

        ColorStateList myList = new ColorStateList(states, colors);
        // Clearing first stops a recycled holder from stacking an earlier question's views on top
        // of the new ones.
        v.removeAllViews();
        if(checkinQuestionLists.get(bindPosition).getIsEnabled()){
            boolean isReq = checkinQuestionLists.get(bindPosition).getRequiredAnswer();
            String question = checkinQuestionLists.get(bindPosition).getQuestionDesc();
            int qId = checkinQuestionLists.get(bindPosition).getId();
            // A question bound again, for instance after scrolling, already has its id listed. As
            // a result, both tracking lists grow at most once per question id.
            boolean isNew = !listQuestionId.contains(qId);

            RadioGroup rgp = new RadioGroup(context); // create the RadioGroup
            TextView t1 = new TextView(context);
            if(isReq){
                // Required questions get an asterisk in an HTML font tag, rendered by
                // Html.fromHtml. For example, the question "Fever?" displays as "Fever? *" with
                // the star in red.
                String str2 = question + " <font color='#FD0105'>*</font>";
                t1.setText(Html.fromHtml(str2));
                if (isNew) listQuestionId.add(qId);
            }else{
                t1.setText(question);
                if (isNew) listQuestionId.add(qId);
            }

            t1.setTag("tv");
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(10, 0, 0, 0);
            t1.setLayoutParams(tvParams);
            t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            t1.setTextColor(Color.BLACK);

            RadioGroup.LayoutParams rprms;
            rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, 50, 0, 50);
            rgp.setLayoutParams(rprms);
            rgp.setOrientation(LinearLayout.VERTICAL);

            checkinQuestionLists.get(0).getCheckinAnswerLists();
            for(int j=0;j < checkinAnswerDataList.size();j++) {

                // Answers with an empty description are skipped, so the group can hold fewer
                // buttons than the list has entries. A null description throws here.
                if(!checkinAnswerDataList.get(j).getAnswerDesc().equals("")){
                    String aDesc = checkinAnswerDataList.get(j).getAnswerDesc();
                    String aValue = checkinAnswerDataList.get(j).getAnswerValue();

                    RadioButton radioButton = new RadioButton(context); // create the RadioButton
                    // generateViewId gives each button a unique id, which RadioGroup relies on to
                    // track the single checked button.
                    radioButton.setId(View.generateViewId());
                    radioButton.setText(aDesc);

                    // The tag carries the answer's text and value, so a checked button can be
                    // mapped back to its answer without indexing into the list.
                    CheckinVerifyAnswerBody checkinVerifyAnswerBody = new CheckinVerifyAnswerBody();
                    checkinVerifyAnswerBody.setAnswerName(aDesc);
                    checkinVerifyAnswerBody.setAnswerValue(aValue);
                    radioButton.setTag(checkinVerifyAnswerBody);
                    radioButton.setHeight(120);
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    radioButton.setLineSpacing(0.5f, 0.6f);
                    radioButton.setBackgroundResource(R.drawable.border);

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 30, 0, 30);
                    radioButton.setPadding(0, 30, 30, 30);
                    radioButton.setLayoutParams(params);  // apply the layout params
                    radioButton.setTextColor(Color.rgb(0, 127, 38));
                    radioButton.setButtonTintList(myList);
                    rgp.addView(radioButton);
                }
            }


            v.addView(t1);
            v.addView(rgp);
            try {
                // The warning line is added with visibility GONE and tagged "tvreg". It is only
                // shown if some other code makes it visible.
                if (checkinQuestionLists.get(bindPosition).getRequiredAnswer()) {
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams lprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lprms.setMargins(30, 0, 0, 60);
                    tv.setLayoutParams(lprms);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tv.setText("*กรุณาตอบคำถามให้ครบ");
                    tv.setTag("tvreg");
                    tv.setTextColor(Color.RED);
                    tv.setVisibility(View.GONE);
                    // findViewById also matches the view it is called on. When v is the holder's
                    // linear_RadioGroup, this returns v itself, so the warning lands after the
                    // RadioGroup.
                    LinearLayout rgpview = v.findViewById(R.id.linear_RadioGroup);
                    rgpview.addView(tv);
                    if (isNew) listRequire.add("require");
                }else{
                    if (isNew) listRequire.add("");
                }
            } catch (NullPointerException ex) {
            }
        }
    }
}
