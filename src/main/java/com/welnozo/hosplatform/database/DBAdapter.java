/*
 * Stores the app's lookup lists in a local SQLite file: system messages, appointment alert
 * options, title names, medical right types, and the option lists used when booking a new
 * appointment. The class is an SQLiteOpenHelper, so onCreate builds the schema for a new file and
 * onUpgrade brings older files up to DATABASE_VERSION. Callers fill a table with the insert
 * methods and read it back with the matching getAll or query method. Those read methods take
 * columns by position, so they depend on the column order set in the CREATE statements. The
 * deleteAll methods empty one table each.
 */
package com.welnozo.hosplatform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnozo.hosplatform.activity.new_appointment.MedicalRightNewAppointmentModel;
import com.welnozo.hosplatform.activity.new_appointment.RelateNewAppointmentModel;
import com.welnozo.hosplatform.model.AlertAppointmentModel;
import com.welnozo.hosplatform.model.MedicalRightTypeModel;
import com.welnozo.hosplatform.model.SystemMessageModel;
import com.welnozo.hosplatform.model.TitleNameModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method opens its connection through getWritableDatabase or getReadableDatabase, so the
 * first call creates or upgrades the file before any query runs.
 */
public class DBAdapter extends SQLiteOpenHelper {

	private String TAG = DBAdapter.class.getSimpleName();
	// The index (key) column name for use in where clauses.
	public static final String KEY_TEXT_ID = "text_id";
	/**
	 * Lookup key for queryStringMessage; it is not unique, so several rows may share one code.
	 */
	public static final String KEY_MESSAGE_CODE = "message_code";
	public static final String KEY_MESSAGE_TEXT = "message_text";
	/**
	 * Columns of appointment_alert in schema order: alert_id (0), alert_name (1), alert_order (2),
	 * time_second (3). The getters read them by these indexes.
	 */
	public static final String KEY_APPOINTMENT_ALERT_ID = "alert_id";
	public static final String KEY_APPOINTMENT_ALERT_NAME = "alert_name";
	public static final String KEY_APPOINTMENT_ALERT_ORDER = "alert_order";
	/**
	 * Added by ALTER TABLE in the version 4 upgrade, which appends it as the last column, so it
	 * stays at index 3 on both new and upgraded databases.
	 */
	public static final String KEY_APPOINTMENT_TIME_SECOND = "time_second";
	public static final String KEY_TITLE_ID = "title_id";
	public static final String KEY_TITLE_NAME = "title_name";

	// medical right
	public static final String KEY_MEDICAL_ID = "medical_id";
	public static final String KEY_MEDICAL_NAME = "medical_name";

	// new appointment for medical right
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_ID = "medical_id";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_NAME = "medical_name";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_SHOW = "medical_show";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_ORDER = "medical_order";

	// relate new appointment for medical right
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ID = "medical_relate_id";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_RELATE_NAME = "medical_relate_name";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_RELATE_SHOW = "medical_relate_show";
	public static final String KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ORDER = "medical_relate_order";

	/**
	 * Same string as KEY_TITLE_ID, which is why getAllRelateTitleName can sort by KEY_TITLE_ID on
	 * the relate table.
	 */
	public static final String KEY_RELATE_TITLE_ID = "title_id";
	public static final String KEY_RELATE_TITLE_NAME = "title_name";

	public static final String DATABASE_NAME = "hosapp.db";

	// Database table name
	private static final String TABLE_SYSTEM_MESSAGE = "system_message";
	private static final String TABLE_APPOINTMENT_ALERT = "appointment_alert";
	private static final String TABLE_TITLE_NAME = "title_name";
	private static final String TABLE_MEDICAL_RIGHT = "table_medical_right";
	private static final String TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT = "table_medical_right_new_appointment";
	private static final String TABLE_RELATE_NEW_APPOINTMENT = "table_medical_right_relate_new_appointment";
	private static final String TABLE_TITLE_RELATE_NAME = "title_relate_name";

