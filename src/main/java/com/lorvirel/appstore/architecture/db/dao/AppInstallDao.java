package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.AppInstall;

/**
 * Install records looked up and deleted by package name.
 */
public interface AppInstallDao {

    /**
     * 根据包名获取数据
     *
     * @param packageName 包名
     * @return 指定包名下的数据
     */
    AppInstall findByPackage(String packageName);

    /**
     * 插入一条数据
     *
     * @param install AppInstall，安装信息
     */
    void insert(AppInstall install);

    /**
     * 根据包名删除指定数据
     *
     * @param packageName 包名
     */
    void deleteByPackage(String packageName);

    /**
     * 更新安装信息
     *
     * @param install AppInstall，安装信息
     */
    void update(AppInstall install);
}
