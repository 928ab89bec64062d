package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.AppDownload;

import java.util.List;

/**
 * Download records, looked up by package name alone or by package plus activity name.
 */
public interface AppDownloadDao {

    /**
     * 根据包名与类名查询数据
     *
     * @param packageName  包名
     * @param versionCode 版本号
     * @return AppDownload，下载信息
     */
    AppDownload findByPackageAndActivity(String packageName, String versionCode);

    /**
     * 根据包名查询数据
     *
     * @param packageName 包名
     * @return AppDownload，下载信息
     */
    AppDownload findByPackage(String packageName);

    /**
     * @param packageName  包名
     * @param versionCode 版本号
     */
    void updateByPackageAndActivity(String packageName, String versionCode);

    /**
     * 插入一条下载信息
     *
     * @param downloadInfo AppDownload，下载信息
     */
    void insert(AppDownload downloadInfo);

    /**
     * 更新下载信息
     *
     * @param downloadInfo 下载信息
     */
    void update(AppDownload downloadInfo);

    /**
     * 根据包名删除数据
     *
     * @param packageName 包名
     */
    void deleteByPackage(String packageName);

    /**
     * 获取所有下载信息数据
     *
     * @return 所有下载信息数据
     */
    List<AppDownload> findAll();

    /**
     * 获取指定状态下的数据
     *
     * @param status 状态值
     * @return 满足指定状态下的数据
     */
    List<AppDownload> findByStatus(int status);

    /**
     * Which rows count as invalid is defined only by the implementing query.
     */
    void deleteInvalid();

    /**
     * 删除所有下载数据
     */
    void deleteAll();
}
