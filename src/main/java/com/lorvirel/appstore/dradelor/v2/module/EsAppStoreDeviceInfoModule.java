/*
 * Serves device, network, location, account and installed-package data to script callers. Most
 * getters ask a DeviceInfoProvider and pass the answer to resolveValue, which resolves a map whose
 * single entry is "key". init stores the context and builds the provider. Until init runs, isReady
 * is false and each provider-backed getter rejects its promise with a fixed message. getAppInfo
 * works differently: it reads PackageManager directly through buildAppInfo and needs no init.
 */
package com.lorvirel.appstore.dradelor.v2.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.jalrevio.runtime.tcl.appstore.IEsAppStoreDeviceInfo;
import com.lorvirel.appstore.esdownload.DeviceInfoProvider;

import dradelor.sdk.core.internal.EsCore;
import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.IEsInfo;
import dradelor.sdk.support.PromiseHolder;
import dradelor.sdk.support.args.EsArray;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.module.IEsModule;

/***
 * EsAppStoreDeviceInfo Module类暴露App数据信息
 * */
public class EsAppStoreDeviceInfoModule implements IEsModule, IEsInfo {


    /**
     * Every provider-backed answer comes from this object. It is set only in init, so it is null
     * before the module is initialised.
     */
    private IEsAppStoreDeviceInfo deviceInfo;
    /**
     * Context from init. It is passed to the provider calls that need it: install flag,
     * permissions, version, launcher and enabled checks. It is also part of the isReady test.
     */
    private Context context;
    private final String logTag = EsAppStoreModule.class.getName();

    /**
     * Both fields must be set for isReady to pass. A second call replaces the provider with a new
     * instance.
     */
    @Override
    public void init(Context context) {
        this.context = context;
        deviceInfo = new DeviceInfoProvider(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getEsInfo(EsPromise promise) {

    }


    /*********
     * 构建指定包名的应用信息
     **********/
    private EsMap buildAppInfo(String pkgName) {
        // Collects one package's name, package, version code and name, install and update times,
        // and a system flag into a map. A failure stops filling at that step, and the entries
        // pushed so far are returned. An unknown package therefore yields an empty map instead of
        // an error.
        EsMap appInfo = new EsMap();
        ApplicationInfo app = null;
        try {
            // Uses the context held by EsCore, not the module's own field, which is why getAppInfo
            // does not depend on isReady.
            PackageManager pm = EsCore.getInstance().getContext().getPackageManager();
            // Throws NameNotFoundException for a package that is not installed. Flags 0 requests
            // no extra data.
            app = pm.getApplicationInfo(pkgName, 0);
            // loadLabel gives the app's display label and falls back to the package name when the
            // app declares none.
            String appName = app.loadLabel(pm).toString();
            appInfo.pushString("name", appName);
            appInfo.pushString("pkg", pkgName);

            // Version and timestamps come from PackageInfo. installTime and updateTime are the
            // platform's millisecond values.
            PackageInfo packageInfo = pm.getPackageInfo(app.packageName, 0);
            // Each version and time entry is added only when package info is available.
            if (packageInfo != null) {
                appInfo.pushInt("verCode", packageInfo.versionCode);
            }

            if (packageInfo != null) {
                appInfo.pushString("verName", packageInfo.versionName);
            }

            if (packageInfo != null) {
                appInfo.pushLong("installTime", packageInfo.firstInstallTime);
            }

            if (packageInfo != null) {
                appInfo.pushLong("updateTime", packageInfo.lastUpdateTime);
            }
            // An app counts as system when it is part of the system image or is a system app that
            // has since been updated. A preinstalled app upgraded later still reports true.
            boolean isSystem = false;
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                isSystem = true;
            }
            appInfo.pushBoolean("isSystemApp", isSystem);
        } catch (Exception e) {
            // Failures are only logged. The caller still receives whatever entries were pushed
            // before the exception.
            Log.e("get app info", e.getMessage());
        }
        return appInfo;
    }

    public void startInstallerService(EsArray array, EsPromise promise) {
    }

    public void isSystemApp(EsMap params, EsPromise promise) {
    }


    /**
     * True only after init has set both fields. Every getter below checks it before touching the
     * provider.
     */
    private boolean isReady() {
        return deviceInfo != null && context != null;
    }

    /**
     * Shared pattern for the getters: ask the provider, wrap the answer with resolveValue, or
     * reject with a fixed message when not initialised.
     */
    public void getActiveKey(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getActiveKey();
            resolveValue(promise, value);
        } else {
            promise.reject("getActiveKey error");
        }
    }

