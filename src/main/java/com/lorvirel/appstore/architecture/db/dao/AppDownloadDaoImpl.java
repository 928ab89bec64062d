/*
 * Stores, finds and removes AppDownload rows in the appdownload table of a Room database. Writes
 * go through three entity adapters and four shared DELETE statements, all built once in the
 * constructor on the same RoomDatabase. Each write method runs one statement inside its own
 * transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, run it, and copy every
 * column of each row into a new AppDownload, with nullable booleans kept as 1, 0 or NULL. Update
 * and delete find rows by apkpkgname plus apkvercode, while lists and bulk deletes filter on the
 * type column.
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

import com.lorvirel.appstore.architecture.db.entity.AppDownload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access object for the appdownload table. All statements run on the database passed to
 * the constructor, and each method is synchronous, so callers must invoke it off any thread Room
 * forbids for blocking queries. Inserted column order, bound indices and read-back setters must
 * stay aligned by hand: 48 columns, written in one order and read back by name.
 */
public final class AppDownloadDaoImpl implements AppDownloadDao {
    /**
     * Shared handle used for every transaction, statement and query below; held for the object's
     * lifetime and never replaced.
     */
    private final RoomDatabase database;

    /**
     * Builds and binds the 48-column INSERT OR ABORT statement; insert(AppDownload) is its only
     * user here.
     */
    private final EntityInsertionAdapter<AppDownload> insertionAdapterOfAppDownload;

    /**
     * Deletes one row matched on apkpkgname and apkvercode, filled from an AppDownload; it is
     * built in the constructor, but no method here calls it.
     */
    private final EntityDeletionOrUpdateAdapter<AppDownload> deletionAdapterOfAppDownload;

    /**
     * Rewrites all 48 columns of the row whose apkpkgname and apkvercode equal the entity's own;
     * used by update(AppDownload).
     */
    private final EntityDeletionOrUpdateAdapter<AppDownload> updateAdapterOfAppDownload;

    /**
     * Reusable DELETE with two placeholders, package then version code, run by
     * updateByPackageAndActivity.
     */
    private final SharedSQLiteStatement deleteByPackageAndVersionStatement;

    /**
     * Reusable DELETE with one placeholder that removes every row for a package, whatever its
     * version or type; run by deleteByPackage.
     */
    private final SharedSQLiteStatement deleteByPackageStatement;

    // Deletes only the entries of type 100.
    private final SharedSQLiteStatement deleteAllStatement;

    // Deletes every entry of the table.
    private final SharedSQLiteStatement deleteInvalidStatement;

