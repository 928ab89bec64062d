/*
 * Keeps MultiDownModel rows in the multiDown table, where update matches a row on packageName,
 * versionCode and threadId. One package version can therefore hold several rows that differ by
 * threadId. findByPackageNameAndVersionCode returns all such rows, and insert and update write a
 * single row through prepared adapters. deleteByPackageNameAndVersionCode clears every row of a
 * package version with one shared statement. Each write opens and closes its own transaction, and
 * each read or delete hands back its pooled statement when done.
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

import com.lorvirel.appstore.architecture.db.entity.MultiDownModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiDownDaoImpl implements MultiDownDao {
  private final RoomDatabase __db;

  /**
   * With OR REPLACE, inserting a row that conflicts on a unique key overwrites the old row instead
   * of failing.
   */
  private final EntityInsertionAdapter<MultiDownModel> __insertionAdapterOfMultiDownModel;

  /**
   * Matches on all three key columns, which are bound again from the same object. Effectively,
   * only url, startLocation, endLocation and current change.
   */
  private final EntityDeletionOrUpdateAdapter<MultiDownModel> __updateAdapterOfMultiDownModel;

  /**
   * A shared delete statement, acquired per call and released afterwards so that later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageNameAndVersionCode;

  public MultiDownDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMultiDownModel = new EntityInsertionAdapter<MultiDownModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `multiDown` (`packageName`,`versionCode`,`threadId`,`url`,`startLocation`,`endLocation`,`current`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiDownModel value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        // versionCode and threadId are ints widened to long, and the three location values are
        // longs bound unchanged. None of these can be NULL.
        stmt.bindLong(2, value.getVersionCode());
        stmt.bindLong(3, value.getThreadId());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getStartLocation());
        stmt.bindLong(6, value.getEndLocation());
        stmt.bindLong(7, value.getCurrent());
      }
    };
    this.__updateAdapterOfMultiDownModel = new EntityDeletionOrUpdateAdapter<MultiDownModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `multiDown` SET `packageName` = ?,`versionCode` = ?,`threadId` = ?,`url` = ?,`startLocation` = ?,`endLocation` = ?,`current` = ? WHERE `packageName` = ? AND `versionCode` = ? AND `threadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiDownModel value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        stmt.bindLong(2, value.getVersionCode());
        stmt.bindLong(3, value.getThreadId());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getStartLocation());
        stmt.bindLong(6, value.getEndLocation());
        stmt.bindLong(7, value.getCurrent());
        // Placeholders 8 to 10 repeat the key from the same object for the WHERE clause. For
        // example, packageName p, versionCode 3 and threadId 1 update only the row with exactly
        // those three values.
        if (value.getPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageName());
        }
        stmt.bindLong(9, value.getVersionCode());
        stmt.bindLong(10, value.getThreadId());
      }
    };
    this.__preparedStmtOfDeleteByPackageNameAndVersionCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM multiDown WHERE packageName =? AND versionCode = ?";
        return _query;
      }
    };
  }

  /**
   * No converters are registered because every column is a string, an int or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<MultiDownModel> findByPackageNameAndVersionCode(String packageName, int versionCode) {
    final String _sql = "SELECT * FROM multiDown WHERE packageName = ? AND versionCode =? ";
    // Two argument slots: slot 1 takes packageName and slot 2 takes versionCode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null packageName compares against NULL, which never matches, so the result is an empty
    // list.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, versionCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocation");
      final int _cursorIndexOfEndLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "endLocation");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      // The list is pre-sized to the row count. With no ORDER BY, rows arrive in whatever order
      // SQLite returns them, so callers cannot rely on threadId order.
      final List<MultiDownModel> _result = new ArrayList<MultiDownModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiDownModel _item;
        _item = new MultiDownModel();
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final int _tmpThreadId;
        _tmpThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _item.setThreadId(_tmpThreadId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final long _tmpStartLocation;
        _tmpStartLocation = _cursor.getLong(_cursorIndexOfStartLocation);
        _item.setStartLocation(_tmpStartLocation);
        final long _tmpEndLocation;
        _tmpEndLocation = _cursor.getLong(_cursorIndexOfEndLocation);
        _item.setEndLocation(_tmpEndLocation);
        final long _tmpCurrent;
        _tmpCurrent = _cursor.getLong(_cursorIndexOfCurrent);
        _item.setCurrent(_tmpCurrent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(MultiDownModel multiDown) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMultiDownModel.insert(multiDown);
      // A failure skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MultiDownModel multiDown) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is discarded. An object with no matching row changes
      // nothing and raises no error.
      __updateAdapterOfMultiDownModel.handle(multiDown);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageNameAndVersionCode(String packageName, int versionCode) {
    // Room throws here if the call comes from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. release in finally must hand it back so that the next call can
    // reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageNameAndVersionCode.acquire();
    int _argIndex = 1;
    // A null packageName binds NULL, which matches no row, so nothing is deleted.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, versionCode);
    __db.beginTransaction();
    try {
      // Removes every threadId row of that package version in one statement. The count of deleted
      // rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, whether the delete succeeded or threw.
      __preparedStmtOfDeleteByPackageNameAndVersionCode.release(_stmt);
    }
  }
}
