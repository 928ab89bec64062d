/*
 * Declares insert, update and delete of CreditApp records plus lookups by user token, alone or
 * together with a package name; CreditAppDaoImpl2 implements them.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;

import com.lorvirel.appstore.architecture.db.entity.CreditApp;

import java.util.List;

@Dao
public interface CreditAppDao {

    void insert(CreditApp creditApp);

    void update(CreditApp creditApp);

    void delete(CreditApp creditApp);

    List<CreditApp> findByUserToken(String userToken);

    CreditApp findByUserTokenAndPackageName(String userToken,String packageName);

}
