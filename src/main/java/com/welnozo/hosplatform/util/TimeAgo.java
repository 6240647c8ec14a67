/*
 * Formats how long ago a time was as a phrase built from resources. The two-argument timeAgo
 * stores a dd/MM/yyyy creation date and delegates to the long overload. That overload picks a unit
 * from the millisecond gap to now and uses the calendar-day gap between the stored date and today
 * for the hour and day wordings.
 */
package com.welnozo.hosplatform.util;

import android.content.Context;
import android.content.res.Resources;

import com.welnozo.hosplatform.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
* Builds "<prefix> <elapsed time><suffix>" from the string resources;
* prefix and suffix are left out when empty.
* */

public class TimeAgo {
    /**
     * Set only by timeAgo(Date, String). The long overload parses it, so the two-argument form has
     * to be called first on this instance.
     */
    private String createDate;

    protected Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    public String timeAgo(Date dt, String crDate) {
        this.createDate = crDate;
        return timeAgo(dt.getTime());
    }

    public String timeAgo(long dt) {
        long diff = new Date().getTime() - dt;

        Resources resources = context.getResources();

        String prefix = resources.getString(R.string.time_ago_prefix);
        String suffix = resources.getString(R.string.time_ago_suffix_th);

        // Math.abs(diff) / 1000 is long division, so seconds is whole: 59,999 ms gives 59. Because
        // of abs, future times read like past ones.
        double seconds = Math.abs(diff) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = dateFormatter.format(currentDate);

        int dayDiff = 0;
        try {
            Date createDate = dateFormatter.parse(this.createDate);
            Date today      = dateFormatter.parse(todayDate);

            long diffTime = today.getTime() - createDate.getTime();

            // Both parsed dates fall at midnight, so dividing by 86,400,000 ms counts calendar
            // days.
            dayDiff = (int) (diffTime / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String words;

        // For example, 75 s gives the one-minute phrase. 5,000 s is 83.3 minutes and gives one
        // hour. 10,800 s gives 3 hours when the creation date is today.
        if (seconds < 60) {
            words = resources.getString(R.string.time_ago_seconds_th, Math.round(seconds));
        } else if (seconds >= 60 && seconds < 90) {
            words = resources.getString(R.string.time_ago_minute_th, Math.round(1));
        } else if (minutes < 60) {
            words = resources.getString(R.string.time_ago_minutes_th, (int) minutes);
        } else if (minutes >= 60 && minutes < 90) {
            words = resources.getString(R.string.time_ago_hour_th, 1);
        } else if (hours < 24) {
            // Under 24 hours but across midnight, dayDiff is nonzero, so the text says one day
            // instead of counting hours.
            if(dayDiff == 0) {
                words = resources.getString(R.string.time_ago_hours_th, (int) hours);
            }else {
                words = resources.getString(R.string.time_ago_days_th, 1);
            }
        } else if (days < 365) {
            // From one day up to 365, the count comes from calendar dates rather than elapsed
            // time; if parsing failed, dayDiff stays 0.
            words = resources.getString(R.string.time_ago_days_th, dayDiff);
        } else {
            words = resources.getString(R.string.time_ago_years_th, (int) years);
        }
        StringBuilder sb = new StringBuilder();

        if (prefix != null && prefix.length() > 0) {
            sb.append(prefix).append(" ");
        }

        sb.append(words);

        if (suffix != null && suffix.length() > 0) {
            sb.append("").append(suffix);
        }

        return sb.toString().trim();
    }
}
