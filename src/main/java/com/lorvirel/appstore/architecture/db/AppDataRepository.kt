package com.lorvirel.appstore.architecture.db

import com.lorvirel.appstore.architecture.db.entity.ApiCache
import com.lorvirel.appstore.architecture.db.entity.AppBlack
import com.lorvirel.appstore.architecture.db.entity.AppDownload
import com.lorvirel.appstore.architecture.db.entity.AppInstall
import com.lorvirel.appstore.architecture.db.entity.AppOrder
import com.lorvirel.appstore.architecture.db.entity.Credit
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.architecture.db.entity.MultiDownModel
import com.lorvirel.appstore.architecture.db.entity.RelationApp
import com.lorvirel.appstore.architecture.db.entity.SilenceCache
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.BlackApp
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.report.point.model.ReportTask
import com.lorvirel.appstore.third.install.InstallListener
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.getDataBase
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.common.ext.logError
import com.lorvirel.common.utils.SpUtils

/**
 * AppDataRepository
 *
 * 应用相关数据Repository
 * 统一管理下载、在线、安装应用间的转化，相关数据项的查询等操作
 *
 * 通过[AppTransactionDao]，实现多种Dao的事物实现
 */
abstract class AppDataRepository : AppTransactionDao {

    /**
     * 清空互动数据(Api)
     */
    override fun clearApiCache() {
        runInTransaction(this) {
            getDataBase()
                .getApiCacheDao()
                .deleteAll()
        }
    }

    /**
     * 清空互动数据(用户)
     */
    override fun clearUsers() {
        runInTransaction(this) {
            getDataBase()
                .getUserDao()
                .deleteAll()
        }
    }

    /**
     * 清空互动数据(下载)
     */
    override fun clearDownloads() {
        runInTransaction(this) {
            // Unlike clearDownloadsTemp, this calls deleteInvalid rather than deleteAll, so which
            // download rows are removed is decided by that DAO query.
            getDataBase()
                .getAppDownLoadDao()
                .deleteInvalid()
        }
    }

    /**
     * 清空互动数据(临时下载)
     */
    override fun clearDownloadsTemp() {
        runInTransaction(this) {
            getDataBase()
                .getAppDownLoadDao()
                .deleteAll()
        }
    }

    /**
     * 查找黑名单应用
     *
     * @param packageName 应用包名
     * @return 黑名单实体类
     */
    override fun getBlackApp(packageName: String): AppBlack? {
        // The lookup result is written from inside the block and returned once runInTransaction
        // comes back; it stays null when no row matches.
        var appBlack: AppBlack? = null
        runInTransaction(this) {
            appBlack = getDataBase()
                .getAppBlackDao()
                .findByApkpkgname(packageName)
        }
        return appBlack
    }

    /**
     * 添加黑名单应用
     *
     * @param app  应用信息实体类
     */
    override fun addBlackApp(app: BlackApp) {
        runInTransaction(this) {
            // An empty apkpkgname falls back to packageName, e.g. apkpkgname "" with packageName
            // "a.b" stores "a.b" as the blacklist key.
            val packageName = if (app.apkpkgname.isEmpty()) app.packageName else app.apkpkgname
            // getBlackApp opens its own runInTransaction, so this check nests one transaction
            // block inside another.
            val blackApp = getBlackApp(packageName)
            // Inserts only when the package is not yet blacklisted, so adding the same app twice
            // leaves the table unchanged.
            if (blackApp == null) {
                val entry = AppBlack().also {
                    it.apkpkgname = packageName
                }
                getDataBase()
                    .getAppBlackDao()
                    .insert(entry)
            }
        }
    }

    /**
     * 根据应用包名&版本号查询数据库中对应的应用下载信息
     *
     * @param packageName 应用包名
     * @param vercode 应用版本号
     * @return DownloadInfo
     */
    override fun findDownloadInfo(packageName: String, vercode: String): DownloadInfo? {
        var appDownload: AppDownload? = null
        runInTransaction(this) {
            appDownload = getDataBase()
                .getAppDownLoadDao()
                .findByPackageAndActivity(packageName, vercode)
        }
        // A missing row gives null; only a found AppDownload is converted to DownloadInfo.
        return appDownload?.let { toDownloadInfo(this, it) }
    }

