/*
 * Shows survey answers as checkboxes where any number may be selected; the selection lives in each
 * SurveyAnswer and getItemsSelected gathers it. Answers that have an optional part get an edit
 * text, whose content goes back into the answer through one TextWatcher per holder. That watcher
 * is removed and replaced on each bind, so a recycled row writes only into the answer it currently
 * shows. A click on the checkbox flips the answer's selection to match the box and enables or
 * clears the edit text.
 */
package com.welnozo.hosplatform.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;

import java.util.ArrayList;
import java.util.List;

public class CheckboxSurveyAdapter extends RecyclerView.Adapter<CheckboxSurveyAdapter.CheckBoxViewHolder> {
    private Context mContext;
    private List<SurveyAnswer> items;

    private int edtPosition = 0;
    private int cbPosition = 0;

    public CheckboxSurveyAdapter(Context context, List<SurveyAnswer> items) {
        this.mContext = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_survey_checker_choice, viewGroup, false);
        return new CheckBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckBoxViewHolder holder, int position) {

        final SurveyAnswer item = items.get(position);

        // The last row hides its separator. With three items, position 2 meets 2 >= 3 - 1 and
        // hides it, while positions 0 and 1 show it.
        if (position >= getItemCount() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

        BaseTheme.setCheckBoxColor(holder.checkBox, mContext);

        holder.checkBox.setText(item.getAnswer().getTitle());
        // Checked state comes from the model, so a recycled row does not show the previous
        // answer's check.
        holder.checkBox.setChecked(item.isSelected());

        if (item.getAnswer().isHasOptional()) {
            setRadioWidth(holder, true);

            holder.edtOther.setVisibility(View.VISIBLE);
            holder.edtOther.setHint(getPlaceHolder(item));
            holder.edtOther.setText(items.get(position).getOptionalText());

            // Replaces any earlier watcher with one tied to this position.
            setOnTextChanged(holder, position);

            // The edit text is editable only while the answer is selected. When it is not, the
            // keyboard is hidden first if the field has focus, so typing cannot go on into a
            // disabled field.
            if (item.isSelected()) {
                holder.edtOther.setEnabled(true);
            } else {
                if (holder.edtOther.hasFocus()) {
                    hideKeyboard(holder.edtOther);
                }
                holder.edtOther.setEnabled(false);
            }

        } else {
            setRadioWidth(holder, false);

            holder.edtOther.setVisibility(View.GONE);
            holder.edtOther.setHint("");
            // Removing the watcher stops the hidden field of a recycled row from writing into this
            // answer.
            removeOnTextChanged(holder, position);
        }

        // For an optional answer the new watcher is already attached here, so this write passes
        // through onTextChanged and stores the same text back into the answer.
        holder.edtOther.setText(item.getOptionalText());

        // A CheckBox toggles itself before onClick runs, so isChecked already holds the new state,
        // and onItemClicked flips the model to match it.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkBox.isChecked()) {
                    onItemClicked(holder, position);
                    holder.edtOther.setEnabled(true);
                } else {
                    onItemClicked(holder, position);
                    // When a watcher is attached, clearing the text also clears the answer's
                    // optional text, so unchecking drops anything typed.
                    holder.edtOther.setText("");
                    holder.edtOther.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps the checkbox width when the answer has an optional field and fills the row width
     * otherwise; the cast needs the checkbox's parent to be a RelativeLayout.
     */
    private void setRadioWidth(CheckBoxViewHolder holder, boolean hasOptional) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.checkBox.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (hasOptional) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.checkBox.setLayoutParams(layoutParams);
    }

    /**
     * Returns the optional part's placeholder, or an empty string when the optional part or its
     * placeholder is null.
     */
    private String getPlaceHolder(SurveyAnswer surveyAnswer) {
        if (surveyAnswer.getAnswer().getOptional() != null && surveyAnswer.getAnswer().getOptional().getPlaceHolder() != null) {
            return surveyAnswer.getAnswer().getOptional().getPlaceHolder();
        } else {
            return "";
        }
    }


    private void removeOnTextChanged(final CheckBoxViewHolder holder, final int position) {

        // drop the watcher of a previous binding so recycled views do not write into other items
        if (holder.textWatcher != null) {
            holder.edtOther.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }
    }

    /**
     * Removing first keeps each holder at no more than one watcher; the new watcher writes every
     * change into the answer at the captured position.
     */
    private void setOnTextChanged(final CheckBoxViewHolder holder, final int position) {

        removeOnTextChanged(holder, position);

        holder.textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                items.get(position).setOptionalText(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        holder.edtOther.addTextChangedListener(holder.textWatcher);

    }

    private void onItemClicked(CheckBoxViewHolder holder, int position) {
        checkboxType(holder, position);
    }

    /**
     * Marks one answer selected without clearing the others, then redraws every row; the position
     * must be within the list.
     */
    @Deprecated
    @SuppressLint("NotifyDataSetChanged")
    public void presetSelect(int position) {

        items.get(position).setSelected(true);

        notifyDataSetChanged();
    }

    /**
     * Flips only the model and sends no notify, because the checkbox view already shows the new
     * state.
     */
    private void checkboxType(CheckBoxViewHolder holder, int position) {

        boolean selected = items.get(position).isSelected();
        items.get(position).setSelected(!selected);
    }

    /**
     * Builds a new list of the selected answers in list order; an empty result means nothing is
     * selected.
     */
    public List<SurveyAnswer> getItemsSelected() {
        List<SurveyAnswer> surveyAnswerListSelected = new ArrayList<>();

        for (SurveyAnswer surveyAnswer : items) {
            if (surveyAnswer.isSelected()) {
                surveyAnswerListSelected.add(surveyAnswer);
            }
        }

        return surveyAnswerListSelected;
    }

    class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private View separator;
        private EditText edtOther;
        private TextWatcher textWatcher;

        private CheckBoxViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
            separator = itemView.findViewById(R.id.separator_view);

            edtOther = itemView.findViewById(R.id.edt_other);
            // Stays hidden until a bind shows it for an answer that has an optional part.
            edtOther.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the soft keyboard for the view's window, and does nothing when the input service is
     * not available.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
