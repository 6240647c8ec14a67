/*
 * Stores and reads onboarding log rows in the SQLite table db_onboard_log, using an Android Room
 * database handle passed in at construction. Each row maps to one OnboardLogEntity with eight
 * columns: id, onboard_id, hospital_code, user_id, show_date, count_repeat_day, is_repeat_show and
 * date_created. Inserts go through a reusable insertion adapter. Fixed-text deletes and updates go
 * through shared prepared statements that are acquired, bound, run in a transaction and then
 * released. Reads bind a pooled query, walk the cursor and build entities, closing the cursor and
 * releasing the query in finally blocks.
 */
package com.welnozo.hosplatform.database.onboard.log;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All SQL statements and cursor-to-entity mapping for OnboardLogDao live here, and every write
 * runs inside its own database transaction.
 */
@SuppressWarnings("unchecked")
public final class OnboardLogDao_Impl implements OnboardLogDao {
  /**
   * Database handle shared by all methods; it supplies transactions, statement compilation and
   * query execution.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for an entity, reusing one compiled statement across
   * calls.
   */
  private final EntityInsertionAdapter<OnboardLogEntity> __insertionAdapterOfOnboardLogEntity;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL text; acquire() hands out a compiled statement
   * and release() must be called afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboardLogByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboardLogs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnboardLogById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnboardLog;