    /**
     * 根据父应用包名获取相关下载数据
     *
     * @param parentPackage 父应用包名
     * @return DownloadInfo 以ArrayList形式
     */
    override fun getRelatedDownloads(parentPackage: String): ArrayList<DownloadInfo>? {
        var result: ArrayList<DownloadInfo>? = null
        runInTransaction(this) {
            val list = getDataBase()
                .getAppRelationDao()
                .findAllByPackageName(parentPackage)
            // A null or empty relation list returns early, so callers get null rather than an
            // empty list.
            if (list.isNullOrEmpty()) {
                return@runInTransaction
            }
            // The list is sized from the query result and filled with one converted DownloadInfo
            // per RelationApp, in DAO order.
            result = ArrayList(list.size)
            for (relationApp in list) {
                result?.add(relationToDownloadInfo(this, relationApp))
            }
        }
        return result
    }

    /**
     * 获取所有用户
     *
     * @return  用户集合
     */
    override fun getAllUsers(): List<ResponseUser>? {
        var users: List<ResponseUser>? = null
        runInTransaction(this) {
            users = getDataBase()
                .getUserDao()
                .findAll()
        }
        return users
    }

    /**
     * 获取登录用户信息
     *
     * @return  用户实体类
     */
    override fun getLoginUser(): ResponseUser? {
        // Reads the stored user id from SpUtils, with "" as the default when nothing is saved.
        val userId = SpUtils.getString(
            applicationContext(), "lt", "", "LoginManager")
        // With no stored id the method returns null without touching the database.
        if (userId.isNullOrEmpty()) {
            return null
        }
        var user: ResponseUser? = null
        runInTransaction(this) {
            user = getDataBase()
                .getUserDao()
                .findByUserId(userId)
        }
        return user
    }

    /**
     * 获取下载数据信息
     *
     * @param packageName 应用包名
     * @return DownloadInfo
     */
    override fun getDownloadInfo(packageName: String): DownloadInfo? {
        var appDownload: AppDownload? = null
        // Wrapped in tryCatch rather than a transaction; if the lookup does not complete,
        // appDownload stays null and the method returns null.
        tryCatch {
            appDownload = getDataBase()
                .getAppDownLoadDao()
                .findByPackage(packageName)
        }
        return appDownload?.let { toDownloadInfo(this, it) }
    }

    /**
     * 保存下载信息
     *
     * @param info 下载实体类下
     */
    override fun saveDownloadInfo(info: DownloadInfo) {
        runInTransaction(this) {
            getDataBase()
                .getAppDownLoadDao()
                .insert(toAppDownload(AppDownload(), info))
            // The == true comparison means only a true flag notifies the listener. A false value
            // skips it, and so does null if the field is nullable.
            if (info.isThirdParty == true) {
                InstallListener
                    .lazyInstance()
                    .onInstallStarted(info)
            }
        }
    }

    /**
     * 更新安装信息
     *
     * @param appItem 应用信息
     */
    override fun saveInstall(appItem: DownloadInfo) {
        runInTransaction(this) {
            getDataBase()
                .getAppInstallDao()
                .update(toAppInstall(AppInstall(), appItem))
            if (appItem.isThirdParty == true) {
                InstallListener
                    .lazyInstance()
                    .onInstallFailed(appItem)
            }
        }
    }

    /**
     * 更新下载信息
     *
     * @param info 应用信息
     */
    override fun saveDownload(info: DownloadInfo) {
        runInTransaction(this) {
            getDataBase()
                .getAppDownLoadDao()
                .update(toAppDownload(AppDownload(), info))
            // Runs after the download update inside the same block, and only for third-party
            // entries.
            if (info.isThirdParty == true) {
                InstallListener
                    .lazyInstance()
                    .onInstallFailed(info)
            }
        }
    }

    /**
     * 根据App Key信息保存Api缓存信息
     *
     * @param cache Api缓存实体类
     */
    override fun saveApiCache(cache: ApiCache) {
        runInTransaction(this) {
            val cacheDao = getDataBase()
                .getApiCacheDao()
            // Insert-or-update keyed by apiKey: an unknown key adds a row and a known key
            // overwrites it with the new cache.
            val apiCache = cacheDao.findByApiKey(cache.apiKey)
            if (apiCache == null) {
                cacheDao.insert(cache)
            } else {
                cacheDao.update(cache)
            }
        }
    }

    /**
     * 保存相关信息
     *
     * @param app 相关信息
     */
    override fun saveRelation(app: DownloadInfo) {
        runInTransaction(this) {
            val relationDao = getDataBase()
                .getAppRelationDao()
            // The existence check matches on both package name and relationType, so one package
            // can hold one relation per type.
            val relationApp = getRelationApp(app.apkpkgname, app.relationType)
            if (relationApp == null) {
                relationDao.insert(toRelationApp(RelationApp(), app))
            } else {
                // An existing relation is left as it is; the new data is only logged and never
                // written.
                logError("saveRelationApp", "数据已存在 ${app.apkpkgname}")
            }
        }
    }

