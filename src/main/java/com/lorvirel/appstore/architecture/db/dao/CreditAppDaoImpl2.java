/*
 * Persists CreditApp records in the creditApp table, where update and delete match a row on the
 * pair of userToken and packageName. The constructor prepares three statement adapters against the
 * given RoomDatabase. insert, update and delete each run one adapter inside its own transaction.
 * The two finders acquire a pooled query, bind the token (and package name), and copy every column
 * of the matching rows into new CreditApp objects. Strings may be stored as SQL NULL, while
 * hasCredit is kept as an integer 1 or 0 and turned back into a boolean on read.
 */
package com.lorvirel.appstore.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.architecture.db.entity.CreditApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CreditAppDaoImpl2 implements CreditAppDao {
  /**
   * All three adapters and both finders use this database, and every write opens and closes a
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all nine columns. With OR REPLACE, a row that conflicts on a unique key is replaced
   * instead of the insert failing.
   */
  private final EntityInsertionAdapter<CreditApp> __insertionAdapterOfCreditApp;

  /**
   * Rewrites all nine columns of the row whose userToken and packageName equal the object's own.
   */
  private final EntityDeletionOrUpdateAdapter<CreditApp> __updateAdapterOfCreditApp;

  /**
   * Removes the row whose userToken and packageName equal the object's; the other fields of the
   * object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<CreditApp> __deletionAdapterOfCreditApp;

  public CreditAppDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditApp = new EntityInsertionAdapter<CreditApp>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholders 1 to 9, and bind must follow that same
        // numbering. A column added to one must be added to both.
        return "INSERT OR REPLACE INTO `creditApp` (`userToken`,`packageName`,`appState`,`hasCredit`,`code`,`score`,`versionName`,`versionCode`,`creditActiveId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditApp value) {
        // Null strings are bound as NULL, because bindString does not accept null.
        if (value.getUserToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // appState, versionCode and creditActiveId are primitive ints widened to long for binding,
        // so they are never NULL.
        stmt.bindLong(3, value.getAppState());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The finders read any
        // non-zero value back as true.
        _tmp = value.getHasCredit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getScore() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScore());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersionName());
        }
        stmt.bindLong(8, value.getVersionCode());
        stmt.bindLong(9, value.getCreditActiveId());
      }
    };
    this.__updateAdapterOfCreditApp = new EntityDeletionOrUpdateAdapter<CreditApp>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure throws and the transaction in update rolls
        // back. Placeholders 10 and 11 carry the WHERE key.
        return "UPDATE OR ABORT `creditApp` SET `userToken` = ?,`packageName` = ?,`appState` = ?,`hasCredit` = ?,`code` = ?,`score` = ?,`versionName` = ?,`versionCode` = ?,`creditActiveId` = ? WHERE `userToken` = ? AND `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditApp value) {
        if (value.getUserToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        stmt.bindLong(3, value.getAppState());
        final int _tmp;
        _tmp = value.getHasCredit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getScore() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScore());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersionName());
        }
        stmt.bindLong(8, value.getVersionCode());
        stmt.bindLong(9, value.getCreditActiveId());
        // The key is bound again from the same object. For token a and package p, both SET and
        // WHERE receive a and p, so an update rewrites the other columns but never moves a row to
        // a new key.
        if (value.getUserToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfCreditApp = new EntityDeletionOrUpdateAdapter<CreditApp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `creditApp` WHERE `userToken` = ? AND `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditApp value) {
        if (value.getUserToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
      }
    };
  }

  /**
   * No converters are registered because every column maps to a string, an int or a boolean
   * handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(CreditApp creditApp) {
    // Room throws here if the call comes from within a suspending transaction; the check runs
    // before the blocking transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfCreditApp.insert(creditApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CreditApp creditApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is discarded. Updating an object with no matching row
      // changes nothing and raises no error.
      __updateAdapterOfCreditApp.handle(creditApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CreditApp creditApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, deleting a row that does not exist is a silent no-op.
      __deletionAdapterOfCreditApp.handle(creditApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CreditApp> findByUserToken(String userToken) {
    final String _sql = "SELECT * FROM creditApp WHERE userToken = ?";
    // A pooled query with one argument slot; release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null token, the query compares userToken = NULL. SQL never treats that as true, so
    // the result is an empty list.
    if (userToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, so the mapping does not depend on the table's
      // column order. A missing column throws.
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppState = CursorUtil.getColumnIndexOrThrow(_cursor, "appState");
      final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCredit");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfCreditActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditActiveId");
      // The list is pre-sized to the row count. No match gives an empty list, never null.
      final List<CreditApp> _result = new ArrayList<CreditApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditApp _item;
        _item = new CreditApp();
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _item.setUserToken(_tmpUserToken);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpAppState;
        _tmpAppState = _cursor.getInt(_cursorIndexOfAppState);
        _item.setAppState(_tmpAppState);
        final boolean _tmpHasCredit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasCredit);
        // This reverses the 1/0 encoding used on write: a stored 1 gives true, and a stored 0
        // gives false.
        _tmpHasCredit = _tmp != 0;
        _item.setHasCredit(_tmpHasCredit);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final int _tmpCreditActiveId;
        _tmpCreditActiveId = _cursor.getInt(_cursorIndexOfCreditActiveId);
        _item.setCreditActiveId(_tmpCreditActiveId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CreditApp findByUserTokenAndPackageName(String userToken, String packageName) {
    final String _sql = "SELECT * FROM creditApp WHERE userToken = ? AND packageName =?";
    // Two argument slots, bound in order: slot 1 takes userToken and slot 2 takes packageName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userToken);
    }
    // If either argument is null, its comparison never matches, so the method returns null.
    _argIndex = 2;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppState = CursorUtil.getColumnIndexOrThrow(_cursor, "appState");
      final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCredit");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfCreditActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditActiveId");
      final CreditApp _result;
      // Only the first matching row is mapped and any further rows are ignored. If no row matches,
      // the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new CreditApp();
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _result.setUserToken(_tmpUserToken);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final int _tmpAppState;
        _tmpAppState = _cursor.getInt(_cursorIndexOfAppState);
        _result.setAppState(_tmpAppState);
        final boolean _tmpHasCredit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasCredit);
        _tmpHasCredit = _tmp != 0;
        _result.setHasCredit(_tmpHasCredit);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.setVersionName(_tmpVersionName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final int _tmpCreditActiveId;
        _tmpCreditActiveId = _cursor.getInt(_cursorIndexOfCreditActiveId);
        _result.setCreditActiveId(_tmpCreditActiveId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
