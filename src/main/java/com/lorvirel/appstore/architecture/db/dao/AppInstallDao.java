package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvirel.appstore.architecture.db.entity.AppInstall;

/**
 * Install records looked up and deleted by package name.
 */
@Dao
public interface AppInstallDao {

    /**
     * 根据包名获取数据
     * Returns only the first matching row, or null when no row has this package name.
     *
     * @param packageName 包名
     * @return 指定包名下的数据
     */
    @Query("SELECT * FROM appInfo WHERE packagename = :packageName")
    AppInstall findByPackage(String packageName);

    /**
     * 插入一条数据
     * A row that breaks a key or unique constraint makes the insert throw instead of replacing the
     * stored row.
     *
     * @param install AppInstall，安装信息
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(AppInstall install);

    /**
     * 根据包名删除指定数据
     *
     * @param packageName 包名
     */
    @Query("DELETE FROM appInfo WHERE packagename = :packageName")
    void deleteByPackage(String packageName);

    /**
     * 更新安装信息
     *
     * @param install AppInstall，安装信息
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(AppInstall install);
}
