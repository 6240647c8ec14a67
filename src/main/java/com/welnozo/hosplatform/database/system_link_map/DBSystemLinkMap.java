/*
 * Stores link and title pairs in their own SQLite file and turns them into DBSystemLinkMapModel
 * objects. Every public method opens a writable database into the shared field, runs one statement
 * and closes it again. On a schema upgrade the table is dropped and rebuilt, so the stored pairs
 * are lost. Readers take cursor columns 1 and 2 as link and title, matching the column order in
 * onCreate.
 */
package com.welnozo.hosplatform.database.system_link_map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBSystemLinkMap extends SQLiteOpenHelper {

    private final String TAG = getClass().getSimpleName();
    private SQLiteDatabase sqLiteDatabase;

    private static final String DB_NAME = "system_link_map.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "system_link_map";

    public DBSystemLinkMap(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private interface SystemLinkMapTable {
        String ID = "_id";
        String LINK = "link";
        String TITLE = "title";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT)",
            TABLE_NAME,
            SystemLinkMapTable.ID, SystemLinkMapTable.LINK, SystemLinkMapTable.TITLE));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Looks up by exact link after trimming surrounding whitespace, so " /home " finds a row
     * stored as "/home", but "/home" does not find one stored as " /home ". If several rows match,
     * the last one the cursor yields wins. No match gives an empty model, while a null link
     * returns null without opening the database.
     */
    public DBSystemLinkMapModel getSystemLinkMap(String LINK) {
        if (LINK != null) {
            DBSystemLinkMapModel systemLinkMapModel = new DBSystemLinkMapModel();
            sqLiteDatabase = this.getWritableDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, SystemLinkMapTable.LINK + " = ?", new String[]{LINK.trim()}, null, null, null);
            if(cursor != null){
                cursor.moveToFirst();
            }
            while(!cursor.isAfterLast()){
                systemLinkMapModel = new DBSystemLinkMapModel(cursor.getString(1), cursor.getString(2));
                cursor.moveToNext();
            }
            cursor.close();
            sqLiteDatabase.close();
            return systemLinkMapModel;

        } else {
            return null;
        }
    }

    /**
     * Returns every stored pair in cursor order; an empty table gives an empty list.
     */
    public List<DBSystemLinkMapModel> getSystemLinkMapList() {
        List<DBSystemLinkMapModel> systemLinkMapModelList = new ArrayList<>();
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if(cursor != null){
            cursor.moveToFirst();
        }
        while(!cursor.isAfterLast()){
            systemLinkMapModelList.add(new DBSystemLinkMapModel(cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();
        return systemLinkMapModelList;
    }

    public void clearSystemLinkMap() {
        sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Values are stored exactly as given, without trimming, and each call adds a row even for a
     * link that is already present.
     */
    public void addSystemLinkMap(DBSystemLinkMapModel saveParameter) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SystemLinkMapTable.LINK, saveParameter.getLink());
        values.put(SystemLinkMapTable.TITLE, saveParameter.getTitle());
        sqLiteDatabase.insert(TABLE_NAME, null, values);
        sqLiteDatabase.close();
    }
}
