/*
 * Stores and finds silence cache rows by package name and version-code string.
 */
package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.SilenceCache;

public interface SilenceCacheDao {
  void insert(SilenceCache silenceCache);

  SilenceCache find(String apkpkgname, String apkvercode);
}
