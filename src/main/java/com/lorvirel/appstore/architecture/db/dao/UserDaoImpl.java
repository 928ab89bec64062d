package com.lorvirel.appstore.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.appstore.login.model.response.ResponseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the userHistory table, implementing UserDao. A user is found and deleted by its
 * userToken; findAll lists the newest save first.
 */
public final class UserDaoImpl implements UserDao {
  private static final String __columns = "`time`,`userId`,`appId`,`baiduId`,`umengId`,`province`,`city`,`latitude`,`longitude`,`ip`,`openId`,`nickname`,`headImage`,`phone`,`sex`,`status`,`lastLoginDate`,`lastLoginIp`,`lastLoginMac`,`createDate`,`channelcode`,`model`,`manufacturer`,`brand`,`exp`,`explevel`,`currLevelExp`,`nextLevelExp`,`isNewUser`,`isLogin`,`userToken`,`code`,`accessToken`,`account_name`,`avatarurl`,`birthday`,`email`,`homeaddr`,`huanid`,`mobile`,`tid`,`token`,`id`,`delFlag`,`virCoin`,`sourcePackageName`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResponseUser> __insertionAdapterOfResponseUser;

  private final EntityDeletionOrUpdateAdapter<ResponseUser> __updateAdapterOfResponseUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: saving a user whose (isLogin, userToken) is stored already overwrites that row.
    this.__insertionAdapterOfResponseUser = new EntityInsertionAdapter<ResponseUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userHistory` (" + __columns + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseUser value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfResponseUser = new EntityDeletionOrUpdateAdapter<ResponseUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `userHistory` SET " + __columns.replace("`,`", "` = ?,`") + " = ? WHERE `isLogin` = ? AND `userToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseUser value) {
        __bind(stmt, value);
        __bindString(stmt, 47, value.isLogin());
        __bindString(stmt, 48, value.getUserToken());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userHistory";
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userHistory WHERE userToken = ?";
      }
    };
  }

  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void __bindInt(SupportSQLiteProgram stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * Binds the 46 columns, in the order of __columns, to arguments 1 to 46.
   */
  private static void __bind(SupportSQLiteStatement stmt, ResponseUser value) {
    stmt.bindLong(1, value.getTime());
    stmt.bindLong(2, value.getUserId());
    __bindString(stmt, 3, value.getAppId());
    __bindString(stmt, 4, value.getBaiduId());
    __bindString(stmt, 5, value.getUmengId());
    __bindString(stmt, 6, value.getProvince());
    __bindString(stmt, 7, value.getCity());
    __bindString(stmt, 8, value.getLatitude());
    __bindString(stmt, 9, value.getLongitude());
    __bindString(stmt, 10, value.getIp());
    __bindString(stmt, 11, value.getOpenId());
    __bindString(stmt, 12, value.getNickname());
    __bindString(stmt, 13, value.getHeadImage());
    __bindString(stmt, 14, value.getPhone());
    __bindInt(stmt, 15, value.getSex());
    __bindInt(stmt, 16, value.getStatus());
    stmt.bindLong(17, value.getLastLoginDate());
    __bindString(stmt, 18, value.getLastLoginIp());
    __bindString(stmt, 19, value.getLastLoginMac());
    stmt.bindLong(20, value.getCreateDate());
    __bindString(stmt, 21, value.getChannelcode());
    __bindString(stmt, 22, value.getModel());
    __bindString(stmt, 23, value.getManufacturer());
    __bindString(stmt, 24, value.getBrand());
    stmt.bindLong(25, value.getExp());
    stmt.bindLong(26, value.getExplevel());
    stmt.bindLong(27, value.getCurrLevelExp());
    stmt.bindLong(28, value.getNextLevelExp());
    stmt.bindLong(29, value.isNewUser() ? 1 : 0);
    __bindString(stmt, 30, value.isLogin());
    __bindString(stmt, 31, value.getUserToken());
    __bindString(stmt, 32, value.getCode());
    __bindString(stmt, 33, value.getAccessToken());
    __bindString(stmt, 34, value.getAccount_name());
    __bindString(stmt, 35, value.getAvatarurl());
    __bindString(stmt, 36, value.getBirthday());
    __bindString(stmt, 37, value.getEmail());
    __bindString(stmt, 38, value.getHomeaddr());
    __bindString(stmt, 39, value.getHuanid());
    __bindString(stmt, 40, value.getMobile());
    __bindString(stmt, 41, value.getTid());
    __bindString(stmt, 42, value.getToken());
    stmt.bindLong(43, value.getId());
    __bindString(stmt, 44, value.getDelFlag());
    stmt.bindLong(45, value.getVirCoin());
    __bindString(stmt, 46, value.getSourcePackageName());
  }

  private static String __string(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }

  private static Integer __int(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getInt(index);
  }

  private static long __long(Cursor c, String column) {
    return c.getLong(CursorUtil.getColumnIndexOrThrow(c, column));
  }

  private static ResponseUser __entityCursorConverter(Cursor c) {
    final ResponseUser _item = new ResponseUser();
    _item.setTime(__long(c, "time"));
    _item.setUserId(__long(c, "userId"));
    _item.setAppId(__string(c, "appId"));
    _item.setBaiduId(__string(c, "baiduId"));
    _item.setUmengId(__string(c, "umengId"));
    _item.setProvince(__string(c, "province"));
    _item.setCity(__string(c, "city"));
    _item.setLatitude(__string(c, "latitude"));
    _item.setLongitude(__string(c, "longitude"));
    _item.setIp(__string(c, "ip"));
    _item.setOpenId(__string(c, "openId"));
    _item.setNickname(__string(c, "nickname"));
    _item.setHeadImage(__string(c, "headImage"));
    _item.setPhone(__string(c, "phone"));
    _item.setSex(__int(c, "sex"));
    _item.setStatus(__int(c, "status"));
    _item.setLastLoginDate(__long(c, "lastLoginDate"));
    _item.setLastLoginIp(__string(c, "lastLoginIp"));
    _item.setLastLoginMac(__string(c, "lastLoginMac"));
    _item.setCreateDate(__long(c, "createDate"));
    _item.setChannelcode(__string(c, "channelcode"));
    _item.setModel(__string(c, "model"));
    _item.setManufacturer(__string(c, "manufacturer"));
    _item.setBrand(__string(c, "brand"));
    _item.setExp((int) __long(c, "exp"));
    _item.setExplevel((int) __long(c, "explevel"));
    _item.setCurrLevelExp((int) __long(c, "currLevelExp"));
    _item.setNextLevelExp((int) __long(c, "nextLevelExp"));
    _item.setNewUser(__long(c, "isNewUser") != 0);
    _item.setLogin(__string(c, "isLogin"));
    _item.setUserToken(__string(c, "userToken"));
    _item.setCode(__string(c, "code"));
    _item.setAccessToken(__string(c, "accessToken"));
    _item.setAccount_name(__string(c, "account_name"));
    _item.setAvatarurl(__string(c, "avatarurl"));
    _item.setBirthday(__string(c, "birthday"));
    _item.setEmail(__string(c, "email"));
    _item.setHomeaddr(__string(c, "homeaddr"));
    _item.setHuanid(__string(c, "huanid"));
    _item.setMobile(__string(c, "mobile"));
    _item.setTid(__string(c, "tid"));
    _item.setToken(__string(c, "token"));
    _item.setId(__long(c, "id"));
    _item.setDelFlag(__string(c, "delFlag"));
    _item.setVirCoin((int) __long(c, "virCoin"));
    _item.setSourcePackageName(__string(c, "sourcePackageName"));
    return _item;
  }

  @Override
  public List<ResponseUser> findAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userHistory ORDER BY time DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ResponseUser> _result = new ArrayList<ResponseUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResponseUser findByUserId(String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userHistory WHERE userToken = ?", 1);
    __bindString(_statement, 1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int insert(ResponseUser responseUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = (int) __insertionAdapterOfResponseUser.insertAndReturnId(responseUser);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ResponseUser responseUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfResponseUser.handle(responseUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __execute(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public void deleteByUserId(String userId) {
    __execute(__preparedStmtOfDeleteByUserId, userId);
  }

  private void __execute(SharedSQLiteStatement statement, String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (arg != null) {
      _stmt.bindString(1, arg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
