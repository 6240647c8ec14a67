/*
 * Shows survey answers as tappable tiles, each with a title, an image loaded by Glide and a check
 * overlay when selected. The constructor flag sets the selection rule: in radio mode a tap selects
 * one answer and clears all others, otherwise a tap toggles only that answer. Selection is kept in
 * each SurveyAnswer and read back on each bind, so the tiles follow the model after every notify.
 * getItemsSelected gathers the result.
 */
package com.welnozo.hosplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.custom.view.calendar.models.SurveyAnswer;

import java.util.ArrayList;
import java.util.List;

public class EmoticonSurveyAdapter extends RecyclerView.Adapter<EmoticonSurveyAdapter.EmoticonViewHolder> {
    public static final int SPAN_COUNT = 2;

    private Context mContext;
    private List<SurveyAnswer> items;
    private boolean isRadioCheckType;

    public EmoticonSurveyAdapter(Context context, List<SurveyAnswer> items, boolean isRadioCheckType) {
        this.mContext = context;
        this.items = items;
        this.isRadioCheckType = isRadioCheckType;
    }

    @NonNull
    @Override
    public EmoticonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_survey_emoticon_choice, viewGroup, false);
        return new EmoticonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EmoticonViewHolder holder, final int position) {
        final SurveyAnswer item = items.get(position);

        holder.tvName.setText(item.getAnswer().getTitle());

        // The image is requested for every type; the switch below only decides which of title and
        // image is visible.
        Glide.with(mContext).load(item.getAnswer().getMedia().getUrl()).into(holder.imgIcon);

        // TEXT shows only the title and MEDIA only the image, and INVISIBLE keeps the hidden
        // view's space. Any other type shows both, and a null type leaves the visibilities as they
        // were.
        if (item.getAnswer().getType() != null) {
            switch (item.getAnswer().getType()) {
                case TEXT:
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.imgIcon.setVisibility(View.INVISIBLE);
                    break;
                case MEDIA:
                    holder.tvName.setVisibility(View.INVISIBLE);
                    holder.imgIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.imgIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }

        BaseTheme.setBackgroundTintColor(holder.icChecked, mContext);

        // Recolours the first layer of the overlay background with the theme's primary colour, but
        // only when the background is a LayerDrawable whose first layer is a GradientDrawable; any
        // other background keeps its colour.
        Drawable background = holder.checkerView.getBackground();
        if (background instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) background;
            Drawable shapeDrawable = layerDrawable.getDrawable(0);
            if (shapeDrawable instanceof GradientDrawable) {
                ((GradientDrawable) shapeDrawable).setColor(BaseTheme.getColorPrimary(mContext));
                holder.checkerView.setBackground(layerDrawable);
            }
        }

        // Set both ways on every bind, so a recycled tile drops the previous answer's overlay.
        if (item.isSelected()) {
            holder.checkerView.setVisibility(View.VISIBLE);
        } else {
            holder.checkerView.setVisibility(View.GONE);
        }

        // The click handler uses the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EmoticonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView imgIcon;
        private FrameLayout checkerView;
        private AppCompatImageView icChecked;

        EmoticonViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            imgIcon = itemView.findViewById(R.id.img_icon);
            checkerView = itemView.findViewById(R.id.checker_layout);
            icChecked = itemView.findViewById(R.id.icChecked);

            // The overlay starts hidden; bind shows it for selected answers.
            checkerView.setVisibility(View.GONE);
        }
    }

    private void onItemClicked(EmoticonViewHolder holder, int position) {
        if (isRadioCheckType) {
            radioboxType(holder, position);
        } else {
            checkboxType(holder, position);
        }
    }

    /**
     * Toggles the given answer, clears all others and redraws every row. For example, with answer
     * 1 already selected, presetRadioSelect(1) leaves none selected, while presetRadioSelect(2)
     * selects 2 and clears 1.
     */
    @Deprecated
    @SuppressLint("NotifyDataSetChanged")
    public void presetRadioSelect(int position) {

        boolean selected = items.get(position).isSelected();
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(i).setSelected(!selected);
            } else {
                items.get(i).setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Marks one answer selected without touching the others, then redraws every row.
     */
    @Deprecated
    @SuppressLint("NotifyDataSetChanged")
    public void presetCheckboxSelect(int position) {

        items.get(position).setSelected(true);

        notifyDataSetChanged();
    }

    /**
     * Only the tapped tile changes, so only that row is redrawn.
     */
    private void checkboxType(EmoticonViewHolder holder, int position) {

        boolean selected = items.get(position).isSelected();
        items.get(position).setSelected(!selected);

        notifyItemChanged(position);
    }

    /**
     * Unlike presetRadioSelect, tapping an already selected answer keeps it selected. Every row is
     * redrawn because any other row may have lost its selection.
     */
    private void radioboxType(EmoticonViewHolder holder, int position) {

        boolean selected = items.get(position).isSelected();
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the selected answers in list order.
     */
    public List<SurveyAnswer> getItemsSelected() {
        final List<SurveyAnswer> surveyAnswerListSelected = new ArrayList<>();

        for (SurveyAnswer surveyAnswer : items) {
            if (surveyAnswer.isSelected()) {
                surveyAnswerListSelected.add(surveyAnswer);
            }
        }

        return surveyAnswerListSelected;
    }

}