    /**
     * 根据包名获取相关信息
     *
     * @param packageName 下载包名
     * @param relationType 相关类型
     * @return 相关的下载信息
     */
    override fun getRelationApp(packageName: String, relationType: Int): DownloadInfo? {
        var relationApp: RelationApp? = null
        runInTransaction(this) {
            relationApp = getDataBase()
                .getAppRelationDao()
                .findRelation(packageName, relationType)
        }
        return relationApp?.let { relationToDownloadInfo(this, it) }
    }

    /**
     * 查询是否存在静默下载所需Api数据
     *
     * @param cache Api数据
     * @return true 存在 false 不存在
     */
    override fun hasSilenceCache(cache: SilenceCache): Boolean {
        var exists = false
        runInTransaction(this) {
            val silenceCache = getDataBase()
                .getSilenceCacheDao()
                .find(cache.apkpkgname, cache.apkvercode)
            // True exactly when a row with the same apkpkgname and apkvercode is found.
            exists = silenceCache != null
        }
        return exists
    }

    /**
     * 保存静默下载所需Api数据
     *
     * @param cache Api数据
     */
    override fun saveSilenceCache(cache: SilenceCache) {
        runInTransaction(this) {
            val silenceCacheDao = getDataBase()
                .getSilenceCacheDao()
            val silenceCache = silenceCacheDao.find(cache.apkpkgname, cache.apkvercode)
            // Only inserts. When a cache for this package and version already exists, the new data
            // is dropped rather than overwriting it.
            if (silenceCache == null) {
                silenceCacheDao.insert(cache)
            }
        }
    }

    /**
     * 清除指定应用相关数据
     *
     * @param packageName 应用包名
     */
    override fun deleteRelation(packageName: String) {
        runInTransaction(this) {
            getDataBase()
                .getAppRelationDao()
                .deleteByPackageName(packageName)
        }
    }

    /**
     * 清除指定应用相关数据
     *
     * @param packageName 应用对应相关应用包名
     */
    override fun deleteRelationsByParent(packageName: String) {
        runInTransaction(this) {
            getDataBase()
                .getAppRelationDao()
                .deleteByAppId(packageName)
        }
    }

    /**
     * 清除指定下载应用数据
     *
     * @param packageName 应用包名
     */
    override fun deleteDownload(packageName: String) {
        runInTransaction(this) {
            getDataBase()
                .getAppDownLoadDao()
                .deleteByPackage(packageName)
        }
    }

    /**
     * 标记应用为已安装
     *
     * @param packageName  包名
     * @param apkvercode  版本号
     */
    override fun markInstalled(packageName: String, apkvercode: String) {
        // Marks the download row installed first, then removes any multi-download rows for that
        // version, and only then notifies the listener.
        runInTransaction(this) {
            // 标记为已安装
            getDataBase()
                .getAppDownLoadDao()
                .updateByPackageAndActivity(packageName, apkvercode)

            // 删除多点下载数据
            if (null != getDataBase()
                    .getMultiDownDao()
                    .findByPackageNameAndVersionCode(packageName, apkvercode.toInt())
            ) {
                // apkvercode is parsed with toInt() for both the lookup and the delete. A value
                // that is not an integer, e.g. "12a", throws NumberFormatException.
                getDataBase()
                    .getMultiDownDao()
                    .deleteByPackageNameAndVersionCode(packageName, apkvercode.toInt())
            }
            // Notifies onPackageInstalled on every call, whether or not multi-download rows
            // existed.
            InstallListener
                .lazyInstance()
                .onPackageInstalled(packageName)
        }
    }

    /**
     * 移除多点下载数据
     *
     * @param packageName  包名
     * @param apkvercode  版本号
     */
    fun removeMultiDown(packageName: String, apkvercode: String) {
        // Does the same multi-download cleanup as markInstalled, without marking the download
        // installed or notifying the listener. apkvercode must parse as an Int.
        runInTransaction(this) {
            // 删除多点下载数据
            if (null != getDataBase()
                    .getMultiDownDao()
                    .findByPackageNameAndVersionCode(packageName, apkvercode.toInt())
            ) {
                getDataBase()
                    .getMultiDownDao()
                    .deleteByPackageNameAndVersionCode(packageName, apkvercode.toInt())
            }
        }
    }

