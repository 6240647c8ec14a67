/*
 * Decides whether the current time falls inside an appointment's allowed window. It returns 0
 * inside the window, -1 before it, and 1 after it or when a date fails to parse. It returns 999
 * when the shortened window ends before it starts. The window runs from the start time to the end
 * time minus one less than rangeTime minutes. Only a same-day appointment is checked against the
 * clock: a later date gives -1 and an earlier one gives 1.
 */
package com.welnozo.hosplatform.activity.appointment;

import android.content.Context;
import android.util.Log;

import com.welnozo.hosplatform.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppointmentUtility {

    private Context mContext;

    private String defaultTextBtnOk;
    private String defaultTextBtnCancel;

    public AppointmentUtility(Context mContext) {
        this.mContext = mContext;
        defaultTextBtnOk = mContext.getResources().getString(R.string.btn_ok_th);
        defaultTextBtnCancel = mContext.getResources().getString(R.string.btn_cancel_th);
    }

    /**
     * Dates are dd/MM/yyyy and times HH:mm. rangeTime must be an integer string, because a
     * NumberFormatException from parseInt is not caught here.
     */
    public static int isTimeForAppoint(String startTime, String endTime,
                                        String appointDate, String rangeTime) {
        Log.d("LogApp", startTime);
        Log.d("LogApp", endTime);
        Log.d("LogApp", appointDate);
        Log.d("LogApp", rangeTime);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(new Date());

        // Example: rangeTime 15 gives range 14, so an end of 10:00 closes the window at 09:46.
        // With a start of 09:00, the times 09:00 to 09:46 inclusive return 0.
        int range = Integer.parseInt(rangeTime) - 1;

        try {
            // Formatting today and parsing it back gives today at midnight. It equals the parsed
            // appointment date exactly when both fall on the same day.
            Date mCurrentDate = sdf.parse(currentDate);
            Date mAppDate = sdf.parse(appointDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date mStartTime = dateFormat.parse(appointDate + " " + startTime);
            Date mEndTime = dateFormat.parse(appointDate + " " + endTime);


            Calendar calStartTime = Calendar.getInstance();
            calStartTime.setTime(mStartTime);
            Calendar calEndTime = Calendar.getInstance();
            calEndTime.setTime(mEndTime);
            calEndTime.add(Calendar.MINUTE, -range);

            if(mAppDate.compareTo(mCurrentDate) == 0) {
                int hour24hrs;
                int minutes;

                // Hour and minute are read in Asia/Bangkok time and set onto today's date in the
                // default zone, with seconds cleared. The comparison therefore runs at minute
                // precision against the appointment's wall-clock times.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
                hour24hrs = cal.get(Calendar.HOUR_OF_DAY);
                minutes = cal.get(Calendar.MINUTE);

                Calendar rightNow = Calendar.getInstance();
                rightNow.set(Calendar.HOUR_OF_DAY, hour24hrs);
                rightNow.set(Calendar.MINUTE, minutes);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);

                Date current = rightNow.getTime();
                boolean isValid = isStartTimeLessThanEndTime(calStartTime.getTime(), calEndTime.getTime());

                if(isValid){
                    int compareStartTime = current.compareTo(calStartTime.getTime());
                    int compareEndTime = current.compareTo(calEndTime.getTime());

                    Calendar activeAppTimeEnd = Calendar.getInstance();
                    activeAppTimeEnd.setTime(mEndTime);
                    activeAppTimeEnd.add(Calendar.MINUTE, -Integer.parseInt(rangeTime));

                    // A current time equal to the start is taken by the first branch, so the
                    // second branch means strictly before the start. Anything else lies after the
                    // shortened end.
                    if (compareStartTime >= 0 && compareEndTime <= 0)
                        return 0;//permission appointment
                    else if(compareStartTime <= 0 && compareEndTime <= 0)
                        return -1;// block for next appointment
                    else
                        return 1;//block appointment
                }

                return 999;//error
            }else if(mCurrentDate.compareTo(mAppDate) < 0){
                    return -1;// block for next appointment
            }else if(mCurrentDate.compareTo(mAppDate) > 0){
                return 1;//block appointment
            }


        } catch (ParseException e) {
            // An unparsable date or time blocks the appointment.
            e.printStackTrace();
            return 1; //block appointment
        }

        return 1;//block appointment
    }


    /**
     * Returns true when startTime is not after endTime, equal times included, so a one-minute
     * window still counts as valid.
     */
    private static boolean isStartTimeLessThanEndTime(Date startTime, Date endTime) {

        int compareTo = startTime.compareTo(endTime);
        if (compareTo <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
