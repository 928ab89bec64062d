/*
 * Declares the device-information ability used by the app store, in the two groups marked by the
 * section comments. The first group holds package queries: versions, install and enabled state,
 * launcher presence, permissions, install and upgrade times, and SDK levels. The second holds
 * login-related identity, network and location values. getPermissionList, getMinSdkVersion and
 * getTargetSdkVersion declare PackageManager.NameNotFoundException, so callers must handle an
 * unknown package.
 */
package com.jalrevio.runtime.tcl.appstore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalrevio.runtime.api.ability.Ability;

import java.util.List;

/**
 * AppStore的设备信息查询相关能力
 *
 */
public interface IEsAppStoreDeviceInfo extends Ability {
    String NAME="es_app_store_device_info";

    // 以下是应用管理提供的接口
    /**
     * 获取本机地区码
     */
    String getRegion();

    /**
     * 获取本机语言
     */
    String getLanguageType();

    /**
     * 获取本机的包版本号
     */
    int getVersionCode(Context context, String packageName);

    /**
     * 获取软件的名称
     */
    String getAppName(String packageName);

    /**
     * 获取软件的版本号
     */
    String getVersionName(Context context, String packageName);

    /**
     * 判断该应用是否是系统应用
     */
    boolean isSystemApp(Context context, PackageInfo packageInfo);

    /**
     * 判断该包名是否已安装
     */
    boolean isInstalledApp(Context context, String pkg, int flag);

    /**
     * 判断该包名是否带 Launch Activity
     */
    boolean hasLauncher(Context context, String packageName);

    /**
     * Takes the path of an apk file rather than a package name, unlike the queries around it.
     */
    String getInstallFlag(Context context, String apkPath);

    List<String> getPermissionList(Context context, String packageName) throws PackageManager.NameNotFoundException;

    /**
     * 安装 apk
     */
    void startInstallerService(Intent installIntent);

    /**
     * 判断一个应用是否被禁用了
     */
    boolean isEnableApp(Context context, String packageName);

    /**
     * Returns a boxed Long, so callers must allow for null as well as a value; the same holds for
     * getPackageUpgradeTime.
     */
    public Long getPackageInstallTime(String packageName);

    public Long getPackageUpgradeTime(String packageName);

    /**
     * Declares NameNotFoundException for a package that is not installed, as getTargetSdkVersion
     * below does too.
     */
    public int getMinSdkVersion(String packageName) throws PackageManager.NameNotFoundException;

    public int getTargetSdkVersion(String packageName) throws PackageManager.NameNotFoundException;



    // 以下是登陆模块的接口
    /**
     * 获取 deviceToken
     */
    String getDeviceToken();

    /**
     * 获取设备的 MAC
     */
    String getMac();

    /**
     * 获取设备的Ethernet MAC
     */
    String getEthMac();

    /**
     * 获取设备的ID
     */
    String getDeviceId();

    /**
     * 获取用户的ID
     */
    String getUserId();

    /**
     * 获取 user token
     */
    String getUserToken();

    /**
     * 获取本机的 IP
     */
    String getIp();

    /**
     * Declared separately from getIp, which carries its own comment.
     */
    String getOuterIp();

    /**
     * 获取安卓系统版本
     */
    String getAndroidOSVersion();

    /**
     * 获取城市名称
     */
    String getCity();

    /**
     * 获取区域编码
     */
    String getAreaCode();

    /**
     * 获取设备型号
     */
    String getSystemModel();

    String getDeviceModel();

    /**
     * 获取设备版本号
     */
    String getSystemVersion();
    String getDeviceNumber();

    String getCityCode();

    String getIsp();

    String getProvince();

    /**
     * getLongitude and getLatitude return boxed Doubles, so a missing location can come back as
     * null.
     */
    Double getLongitude();

    Double getLatitude();
    String getActiveKey();
    String getCallID();
}
