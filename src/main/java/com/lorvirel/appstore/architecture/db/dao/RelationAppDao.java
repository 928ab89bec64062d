package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.RelationApp;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface RelationAppDao {

    /**
     * Both the package name and the relation type must match. Returns null when no such row exists.
     */
    @Query("select * from relation where `apkpkgname` = :packageName AND `relationType` = :relAppId")
    RelationApp findRelation(String packageName, int relAppId);

    @Query("delete from relation where `apkpkgname` = :packageName")
    void deleteByPackageName(String packageName);

    /**
     * Compares the argument with relationParent, not apkpkgname. This removes the rows whose parent
     * app is the given package.
     */
    @Query("delete from relation where `relationParent` = :packageName")
    void deleteByAppId(String packageName);

    @Insert
    void insert(RelationApp relationApp);

    @Query("select * from relation where `relationParent` = :packageName")
    List<RelationApp> findAllByPackageName(String packageName);

}