    /**
     * 保存用户信息
     *
     * @param user  用户实体类
     */
    override fun saveUser(user: ResponseUser) {
        runInTransaction(this) {
            // apply stamps time on the caller's own ResponseUser before the update, so the passed
            // object is changed too.
            getDataBase()
                .getUserDao()
                .update(user.apply { time = currentTimeMillis() })
        }
    }

    /**
     * 保存用户Token
     *
     * @param user  用户实体类
     */
    override fun saveUserToken(user: ResponseUser) {
        runInTransaction(this) {
            val userDao = getDataBase()
                .getUserDao()
            // The lookup decides the path: no matching row means insert a new user, a match means
            // saveUser refreshes it.
            if (userDao.findByUserId(user.userToken) == null) {
                val users = getDataBase()
                    .getUserDao().findAll()
                // 用户超过5个时移除最后一个
                if (!users.isNullOrEmpty() && users.size > 5) {
                    // Removes the last element of findAll only when more than 5 rows exist, e.g.
                    // with 6 rows users[5] is removed and the insert below brings the count back
                    // to 6.
                    removeUser(users[users.size - 1].userToken)
                }
                // The new row gets the current time before insertion, matching what saveUser sets
                // on updates.
                getDataBase()
                    .getUserDao().insert(user.apply { time = currentTimeMillis() })
            } else {
                // saveUser runs its own runInTransaction, nested inside this one.
                saveUser(user)
            }
        }
    }

    /**
     * 移除指定用户
     *
     * @param token 用户Token
     */
    override fun removeUser(token: String) {
        runInTransaction(this) {
            getDataBase()
                .getUserDao()
                .deleteByUserId(token)
        }
    }

    /**
     * 获取Api缓存数据
     *
     * @param apiKey Api Key
     */
    override fun getApiCache(apiKey: String): ApiCache? {
        var apiCache: ApiCache? = null
        runInTransaction(this) {
            apiCache = getDataBase()
                .getApiCacheDao()
                .findByApiKey(apiKey)
        }
        return apiCache
    }

    /**
     * 保存多点下载实体类对象
     *
     * @param model 多点下载实体类对象
     */
    override fun saveMultiDown(model: MultiDownModel) {
        runInTransaction(this) {
            // Calls update, whereas saveMultiDownModel calls insert for the same kind of entity.
            getDataBase()
                .getMultiDownDao()
                .update(model)
        }
    }

    /**
     * 保存多点下载实体类对象 协程方式
     *
     * @param model 多点下载实体类对象
     */
    override suspend fun saveMultiDownModel(model: MultiDownModel) {
        runInTransaction(this) {
            getDataBase()
                .getMultiDownDao()
                .insert(model)
        }
    }

    /**
     * 获取全部下载数据
     *
     * @return 下载实体类集合
     */
    override suspend fun getAllDownloads(): List<DownloadInfo>? {
        var downloads: ArrayList<DownloadInfo>? = null
        runInTransaction(this) {
            val appDownloads = getDataBase()
                .getAppDownLoadDao()
                .findAll()
            // No downloads returns null, not an empty list, because downloads is only created
            // after this check.
            if (appDownloads.isNullOrEmpty()) {
                return@runInTransaction
            }
            downloads = ArrayList(appDownloads.size)
            for (appDownload in appDownloads) {
                downloads!!.add(toDownloadInfo(this, appDownload))
            }
        }
        return downloads
    }

    /**
     * 删除指定安装信息
     *
     * @param packageName 应用包名
     */
    override suspend fun deleteInstall(packageName: String) {
        runInTransaction(this) {
            getDataBase()
                .getAppInstallDao()
                .deleteByPackage(packageName)
            // The listener is told onPackageInstalled after the install row is deleted.
            InstallListener
                .lazyInstance()
                .onPackageInstalled(packageName)
        }
    }

    /**
     * 清空黑名单数据
     */
    override suspend fun clearBlackApps() {
        runInTransaction(this) {
            getDataBase()
                .getAppBlackDao()
                .deleteAll()
        }
    }

    /**
     * 保存积分Api信息
     *
     * @param credit 积分实体类
     */
    override suspend fun saveCredit(credit: Credit) {
        runInTransaction(this) {
            getDataBase()
                .getCreditDao()
                .insert(credit)
        }
    }

    /**
     * 保存应用积分信息
     *
     * @param app 应用积分实体类
     */
    override suspend fun saveCreditApp(app: CreditApp) {
        runInTransaction(this) {
            getDataBase()
                .getCreditAppDao()
                .insert(app)
        }
    }

