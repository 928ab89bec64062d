/*
 * Keeps the program's local data in a Room database: RoomOpenHelper uses the delegate built in
 * createOpenHelper to create, drop, open and validate fifteen tables, and each DAO getter returns
 * an implementation constructed with this database object. Schema work goes through that delegate.
 * Its identity hash must equal the one createAllTables writes, and onValidateSchema must describe
 * exactly the tables that createAllTables builds. Each getter builds its DAO at most once, using a
 * volatile field and this object's monitor, and every getter shares that monitor. The same table
 * list appears in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema, so adding or renaming a table means changing all five.
 */
package com.lorvirel.appstore.architecture.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvirel.appstore.architecture.db.dao.ApiCacheDao;
import com.lorvirel.appstore.architecture.db.dao.ApiCacheDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.AppBlackDao;
import com.lorvirel.appstore.architecture.db.dao.AppBlackDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.AppDownloadDao;
import com.lorvirel.appstore.architecture.db.dao.AppDownloadDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.AppInstallDao;
import com.lorvirel.appstore.architecture.db.dao.AppInstallDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.AppOrderDao;
import com.lorvirel.appstore.architecture.db.dao.AppOrderDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.AppWhiteDao;
import com.lorvirel.appstore.architecture.db.dao.AppWhiteDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.CreditAppDao;
import com.lorvirel.appstore.architecture.db.dao.CreditAppDaoImpl2;
import com.lorvirel.appstore.architecture.db.dao.CreditDao;
import com.lorvirel.appstore.architecture.db.dao.CreditDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.MultiDownDao;
import com.lorvirel.appstore.architecture.db.dao.MultiDownDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.OnlineAppDao;
import com.lorvirel.appstore.architecture.db.dao.OnlineAppDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.RelationAppDao;
import com.lorvirel.appstore.architecture.db.dao.RelationDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.ReportTaskDao;
import com.lorvirel.appstore.architecture.db.dao.ReportTaskDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.SilenceCacheDao;
import com.lorvirel.appstore.architecture.db.dao.SilenceCacheDaoImpl;
import com.lorvirel.appstore.architecture.db.dao.UserDao;
import com.lorvirel.appstore.architecture.db.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with fifteen tables at schema version 2. It creates and validates the tables and
 * hands out one DAO instance per interface. Several getter names do not match the DAO type they
 * return; the type in each signature is what a caller receives.
 */
public final class DataBaseHelper_Impl extends DataBaseHelper {
  /**
   * Holds the AppDownloadDao returned by getAppDownLoadDao. The field is volatile, so a thread
   * that reads it as non-null without taking the lock also sees a fully constructed
   * AppDownloadDaoImpl, not a half-built one.
   */
  private volatile AppDownloadDao appDownloadDao;

  /**
   * Holds the AppInstallDao returned by getAppInstallDao.
   */
  private volatile AppInstallDao appInstallDao;

  /**
   * Holds the RelationAppDao returned by getAppRelationDao.
   */
  private volatile RelationAppDao relationAppDao;

  /**
   * Holds the AppBlackDao returned by getAppBlackDao.
   */
  private volatile AppBlackDao appBlackDao;

  /**
   * Holds the AppWhiteDao returned by getAppWhiteDao, built as AppWhiteDaoImpl. Like every DAO
   * field here, it stays null until that getter first runs, and it is assigned only inside the
   * getter's synchronized block.
   */
  private volatile AppWhiteDao whiteAppDao;

  /**
   * Holds the ReportTaskDao returned by getReportTaskDao.
   */
  private volatile ReportTaskDao reportTaskDao;

  /**
   * Holds the ApiCacheDao returned by getApiCacheDao. It is null until the first call. Because it
   * is assigned only when null, every later call returns that same ApiCacheDaoImpl.
   */
  private volatile ApiCacheDao apiCacheDao;

  /**
   * Holds the SilenceCacheDao returned by getSilenceCacheDao.
   */
  private volatile SilenceCacheDao silenceCacheDao;

  /**
   * Holds the OnlineAppDao returned by getOnlineAppDao.
   */
  private volatile OnlineAppDao onlineAppDao;

  /**
   * Holds the AppOrderDao returned by getAppOrderDao. It is written only inside that getter's
   * synchronized block and read without the lock on every later call.
   */
  private volatile AppOrderDao appOrderDao;

  /**
   * Holds the CreditDao returned by getCreditDao.
   */
  private volatile CreditDao creditDao;

  /**
   * Holds the CreditAppDao returned by getCreditAppDao; it is built as CreditAppDaoImpl2.
   */
  private volatile CreditAppDao creditAppDao;

  /**
   * Holds the MultiDownDao returned by getMultiDownDao.
   */
  private volatile MultiDownDao multiDownDao;

  /**
   * Holds the UserDao returned by getUserDao; it is built as UserDaoImpl.
   */
  private volatile UserDao userDao;

