/*
 * Opens, creates and checks the SQLite file holding the db_onboard_log table, and hands out the
 * one DAO for it. createOpenHelper builds a RoomOpenHelper around a delegate at schema version 1.
 * The delegate's callbacks create or drop the table and validate its columns. On open they store
 * the connection and start change tracking before forwarding to registered callbacks. The
 * invalidation tracker watches only db_onboard_log, clearAllTables empties the table and compacts
 * the file, and onboardLogDao builds the DAO lazily under this instance's lock.
 */
package com.welnozo.hosplatform.database.onboard.log;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for db_onboard_log, written in the form Room generates for OnboardLogDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardLogDatabase_Impl extends OnboardLogDatabase {
  // Null until the first onboardLogDao call; volatile so a thread taking the unlocked read sees
  // the DAO fully built by another thread.
  private volatile OnboardLogDao _onboardLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; the two identical strings after the delegate are the expected
    // identity hash and legacy hash, compared with the value stored in room_master_table when the
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this harmless on an existing table; AUTOINCREMENT keeps new ids
        // above every id used before, even after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_onboard_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onboard_id` INTEGER NOT NULL, `hospital_code` TEXT, `user_id` INTEGER NOT NULL, `show_date` TEXT, `count_repeat_day` INTEGER NOT NULL, `is_repeat_show` INTEGER NOT NULL, `date_created` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity; OR REPLACE overwrites it instead of failing when the
        // row already exists.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3afbf82d4cb81d67cefd373ea866677')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped, then listeners are told through onDestructiveMigration
        // that stored rows are gone.
        db.execSQL("DROP TABLE IF EXISTS `db_onboard_log`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before tracker setup and callbacks so the base class already has the live
        // connection when they use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any Room full-text sync triggers before a migration runs; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The stored table must match these columns exactly, or opening the database fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, type, not-null flag, position in the primary key (1 for id, 0
        // elsewhere), default value and origin.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("onboard_id", new TableInfo.Column("onboard_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("hospital_code", new TableInfo.Column("hospital_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("show_date", new TableInfo.Column("show_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("count_repeat_day", new TableInfo.Column("count_repeat_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_repeat_show", new TableInfo.Column("is_repeat_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("db_onboard_log", _columns, _foreignKeys, _indices);
        // Reads the table as found on disk; if, say, hospital_code were NOT NULL there or a column
        // were missing, the comparison below fails.
        final TableInfo _existing = TableInfo.read(db, "db_onboard_log");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "db_onboard_log(com.welnozo.hosplatform.database.onboard.log.OnboardLogEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3afbf82d4cb81d67cefd373ea866677", "f3afbf82d4cb81d67cefd373ea866677");
    // config.name is the file name the helper opens; the factory in config decides which helper
    // implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only db_onboard_log is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_onboard_log");
  }

  @Override
  public void clearAllTables() {
    // Deleting and VACUUM run synchronously, so a call on the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_onboard_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the delete committed; a full checkpoint moves write-ahead-log pages
      // into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction on this
      // connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, an empty list here.
    _typeConvertersMap.put(OnboardLogDao.class, OnboardLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared for this schema, so each call returns a new empty list.
    return new ArrayList<Migration>();
  }

  // The DAO is created once, on first use, and shared by every later call.
  @Override
  public OnboardLogDao onboardLogDao() {
    if (_onboardLogDao != null) {
      return _onboardLogDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null still create only one
        // DAO.
        if(_onboardLogDao == null) {
          _onboardLogDao = new OnboardLogDao_Impl(this);
        }
        return _onboardLogDao;
      }
    }
  }
}
