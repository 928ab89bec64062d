/*
 * Declares OnlineApp record operations: find by package name, insert a list, count rows and delete
 * all.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;

import com.lorvirel.appstore.architecture.db.entity.OnlineApp;

import java.util.List;

@Dao
public interface OnlineAppDao {

    OnlineApp findByPackageName(String packageName);

    void insertAll(List<OnlineApp> onlineApps);

    int getCount();

    void deleteAll();
}