  /**
   * Empties every table but keeps the schema and room_master_table. All deletes share one
   * transaction, so if any DELETE throws, setTransactionSuccessful is skipped and the rollback
   * leaves all fifteen tables as they were. The checkpoint and VACUUM in the finally block run
   * whether or not the deletes succeeded.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless the builder allowed
    // main-thread queries. The check runs before the database is opened or any statement is
    // issued.
    super.assertNotMainThread();
    // On the first call, getWritableDatabase opens the file and, if it is new or older than
    // version 2, runs creation or migration through the delegate below before any DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through RoomDatabase instead of calling _db directly. This lets
      // Room's own bookkeeping, including the invalidation tracker, register the transaction and
      // see it end.
      super.beginTransaction();
      // Runs in the same order as the CREATE statements. No table declares a foreign key, so the
      // order does not decide whether a delete succeeds; it only keeps this list easy to compare
      // with createAllTables.
      _db.execSQL("DELETE FROM `appdownload`");
      _db.execSQL("DELETE FROM `appInfo`");
      _db.execSQL("DELETE FROM `relation`");
      _db.execSQL("DELETE FROM `black_app`");
      _db.execSQL("DELETE FROM `white_app`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `api_cache`");
      _db.execSQL("DELETE FROM `silenceCache`");
      _db.execSQL("DELETE FROM `onlineApp`");
      // APP_INFO is a different table from appInfo, with its own columns and key, so each needs
      // its own DELETE.
      _db.execSQL("DELETE FROM `APP_INFO`");
      _db.execSQL("DELETE FROM `appOrder`");
      _db.execSQL("DELETE FROM `creditApp`");
      _db.execSQL("DELETE FROM `credit`");
      _db.execSQL("DELETE FROM `multiDown`");
      // Last of the fifteen deletes. A table added to createAllTables but not listed here would
      // keep its rows after clearAllTables returns.
      _db.execSQL("DELETE FROM `userHistory`");
      // Reached only when all fifteen deletes have succeeded. Without this call, endTransaction
      // rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Once no transaction remains open, it also lets the invalidation
      // tracker notify observers that the cleared tables changed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // the step is skipped and the file keeps its freed pages until a later vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the space used by the deleted rows goes back to the
        // file system instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers which tables changed, naming all fifteen tables. Both
   * maps are empty because the schema has no FTS shadow tables and no views. A table left out of
   * this list could still be written, but its observers would never be notified.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are given exactly as in createAllTables, including both appInfo and APP_INFO as
    // separate entries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "appdownload","appInfo","relation","black_app","white_app","report","api_cache","silenceCache","onlineApp","APP_INFO","appOrder","creditApp","credit","multiDown","userHistory");
  }

  /**
   * Builds the SQLite open helper and installs RoomOpenHelper as its callback. Creating, upgrading
   * and opening the file therefore all pass through the anonymous delegate defined here. The two
   * strings after the delegate are the identity hash and a legacy hash.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. Opening a file stored at version 1 makes RoomOpenHelper
    // apply the builder's migrations and then call onValidateSchema. If destructive fallback is
    // allowed and no migration path is found, it calls dropAllTables and then createAllTables
    // instead.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates every table with IF NOT EXISTS, so tables already in the file are left untouched.
      // Their shape is checked later by onValidateSchema, not here. Also writes the identity row
      // that later opens compare against.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // appdownload is keyed by the pair apkpkgname and apkvercode, both NOT NULL text. One
        // package can therefore hold one row per version code, and a second row for the same pair
        // collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appdownload` (`id` INTEGER NOT NULL, `versionLog` TEXT, `isThirdParty` INTEGER, `sourceMd5` TEXT, `diffUrl` TEXT, `diffMd5` TEXT, `diffSize` INTEGER, `diffErrorVerCode` INTEGER, `pointChannel` TEXT, `pointType` INTEGER, `pointTitle` TEXT, `openParam` TEXT, `isSpecial` INTEGER, `appType` INTEGER, `virtualPackageName` TEXT, `esAction` TEXT, `appid` TEXT, `title` TEXT, `apkpkgname` TEXT NOT NULL, `apkvername` TEXT, `apkvercode` TEXT NOT NULL, `category` TEXT, `icon` TEXT, `level` INTEGER, `fileurl` TEXT, `size` INTEGER NOT NULL, `servertime` TEXT, `downloadsize` INTEGER, `state` INTEGER, `type` INTEGER NOT NULL, `md5` TEXT, `progress` INTEGER, `relationType` INTEGER, `relationParent` TEXT, `active` INTEGER, `unDecode` INTEGER, `profUrl` TEXT, `profMd5` TEXT, `isMultiThreadTask` INTEGER, `multiThreadCount` INTEGER, `sarftRecordNumber` TEXT, `miitRecordNumber` TEXT, `appClassification` INTEGER NOT NULL, `installPromptEnabled` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `cloudDiskInstallFlag` INTEGER NOT NULL, `userVirtualInstall` INTEGER NOT NULL, `banner` TEXT, PRIMARY KEY(`apkpkgname`, `apkvercode`))");
        // appInfo gets an AUTOINCREMENT id as its key. packagename is NOT NULL but not unique, so
        // the same package may appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appid` TEXT, `name` TEXT, `packagename` TEXT NOT NULL, `apkvername` TEXT, `apkvercode` TEXT, `classname` TEXT, `icon` TEXT, `remarkLevel` INTEGER, `installFileSize` INTEGER, `hasUpdate` INTEGER, `installTime` TEXT, `version` TEXT, `classid` TEXT, `iconname` TEXT, `description` TEXT, `favorited` TEXT, `iconurl` TEXT, `sysapp` TEXT, `comapp` TEXT, `iswidget` TEXT, `versionid` TEXT, `memo` TEXT, `upgradetype` TEXT, `created` TEXT, `cloudDiskInstallFlag` INTEGER NOT NULL, `userVirtualInstall` INTEGER NOT NULL, `banner` TEXT)");
        // relation shares many columns with appdownload but uses an AUTOINCREMENT id as its key.
        // Unlike appdownload, it can hold several rows for the same apkpkgname and apkvercode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appid` TEXT, `title` TEXT, `apkpkgname` TEXT NOT NULL, `apkvername` TEXT, `apkvercode` TEXT NOT NULL, `category` TEXT, `icon` TEXT, `level` INTEGER, `fileurl` TEXT, `size` INTEGER NOT NULL, `servertime` TEXT, `downloadsize` INTEGER, `state` INTEGER, `type` INTEGER NOT NULL, `md5` TEXT, `progress` INTEGER, `relationType` INTEGER, `relationParent` TEXT, `active` INTEGER, `unDecode` INTEGER, `profUrl` TEXT, `profMd5` TEXT, `isMultiThreadTask` INTEGER, `multiThreadCount` INTEGER, `sarftRecordNumber` TEXT, `miitRecordNumber` TEXT, `appClassification` INTEGER NOT NULL, `installPromptEnabled` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `cloudDiskInstallFlag` INTEGER NOT NULL, `userVirtualInstall` INTEGER NOT NULL, `banner` TEXT)");
        // black_app stores one row per apkpkgname, together with an activity_name that may not be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `black_app` (`apkpkgname` TEXT NOT NULL, `activity_name` TEXT NOT NULL, PRIMARY KEY(`apkpkgname`))");
        // white_app stores only package names, each at most once because the name is the whole
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `white_app` (`apkpkgname` TEXT NOT NULL, PRIMARY KEY(`apkpkgname`))");
        // report rows receive an increasing id. reportUrl and createDate are required, while
        // requestBody and ua may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reportUrl` TEXT NOT NULL, `requestBody` TEXT, `createDate` INTEGER NOT NULL, `ua` TEXT)");
        // api_cache keeps one value per apiKey, alongside an integer requestTime. value must be
        // non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_cache` (`apiKey` TEXT NOT NULL, `value` TEXT NOT NULL, `requestTime` INTEGER NOT NULL, PRIMARY KEY(`apiKey`))");
        // silenceCache is keyed by package name and version code together, both stored as text, so
        // one package may be listed once per version code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `silenceCache` (`apkpkgname` TEXT NOT NULL, `apkvercode` TEXT NOT NULL, PRIMARY KEY(`apkpkgname`, `apkvercode`))");
        // onlineApp is keyed by package name alone and stores apkvercode as INTEGER. This differs
        // from the TEXT apkvercode used in appdownload and silenceCache, and it means each package
        // holds a single version code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onlineApp` (`apkpkgname` TEXT NOT NULL, `apkvercode` INTEGER NOT NULL, PRIMARY KEY(`apkpkgname`))");
        // APP_INFO's _id has no NOT NULL, but as an INTEGER PRIMARY KEY it is the rowid alias, so
        // SQLite assigns a value when none is given. Six columns carry DEFAULT 0; onValidateSchema
        // expects each of these with the default "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_INFO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT, `developer` TEXT, `size` INTEGER NOT NULL DEFAULT 0, `downloadCount` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `likes` INTEGER NOT NULL DEFAULT 0, `packageName` TEXT, `appStatus` INTEGER NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `isSystemApp` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `hasUpdate` INTEGER NOT NULL, `updateVersionName` TEXT, `updateVersionCode` INTEGER NOT NULL, `runTimes` INTEGER NOT NULL, `fileUrl` TEXT, `fileName` TEXT, `totalSize` TEXT, `alreadyDownloadSize` TEXT, `isCompulsion` INTEGER NOT NULL, `isSilence` INTEGER NOT NULL, `downLoadParentPage` TEXT, `picUrl` TEXT, `appName` TEXT, `isSilenceInstall` INTEGER NOT NULL, `tipStatus` INTEGER NOT NULL, `md5` TEXT, `certificatemd5` TEXT, `updateDescirbe` TEXT, `backUpApkUrl` TEXT, `isGrade` INTEGER NOT NULL, `downloadBeginTime` TEXT, `sarftRecordNumber` TEXT, `miitRecordNumber` TEXT, `appClassification` INTEGER NOT NULL DEFAULT 0, `paid` INTEGER NOT NULL DEFAULT 0)");
        // Index on APP_INFO._id. onValidateSchema expects it under this exact name, so dropping or
        // renaming it here makes validation fail for APP_INFO.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_APP_INFO__id` ON `APP_INFO` (`_id`)");
        // appOrder keeps one time value per packageName, which is its only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appOrder` (`time` INTEGER NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // creditApp is keyed by userToken and packageName together, so each token can hold one row
        // per package. versionName, versionCode and creditActiveId are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creditApp` (`userToken` TEXT NOT NULL, `packageName` TEXT NOT NULL, `appState` INTEGER NOT NULL, `hasCredit` INTEGER NOT NULL, `code` TEXT, `score` TEXT, `versionName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `creditActiveId` INTEGER NOT NULL, PRIMARY KEY(`userToken`, `packageName`))");
        // credit keeps one row per userToken, with two required integer time columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credit` (`userToken` TEXT NOT NULL, `firstLoginTime` INTEGER NOT NULL, `launchTime` INTEGER NOT NULL, PRIMARY KEY(`userToken`))");
        // multiDown has a three-part key of packageName, versionCode and threadId. Rows for one
        // package and version are told apart by threadId, and each row carries its own url, start,
        // end and current values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `multiDown` (`packageName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `threadId` INTEGER NOT NULL, `url` TEXT NOT NULL, `startLocation` INTEGER NOT NULL, `endLocation` INTEGER NOT NULL, `current` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `versionCode`, `threadId`))");
        // userHistory is keyed by isLogin and userToken. Both are NOT NULL with defaults equal to
        // their own column names, and those defaults apply only to INSERT statements that leave
        // the columns out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userHistory` (`time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `appId` TEXT, `baiduId` TEXT, `umengId` TEXT, `province` TEXT, `city` TEXT, `latitude` TEXT, `longitude` TEXT, `ip` TEXT, `openId` TEXT, `nickname` TEXT, `headImage` TEXT, `phone` TEXT, `sex` INTEGER, `status` INTEGER, `lastLoginDate` INTEGER NOT NULL, `lastLoginIp` TEXT, `lastLoginMac` TEXT, `createDate` INTEGER NOT NULL, `channelcode` TEXT, `model` TEXT, `manufacturer` TEXT, `brand` TEXT, `exp` INTEGER NOT NULL, `explevel` INTEGER NOT NULL, `currLevelExp` INTEGER NOT NULL, `nextLevelExp` INTEGER NOT NULL, `isNewUser` INTEGER NOT NULL, `isLogin` TEXT NOT NULL DEFAULT 'isLogin', `userToken` TEXT NOT NULL DEFAULT 'userToken', `code` TEXT, `accessToken` TEXT, `account_name` TEXT, `avatarurl` TEXT, `birthday` TEXT, `email` TEXT, `homeaddr` TEXT, `huanid` TEXT, `mobile` TEXT, `tid` TEXT, `token` TEXT, `id` INTEGER NOT NULL, `delFlag` TEXT, `virCoin` INTEGER NOT NULL, `sourcePackageName` TEXT, PRIMARY KEY(`isLogin`, `userToken`))");
        // Room's bookkeeping table. It holds the identity hash that RoomOpenHelper compares each
        // time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row here. The hash written must equal the first hash
        // passed to RoomOpenHelper after the delegate; otherwise a later open fails Room's
        // integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bf8839f0cbe1e94c6f4658499b8527f')");
      }

      // Drops all fifteen tables, in the same order as createAllTables, and then calls each
      // registered callback's onDestructiveMigration with the emptied database. room_master_table
      // is not dropped here; the following createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `appdownload`");
        _db.execSQL("DROP TABLE IF EXISTS `appInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `relation`");
        _db.execSQL("DROP TABLE IF EXISTS `black_app`");
        _db.execSQL("DROP TABLE IF EXISTS `white_app`");
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `api_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `silenceCache`");
        _db.execSQL("DROP TABLE IF EXISTS `onlineApp`");
        _db.execSQL("DROP TABLE IF EXISTS `APP_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `appOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `creditApp`");
        _db.execSQL("DROP TABLE IF EXISTS `credit`");
        _db.execSQL("DROP TABLE IF EXISTS `multiDown`");
        _db.execSQL("DROP TABLE IF EXISTS `userHistory`");
        // mCallbacks may be null when the builder registered no callbacks; the check skips the
        // loop in that case.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs when the file is first created, after createAllTables has built the tables. It only
      // forwards the database to each callback's onCreate.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in RoomDatabase first. The invalidation tracker is set up next,
        // so each callback's onOpen runs with change tracking already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations start. It removes FTS sync triggers so that a migration which
      // rewrites tables does not fire them partway through.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table as stored in the file with the shape the entities expect, in the order
      // of createAllTables. It returns a failure for the first table that differs, naming its
      // entity class and printing both descriptions; tables after that one are not read.
      // RoomOpenHelper treats a false result as an error and stops opening the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (0 when not in
        // the key) and default value. The 48 passed to HashMap is only an initial capacity and has
        // no effect on validation.
        final HashMap<String, TableInfo.Column> _columnsAppdownload = new HashMap<String, TableInfo.Column>(48);
        // id is NOT NULL but sits outside the key, at position 0. This matches the CREATE
        // statement, whose key is the apkpkgname and apkvercode pair.
        _columnsAppdownload.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("versionLog", new TableInfo.Column("versionLog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("isThirdParty", new TableInfo.Column("isThirdParty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("sourceMd5", new TableInfo.Column("sourceMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("diffUrl", new TableInfo.Column("diffUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("diffMd5", new TableInfo.Column("diffMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("diffSize", new TableInfo.Column("diffSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("diffErrorVerCode", new TableInfo.Column("diffErrorVerCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("pointChannel", new TableInfo.Column("pointChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("pointType", new TableInfo.Column("pointType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("pointTitle", new TableInfo.Column("pointTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("openParam", new TableInfo.Column("openParam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("isSpecial", new TableInfo.Column("isSpecial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("appType", new TableInfo.Column("appType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("virtualPackageName", new TableInfo.Column("virtualPackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("esAction", new TableInfo.Column("esAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("appid", new TableInfo.Column("appid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 here and position 2 for apkvercode spell out PRIMARY KEY(apkpkgname,
        // apkvercode). Swapping the two positions would no longer match a file built by
        // createAllTables.
        _columnsAppdownload.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("apkvername", new TableInfo.Column("apkvername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("apkvercode", new TableInfo.Column("apkvercode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("fileurl", new TableInfo.Column("fileurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("servertime", new TableInfo.Column("servertime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("downloadsize", new TableInfo.Column("downloadsize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("relationType", new TableInfo.Column("relationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("relationParent", new TableInfo.Column("relationParent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("unDecode", new TableInfo.Column("unDecode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("profUrl", new TableInfo.Column("profUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("profMd5", new TableInfo.Column("profMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("isMultiThreadTask", new TableInfo.Column("isMultiThreadTask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("multiThreadCount", new TableInfo.Column("multiThreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("sarftRecordNumber", new TableInfo.Column("sarftRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("miitRecordNumber", new TableInfo.Column("miitRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("appClassification", new TableInfo.Column("appClassification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("installPromptEnabled", new TableInfo.Column("installPromptEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("cloudDiskInstallFlag", new TableInfo.Column("cloudDiskInstallFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("userVirtualInstall", new TableInfo.Column("userVirtualInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdownload.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppdownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppdownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppdownload = new TableInfo("appdownload", _columnsAppdownload, _foreignKeysAppdownload, _indicesAppdownload);
        // TableInfo.read loads the real columns, foreign keys and indices of appdownload from the
        // file. The comparison below then checks them against the expected description.
        final TableInfo _existingAppdownload = TableInfo.read(_db, "appdownload");
        // On a mismatch the method returns at once. The message names the table and its entity
        // class, followed by the expected and found descriptions, so a failing table can be traced
        // to its model.
        if (! _infoAppdownload.equals(_existingAppdownload)) {
          return new RoomOpenHelper.ValidationResult(false, "appdownload(com.lorvirel.appstore.architecture.db.entity.AppDownload).\n"
                  + " Expected:\n" + _infoAppdownload + "\n"
                  + " Found:\n" + _existingAppdownload);
        }
        final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(28);
        // As the AUTOINCREMENT key, id is expected at position 1 and NOT NULL.
        _columnsAppInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("appid", new TableInfo.Column("appid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // packagename must be NOT NULL, but it is not part of any key.
        _columnsAppInfo.put("packagename", new TableInfo.Column("packagename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("apkvername", new TableInfo.Column("apkvername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("apkvercode", new TableInfo.Column("apkvercode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("classname", new TableInfo.Column("classname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("remarkLevel", new TableInfo.Column("remarkLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("installFileSize", new TableInfo.Column("installFileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("hasUpdate", new TableInfo.Column("hasUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("installTime", new TableInfo.Column("installTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("classid", new TableInfo.Column("classid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("iconname", new TableInfo.Column("iconname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("favorited", new TableInfo.Column("favorited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("iconurl", new TableInfo.Column("iconurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("sysapp", new TableInfo.Column("sysapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("comapp", new TableInfo.Column("comapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("iswidget", new TableInfo.Column("iswidget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("versionid", new TableInfo.Column("versionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("upgradetype", new TableInfo.Column("upgradetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("cloudDiskInstallFlag", new TableInfo.Column("cloudDiskInstallFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("userVirtualInstall", new TableInfo.Column("userVirtualInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInfo = new TableInfo("appInfo", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
        final TableInfo _existingAppInfo = TableInfo.read(_db, "appInfo");
        if (! _infoAppInfo.equals(_existingAppInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "appInfo(com.lorvirel.appstore.architecture.db.entity.AppInstall).\n"
                  + " Expected:\n" + _infoAppInfo + "\n"
                  + " Found:\n" + _existingAppInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsRelation = new HashMap<String, TableInfo.Column>(33);
        // relation's id key takes the place of appdownload's composite key. The apkpkgname and
        // apkvercode entries below therefore have position 0 while still being required.
        _columnsRelation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("appid", new TableInfo.Column("appid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("apkvername", new TableInfo.Column("apkvername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("apkvercode", new TableInfo.Column("apkvercode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("fileurl", new TableInfo.Column("fileurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("servertime", new TableInfo.Column("servertime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("downloadsize", new TableInfo.Column("downloadsize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("relationType", new TableInfo.Column("relationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("relationParent", new TableInfo.Column("relationParent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("unDecode", new TableInfo.Column("unDecode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("profUrl", new TableInfo.Column("profUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("profMd5", new TableInfo.Column("profMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("isMultiThreadTask", new TableInfo.Column("isMultiThreadTask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("multiThreadCount", new TableInfo.Column("multiThreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("sarftRecordNumber", new TableInfo.Column("sarftRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("miitRecordNumber", new TableInfo.Column("miitRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("appClassification", new TableInfo.Column("appClassification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("installPromptEnabled", new TableInfo.Column("installPromptEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("cloudDiskInstallFlag", new TableInfo.Column("cloudDiskInstallFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("userVirtualInstall", new TableInfo.Column("userVirtualInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelation = new TableInfo("relation", _columnsRelation, _foreignKeysRelation, _indicesRelation);
        final TableInfo _existingRelation = TableInfo.read(_db, "relation");
        if (! _infoRelation.equals(_existingRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "relation(com.lorvirel.appstore.architecture.db.entity.RelationApp).\n"
                  + " Expected:\n" + _infoRelation + "\n"
                  + " Found:\n" + _existingRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsBlackApp = new HashMap<String, TableInfo.Column>(2);
        // black_app expects apkpkgname as its only key and activity_name as a required plain
        // column.
        _columnsBlackApp.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlackApp.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlackApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlackApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlackApp = new TableInfo("black_app", _columnsBlackApp, _foreignKeysBlackApp, _indicesBlackApp);
        final TableInfo _existingBlackApp = TableInfo.read(_db, "black_app");
        if (! _infoBlackApp.equals(_existingBlackApp)) {
          return new RoomOpenHelper.ValidationResult(false, "black_app(com.lorvirel.appstore.architecture.db.entity.AppBlack).\n"
                  + " Expected:\n" + _infoBlackApp + "\n"
                  + " Found:\n" + _existingBlackApp);
        }
        final HashMap<String, TableInfo.Column> _columnsWhiteApp = new HashMap<String, TableInfo.Column>(1);
        // white_app's one column is also its whole key.
        _columnsWhiteApp.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhiteApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhiteApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhiteApp = new TableInfo("white_app", _columnsWhiteApp, _foreignKeysWhiteApp, _indicesWhiteApp);
        final TableInfo _existingWhiteApp = TableInfo.read(_db, "white_app");
        if (! _infoWhiteApp.equals(_existingWhiteApp)) {
          return new RoomOpenHelper.ValidationResult(false, "white_app(com.lorvirel.appstore.architecture.db.entity.AppWhite).\n"
                  + " Expected:\n" + _infoWhiteApp + "\n"
                  + " Found:\n" + _existingWhiteApp);
        }
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(5);
        // report expects the AUTOINCREMENT id at key position 1, plus four plain columns.
        _columnsReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("reportUrl", new TableInfo.Column("reportUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("ua", new TableInfo.Column("ua", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "report");
        if (! _infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(com.lorvirel.appstore.report.point.model.ReportTask).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        final HashMap<String, TableInfo.Column> _columnsApiCache = new HashMap<String, TableInfo.Column>(3);
        // api_cache expects apiKey as its only key; value and requestTime must both be non-null.
        _columnsApiCache.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCache.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCache.put("requestTime", new TableInfo.Column("requestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiCache = new TableInfo("api_cache", _columnsApiCache, _foreignKeysApiCache, _indicesApiCache);
        final TableInfo _existingApiCache = TableInfo.read(_db, "api_cache");
        if (! _infoApiCache.equals(_existingApiCache)) {
          return new RoomOpenHelper.ValidationResult(false, "api_cache(com.lorvirel.appstore.architecture.db.entity.ApiCache).\n"
                  + " Expected:\n" + _infoApiCache + "\n"
                  + " Found:\n" + _existingApiCache);
        }
        final HashMap<String, TableInfo.Column> _columnsSilenceCache = new HashMap<String, TableInfo.Column>(2);
        // Both silenceCache columns form the key, with apkpkgname at position 1 and apkvercode at
        // position 2.
        _columnsSilenceCache.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilenceCache.put("apkvercode", new TableInfo.Column("apkvercode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSilenceCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSilenceCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSilenceCache = new TableInfo("silenceCache", _columnsSilenceCache, _foreignKeysSilenceCache, _indicesSilenceCache);
        final TableInfo _existingSilenceCache = TableInfo.read(_db, "silenceCache");
        if (! _infoSilenceCache.equals(_existingSilenceCache)) {
          return new RoomOpenHelper.ValidationResult(false, "silenceCache(com.lorvirel.appstore.architecture.db.entity.SilenceCache).\n"
                  + " Expected:\n" + _infoSilenceCache + "\n"
                  + " Found:\n" + _existingSilenceCache);
        }
        final HashMap<String, TableInfo.Column> _columnsOnlineApp = new HashMap<String, TableInfo.Column>(2);
        _columnsOnlineApp.put("apkpkgname", new TableInfo.Column("apkpkgname", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // onlineApp's apkvercode must read back as INTEGER, so a file that holds it as TEXT fails
        // validation here.
        _columnsOnlineApp.put("apkvercode", new TableInfo.Column("apkvercode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineApp = new TableInfo("onlineApp", _columnsOnlineApp, _foreignKeysOnlineApp, _indicesOnlineApp);
        final TableInfo _existingOnlineApp = TableInfo.read(_db, "onlineApp");
        if (! _infoOnlineApp.equals(_existingOnlineApp)) {
          return new RoomOpenHelper.ValidationResult(false, "onlineApp(com.lorvirel.appstore.architecture.db.entity.OnlineApp).\n"
                  + " Expected:\n" + _infoOnlineApp + "\n"
                  + " Found:\n" + _existingOnlineApp);
        }
        final HashMap<String, TableInfo.Column> _columnsAPPINFO = new HashMap<String, TableInfo.Column>(38);
        // _id is expected to be nullable (false) while still at key position 1, mirroring the
        // CREATE statement that leaves out NOT NULL.
        _columnsAPPINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("developer", new TableInfo.Column("developer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" corresponds to DEFAULT 0 in the CREATE statement. Changing one
        // without the other makes APP_INFO fail validation.
        _columnsAPPINFO.put("size", new TableInfo.Column("size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("installTime", new TableInfo.Column("installTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("hasUpdate", new TableInfo.Column("hasUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("updateVersionName", new TableInfo.Column("updateVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("updateVersionCode", new TableInfo.Column("updateVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("runTimes", new TableInfo.Column("runTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("alreadyDownloadSize", new TableInfo.Column("alreadyDownloadSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("isCompulsion", new TableInfo.Column("isCompulsion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("isSilence", new TableInfo.Column("isSilence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("downLoadParentPage", new TableInfo.Column("downLoadParentPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("isSilenceInstall", new TableInfo.Column("isSilenceInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("tipStatus", new TableInfo.Column("tipStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("certificatemd5", new TableInfo.Column("certificatemd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("updateDescirbe", new TableInfo.Column("updateDescirbe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("backUpApkUrl", new TableInfo.Column("backUpApkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("isGrade", new TableInfo.Column("isGrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("downloadBeginTime", new TableInfo.Column("downloadBeginTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("sarftRecordNumber", new TableInfo.Column("sarftRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("miitRecordNumber", new TableInfo.Column("miitRecordNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("appClassification", new TableInfo.Column("appClassification", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPINFO.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAPPINFO = new HashSet<TableInfo.ForeignKey>(0);
        // APP_INFO is the only table with an expected index. Its capacity of 1 fits the single
        // entry added next.
        final HashSet<TableInfo.Index> _indicesAPPINFO = new HashSet<TableInfo.Index>(1);
        // The index must be non-unique, cover _id alone and sort ascending, all matching the index
        // that createAllTables builds.
        _indicesAPPINFO.add(new TableInfo.Index("index_APP_INFO__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoAPPINFO = new TableInfo("APP_INFO", _columnsAPPINFO, _foreignKeysAPPINFO, _indicesAPPINFO);
        final TableInfo _existingAPPINFO = TableInfo.read(_db, "APP_INFO");
        if (! _infoAPPINFO.equals(_existingAPPINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "APP_INFO(com.lanbefen.appstore.thirdParty.ThirdAppInfo).\n"
                  + " Expected:\n" + _infoAPPINFO + "\n"
                  + " Found:\n" + _existingAPPINFO);
        }
        final HashMap<String, TableInfo.Column> _columnsAppOrder = new HashMap<String, TableInfo.Column>(2);
        // appOrder's key is packageName at position 1, while time is an ordinary required column,
        // even though time is declared first in the table.
        _columnsAppOrder.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppOrder.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppOrder = new TableInfo("appOrder", _columnsAppOrder, _foreignKeysAppOrder, _indicesAppOrder);
        final TableInfo _existingAppOrder = TableInfo.read(_db, "appOrder");
        if (! _infoAppOrder.equals(_existingAppOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "appOrder(com.lorvirel.appstore.architecture.db.entity.AppOrder).\n"
                  + " Expected:\n" + _infoAppOrder + "\n"
                  + " Found:\n" + _existingAppOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsCreditApp = new HashMap<String, TableInfo.Column>(9);
        // creditApp's key order is userToken first and packageName second, as in its PRIMARY KEY
        // clause.
        _columnsCreditApp.put("userToken", new TableInfo.Column("userToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("appState", new TableInfo.Column("appState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("hasCredit", new TableInfo.Column("hasCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("versionName", new TableInfo.Column("versionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditApp.put("creditActiveId", new TableInfo.Column("creditActiveId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditApp = new TableInfo("creditApp", _columnsCreditApp, _foreignKeysCreditApp, _indicesCreditApp);
        final TableInfo _existingCreditApp = TableInfo.read(_db, "creditApp");
        if (! _infoCreditApp.equals(_existingCreditApp)) {
          return new RoomOpenHelper.ValidationResult(false, "creditApp(com.lorvirel.appstore.architecture.db.entity.CreditApp).\n"
                  + " Expected:\n" + _infoCreditApp + "\n"
                  + " Found:\n" + _existingCreditApp);
        }
        final HashMap<String, TableInfo.Column> _columnsCredit = new HashMap<String, TableInfo.Column>(3);
        // credit expects userToken as its only key, with both time columns required.
        _columnsCredit.put("userToken", new TableInfo.Column("userToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredit.put("firstLoginTime", new TableInfo.Column("firstLoginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredit.put("launchTime", new TableInfo.Column("launchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCredit = new TableInfo("credit", _columnsCredit, _foreignKeysCredit, _indicesCredit);
        final TableInfo _existingCredit = TableInfo.read(_db, "credit");
        if (! _infoCredit.equals(_existingCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "credit(com.lorvirel.appstore.architecture.db.entity.Credit).\n"
                  + " Expected:\n" + _infoCredit + "\n"
                  + " Found:\n" + _existingCredit);
        }
        final HashMap<String, TableInfo.Column> _columnsMultiDown = new HashMap<String, TableInfo.Column>(7);
        // Positions 1, 2 and 3 fix the order of multiDown's three-part key: packageName,
        // versionCode, threadId.
        _columnsMultiDown.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("startLocation", new TableInfo.Column("startLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("endLocation", new TableInfo.Column("endLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiDown.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMultiDown = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMultiDown = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMultiDown = new TableInfo("multiDown", _columnsMultiDown, _foreignKeysMultiDown, _indicesMultiDown);
        final TableInfo _existingMultiDown = TableInfo.read(_db, "multiDown");
        if (! _infoMultiDown.equals(_existingMultiDown)) {
          return new RoomOpenHelper.ValidationResult(false, "multiDown(com.lorvirel.appstore.architecture.db.entity.MultiDownModel).\n"
                  + " Expected:\n" + _infoMultiDown + "\n"
                  + " Found:\n" + _existingMultiDown);
        }
        final HashMap<String, TableInfo.Column> _columnsUserHistory = new HashMap<String, TableInfo.Column>(46);
        _columnsUserHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("baiduId", new TableInfo.Column("baiduId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("umengId", new TableInfo.Column("umengId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("lastLoginIp", new TableInfo.Column("lastLoginIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("lastLoginMac", new TableInfo.Column("lastLoginMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("channelcode", new TableInfo.Column("channelcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("explevel", new TableInfo.Column("explevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("currLevelExp", new TableInfo.Column("currLevelExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("nextLevelExp", new TableInfo.Column("nextLevelExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("isNewUser", new TableInfo.Column("isNewUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isLogin and userToken expect quoted defaults, "'isLogin'" and "'userToken'", written
        // exactly as in the CREATE statement. Together they form the key at positions 1 and 2.
        _columnsUserHistory.put("isLogin", new TableInfo.Column("isLogin", "TEXT", true, 1, "'isLogin'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("userToken", new TableInfo.Column("userToken", "TEXT", true, 2, "'userToken'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("avatarurl", new TableInfo.Column("avatarurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("homeaddr", new TableInfo.Column("homeaddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("huanid", new TableInfo.Column("huanid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("tid", new TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userHistory also has an id column, but it is a plain required integer, not part of the
        // key.
        _columnsUserHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("delFlag", new TableInfo.Column("delFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("virCoin", new TableInfo.Column("virCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHistory.put("sourcePackageName", new TableInfo.Column("sourcePackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserHistory = new TableInfo("userHistory", _columnsUserHistory, _foreignKeysUserHistory, _indicesUserHistory);
        final TableInfo _existingUserHistory = TableInfo.read(_db, "userHistory");
        if (! _infoUserHistory.equals(_existingUserHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "userHistory(com.lorvirel.appstore.login.model.response.ResponseUser).\n"
                  + " Expected:\n" + _infoUserHistory + "\n"
                  + " Found:\n" + _existingUserHistory);
        }
        // Reached only when all fifteen tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so no work follows a migration before validation runs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "2bf8839f0cbe1e94c6f4658499b8527f", "9c4d46cf92c3ca86346cdaf65bd16074");
    // Passes the context, the file name and the RoomOpenHelper callback to the configured factory.
    // A null name from the builder gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration. The helper it returns is the one
    // RoomDatabase keeps and that getOpenHelper hands back in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the single ApiCacheDaoImpl for this database, creating it on first use. Later calls
   * are served by the unlocked read of the volatile field. The second check under the lock stops
   * two threads that both saw null from building two instances.
   */
  @Override
  public ApiCacheDao getApiCacheDao() {
    if (apiCacheDao != null) {
      return apiCacheDao;
    } else {
      // Locks this database object, the same monitor that every DAO getter uses.
      synchronized(this) {
        // Re-reads the field under the lock, because another thread may have assigned it between
        // the unlocked check and acquiring the monitor.
        if(apiCacheDao == null) {
          apiCacheDao = new ApiCacheDaoImpl(this);
        }
        // Returns while still holding the lock, so the caller gets the instance assigned either by
        // this thread or by the one that won the race.
        return apiCacheDao;
      }
    }
  }

