/*
 * Declares finding, inserting, updating and deleting MultiDownModel rows, selected by package name
 * and version code; MultiDownDaoImpl implements them.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;

import com.lorvirel.appstore.architecture.db.entity.MultiDownModel;

import java.util.List;

@Dao
public interface MultiDownDao {

    List<MultiDownModel> findByPackageNameAndVersionCode(String packageName,int versionCode);

    void insert(MultiDownModel multiDown);

    void update(MultiDownModel multiDown);

    void deleteByPackageNameAndVersionCode(String packageName,int versionCode);

}