    /**
     * Only builds statement factories; no SQL is compiled or run here, because each adapter and
     * shared statement compiles its query lazily the first time it is acquired.
     */
    public AppDownloadDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Each bind call fills placeholder n with the n-th column listed in createQuery, so adding
        // a column means changing the SQL text, this binder, the update binder and all four
        // readers together.
        this.insertionAdapterOfAppDownload = new EntityInsertionAdapter<AppDownload>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 48 placeholders are positional; OR ABORT makes a
                // constraint conflict throw and undo this statement, and insert() then ends its
                // transaction without marking it successful, so nothing is kept.
                return "INSERT OR ABORT INTO `appdownload` (`id`,`versionLog`,`isThirdParty`,`sourceMd5`,`diffUrl`,`diffMd5`,`diffSize`,`diffErrorVerCode`,`pointChannel`,`pointType`,`pointTitle`,`openParam`,`isSpecial`,`appType`,`virtualPackageName`,`esAction`,`appid`,`title`,`apkpkgname`,`apkvername`,`apkvercode`,`category`,`icon`,`level`,`fileurl`,`size`,`servertime`,`downloadsize`,`state`,`type`,`md5`,`progress`,`relationType`,`relationParent`,`active`,`unDecode`,`profUrl`,`profMd5`,`isMultiThreadTask`,`multiThreadCount`,`sarftRecordNumber`,`miitRecordNumber`,`appClassification`,`installPromptEnabled`,`paid`,`cloudDiskInstallFlag`,`userVirtualInstall`,`banner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppDownload value) {
                // Bound with no null check, unlike most columns; the getter's value goes in as a
                // long.
                stmt.bindLong(1, value.getId());
                if (value.getVersionLog() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVersionLog());
                }
                // Nullable boolean stored as an integer: true becomes 1, false 0, and null stays
                // NULL so the read side can tell unset apart from false.
                final Integer _tmp;
                if (value.isThirdParty() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isThirdParty() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // String columns follow one pattern: a null getter result binds SQL NULL,
                // otherwise the text is bound as-is.
                if (value.getSourceMd5() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSourceMd5());
                }
                if (value.getDiffUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDiffUrl());
                }
                if (value.getDiffMd5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiffMd5());
                }
                // Integer columns bind NULL for a null getter, otherwise the number widened to
                // long.
                if (value.getDiffSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDiffSize());
                }
                if (value.getDiffErrorVerCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDiffErrorVerCode());
                }
                if (value.getPointChannel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPointChannel());
                }
                if (value.getPointType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getPointType());
                }
                if (value.getPointTitle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPointTitle());
                }
                if (value.getOpenParam() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOpenParam());
                }
                final Integer _tmp_1;
                if (value.isSpecial() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isSpecial() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
                if (value.getAppType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAppType());
                }
                if (value.getVirtualPackageName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVirtualPackageName());
                }
                if (value.getEsAction() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEsAction());
                }
                if (value.getAppid() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAppid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTitle());
                }
                if (value.getApkpkgname() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getApkpkgname());
                }
                if (value.getApkvername() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getApkvername());
                }
                if (value.getApkvercode() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getApkvercode());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCategory());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIcon());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getLevel());
                }
                if (value.getFileurl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getFileurl());
                }
                // Size is bound with no null check, so the row always gets a number here.
                stmt.bindLong(26, value.getSize());
                if (value.getServertime() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServertime());
                }
                if (value.getDownloadsize() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getDownloadsize());
                }
                if (value.getState() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getState());
                }
                // Type is also bound with no null check; it is the column that findByStatus,
                // findAll and deleteAll filter on, so its value decides which later queries see
                // the row.
                stmt.bindLong(30, value.getType());
                if (value.getMd5() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getMd5());
                }
                if (value.getProgress() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getProgress());
                }
                if (value.getRelationType() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getRelationType());
                }
                if (value.getRelationParent() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getRelationParent());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.getActive());
                }
                // Same tri-state boolean scheme as positions 3 and 13, here for unDecode at
                // position 36.
                final Integer _tmp_2;
                if (value.getUnDecode() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getUnDecode() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, _tmp_2);
                }
                if (value.getProfUrl() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getProfUrl());
                }
                if (value.getProfMd5() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getProfMd5());
                }
                // isMultiThreadTask uses the tri-state scheme too; the reader turns any non-zero
                // stored value back into true.
                final Integer _tmp_3;
                if (value.isMultiThreadTask() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isMultiThreadTask() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_3);
                }
                if (value.getMultiThreadCount() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, value.getMultiThreadCount());
                }
                if (value.getSarftRecordNumber() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSarftRecordNumber());
                }
                if (value.getMiitRecordNumber() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getMiitRecordNumber());
                }
                // These five are bound without null checks, positions 43 to 47, matching the
                // unconditional getInt reads in every query below.
                stmt.bindLong(43, value.getAppClassification());
                stmt.bindLong(44, value.getInstallPromptEnabled());
                stmt.bindLong(45, value.getPaid());
                stmt.bindLong(46, value.getCloudDiskInstallFlag());
                stmt.bindLong(47, value.getUserVirtualInstall());
                // Banner is the last column, position 48, which must equal the count of
                // placeholders in the INSERT text.
                if (value.getBanner() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getBanner());
                }
            }
        };
        // Binds only the two key columns; the rest of the entity is ignored when deleting.
        this.deletionAdapterOfAppDownload = new EntityDeletionOrUpdateAdapter<AppDownload>(__db) {
            @Override
            public String createQuery() {
                // Matching uses plain equality, so an entity whose package name or version code is
                // null binds NULL and, under SQL's NULL rules, matches no row.
                return "DELETE FROM `appdownload` WHERE `apkpkgname` = ? AND `apkvercode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppDownload value) {
                // Position 1 is the package name and position 2 the version code, in the same
                // order as the WHERE clause.
                if (value.getApkpkgname() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getApkpkgname());
                }
                if (value.getApkvercode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getApkvercode());
                }
            }
        };
        // Builds the statement run by update(); like the insert, OR ABORT makes a constraint
        // conflict throw instead of silently skipping the row.
        this.updateAdapterOfAppDownload = new EntityDeletionOrUpdateAdapter<AppDownload>(__db) {
            @Override
            public String createQuery() {
                // SET lists the same 48 columns in the same order as the INSERT, then two extra
                // placeholders for the WHERE clause, 50 in total.
                return "UPDATE OR ABORT `appdownload` SET `id` = ?,`versionLog` = ?,`isThirdParty` = ?,`sourceMd5` = ?,`diffUrl` = ?,`diffMd5` = ?,`diffSize` = ?,`diffErrorVerCode` = ?,`pointChannel` = ?,`pointType` = ?,`pointTitle` = ?,`openParam` = ?,`isSpecial` = ?,`appType` = ?,`virtualPackageName` = ?,`esAction` = ?,`appid` = ?,`title` = ?,`apkpkgname` = ?,`apkvername` = ?,`apkvercode` = ?,`category` = ?,`icon` = ?,`level` = ?,`fileurl` = ?,`size` = ?,`servertime` = ?,`downloadsize` = ?,`state` = ?,`type` = ?,`md5` = ?,`progress` = ?,`relationType` = ?,`relationParent` = ?,`active` = ?,`unDecode` = ?,`profUrl` = ?,`profMd5` = ?,`isMultiThreadTask` = ?,`multiThreadCount` = ?,`sarftRecordNumber` = ?,`miitRecordNumber` = ?,`appClassification` = ?,`installPromptEnabled` = ?,`paid` = ?,`cloudDiskInstallFlag` = ?,`userVirtualInstall` = ?,`banner` = ? WHERE `apkpkgname` = ? AND `apkvercode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppDownload value) {
                // Positions 1 to 48 are bound exactly as in the insert binder, so a column change
                // has to be mirrored in both.
                stmt.bindLong(1, value.getId());
                if (value.getVersionLog() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVersionLog());
                }
                final Integer _tmp;
                if (value.isThirdParty() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isThirdParty() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getSourceMd5() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSourceMd5());
                }
                if (value.getDiffUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDiffUrl());
                }
                if (value.getDiffMd5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiffMd5());
                }
                if (value.getDiffSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDiffSize());
                }
                if (value.getDiffErrorVerCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDiffErrorVerCode());
                }
                if (value.getPointChannel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPointChannel());
                }
                if (value.getPointType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getPointType());
                }
                if (value.getPointTitle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPointTitle());
                }
                if (value.getOpenParam() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOpenParam());
                }
                final Integer _tmp_1;
                if (value.isSpecial() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isSpecial() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
                if (value.getAppType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAppType());
                }
                if (value.getVirtualPackageName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVirtualPackageName());
                }
                if (value.getEsAction() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEsAction());
                }
                if (value.getAppid() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAppid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTitle());
                }
                if (value.getApkpkgname() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getApkpkgname());
                }
                if (value.getApkvername() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getApkvername());
                }
                if (value.getApkvercode() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getApkvercode());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCategory());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIcon());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getLevel());
                }
                if (value.getFileurl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getFileurl());
                }
                stmt.bindLong(26, value.getSize());
                if (value.getServertime() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServertime());
                }
                if (value.getDownloadsize() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getDownloadsize());
                }
                if (value.getState() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getState());
                }
                stmt.bindLong(30, value.getType());
                if (value.getMd5() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getMd5());
                }
                if (value.getProgress() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getProgress());
                }
                if (value.getRelationType() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getRelationType());
                }
                if (value.getRelationParent() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getRelationParent());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.getActive());
                }
                final Integer _tmp_2;
                if (value.getUnDecode() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getUnDecode() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, _tmp_2);
                }
                if (value.getProfUrl() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getProfUrl());
                }
                if (value.getProfMd5() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getProfMd5());
                }
                final Integer _tmp_3;
                if (value.isMultiThreadTask() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isMultiThreadTask() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_3);
                }
                if (value.getMultiThreadCount() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, value.getMultiThreadCount());
                }
                if (value.getSarftRecordNumber() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSarftRecordNumber());
                }
                if (value.getMiitRecordNumber() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getMiitRecordNumber());
                }
                stmt.bindLong(43, value.getAppClassification());
                stmt.bindLong(44, value.getInstallPromptEnabled());
                stmt.bindLong(45, value.getPaid());
                stmt.bindLong(46, value.getCloudDiskInstallFlag());
                stmt.bindLong(47, value.getUserVirtualInstall());
                if (value.getBanner() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getBanner());
                }
                // The WHERE values come from the same entity as the SET values, so the row is
                // found by its current package name and version code, and those two columns are
                // rewritten with the values they already hold. If either is null, no row matches.
                if (value.getApkpkgname() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getApkpkgname());
                }
                if (value.getApkvercode() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getApkvercode());
                }
            }
        };
        // Two-argument DELETE of the row matching package and version code; SharedSQLiteStatement
        // keeps one compiled copy and hands out a fresh one when that copy is already in use.
        this.deleteByPackageAndVersionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM appdownload WHERE apkpkgname =? AND apkvercode = ?";
                return _query;
            }
        };
        // One-argument DELETE; a null argument binds NULL, which under SQL equality deletes
        // nothing.
        this.deleteByPackageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM appdownload WHERE apkpkgname =? ";
                return _query;
            }
        };
        // No placeholders, so its method acquires and runs it without binding anything.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM appdownload WHERE type = 100";
                return _query;
            }
        };
        // No placeholders and no WHERE, so it empties the table whatever each row's type or state.
        this.deleteInvalidStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM appdownload";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction: if the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the insert back before the exception reaches the caller.
     */
    @Override
    public void insert(AppDownload app) {
        // Room's guard that this blocking call is not made from inside a coroutine transaction; it
        // throws instead of running the statement there.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter acquires its compiled statement, binds the entity through the binder
            // above, runs executeInsert and releases the statement; the new row id it returns is
            // dropped here.
            insertionAdapterOfAppDownload.insert(app);
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; inside an outer transaction this only ends the
            // nested level, and a missing success mark makes the outer one roll back too.
            database.endTransaction();
        }
    }

    /**
     * Rewrites one row found by apkpkgname and apkvercode; if no row matches, nothing changes and
     * no error is raised.
     */
    @Override
    public void update(AppDownload app) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is ignored, so callers cannot tell
            // here whether any row was updated.
            updateAdapterOfAppDownload.handle(app);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Deletes the entry with the given package name and version code.
    @Override
    public void updateByPackageAndActivity(String packageName, String activity) {
        // The check comes before the statement is acquired, so a misuse fails without holding a
        // pooled statement.
        database.assertNotSuspendingTransaction();
        // Acquired outside the try, so it must be released in the finally below; skipping that
        // would leave the shared copy marked as in use.
        final SupportSQLiteStatement _stmt = deleteByPackageAndVersionStatement.acquire();
        int _argIndex = 1;
        // Android statement binding does not accept a null string, so a null argument is bound
        // explicitly as NULL, which then matches no row.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        // Position 2 pairs with apkvercode in the query text; the second argument is compared
        // against that column.
        _argIndex = 2;
        if (activity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, activity);
        }
        // Binding is done before the transaction starts, so the transaction only covers the
        // execution itself.
        database.beginTransaction();
        try {
            // Returns the number of deleted rows, which is discarded; deleting a row that does not
            // exist is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, so the statement is not handed to another caller
            // while this transaction is still open.
            deleteByPackageAndVersionStatement.release(_stmt);
        }
    }

    /**
     * Removes every version of a package in one statement, e.g. rows for versions "5" and "6" of
     * the same package both go.
     */
    @Override
    public void deleteByPackage(String packageName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByPackageStatement.acquire();
        int _argIndex = 1;
        // A null package name binds NULL, which equality never matches, so the call deletes
        // nothing.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByPackageStatement.release(_stmt);
        }
    }

    /**
     * Runs the shared type-100 DELETE inside its own transaction; rows of every other type are
     * kept.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The deleted-row count is dropped; an empty table simply gives zero.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Runs the shared statement with no WHERE clause, clearing all rows in one transaction.
     */
    @Override
    public void deleteInvalid() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteInvalidStatement.acquire();
        database.beginTransaction();
        try {
            // Once committed, every row of every type is gone, so findAll and findByStatus return
            // empty lists afterwards.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteInvalidStatement.release(_stmt);
        }
    }

    /**
     * Returns one row of type 100 for the package, or null when there is none; rows of other types
     * for the same package are ignored.
     */
    @Override
    public AppDownload findByPackage(String packageName) {
        // Filters on package and type only, not on version code, so several type-100 rows for one
        // package can match.
        final String _sql = "SELECT * FROM appdownload WHERE apkpkgname = ? AND type = 100";
        // Takes a pooled query object sized for one argument; it goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null package binds NULL and, under SQL equality, matches nothing, so the method then
        // returns null.
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        // Checked after binding but before any cursor is opened, so a failure here has no cursor
        // to close; the pooled query is not released on that path.
        database.assertNotSuspendingTransaction();
        // Runs the query on the shared database with no cursor copy and no cancellation signal;
        // the cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once per call; a missing column throws before any row
            // is read, which keeps SELECT * safe against column reordering but not against removed
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
            final int _cursorIndexOfIsThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdParty");
            final int _cursorIndexOfSourceMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMd5");
            final int _cursorIndexOfDiffUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUrl");
            final int _cursorIndexOfDiffMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMd5");
            final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
            final int _cursorIndexOfDiffErrorVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffErrorVerCode");
            final int _cursorIndexOfPointChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointChannel");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfPointTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTitle");
            final int _cursorIndexOfOpenParam = CursorUtil.getColumnIndexOrThrow(_cursor, "openParam");
            final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfVirtualPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPackageName");
            final int _cursorIndexOfEsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "esAction");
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
            final AppDownload _result;
            // Only the first row is read; if the filter matches several rows, which one comes
            // first is up to SQLite, since the query has no ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new AppDownload();
                // Read without an isNull check, matching the unconditional bind on insert.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setVersionLog(_cursor.isNull(_cursorIndexOfVersionLog) ? null : _cursor.getString(_cursorIndexOfVersionLog));
                // Tri-state boolean read: NULL gives null, 0 gives false, and any other integer,
                // e.g. 2, gives true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsThirdParty)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsThirdParty);
                }
                _result.setThirdParty(_tmp == null ? null : _tmp != 0);
                _result.setSourceMd5(_cursor.isNull(_cursorIndexOfSourceMd5) ? null : _cursor.getString(_cursorIndexOfSourceMd5));
                _result.setDiffUrl(_cursor.isNull(_cursorIndexOfDiffUrl) ? null : _cursor.getString(_cursorIndexOfDiffUrl));
                _result.setDiffMd5(_cursor.isNull(_cursorIndexOfDiffMd5) ? null : _cursor.getString(_cursorIndexOfDiffMd5));
                // Nullable integer columns are read as Integer, so NULL comes back as null rather
                // than 0.
                _result.setDiffSize(_cursor.isNull(_cursorIndexOfDiffSize) ? null : _cursor.getInt(_cursorIndexOfDiffSize));
                _result.setDiffErrorVerCode(_cursor.isNull(_cursorIndexOfDiffErrorVerCode) ? null : _cursor.getInt(_cursorIndexOfDiffErrorVerCode));
                _result.setPointChannel(_cursor.isNull(_cursorIndexOfPointChannel) ? null : _cursor.getString(_cursorIndexOfPointChannel));
                _result.setPointType(_cursor.isNull(_cursorIndexOfPointType) ? null : _cursor.getInt(_cursorIndexOfPointType));
                _result.setPointTitle(_cursor.isNull(_cursorIndexOfPointTitle) ? null : _cursor.getString(_cursorIndexOfPointTitle));
                _result.setOpenParam(_cursor.isNull(_cursorIndexOfOpenParam) ? null : _cursor.getString(_cursorIndexOfOpenParam));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
                }
                _result.setSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
                _result.setAppType(_cursor.isNull(_cursorIndexOfAppType) ? null : _cursor.getInt(_cursorIndexOfAppType));
                _result.setVirtualPackageName(_cursor.isNull(_cursorIndexOfVirtualPackageName) ? null : _cursor.getString(_cursorIndexOfVirtualPackageName));
                _result.setEsAction(_cursor.isNull(_cursorIndexOfEsAction) ? null : _cursor.getString(_cursorIndexOfEsAction));
                _result.setAppid(_cursor.isNull(_cursorIndexOfAppid) ? null : _cursor.getString(_cursorIndexOfAppid));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setApkpkgname(_cursor.isNull(_cursorIndexOfApkpkgname) ? null : _cursor.getString(_cursorIndexOfApkpkgname));
                _result.setApkvername(_cursor.isNull(_cursorIndexOfApkvername) ? null : _cursor.getString(_cursorIndexOfApkvername));
                _result.setApkvercode(_cursor.isNull(_cursorIndexOfApkvercode) ? null : _cursor.getString(_cursorIndexOfApkvercode));
                _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _result.setLevel(_cursor.isNull(_cursorIndexOfLevel) ? null : _cursor.getInt(_cursorIndexOfLevel));
                _result.setFileurl(_cursor.isNull(_cursorIndexOfFileurl) ? null : _cursor.getString(_cursorIndexOfFileurl));
                // Size and type are read with plain getInt and no isNull check, so a NULL there
                // does not come back as null.
                _result.setSize(_cursor.getInt(_cursorIndexOfSize));
                _result.setServertime(_cursor.isNull(_cursorIndexOfServertime) ? null : _cursor.getString(_cursorIndexOfServertime));
                _result.setDownloadsize(_cursor.isNull(_cursorIndexOfDownloadsize) ? null : _cursor.getInt(_cursorIndexOfDownloadsize));
                _result.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getInt(_cursorIndexOfState));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setMd5(_cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5));
                _result.setProgress(_cursor.isNull(_cursorIndexOfProgress) ? null : _cursor.getInt(_cursorIndexOfProgress));
                _result.setRelationType(_cursor.isNull(_cursorIndexOfRelationType) ? null : _cursor.getInt(_cursorIndexOfRelationType));
                _result.setRelationParent(_cursor.isNull(_cursorIndexOfRelationParent) ? null : _cursor.getString(_cursorIndexOfRelationParent));
                _result.setActive(_cursor.isNull(_cursorIndexOfActive) ? null : _cursor.getInt(_cursorIndexOfActive));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnDecode)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUnDecode);
                }
                _result.setUnDecode(_tmp_2 == null ? null : _tmp_2 != 0);
                _result.setProfUrl(_cursor.isNull(_cursorIndexOfProfUrl) ? null : _cursor.getString(_cursorIndexOfProfUrl));
                _result.setProfMd5(_cursor.isNull(_cursorIndexOfProfMd5) ? null : _cursor.getString(_cursorIndexOfProfMd5));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
                }
                _result.setMultiThreadTask(_tmp_3 == null ? null : _tmp_3 != 0);
                _result.setMultiThreadCount(_cursor.isNull(_cursorIndexOfMultiThreadCount) ? null : _cursor.getInt(_cursorIndexOfMultiThreadCount));
                _result.setSarftRecordNumber(_cursor.isNull(_cursorIndexOfSarftRecordNumber) ? null : _cursor.getString(_cursorIndexOfSarftRecordNumber));
                _result.setMiitRecordNumber(_cursor.isNull(_cursorIndexOfMiitRecordNumber) ? null : _cursor.getString(_cursorIndexOfMiitRecordNumber));
                // Five int columns read without null checks, the mirror of their unconditional
                // binds.
                _result.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
                _result.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
                _result.setPaid(_cursor.getInt(_cursorIndexOfPaid));
                _result.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
                _result.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
                _result.setBanner(_cursor.isNull(_cursorIndexOfBanner) ? null : _cursor.getString(_cursorIndexOfBanner));
            } else {
                // No matching row gives null rather than an empty entity, so callers must
                // null-check the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, whether the read returned
            // normally or threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up the entry with the given package name and version code.
    @Override
    public AppDownload findByPackageAndActivity(String packageName, String activity) {
        // Matches on package and version code with no type filter, so any type can be returned;
        // the version code is compared as a string.
        final String _sql = "SELECT * FROM appdownload WHERE apkpkgname = ? AND apkvercode =?";
        // Pooled query sized for two arguments, bound in the same order as the placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        // A null version code binds NULL and matches nothing, so the lookup returns null even if
        // the package exists.
        if (activity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activity);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
            final int _cursorIndexOfIsThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdParty");
            final int _cursorIndexOfSourceMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMd5");
            final int _cursorIndexOfDiffUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUrl");
            final int _cursorIndexOfDiffMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMd5");
            final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
            final int _cursorIndexOfDiffErrorVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffErrorVerCode");
            final int _cursorIndexOfPointChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointChannel");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfPointTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTitle");
            final int _cursorIndexOfOpenParam = CursorUtil.getColumnIndexOrThrow(_cursor, "openParam");
            final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfVirtualPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPackageName");
            final int _cursorIndexOfEsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "esAction");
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
            final AppDownload _result;
            // As in findByPackage, only the first matching row is mapped; further matches are
            // skipped.
            if(_cursor.moveToFirst()) {
                _result = new AppDownload();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setVersionLog(_cursor.isNull(_cursorIndexOfVersionLog) ? null : _cursor.getString(_cursorIndexOfVersionLog));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsThirdParty)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsThirdParty);
                }
                // Stored 1 or 0 become true or false; a stored NULL keeps the field null.
                _result.setThirdParty(_tmp == null ? null : _tmp != 0);
                _result.setSourceMd5(_cursor.isNull(_cursorIndexOfSourceMd5) ? null : _cursor.getString(_cursorIndexOfSourceMd5));
                _result.setDiffUrl(_cursor.isNull(_cursorIndexOfDiffUrl) ? null : _cursor.getString(_cursorIndexOfDiffUrl));
                _result.setDiffMd5(_cursor.isNull(_cursorIndexOfDiffMd5) ? null : _cursor.getString(_cursorIndexOfDiffMd5));
                _result.setDiffSize(_cursor.isNull(_cursorIndexOfDiffSize) ? null : _cursor.getInt(_cursorIndexOfDiffSize));
                _result.setDiffErrorVerCode(_cursor.isNull(_cursorIndexOfDiffErrorVerCode) ? null : _cursor.getInt(_cursorIndexOfDiffErrorVerCode));
                _result.setPointChannel(_cursor.isNull(_cursorIndexOfPointChannel) ? null : _cursor.getString(_cursorIndexOfPointChannel));
                _result.setPointType(_cursor.isNull(_cursorIndexOfPointType) ? null : _cursor.getInt(_cursorIndexOfPointType));
                _result.setPointTitle(_cursor.isNull(_cursorIndexOfPointTitle) ? null : _cursor.getString(_cursorIndexOfPointTitle));
                _result.setOpenParam(_cursor.isNull(_cursorIndexOfOpenParam) ? null : _cursor.getString(_cursorIndexOfOpenParam));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
                }
                _result.setSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
                _result.setAppType(_cursor.isNull(_cursorIndexOfAppType) ? null : _cursor.getInt(_cursorIndexOfAppType));
                _result.setVirtualPackageName(_cursor.isNull(_cursorIndexOfVirtualPackageName) ? null : _cursor.getString(_cursorIndexOfVirtualPackageName));
                _result.setEsAction(_cursor.isNull(_cursorIndexOfEsAction) ? null : _cursor.getString(_cursorIndexOfEsAction));
                _result.setAppid(_cursor.isNull(_cursorIndexOfAppid) ? null : _cursor.getString(_cursorIndexOfAppid));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setApkpkgname(_cursor.isNull(_cursorIndexOfApkpkgname) ? null : _cursor.getString(_cursorIndexOfApkpkgname));
                _result.setApkvername(_cursor.isNull(_cursorIndexOfApkvername) ? null : _cursor.getString(_cursorIndexOfApkvername));
                _result.setApkvercode(_cursor.isNull(_cursorIndexOfApkvercode) ? null : _cursor.getString(_cursorIndexOfApkvercode));
                _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _result.setLevel(_cursor.isNull(_cursorIndexOfLevel) ? null : _cursor.getInt(_cursorIndexOfLevel));
                _result.setFileurl(_cursor.isNull(_cursorIndexOfFileurl) ? null : _cursor.getString(_cursorIndexOfFileurl));
                _result.setSize(_cursor.getInt(_cursorIndexOfSize));
                _result.setServertime(_cursor.isNull(_cursorIndexOfServertime) ? null : _cursor.getString(_cursorIndexOfServertime));
                _result.setDownloadsize(_cursor.isNull(_cursorIndexOfDownloadsize) ? null : _cursor.getInt(_cursorIndexOfDownloadsize));
                _result.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getInt(_cursorIndexOfState));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setMd5(_cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5));
                _result.setProgress(_cursor.isNull(_cursorIndexOfProgress) ? null : _cursor.getInt(_cursorIndexOfProgress));
                _result.setRelationType(_cursor.isNull(_cursorIndexOfRelationType) ? null : _cursor.getInt(_cursorIndexOfRelationType));
                _result.setRelationParent(_cursor.isNull(_cursorIndexOfRelationParent) ? null : _cursor.getString(_cursorIndexOfRelationParent));
                _result.setActive(_cursor.isNull(_cursorIndexOfActive) ? null : _cursor.getInt(_cursorIndexOfActive));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnDecode)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUnDecode);
                }
                _result.setUnDecode(_tmp_2 == null ? null : _tmp_2 != 0);
                _result.setProfUrl(_cursor.isNull(_cursorIndexOfProfUrl) ? null : _cursor.getString(_cursorIndexOfProfUrl));
                _result.setProfMd5(_cursor.isNull(_cursorIndexOfProfMd5) ? null : _cursor.getString(_cursorIndexOfProfMd5));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
                }
                _result.setMultiThreadTask(_tmp_3 == null ? null : _tmp_3 != 0);
                _result.setMultiThreadCount(_cursor.isNull(_cursorIndexOfMultiThreadCount) ? null : _cursor.getInt(_cursorIndexOfMultiThreadCount));
                _result.setSarftRecordNumber(_cursor.isNull(_cursorIndexOfSarftRecordNumber) ? null : _cursor.getString(_cursorIndexOfSarftRecordNumber));
                _result.setMiitRecordNumber(_cursor.isNull(_cursorIndexOfMiitRecordNumber) ? null : _cursor.getString(_cursorIndexOfMiitRecordNumber));
                _result.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
                _result.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
                _result.setPaid(_cursor.getInt(_cursorIndexOfPaid));
                _result.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
                _result.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
                _result.setBanner(_cursor.isNull(_cursorIndexOfBanner) ? null : _cursor.getString(_cursorIndexOfBanner));
            } else {
                // Null means no row has this package and version code.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the entries whose type column equals the given value.
    @Override
    public List<AppDownload> findByStatus(int state) {
        // The argument is compared with the type column, not the state column.
        final String _sql = "SELECT * FROM appdownload WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to long; no null case exists, because the parameter is a
        // primitive.
        _statement.bindLong(_argIndex, state);
        database.assertNotSuspendingTransaction();
        // Opened after the guard, with no cursor copy; closed in the finally block together with
        // the query release.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
            final int _cursorIndexOfIsThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdParty");
            final int _cursorIndexOfSourceMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMd5");
            final int _cursorIndexOfDiffUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUrl");
            final int _cursorIndexOfDiffMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMd5");
            final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
            final int _cursorIndexOfDiffErrorVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffErrorVerCode");
            final int _cursorIndexOfPointChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointChannel");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfPointTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTitle");
            final int _cursorIndexOfOpenParam = CursorUtil.getColumnIndexOrThrow(_cursor, "openParam");
            final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfVirtualPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPackageName");
            final int _cursorIndexOfEsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "esAction");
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
            // Sized from the row count up front, so the list does not grow while rows are added.
            final List<AppDownload> _result = new ArrayList<AppDownload>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, and an empty
            // result skips the loop entirely.
            while(_cursor.moveToNext()) {
                final AppDownload _item;
                _item = new AppDownload();
                // Each row gets a new AppDownload; entities are never reused between rows.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setVersionLog(_cursor.isNull(_cursorIndexOfVersionLog) ? null : _cursor.getString(_cursorIndexOfVersionLog));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsThirdParty)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsThirdParty);
                }
                _item.setThirdParty(_tmp == null ? null : _tmp != 0);
                _item.setSourceMd5(_cursor.isNull(_cursorIndexOfSourceMd5) ? null : _cursor.getString(_cursorIndexOfSourceMd5));
                _item.setDiffUrl(_cursor.isNull(_cursorIndexOfDiffUrl) ? null : _cursor.getString(_cursorIndexOfDiffUrl));
                _item.setDiffMd5(_cursor.isNull(_cursorIndexOfDiffMd5) ? null : _cursor.getString(_cursorIndexOfDiffMd5));
                _item.setDiffSize(_cursor.isNull(_cursorIndexOfDiffSize) ? null : _cursor.getInt(_cursorIndexOfDiffSize));
                _item.setDiffErrorVerCode(_cursor.isNull(_cursorIndexOfDiffErrorVerCode) ? null : _cursor.getInt(_cursorIndexOfDiffErrorVerCode));
                _item.setPointChannel(_cursor.isNull(_cursorIndexOfPointChannel) ? null : _cursor.getString(_cursorIndexOfPointChannel));
                _item.setPointType(_cursor.isNull(_cursorIndexOfPointType) ? null : _cursor.getInt(_cursorIndexOfPointType));
                _item.setPointTitle(_cursor.isNull(_cursorIndexOfPointTitle) ? null : _cursor.getString(_cursorIndexOfPointTitle));
                _item.setOpenParam(_cursor.isNull(_cursorIndexOfOpenParam) ? null : _cursor.getString(_cursorIndexOfOpenParam));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
                }
                _item.setSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
                // From here the mapping is written with named temporaries, but it does the same
                // thing as the single-row readers: NULL becomes null, anything else the column
                // value.
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAppType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAppType);
                }
                _item.setAppType(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfVirtualPackageName)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfVirtualPackageName);
                }
                _item.setVirtualPackageName(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfEsAction)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfEsAction);
                }
                _item.setEsAction(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfAppid)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfAppid);
                }
                _item.setAppid(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfApkpkgname);
                }
                _item.setApkpkgname(_tmp_7);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfApkvername)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfApkvername);
                }
                _item.setApkvername(_tmp_8);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfApkvercode)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfApkvercode);
                }
                _item.setApkvercode(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmp_11);
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.setLevel(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfFileurl)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfFileurl);
                }
                _item.setFileurl(_tmp_13);
                // Size is read directly, with no null branch.
                _item.setSize(_cursor.getInt(_cursorIndexOfSize));
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfServertime)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfServertime);
                }
                _item.setServertime(_tmp_14);
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfDownloadsize)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfDownloadsize);
                }
                _item.setDownloadsize(_tmp_15);
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmp_16);
                // Type is read directly; every entity in this list holds the type value that was
                // passed in.
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfMd5);
                }
                _item.setMd5(_tmp_17);
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfProgress)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfProgress);
                }
                _item.setProgress(_tmp_18);
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfRelationType)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfRelationType);
                }
                _item.setRelationType(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfRelationParent)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfRelationParent);
                }
                _item.setRelationParent(_tmp_20);
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfActive);
                }
                _item.setActive(_tmp_21);
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfUnDecode)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfUnDecode);
                }
                // Converts the stored integer for unDecode: NULL stays null, 0 is false, other
                // values are true.
                final Boolean _tmp_23;
                _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
                _item.setUnDecode(_tmp_23);
                final String _tmp_24;
                if (_cursor.isNull(_cursorIndexOfProfUrl)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getString(_cursorIndexOfProfUrl);
                }
                _item.setProfUrl(_tmp_24);
                final String _tmp_25;
                if (_cursor.isNull(_cursorIndexOfProfMd5)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getString(_cursorIndexOfProfMd5);
                }
                _item.setProfMd5(_tmp_25);
                final Integer _tmp_26;
                if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
                }
                // Same conversion for isMultiThreadTask, so a stored 1 gives true and a stored
                // NULL leaves the field unset.
                final Boolean _tmp_27;
                _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
                _item.setMultiThreadTask(_tmp_27);
                final Integer _tmp_28;
                if (_cursor.isNull(_cursorIndexOfMultiThreadCount)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getInt(_cursorIndexOfMultiThreadCount);
                }
                _item.setMultiThreadCount(_tmp_28);
                final String _tmp_29;
                if (_cursor.isNull(_cursorIndexOfSarftRecordNumber)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getString(_cursorIndexOfSarftRecordNumber);
                }
                _item.setSarftRecordNumber(_tmp_29);
                final String _tmp_30;
                if (_cursor.isNull(_cursorIndexOfMiitRecordNumber)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getString(_cursorIndexOfMiitRecordNumber);
                }
                _item.setMiitRecordNumber(_tmp_30);
                // The five int columns are read without null checks, matching their unconditional
                // binds.
                _item.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
                _item.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
                _item.setPaid(_cursor.getInt(_cursorIndexOfPaid));
                _item.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
                _item.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
                final String _tmp_31;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = _cursor.getString(_cursorIndexOfBanner);
                }
                _item.setBanner(_tmp_31);
                // Rows are added in cursor order; the query has no ORDER BY, so that order is not
                // specified.
                _result.add(_item);
            }
            // Never null: no matching rows gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AppDownload> findAll() {
        // AND binds tighter than OR in SQL, so this is type 80 of any state, plus type 100 whose
        // state is not -1. A type-100 row with NULL state is also left out, because comparing NULL
        // gives NULL rather than true.
        final String _sql = "SELECT * FROM appdownload WHERE type = 80 OR type = 100 AND state!=-1";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The guard above runs first; then the cursor is opened and later closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
            final int _cursorIndexOfIsThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdParty");
            final int _cursorIndexOfSourceMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMd5");
            final int _cursorIndexOfDiffUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUrl");
            final int _cursorIndexOfDiffMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMd5");
            final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
            final int _cursorIndexOfDiffErrorVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffErrorVerCode");
            final int _cursorIndexOfPointChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointChannel");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfPointTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTitle");
            final int _cursorIndexOfOpenParam = CursorUtil.getColumnIndexOrThrow(_cursor, "openParam");
            final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfVirtualPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualPackageName");
            final int _cursorIndexOfEsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "esAction");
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
            // Pre-sized from the cursor count; each loop pass adds one fully mapped entity.
            final List<AppDownload> _result = new ArrayList<AppDownload>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AppDownload _item;
                _item = new AppDownload();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setVersionLog(_cursor.isNull(_cursorIndexOfVersionLog) ? null : _cursor.getString(_cursorIndexOfVersionLog));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsThirdParty)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsThirdParty);
                }
                // Tri-state read for isThirdParty: NULL gives null, 0 false, anything else true.
                _item.setThirdParty(_tmp == null ? null : _tmp != 0);
                _item.setSourceMd5(_cursor.isNull(_cursorIndexOfSourceMd5) ? null : _cursor.getString(_cursorIndexOfSourceMd5));
                _item.setDiffUrl(_cursor.isNull(_cursorIndexOfDiffUrl) ? null : _cursor.getString(_cursorIndexOfDiffUrl));
                _item.setDiffMd5(_cursor.isNull(_cursorIndexOfDiffMd5) ? null : _cursor.getString(_cursorIndexOfDiffMd5));
                _item.setDiffSize(_cursor.isNull(_cursorIndexOfDiffSize) ? null : _cursor.getInt(_cursorIndexOfDiffSize));
                _item.setDiffErrorVerCode(_cursor.isNull(_cursorIndexOfDiffErrorVerCode) ? null : _cursor.getInt(_cursorIndexOfDiffErrorVerCode));
                _item.setPointChannel(_cursor.isNull(_cursorIndexOfPointChannel) ? null : _cursor.getString(_cursorIndexOfPointChannel));
                _item.setPointType(_cursor.isNull(_cursorIndexOfPointType) ? null : _cursor.getInt(_cursorIndexOfPointType));
                _item.setPointTitle(_cursor.isNull(_cursorIndexOfPointTitle) ? null : _cursor.getString(_cursorIndexOfPointTitle));
                _item.setOpenParam(_cursor.isNull(_cursorIndexOfOpenParam) ? null : _cursor.getString(_cursorIndexOfOpenParam));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpecial);
                }
                _item.setSpecial(_tmp_1 == null ? null : _tmp_1 != 0);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAppType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAppType);
                }
                _item.setAppType(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfVirtualPackageName)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfVirtualPackageName);
                }
                _item.setVirtualPackageName(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfEsAction)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfEsAction);
                }
                _item.setEsAction(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfAppid)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfAppid);
                }
                _item.setAppid(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfApkpkgname)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfApkpkgname);
                }
                _item.setApkpkgname(_tmp_7);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfApkvername)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfApkvername);
                }
                _item.setApkvername(_tmp_8);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfApkvercode)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfApkvercode);
                }
                _item.setApkvercode(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmp_11);
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.setLevel(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfFileurl)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfFileurl);
                }
                _item.setFileurl(_tmp_13);
                _item.setSize(_cursor.getInt(_cursorIndexOfSize));
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfServertime)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfServertime);
                }
                _item.setServertime(_tmp_14);
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfDownloadsize)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfDownloadsize);
                }
                _item.setDownloadsize(_tmp_15);
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfState);
                }
                _item.setState(_tmp_16);
                // Each entity in this list has type 80 or 100, because of the WHERE clause.
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfMd5);
                }
                _item.setMd5(_tmp_17);
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfProgress)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfProgress);
                }
                _item.setProgress(_tmp_18);
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfRelationType)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfRelationType);
                }
                _item.setRelationType(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfRelationParent)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfRelationParent);
                }
                _item.setRelationParent(_tmp_20);
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfActive);
                }
                _item.setActive(_tmp_21);
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfUnDecode)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfUnDecode);
                }
                final Boolean _tmp_23;
                _tmp_23 = _tmp_22 == null ? null : _tmp_22 != 0;
                _item.setUnDecode(_tmp_23);
                final String _tmp_24;
                if (_cursor.isNull(_cursorIndexOfProfUrl)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getString(_cursorIndexOfProfUrl);
                }
                _item.setProfUrl(_tmp_24);
                final String _tmp_25;
                if (_cursor.isNull(_cursorIndexOfProfMd5)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getString(_cursorIndexOfProfMd5);
                }
                _item.setProfMd5(_tmp_25);
                final Integer _tmp_26;
                if (_cursor.isNull(_cursorIndexOfIsMultiThreadTask)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _cursor.getInt(_cursorIndexOfIsMultiThreadTask);
                }
                final Boolean _tmp_27;
                _tmp_27 = _tmp_26 == null ? null : _tmp_26 != 0;
                _item.setMultiThreadTask(_tmp_27);
                final Integer _tmp_28;
                if (_cursor.isNull(_cursorIndexOfMultiThreadCount)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getInt(_cursorIndexOfMultiThreadCount);
                }
                _item.setMultiThreadCount(_tmp_28);
                final String _tmp_29;
                if (_cursor.isNull(_cursorIndexOfSarftRecordNumber)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getString(_cursorIndexOfSarftRecordNumber);
                }
                _item.setSarftRecordNumber(_tmp_29);
                final String _tmp_30;
                if (_cursor.isNull(_cursorIndexOfMiitRecordNumber)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getString(_cursorIndexOfMiitRecordNumber);
                }
                _item.setMiitRecordNumber(_tmp_30);
                _item.setAppClassification(_cursor.getInt(_cursorIndexOfAppClassification));
                _item.setInstallPromptEnabled(_cursor.getInt(_cursorIndexOfInstallPromptEnabled));
                _item.setPaid(_cursor.getInt(_cursorIndexOfPaid));
                _item.setCloudDiskInstallFlag(_cursor.getInt(_cursorIndexOfCloudDiskInstallFlag));
                _item.setUserVirtualInstall(_cursor.getInt(_cursorIndexOfUserVirtualInstall));
                final String _tmp_31;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = _cursor.getString(_cursorIndexOfBanner);
                }
                _item.setBanner(_tmp_31);
                _result.add(_item);
            }
            // Returns an empty list, not null, when no row qualifies.
            return _result;
        } finally {
            // Closing the cursor first and then releasing the pooled query frees both even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because no type converters are needed: every column maps to a string,
     * a number or an inline 0/1 boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
