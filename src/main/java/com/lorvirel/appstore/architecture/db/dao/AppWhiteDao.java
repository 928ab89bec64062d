/*
 * Declares Room data access for AppWhite records: inserting one, looking one up by package name,
 * and listing every stored record.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;

import com.lorvirel.appstore.architecture.db.entity.AppWhite;

import java.util.List;

@Dao
public interface AppWhiteDao {

    /**
     * 插入至白名单
     */
    void insert(AppWhite appWhite);

    /**
     * 查询对应的包名
     */
    AppWhite queryByPkgName(String pkgName);

    /**
     * 查询所有
     */
    List<AppWhite> queryAll();
}