  /**
   * Only builds the statement holders; no SQL is compiled until a method first acquires a
   * statement.
   */
  public OnboardLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardLogEntity = new EntityInsertionAdapter<OnboardLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 lets SQLite choose the key
        // when id is an integer primary key. OR ABORT makes a constraint conflict throw rather
        // than skip or replace the row.
        return "INSERT OR ABORT INTO `db_onboard_log` (`id`,`onboard_id`,`hospital_code`,`user_id`,`show_date`,`count_repeat_day`,`is_repeat_show`,`date_created`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OnboardLogEntity value) {
        // Bind positions 1 to 8 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnboardId());
        // String columns are bound as SQL NULL when the entity field is null, since bindString
        // does not take null.
        if (value.getHospitalCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospitalCode());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getShowDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShowDate());
        }
        stmt.bindLong(6, value.getCountRepeatDay());
        final int _tmp;
        // The boolean is stored as 1 or 0; readers treat any nonzero value as true.
        _tmp = value.isRepeatShow() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDateCreated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateCreated());
        }
      }
    };
    // Because SQL equality with NULL is never true, running this with a NULL hospital_code deletes
    // no rows.
    this.__preparedStmtOfDeleteOnboardLogByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_onboard_log WHERE user_id = ? AND onboard_id = ? and hospital_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnboardLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_onboard_log";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnboardLogById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only show_date and count_repeat_day, leaving is_repeat_show and date_created as
        // they were.
        final String _query = "UPDATE db_onboard_log SET show_date = ?, count_repeat_day = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnboardLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Full update of the four mutable columns; id, onboard_id, hospital_code and user_id are
        // never changed by this statement.
        final String _query = "UPDATE db_onboard_log SET show_date = ?, count_repeat_day = ?, is_repeat_show = ?, date_created = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOnboardLog(final OnboardLogEntity onboardLogEntity) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfOnboardLogEntity.insert(onboardLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOnboardLogByUser(final int userId, final int onboardId, final String hospitalCode) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is returned to the holder
    // in the outer finally even if execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnboardLogByUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, onboardId);
    _argIndex = 3;
    // A null hospitalCode binds NULL, and since NULL = NULL is not true the delete then removes
    // nothing.
    if (hospitalCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hospitalCode);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is returned by executeUpdateDelete but discarded, so callers
        // cannot tell whether a row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOnboardLogByUser.release(_stmt);
    }
  }

  @Override
  public void deleteOnboardLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnboardLogs.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in the table with no condition.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOnboardLogs.release(_stmt);
    }
  }

  /**
   * Sets show_date and count_repeat_day on the row with the given id. If no row has that id,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateOnboardLogById(final int onboardLogId, final String showDate,
      final int countRepeatDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnboardLogById.acquire();
    int _argIndex = 1;
    if (showDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showDate);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, countRepeatDay);
    _argIndex = 3;
    // The id comes last because its placeholder is the third one in the SQL text.
    _stmt.bindLong(_argIndex, onboardLogId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOnboardLogById.release(_stmt);
    }
  }

  /**
   * Overwrites show_date, count_repeat_day, is_repeat_show and date_created on the row with id
   * onboardLogId. For example, repeatShow true and countRepeatDay 3 store 1 and 3.
   */
  @Override
  public void updateOnboardLog(final int onboardLogId, final String showDate,
      final int countRepeatDay, final boolean repeatShow, final String dateCreated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnboardLog.acquire();
    int _argIndex = 1;
    if (showDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showDate);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, countRepeatDay);
    _argIndex = 3;
    final int _tmp;
    _tmp = repeatShow ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    if (dateCreated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateCreated);
    }
    _argIndex = 5;
    // Placeholder 5 is the WHERE id, so the order here must match the UPDATE text.
    _stmt.bindLong(_argIndex, onboardLogId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOnboardLog.release(_stmt);
    }
  }

  /**
   * Returns the first row whose onboard_id matches, or null when none does. If several rows share
   * the onboard_id, which one comes first is decided by SQLite, because the query has no ORDER BY.
   */
  @Override
  public OnboardLogEntity getOnboardLog(final int onboardId) {
    final String _sql = "SELECT * FROM db_onboard_log WHERE onboard_id = ?";
    // RoomSQLiteQuery instances come from a pool sized by argument count (1 here) and go back to
    // the pool via release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onboardId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before reading, and an exception is thrown if
      // any expected column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final OnboardLogEntity _result;
      // Only the first row is read; any later rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpShowDate;
        if (_cursor.isNull(_cursorIndexOfShowDate)) {
          _tmpShowDate = null;
        } else {
          _tmpShowDate = _cursor.getString(_cursorIndexOfShowDate);
        }
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        // Any nonzero stored value becomes true, matching the 1/0 written on insert and update.
        _tmpIsRepeatShow = _tmp != 0;
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _result = new OnboardLogEntity(_tmpId,_tmpOnboardId,_tmpHospitalCode,_tmpUserId,_tmpShowDate,_tmpCountRepeatDay,_tmpIsRepeatShow,_tmpDateCreated);
      } else {
        // No matching row yields null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose onboard_id is among the given ids, in the order SQLite yields them. A
   * null id list throws NullPointerException at size().
   */
  @Override
  public List<OnboardLogEntity> getOnboardNotInIds(final List<Integer> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM db_onboard_log WHERE onboard_id IN (");
    final int _inputSize = id.size();
    // One placeholder is added per list element; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : id) {
      // A null element binds SQL NULL, which matches no row in an IN test.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      // Sizing the list to the cursor's row count avoids regrowth while rows are added.
      final List<OnboardLogEntity> _result = new ArrayList<OnboardLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnboardLogEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpShowDate;
        if (_cursor.isNull(_cursorIndexOfShowDate)) {
          _tmpShowDate = null;
        } else {
          _tmpShowDate = _cursor.getString(_cursorIndexOfShowDate);
        }
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        _tmpIsRepeatShow = _tmp != 0;
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item_1 = new OnboardLogEntity(_tmpId,_tmpOnboardId,_tmpHospitalCode,_tmpUserId,_tmpShowDate,_tmpCountRepeatDay,_tmpIsRepeatShow,_tmpDateCreated);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table into a new list, which is empty when the table is empty.
   */
  @Override
  public List<OnboardLogEntity> getOnboardLogs() {
    final String _sql = "SELECT * FROM db_onboard_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final List<OnboardLogEntity> _result = new ArrayList<OnboardLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnboardLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpShowDate;
        if (_cursor.isNull(_cursorIndexOfShowDate)) {
          _tmpShowDate = null;
        } else {
          _tmpShowDate = _cursor.getString(_cursorIndexOfShowDate);
        }
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        _tmpIsRepeatShow = _tmp != 0;
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item = new OnboardLogEntity(_tmpId,_tmpOnboardId,_tmpHospitalCode,_tmpUserId,_tmpShowDate,_tmpCountRepeatDay,_tmpIsRepeatShow,_tmpDateCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the single log for a user, onboarding item and hospital code, returning the first
   * match or null.
   */
  @Override
  public OnboardLogEntity getOnboardLogByUser(final int userId, final int onboardId,
      final String hospitalCode) {
    // Equality on hospital_code means a null hospitalCode argument never matches, so the method
    // then returns null.
    final String _sql = "SELECT * FROM db_onboard_log WHERE user_id = ? AND onboard_id = ? and hospital_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, onboardId);
    _argIndex = 3;
    if (hospitalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hospitalCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final OnboardLogEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpShowDate;
        if (_cursor.isNull(_cursorIndexOfShowDate)) {
          _tmpShowDate = null;
        } else {
          _tmpShowDate = _cursor.getString(_cursorIndexOfShowDate);
        }
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        _tmpIsRepeatShow = _tmp != 0;
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _result = new OnboardLogEntity(_tmpId,_tmpOnboardId,_tmpHospitalCode,_tmpUserId,_tmpShowDate,_tmpCountRepeatDay,_tmpIsRepeatShow,_tmpDateCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose onboard_id is not in the given list. For example, ids [2, 5] keep rows
   * with onboard_id 2 or 5 and delete those with 1 or 3. Because of SQL NOT IN rules, a null
   * element in the list makes the test unknown for every row, so nothing is deleted.
   */
  @Override
  public void deleteOnboardLog(final List<Integer> onboardIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM db_onboard_log WHERE onboard_id NOT IN (");
    final int _inputSize = onboardIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because its text depends on how many ids are given,
    // so it cannot be a shared fixed statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order, so each id binds to the matching ? in the
    // NOT IN clause.
    for (Integer _item : onboardIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in a transaction, so a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so no type converter classes are required; all columns map directly to
   * int, String or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
