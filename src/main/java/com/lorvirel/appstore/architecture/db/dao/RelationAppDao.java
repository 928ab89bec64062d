package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.RelationApp;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface RelationAppDao {

    /**
     * Both the package name and the relation id must match. Returns null when no such row exists.
     */
    @Query("select * from relationapp where `packageName` = :packageName AND `relationAppId` = :relAppId")
    RelationApp findRelation(String packageName, int relAppId);

    @Query("delete from relationapp where `packageName` = :packageName")
    void deleteByPackageName(String packageName);

    /**
     * Compares the argument with relationPackageName, not packageName. This removes rows where the
     * given package is the related app.
     */
    @Query("delete from relationapp where `relationPackageName` = :packageName")
    void deleteByAppId(String packageName);

    @Insert
    void insert(RelationApp relationApp);

    @Query("select * from relationapp where `packageName` = :packageName")
    List<RelationApp> findAllByPackageName(String packageName);

}
