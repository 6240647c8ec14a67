/*
 * Lists the preparation items of one appointment, each as a subject line and a detail line that
 * reads display link, URL and description. updateData swaps in the list and the appointment id.
 * Each bind then turns parts of the detail text into spans: the URL part opens WebSiteActivity
 * with the item's subject, its URL and the latest appointment id, and each phone part is handed to
 * the listener's onCall. BehavioralLinkRanges.compute finds those parts, and this adapter turns
 * its inclusive ranges into clickable spans.
 */
package com.welnozo.hosplatform.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.reponse.PreparationListItem;
import com.welnozo.hosplatform.activity.common.WebSiteActivity;
import com.welnozo.hosplatform.util.BehavioralLinkRanges;
import com.welnozo.hosplatform.util.StoreData;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public class AppointmentBehavioralAdapter extends RecyclerView.Adapter<AppointmentBehavioralAdapter.ViewHolder> {
    private Context mCtx;
    private List<PreparationListItem> items = new ArrayList<>();
    private String appointmentId;
    private OnItemClickListener onItemClickListener;
    private String lang;

    public AppointmentBehavioralAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mCtx = context;
        this.onItemClickListener = onItemClickListener;

        lang = new StoreData(context).getUserLang();

    }

    /**
     * Keeps the given list itself and redraws every row. source must not be null, because
     * getItemCount calls size on it. The id is read only when a URL span is tapped, so a tap after
     * a later call carries the newer id.
     */
    public void updateData(List<PreparationListItem> source, String appointmentId) {
        items = source;
        this.appointmentId = appointmentId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AppointmentBehavioralAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_behavioral, parent, false);
        return new AppointmentBehavioralAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PreparationListItem item = items.get(position);

        BaseTheme.setTextColor(holder.tvSubject, mCtx);

        // String.valueOf shows a null subject as the text null instead of failing.
        holder.tvSubject.setText(String.valueOf(item.getSubject()));

        // Concatenation turns each null part into the text null. For display link D, URL U and
        // description T, the text is D: U T, and the ranges below are offsets into this exact
        // string.
        String description = item.getDisplayLink() + ": " + item.getUrl() + " " + item.getDescription();

        setAutoLink(holder.tvDetail, item, description);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AutoLinkTextView tvDetail;
        TextView tvSubject;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;

            tvDetail = (AutoLinkTextView) v.findViewById(R.id.tvDetail);
            tvSubject = (TextView) v.findViewById(R.id.tvSubject);
        }
    }

    /**
     * Null or empty text hides the detail view and stops here. Otherwise the view is made visible
     * again, since a recycled row may have been hidden earlier.
     */
    private void setAutoLink(AutoLinkTextView tvDetail, PreparationListItem item, String text) {
        if (text != null && !text.isEmpty()) {
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            tvDetail.setVisibility(View.GONE);
            return;
        }

        String link = item.getUrl();

        // The URL range may be null, and then no web link span is added. The phone ranges are
        // applied either way.
        BehavioralLinkRanges.Ranges ranges = BehavioralLinkRanges.compute(text, link);
        SpannableString spannableString = new SpannableString(text);
        // Read once and captured by both span kinds, so URL and phone links share one color and
        // underline.
        final int linkColor = ContextCompat.getColor(this.mCtx, R.color.link);

        if (ranges.getUrl() != null) {
            final int first = ranges.getUrl().getFirst();
            // Kotlin IntRange ends are inclusive, while setSpan takes an exclusive end, hence the
            // plus one. For example, the range 6..15 covers ten characters and becomes the span 6
            // to 16.
            final int last = ranges.getUrl().getLast() + 1;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent wv = new Intent(mCtx, WebSiteActivity.class);
                    wv.putExtra("NAME", item.getSubject());
                    wv.putExtra("LINK", link);
                    wv.putExtra("VALUE_APPOINTMENT_ID", appointmentId);
                    mCtx.startActivity(wv);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickableSpan, first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (IntRange phone : ranges.getPhones()) {
            // onCall receives exactly the text under the span, using the same
            // inclusive-to-exclusive conversion as the URL span.
            final String number = text.substring(phone.getFirst(), phone.getLast() + 1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCall(number);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickableSpan, phone.getFirst(), phone.getLast() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvDetail.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not route touches to the ClickableSpan
        // onClick methods.
        tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Package-private, so only classes in this package can supply the callback.
     */
    interface OnItemClickListener {
        void onCall(String number);
    }
}
