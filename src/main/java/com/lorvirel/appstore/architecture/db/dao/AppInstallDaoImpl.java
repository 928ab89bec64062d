/*
 * Maps AppInstall objects to and from rows of the appInfo table through Room's adapter and
 * statement classes. The constructor builds four reusable helpers on the one RoomDatabase: an
 * insertion adapter, a delete-by-id adapter, an update adapter and a shared delete-by-packagename
 * statement. The public methods pick the matching helper, and each write method runs it between
 * beginTransaction, setTransactionSuccessful and endTransaction. findByPackage reads a single row
 * through a pooled query and a cursor, and releases both in a finally block. The column order in
 * the SQL strings and the bind positions must stay in step across the insert, update and read
 * paths.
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

import com.lorvirel.appstore.architecture.db.entity.AppInstall;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppInstallDaoImpl implements AppInstallDao {
  // Database that every adapter, shared statement and query here runs against; each write method
  // begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Supplies its SQL through createQuery and fills the 28 placeholders through bind when insert is
  // called.
  private final EntityInsertionAdapter<AppInstall> __insertionAdapterOfAppInstall;

  // Deletes a single row matched on id alone; only the entity's id is bound, and its other fields
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<AppInstall> __deletionAdapterOfAppInstall;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<AppInstall> __updateAdapterOfAppInstall;

  // Compiled once and reused; each acquire must be paired with a release so that the next caller
  // can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public AppInstallDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInstall = new EntityInsertionAdapter<AppInstall>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of the bound id when that id is 0, so an id of 0
        // inserts NULL while an id of 5 inserts 5. OR ABORT makes a constraint conflict fail the
        // statement with an exception rather than replace the existing row. The 28 column names
        // map in order to placeholders 1 to 28, which the bind method below must follow.
        return "INSERT OR ABORT INTO `appInfo` (`id`,`appid`,`name`,`packagename`,`apkvername`,`apkvercode`,`classname`,`icon`,`remarkLevel`,`installFileSize`,`hasUpdate`,`installTime`,`version`,`classid`,`iconname`,`description`,`favorited`,`iconurl`,`sysapp`,`comapp`,`iswidget`,`versionid`,`memo`,`upgradetype`,`created`,`cloudDiskInstallFlag`,`userVirtualInstall`,`banner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInstall value) {
        // Bound without a null check, unlike most of the columns below; a value of 0 becomes NULL
        // through the nullif in the SQL.
        stmt.bindLong(1, value.getId());
        // Each nullable reference column follows this pattern: a missing value is bound as SQL
        // NULL rather than being passed to bindString.
        if (value.getAppid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPackagename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackagename());
        }
        if (value.getApkvername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApkvername());
        }
        if (value.getApkvercode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApkvercode());
        }
        if (value.getClassname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassname());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getRemarkLevel() == null) {
          // remarkLevel, installFileSize and hasUpdate are numeric, so they are bound with
          // bindLong; findByPackage reads them back as Integer, which keeps NULL distinct from 0.
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRemarkLevel());
        }
        if (value.getInstallFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInstallFileSize());
        }
        if (value.getHasUpdate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHasUpdate());
        }
        if (value.getInstallTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstallTime());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        if (value.getClassid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClassid());
        }
        if (value.getIconname() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        if (value.getFavorited() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFavorited());
        }
        if (value.getIconurl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIconurl());
        }
        if (value.getSysapp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSysapp());
        }
        if (value.getComapp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComapp());
        }
        if (value.getIswidget() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIswidget());
        }
        if (value.getVersionid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVersionid());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMemo());
        }
        if (value.getUpgradetype() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUpgradetype());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreated());
        }
        // cloudDiskInstallFlag and userVirtualInstall are bound with no null check, and
        // findByPackage reads them with getInt and no isNull check, so these two columns are
        // treated as always holding a value.
        stmt.bindLong(26, value.getCloudDiskInstallFlag());
        stmt.bindLong(27, value.getUserVirtualInstall());
        if (value.getBanner() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBanner());
        }
      }
    };
    this.__deletionAdapterOfAppInstall = new EntityDeletionOrUpdateAdapter<AppInstall>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the one row with this id; if no row has that id, nothing is deleted and
        // no error is raised.
        return "DELETE FROM `appInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInstall value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppInstall = new EntityDeletionOrUpdateAdapter<AppInstall>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 28 follow the same column order as the INSERT, and placeholder 29 in
        // the WHERE clause is the id again. For an entity with id 7, the statement sets id = 7 and
        // the other columns, WHERE id = 7. Because both ids come from the same getter, this path
        // cannot move a row to a new id. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `appInfo` SET `id` = ?,`appid` = ?,`name` = ?,`packagename` = ?,`apkvername` = ?,`apkvercode` = ?,`classname` = ?,`icon` = ?,`remarkLevel` = ?,`installFileSize` = ?,`hasUpdate` = ?,`installTime` = ?,`version` = ?,`classid` = ?,`iconname` = ?,`description` = ?,`favorited` = ?,`iconurl` = ?,`sysapp` = ?,`comapp` = ?,`iswidget` = ?,`versionid` = ?,`memo` = ?,`upgradetype` = ?,`created` = ?,`cloudDiskInstallFlag` = ?,`userVirtualInstall` = ?,`banner` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInstall value) {
        // Positions 1 to 28 are bound exactly as in the insertion adapter's bind, so any change to
        // a column has to be made in both places.
        stmt.bindLong(1, value.getId());
        if (value.getAppid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPackagename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackagename());
        }
        if (value.getApkvername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApkvername());
        }
        if (value.getApkvercode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApkvercode());
        }
        if (value.getClassname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassname());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getRemarkLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRemarkLevel());
        }
        if (value.getInstallFileSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInstallFileSize());
        }
        if (value.getHasUpdate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHasUpdate());
        }
        if (value.getInstallTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstallTime());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        if (value.getClassid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClassid());
        }
        if (value.getIconname() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        if (value.getFavorited() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFavorited());
        }
        if (value.getIconurl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIconurl());
        }
        if (value.getSysapp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSysapp());
        }
        if (value.getComapp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComapp());
        }
        if (value.getIswidget() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIswidget());
        }
        if (value.getVersionid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVersionid());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMemo());
        }
        if (value.getUpgradetype() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUpgradetype());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreated());
        }
        stmt.bindLong(26, value.getCloudDiskInstallFlag());
        stmt.bindLong(27, value.getUserVirtualInstall());
        if (value.getBanner() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBanner());
        }
        // Fills the WHERE placeholder; it uses the same id as position 1, so the id column is
        // rewritten to its own value.
        stmt.bindLong(29, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose packagename matches, which may be none or many. A NULL argument
        // matches no row, because in SQL a comparison with NULL is never true.
        final String _query = "DELETE FROM appInfo WHERE packagename = ?";
        return _query;
      }
    };
  }

  // Reports that this DAO needs no type converters, since every column maps directly to a string
  // or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the first matching row as a new AppInstall, or null when nothing matches. The query
  // has no ORDER BY, so if several rows share a package name, which one comes back is unspecified.
  // A null packageName is bound as NULL and matches nothing.
  @Override
  public AppInstall findByPackage(final String packageName) {
    final String _sql = "SELECT * FROM appInfo WHERE packagename = ?";
    // Takes a query object from Room's pool, sized for one argument; the finally block below has
    // to release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Guards against running this blocking query while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is instead of copying it, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once, before any value is read. getColumnIndexOrThrow
      // throws if any of the 28 names is missing from the result, so a mismatched schema fails
      // here instead of returning a partly filled object.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
      final int _cursorIndexOfApkvername = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvername");
      final int _cursorIndexOfApkvercode = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvercode");
      final int _cursorIndexOfClassname = CursorUtil.getColumnIndexOrThrow(_cursor, "classname");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfRemarkLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkLevel");
      final int _cursorIndexOfInstallFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "installFileSize");
      final int _cursorIndexOfHasUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdate");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfIconname = CursorUtil.getColumnIndexOrThrow(_cursor, "iconname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "favorited");
      final int _cursorIndexOfIconurl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconurl");
      final int _cursorIndexOfSysapp = CursorUtil.getColumnIndexOrThrow(_cursor, "sysapp");
      final int _cursorIndexOfComapp = CursorUtil.getColumnIndexOrThrow(_cursor, "comapp");
      final int _cursorIndexOfIswidget = CursorUtil.getColumnIndexOrThrow(_cursor, "iswidget");
      final int _cursorIndexOfVersionid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionid");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfUpgradetype = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradetype");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCloudDiskInstallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudDiskInstallFlag");
      final int _cursorIndexOfUserVirtualInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "userVirtualInstall");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final AppInstall _result;
      // moveToFirst is false on an empty result, which makes the method return null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new AppInstall();
        // id is read with no isNull check, unlike the nullable string columns below it.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAppid(_cursor.isNull(_cursorIndexOfAppid) ? null : _cursor.getString(_cursorIndexOfAppid));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setPackagename(_cursor.isNull(_cursorIndexOfPackagename) ? null : _cursor.getString(_cursorIndexOfPackagename));
        _result.setApkvername(_cursor.isNull(_cursorIndexOfApkvername) ? null : _cursor.getString(_cursorIndexOfApkvername));
        _result.setApkvercode(_cursor.isNull(_cursorIndexOfApkvercode) ? null : _cursor.getString(_cursorIndexOfApkvercode));
        _result.setClassname(_cursor.isNull(_cursorIndexOfClassname) ? null : _cursor.getString(_cursorIndexOfClassname));
        _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
        // Using a wrapper keeps NULL apart from 0: a NULL remarkLevel gives null, while a stored 3
        // gives 3. The next two blocks do the same for installFileSize and hasUpdate.
        final Integer _tmpRemarkLevel;
        if (_cursor.isNull(_cursorIndexOfRemarkLevel)) {
          _tmpRemarkLevel = null;
        } else {
          _tmpRemarkLevel = _cursor.getInt(_cursorIndexOfRemarkLevel);
        }
        _result.setRemarkLevel(_tmpRemarkLevel);
        final Integer _tmpInstallFileSize;
        if (_cursor.isNull(_cursorIndexOfInstallFileSize)) {
          _tmpInstallFileSize = null;
        } else {
          _tmpInstallFileSize = _cursor.getInt(_cursorIndexOfInstallFileSize);
        }
        _result.setInstallFileSize(_tmpInstallFileSize);
        final Integer _tmpHasUpdate;
        if (_cursor.isNull(_cursorIndexOfHasUpdate)) {
          _tmpHasUpdate = null;
        } else {
          _tmpHasUpdate = _cursor.getInt(_cursorIndexOfHasUpdate);
        }
        _result.setHasUpdate(_tmpHasUpdate);
        _result.setInstallTime(_cursor.isNull(_cursorIndexOfInstallTime) ? null : _cursor.getString(_cursorIndexOfInstallTime));
        _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
        _result.setClassid(_cursor.isNull(_cursorIndexOfClassid) ? null : _cursor.getString(_cursorIndexOfClassid));
        _result.setIconname(_cursor.isNull(_cursorIndexOfIconname) ? null : _cursor.getString(_cursorIndexOfIconname));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setFavorited(_cursor.isNull(_cursorIndexOfFavorited) ? null : _cursor.getString(_cursorIndexOfFavorited));
        _result.setIconurl(_cursor.isNull(_cursorIndexOfIconurl) ? null : _cursor.getString(_cursorIndexOfIconurl));
        _result.setSysapp(_cursor.isNull(_cursorIndexOfSysapp) ? null : _cursor.getString(_cursorIndexOfSysapp));
        _result.setComapp(_cursor.isNull(_cursorIndexOfComapp) ? null : _cursor.getString(_cursorIndexOfComapp));
        _result.setIswidget(_cursor.isNull(_cursorIndexOfIswidget) ? null : _cursor.getString(_cursorIndexOfIswidget));
        _result.setVersionid(_cursor.isNull(_cursorIndexOfVersionid) ? null : _cursor.getString(_cursorIndexOfVersionid));
        _result.setMemo(_cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo));
        _result.setUpgradetype(_cursor.isNull(_cursorIndexOfUpgradetype) ? null : _cursor.getString(_cursorIndexOfUpgradetype));
        _result.setCreated(_cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getString(_cursorIndexOfCreated));
        // Read with no isNull check, which matches the unconditional bindLong calls in both
        // adapters.
        _result.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
        _result.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
        _result.setBanner(_cursor.isNull(_cursorIndexOfBanner) ? null : _cursor.getString(_cursorIndexOfBanner));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen in finally, so they still
      // run when the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // setTransactionSuccessful is reached only if the insert returns normally. Otherwise
  // endTransaction rolls back, for example after an OR ABORT conflict, and the exception
  // propagates to the caller.
  @Override
  public void insert(final AppInstall appInstall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInstall.insert(appInstall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackage(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is released in finally only after endTransaction, so
    // the statement stays held for the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows that this call returns is discarded, so callers cannot tell
      // whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  // handle binds the entity and runs the UPDATE. If no row has the entity's id, no row changes and
  // no error is raised.
  @Override
  public void update(final AppInstall appInstall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppInstall.handle(appInstall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
