/*
 * Room data access for the onlineApp table, whose rows pair a package name with a numeric version
 * code. It offers a batch insert that replaces rows on conflict, a full clear, a lookup of one row
 * by package name, and a row count. The constructor builds the insert adapter and the shared
 * delete statement once for the given database. Each write method runs its statement inside its
 * own transaction. Each read acquires a pooled query, runs it on the calling thread, and releases
 * the cursor and the query in a finally block.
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

import com.lorvirel.appstore.architecture.db.entity.OnlineApp;

import java.util.Collections;
import java.util.List;

public final class OnlineAppDaoImpl implements OnlineAppDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insertAll call; bind maps the entity's two properties to
   * the placeholders by their 1-based position.
   */
  private final EntityInsertionAdapter<OnlineApp> __insertionAdapterOfOnlineApp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OnlineAppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineApp = new EntityInsertionAdapter<OnlineApp>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a constraint conflict deletes the existing row and inserts the new one
        // instead of aborting the whole list.
        return "INSERT OR REPLACE INTO `onlineApp` (`apkpkgname`,`apkvercode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineApp value) {
        // A null package name is bound as SQL NULL, while the version code is bound with bindLong
        // and so has no null branch.
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
        stmt.bindLong(2, value.getApkvercode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onlineApp";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OnlineApp> onlineApps) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineApp.insert(onlineApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public OnlineApp findByPackageName(final String packageName) {
    // In SQL, equality against a NULL parameter matches nothing, so passing a null packageName
    // always yields a null result.
    final String _sql = "SELECT * FROM onlineApp WHERE apkpkgname = ?";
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
      // Column indexes are looked up by name instead of being assumed from SELECT *, and a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final int _cursorIndexOfApkvercode = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvercode");
      final OnlineApp _result;
      // Only the first matching row is mapped and any later rows are ignored; no matching row
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new OnlineApp();
        final String _tmpApkpkgname;
        if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
          _tmpApkpkgname = null;
        } else {
          _tmpApkpkgname = _cursor.getString(_cursorIndexOfApkpkgname);
        }
        _result.setApkpkgname(_tmpApkpkgname);
        final int _tmpApkvercode;
        _tmpApkvercode = _cursor.getInt(_cursorIndexOfApkvercode);
        _result.setApkvercode(_tmpApkvercode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the RoomSQLiteQuery goes back to Room's pool, on both the
      // success path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM onlineApp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY returns exactly one row, so the 0 fallback only covers a cursor
      // that unexpectedly has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are needed: one column is bound as a string
   * and the other as a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
