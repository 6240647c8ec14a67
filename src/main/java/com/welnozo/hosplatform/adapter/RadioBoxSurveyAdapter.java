/*
 * Shows survey answers as single-choice radio rows, where an answer flagged isHasOptional also
 * gets an EditText for free text. Selection and free text live in the SurveyAnswer objects of the
 * given list, not in the views. Clicking a radio toggles that answer, clears every other answer's
 * selection and text, and rebinds all rows. While an optional row is bound, a TextWatcher stored
 * on its holder copies each edit back into that answer's optionalText. getItemsSelected then
 * gathers the selected answers, at most one after clicks through radioboxType.
 */
package com.welnozo.hosplatform.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;

import java.util.ArrayList;
import java.util.List;

public class RadioBoxSurveyAdapter extends RecyclerView.Adapter<RadioBoxSurveyAdapter.RadioViewHolder> {

    private Context mContext;
    private List<SurveyAnswer> items;

    public RadioBoxSurveyAdapter(Context context, List<SurveyAnswer> items) {
        this.mContext = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_survey_radio_choice, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RadioViewHolder holder, final int position) {
        SurveyAnswer item = items.get(position);

        // Every row except the last gets a separator line below it.
        if (position < getItemCount() - 1) {
            holder.separator.setVisibility(View.VISIBLE);
        }
        else {
            holder.separator.setVisibility(View.GONE);
        }

        BaseTheme.setRadioButtonColor(holder.rdo, mContext);

        holder.rdo.setText(item.getAnswer().getTitle());
        holder.rdo.setChecked(item.isSelected());

        if (!item.isSelected()) holder.edtOther.setHint("");

        // For optional rows the field is shown, its hint comes from the answer's placeholder, and
        // it takes input only while the answer is selected.
        if (item.getAnswer().isHasOptional()) {

            setRadioWidth(holder, true);

            holder.edtOther.setVisibility(View.VISIBLE);
            holder.edtOther.setHint(getPlaceHolder(item));
            // The watcher for this position is attached before setText, and setOnTextChanged first
            // removes any watcher left from the holder's previous position. Otherwise setting this
            // answer's text would be written into the answer the holder showed before.
            setOnTextChanged(holder, position);
            holder.edtOther.setText(item.getOptionalText());

            if (item.isSelected()) {
                holder.edtOther.setEnabled(true);
            }
            else {
                // The keyboard is hidden before the field is disabled, so it does not stay open
                // for a field that no longer takes input.
                if (holder.edtOther.hasFocus()) {
                    hideKeyboard(holder.edtOther);
                }
                holder.edtOther.setEnabled(false);
            }

        }
        else {

            setRadioWidth(holder, false);

            holder.edtOther.setVisibility(View.GONE);
            holder.edtOther.setHint("");
            // Removing the watcher keeps the setText below from writing into another answer
            // through a stale watcher.
            removeOnTextChanged(holder, position);
        }

        // Runs for both kinds of rows, so a hidden field in a recycled holder is also reset to
        // this answer's text.
        holder.edtOther.setText(item.getOptionalText());

        holder.rdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(holder, position);
            }
        });
    }

    /**
     * Optional rows get a wrap-content radio and plain rows a full-width one. The cast requires
     * the radio's layout params to be RelativeLayout.LayoutParams.
     */
    private void setRadioWidth(RadioViewHolder holder, boolean isCustom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rdo.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (isCustom) params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        else params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        holder.rdo.setLayoutParams(params);
    }

    /**
     * Returns an empty hint when the answer has no optional part or that part has no placeholder.
     */
    private String getPlaceHolder(SurveyAnswer item) {
        if (item.getAnswer().getOptional() == null || item.getAnswer().getOptional().getPlaceHolder() == null) return "";
        else return item.getAnswer().getOptional().getPlaceHolder();
    }

    private void removeOnTextChanged(RadioViewHolder holder, final int position) {
        if (holder.textWatcher != null) {
            holder.edtOther.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }
    }

    /**
     * Removing first keeps at most one watcher on each holder's field.
     */
    private void setOnTextChanged(RadioViewHolder holder, final int position) {
        removeOnTextChanged(holder, position);

        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Writes into the answer at the position captured when this watcher was created;
                // every rebind replaces the watcher, so that position stays current.
                items.get(position).setOptionalText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.edtOther.addTextChangedListener(holder.textWatcher);
    }

    private void onItemClicked(RadioViewHolder holder, int position) {
        radioboxType(holder, position);
    }

    /**
     * Same toggle as radioboxType, except that the other answers keep their optional text.
     */
    @Deprecated
    public void presetSelect(int position) {
        boolean isSelected = items.get(position).isSelected();
        for (int index = 0 ; index < items.size() ; index++) {
            if (index == position) {
                items.get(index).setSelected(!isSelected);
            }
            else {
                items.get(index).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clicking a selected answer deselects it, so no answer may be selected. For example, with
     * answers A, B and C where B is selected, clicking B leaves all three unselected, and clicking
     * C selects only C and clears the text of A and B. notifyDataSetChanged then rebinds every
     * row, refreshing checked states and field enablement.
     */
    private void radioboxType(RadioViewHolder holder, int position) {
        boolean isSelected = items.get(position).isSelected();
        for (int index = 0 ; index < items.size() ; index++) {
            if (index == position) {
                items.get(index).setSelected(!isSelected);
            }
            else {
                items.get(index).setSelected(false);
                items.get(index).setOptionalText("");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a new list but holds the same SurveyAnswer objects, so their optionalText is whatever
     * the watchers last stored.
     */
    public List<SurveyAnswer> getItemsSelected() {
        List<SurveyAnswer> selectedItems = new ArrayList<>();

        for (SurveyAnswer item: items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * Uses the field's window token; the call is skipped if the system returns no
     * InputMethodManager.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {

        private RadioButton rdo;
        private View separator;
        private EditText edtOther;
        // watcher currently attached to edtOther, bound to this holder's last position
        private TextWatcher textWatcher;

        private RadioViewHolder(@NonNull View itemView) {
            super(itemView);
            rdo = itemView.findViewById(R.id.rdo);
            separator = itemView.findViewById(R.id.separator_view);
            edtOther = itemView.findViewById(R.id.edt_other);
            // The field starts hidden, and each bind decides whether to show it.
            edtOther.setVisibility(View.GONE);
        }
    }
}
