/*
 * Stores and reads cached API responses in the api_cache table through a Room database. Every
 * write opens its own transaction, commits only after its statement succeeds, and otherwise rolls
 * back when the transaction ends. The lookup binds the key, copies the first matching row into a
 * new ApiCache and returns null when no row matches. The adapters and shared statements are built
 * once in the constructor and reused by every call on this instance.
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

import com.lorvirel.appstore.architecture.db.entity.ApiCache;

import java.util.Collections;
import java.util.List;

public final class ApiCacheDaoImpl implements ApiCacheDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ApiCache> __insertionAdapterOfApiCache;
  private final EntityDeletionOrUpdateAdapter<ApiCache> __deletionAdapterOfApiCache;
  private final EntityDeletionOrUpdateAdapter<ApiCache> __updateAdapterOfApiCache;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApiCacheDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // With INSERT OR ABORT, a row that breaks a constraint on api_cache, such as a repeated
    // apiKey, aborts the statement and makes insert throw rather than overwrite the stored row.
    this.__insertionAdapterOfApiCache = new EntityInsertionAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `api_cache` (`apiKey`,`value`,`requestTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        // A null value cannot go through bindString, so each nullable string column is bound with
        // bindNull instead.
        if (value.getApiKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApiKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // requestTime comes from a primitive long, so it is bound directly with no null case.
        stmt.bindLong(3, value.getRequestTime());
      }
    };
    this.__deletionAdapterOfApiCache = new EntityDeletionOrUpdateAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `api_cache` WHERE `apiKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        if (value.getApiKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApiKey());
        }
      }
    };
    this.__updateAdapterOfApiCache = new EntityDeletionOrUpdateAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        // The key fills both the SET list and the WHERE clause, so update finds the row by the
        // entity's own apiKey and writes the same key back; the key of an existing row cannot be
        // changed through this path.
        return "UPDATE OR ABORT `api_cache` SET `apiKey` = ?,`value` = ?,`requestTime` = ? WHERE `apiKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        if (value.getApiKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApiKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getRequestTime());
        // Parameter 4 feeds the WHERE clause and must carry the same key as parameter 1, so an
        // entity with key "k" updates only the row whose apiKey is "k".
        if (value.getApiKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM api_cache WHERE apiKey =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM api_cache";
        return _query;
      }
    };
  }

  /**
   * No type converters are listed, because every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails fast when the calling thread is inside a suspending Room transaction, which this
    // blocking call would not join.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in the finally block, so it goes back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(ApiCache apiCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      __insertionAdapterOfApiCache.insert(apiCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ApiCache findByApiKey(String apiKey) {
    final String _sql = "SELECT * FROM api_cache WHERE apiKey = ?";
    // The query object is taken with room for one argument and must be released, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL; "apiKey = NULL" matches no row, so a null key always
    // returns null.
    if (apiKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTime");
      final ApiCache _result;
      // Only the first row is read; an empty cursor gives a null result.
      if (_cursor.moveToFirst()) {
        _result = new ApiCache();
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result.setApiKey(_tmpApiKey);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final long _tmpRequestTime;
        _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
        _result.setRequestTime(_tmpRequestTime);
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
  public void update(ApiCache apiCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows returned by handle is dropped, so an entity whose key matches no
      // row changes nothing and raises no error.
      __updateAdapterOfApiCache.handle(apiCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
