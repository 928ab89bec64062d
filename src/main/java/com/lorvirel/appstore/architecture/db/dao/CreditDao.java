/*
 * Declares storing a Credit record and finding one by user token; CreditDaoImpl implements both.
 */
package com.lorvirel.appstore.architecture.db.dao;

import androidx.room.Dao;

import com.lorvirel.appstore.architecture.db.entity.Credit;

@Dao
public interface CreditDao {

    void insert(Credit credit);

    Credit findByUserToken(String userToken);
}
