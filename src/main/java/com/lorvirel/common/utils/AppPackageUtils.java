/*
 * Answers questions about installed packages through the platform PackageManager, taken from
 * AppContextHolder or from a passed Context. getMinSdkVersion, getTargetSdkVersion, getVersionCode
 * and isAppEnabled first check presence through isInstalled$default with mask 4, so any version
 * counts, and return a sentinel for a missing package. The time, name and version lookups catch
 * failures, print them, and return null, 0 or -1. The class is a stateless singleton reached
 * through INSTANCE; getAppName is the static, synchronized exception.
 */
package com.lorvirel.common.utils;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import com.lorvirel.common.ext.AppContextHolder;
import com.lorvirel.common.ext.LogExtKt;

public final class AppPackageUtils {
    public static final AppPackageUtils INSTANCE = new AppPackageUtils();

    private AppPackageUtils() {
    }

    /**
     * Returns the label the package shows to users. It returns null for a null or empty name, or
     * on any failure such as an unknown package. Being static synchronized, concurrent calls
     * serialize on the class.
     */
    public static synchronized String getAppName(String packageName) {
        try {
            if (packageName == null || packageName.length() == 0) {
                return null;
            }
            PackageManager packageManager = AppContextHolder.getPackageManager();
            return packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns -1 when the package is not installed, or below Android 7.0 (VERSION_CODES.N), where
     * ApplicationInfo has no minSdkVersion field.
     */
    public final int getMinSdkVersion(String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        if (!isInstalled$default(this, AppContextHolder.getContext(), packageName, 0, 4, null)) {
            return -1;
        }
        PackageInfo packageInfo = AppContextHolder.getPackageManager().getPackageInfo(packageName, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return packageInfo.applicationInfo.minSdkVersion;
        }
        return -1;
    }

    /**
     * Returns PackageInfo.firstInstallTime, in milliseconds since the epoch. It returns 0 when the
     * package is unknown or any other error occurs.
     */
    public final long getFirstInstallTime(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackageInfo(packageName, 0)");
            return packageInfo.firstInstallTime;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same pattern as getFirstInstallTime, but for lastUpdateTime; returns 0 on failure.
     */
    public final long getLastUpdateTime(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackageInfo(packageName, 0)");
            return packageInfo.lastUpdateTime;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0 for a missing package, not the -1 that getMinSdkVersion uses.
     */
    public final int getTargetSdkVersion(String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        if (!isInstalled$default(this, AppContextHolder.getContext(), packageName, 0, 4, null)) {
            return 0;
        }
        return AppContextHolder.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.targetSdkVersion;
    }

    /**
     * Returns -1 for a null or empty name, for a package that is not installed, or on any error.
     * Otherwise it returns the int versionCode from PackageInfo.
     */
    public final int getVersionCode(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "_context");
        if (!(packageName == null || packageName.length() == 0)) {
            try {
                if (!isInstalled$default(this, context, packageName, 0, 4, null)) {
                    return -1;
                }
                return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (Throwable th) {
                th.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Makes no install check, unlike getVersionCode. An unknown package throws inside the lookup
     * and becomes null, and versionName itself may also be null.
     */
    public final String getVersionName(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "_context");
        Intrinsics.checkNotNullParameter(packageName, "_package");
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * True when the package has an activity that resolves for ACTION_MAIN with CATEGORY_LAUNCHER,
     * the pair that places an app in the launcher list. An unknown package resolves to nothing and
     * so gives false.
     */
    @SuppressLint({"WrongConstant"})
    public final boolean hasLauncherActivity(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.setPackage(packageName);
        intent.addCategory("android.intent.category.LAUNCHER");
        return packageManager.resolveActivity(intent, 0) != null;
    }

    /**
     * Logs the install result and then the enabled flag under the tag isEnableApp. Returns false
     * when the package is not installed, when the name is null or empty, or when the package is
     * gone by the time getApplicationInfo runs.
     */
    public final boolean isAppEnabled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            boolean installed = isInstalled$default(this, context, packageName, 0, 4, null);
            LogExtKt.logOf(this, "isEnableApp", "packageName:" + packageName + " isInstalled:" + installed);
            if (!installed || packageName == null || packageName.length() == 0) {
                return false;
            }
            boolean enabled = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).enabled;
            LogExtKt.logOf(this, "isEnableApp", "packageName:" + packageName + " isEnable:" + enabled);
            return enabled;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Null or empty names give false without any lookup. GET_UNINSTALLED_PACKAGES also finds
     * packages removed with their data kept, so these count as installed here.
     */
    public final boolean isInstalled(Context context, String packageName, int versionCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (packageName != null) {
            try {
                if (StringsKt.equals("", packageName, true)) {
                    return false;
                }
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                // The name in the result must equal the requested name exactly; otherwise the
                // method returns false.
                if (packageInfo == null || !Intrinsics.areEqual(packageInfo.packageName, packageName)) {
                    return false;
                }
                // A value above -1 demands an exact match: with versionCode = 5, true only if the
                // installed versionCode is 5; -1 or lower accepts any version.
                if (versionCode > -1) {
                    return versionCode == packageInfo.versionCode;
                }
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return false;
    }

    /**
     * Tests only the FLAG_SYSTEM bit. Example: flags of FLAG_SYSTEM | FLAG_DEBUGGABLE give true,
     * and flags of FLAG_DEBUGGABLE alone give false.
     */
    public final boolean isSystemApp(PackageInfo packageInfo) {
        Intrinsics.checkNotNullParameter(packageInfo, "pkgInfo");
        boolean isSystem = false;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // A missing applicationInfo counts as not a system app.
        if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            isSystem = true;
        }
        return isSystem;
    }

    // Bit 0 of mask selects the application context, bit 2 drops the versionCode check.
    public static boolean isInstalled$default(AppPackageUtils utils, Context context, String packageName, int versionCode, int mask, Object marker) {
        // Example: mask 4 with versionCode 0 calls isInstalled(context, name, -1), so any
        // installed version passes; mask 5 also replaces the passed context with
        // AppContextHolder's. The marker argument is ignored.
        return utils.isInstalled((mask & 1) != 0 ? AppContextHolder.getContext() : context, packageName, (mask & 4) != 0 ? -1 : versionCode);
    }
}
