/*
 * Implements the blacklist DAO over the black_app table, which has two columns: apkpkgname and
 * activity_name. Each write runs inside its own transaction, and a failed statement leaves the
 * table unchanged because the transaction is rolled back. findByApkpkgname returns the first
 * matching row copied into a new AppBlack, or null when nothing matches. The constructor builds
 * the adapters and shared statements once, and every later call reuses them.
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

import com.lorvirel.appstore.architecture.db.entity.AppBlack;

import java.util.Collections;
import java.util.List;

public final class AppBlackDaoImpl implements AppBlackDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<AppBlack> __insertionAdapterOfAppBlack;
  private final EntityDeletionOrUpdateAdapter<AppBlack> __deletionAdapterOfAppBlack;
  private final EntityDeletionOrUpdateAdapter<AppBlack> __updateAdapterOfAppBlack;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppBlackDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // INSERT OR ABORT makes insert throw when the new row breaks a constraint on black_app, for
    // example a repeated apkpkgname, instead of replacing the stored entry.
    this.__insertionAdapterOfAppBlack = new EntityInsertionAdapter<AppBlack>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `black_app` (`apkpkgname`,`activity_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppBlack value) {
        // Null strings are sent with bindNull, because bindString does not accept null.
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivity_name());
        }
      }
    };
    this.__deletionAdapterOfAppBlack = new EntityDeletionOrUpdateAdapter<AppBlack>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `black_app` WHERE `apkpkgname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppBlack value) {
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
      }
    };
    // The WHERE clause matches on the entity's own apkpkgname, so an update can change
    // activity_name but cannot move an entry to a different package name.
    this.__updateAdapterOfAppBlack = new EntityDeletionOrUpdateAdapter<AppBlack>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `black_app` SET `apkpkgname` = ?,`activity_name` = ? WHERE `apkpkgname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppBlack value) {
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
        if (value.getActivity_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivity_name());
        }
        // Parameter 3 repeats the value from parameter 1; an entity with package "p" rewrites only
        // the row stored under "p".
        if (value.getApkpkgname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApkpkgname());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM black_app WHERE apkpkgname =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM black_app";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insert(AppBlack appBlack) {
    // Rejects the call when a suspending Room transaction is open on this thread, since this
    // blocking write would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppBlack.insert(appBlack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken before the transaction starts and handed back in the
    // finally block, whatever the outcome.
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
  public AppBlack findByApkpkgname(String apkpkgname) {
    final String _sql = "SELECT * FROM black_app WHERE apkpkgname = ?";
    // Pooled query sized for one argument; the finally block releases it together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null apkpkgname binds SQL NULL, and "= NULL" never matches, so the method then returns
    // null.
    if (apkpkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apkpkgname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column indexes are resolved by name up front, and a missing column throws.
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final AppBlack _result;
      // Only the first matching row is mapped, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new AppBlack();
        final String _tmpApkpkgname;
        if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
          _tmpApkpkgname = null;
        } else {
          _tmpApkpkgname = _cursor.getString(_cursorIndexOfApkpkgname);
        }
        _result.setApkpkgname(_tmpApkpkgname);
        final String _tmpActivity_name;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivity_name = null;
        } else {
          _tmpActivity_name = _cursor.getString(_cursorIndexOfActivityName);
        }
        _result.setActivity_name(_tmpActivity_name);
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
