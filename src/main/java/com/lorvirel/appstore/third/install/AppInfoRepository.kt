package com.lorvirel.appstore.third.install

import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.appstore.utils.PackageInstallHelper
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.GsonUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The app records the third-party install API hands out, made from download records and kept by
 * package name.
 */
class AppInfoRepository private constructor() {

    private val infos = ConcurrentHashMap<String, AppInfo>()

    /**
     * A copy of the record's app fields; with needConfigureStatus the app is marked updatable
     * when an older version code is installed.
     */
    fun toAppInfo(downloadInfo: DownloadInfo, needConfigureStatus: Boolean): AppInfo {
        val appInfo = GsonUtils.fromJson(GsonUtils.toJson(downloadInfo), AppInfo::class.java)
        if (needConfigureStatus) {
            val localCode = PackageInstallHelper.getVersionCode(applicationContext(), appInfo.apkpkgname)
            appInfo.isUpgrade = localCode != -1 && (appInfo.apkvercode.toIntOrNull() ?: 0) > localCode
        }
        infos[appInfo.apkpkgname] = appInfo
        return appInfo
    }

    fun findAppInfo(packageName: String): AppInfo? = infos[packageName]

    companion object {
        private val holder by lazy { AppInfoRepository() }

        @JvmStatic
        fun getInstance() = holder
    }
}