  /**
   * Returns an empty list, so no automatic migrations are added. Moving a version 1 file to
   * version 2 depends on migrations or destructive fallback supplied to the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * No auto-migration spec classes are required, so the map given to getAutoMigrations needs no
   * entries.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes listed by the class its getter builds. Room
   * checks the converters passed to the builder against these lists when the database is
   * initialised, and a required converter that was not supplied stops initialisation.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is the interface a getter returns, and each value comes from the class that getter
    // builds. For RelationAppDao that class is RelationDaoImpl, not a class named after the
    // interface.
    _typeConvertersMap.put(AppDownloadDao.class, AppDownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppInstallDao.class, AppInstallDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RelationAppDao.class, RelationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppBlackDao.class, AppBlackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppWhiteDao.class, AppWhiteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportTaskDao.class, ReportTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApiCacheDao.class, ApiCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SilenceCacheDao.class, SilenceCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OnlineAppDao.class, OnlineAppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppOrderDao.class, AppOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CreditDao.class, CreditDaoImpl.getRequiredConverters());
    // CreditAppDao is backed by CreditAppDaoImpl2, the class getCreditAppDao builds, so its
    // converter list is read from that class.
    _typeConvertersMap.put(CreditAppDao.class, CreditAppDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(MultiDownDao.class, MultiDownDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Builds AppOrderDaoImpl once and returns it on every later call. All getters lock the same
   * object, so a first call here can wait behind another getter's first call; once the field is
   * set, no locking takes place.
   */
  @Override
  public AppOrderDao getAppOrderDao() {
    if (appOrderDao != null) {
      return appOrderDao;
    } else {
      synchronized(this) {
        if(appOrderDao == null) {
          appOrderDao = new AppOrderDaoImpl(this);
        }
        return appOrderDao;
      }
    }
  }

