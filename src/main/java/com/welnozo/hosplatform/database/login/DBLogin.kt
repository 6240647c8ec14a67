/*
 * A SQLite helper that keeps user name and hospital code pairs in a single table with an
 * autoincrement id. Each method opens the writable database, runs one query, insert, update or
 * delete, and closes the database before it returns. Lookups bind the name as a selection
 * argument, and a null name becomes the text "null". An upgrade drops the table and recreates it,
 * which discards every saved row.
 */
package com.welnozo.hosplatform.database.login

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welnozo.hosplatform.database.login.DBLoginModel.Column.HOSPITAL_CODE
import com.welnozo.hosplatform.database.login.DBLoginModel.Column.ID
import com.welnozo.hosplatform.database.login.DBLoginModel.Column.USER_NAME
import com.welnozo.hosplatform.database.login.DBLoginModel.Companion.TABLE

class DBLogin(context: Context) : SQLiteOpenHelper(
    context, DBLoginModel.DATABASE_NAME, null, DBLoginModel.DATABASE_VERSION
) {

    private val TAG = this.javaClass.simpleName

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // The column order id, user_name, hospital_code matters, because the readers below take
        // the name and code from cursor indexes 1 and 2.
        val databaseInit = String.format(
            "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT)",
            TABLE, ID, USER_NAME, HOSPITAL_CODE
        )
        sqLiteDatabase.execSQL(databaseInit)
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(sqLiteDatabase)
    }

    fun getDBLogin(userName: String?): DBLoginModel? {
        val db: SQLiteDatabase = writableDatabase

        var result: DBLoginModel? = null
        // The name is bound as an argument; a null name is looked up as "null"
        val cursor: Cursor = db.query(
            TABLE, null, USER_NAME + " = ?",
            arrayOf(userName.toString()), null, null,
            null
        )
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // the result stays null.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // Each matching row overwrites the result, so with duplicate names the last row the
            // cursor yields wins.
            result = DBLoginModel(cursor.getString(1), cursor.getString(2))
            cursor.moveToNext()
        }
        cursor.close()
        db.close()
        return result
    }
    fun getDBLoginList(): MutableList<DBLoginModel> {
        val db: SQLiteDatabase = writableDatabase
        val result: MutableList<DBLoginModel> = ArrayList()
        val cursor: Cursor = db.query(
            TABLE, null, null,
            null, null, null,
            null
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            result.add(DBLoginModel(cursor.getString(1), cursor.getString(2)))
            cursor.moveToNext()
        }
        cursor.close()
        db.close()
        return result
    }

    fun clearDBLogin( ) {
        val db: SQLiteDatabase = this.writableDatabase
        // A null where clause deletes every row in the table.
        db.delete(
            TABLE, null, null
        )
        db.close()
    }
    fun clearDBLogin(userName: String?) {
        val db: SQLiteDatabase = this.writableDatabase
        db.delete(
            TABLE, USER_NAME + " = ?", arrayOf(userName.toString())
        )
        db.close()
    }

    /**
     * Changes the hospital code on all rows with this name; if no row matches, nothing changes and
     * no row is inserted.
     */
    fun updateDBLogin(userName: String?, hospitalCode:String?) {
        val cv = ContentValues()
        cv.put(HOSPITAL_CODE, hospitalCode)
        val db: SQLiteDatabase = this.writableDatabase
        db.update(
            TABLE,
            cv,
            USER_NAME + " = ?",
            arrayOf(userName.toString())
        )
        db.close()
    }

    /**
     * A null model does nothing.
     */
    fun addDBLogin(dbLoginModel: DBLoginModel?) {
        if (dbLoginModel != null) {
            val db: SQLiteDatabase = this.writableDatabase
            val cv = ContentValues()
            cv.put(USER_NAME, dbLoginModel.userName)
            cv.put(HOSPITAL_CODE, dbLoginModel.hospitalCode)

            db.insert(TABLE, null, cv)
            db.close()
            getDBLogin(dbLoginModel.userName)
        }
    }
}
