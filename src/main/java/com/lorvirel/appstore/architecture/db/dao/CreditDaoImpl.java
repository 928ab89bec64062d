/*
 * Writes Credit records to the credit table and reads them back by user token. insert runs the
 * prepared insertion adapter inside a transaction. findByUserToken binds the token to a pooled
 * query and maps the first matching row's token and its two long time values into a new Credit. It
 * releases the query afterwards.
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

import com.lorvirel.appstore.architecture.db.entity.Credit;

import java.util.Collections;
import java.util.List;

public final class CreditDaoImpl implements CreditDao {
  private final RoomDatabase __db;

  /**
   * With OR REPLACE, an insert that conflicts on a unique key overwrites the existing row instead
   * of failing. One such conflict is a repeated userToken on a keyed column.
   */
  private final EntityInsertionAdapter<Credit> __insertionAdapterOfCredit;

  private final EntityDeletionOrUpdateAdapter<Credit> __updateAdapterOfCredit;

  public CreditDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredit = new EntityInsertionAdapter<Credit>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `credit` (`userToken`,`firstLoginTime`,`launchTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credit value) {
        if (value.getUserToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserToken());
        }
        // firstLoginTime and launchTime are primitive longs bound unchanged; only userToken can be
        // stored as NULL.
        stmt.bindLong(2, value.getFirstLoginTime());
        stmt.bindLong(3, value.getLaunchTime());
      }
    };
    this.__updateAdapterOfCredit = new EntityDeletionOrUpdateAdapter<Credit>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `credit` SET `userToken` = ?,`firstLoginTime` = ?,`launchTime` = ? WHERE `userToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credit value) {
        if (value.getUserToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserToken());
        }
        stmt.bindLong(2, value.getFirstLoginTime());
        stmt.bindLong(3, value.getLaunchTime());
        if (value.getUserToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserToken());
        }
      }
    };
  }

  /**
   * No converters are registered because the columns are one string and two longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Credit findByUserToken(String userToken) {
    final String _sql = "SELECT * FROM credit WHERE userToken = ?";
    // A pooled query with one argument slot; release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null token, the comparison userToken = NULL never matches, so the method returns
    // null.
    if (userToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final int _cursorIndexOfFirstLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLoginTime");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final Credit _result;
      // Only the first matching row is used. With no match, the result is null rather than an
      // empty Credit.
      if (_cursor.moveToFirst()) {
        _result = new Credit();
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _result.setUserToken(_tmpUserToken);
        final long _tmpFirstLoginTime;
        _tmpFirstLoginTime = _cursor.getLong(_cursorIndexOfFirstLoginTime);
        _result.setFirstLoginTime(_tmpFirstLoginTime);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _result.setLaunchTime(_tmpLaunchTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Credit credit) {
    // Room throws if the call comes from within a suspending transaction. Otherwise a failed
    // insert skips setTransactionSuccessful and is rolled back by endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCredit.insert(credit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
