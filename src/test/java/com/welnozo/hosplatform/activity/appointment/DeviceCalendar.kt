/*
 * An in-memory SQLite ContentProvider registered under CalendarContract's authority, so the app's
 * calendar reads and writes land here during tests. install() registers it. Each URI picks its
 * table by its first path segment. events() reads back each event title with its reminder minutes
 * through the same resolver the app uses. Nothing persists beyond the provider instance.
 */
package com.welnozo.hosplatform.activity.appointment

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.AUTHORITY
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The device's calendar provider (Calendars, Events, Reminders) as the host has none; deleting a calendar drops its events. */
class DeviceCalendar : ContentProvider() {
    /**
     * A fresh in-memory database from onCreate; every table starts empty for each installed
     * provider.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // Each column is declared NUMERIC, and AUTOINCREMENT _id keeps ids of deleted rows from
        // being reused.
        fun table(name: String, vararg cols: String) = db.execSQL("CREATE TABLE $name (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${cols.joinToString { "$it NUMERIC" }})")
        table("calendars", Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.NAME, Calendars.CALENDAR_DISPLAY_NAME, Calendars.CALENDAR_COLOR,
            Calendars.CALENDAR_ACCESS_LEVEL, Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_TIME_ZONE, Calendars.SYNC_EVENTS)
        table("events", Events.CALENDAR_ID, Events.DTSTART, Events.DTEND, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
            Events.EVENT_TIMEZONE, Events.SELF_ATTENDEE_STATUS, Events.HAS_ALARM)
        table("reminders", Reminders.EVENT_ID, Reminders.METHOD, Reminders.MINUTES)
        return true
    }

    /**
     * Only the first segment counts: ".../events/5" maps to "events" and the id is ignored, so
     * update and delete act on the selection alone.
     */
    private fun table(uri: Uri) = uri.pathSegments[0]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query(table(uri), projection, selection, args, null, null, sort)

    /**
     * Query parameters are dropped before the new row id is appended; a failed insert returns -1,
     * giving a URI ending in -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = db.update(table(uri), values, selection, args)

    /**
     * After any delete, even one on events or reminders, events whose calendar row is gone are
     * removed too; reminders are not touched.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        db.delete(table(uri), selection, args).also { db.delete("events", "${Events.CALENDAR_ID} NOT IN (SELECT _id FROM calendars)", null) }

    override fun getType(uri: Uri): String? = null

    companion object {
        fun install() = Robolectric.setupContentProvider(DeviceCalendar::class.java, AUTHORITY)

        /** Event title → reminder minutes (null when the event has no reminder). */
        fun events(): Map<String, Long?> {
            // A linked map keeps the provider's row order; two events with the same title leave
            // only the later one's value.
            val out = linkedMapOf<String, Long?>()
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            // Each event gets its own reminder query; when it has several reminders, only the
            // first row's minutes are kept.
            resolver.query(Events.CONTENT_URI, arrayOf(Events._ID, Events.TITLE), null, null, null)!!.use { e ->
                while (e.moveToNext()) out[e.getString(1)] = resolver.query(Reminders.CONTENT_URI, arrayOf(Reminders.MINUTES),
                    "${Reminders.EVENT_ID} = ?", arrayOf(e.getString(0)), null)!!.use { r -> if (r.moveToFirst()) r.getLong(0) else null }
            }
            return out
        }
    }
}
