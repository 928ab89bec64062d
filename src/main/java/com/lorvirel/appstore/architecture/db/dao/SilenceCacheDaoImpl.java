/*
 * Room data access for the silenceCache table, whose rows pair a package name with a version code
 * held as text. insert writes one row in its own transaction and fails on a constraint conflict.
 * find returns the row that matches both values, or null. Its query is pooled, bound by position,
 * and released only after the cursor closes.
 */
package com.lorvirel.appstore.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.architecture.db.entity.SilenceCache;

import java.util.Collections;
import java.util.List;

public final class SilenceCacheDaoImpl implements SilenceCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SilenceCache> __insertionAdapterOfSilenceCache;

  public SilenceCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSilenceCache = new EntityInsertionAdapter<SilenceCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a table constraint throws and nothing is written,
        // unlike the REPLACE behaviour of the onlineApp insert.
        return "INSERT OR ABORT INTO `silenceCache` (`apkpkgname`,`apkvercode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilenceCache value) {
        if (value.getApkpkgname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApkpkgname());
        }
        // Unlike OnlineApp, the version code here is a String, so a null version code is bound as
        // SQL NULL.
        if (value.getApkvercode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApkvercode());
        }
      }
    };
  }

  @Override
  public void insert(final SilenceCache silenceCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSilenceCache.insert(silenceCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SilenceCache find(final String apkpkgname, final String apkvercode) {
    // Both conditions must hold, and = never matches NULL, so passing null for either argument
    // makes find return null.
    final String _sql = "SELECT * FROM silenceCache WHERE apkpkgname = ? AND apkvercode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (apkpkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apkpkgname);
    }
    // Placeholder positions are 1-based and follow the order of the ? marks: package name first,
    // version code second.
    _argIndex = 2;
    if (apkvercode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apkvercode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final int _cursorIndexOfApkvercode = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvercode");
      final SilenceCache _result;
      // Only the first matching row is read; with no match the method returns null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new SilenceCache();
        final String _tmpApkpkgname;
        if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
          _tmpApkpkgname = null;
        } else {
          _tmpApkpkgname = _cursor.getString(_cursorIndexOfApkpkgname);
        }
        _result.setApkpkgname(_tmpApkpkgname);
        final String _tmpApkvercode;
        if (_cursor.isNull(_cursorIndexOfApkvercode)) {
          _tmpApkvercode = null;
        } else {
          _tmpApkvercode = _cursor.getString(_cursorIndexOfApkvercode);
        }
        _result.setApkvercode(_tmpApkvercode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, on both the success path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
