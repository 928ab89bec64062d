// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// facts about this app.
package com.sunrain.toolkit.utils;

import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    /** This app's versionName, or "" when it cannot be read. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
