/*
 * Opens, creates and checks the SQLite file behind a Room database whose one table is
 * db_onboard_list, at schema version 11. createOpenHelper hands RoomOpenHelper a delegate that
 * creates or drops the table, forwards create, open and destructive-migration events to the
 * registered callbacks, and checks the stored table against a 33-column description. onOpen
 * records the connection and starts the invalidation tracker built by createInvalidationTracker,
 * which watches that one table. clearAllTables empties the table in a transaction, then
 * checkpoints and compacts the file, and onboardDao builds one DAO lazily.
 */
package com.welnozo.hosplatform.database.onboard.list;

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
 * Room database for db_onboard_list, written in the form Room generates for OnboardDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardDatabase_Impl extends OnboardDatabase {
  // volatile, so a DAO published inside the lock is seen fully built by threads taking the
  // unlocked fast path.
  private volatile OnboardDao _onboardDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 11 is the schema version Room compares with the version stored in the file to decide whether
    // migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns created here must match the map in onValidateSchema in name, type, nullability
        // and key position, or a freshly created file fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_onboard_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onboard_id` INTEGER NOT NULL, `onboard_image` TEXT, `effective_start_date` TEXT, `effective_end_date` TEXT, `type` TEXT, `action` TEXT, `hospital_code` TEXT, `is_repeat_show` INTEGER NOT NULL, `count_repeat_day` INTEGER NOT NULL, `button_name` TEXT, `button_color_border_code` TEXT, `button_color_fill_code` TEXT, `button_text_color_fill_code` TEXT, `is_show_button` INTEGER NOT NULL, `is_show_button_color_border` INTEGER NOT NULL, `is_show_button_color_fill` INTEGER NOT NULL, `is_show_button_text_color_fill` INTEGER NOT NULL, `notification_image_url_list` TEXT, `notification_category` TEXT, `description` TEXT, `display_content_login` TEXT, `display_link` TEXT, `full_notification_description` TEXT, `notification_group` TEXT, `notification_icon_url` TEXT, `notification_title` TEXT, `notification_web_link` TEXT, `read_more` INTEGER NOT NULL, `short_notification_description` TEXT, `subject` TEXT, `theme_config` TEXT, `notification_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; on open Room compares it with the hash passed below and
        // refuses to open the file when they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2002718fef530c720e8a0c7ee94ce1a0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room discards the old schema; registered callbacks are told only after the
        // table is gone.
        db.execSQL("DROP TABLE IF EXISTS `db_onboard_list`");
        // Read once into a local so the loop works on a single list reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new file, so callbacks already see the empty
        // table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before user callbacks run, so both can
        // already use the open connection.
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
        // Removes any FTS content-sync triggers before migrating; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The stored table must match these columns exactly, or opening the database fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Sized for the 33 columns below; id is the only primary-key column, at position 1, and
        // every other column has position 0.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(33);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("onboard_id", new TableInfo.Column("onboard_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("onboard_image", new TableInfo.Column("onboard_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("effective_start_date", new TableInfo.Column("effective_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("effective_end_date", new TableInfo.Column("effective_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("hospital_code", new TableInfo.Column("hospital_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The notNull flag must agree with the CREATE statement; is_repeat_show is INTEGER NOT
        // NULL there, so it is true here.
        _columns.put("is_repeat_show", new TableInfo.Column("is_repeat_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("count_repeat_day", new TableInfo.Column("count_repeat_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("button_name", new TableInfo.Column("button_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("button_color_border_code", new TableInfo.Column("button_color_border_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("button_color_fill_code", new TableInfo.Column("button_color_fill_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("button_text_color_fill_code", new TableInfo.Column("button_text_color_fill_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_show_button", new TableInfo.Column("is_show_button", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_show_button_color_border", new TableInfo.Column("is_show_button_color_border", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_show_button_color_fill", new TableInfo.Column("is_show_button_color_fill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_show_button_text_color_fill", new TableInfo.Column("is_show_button_text_color_fill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_image_url_list", new TableInfo.Column("notification_image_url_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_category", new TableInfo.Column("notification_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("display_content_login", new TableInfo.Column("display_content_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("display_link", new TableInfo.Column("display_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("full_notification_description", new TableInfo.Column("full_notification_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_group", new TableInfo.Column("notification_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_icon_url", new TableInfo.Column("notification_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_title", new TableInfo.Column("notification_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_web_link", new TableInfo.Column("notification_web_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("read_more", new TableInfo.Column("read_more", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("short_notification_description", new TableInfo.Column("short_notification_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("theme_config", new TableInfo.Column("theme_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table has no foreign keys or indices, so both sets stay empty, and an index present
        // in the file would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("db_onboard_list", _columns, _foreignKeys, _indices);
        // Reads the columns, keys and indices of the table as it exists in the opened file.
        final TableInfo _existing = TableInfo.read(db, "db_onboard_list");
        if (!_info.equals(_existing)) {
          // The message names the entity class and prints both descriptions, so a mismatch can be
          // traced column by column.
          return new RoomOpenHelper.ValidationResult(false, "db_onboard_list(com.welnozo.hosplatform.database.onboard.list.OnboardEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2002718fef530c720e8a0c7ee94ce1a0", "2002718fef530c720e8a0c7ee94ce1a0");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so observers are notified only through writes to db_onboard_list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_onboard_list");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table, so its schema and its AUTOINCREMENT counter survive.
      _db.execSQL("DELETE FROM `db_onboard_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint after the transaction ends, so the deletions reach the main
      // file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter classes the DAO needs are listed by OnboardDao_Impl and keyed by the DAO
    // interface.
    _typeConvertersMap.put(OnboardDao.class, OnboardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no auto-migrations, so moving past version 11 needs a manual migration or a
    // destructive fallback.
    return new ArrayList<Migration>();
  }

  // The DAO is created once, on first use, and shared by every later call.
  @Override
  public OnboardDao onboardDao() {
    // Fast path without locking once the DAO exists.
    if (_onboardDao != null) {
      return _onboardDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check build only one
        // DAO.
        if(_onboardDao == null) {
          _onboardDao = new OnboardDao_Impl(this);
        }
        return _onboardDao;
      }
    }
  }
}