    /**
     * 删除应用积分信息
     *
     * @param app 应用积分实体类
     */
    override suspend fun deleteCreditApp(app: CreditApp) {
        runInTransaction(this) {
            getDataBase()
                .getCreditAppDao()
                .delete(app)
        }
    }

    /**
     * 保存已安装应用信息
     *
     * @param info 下载实体类
     */
    override suspend fun saveInstalledApp(info: DownloadInfo) {
        runInTransaction(this) {
            getDataBase()
                .getAppInstallDao()
                .insert(toAppInstall(AppInstall(), info))
            // Only third-party entries trigger the listener, after the install row has been
            // inserted.
            if (info.isThirdParty == true) {
                InstallListener
                    .lazyInstance()
                    .onInstallFailed(info)
            }
        }
    }

    /**
     * 根据应用包名获取安装信息
     *
     * @param packageName 应用包名
     */
    override suspend fun findInstalledApp(packageName: String): App? {
        var appInstall: AppInstall? = null
        runInTransaction(this) {
            appInstall = getDataBase()
                .getAppInstallDao()
                .findByPackage(packageName)
        }
        // Converts the stored AppInstall into App with toApp; no row gives null.
        return appInstall?.let { toApp(this, it) }
    }

    /**
     * 根据用户Token获取积分Api信息
     *
     * @param userToken 用户Token
     */
    override suspend fun findCredit(userToken: String): Credit? {
        var credit: Credit? = null
        runInTransaction(this) {
            credit = getDataBase()
                .getCreditDao()
                .findByUserToken(userToken)
        }
        return credit
    }

    /**
     * 根据用户Token&应用包名获取应用积分信息
     *
     * @param userToken 用户Token
     * @param packageName 应用包名
     */
    override suspend fun findCreditApp(userToken: String, packageName: String): CreditApp? {
        var creditApp: CreditApp? = null
        runInTransaction(this) {
            creditApp = getDataBase()
                .getCreditAppDao()
                .findByUserTokenAndPackageName(userToken, packageName)
        }
        return creditApp
    }

    /**
     * 获取下载任务&相关多点下载数据信息
     *
     * @param packageName 应用包名
     * @param apkvercode 应用版本号
     */
    override suspend fun findMultiDown(packageName: String, apkvercode: Int): List<MultiDownModel>? {
        var models: List<MultiDownModel>? = null
        runInTransaction(this) {
            models = getDataBase()
                .getMultiDownDao()
                .findByPackageNameAndVersionCode(packageName, apkvercode)
        }
        return models
    }

    /**
     * 获取等待下载的任务
     */
    override suspend fun getPendingDownloads(): List<DownloadInfo>? {
        var downloads: ArrayList<DownloadInfo>? = null
        runInTransaction(this) {
            // Only rows for which findByStatus(100) matches are loaded; an empty result leaves
            // downloads null.
            val appDownloads = getDataBase().getAppDownLoadDao().findByStatus(100)
            if (appDownloads.isNullOrEmpty()) {
                return@runInTransaction
            }
            downloads = ArrayList(appDownloads.size)
            for (appDownload in appDownloads) {
                downloads?.add(toDownloadInfo(this, appDownload))
            }
        }
        return downloads
    }

    /**
     * 添加上报任务
     *
     * @param task 上报任务
     */
    override suspend fun saveReportTask(task: ReportTask) {
        runInTransaction(this) {
            getDataBase().getReportTaskDao().insert(task)
        }
    }

    /**
     * 保存所点击的应用商店应用
     *
     * @param packageName 应用包名
     */
    override fun saveAppOrder(packageName: String) {
        runInTransaction(this) {
            val orderDao = getDataBase()
                .getAppOrderDao()
            // An existing order for the package is deleted first, so the insert below carries the
            // latest click time instead of keeping the older entry.
            if (null != orderDao.findByPackageName(packageName)) {
                orderDao.deleteByPackageName(packageName)
            }
            // Every call ends with a fresh row stamped with currentTimeMillis().
            orderDao.insert(AppOrder().apply {
                this.packageName = packageName
                this.time = currentTimeMillis()
            })
        }
    }

    /**
     * 获取所有已点击自商店应用信息集合
     *
     * @return AppOrder集合
     */
    override fun getAllOrders(): List<AppOrder>? {
        var orders: List<AppOrder>? = null
        runInTransaction(this) {
            orders = getDataBase()
                .getAppOrderDao()
                .getAll()
        }
        return orders
    }
}
