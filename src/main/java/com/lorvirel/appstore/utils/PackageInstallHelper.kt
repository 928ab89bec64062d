package com.lorvirel.appstore.utils

import android.content.Context
import android.content.pm.PackageManager

/** Installed-package queries through PackageManager. */
object PackageInstallHelper {

    /** Version code of the installed package, -1 when it is not installed. */
    @JvmStatic
    fun getVersionCode(context: Context, packageName: String?): Int {
        if (packageName.isNullOrEmpty()) return -1
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    @JvmStatic
    fun isInstalled(context: Context, packageName: String?): Boolean = getVersionCode(context, packageName) != -1

    /** Installed with at least [minVersion]; -1 means any version. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?, minVersion: Int): Boolean {
        val code = getVersionCode(context, packageName)
        return code != -1 && code >= minVersion
    }
}
