/*
 * Draws one month as a seven-column grid built in code, with blank cells before day 1 so it lines
 * up under the locale's first weekday. month holds the 1st of the shown month and selectedDay the
 * highlighted day as a local midnight; changing the month, the markers or the selection calls
 * render, which discards and rebuilds every cell. Markers match a day by local midnight, and a tap
 * selects, redraws, then notifies the listener.
 */
package com.welnozo.hosplatform.custom.view.calendar.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welnozo.hosplatform.custom.view.calendar.models.DayMarker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a header with the month and previous/next buttons, then the days of the
 * month. Days holding a {@link DayMarker} carry a dot; tapping a day reports its start time
 * and its first marker.
 */
public class DateRangeCalendarView extends LinearLayout {

    /**
     * Called after a tap with the tapped day's local midnight and its first marker, or null when
     * no marker falls on that day.
     */
    public interface OnDayClickListener {
        void onDayClick(DateRangeCalendarView view, long timestamp, @Nullable DayMarker marker);
    }

    /**
     * Stays on the 1st of the shown month, so adding months never has to clamp a day number, as 31
     * January plus one month would.
     */
    private final Calendar month = Calendar.getInstance();
    private final List<DayMarker> markers = new ArrayList<>();
    private long selectedDay = startOfDay(System.currentTimeMillis());
    private OnDayClickListener dayClickListener;
    private TextView title;
    private GridLayout grid;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.setTimeInMillis(selectedDay);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Header and grid must exist before render(), which writes to both title and grid.
        buildHeader();
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setDayClickListener(OnDayClickListener listener) {
        this.dayClickListener = listener;
    }

    /**
     * Copies the given items, so later changes to the caller's list are not seen; null simply
     * clears the markers.
     */
    public void setDayMarkers(List<DayMarker> dayMarkers) {
        markers.clear();
        if (dayMarkers != null) markers.addAll(dayMarkers);
        render();
    }

    /** Shows the month [offset] months from the one shown. */
    private void moveMonth(int offset) {
        // Calendar rolls the year over, so December plus one month gives January of the next year.
        month.add(Calendar.MONTH, offset);
        render();
    }

    private void buildHeader() {
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerButton("<");
        prev.setOnClickListener(v -> moveMonth(-1));
        TextView next = headerButton(">");
        next.setOnClickListener(v -> moveMonth(1));
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        int pad = dp(12);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        grid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        // Blank cells before day 1: if the 1st is a Wednesday (4) and weeks start on Sunday (1),
        // (4-1+7)%7 = 3; with Monday (2) first it is 2; the +7 makes a Sunday under Monday-first
        // give 6 rather than -1.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < lead; i++) grid.addView(cell(), cellParams());
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // This midnight is the key compared with selectedDay and with each marker's day.
            final long start = startOfDay(day.getTimeInMillis());
            final DayMarker marker = markerOn(start);
            TextView cell = cell();
            cell.setText(String.valueOf(d));
            cell.setTag(start);
            if (marker != null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.RED);
                dot.setSize(dp(5), dp(5));
                cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
            }
            // Matches only when the selected day lies in the shown month, so after switching
            // months no cell may be highlighted.
            if (start == selectedDay) {
                GradientDrawable selected = new GradientDrawable();
                selected.setShape(GradientDrawable.OVAL);
                selected.setColor(Color.LTGRAY);
                cell.setBackground(selected);
            }
            // The listener fires after the grid is rebuilt, so the clicked view is already
            // detached; marker is the one found when this cell was drawn.
            cell.setOnClickListener(v -> {
                selectedDay = start;
                render();
                if (dayClickListener != null) {
                    dayClickListener.onDayClick(this, start, marker);
                }
            });
            grid.addView(cell, cellParams());
        }
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, dp(8), 0, dp(8));
        return cell;
    }

    private GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Zero width plus the column weight of 1 splits each row into seven equal columns.
        params.width = 0;
        return params;
    }

    @Nullable
    private DayMarker markerOn(long dayStart) {
        for (DayMarker marker : markers) {
            // Linear scan for each day; returns the first marker in list order, so other markers
            // on the same day never reach the listener.
            if (startOfDay(marker.getTimestamp()) == dayStart) return marker;
        }
        return null;
    }

    /**
     * Uses the default time zone, so the same timestamp can land on different days on devices set
     * to different zones.
     */
    private static long startOfDay(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private int dp(int value) {
        // At density 2.625, for example, dp(12) = round(31.5) = 32 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
