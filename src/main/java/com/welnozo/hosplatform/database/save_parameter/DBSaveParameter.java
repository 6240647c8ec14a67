/*
 * Keeps a local SQLite table of rows, each holding a URL pattern, a key pattern and a hospital
 * code, and reads them back as DBSaveParameterModel objects. Every public method fetches a
 * writable database into the shared sqLiteDatabase field, runs one query, delete or insert, and
 * closes it before returning, so the calls need no set-up order. Reads pass cursor columns 1, 2
 * and 3 to the model as url pattern, key pattern and hospital code, which relies on the column
 * order fixed in onCreate.
 */
package com.welnozo.hosplatform.database.save_parameter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBSaveParameter extends SQLiteOpenHelper {

    private final String TAG = getClass().getSimpleName();
    private SQLiteDatabase sqLiteDatabase;

    private static final String DB_NAME = "save_parameter.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, and that discards every stored
     * row.
     */
    private static final int DB_VERSION = 2;
    private static final String TABLE_NAME = "save_parameter";

    public DBSaveParameter(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private interface SaveParameterTable {
        String ID = "_id";
        String URL_PATTERN = "url_pattern";
        String KEY_PATTERN = "key_pattern";
        String HOSPITAL_CODE = "hospital_code";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The readers index columns by the positions set here: _id is 0, url_pattern 1,
        // key_pattern 2, hospital_code 3.
        sqLiteDatabase.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT)",
            TABLE_NAME,
            SaveParameterTable.ID, SaveParameterTable.URL_PATTERN, SaveParameterTable.KEY_PATTERN, SaveParameterTable.HOSPITAL_CODE));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Scans every row whose key_pattern equals the argument and keeps only the last one the cursor
     * yields. With no match it returns the no-argument model, never null.
     */
    public DBSaveParameterModel getSaveParameter(String KEY_PATTERN) {
        DBSaveParameterModel saveParameterModel = new DBSaveParameterModel();
        sqLiteDatabase = this.getWritableDatabase();
        // A null argument becomes the text "null" through String.valueOf, so it matches only rows
        // that hold that literal text.
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, SaveParameterTable.KEY_PATTERN + " = ?", new String[]{String.valueOf(KEY_PATTERN)}, null, null, null);
        if(cursor != null){
            cursor.moveToFirst();
        }
        while(!cursor.isAfterLast()){
            saveParameterModel = new DBSaveParameterModel(cursor.getString(1), cursor.getString(2), cursor.getString(3));
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();
        return saveParameterModel;
    }

    public List<DBSaveParameterModel> getSaveParameterList() {
        List<DBSaveParameterModel> saveParameterModelList = new ArrayList<>();
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
        if(cursor != null){
            cursor.moveToFirst();
        }
        while(!cursor.isAfterLast()){
            saveParameterModelList.add(new DBSaveParameterModel(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();
        return saveParameterModelList;
    }

    public void clearSaveParameter() {
        sqLiteDatabase = this.getWritableDatabase();
        // A null where clause deletes every row; AUTOINCREMENT ids keep rising afterwards rather
        // than restarting.
        sqLiteDatabase.delete(TABLE_NAME, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Each call adds a new row even when the key pattern already exists, so duplicates build up
     * and getSaveParameter returns only one of them.
     */
    public void addSaveParameter(DBSaveParameterModel saveParameter) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SaveParameterTable.KEY_PATTERN, saveParameter.getKeyPattern());
        values.put(SaveParameterTable.URL_PATTERN, saveParameter.getUrlPattern());
        values.put(SaveParameterTable.HOSPITAL_CODE, saveParameter.getHospitalCode());
        sqLiteDatabase.insert(TABLE_NAME, null,values);
        sqLiteDatabase.close();
    }
}
