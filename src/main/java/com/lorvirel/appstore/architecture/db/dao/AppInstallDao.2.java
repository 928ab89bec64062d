package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvirel.appstore.architecture.db.entity.AppInstall;

@Dao
public interface AppInstallDao {

    /**
     * Returns only the first matching row, or null when no row has this package name.
     */
    @Query("SELECT * FROM appInfo WHERE packagename = :packageName")
    AppInstall findByPackage(String packageName);

    /**
     * A row that breaks a key or unique constraint makes the insert throw instead of replacing the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(AppInstall appInstall);

    @Query("DELETE FROM appInfo WHERE packagename = :packageName")
    void deleteByPackage(String packageName);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(AppInstall appInstall);

}