  /**
   * Returns the single AppBlackDaoImpl. A null field means it has not been built yet, and the
   * recheck under the lock covers two threads racing on that first call.
   */
  @Override
  public AppBlackDao getAppBlackDao() {
    if (appBlackDao != null) {
      return appBlackDao;
    } else {
      synchronized(this) {
        if(appBlackDao == null) {
          appBlackDao = new AppBlackDaoImpl(this);
        }
        return appBlackDao;
      }
    }
  }

  /**
   * Builds the CreditAppDao on the first call and returns the cached instance afterwards. Volatile
   * publication means a thread that skips the lock still sees a fully constructed object.
   */
  @Override
  public CreditAppDao getCreditAppDao() {
    if (creditAppDao != null) {
      return creditAppDao;
    } else {
      synchronized(this) {
        if(creditAppDao == null) {
          creditAppDao = new CreditAppDaoImpl2(this);
        }
        return creditAppDao;
      }
    }
  }

  /**
   * Returns the cached CreditDaoImpl, created from this database on the first call. The instance
   * is never replaced afterwards, because the field is assigned only while it is null.
   */
  @Override
  public CreditDao getCreditDao() {
    if (creditDao != null) {
      return creditDao;
    } else {
      synchronized(this) {
        if(creditDao == null) {
          creditDao = new CreditDaoImpl(this);
        }
        return creditDao;
      }
    }
  }