	/**
	 * Raising this makes the helper call onUpgrade with the stored version as oldVersion on the
	 * next open.
	 */
	private static final int DATABASE_VERSION = 4;

	public DBAdapter(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the database file does not exist yet, so it must create every table in its
	 * current form, including time_second, which older files get through onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// table system message
		db.execSQL("CREATE TABLE " + TABLE_SYSTEM_MESSAGE + "(" + KEY_TEXT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ KEY_MESSAGE_CODE + " INTEGER," + KEY_MESSAGE_TEXT + " TEXT(400))");
		// table appointment alert
		db.execSQL("CREATE TABLE " + TABLE_APPOINTMENT_ALERT + "(" + KEY_APPOINTMENT_ALERT_ID + " INTEGER,"
				+ KEY_APPOINTMENT_ALERT_NAME + " TEXT(100)," + KEY_APPOINTMENT_ALERT_ORDER + " INTEGER,"
				+ KEY_APPOINTMENT_TIME_SECOND + " INTEGER)");
		// table title name
		db.execSQL("CREATE TABLE " + TABLE_TITLE_NAME + "(" + KEY_TITLE_ID + " INTEGER," + KEY_TITLE_NAME + " TEXT(100))");
		// Apart from text_id, no table has a key or unique constraint, so repeated inserts keep
		// duplicate rows.
		db.execSQL("CREATE TABLE " + TABLE_MEDICAL_RIGHT + "(" + KEY_MEDICAL_ID + " INTEGER," + KEY_MEDICAL_NAME + " TEXT(100))");
		db.execSQL("CREATE TABLE " + TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT + "(" + KEY_MEDICAL_NEW_APPOINTMENT_ID + " INTEGER,"
				+ KEY_MEDICAL_NEW_APPOINTMENT_NAME + " TEXT(100)," + KEY_MEDICAL_NEW_APPOINTMENT_SHOW + " INTEGER," + KEY_MEDICAL_NEW_APPOINTMENT_ORDER
				+ " INTEGER" + ")");

		db.execSQL("CREATE TABLE " + TABLE_TITLE_RELATE_NAME + "(" + KEY_RELATE_TITLE_ID + " INTEGER," + KEY_RELATE_TITLE_NAME + " TEXT(100))");
		// relate
		db.execSQL("CREATE TABLE " + TABLE_RELATE_NEW_APPOINTMENT + "(" + KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ID + " INTEGER,"
				+ KEY_MEDICAL_NEW_APPOINTMENT_RELATE_NAME + " TEXT(100)," + KEY_MEDICAL_NEW_APPOINTMENT_RELATE_SHOW + " INTEGER,"
				+ KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ORDER + " INTEGER" + ")");
	}

