/*
 * Stores and reads package names in the white_app table through Room, one apkpkgname column per
 * row. The constructor builds the statement adapters once against the given RoomDatabase, and the
 * methods reuse them. insert wraps the insertion adapter in a transaction. queryAll and
 * queryByPkgName each acquire a pooled query, run it, map the rows into AppWhite objects and
 * release the query. Null package names are written and queried as SQL NULL rather than rejected.
 */
package com.lorvirel.appstore.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.architecture.db.entity.AppWhite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppWhiteDaoImpl implements AppWhiteDao {
  /**
   * Every adapter below is bound to this same database instance, and the methods open their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert for white_app, so each insert call reuses one statement instead of
   * rebuilding the SQL.
   */
  private final EntityInsertionAdapter<AppWhite> __insertionAdapterOfAppWhite;

  private final EntityDeletionOrUpdateAdapter<AppWhite> __deletionAdapterOfAppWhite;

  private final EntityDeletionOrUpdateAdapter<AppWhite> __updateAdapterOfAppWhite;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppWhiteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppWhite = new EntityInsertionAdapter<AppWhite>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws instead of overwriting. A repeated apkpkgname
        // on a keyed column is one such failure. The exception then reaches insert, where the
        // transaction rolls back.
        return "INSERT OR ABORT INTO `white_app` (`apkpkgname`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWhite value) {
        // A null package name is bound as SQL NULL, because bindString does not accept null.
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
      }
    };
    this.__deletionAdapterOfAppWhite = new EntityDeletionOrUpdateAdapter<AppWhite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `white_app` WHERE `apkpkgname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWhite value) {
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
      }
    };
    this.__updateAdapterOfAppWhite = new EntityDeletionOrUpdateAdapter<AppWhite>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `white_app` SET `apkpkgname` = ? WHERE `apkpkgname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppWhite value) {
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
        if (value.getApkpkgname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApkpkgname());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM white_app WHERE apkpkgname =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM white_app";
        return _query;
      }
    };
  }

  /**
   * No type converters are registered because the only column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AppWhite data) {
    // Room throws here if the call comes from within a suspending transaction, before this
    // blocking write opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    try {
      __insertionAdapterOfAppWhite.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppWhite> queryAll() {
    final String _sql = "SELECT * FROM white_app ";
    // Borrows a pooled query with zero argument slots; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column index is resolved once by name before the loop; it throws if the result has no
      // apkpkgname column.
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<AppWhite> _result = new ArrayList<AppWhite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppWhite _item;
        _item = new AppWhite();
        final String _tmpApkpkgname;
        if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
          _tmpApkpkgname = null;
        } else {
          _tmpApkpkgname = _cursor.getString(_cursorIndexOfApkpkgname);
        }
        _item.setApkpkgname(_tmpApkpkgname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppWhite queryByPkgName(String pkgName) {
    final String _sql = "SELECT * FROM white_app WHERE apkpkgname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds NULL. In SQL, apkpkgname = NULL is never true, so the lookup finds
    // nothing and the method returns null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final AppWhite _result;
      // Only the first matching row is read. If no row matches, the method returns null instead of
      // an empty AppWhite.
      if (_cursor.moveToFirst()) {
        _result = new AppWhite();
        final String _tmpApkpkgname;
        if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
          _tmpApkpkgname = null;
        } else {
          _tmpApkpkgname = _cursor.getString(_cursorIndexOfApkpkgname);
        }
        _result.setApkpkgname(_tmpApkpkgname);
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