  /**
   * Returns the AppDownloadDaoImpl held in appDownloadDao, building it on the first call under the
   * shared lock; later calls return it without locking.
   */
  @Override
  public AppDownloadDao getAppDownLoadDao() {
    if (appDownloadDao != null) {
      return appDownloadDao;
    } else {
      synchronized(this) {
        if(appDownloadDao == null) {
          appDownloadDao = new AppDownloadDaoImpl(this);
        }
        return appDownloadDao;
      }
    }
  }

  /**
   * Creates AppInstallDaoImpl on first use. Like every DAO here, it is constructed with this
   * database object, so the instance is tied to this database and its open helper.
   */
  @Override
  public AppInstallDao getAppInstallDao() {
    if (appInstallDao != null) {
      return appInstallDao;
    } else {
      synchronized(this) {
        if(appInstallDao == null) {
          appInstallDao = new AppInstallDaoImpl(this);
        }
        return appInstallDao;
      }
    }
  }

  /**
   * Keeps one MultiDownDaoImpl per database object. When two threads call this together for the
   * first time, both return the instance assigned under the lock.
   */
  @Override
  public MultiDownDao getMultiDownDao() {
    if (multiDownDao != null) {
      return multiDownDao;
    } else {
      synchronized(this) {
        if(multiDownDao == null) {
          multiDownDao = new MultiDownDaoImpl(this);
        }
        return multiDownDao;
      }
    }
  }

