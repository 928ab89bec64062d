/*
 * Declares the Room operations on the appOrder table: insert one AppOrder, read or delete rows by
 * packageName, and list every row; AppOrderDaoImpl implements each one with SQL.
 */
package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.AppOrder;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface AppOrderDao {

    @Insert
    void insert(AppOrder appOrder);

    @Query("DELETE FROM appOrder WHERE packageName = :packageName ")
    void deleteByPackageName(String packageName);

    @Query("SELECT * FROM appOrder WHERE packageName = :packageName")
    AppOrder findByPackageName(String packageName);

    @Query("SELECT * FROM appOrder")
    List<AppOrder> getAll();
}