	/**
	 * Each block applies one version step, and the blocks run in order, so several steps can run
	 * in a single upgrade. For example, a version 2 file has oldVersion 2: it skips the first
	 * block, creates the two medical tables, then adds time_second and the two relate tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 files had no title name table.
		if (oldVersion < 2) {

			db.execSQL("CREATE TABLE " + TABLE_TITLE_NAME + "(" + KEY_TITLE_ID + " INTEGER," + KEY_TITLE_NAME + " TEXT(100))");
		}
		if (oldVersion < 3) {
			db.execSQL("CREATE TABLE " + TABLE_MEDICAL_RIGHT + "(" + KEY_MEDICAL_ID + " INTEGER," + KEY_MEDICAL_NAME + " TEXT(100))");
		}
		if (oldVersion < 3) {
			db.execSQL("CREATE TABLE " + TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT + "(" + KEY_MEDICAL_NEW_APPOINTMENT_ID + " INTEGER,"
					+ KEY_MEDICAL_NEW_APPOINTMENT_NAME + " TEXT(100)," + KEY_MEDICAL_NEW_APPOINTMENT_SHOW + " INTEGER," + KEY_MEDICAL_NEW_APPOINTMENT_ORDER
					+ " INTEGER" + ")");
		}
		if (oldVersion < 4) {
			// Existing alert rows get NULL in the new column, which Cursor.getInt reads back as 0.
			db.execSQL("ALTER TABLE " + TABLE_APPOINTMENT_ALERT + " ADD COLUMN " + KEY_APPOINTMENT_TIME_SECOND + " int;");
			// IF NOT EXISTS lets this step run without error when the table is already there.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TITLE_RELATE_NAME + "(" + KEY_RELATE_TITLE_ID + " INTEGER," + KEY_RELATE_TITLE_NAME + " TEXT(100))");
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RELATE_NEW_APPOINTMENT + "(" + KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ID + " INTEGER,"
					+ KEY_MEDICAL_NEW_APPOINTMENT_RELATE_NAME + " TEXT(100)," + KEY_MEDICAL_NEW_APPOINTMENT_RELATE_SHOW + " INTEGER,"
					+ KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ORDER + " INTEGER" + ")");
		}
	}

	/**
	 * text_id is left out so AUTOINCREMENT assigns it; the row id returned by insert is not used.
	 */
	public void insertTextUI(SystemMessageModel systemMessageModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_MESSAGE_CODE, systemMessageModel.getMessageCode());
		cValues.put(KEY_MESSAGE_TEXT, systemMessageModel.getMessageText());
		db.insert(TABLE_SYSTEM_MESSAGE, null, cValues);
	}

	public void insertTitleName(TitleNameModel titleNameModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_TITLE_ID, titleNameModel.getId());
		cValues.put(KEY_TITLE_NAME, titleNameModel.getName());
		db.insert(TABLE_TITLE_NAME, null, cValues);
	}

	public void insertMedicalRight(MedicalRightTypeModel medicalRightTypeModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_MEDICAL_ID, medicalRightTypeModel.getId());
		cValues.put(KEY_MEDICAL_NAME, medicalRightTypeModel.getName());
		db.insert(TABLE_MEDICAL_RIGHT, null, cValues);
	}

	/**
	 * getIsShowOpt and getOrder are stored as integers; the order value controls the sort in
	 * getAllMedicalRightNewAppointment.
	 */
	public void insertMedicalRightNewAppointment(MedicalRightNewAppointmentModel medicalRightTypeModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_ID, medicalRightTypeModel.getId());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_NAME, medicalRightTypeModel.getName());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_SHOW, medicalRightTypeModel.getIsShowOpt());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_ORDER, medicalRightTypeModel.getOrder());
		db.insert(TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT, null, cValues);
	}

	public void insertMedicalRightRelateNewAppointment(RelateNewAppointmentModel relateNewAppointmentModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ID, relateNewAppointmentModel.getId());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_RELATE_NAME, relateNewAppointmentModel.getName());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_RELATE_SHOW, relateNewAppointmentModel.getIsShowOpt());
		cValues.put(KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ORDER, relateNewAppointmentModel.getOrder());
		db.insert(TABLE_RELATE_NEW_APPOINTMENT, null, cValues);
	}

	/**
	 * Returns rows sorted ascending by order, or an empty list when the table has no rows. Index 0
	 * to 3 maps to id, name, show flag and order, matching the CREATE statement.
	 */
	public List<RelateNewAppointmentModel> getAllRelateNewAppointment() {
		List<RelateNewAppointmentModel> termList = new ArrayList<RelateNewAppointmentModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_RELATE_NEW_APPOINTMENT + " ORDER BY " + KEY_MEDICAL_NEW_APPOINTMENT_RELATE_ORDER + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				RelateNewAppointmentModel titleName = new RelateNewAppointmentModel();
				titleName.setId(cursor.getInt(0));
				titleName.setName(cursor.getString(1));
				titleName.setIsShowOpt(cursor.getInt(2));
				titleName.setOrder(cursor.getInt(3));
				// Adding to list
				termList.add(titleName);
			} while (cursor.moveToNext());
		}
		// The cursor is closed before returning, because the list holds copied values rather than
		// a live cursor.
		cursor.close();
		return termList;
	}

	/**
	 * Works the same way as getAllRelateNewAppointment, but on the medical right new appointment
	 * table, sorted by its order column.
	 */
	public List<MedicalRightNewAppointmentModel> getAllMedicalRightNewAppointment() {
		List<MedicalRightNewAppointmentModel> termList = new ArrayList<MedicalRightNewAppointmentModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT + " ORDER BY " + KEY_MEDICAL_NEW_APPOINTMENT_ORDER + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				MedicalRightNewAppointmentModel titleName = new MedicalRightNewAppointmentModel();
				titleName.setId(cursor.getInt(0));
				titleName.setName(cursor.getString(1));
				titleName.setIsShowOpt(cursor.getInt(2));
				titleName.setOrder(cursor.getInt(3));
				// Adding to list
				termList.add(titleName);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return termList;
	}

	/**
	 * Sorted by id, not by an order column, because this table has only id and name.
	 */
	public List<MedicalRightTypeModel> getAllMedicalRight() {
		List<MedicalRightTypeModel> termList = new ArrayList<MedicalRightTypeModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_MEDICAL_RIGHT + " ORDER BY " + KEY_MEDICAL_ID + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				MedicalRightTypeModel titleName = new MedicalRightTypeModel();
				titleName.setId(cursor.getInt(0));
				titleName.setName(cursor.getString(1));
				// Adding to list
				termList.add(titleName);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return termList;
	}

	/**
	 * Reads title_id and title_name by index 0 and 1 and returns an empty list for an empty table.
	 */
	public List<TitleNameModel> getAllTitleName() {
		List<TitleNameModel> termList = new ArrayList<TitleNameModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_TITLE_NAME + " ORDER BY " + KEY_TITLE_ID + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				TitleNameModel titleName = new TitleNameModel();
				titleName.setId(cursor.getInt(0));
				titleName.setName(cursor.getString(1));
				// Adding to list
				termList.add(titleName);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return termList;
	}

	/**
	 * Reads the relate title table in the same way as getAllTitleName, into the same model type.
	 */
	public List<TitleNameModel> getAllRelateTitleName() {
		List<TitleNameModel> termList = new ArrayList<TitleNameModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_TITLE_RELATE_NAME + " ORDER BY " + KEY_TITLE_ID + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		if (cursor.moveToFirst()) {
			do {
				TitleNameModel titleName = new TitleNameModel();
				titleName.setId(cursor.getInt(0));
				titleName.setName(cursor.getString(1));
				// Adding to list
				termList.add(titleName);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return termList;
	}

	/**
	 * Returns the text of the last row whose code matches, or null when no row matches.
	 */
	public String queryStringMessage(int messageCode) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The code is bound as a ? argument, passed as its String form, rather than joined into
		// the SQL text.
		Cursor cError = db.rawQuery("SELECT * FROM " + TABLE_SYSTEM_MESSAGE + " WHERE " + KEY_MESSAGE_CODE + " = " + " ? ",
				new String[] { String.valueOf(messageCode) });
		String tMessageString = null;
		if (cError != null && cError.moveToFirst()) {
			do {
				// Column 2 is message_text (0 is text_id, 1 is message_code); each loop pass
				// overwrites the value, so with duplicate codes the last row read wins.
				tMessageString = cError.getString(2);
			} while (cError.moveToNext());
		}

		cError.close();
		return tMessageString;
	}

	public void insertAlertAppointment(AlertAppointmentModel alertAppointmentModel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(KEY_APPOINTMENT_ALERT_ID, alertAppointmentModel.getAlertId());
		cValues.put(KEY_APPOINTMENT_ALERT_NAME, alertAppointmentModel.getAlertName());
		cValues.put(KEY_APPOINTMENT_ALERT_ORDER, alertAppointmentModel.getAlertOrder());
		cValues.put(KEY_APPOINTMENT_TIME_SECOND, alertAppointmentModel.getTimeSecond());
		db.insert(TABLE_APPOINTMENT_ALERT, null, cValues);
	}

	/**
	 * Returns alerts in ascending alert_order, with time_second read from index 3.
	 */
	public List<AlertAppointmentModel> getAllAppointmentAlert() {
		List<AlertAppointmentModel> termList = new ArrayList<AlertAppointmentModel>();
		// Select query
		String SQLSELECT = "SELECT * FROM " + TABLE_APPOINTMENT_ALERT + " ORDER BY " + KEY_APPOINTMENT_ALERT_ORDER + " ASC";
		SQLiteDatabase sqlDB = this.getWritableDatabase();
		Cursor cursor = sqlDB.rawQuery(SQLSELECT, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				AlertAppointmentModel alertAppointment = new AlertAppointmentModel();
				alertAppointment.setAlertId(cursor.getInt(0));
				alertAppointment.setAlertName(cursor.getString(1));
				alertAppointment.setAlertOrder(cursor.getInt(2));
				alertAppointment.setTimeSecond(cursor.getInt(3));
				// Adding to list
				termList.add(alertAppointment);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return termList;
	}

	/**
	 * Returns alert_name (column 1) of the last row with this alert_id, or null if there is none.
	 */
	public String getAlertAppointment(int alertId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cError = db.rawQuery("SELECT * FROM " + TABLE_APPOINTMENT_ALERT + " WHERE " + KEY_APPOINTMENT_ALERT_ID + " = " + " ? ",
				new String[] { String.valueOf(alertId) });
		String tMessageString = null;
		if (cError != null && cError.moveToFirst()) {
			do {
				tMessageString = cError.getString(1);
			} while (cError.moveToNext());
		}

		cError.close();
		return tMessageString;
	}

	/**
	 * Counts rows by fetching them all and reading the cursor size; it returns 0 for an empty
	 * table.
	 */
	public int getAppointmentAlertCount() {
		SQLiteDatabase sqlDB = this.getReadableDatabase();
		String sqlCount = "SELECT  * FROM " + TABLE_APPOINTMENT_ALERT;
		Cursor cursor = sqlDB.rawQuery(sqlCount, null);
		int tCount = 0;
		tCount = cursor.getCount();
		cursor.close();
		return tCount;
	}

	/**
	 * A null where clause deletes every row. Closing the database afterwards means the next call
	 * to the helper has to open it again.
	 */
	public void deleteAllSystemMessage() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_SYSTEM_MESSAGE, null, null);
		db.close();
	}

	/**
	 * Clears all alerts, usually before a fresh insertAlertAppointment pass, because inserts never
	 * replace existing rows.
	 */
	public void deleteAllAppointmentAlert() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_APPOINTMENT_ALERT, null, null);
		db.close();
	}

	/**
	 * Empties the title name table only; the relate title table is left as it is.
	 */
	public void deleteAllTitleName() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_TITLE_NAME, null, null);
		db.close();
	}

	/**
	 * Empties the medical right table, which getAllMedicalRight reads.
	 */
	public void deleteAllMedical() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_MEDICAL_RIGHT, null, null);
		db.close();
	}

	/**
	 * Empties the new appointment medical right table, which getAllMedicalRightNewAppointment
	 * reads.
	 */
	public void deleteAllMedicalNewAppointment() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_MEDICAL_RIGHT_NEW_APPOINTMENT, null, null);
		db.close();
	}

	/**
	 * Empties the relate new appointment table; like the other delete methods, it closes the
	 * connection afterwards.
	 */
	public void deleteAllRelateNewAppointment() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_RELATE_NEW_APPOINTMENT, null, null);
		db.close();
	}
}
