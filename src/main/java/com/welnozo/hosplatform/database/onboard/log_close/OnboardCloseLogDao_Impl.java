/*
 * Reads and writes rows of onboard_close_log_table through the RoomDatabase handed to the
 * constructor. Inserts go through an insertion adapter that binds an entity's four fields into one
 * INSERT. The two deletes share executeShared, which borrows a cached statement and returns it
 * afterwards. getOnboardCloseLog maps the newest matching row back to an entity. Each public
 * method first asserts the caller is not inside a suspending transaction.
 */
package com.welnozo.hosplatform.database.onboard.log_close;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for onboard_close_log_table. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardCloseLogDao_Impl implements OnboardCloseLogDao {
  private final RoomDatabase __db;

  // Created once per DAO; its insert call prepares the INSERT and reuses it across calls.
  private final EntityInsertionAdapter<OnboardCloseLogEntity> __insertionAdapterOfOnboardCloseLogEntity;

  // Cached DELETE statements; executeShared acquires one and must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboardCloseGuestLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboardCloseLogs;

  public OnboardCloseLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardCloseLogEntity = new EntityInsertionAdapter<OnboardCloseLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `onboard_close_log_table` (`id`,`hospitalCode`,`userId`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OnboardCloseLogEntity value) {
        // Indexes 1 to 4 follow the column order in the INSERT text.
        stmt.bindLong(1, value.getId());
        // Null strings need bindNull; both text columns accept NULL.
        if (value.getHospitalCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHospitalCode());
        }
        stmt.bindLong(3, value.getUserId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteOnboardCloseGuestLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows stored with userId 0; rows of other user ids stay.
        final String _query = "DELETE FROM onboard_close_log_table WHERE userId=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnboardCloseLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboard_close_log_table";
        return _query;
      }
    };
  }

  @Override
  public void insertOnboardCloseLog(final OnboardCloseLogEntity onboardCloseLogEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT means a constraint failure, such as reusing an existing id, throws; the
      // transaction then ends in the finally block without a commit.
      __insertionAdapterOfOnboardCloseLogEntity.insert(onboardCloseLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOnboardCloseGuestLogs() {
    executeShared(__preparedStmtOfDeleteOnboardCloseGuestLogs);
  }

  @Override
  public void deleteOnboardCloseLogs() {
    executeShared(__preparedStmtOfDeleteOnboardCloseLogs);
  }

  // The statement is released in the outer finally, after the transaction ends, so it goes back to
  // the cache even if the delete throws.
  private void executeShared(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used; deleting from an empty table simply changes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public OnboardCloseLogEntity getOnboardCloseLog(final int userId, final String type,
      final String hospitalCode) {
    // Placeholders are bound in the order they appear: userId, hospitalCode, then type.
    final String _sql = "SELECT * FROM onboard_close_log_table WHERE userId=? AND hospitalCode=? AND type=? ORDER BY id DESC";
    // Borrows a pooled query with three argument slots; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, userId);
    // With SQL's =, a NULL argument matches no row, so a null hospitalCode or type makes the
    // method return null.
    if (hospitalCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, hospitalCode);
    }
    if (type == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, type);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing one throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalCode");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final OnboardCloseLogEntity _result;
      // Only the first row is read; with ORDER BY id DESC, if rows 3 and 7 both match, row 7 is
      // returned.
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHospitalCode = _cursor.isNull(_cursorIndexOfHospitalCode) ? null : _cursor.getString(_cursorIndexOfHospitalCode);
        final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        _result = new OnboardCloseLogEntity(_tmpId, _tmpHospitalCode, _tmpUserId, _tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
