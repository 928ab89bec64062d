/*
 * Implements AppOrderDao against the appOrder table, whose rows hold a time and a packageName. The
 * constructor prepares an insertion adapter and a shared delete statement on the given
 * RoomDatabase. insert and deleteByPackageName run those inside a transaction that rolls back if
 * the statement throws. findByPackageName and getAll take a pooled query, map each cursor row into
 * a new AppOrder and release the cursor and query in finally.
 */
package com.lorvirel.appstore.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.architecture.db.entity.AppOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppOrderDaoImpl implements AppOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppOrder> __insertionAdapterOfAppOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public AppOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppOrder = new EntityInsertionAdapter<AppOrder>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so time is stored exactly as given. OR ABORT makes a constraint
        // conflict throw, and the surrounding transaction in insert then rolls back.
        return "INSERT OR ABORT INTO `appOrder` (`time`,`packageName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppOrder value) {
        // time is bound with no null check, and findByPackageName and getAll read it back with
        // getLong and no isNull check.
        stmt.bindLong(1, value.getTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this packageName, which may be none or several; a NULL argument
        // removes nothing, because = NULL is never true.
        final String _query = "DELETE FROM appOrder WHERE packageName = ? ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AppOrder appOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppOrder.insert(appOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageName(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held until after endTransaction and is then released in finally, so
    // a later call can reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  // Returns the first matching row, or null when none matches. Without an ORDER BY, the row chosen
  // among duplicates is unspecified.
  @Override
  public AppOrder findByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM appOrder WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final AppOrder _result;
      if(_cursor.moveToFirst()) {
        _result = new AppOrder();
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setPackageName(_cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppOrder> getAll() {
    final String _sql = "SELECT * FROM appOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // Sizing the list from getCount avoids regrowth; an empty table yields an empty list, never
      // null.
      final List<AppOrder> _result = new ArrayList<AppOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final AppOrder _item;
        _item = new AppOrder();
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setPackageName(_cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
