/*
 * Keeps long values under string keys in one private preferences file, reached through a single
 * shared instance. with() builds that instance on its first call from the application context, and
 * every later call returns it and ignores the context passed then. Reads load the preferences
 * lazily, and writes go through apply(), so they return before the value reaches disk.
 */
package com.welnozo.hosplatform.cached;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderDataManager {
    private static ReminderDataManager instance;
    private static final String PREFERENCE_NAME = "reminder_pref";
    private Context mContext;
    private SharedPreferences mPreferences;

    public static ReminderDataManager with(Context context) {
        if (instance == null) {
            instance = new ReminderDataManager(context.getApplicationContext());
        }
        return instance;
    }

    private ReminderDataManager(Context context) {
        mContext = context;
    }

    private void clear() {
        SharedPreferences.Editor editor = this.getEditor();
        editor.clear();
        editor.apply();
        // Dropping the cached handle makes the next getPreference() call fetch it again from the
        // context.
        this.mPreferences = null;
    }

    private SharedPreferences getPreference() {
        if (null == this.mPreferences) {
            this.mPreferences = this.mContext
                    .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }

        return this.mPreferences;
    }

    private SharedPreferences.Editor getEditor() {
        return this.getPreference().edit();
    }


    public void save(String key, long time) {
        SharedPreferences.Editor editor = this.getEditor();
        editor.putLong(key, time);
        editor.apply();
    }

    public long findById(String key){
        // A key that was never saved, or was removed, reads as 86400000 rather than zero.
        return this.getPreference().getLong(key,86400000L);
    }

    public void deleteById(String key){
        SharedPreferences.Editor editor = this.getEditor();
        editor.remove(key);
        editor.apply();
    }

    public void clearAll(){
        this.clear();
    }
}
