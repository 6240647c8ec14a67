/*
 * Stores and reads OnboardEntity rows in the db_onboard_list SQLite table through Room, as the
 * implementation of OnboardDao. The constructor defines two reusable statements on the shared
 * RoomDatabase: an insert that binds all 33 entity fields by position, and a delete that empties
 * the table. Writes run inside a transaction that commits only when the statement finishes without
 * throwing. Reads take a pooled query, bind its arguments, walk a cursor and rebuild each entity
 * column by column. The two list-typed fields pass through one Converters instance, turned into a
 * string when written and back into a list when read, while booleans are stored as 1 or 0.
 */
package com.welnozo.hosplatform.database.onboard.list;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnozo.hosplatform.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so new warnings of either
 * kind added by later edits anywhere in this class will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardDao_Impl implements OnboardDao {
  // Database that every statement, query and transaction in this class runs against; the
  // constructor also passes it to both statement helpers, so they share its connection and
  // transaction state.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor; each call to insertOnboard rebinds it with a new
  // entity instead of building the SQL again.
  private final EntityInsertionAdapter<OnboardEntity> __insertionAdapterOfOnboardEntity;

  // Compiled DELETE statement for the whole table; deleteOnboards borrows it with acquire and must
  // hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnboards;

  // One Converters instance shared by every path: fromList when the insert binds the two list
  // fields, and fromString when each read method rebuilds them. Changing the stored format
  // therefore affects rows that were already written.
  private final Converters __converters = new Converters();

  // Issues no SQL itself. It only records the database and defines the insert and delete statement
  // helpers that the write methods use later.
  public OnboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardEntity = new EntityInsertionAdapter<OnboardEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the parameter positions used by bind: 1 is id, 2 is onboard_id,
        // and so on up to 33 for notification_id. Adding or moving a column means renumbering
        // every later bind call. nullif(?, 0) sends an id of 0 as NULL; if id is an INTEGER
        // PRIMARY KEY, SQLite then picks the next rowid, so a new entity can carry id 0. OR ABORT
        // makes a constraint violation throw and undoes only this statement.
        return "INSERT OR ABORT INTO `db_onboard_list` (`id`,`onboard_id`,`onboard_image`,`effective_start_date`,`effective_end_date`,`type`,`action`,`hospital_code`,`is_repeat_show`,`count_repeat_day`,`button_name`,`button_color_border_code`,`button_color_fill_code`,`button_text_color_fill_code`,`is_show_button`,`is_show_button_color_border`,`is_show_button_color_fill`,`is_show_button_text_color_fill`,`notification_image_url_list`,`notification_category`,`description`,`display_content_login`,`display_link`,`full_notification_description`,`notification_group`,`notification_icon_url`,`notification_title`,`notification_web_link`,`read_more`,`short_notification_description`,`subject`,`theme_config`,`notification_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled insert by position. Each nullable string field is
      // checked first, so a null becomes SQL NULL through bindNull. Primitive ints and booleans
      // are bound straight as longs.
      @Override
      protected void bind(SupportSQLiteStatement stmt, OnboardEntity value) {
        // The raw id is bound even when it is 0. The nullif in the SQL, not this method, decides
        // whether the value becomes NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnboardId());
        // onboard_image at position 3 is the first nullable text column. Positions 3 to 8 all use
        // the same rule: a null field becomes NULL, otherwise the string is stored as is.
        if (value.getOnboardImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOnboardImage());
        }
        // The effective start and end dates are stored as plain text, exactly as the entity holds
        // them. This code does not parse, check or reformat them.
        if (value.getEffectiveStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEffectiveStartDate());
        }
        if (value.getEffectiveEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEffectiveEndDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getAction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAction());
        }
        if (value.getHospitalCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHospitalCode());
        }
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0. The read methods turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isRepeatShow() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // count_repeat_day is a primitive int, bound with no null check. It can never be NULL from
        // this path.
        stmt.bindLong(10, value.getCountRepeatDay());
        if (value.getButtonName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getButtonName());
        }
        // Positions 11 to 14 hold the button name and three colour code strings. Each is nullable
        // and written as text with no check on its format.
        if (value.getButtonColorBorderCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getButtonColorBorderCode());
        }
        if (value.getButtonColorFillCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getButtonColorFillCode());
        }
        if (value.getButtonTextColorFillCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonTextColorFillCode());
        }
        // Positions 15 to 18 hold the four button display flags, each written as 1 or 0 in the
        // same order as the column list.
        final int _tmp_1;
        _tmp_1 = value.isShowButton() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowButtonColorBorder() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowButtonColorFill() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isShowButtonTextColorFill() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // The image URL list is stored as the single string returned by Converters.fromList. A
        // null result is written as NULL, and any other string is written unchanged.
        final String _tmp_5 = __converters.fromList(value.getNotificationImageUrlList());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        // notification_category is also a list and uses the same converter. Both list columns
        // therefore share one string format and must be read back through fromString.
        final String _tmp_6 = __converters.fromList(value.getNotificationCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        // Positions 21 to 28 are nullable text columns for the notification content and links.
        // They are bound as they stand, in the order of the column list.
        if (value.getDescription() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDescription());
        }
        if (value.getDisplayContentLogin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplayContentLogin());
        }
        if (value.getDisplayLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDisplayLink());
        }
        if (value.getFullNotificationDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFullNotificationDescription());
        }
        if (value.getNotificationGroup() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNotificationGroup());
        }
        if (value.getNotificationIconUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNotificationIconUrl());
        }
        if (value.getNotificationTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNotificationTitle());
        }
        if (value.getNotificationWebLink() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotificationWebLink());
        }
        // read_more is stored as 1 or 0 at position 29, like the display flags above.
        final int _tmp_7;
        _tmp_7 = value.getReadMore() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        // Positions 30 to 32 are again nullable text. theme_config is stored as one opaque string;
        // this code does not parse it.
        if (value.getShortNotificationDescription() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShortNotificationDescription());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSubject());
        }
        if (value.getThemeConfig() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getThemeConfig());
        }
        // notification_id fills the last placeholder, 33. The number of positions bound here must
        // match the 33 question marks in the SQL, or the insert fails or stores shifted values.
        stmt.bindLong(33, value.getNotificationId());
      }
    };
    // Statement helper for clearing the table, compiled once and reused by each call to
    // deleteOnboards.
    this.__preparedStmtOfDeleteOnboards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in db_onboard_list is removed, whatever its type
        // or hospital code.
        final String _query = "DELETE FROM db_onboard_list";
        return _query;
      }
    };
  }

  // Writes one entity in its own transaction. If the insert throws, for example on a constraint
  // violation under OR ABORT, setTransactionSuccessful is skipped. endTransaction then rolls the
  // change back before the exception reaches the caller.
  @Override
  public void insertOnboard(final OnboardEntity data) {
    // Checks, before any transaction is opened, that the call does not come from inside a
    // suspending Room transaction, where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnboardEntity.insert(data);
      // Marks the transaction for commit. This line is reached only when the insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction: it commits if it was marked successful above and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Empties the table. The statement is borrowed before the transaction and returned in the outer
  // finally, so it goes back even if beginTransaction or the delete throws.
  @Override
  public void deleteOnboards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnboards.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE. The number of removed rows it returns is ignored, and an already empty
        // table is not an error.
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw. Without this call, endTransaction would roll
        // the deletion back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the borrowed statement back so a later deleteOnboards call can reuse it. _stmt must
      // not be used after this line.
      __preparedStmtOfDeleteOnboards.release(_stmt);
    }
  }

  // Looks up a row by onboard_id, not by the id column, and returns null when nothing matches.
  // Despite its name, the parameter id is compared with onboard_id.
  @Override
  public OnboardEntity getOnboardById(int id) {
    final String _sql = "SELECT * FROM db_onboard_list WHERE onboard_id = ?";
    // Takes a query object from Room's pool, sized for one argument. The finally below releases it
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int as a long at position 1, the only placeholder in the SQL.
    _statement.bindLong(_argIndex, id);
    // The same blocking-call check as the write methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal. Rows are read straight from this cursor below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws if a name is missing, so renaming a table column without
      // changing these strings fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfOnboardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_image");
      final int _cursorIndexOfEffectiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_start_date");
      final int _cursorIndexOfEffectiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_end_date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "button_name");
      final int _cursorIndexOfButtonColorBorderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_border_code");
      final int _cursorIndexOfButtonColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_fill_code");
      final int _cursorIndexOfButtonTextColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text_color_fill_code");
      final int _cursorIndexOfIsShowButton = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button");
      final int _cursorIndexOfIsShowButtonColorBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_border");
      final int _cursorIndexOfIsShowButtonColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_fill");
      final int _cursorIndexOfIsShowButtonTextColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_text_color_fill");
      final int _cursorIndexOfNotificationImageUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_image_url_list");
      final int _cursorIndexOfNotificationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisplayContentLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "display_content_login");
      final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "display_link");
      final int _cursorIndexOfFullNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "full_notification_description");
      final int _cursorIndexOfNotificationGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_group");
      final int _cursorIndexOfNotificationIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon_url");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
      final int _cursorIndexOfNotificationWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_web_link");
      final int _cursorIndexOfReadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more");
      final int _cursorIndexOfShortNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_notification_description");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_config");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      // Holds either the first matching entity or null. It is assigned exactly once on each branch
      // below.
      final OnboardEntity _result;
      // Only the first row is used. If several rows share this onboard_id, the query has no ORDER
      // BY, so which row comes first is up to SQLite, and the others are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id and onboard_id are read with no null check because the entity takes them as primitive
        // ints.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpOnboardImage;
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null explicitly. The same pattern repeats for every string field below.
        if (_cursor.isNull(_cursorIndexOfOnboardImage)) {
          _tmpOnboardImage = null;
        } else {
          _tmpOnboardImage = _cursor.getString(_cursorIndexOfOnboardImage);
        }
        final String _tmpEffectiveStartDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveStartDate)) {
          _tmpEffectiveStartDate = null;
        } else {
          _tmpEffectiveStartDate = _cursor.getString(_cursorIndexOfEffectiveStartDate);
        }
        final String _tmpEffectiveEndDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveEndDate)) {
          _tmpEffectiveEndDate = null;
        } else {
          _tmpEffectiveEndDate = _cursor.getString(_cursorIndexOfEffectiveEndDate);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        // Any non-zero stored value counts as true. A 1 written by the insert reads back as true,
        // and so would 2 or -1; only 0 gives false.
        _tmpIsRepeatShow = _tmp != 0;
        final int _tmpCountRepeatDay;
        // count_repeat_day is read as a primitive int to match the entity constructor. No isNull
        // check is made for it.
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final String _tmpButtonName;
        if (_cursor.isNull(_cursorIndexOfButtonName)) {
          _tmpButtonName = null;
        } else {
          _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
        }
        final String _tmpButtonColorBorderCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorBorderCode)) {
          _tmpButtonColorBorderCode = null;
        } else {
          _tmpButtonColorBorderCode = _cursor.getString(_cursorIndexOfButtonColorBorderCode);
        }
        final String _tmpButtonColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorFillCode)) {
          _tmpButtonColorFillCode = null;
        } else {
          _tmpButtonColorFillCode = _cursor.getString(_cursorIndexOfButtonColorFillCode);
        }
        final String _tmpButtonTextColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonTextColorFillCode)) {
          _tmpButtonTextColorFillCode = null;
        } else {
          _tmpButtonTextColorFillCode = _cursor.getString(_cursorIndexOfButtonTextColorFillCode);
        }
        final boolean _tmpIsShowButton;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowButton);
        // The four display flags are decoded in the same order they are bound on insert, each with
        // the same non-zero-is-true rule.
        _tmpIsShowButton = _tmp_1 != 0;
        final boolean _tmpIsShowButtonColorBorder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowButtonColorBorder);
        _tmpIsShowButtonColorBorder = _tmp_2 != 0;
        final boolean _tmpIsShowButtonColorFill;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowButtonColorFill);
        _tmpIsShowButtonColorFill = _tmp_3 != 0;
        final boolean _tmpIsShowButtonTextColorFill;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsShowButtonTextColorFill);
        _tmpIsShowButtonTextColorFill = _tmp_4 != 0;
        // The raw string, or null for a NULL column, is kept in a temporary so that the converter
        // receives it before the list field is assigned.
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNotificationImageUrlList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNotificationImageUrlList);
        }
        final List<String> _tmpNotificationImageUrlList;
        // Converters.fromString rebuilds the list from the stored text. What a null input turns
        // into is decided by that converter, not by this method.
        _tmpNotificationImageUrlList = __converters.fromString(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNotificationCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfNotificationCategory);
        }
        final List<String> _tmpNotificationCategory;
        // The category list goes through the same converter, so it must have been written by
        // fromList in the same format.
        _tmpNotificationCategory = __converters.fromString(_tmp_6);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDisplayContentLogin;
        if (_cursor.isNull(_cursorIndexOfDisplayContentLogin)) {
          _tmpDisplayContentLogin = null;
        } else {
          _tmpDisplayContentLogin = _cursor.getString(_cursorIndexOfDisplayContentLogin);
        }
        final String _tmpDisplayLink;
        if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
          _tmpDisplayLink = null;
        } else {
          _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
        }
        final String _tmpFullNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfFullNotificationDescription)) {
          _tmpFullNotificationDescription = null;
        } else {
          _tmpFullNotificationDescription = _cursor.getString(_cursorIndexOfFullNotificationDescription);
        }
        final String _tmpNotificationGroup;
        if (_cursor.isNull(_cursorIndexOfNotificationGroup)) {
          _tmpNotificationGroup = null;
        } else {
          _tmpNotificationGroup = _cursor.getString(_cursorIndexOfNotificationGroup);
        }
        final String _tmpNotificationIconUrl;
        if (_cursor.isNull(_cursorIndexOfNotificationIconUrl)) {
          _tmpNotificationIconUrl = null;
        } else {
          _tmpNotificationIconUrl = _cursor.getString(_cursorIndexOfNotificationIconUrl);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final String _tmpNotificationWebLink;
        if (_cursor.isNull(_cursorIndexOfNotificationWebLink)) {
          _tmpNotificationWebLink = null;
        } else {
          _tmpNotificationWebLink = _cursor.getString(_cursorIndexOfNotificationWebLink);
        }
        final boolean _tmpReadMore;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadMore);
        // read_more is decoded like the other flags: zero is false, anything else is true.
        _tmpReadMore = _tmp_7 != 0;
        final String _tmpShortNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfShortNotificationDescription)) {
          _tmpShortNotificationDescription = null;
        } else {
          _tmpShortNotificationDescription = _cursor.getString(_cursorIndexOfShortNotificationDescription);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpThemeConfig;
        if (_cursor.isNull(_cursorIndexOfThemeConfig)) {
          _tmpThemeConfig = null;
        } else {
          _tmpThemeConfig = _cursor.getString(_cursorIndexOfThemeConfig);
        }
        final int _tmpNotificationId;
        // notification_id is the last constructor value and, like the two ids at the start, is
        // read as a primitive int.
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        // The constructor arguments follow the column order of the table. Two adjacent String
        // arguments in the wrong order would still compile but swap their values, so check every
        // position when the entity changes.
        _result = new OnboardEntity(_tmpId,_tmpOnboardId,_tmpOnboardImage,_tmpEffectiveStartDate,_tmpEffectiveEndDate,_tmpType,_tmpAction,_tmpHospitalCode,_tmpIsRepeatShow,_tmpCountRepeatDay,_tmpButtonName,_tmpButtonColorBorderCode,_tmpButtonColorFillCode,_tmpButtonTextColorFillCode,_tmpIsShowButton,_tmpIsShowButtonColorBorder,_tmpIsShowButtonColorFill,_tmpIsShowButtonTextColorFill,_tmpNotificationImageUrlList,_tmpNotificationCategory,_tmpDescription,_tmpDisplayContentLogin,_tmpDisplayLink,_tmpFullNotificationDescription,_tmpNotificationGroup,_tmpNotificationIconUrl,_tmpNotificationTitle,_tmpNotificationWebLink,_tmpReadMore,_tmpShortNotificationDescription,_tmpSubject,_tmpThemeConfig,_tmpNotificationId);
      } else {
        // No row matched, so the method returns null instead of throwing; callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when a column lookup
      // throws. The query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose type and hospital_code equal the given values and whose
  // display_content_login is one of the statusLogin values. The SQL text is built on each call
  // because the number of IN placeholders depends on the size of the list.
  @Override
  public List<OnboardEntity> getOnboard(String type, String hospitalCode,
      List<String> statusLogin) {
    // The builder comes from Room's StringUtil; the fixed parts of the query are appended around
    // the variable-length IN list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM db_onboard_list WHERE type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and hospital_code = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and display_content_login IN (");
    // statusLogin must not be null, because its size is read here before anything else. An empty
    // list gives IN (), which SQLite accepts and which matches no row, so the method then returns
    // an empty list.
    final int _inputSize = statusLogin.size();
    // Appends one ? per item, separated by commas. For three items the clause ends with IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per list item. With three statusLogin values this is 5: type at
    // 1, hospitalCode at 2, and the items at 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    // The pooled query is sized to the exact argument count, so every position from 1 to _argCount
    // is bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type is bound as NULL. Because type = NULL is never true in SQL, the call then
    // returns an empty list; the same holds for a null hospitalCode.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (hospitalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hospitalCode);
    }
    // List items start at position 3, right after the two fixed arguments, matching the order of
    // the placeholders appended above.
    _argIndex = 3;
    // Items are bound in the list's iteration order and the index moves up by one each time. A
    // null item binds NULL, which never matches anything inside IN.
    for (String _item : statusLogin) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Uses the same cursor settings as the single lookup: no in-memory copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once for the whole result, so each pass of the row loop
      // below only uses these cached indexes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfOnboardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_image");
      final int _cursorIndexOfEffectiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_start_date");
      final int _cursorIndexOfEffectiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_end_date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "button_name");
      final int _cursorIndexOfButtonColorBorderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_border_code");
      final int _cursorIndexOfButtonColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_fill_code");
      final int _cursorIndexOfButtonTextColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text_color_fill_code");
      final int _cursorIndexOfIsShowButton = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button");
      final int _cursorIndexOfIsShowButtonColorBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_border");
      final int _cursorIndexOfIsShowButtonColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_fill");
      final int _cursorIndexOfIsShowButtonTextColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_text_color_fill");
      final int _cursorIndexOfNotificationImageUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_image_url_list");
      final int _cursorIndexOfNotificationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisplayContentLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "display_content_login");
      final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "display_link");
      final int _cursorIndexOfFullNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "full_notification_description");
      final int _cursorIndexOfNotificationGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_group");
      final int _cursorIndexOfNotificationIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon_url");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
      final int _cursorIndexOfNotificationWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_web_link");
      final int _cursorIndexOfReadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more");
      final int _cursorIndexOfShortNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_notification_description");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_config");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      // The list is sized to the row count, so it does not grow while it is filled. The query has
      // no ORDER BY, so row order is whatever SQLite returns.
      final List<OnboardEntity> _result = new ArrayList<OnboardEntity>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row exactly once and does
      // not run at all when nothing matched.
      while (_cursor.moveToNext()) {
        final OnboardEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpOnboardImage;
        if (_cursor.isNull(_cursorIndexOfOnboardImage)) {
          _tmpOnboardImage = null;
        } else {
          _tmpOnboardImage = _cursor.getString(_cursorIndexOfOnboardImage);
        }
        final String _tmpEffectiveStartDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveStartDate)) {
          _tmpEffectiveStartDate = null;
        } else {
          _tmpEffectiveStartDate = _cursor.getString(_cursorIndexOfEffectiveStartDate);
        }
        final String _tmpEffectiveEndDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveEndDate)) {
          _tmpEffectiveEndDate = null;
        } else {
          _tmpEffectiveEndDate = _cursor.getString(_cursorIndexOfEffectiveEndDate);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        // Same flag rule as in the single lookup: a stored 0 is false and any other value is true.
        _tmpIsRepeatShow = _tmp != 0;
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final String _tmpButtonName;
        if (_cursor.isNull(_cursorIndexOfButtonName)) {
          _tmpButtonName = null;
        } else {
          _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
        }
        final String _tmpButtonColorBorderCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorBorderCode)) {
          _tmpButtonColorBorderCode = null;
        } else {
          _tmpButtonColorBorderCode = _cursor.getString(_cursorIndexOfButtonColorBorderCode);
        }
        final String _tmpButtonColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorFillCode)) {
          _tmpButtonColorFillCode = null;
        } else {
          _tmpButtonColorFillCode = _cursor.getString(_cursorIndexOfButtonColorFillCode);
        }
        final String _tmpButtonTextColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonTextColorFillCode)) {
          _tmpButtonTextColorFillCode = null;
        } else {
          _tmpButtonTextColorFillCode = _cursor.getString(_cursorIndexOfButtonTextColorFillCode);
        }
        final boolean _tmpIsShowButton;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowButton);
        _tmpIsShowButton = _tmp_1 != 0;
        final boolean _tmpIsShowButtonColorBorder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowButtonColorBorder);
        _tmpIsShowButtonColorBorder = _tmp_2 != 0;
        final boolean _tmpIsShowButtonColorFill;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowButtonColorFill);
        _tmpIsShowButtonColorFill = _tmp_3 != 0;
        final boolean _tmpIsShowButtonTextColorFill;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsShowButtonTextColorFill);
        _tmpIsShowButtonTextColorFill = _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNotificationImageUrlList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNotificationImageUrlList);
        }
        final List<String> _tmpNotificationImageUrlList;
        // Each row gets its own list from the shared converter; no list instance is passed from
        // one entity to the next.
        _tmpNotificationImageUrlList = __converters.fromString(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNotificationCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfNotificationCategory);
        }
        final List<String> _tmpNotificationCategory;
        _tmpNotificationCategory = __converters.fromString(_tmp_6);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDisplayContentLogin;
        if (_cursor.isNull(_cursorIndexOfDisplayContentLogin)) {
          _tmpDisplayContentLogin = null;
        } else {
          _tmpDisplayContentLogin = _cursor.getString(_cursorIndexOfDisplayContentLogin);
        }
        final String _tmpDisplayLink;
        if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
          _tmpDisplayLink = null;
        } else {
          _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
        }
        final String _tmpFullNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfFullNotificationDescription)) {
          _tmpFullNotificationDescription = null;
        } else {
          _tmpFullNotificationDescription = _cursor.getString(_cursorIndexOfFullNotificationDescription);
        }
        final String _tmpNotificationGroup;
        if (_cursor.isNull(_cursorIndexOfNotificationGroup)) {
          _tmpNotificationGroup = null;
        } else {
          _tmpNotificationGroup = _cursor.getString(_cursorIndexOfNotificationGroup);
        }
        final String _tmpNotificationIconUrl;
        if (_cursor.isNull(_cursorIndexOfNotificationIconUrl)) {
          _tmpNotificationIconUrl = null;
        } else {
          _tmpNotificationIconUrl = _cursor.getString(_cursorIndexOfNotificationIconUrl);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final String _tmpNotificationWebLink;
        if (_cursor.isNull(_cursorIndexOfNotificationWebLink)) {
          _tmpNotificationWebLink = null;
        } else {
          _tmpNotificationWebLink = _cursor.getString(_cursorIndexOfNotificationWebLink);
        }
        final boolean _tmpReadMore;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadMore);
        _tmpReadMore = _tmp_7 != 0;
        final String _tmpShortNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfShortNotificationDescription)) {
          _tmpShortNotificationDescription = null;
        } else {
          _tmpShortNotificationDescription = _cursor.getString(_cursorIndexOfShortNotificationDescription);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpThemeConfig;
        if (_cursor.isNull(_cursorIndexOfThemeConfig)) {
          _tmpThemeConfig = null;
        } else {
          _tmpThemeConfig = _cursor.getString(_cursorIndexOfThemeConfig);
        }
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        // Builds the entity with the same argument order as getOnboardById. A change to the
        // entity's constructor must be made in all three read methods.
        _item_1 = new OnboardEntity(_tmpId,_tmpOnboardId,_tmpOnboardImage,_tmpEffectiveStartDate,_tmpEffectiveEndDate,_tmpType,_tmpAction,_tmpHospitalCode,_tmpIsRepeatShow,_tmpCountRepeatDay,_tmpButtonName,_tmpButtonColorBorderCode,_tmpButtonColorFillCode,_tmpButtonTextColorFillCode,_tmpIsShowButton,_tmpIsShowButtonColorBorder,_tmpIsShowButtonColorFill,_tmpIsShowButtonTextColorFill,_tmpNotificationImageUrlList,_tmpNotificationCategory,_tmpDescription,_tmpDisplayContentLogin,_tmpDisplayLink,_tmpFullNotificationDescription,_tmpNotificationGroup,_tmpNotificationIconUrl,_tmpNotificationTitle,_tmpNotificationWebLink,_tmpReadMore,_tmpShortNotificationDescription,_tmpSubject,_tmpThemeConfig,_tmpNotificationId);
        // Rows are added in cursor order, one new entity per row. Rows that share an onboard_id
        // are all kept.
        _result.add(_item_1);
      }
      // The result is empty, never null, when no row matches.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when decoding a row throws, so a
      // failed read releases both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table with no filter or ordering, using the same column-to-field
  // mapping as the two other read methods.
  @Override
  public List<OnboardEntity> getOnboards() {
    final String _sql = "SELECT * FROM db_onboard_list";
    // Acquired with zero arguments because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads straight from the database cursor with no copy, like the other readers. Each call sees
    // the table as it is at that moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen before any row is read, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_id");
      final int _cursorIndexOfOnboardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "onboard_image");
      final int _cursorIndexOfEffectiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_start_date");
      final int _cursorIndexOfEffectiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_end_date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
      final int _cursorIndexOfIsRepeatShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat_show");
      final int _cursorIndexOfCountRepeatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "count_repeat_day");
      final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "button_name");
      final int _cursorIndexOfButtonColorBorderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_border_code");
      final int _cursorIndexOfButtonColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color_fill_code");
      final int _cursorIndexOfButtonTextColorFillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text_color_fill_code");
      final int _cursorIndexOfIsShowButton = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button");
      final int _cursorIndexOfIsShowButtonColorBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_border");
      final int _cursorIndexOfIsShowButtonColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_color_fill");
      final int _cursorIndexOfIsShowButtonTextColorFill = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_button_text_color_fill");
      final int _cursorIndexOfNotificationImageUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_image_url_list");
      final int _cursorIndexOfNotificationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisplayContentLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "display_content_login");
      final int _cursorIndexOfDisplayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "display_link");
      final int _cursorIndexOfFullNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "full_notification_description");
      final int _cursorIndexOfNotificationGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_group");
      final int _cursorIndexOfNotificationIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon_url");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
      final int _cursorIndexOfNotificationWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_web_link");
      final int _cursorIndexOfReadMore = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more");
      final int _cursorIndexOfShortNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_notification_description");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_config");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      // An empty table gives an empty list, never null.
      final List<OnboardEntity> _result = new ArrayList<OnboardEntity>(_cursor.getCount());
      // Each pass of this loop decodes one row into a new entity, using the same isNull checks,
      // flag rule and converter calls as the filtered query above.
      while (_cursor.moveToNext()) {
        final OnboardEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnboardId;
        _tmpOnboardId = _cursor.getInt(_cursorIndexOfOnboardId);
        final String _tmpOnboardImage;
        if (_cursor.isNull(_cursorIndexOfOnboardImage)) {
          _tmpOnboardImage = null;
        } else {
          _tmpOnboardImage = _cursor.getString(_cursorIndexOfOnboardImage);
        }
        final String _tmpEffectiveStartDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveStartDate)) {
          _tmpEffectiveStartDate = null;
        } else {
          _tmpEffectiveStartDate = _cursor.getString(_cursorIndexOfEffectiveStartDate);
        }
        final String _tmpEffectiveEndDate;
        if (_cursor.isNull(_cursorIndexOfEffectiveEndDate)) {
          _tmpEffectiveEndDate = null;
        } else {
          _tmpEffectiveEndDate = _cursor.getString(_cursorIndexOfEffectiveEndDate);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpHospitalCode;
        if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
          _tmpHospitalCode = null;
        } else {
          _tmpHospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
        }
        final boolean _tmpIsRepeatShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeatShow);
        // A flag column holding 0 reads as false; every other value reads as true.
        _tmpIsRepeatShow = _tmp != 0;
        final int _tmpCountRepeatDay;
        _tmpCountRepeatDay = _cursor.getInt(_cursorIndexOfCountRepeatDay);
        final String _tmpButtonName;
        if (_cursor.isNull(_cursorIndexOfButtonName)) {
          _tmpButtonName = null;
        } else {
          _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
        }
        final String _tmpButtonColorBorderCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorBorderCode)) {
          _tmpButtonColorBorderCode = null;
        } else {
          _tmpButtonColorBorderCode = _cursor.getString(_cursorIndexOfButtonColorBorderCode);
        }
        final String _tmpButtonColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonColorFillCode)) {
          _tmpButtonColorFillCode = null;
        } else {
          _tmpButtonColorFillCode = _cursor.getString(_cursorIndexOfButtonColorFillCode);
        }
        final String _tmpButtonTextColorFillCode;
        if (_cursor.isNull(_cursorIndexOfButtonTextColorFillCode)) {
          _tmpButtonTextColorFillCode = null;
        } else {
          _tmpButtonTextColorFillCode = _cursor.getString(_cursorIndexOfButtonTextColorFillCode);
        }
        final boolean _tmpIsShowButton;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowButton);
        _tmpIsShowButton = _tmp_1 != 0;
        final boolean _tmpIsShowButtonColorBorder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowButtonColorBorder);
        _tmpIsShowButtonColorBorder = _tmp_2 != 0;
        final boolean _tmpIsShowButtonColorFill;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowButtonColorFill);
        _tmpIsShowButtonColorFill = _tmp_3 != 0;
        final boolean _tmpIsShowButtonTextColorFill;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsShowButtonTextColorFill);
        _tmpIsShowButtonTextColorFill = _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNotificationImageUrlList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNotificationImageUrlList);
        }
        final List<String> _tmpNotificationImageUrlList;
        // The stored image URL string is turned back into a list by the shared converter, the same
        // call that getOnboard and getOnboardById make.
        _tmpNotificationImageUrlList = __converters.fromString(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNotificationCategory)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfNotificationCategory);
        }
        final List<String> _tmpNotificationCategory;
        _tmpNotificationCategory = __converters.fromString(_tmp_6);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDisplayContentLogin;
        if (_cursor.isNull(_cursorIndexOfDisplayContentLogin)) {
          _tmpDisplayContentLogin = null;
        } else {
          _tmpDisplayContentLogin = _cursor.getString(_cursorIndexOfDisplayContentLogin);
        }
        final String _tmpDisplayLink;
        if (_cursor.isNull(_cursorIndexOfDisplayLink)) {
          _tmpDisplayLink = null;
        } else {
          _tmpDisplayLink = _cursor.getString(_cursorIndexOfDisplayLink);
        }
        final String _tmpFullNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfFullNotificationDescription)) {
          _tmpFullNotificationDescription = null;
        } else {
          _tmpFullNotificationDescription = _cursor.getString(_cursorIndexOfFullNotificationDescription);
        }
        final String _tmpNotificationGroup;
        if (_cursor.isNull(_cursorIndexOfNotificationGroup)) {
          _tmpNotificationGroup = null;
        } else {
          _tmpNotificationGroup = _cursor.getString(_cursorIndexOfNotificationGroup);
        }
        final String _tmpNotificationIconUrl;
        if (_cursor.isNull(_cursorIndexOfNotificationIconUrl)) {
          _tmpNotificationIconUrl = null;
        } else {
          _tmpNotificationIconUrl = _cursor.getString(_cursorIndexOfNotificationIconUrl);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final String _tmpNotificationWebLink;
        if (_cursor.isNull(_cursorIndexOfNotificationWebLink)) {
          _tmpNotificationWebLink = null;
        } else {
          _tmpNotificationWebLink = _cursor.getString(_cursorIndexOfNotificationWebLink);
        }
        final boolean _tmpReadMore;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfReadMore);
        _tmpReadMore = _tmp_7 != 0;
        final String _tmpShortNotificationDescription;
        if (_cursor.isNull(_cursorIndexOfShortNotificationDescription)) {
          _tmpShortNotificationDescription = null;
        } else {
          _tmpShortNotificationDescription = _cursor.getString(_cursorIndexOfShortNotificationDescription);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpThemeConfig;
        if (_cursor.isNull(_cursorIndexOfThemeConfig)) {
          _tmpThemeConfig = null;
        } else {
          _tmpThemeConfig = _cursor.getString(_cursorIndexOfThemeConfig);
        }
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        // The argument order matches the column list used on insert, so a row written by
        // insertOnboard comes back with every field in the same slot.
        _item = new OnboardEntity(_tmpId,_tmpOnboardId,_tmpOnboardImage,_tmpEffectiveStartDate,_tmpEffectiveEndDate,_tmpType,_tmpAction,_tmpHospitalCode,_tmpIsRepeatShow,_tmpCountRepeatDay,_tmpButtonName,_tmpButtonColorBorderCode,_tmpButtonColorFillCode,_tmpButtonTextColorFillCode,_tmpIsShowButton,_tmpIsShowButtonColorBorder,_tmpIsShowButtonColorFill,_tmpIsShowButtonTextColorFill,_tmpNotificationImageUrlList,_tmpNotificationCategory,_tmpDescription,_tmpDisplayContentLogin,_tmpDisplayLink,_tmpFullNotificationDescription,_tmpNotificationGroup,_tmpNotificationIconUrl,_tmpNotificationTitle,_tmpNotificationWebLink,_tmpReadMore,_tmpShortNotificationDescription,_tmpSubject,_tmpThemeConfig,_tmpNotificationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally like the other readers, so an exception while decoding a row does not
      // leak the cursor or the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters supplied from outside; the Converters instance
  // it uses comes from its own field. The empty list returned cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
