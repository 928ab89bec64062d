package com.lorvirel.appstore.architecture.db

import com.lorvirel.appstore.architecture.db.entity.AppInstall
import com.lorvirel.appstore.architecture.db.entity.AppWhite
import com.lorvirel.appstore.architecture.db.entity.MultiDownModel
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.WhiteApp

/**
 * The app's one data repository: AppDataRepository's operations plus the whitelist and
 * installed-app records.
 */
class AppWhiteRepository private constructor() : AppDataRepository() {

    fun getDatabase(): DataBaseHelper = DataBaseHelper.getInstance()

    fun addWhiteApp(app: WhiteApp) {
        runInTransaction(this) {
            val dao = getDatabase().getAppWhiteDao()
            if (dao.queryByPkgName(app.apkpkgname) == null) {
                dao.insert(AppWhite().also { it.apkpkgname = app.apkpkgname })
            }
        }
    }

    fun findByPackage(packageName: String): AppWhite? {
        var white: AppWhite? = null
        runInTransaction(this) { white = getDatabase().getAppWhiteDao().queryByPkgName(packageName) }
        return white
    }

    fun getApp(packageName: String): App? {
        var install: AppInstall? = null
        runInTransaction(this) { install = getDatabase().getAppInstallDao().findByPackage(packageName) }
        return install?.let { toApp(this, it) }
    }

    fun insertApp(info: DownloadInfo) {
        runInTransaction(this) { getDatabase().getAppInstallDao().insert(toAppInstall(AppInstall(), info)) }
    }

    fun updateApp(info: DownloadInfo) {
        runInTransaction(this) {
            val dao = getDatabase().getAppInstallDao()
            val row = dao.findByPackage(info.apkpkgname) ?: return@runInTransaction
            dao.update(toAppInstall(row, info))
        }
    }

    fun deleteApp(packageName: String) {
        runInTransaction(this) { getDatabase().getAppInstallDao().deleteByPackage(packageName) }
    }

    /** After an upgrade is installed its download record is no longer needed. */
    fun handleUpgrade(packageName: String) = deleteDownload(packageName)

    /** Empties every table. */
    fun deleteAll() {
        runInTransaction(this) { getDatabase().clearAllTables() }
    }

    fun insertMultiDown(model: MultiDownModel) {
        runInTransaction(this) { getDatabase().getMultiDownDao().insert(model) }
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppWhiteRepository() }

        @get:JvmName("instanceValue")
        val instance: AppWhiteRepository
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AppWhiteRepository = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): AppWhiteRepository = instanceLazy.value

        @JvmStatic
        fun getAppDataRepository(): AppWhiteRepository = instanceLazy.value

        @JvmStatic
        fun getRepository(): AppWhiteRepository = instanceLazy.value
    }
}
