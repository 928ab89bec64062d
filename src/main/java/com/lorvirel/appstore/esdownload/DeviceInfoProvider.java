/*
 * Answers the runtime's device and package queries, with each method making exactly one delegated
 * call. Location and identity getters read a static JsonMerge value and null-check it before
 * returning it. Package getters check their parameters and forward to a helper. getPermissionList
 * is the one method that reads PackageManager itself. Methods that take a Context use the one the
 * caller passes in.
 */
package com.lorvirel.appstore.esdownload;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalrevio.runtime.tcl.appstore.IEsAppStoreDeviceInfo;
import com.lorvirel.appstore.json.portal.JsonMerge;
import com.lorvirel.appstore.utils.PackageUtil;
import com.lorvirel.common.utils.AppPackageUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the runtime's device-info queries. Most values come from JsonMerge; package details come
 * from AppPackageUtils or PackageUtil.
 */
public final class DeviceInfoProvider implements IEsAppStoreDeviceInfo {
    private Context context;

    public DeviceInfoProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Every JsonMerge-backed getter follows this pattern. The value is read once and passed to
     * Intrinsics.checkNotNullExpressionValue. If JsonMerge yields null, that call throws a
     * NullPointerException whose message names the source, such as "getActiveKey() must not be
     * null". The runtime therefore never gets null from these getters, and no default is
     * substituted.
     */
    @Override
    public String getActiveKey() {
        String activeKey = JsonMerge.getActiveKey();
        Intrinsics.checkNotNullExpressionValue(activeKey, "getActiveKey()");
        return activeKey;
    }

    @Override
    public String getAndroidOSVersion() {
        String androidOSVersion = JsonMerge.getAndroidOSVersion();
        Intrinsics.checkNotNullExpressionValue(androidOSVersion, "getAndroidOSVersion()");
        return androidOSVersion;
    }

    /**
     * Unlike the other package queries, packageName is forwarded without a non-null check, so a
     * null reaches AppPackageUtils as is.
     */
    @Override
    public String getAppName(String packageName) {
        return AppPackageUtils.INSTANCE.getAppName(packageName);
    }

    @Override
    public String getAreaCode() {
        String areaCode = JsonMerge.getAreaCode();
        Intrinsics.checkNotNullExpressionValue(areaCode, "getAreaCode()");
        return areaCode;
    }

    @Override
    public String getCallID() {
        String callID = JsonMerge.getCallID();
        Intrinsics.checkNotNullExpressionValue(callID, "getCallID()");
        return callID;
    }

    @Override
    public String getCity() {
        String city = JsonMerge.getCity();
        Intrinsics.checkNotNullExpressionValue(city, "getCity()");
        return city;
    }

    @Override
    public String getCityCode() {
        String cityCode = JsonMerge.getCityCode();
        Intrinsics.checkNotNullExpressionValue(cityCode, "getCityCode()");
        return cityCode;
    }

    @Override
    public String getDeviceId() {
        String deviceId = JsonMerge.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceId()");
        return deviceId;
    }

    @Override
    public String getDeviceModel() {
        String deviceModel = JsonMerge.getDeviceModel();
        Intrinsics.checkNotNullExpressionValue(deviceModel, "getDeviceModel()");
        return deviceModel;
    }

    @Override
    public String getDeviceNumber() {
        String deviceNumber = JsonMerge.getDeviceNumber();
        Intrinsics.checkNotNullExpressionValue(deviceNumber, "getDeviceNumber()");
        return deviceNumber;
    }

    @Override
    public String getDeviceToken() {
        String deviceToken = JsonMerge.getDeviceToken();
        Intrinsics.checkNotNullExpressionValue(deviceToken, "getDeviceToken()");
        return deviceToken;
    }

    @Override
    public String getEthMac() {
        String ethMac = JsonMerge.getEthMac();
        Intrinsics.checkNotNullExpressionValue(ethMac, "getEthMac()");
        return ethMac;
    }

    /**
     * This is the only query routed to PackageUtil instead of AppPackageUtils. Both arguments are
     * checked first, and the flag string is returned unchanged.
     */
    @Override
    public String getInstallFlag(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtil.INSTANCE.getInstallFlag(context, packageName);
    }

    @Override
    public String getIp() {
        String ip = JsonMerge.getIp();
        Intrinsics.checkNotNullExpressionValue(ip, "getIp()");
        return ip;
    }

    @Override
    public String getIsp() {
        String isp = JsonMerge.getIsp();
        Intrinsics.checkNotNullExpressionValue(isp, "getIsp()");
        return isp;
    }

    @Override
    public String getLanguageType() {
        String languageType = JsonMerge.getLanguageType();
        Intrinsics.checkNotNullExpressionValue(languageType, "getLanguageType()");
        return languageType;
    }

    /**
     * The value is a boxed Double, so a missing latitude fails the check below instead of becoming
     * 0.0. getLongitude behaves the same way.
     */
    @Override
    public Double getLatitude() {
        Double latitude = JsonMerge.getLatitude();
        Intrinsics.checkNotNullExpressionValue(latitude, "getLatitude()");
        return latitude;
    }

