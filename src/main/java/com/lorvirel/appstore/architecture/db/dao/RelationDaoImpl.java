/*
 * Stores, deletes and reads RelationApp rows in the relation table through a RoomDatabase. The
 * constructor prepares one insertion adapter and two reusable delete statements, which the write
 * methods share. Every write first asserts it is not inside a suspending transaction, then runs in
 * a transaction that is committed only when setTransactionSuccessful is reached and is always
 * ended in finally. The two reads bind their arguments into a pooled RoomSQLiteQuery, look up
 * column indices by name, copy each cursor row into a new RelationApp, and then close the cursor
 * and release the query even when mapping fails.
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

import com.lorvirel.appstore.architecture.db.entity.RelationApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RelationAppDao by hand-mapping all 33 columns of the relation table, so the column
 * list in the INSERT, the bind positions and the cursor reads must all be kept in step when a
 * column is added or renamed.
 */
@SuppressWarnings("unchecked")
public final class RelationDaoImpl implements RelationAppDao {
  /**
   * Database that every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Turns one RelationApp into an INSERT; used only by insert, which supplies the surrounding
   * transaction.
   */
  private final EntityInsertionAdapter<RelationApp> __insertionAdapterOfRelationApp;

  /**
   * Reusable DELETE keyed on apkpkgname; callers must pair each acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkgName;

  /**
   * Reusable DELETE keyed on relationParent; callers must pair each acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppId;

  /**
   * Only builds the statement holders; the SQL text of each is supplied through its createQuery
   * method.
   */
  public RelationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationApp = new EntityInsertionAdapter<RelationApp>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the row. nullif(?, 0) turns an id of 0 into NULL, for example id 0 is stored
        // as NULL and id 7 is stored as 7. The 33 placeholders follow the column order listed
        // here, which is the order bind uses for positions 1 to 33.
        return "INSERT OR ABORT INTO `relation` (`id`,`appid`,`title`,`apkpkgname`,`apkvername`,`apkvercode`,`category`,`icon`,`level`,`fileurl`,`size`,`servertime`,`downloadsize`,`state`,`type`,`md5`,`progress`,`relationType`,`relationParent`,`active`,`unDecode`,`profUrl`,`profMd5`,`isMultiThreadTask`,`multiThreadCount`,`sarftRecordNumber`,`miitRecordNumber`,`appClassification`,`installPromptEnabled`,`paid`,`cloudDiskInstallFlag`,`userVirtualInstall`,`banner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationApp value) {
        // Position 1 feeds the nullif in the SQL, so an id of 0 reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAppid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getApkpkgname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApkpkgname());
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
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        // Numeric wrapper fields such as level are bound with bindLong, widening the int to a
        // long.
        if (value.getLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLevel());
        }
        if (value.getFileurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileurl());
        }
        stmt.bindLong(11, value.getSize());
        if (value.getServertime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServertime());
        }
        if (value.getDownloadsize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDownloadsize());
        }
        if (value.getState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getState());
        }
        stmt.bindLong(15, value.getType());
        if (value.getMd5() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMd5());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getProgress());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getRelationType());
        }
        if (value.getRelationParent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRelationParent());
        }
        if (value.getActive() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getActive());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL.
        final Integer _tmp;
        if (value.getUnDecode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUnDecode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getProfUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProfUrl());
        }
        if (value.getProfMd5() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProfMd5());
        }
        // Same Boolean-to-integer mapping as unDecode: true is 1, false is 0, null is NULL.
        final Integer _tmp_1;
        if (value.isMultiThreadTask() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMultiThreadTask() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        if (value.getMultiThreadCount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getMultiThreadCount());
        }
        if (value.getSarftRecordNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSarftRecordNumber());
        }
        if (value.getMiitRecordNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMiitRecordNumber());
        }
        // These five values are bound directly as numbers with no null branch, unlike the wrapper
        // fields above.
        stmt.bindLong(28, value.getAppClassification());
        stmt.bindLong(29, value.getInstallPromptEnabled());
        stmt.bindLong(30, value.getPaid());
        stmt.bindLong(31, value.getCloudDiskInstallFlag());
        stmt.bindLong(32, value.getUserVirtualInstall());
        // Last placeholder; the banner string or NULL fills position 33.
        if (value.getBanner() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBanner());
        }
      }
    };
    this.__preparedStmtOfDeleteByPkgName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows on the apkpkgname column.
        final String _query = "DELETE FROM relation WHERE apkpkgname = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows on the relationParent column rather than on appid.
        final String _query = "DELETE FROM relation WHERE  relationParent = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RelationApp relation) {
    // Guards against running this blocking call inside a coroutine-style suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationApp.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageName(final String apkPkgName) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before binding; the finally block must release it so the next
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkgName.acquire();
    int _argIndex = 1;
    // A null name is bound as NULL, and since "apkpkgname = NULL" is never true in SQL, a null
    // argument deletes nothing.
    if (apkPkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apkPkgName);
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction comes before the release, so the statement is handed back only
      // after the commit or rollback.
      __db.endTransaction();
      __preparedStmtOfDeleteByPkgName.release(_stmt);
    }
  }

  @Override
  public void deleteByAppId(final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppId.acquire();
    int _argIndex = 1;
    // As with deleteByPackageName, a null argument becomes "= NULL" and matches no row.
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAppId.release(_stmt);
    }
  }

  @Override
  public List<RelationApp> findAllByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM relation WHERE relationParent = ?";
    // Borrows a pooled query sized for one argument; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the result is an empty list.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Checked after binding but before the query runs; the read itself is not wrapped in a
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor through Room's helper; the cursor must be closed by the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by column name before the loop; a missing column makes the read
      // throw before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final int _cursorIndexOfApkvername = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvername");
      final int _cursorIndexOfApkvercode = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvercode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfFileurl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileurl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfServertime = CursorUtil.getColumnIndexOrThrow(_cursor, "servertime");
      final int _cursorIndexOfDownloadsize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
      final int _cursorIndexOfRelationParent = CursorUtil.getColumnIndexOrThrow(_cursor, "relationParent");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUnDecode = CursorUtil.getColumnIndexOrThrow(_cursor, "unDecode");
      final int _cursorIndexOfProfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profUrl");
      final int _cursorIndexOfProfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "profMd5");
      final int _cursorIndexOfIsMultiThreadTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiThreadTask");
      final int _cursorIndexOfMultiThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "multiThreadCount");
      final int _cursorIndexOfSarftRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sarftRecordNumber");
      final int _cursorIndexOfMiitRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "miitRecordNumber");
      final int _cursorIndexOfAppClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "appClassification");
      final int _cursorIndexOfInstallPromptEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "installPromptEnabled");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfCloudDiskInstallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudDiskInstallFlag");
      final int _cursorIndexOfUserVirtualInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "userVirtualInstall");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      // The list is presized to the cursor's row count, so no growth is needed while filling it.
      final List<RelationApp> _result = new ArrayList<RelationApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelationApp _item;
        _item = new RelationApp();
        // Non-nullable fields such as id, size and type are read with getInt directly and have no
        // null branch.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAppid(_cursor.isNull(_cursorIndexOfAppid) ? null : _cursor.getString(_cursorIndexOfAppid));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setApkpkgname(_cursor.isNull(_cursorIndexOfApkpkgname) ? null : _cursor.getString(_cursorIndexOfApkpkgname));
        _item.setApkvername(_cursor.isNull(_cursorIndexOfApkvername) ? null : _cursor.getString(_cursorIndexOfApkvername));
        _item.setApkvercode(_cursor.isNull(_cursorIndexOfApkvercode) ? null : _cursor.getString(_cursorIndexOfApkvercode));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
        // Nullable integer columns are tested with isNull first so a stored NULL stays null
        // instead of becoming 0.
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        _item.setFileurl(_cursor.isNull(_cursorIndexOfFileurl) ? null : _cursor.getString(_cursorIndexOfFileurl));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _item.setServertime(_cursor.isNull(_cursorIndexOfServertime) ? null : _cursor.getString(_cursorIndexOfServertime));
        final Integer _tmpDownloadsize;
        if (_cursor.isNull(_cursorIndexOfDownloadsize)) {
          _tmpDownloadsize = null;
        } else {
          _tmpDownloadsize = _cursor.getInt(_cursorIndexOfDownloadsize);
        }
        _item.setDownloadsize(_tmpDownloadsize);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final Integer _tmpRelationType;
        if (_cursor.isNull(_cursorIndexOfRelationType)) {
          _tmpRelationType = null;
        } else {
          _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
        }
        _item.setRelationType(_tmpRelationType);
        final String _tmpRelationParent;
        if (_cursor.isNull(_cursorIndexOfRelationParent)) {
          _tmpRelationParent = null;
        } else {
          _tmpRelationParent = _cursor.getString(_cursorIndexOfRelationParent);
        }
        _item.setRelationParent(_tmpRelationParent);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.setActive(_tmpActive);
        // Reverses the insert mapping: NULL stays null, 0 becomes false, and any other value
        // becomes true, for example 1 or 2 both give true.
        final Boolean _tmpUnDecode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnDecode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnDecode);
        }
        if (_tmp == null) {
          _tmpUnDecode = null;
        } else {
          _tmpUnDecode = _tmp != 0;
        }
        _item.setUnDecode(_tmpUnDecode);
        final String _tmpProfUrl;
        if (_cursor.isNull(_cursorIndexOfProfUrl)) {
          _tmpProfUrl = null;
        } else {
          _tmpProfUrl = _cursor.getString(_cursorIndexOfProfUrl);
        }
        _item.setProfUrl(_tmpProfUrl);
        final String _tmpProfMd5;
        if (_cursor.isNull(_cursorIndexOfProfMd5)) {
          _tmpProfMd5 = null;
        } else {
          _tmpProfMd5 = _cursor.getString(_cursorIndexOfProfMd5);
        }
        _item.setProfMd5(_tmpProfMd5);
        // Same integer-to-Boolean rule as unDecode, then passed to setMultiThreadTask.
        final Boolean _tmpIsMultiThreadTask;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
        }
        if (_tmp_1 == null) {
          _tmpIsMultiThreadTask = null;
        } else {
          _tmpIsMultiThreadTask = _tmp_1 != 0;
        }
        _item.setMultiThreadTask(_tmpIsMultiThreadTask);
        final Integer _tmpMultiThreadCount;
        if (_cursor.isNull(_cursorIndexOfMultiThreadCount)) {
          _tmpMultiThreadCount = null;
        } else {
          _tmpMultiThreadCount = _cursor.getInt(_cursorIndexOfMultiThreadCount);
        }
        _item.setMultiThreadCount(_tmpMultiThreadCount);
        final String _tmpSarftRecordNumber;
        if (_cursor.isNull(_cursorIndexOfSarftRecordNumber)) {
          _tmpSarftRecordNumber = null;
        } else {
          _tmpSarftRecordNumber = _cursor.getString(_cursorIndexOfSarftRecordNumber);
        }
        _item.setSarftRecordNumber(_tmpSarftRecordNumber);
        final String _tmpMiitRecordNumber;
        if (_cursor.isNull(_cursorIndexOfMiitRecordNumber)) {
          _tmpMiitRecordNumber = null;
        } else {
          _tmpMiitRecordNumber = _cursor.getString(_cursorIndexOfMiitRecordNumber);
        }
        _item.setMiitRecordNumber(_tmpMiitRecordNumber);
        // These five integer columns are read with no null check, matching the unconditional binds
        // in the insert.
        _item.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
        _item.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
        _item.setPaid(_cursor.getInt(_cursorIndexOfPaid));
        _item.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
        _item.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _item.setBanner(_tmpBanner);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RelationApp findRelation(final String packageName, final int relationType) {
    final String _sql = "SELECT * FROM relation WHERE apkpkgname = ? AND relationType = ?";
    // Pooled query sized for the two arguments bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null package name binds NULL, so no row can match and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    // The int relationType is widened and bound as a long at position 2.
    _statement.bindLong(_argIndex, relationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfApkpkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "apkpkgname");
      final int _cursorIndexOfApkvername = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvername");
      final int _cursorIndexOfApkvercode = CursorUtil.getColumnIndexOrThrow(_cursor, "apkvercode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfFileurl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileurl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfServertime = CursorUtil.getColumnIndexOrThrow(_cursor, "servertime");
      final int _cursorIndexOfDownloadsize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
      final int _cursorIndexOfRelationParent = CursorUtil.getColumnIndexOrThrow(_cursor, "relationParent");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUnDecode = CursorUtil.getColumnIndexOrThrow(_cursor, "unDecode");
      final int _cursorIndexOfProfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profUrl");
      final int _cursorIndexOfProfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "profMd5");
      final int _cursorIndexOfIsMultiThreadTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiThreadTask");
      final int _cursorIndexOfMultiThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "multiThreadCount");
      final int _cursorIndexOfSarftRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sarftRecordNumber");
      final int _cursorIndexOfMiitRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "miitRecordNumber");
      final int _cursorIndexOfAppClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "appClassification");
      final int _cursorIndexOfInstallPromptEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "installPromptEnabled");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfCloudDiskInstallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudDiskInstallFlag");
      final int _cursorIndexOfUserVirtualInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "userVirtualInstall");
      // Same by-name index lookup as in findAllByPackageName, done before reading the first row.
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final RelationApp _result;
      // Only the first row is read; further matches are ignored, and with no ORDER BY which
      // matching row comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new RelationApp();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAppid(_cursor.isNull(_cursorIndexOfAppid) ? null : _cursor.getString(_cursorIndexOfAppid));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setApkpkgname(_cursor.isNull(_cursorIndexOfApkpkgname) ? null : _cursor.getString(_cursorIndexOfApkpkgname));
        _result.setApkvername(_cursor.isNull(_cursorIndexOfApkvername) ? null : _cursor.getString(_cursorIndexOfApkvername));
        _result.setApkvercode(_cursor.isNull(_cursorIndexOfApkvercode) ? null : _cursor.getString(_cursorIndexOfApkvercode));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _result.setLevel(_tmpLevel);
        _result.setFileurl(_cursor.isNull(_cursorIndexOfFileurl) ? null : _cursor.getString(_cursorIndexOfFileurl));
        _result.setSize(_cursor.getInt(_cursorIndexOfSize));
        _result.setServertime(_cursor.isNull(_cursorIndexOfServertime) ? null : _cursor.getString(_cursorIndexOfServertime));
        final Integer _tmpDownloadsize;
        if (_cursor.isNull(_cursorIndexOfDownloadsize)) {
          _tmpDownloadsize = null;
        } else {
          _tmpDownloadsize = _cursor.getInt(_cursorIndexOfDownloadsize);
        }
        _result.setDownloadsize(_tmpDownloadsize);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _result.setProgress(_tmpProgress);
        final Integer _tmpRelationType;
        if (_cursor.isNull(_cursorIndexOfRelationType)) {
          _tmpRelationType = null;
        } else {
          _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
        }
        _result.setRelationType(_tmpRelationType);
        final String _tmpRelationParent;
        if (_cursor.isNull(_cursorIndexOfRelationParent)) {
          _tmpRelationParent = null;
        } else {
          _tmpRelationParent = _cursor.getString(_cursorIndexOfRelationParent);
        }
        _result.setRelationParent(_tmpRelationParent);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _result.setActive(_tmpActive);
        final Boolean _tmpUnDecode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnDecode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnDecode);
        }
        if (_tmp == null) {
          _tmpUnDecode = null;
        } else {
          _tmpUnDecode = _tmp != 0;
        }
        _result.setUnDecode(_tmpUnDecode);
        final String _tmpProfUrl;
        if (_cursor.isNull(_cursorIndexOfProfUrl)) {
          _tmpProfUrl = null;
        } else {
          _tmpProfUrl = _cursor.getString(_cursorIndexOfProfUrl);
        }
        _result.setProfUrl(_tmpProfUrl);
        final String _tmpProfMd5;
        if (_cursor.isNull(_cursorIndexOfProfMd5)) {
          _tmpProfMd5 = null;
        } else {
          _tmpProfMd5 = _cursor.getString(_cursorIndexOfProfMd5);
        }
        _result.setProfMd5(_tmpProfMd5);
        final Boolean _tmpIsMultiThreadTask;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
        }
        if (_tmp_1 == null) {
          _tmpIsMultiThreadTask = null;
        } else {
          _tmpIsMultiThreadTask = _tmp_1 != 0;
        }
        _result.setMultiThreadTask(_tmpIsMultiThreadTask);
        final Integer _tmpMultiThreadCount;
        if (_cursor.isNull(_cursorIndexOfMultiThreadCount)) {
          _tmpMultiThreadCount = null;
        } else {
          _tmpMultiThreadCount = _cursor.getInt(_cursorIndexOfMultiThreadCount);
        }
        _result.setMultiThreadCount(_tmpMultiThreadCount);
        final String _tmpSarftRecordNumber;
        if (_cursor.isNull(_cursorIndexOfSarftRecordNumber)) {
          _tmpSarftRecordNumber = null;
        } else {
          _tmpSarftRecordNumber = _cursor.getString(_cursorIndexOfSarftRecordNumber);
        }
        _result.setSarftRecordNumber(_tmpSarftRecordNumber);
        final String _tmpMiitRecordNumber;
        if (_cursor.isNull(_cursorIndexOfMiitRecordNumber)) {
          _tmpMiitRecordNumber = null;
        } else {
          _tmpMiitRecordNumber = _cursor.getString(_cursorIndexOfMiitRecordNumber);
        }
        _result.setMiitRecordNumber(_tmpMiitRecordNumber);
        _result.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
        _result.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
        _result.setPaid(_cursor.getInt(_cursorIndexOfPaid));
        _result.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
        _result.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _result.setBanner(_tmpBanner);
      } else {
        // No matching row yields null rather than an empty object, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed; Boolean fields are converted to and from integers
   * inline in bind and in the readers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
