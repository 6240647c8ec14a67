package com.welnozo.hosplatform.util;

import android.content.Context;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns server dates into display text: Thai month names with the Buddhist year when the app
 * language is "th", English otherwise. Unparseable input gives "".
 */
public class ConvertDateManager {

    static final String[] MONTH_SHORT_TH = {"ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.",
            "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค."};
    static final String[] MONTH_FULL_TH = {"มกราคม", "กุมภาพันธ์", "มีนาคม", "เมษายน", "พฤษภาคม",
            "มิถุนายน", "กรกฎาคม", "สิงหาคม", "กันยายน", "ตุลาคม", "พฤศจิกายน", "ธันวาคม"};

    private static final String DATE = "dd/MM/yyyy";
    private static final String DATE_EXTERNAL = "MM/dd/yyyy";

    private final Context mContext;

    public ConvertDateManager(Context context) {
        mContext = context;
    }

    public static ConvertDateManager with(Context context) {
        return new ConvertDateManager(context);
    }

    private boolean isThai() {
        return mContext == null || "th".equals(new StoreData(mContext).getUserLang());
    }

    /** "d MMM yyyy", at least three space-separated parts (day, month, year). */
    public String convertDateAppointment(String date) {
        return format(parse(date, DATE), isThai(), false);
    }

    public String convertBirthdayOutPut(String date) {
        return format(parse(date, DATE), isThai(), true);
    }

    public String convertDateAdmission(String date) {
        return format(parse(date, DATE), isThai(), false);
    }

    public String convertMedicalExpire(String date) {
        return format(parse(date, DATE_EXTERNAL), isThai(), true);
    }

    public String convertMedicalApply(String date) {
        return format(parse(date, DATE_EXTERNAL), isThai(), true);
    }

    /** The date part converted; a time that follows it is kept, e.g. "5 มี.ค. 2567 09:30". */
    public String convertDateNotification(String date) {
        if (date != null) date = date.trim();
        ParsePosition position = new ParsePosition(0);
        Date parsed = parse(date, DATE, position);
        String result = format(parsed, isThai(), false);
        if (parsed == null) return result;
        String rest = date.substring(position.getIndex()).trim();
        return rest.isEmpty() ? result : result + " " + rest;
    }

    /** "d MMM yyyy HH:mm น." (Thai, five parts): tokens 3 and 4 are the time and its suffix. */
    public String convertDateQueueDetail(String dateTime) {
        Date parsed = parse(dateTime, DATE + " HH:mm");
        if (parsed == null) return "";
        return format(parsed, true, false) + " "
                + new SimpleDateFormat("HH:mm", Locale.US).format(parsed) + " น.";
    }

    static Date parse(String date, String pattern) {
        return parse(date, pattern, new ParsePosition(0));
    }

    private static Date parse(String date, String pattern, ParsePosition position) {
        if (date == null || date.trim().isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format.parse(date.trim(), position);
    }

    /** "d <month> <year>": Thai month and Buddhist year, or English month and Christian year. */
    static String format(Date date, boolean thai, boolean fullMonth) {
        if (date == null) return "";
        if (!thai) {
            return new SimpleDateFormat(fullMonth ? "d MMMM yyyy" : "d MMM yyyy", Locale.ENGLISH).format(date);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        return calendar.get(Calendar.DAY_OF_MONTH) + " "
                + (fullMonth ? MONTH_FULL_TH[month] : MONTH_SHORT_TH[month]) + " "
                + (calendar.get(Calendar.YEAR) + 543);
    }
}