    @Override
    public Double getLongitude() {
        Double longitude = JsonMerge.getLongitude();
        Intrinsics.checkNotNullExpressionValue(longitude, "getLongitude()");
        return longitude;
    }

    @Override
    public String getMac() {
        String mac = JsonMerge.getMac();
        Intrinsics.checkNotNullExpressionValue(mac, "getMac()");
        return mac;
    }

    /**
     * Any NameNotFoundException raised by AppPackageUtils propagates to the caller unchanged, as
     * the throws clause allows. getTargetSdkVersion works the same way.
     */
    @Override
    public int getMinSdkVersion(String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getMinSdkVersion(packageName);
    }

    @Override
    public String getOuterIp() {
        String outerIp = JsonMerge.getOuterIp();
        Intrinsics.checkNotNullExpressionValue(outerIp, "getOuterIp()");
        return outerIp;
    }

    /**
     * The boxed Long from AppPackageUtils is returned without the result check the JsonMerge
     * getters apply. getPackageUpgradeTime works the same way.
     */
    @Override
    public Long getPackageInstallTime(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getFirstInstallTime(packageName);
    }

    @Override
    public Long getPackageUpgradeTime(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getLastUpdateTime(packageName);
    }

    /**
     * Traced cases: a null context leaves packageManager and info null, so checkNotNull(info)
     * throws NullPointerException. An unknown package makes getPackageInfo throw
     * NameNotFoundException. A package that requests no permissions has null requestedPermissions
     * and yields an empty list. Otherwise each requested permission is copied in array order, so
     * two requested permissions give a two-element list.
     */
    @Override
    public List<String> getPermissionList(Context context, String packageName) throws PackageManager.NameNotFoundException {
        ArrayList<String> permissionList = new ArrayList<>();
        PackageManager packageManager = null;
        if (context != null) {
            packageManager = context.getPackageManager();
        }
        PackageInfo info = null;
        if (packageManager != null) {
            // packageName is only checked once a PackageManager has been obtained; a null name
            // then throws NullPointerException before the lookup.
            Intrinsics.checkNotNull(packageName);
            // The GET_PERMISSIONS flag is what makes PackageInfo carry requestedPermissions.
            info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        }
        Intrinsics.checkNotNull(info);
        String[] permissions = info.requestedPermissions;
        if (permissions != null) {
            for (String permission : permissions) {
                Intrinsics.checkNotNullExpressionValue(permission, "permission");
                permissionList.add(permission);
            }
        }

        return permissionList;
    }

    @Override
    public String getProvince() {
        String province = JsonMerge.getProvince();
        Intrinsics.checkNotNullExpressionValue(province, "getProvince()");
        return province;
    }

    @Override
    public String getRegion() {
        String region = JsonMerge.getRegion();
        Intrinsics.checkNotNullExpressionValue(region, "getRegion()");
        return region;
    }

    @Override
    public String getSystemModel() {
        String systemModel = JsonMerge.getSystemModel();
        Intrinsics.checkNotNullExpressionValue(systemModel, "getSystemModel()");
        return systemModel;
    }

    @Override
    public String getSystemVersion() {
        String systemVersion = JsonMerge.getSystemVersion();
        Intrinsics.checkNotNullExpressionValue(systemVersion, "getSystemVersion()");
        return systemVersion;
    }

    @Override
    public int getTargetSdkVersion(String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getTargetSdkVersion(packageName);
    }

    @Override
    public String getUserId() {
        String userId = JsonMerge.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
        return userId;
    }

    @Override
    public String getUserToken() {
        String userToken = JsonMerge.getUserToken();
        Intrinsics.checkNotNullExpressionValue(userToken, "getUserToken()");
        return userToken;
    }

    /**
     * The version, launcher, enabled and installed queries check both arguments and forward them
     * to AppPackageUtils; isInstalledApp also passes its flags through unchanged.
     */
    @Override
    public int getVersionCode(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getVersionCode(context, packageName);
    }

    @Override
    public String getVersionName(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.getVersionName(context, packageName);
    }

    @Override
    public boolean hasLauncher(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.hasLauncherActivity(context, packageName);
    }

    @Override
    public boolean isEnableApp(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.isAppEnabled(context, packageName);
    }

    @Override
    public boolean isInstalledApp(Context context, String packageName, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return AppPackageUtils.INSTANCE.isInstalled(context, packageName, flags);
    }

    /**
     * Only the PackageInfo is consulted. context is checked but not otherwise used.
     */
    @Override
    public boolean isSystemApp(Context context, PackageInfo packageInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        return AppPackageUtils.INSTANCE.isSystemApp(packageInfo);
    }

    @Override
    public void startInstallerService(Intent installIntent) {
        Intrinsics.checkNotNullParameter(installIntent, "installIntent");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