  /**
   * Returns the OnlineAppDaoImpl stored in onlineAppDao, building it once; the unlocked read
   * handles every call after the first.
   */
  @Override
  public OnlineAppDao getOnlineAppDao() {
    if (onlineAppDao != null) {
      return onlineAppDao;
    } else {
      synchronized(this) {
        if(onlineAppDao == null) {
          onlineAppDao = new OnlineAppDaoImpl(this);
        }
        return onlineAppDao;
      }
    }
  }

  /**
   * Returns a RelationAppDao built as RelationDaoImpl, the same class whose converter list
   * getRequiredTypeConverters uses for this interface. If the implementation class changes, both
   * places must change together.
   */
  @Override
  public RelationAppDao getAppRelationDao() {
    if (relationAppDao != null) {
      return relationAppDao;
    } else {
      synchronized(this) {
        if(relationAppDao == null) {
          relationAppDao = new RelationDaoImpl(this);
        }
        return relationAppDao;
      }
    }
  }

  /**
   * Builds ReportTaskDaoImpl on first use and then returns that same instance to every caller,
   * reading the volatile field without locking.
   */
  @Override
  public ReportTaskDao getReportTaskDao() {
    if (reportTaskDao != null) {
      return reportTaskDao;
    } else {
      synchronized(this) {
        if(reportTaskDao == null) {
          reportTaskDao = new ReportTaskDaoImpl(this);
        }
        return reportTaskDao;
      }
    }
  }

  /**
   * Returns the single SilenceCacheDaoImpl, built with the usual check, lock and recheck so that
   * concurrent first calls share one instance.
   */
  @Override
  public SilenceCacheDao getSilenceCacheDao() {
    if (silenceCacheDao != null) {
      return silenceCacheDao;
    } else {
      synchronized(this) {
        if(silenceCacheDao == null) {
          silenceCacheDao = new SilenceCacheDaoImpl(this);
        }
        return silenceCacheDao;
      }
    }
  }

  /**
   * Builds UserDaoImpl once under the shared monitor and returns it on every later call without
   * taking the lock.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Backed by the field named whiteAppDao, while the getter and interface use AppWhite. It follows
   * the same check, lock and recheck sequence as the other getters, building AppWhiteDaoImpl at
   * most once.
   */
  @Override
  public AppWhiteDao getAppWhiteDao() {
    if (whiteAppDao != null) {
      return whiteAppDao;
    } else {
      synchronized(this) {
        if(whiteAppDao == null) {
          whiteAppDao = new AppWhiteDaoImpl(this);
        }
        return whiteAppDao;
      }
    }
  }
}
