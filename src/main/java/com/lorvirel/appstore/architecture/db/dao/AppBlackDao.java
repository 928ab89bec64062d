/*
 * Reads, inserts and clears blacklist entries keyed by an apkpkgname string.
 */
package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.AppBlack;

public interface AppBlackDao {

    AppBlack findByApkpkgname(String apkpkgname);

    void insert(AppBlack appBlack);

    void deleteAll();
}
