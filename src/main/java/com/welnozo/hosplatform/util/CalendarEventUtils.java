/*
 * Mirrors appointments into a local device calendar owned by the app, and manages their reminders,
 * through the Android calendar content provider. An instance comes from with(activity), and that
 * activity supplies the permission checks and content resolver for every other method. Most
 * operations first look up the app calendar by account name and local account type, and create it
 * when it is absent, so callers need no setup step. Events are found again by a composed title
 * from primaryKeyMap rather than by provider ids, which lets insertOrUpdate choose between insert
 * and update and lets deleteById and the reminder methods reach the same event. fetch removes
 * events that have already ended.
 */
package com.welnozo.hosplatform.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.DAOAppointmentList;
import com.welnozo.hosplatform.database.DBAdapter;
import com.welnozo.hosplatform.model.AppointmentModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalendarEventUtils {

    /**
     * Holds the object that getInstance creates on its first call; with() builds a fresh instance
     * on every call and does not use this field.
     */
    private static CalendarEventUtils instance;

    /**
     * Used for permission checks, the content resolver, the theme colour and StoreData; it stays
     * null until with() assigns it, so it must be set before any other method runs.
     */
    private Activity mActivity = null;

    /**
     * Together with ACCOUNT_TYPE_LOCAL, this name identifies the app calendar when it is looked
     * up, created and deleted.
     */
    private static final String ACCOUNT_NAME = "RamaApplication";
    private static final String ACCOUNT_NAME2 = "HOSApp";
    /**
     * Shown as the calendar's name and appended to every event title by primaryKeyMap, so changing
     * it stops events that already exist from being matched.
     */
    private static final String CALENDAR_NAME = "Rama App";

    private CalendarEventUtils() {
        //Empty Constructor
    }

    /**
     * Creates the shared instance lazily, without an activity and without synchronization.
     */
    private static CalendarEventUtils getInstance() {
        if (instance == null) {
            instance = new CalendarEventUtils();
        }
        return instance;
    }

    /**
     * Returns an instance bound to this activity. Every later call on the returned object uses
     * it, and no static field keeps a reference to the activity.
     */
    public static CalendarEventUtils with(Activity activity) {
        CalendarEventUtils utils = new CalendarEventUtils();
        utils.mActivity = activity;
        return utils;
    }

    /**
     * Deletes every app-calendar event whose end time is before now, one provider delete per id,
     * and returns this so the call can be chained after with(). Nothing happens without
     * READ_CALENDAR, and each delete also needs WRITE_CALENDAR.
     */
    public CalendarEventUtils fetch() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();
            List<Long> ids = getTimeAgoEvents(now);
            for (Long id : ids) {
                delete(id);
            }
        }
        return this;
    }

    /**
     * Returns the _ID of the first calendar row that matches ACCOUNT_NAME and the local account
     * type. It returns -1 when READ_CALENDAR is missing or no row matches, and callers treat -1 as
     * the cue to call createCalendarAccount.
     */
    private long getAccountId() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -1L;
        }
        long calendarId = -1;
        String[] projection = new String[]{CalendarContract.Calendars._ID};
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ";
        String[] selectionArgs = new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL};
        Cursor cursor = mActivity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            calendarId = cursor.getLong(0);
        }
        cursor.close();
        return calendarId;
    }

    /**
     * Inserts the app calendar as a local account with owner access, the theme's primary colour
     * and the device time zone, and returns the new row id.
     */
    private long createCalendarAccount() {

        Uri.Builder builder;

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, BaseTheme.getColorPrimary(mActivity));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

        // The provider accepts calendar inserts only from a sync adapter, and these query
        // parameters declare that caller together with its account name and type.
        builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");
        Uri result = mActivity.getContentResolver().insert(builder.build(), values);

        // The returned URI ends in the new row id, so a URI whose last segment is 7 gives the id
        // 7.
        long id = Long.valueOf(result.getLastPathSegment());
        return id;
    }

    /**
     * Deletes every calendar row with the app account name and the local type. It returns true
     * when at least one row was removed, and false without WRITE_CALENDAR.
     */
    public boolean deleteCalendarAccount() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String where = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ";
        String[] args = new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL};
        int result = mActivity.getContentResolver().delete(CalendarContract.Calendars.CONTENT_URI, where, args);
        return result > 0;
    }

    /**
     * The existence check and update both match the title only inside the app calendar. Hospital
     * and location are joined with a space and stored as the event location.
     */
    public void insertOrUpdate(String id, String phrase, String doctor, String location, long checkinTime, long expectingTime, long reminderTime, String hospital) {
        // The method continues when either calendar permission is granted and returns silently
        // only when both are missing.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String primaryKey = primaryKeyMap(id, phrase);
        // The lookup creates the app calendar if it does not exist yet, so the insert or update
        // that follows has a calendar id to use.
        boolean isExist = findEventIdById(id, phrase) != -1L;
        String description = hospital + " " + location;
        if (!isExist) {
            insert(id, phrase, doctor, description, checkinTime, expectingTime, reminderTime);
        } else {
            update(id, phrase, doctor, description, checkinTime, expectingTime, reminderTime);
        }
    }

    /**
     * Uses the model timestamp as both start and end, so the event has zero length. It applies a
     * fixed 30-minute reminder and passes an empty hospital, which makes the stored location begin
     * with a space.
     */
    public void insertOrUpdate(AppointmentModel model) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        long checkinTime = model.getTimestamp(); //MIllisecond
        long expectingTime = model.getTimestamp(); //MIllisecond
        long reminderTime = ReminderTimes.AT_30_MINUTE_BEFORE;
        insertOrUpdate(model.getId(), model.getTitle(), model.getLocation(), model.getLocation(), checkinTime, expectingTime, reminderTime, "");
    }

    /**
     * For each appointment, this reads the alert label stored for its alert id, turns it into a
     * reminder offset and writes the event through insertOrUpdate. A null appointment list writes
     * nothing.
     */
    public void insertOrUpdate(DAOAppointmentList.AppointmentByDate model, long reminder, Context context) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (model.getAppointmentList() != null) {
            for (int i = 0; i < model.getAppointmentList().size(); i++) {
                // use alert id to get alert options
                DBAdapter db = new DBAdapter(context);
                String alertOptionId = db.getAlertAppointment(model.getAppointmentList().get(i).getAlertId());
                // Labels are compared with localized string resources. A null label, the none
                // label or any label that matches none of them leaves NONE, and then insert adds
                // no reminder. For example, the 15-minutes label yields 15 × 60 × 1000 = 900,000
                // ms.
                long reminderTime = ReminderTimes.NONE;
                if (alertOptionId != null && !alertOptionId.equals(context.getResources().getString(R.string.lbl_none))) {
                    if (alertOptionId.equals(context.getResources().getString(R.string.lbl_5_mins))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_5_MINUTE_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_15_mins))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_15_MINUTE_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_30_mins))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_30_MINUTE_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_1_hour))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_1_HOUR_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_2_hour))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_2_HOUR_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_1_day))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_A_DAY_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_2_day))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_2_DAY_BEFORE;
                    } else if (alertOptionId.equals(context.getResources().getString(R.string.lbl_1_week))) {
                        reminderTime = CalendarEventUtils.ReminderTimes.AT_A_WEEK_BEFORE;
                    }
                }
                db.close();

                long timestamp = model.getAppointmentList().get(i).getTimestamp(); //MIllisecond
                long checkinTime = timestamp; //MIllisecond
                long expectingTime = timestamp; //MIllisecond

                // The appointment type name becomes the title phrase, and the service delivery
                // location name becomes the hospital part of the stored location.
                insertOrUpdate(String.valueOf(model.getAppointmentList().get(i).getAppointmentId()), model.getAppointmentList().get(i).getAppointmentTypeName(), model.getAppointmentList().get(i).getLocation(), model.getAppointmentList().get(i).getLocation(), checkinTime, expectingTime, reminderTime, model.getAppointmentList().get(i).getServiceDeliveryLocationName());
            }
        }
    }

    /**
     * Builds the event title that also serves as its lookup key: the phrase, a fixed reference
     * label with the id, then CALENDAR_NAME in parentheses. For phrase "Checkup" and id "42", the
     * title is "Checkup (", the label, " : 42) (", CALENDAR_NAME and ")". Changing this format
     * makes events written earlier unreachable for findEventIdById, update and deleteById.
     */
    private String primaryKeyMap(String id, String phrase) {
        return phrase + " (เลขอ้างอิง : " + id + ") " + "(" + CALENDAR_NAME + ")";
    }

    /**
     * Matches the exact title in every calendar the provider exposes, not only the app calendar.
     * It returns true if any row matches, and false when both permissions are missing.
     */
    public boolean isEventExist(String title) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        long eventId = -1;

        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.TITLE
        };

        String selection = CalendarContract.Events.TITLE + " = ? ";
        String[] selectionArgs = new String[]{title};
        Cursor cursor = mActivity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            int indexEventId = cursor.getColumnIndex(CalendarContract.Events._ID);
            eventId = cursor.getLong(indexEventId);
        }
        cursor.close();
        return eventId != -1;
    }

    /**
     * Returns the provider id of the first app-calendar event whose title equals primaryKeyMap(id,
     * phrase), or -1 when none matches or both permissions are missing. It creates the app
     * calendar if that is absent, so even a lookup can write to the provider.
     */
    private long findEventIdById(String id, String phrase) {
        long result = -1L;
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return result;
        }
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }

        String[] projection = new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE};
        String selection = CalendarContract.Events.CALENDAR_ID + " = ? AND " + CalendarContract.Events.TITLE + " = ?";
        String[] selectionArgs = {String.valueOf(calendarId), primaryKeyMap(id, phrase)};
        Cursor cursor = mActivity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            int indexEventId = cursor.getColumnIndex(CalendarContract.Events._ID);
            int indexPrimaryKey = cursor.getColumnIndex(CalendarContract.Events.TITLE);
            result = cursor.getLong(indexEventId);
            String primaryKey = cursor.getString(indexPrimaryKey);

        } else {
            result = -1L;
        }
        cursor.close();
        return result;
    }

    /**
     * Creates the event in the app calendar. When a reminder offset is given and the alarm moment
     * is still ahead, it also adds an alert reminder row for the new event.
     */
    private void insert(String id, String phrase, String doctor, String location, long checkinTime, long expectingTime, long reminderTime) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }
        String primaryKey = primaryKeyMap(id, phrase);
        // StoreData supplies the patient's full name for the selected hospital and the HN number
        // for the description.
        StoreData sp = new StoreData(mActivity);

        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // Start and end are epoch milliseconds, and the callers shown here pass the same timestamp
        // for both.
        values.put(CalendarContract.Events.DTSTART, checkinTime);
        values.put(CalendarContract.Events.DTEND, expectingTime);
        values.put(CalendarContract.Events.TITLE, primaryKey);
        values.put(CalendarContract.Events.DESCRIPTION, doctor);
        values.put(CalendarContract.Events.EVENT_LOCATION, location);
        // This replaces the doctor value put above, because ContentValues keeps one value per key.
        // The description becomes the full name, a newline, then "HN " and the number.
        values.put(CalendarContract.Events.DESCRIPTION, sp.getFullName(sp.getSelectedHospitalCode()) + " \nHN " + sp.getHnNo());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri result = mActivity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        // The new event id is read from the last segment of the returned URI and links the
        // reminder row below to this event.
        long eventId = Long.valueOf(result.getLastPathSegment());

        // if reminder is -1, dont set reminder
        if (reminderTime != ReminderTimes.NONE) {
            // The alarm moment is the start minus the offset. A 10:00 start with a 30-minute
            // offset (1,800,000 ms) gives 09:30; if it is already 09:40, no reminder row is
            // inserted, but the event stays.
            long time = checkinTime - reminderTime;

            Log.d("log-time-reminderTime", "" + id + " " + time);
            if (System.currentTimeMillis() <= time) {
                Log.d("log-time-reminderTime", "alarm created!!");
                values.clear();
                values.put(CalendarContract.Reminders.EVENT_ID, eventId);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // MINUTES holds the offset in whole minutes, so 1,800,000 ms is stored as 30.
                values.put(CalendarContract.Reminders.MINUTES, parseToMinute(reminderTime));

                mActivity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);

            }

        }

    }

    /**
     * The conversion truncates toward zero, so 90,000 ms gives 1 and -1 gives 0.
     */
    private long parseToMinute(long time) {
        return TimeUnit.MILLISECONDS.toMinutes(time);
    }

    /**
     * Rewrites the title, description, location and times of app-calendar events whose title
     * equals the composed key, and leaves their reminders untouched. It returns true if at least
     * one row changed, and false without READ_CALENDAR.
     */
    public boolean update(String id, String phrase, String doctor, String location, long checkinTime, long expectingTime, long reminderTime) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }
        String primaryKey = primaryKeyMap(id, phrase);

        int result = 0;
        ContentValues values = new ContentValues();
        // The title is written with the same key it is matched on, so the update leaves it
        // unchanged.
        values.put(CalendarContract.Events.TITLE, primaryKey);
        values.put(CalendarContract.Events.DESCRIPTION, doctor);
        values.put(CalendarContract.Events.EVENT_LOCATION, location);
        values.put(CalendarContract.Events.DTSTART, checkinTime);
        values.put(CalendarContract.Events.DTEND, expectingTime);
        StoreData sp = new StoreData(mActivity);
        // As in insert, this second DESCRIPTION put replaces the doctor value with the name and HN
        // line.
        values.put(CalendarContract.Events.DESCRIPTION, sp.getFullName(sp.getSelectedHospitalCode()) + " \nHN " + sp.getHnNo());
        String where = CalendarContract.Events.CALENDAR_ID + " = ? AND " + CalendarContract.Events.TITLE + " = ? ";
        String[] args = new String[]{String.valueOf(calendarId), primaryKey};
        result = mActivity.getContentResolver().update(CalendarContract.Events.CONTENT_URI, values, where, args);
        boolean isUpdated = result > 0;
        return isUpdated;
    }

    /**
     * Deletes the app-calendar events titled with the composed key and returns true if any were
     * removed, or false without WRITE_CALENDAR. If the calendar is missing, it is created first
     * and the delete then matches nothing.
     */
    public boolean deleteById(String id, String phrase) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }
        String primaryKey = primaryKeyMap(id, phrase);
        String where = CalendarContract.Events.CALENDAR_ID + " =? AND " + CalendarContract.Events.TITLE + " =? ";
        String[] args = new String[]{String.valueOf(calendarId), primaryKey};
        int result = mActivity.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where, args);
        Log.d("CoreDB", "Calendar Event delete By id : " + id + " title " + phrase + " result : " + result);

        boolean isDeleted = result > 0;
        return isDeleted;
    }

    /**
     * Deletes the single event with this provider id, whatever calendar holds it; fetch calls it
     * for each expired event.
     */
    private boolean delete(long eventId) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String where = CalendarContract.Events._ID + " =? ";
        String[] args = new String[]{Long.toString(eventId)};
        int result = mActivity.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where, args);
        boolean isDeleted = result > 0;
        return isDeleted;
    }

    /**
     * Removes the app calendar, creates a new one, then deletes the events that carry the new
     * calendar id. It returns whether that final event delete removed any row.
     */
    public boolean deleteAll() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        deleteCalendarAccount();
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }
        String where = CalendarContract.Events.CALENDAR_ID + " =? ";
        String[] args = new String[]{Long.toString(calendarId)};
        int result = mActivity.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where, args);
        boolean isDeleted = result > 0;
        return isDeleted;
    }

    /**
     * Collects the ids of app-calendar events whose DTEND is strictly earlier than currentTime, in
     * the order the provider returns them. For currentTime 1,000, an event ending at 999 is
     * included and one ending at 1,000 is not. It returns an empty list when both permissions are
     * missing or nothing matches, and it creates the app calendar if that is absent.
     */
    public List<Long> getTimeAgoEvents(long currentTime) {
        List<Long> array = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        long calendarId = getAccountId();
        if (calendarId == -1) {
            calendarId = createCalendarAccount();
        }

        long eventId = -1;

        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.TITLE
        };

        String selection = CalendarContract.Events.CALENDAR_ID + " = ? AND " + CalendarContract.Events.DTEND + " < ?";
        String[] selectionArgs = new String[]{String.valueOf(calendarId), String.valueOf(currentTime)};
        Cursor cursor = mActivity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        // On an empty cursor, moveToFirst leaves the position after the last row, so the loop body
        // does not run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int indexTitle = cursor.getColumnIndex(CalendarContract.Events.TITLE);
            String title = cursor.getString(indexTitle);
            int indexEventId = cursor.getColumnIndex(CalendarContract.Events._ID);
            eventId = cursor.getLong(indexEventId);
            int indexDTStart = cursor.getColumnIndex(CalendarContract.Events.DTSTART);
            long dtStart = cursor.getLong(indexDTStart);
            int indexDTEnd = cursor.getColumnIndex(CalendarContract.Events.DTEND);
            long dtEnd = cursor.getLong(indexDTEnd);
            array.add(eventId);
            cursor.moveToNext();
        }
        cursor.close();
        return array;
    }

    /**
     * Finds the event by its composed key, then adds a reminder or updates the existing ones, and
     * does nothing if the event is not found. reminderTime is in milliseconds and is converted to
     * minutes when it is written.
     */
    public void insertOrUpdateReminder(String id, String phrase, long reminderTime) {
        long eventId = findEventIdById(id, phrase);
        if (eventId != -1) {
            boolean isExist = isReminderExist(eventId);
            if (!isExist) {
                insertReminder(eventId, reminderTime);
            } else {
                updateReminder(eventId, reminderTime);
            }
        }
    }

    /**
     * Returns true when a reminder row for the event is found and its id is not -1. It returns
     * false when there is no such row or both permissions are missing.
     */
    private boolean isReminderExist(long eventId) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        boolean result = false;

        long reminderId = -1;
        String[] projection = new String[]{
                CalendarContract.Reminders._ID
        };

        String selection = CalendarContract.Reminders.EVENT_ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        Cursor cursor = mActivity.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            int indexReminderId = cursor.getColumnIndex(CalendarContract.Reminders._ID);
            reminderId = cursor.getLong(indexReminderId);
            Log.d("CoreDB", "Calendar Event Reminder Exist By Event : " + eventId + " Reminder : " + reminderId);
            if (reminderId != -1L) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        cursor.close();
        return result;
    }

    /**
     * Adds one alert reminder for the event unless reminderTime is -1 (NONE). Unlike insert, it
     * does not check whether the alarm moment has already passed.
     */
    private void insertReminder(long eventId, long reminderTime) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentValues values;
        if (reminderTime != -1L) {
            values = new ContentValues();
            // The ID of the event to insert into
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // Set the reminder method to METHOD_ALERT
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // Set the minutes of advance notice the alarm will fire at
            values.put(CalendarContract.Reminders.MINUTES, parseToMinute(reminderTime));
            Uri result = mActivity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            long reminderId = Long.valueOf(result.getLastPathSegment());
            Log.d("CoreDB", "Calendar Reminder insert event : " + eventId + " result : " + reminderId + " reminderTime : " + reminderTime + " min : " + parseToMinute(reminderTime));

        }
    }

    /**
     * Rewrites the method and minutes on every reminder row of the event, or deletes those rows
     * when reminderTime is -1000. It returns true if any row changed, and false without
     * WRITE_CALENDAR.
     */
    private boolean updateReminder(long eventId, long reminderTime) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        boolean isUpdated = false;
        if (reminderTime != -1000L) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, parseToMinute(reminderTime));
            String where = CalendarContract.Reminders.EVENT_ID + " = ?";
            String[] args = new String[]{String.valueOf(eventId)};
            int result = mActivity.getContentResolver().update(CalendarContract.Reminders.CONTENT_URI, values, where, args);
            isUpdated = result > 0;
        } else {
            isUpdated = deleteReminder(eventId);
        }

        return isUpdated;
    }

    /**
     * Deletes every reminder row of the event and returns true if any were removed.
     */
    private boolean deleteReminder(long eventId) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String where = CalendarContract.Reminders.EVENT_ID + " =?";
        String[] args = new String[]{String.valueOf(eventId)};
        int result = mActivity.getContentResolver().delete(CalendarContract.Reminders.CONTENT_URI, where, args);
        boolean isDeleted = result > 0;
        return isDeleted;
    }

    /**
     * Reminder offsets in milliseconds before the event start. insert subtracts them from the
     * start, and parseToMinute turns them into the stored minutes; for example, AT_A_DAY_BEFORE is
     * 86,400,000 ms and is stored as 1440 minutes.
     */
    public class ReminderTimes {
        public static final long AT_TIME_OF_EVENT = 0;
        public static final long AT_5_MINUTE_BEFORE = 5L * 60L * 1000L;
        public static final long AT_15_MINUTE_BEFORE = 15L * 60L * 1000L;
        public static final long AT_30_MINUTE_BEFORE = 30L * 60L * 1000L;
        public static final long AT_1_HOUR_BEFORE = 60L * 60L * 1000L;
        public static final long AT_2_HOUR_BEFORE = 2L * 60L * 60L * 1000L;
        public static final long AT_A_DAY_BEFORE = 24L * 60L * 60L * 1000L;
        public static final long AT_2_DAY_BEFORE = 2L * 24L * 60L * 60L * 1000L;
        public static final long AT_4_DAY_BEFORE = 4L * 24L * 60L * 60L * 1000L;
        public static final long AT_A_WEEK_BEFORE = 7L * 24L * 60L * 60L * 1000L;
        /**
         * With NONE, insert and insertReminder add no reminder row; it is also the default when an
         * alert label is unmatched.
         */
        public static final long NONE = -1L;
    }
}