    public void getAndroidOSVersion(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getAndroidOSVersion();
            resolveValue(promise, value);
        } else {
            promise.reject("getOuterIp error");
        }
    }

    /**
     * Sends success even when buildAppInfo returns an empty or partial map because the package
     * lookup failed. Callers must check for the expected keys themselves.
     */
    public void getAppInfo(String packageName, EsPromise promise) {
        EsMap esMap = buildAppInfo(packageName);
        PromiseHolder.create(promise)
                .singleData(esMap)
                .sendSuccess();
    }

    public void getAppName(String pkg, EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getAppName(pkg);
            resolveValue(promise, value);
        } else {
            promise.reject("getAppName error");
        }
    }

    public void getAreaCode(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getAreaCode();
            resolveValue(promise, value);
        } else {
            promise.reject("getAreaCode error");
        }
    }

    public void getCallID(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getCallID();
            resolveValue(promise, value);
        } else {
            promise.reject("getCallID error");
        }
    }

    public void getCity(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getCity();
            resolveValue(promise, value);
        } else {
            promise.reject("getCity error");
        }
    }

    public void getCityCode(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getCityCode();
            resolveValue(promise, value);
        } else {
            promise.reject("getCityCode error");
        }
    }


    public void getDeviceId(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getDeviceId();
            resolveValue(promise, value);
        } else {
            promise.reject("getDeviceId error");
        }
    }


    public void getDeviceModel(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getDeviceModel();
            resolveValue(promise, value);
        } else {
            promise.reject("getDeviceModel error");
        }
    }

    public void getDeviceNumber(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getDeviceNumber();
            resolveValue(promise, value);
        } else {
            promise.reject("getDeviceNumber error");
        }
    }

    public void getDeviceToken(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getDeviceToken();
            resolveValue(promise, value);
        } else {
            promise.reject("getDeviceToken error");
        }
    }

    public void getEthMac(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getEthMac();
            resolveValue(promise, value);
        } else {
            promise.reject("getEthMac error");
        }
    }

    /**
     * Passes the module context and the APK path through. The flag comes back as a string.
     */
    public void getInstallFlag(String apkPath, EsPromise promise) {
        if (isReady()) {
            String flag = deviceInfo.getInstallFlag(context, apkPath);
            resolveValue(promise, flag);
        } else {
            promise.reject("getInstallFlag error");
        }
    }

    public void getIp(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getIp();
            resolveValue(promise, value);
        } else {
            promise.reject("getIp error");
        }
    }

    public void getIsp(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getIsp();
            resolveValue(promise, value);
        } else {
            promise.reject("getIsp error");
        }
    }

    public void getLanguageType(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getLanguageType();
            resolveValue(promise, value);
        } else {
            promise.reject("getOuterIp error");
        }
    }

    /**
     * The value is already a boxed Double, so a null from the provider makes resolveValue reject.
     * Otherwise it goes out through pushDouble.
     */
    public void getLatitude(EsPromise promise) {
        if (isReady()) {
            Double value = deviceInfo.getLatitude();
            resolveValue(promise, value);
        } else {
            promise.reject("getLatitude error");
        }
    }

    public void getLongitude(EsPromise promise) {
        if (isReady()) {
            Double value = deviceInfo.getLongitude();
            resolveValue(promise, value);
        } else {
            promise.reject("getLongitude error");
        }
    }

    public void getMac(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getMac();
            resolveValue(promise, value);
        } else {
            promise.reject("getMac error");
        }
    }

    /**
     * NameNotFoundException is declared, not caught. If the provider throws it, the exception
     * leaves this method and the promise is never settled. The int result autoboxes to Integer, so
     * resolveValue uses pushInt.
     */
    public void getMinSdkVersion(String pkg, EsPromise promise) throws PackageManager.NameNotFoundException {
        if (isReady()) {
            int value = deviceInfo.getMinSdkVersion(pkg);
            resolveValue(promise, value);
        } else {
            promise.reject("getMinSdkVersion error");
        }
    }

    public void getOuterIp(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getOuterIp();
            resolveValue(promise, value);
        } else {
            promise.reject("getOuterIp error");
        }
    }

    /**
     * The long autoboxes to Long and is sent with pushLong, which keeps millisecond timestamps
     * that exceed the int range intact.
     */
    public void getPackageInstallTime(String pkg, EsPromise promise) {
        if (isReady()) {
            long time = deviceInfo.getPackageInstallTime(pkg);
            resolveValue(promise, time);
        } else {
            promise.reject("getPackageInstallTime error");
        }
    }

    public void getPackageUpgradeTime(String pkg, EsPromise promise) {
        if (isReady()) {
            long time = deviceInfo.getPackageUpgradeTime(pkg);
            resolveValue(promise, time);
        } else {
            promise.reject("getPackageUpgradeTime error");
        }
    }

    /**
     * Reads the package name from the "packageName" entry and rejects when the argument map itself
     * is null. The provider's result is turned into text with String.valueOf, so the caller
     * receives a string under "key".
     */
    public void getPermissionList(EsMap map, EsPromise promise) throws PackageManager.NameNotFoundException {
        if (isReady()) {
            if (map != null) {
                String pkg = map.getString("packageName");
                String data = String.valueOf(deviceInfo.getPermissionList(context, pkg));
                resolveValue(promise, data);
            } else {
                promise.reject("getPermissionList error");
            }
        } else {
            promise.reject("getPermissionList error");
        }
    }

    public void getProvince(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getProvince();
            resolveValue(promise, value);
        } else {
            promise.reject("getProvince error");
        }
    }

    public void getRegion(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getRegion();
            resolveValue(promise, value);
        } else {
            promise.reject("getRegion error");
        }
    }

    public void getSystemModel(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getSystemModel();
            resolveValue(promise, value);
        } else {
            promise.reject("getSystemModel error");
        }
    }

    public void getSystemVersion(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getSystemVersion();
            resolveValue(promise, value);
        } else {
            promise.reject("getSystemVersion error");
        }
    }

    public void getTargetSdkVersion(String pkg, EsPromise promise) throws PackageManager.NameNotFoundException {
        if (isReady()) {
            int value = deviceInfo.getTargetSdkVersion(pkg);
            resolveValue(promise, value);
        } else {
            promise.reject("getTargetSdkVersion error");
        }
    }


    public void getUserId(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getUserId();
            resolveValue(promise, value);
        } else {
            promise.reject("getUserId error");
        }
    }

    public void getUserToken(EsPromise promise) {
        if (isReady()) {
            String value = deviceInfo.getUserToken();
            resolveValue(promise, value);
        } else {
            promise.reject("getUserToken error");
        }
    }

    /**
     * The int version code autoboxes to Integer, which selects pushInt in resolveValue.
     */
    public void getVersionCode(String packageName, EsPromise promise) {
        if (isReady()) {
            int code = deviceInfo.getVersionCode(context, packageName);
            resolveValue(promise, code);
        } else {
            promise.reject("getVersionCode error");
        }
    }

    public void getVersionName(String packageName, EsPromise promise) {
        if (isReady()) {
            String name = deviceInfo.getVersionName(context, packageName);
            resolveValue(promise, name);
        } else {
            promise.reject("getVersionName error");
        }
    }

    /**
     * The boolean autoboxes to Boolean, which selects pushBoolean. isEnableApp and isInstalledApp
     * follow the same path.
     */
    public void hasLauncher(String packageName, EsPromise promise) {
        if (isReady()) {
            boolean state = deviceInfo.hasLauncher(context, packageName);
            resolveValue(promise, state);
        } else {
            promise.reject("hasLauncher error");
        }
    }


    public void isEnableApp(String packageName, EsPromise promise) {
        if (isReady()) {
            boolean state = deviceInfo.isEnableApp(context, packageName);
            resolveValue(promise, state);
        } else {
            promise.reject("isEnableApp error");
        }
    }


    /**
     * flag is passed to the provider unchanged.
     */
    public void isInstalledApp(String packageName, int flag, EsPromise promise) {
        if (isReady()) {
            boolean state = deviceInfo.isInstalledApp(context, packageName, flag);
            resolveValue(promise, state);
        } else {
            promise.reject("getVersionCode error");
        }
    }


    /**
     * Wraps one value as a map with the single entry "key", choosing the push method by runtime
     * type: String, Integer, Boolean, Double or Long. For example, an int 28 becomes an Integer
     * and resolves as key 28. A non-null value of any other type resolves an empty map. Null
     * rejects with "null类型异常", because null concatenated with a string prints as "null".
     */
    private void resolveValue(EsPromise promise, Object object) {
        EsMap map = new EsMap();
        if (object != null) {
            if (object instanceof String) {
                // String.valueOf on a String returns the same text.
                map.pushString("key", String.valueOf(object));
            } else if (object instanceof Integer) {
                map.pushInt("key", (Integer) object);
            } else if (object instanceof Boolean) {
                map.pushBoolean("key", (Boolean) object);
            } else if (object instanceof Double) {
                map.pushDouble("key", (Double) object);
            } else if (object instanceof Long) {
                map.pushLong("key", (Long) object);
            }
            promise.resolve(map);
        } else {
            promise.reject(null + "类型异常");
        }
    }

}
