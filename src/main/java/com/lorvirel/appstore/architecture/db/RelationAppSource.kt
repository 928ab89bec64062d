package com.lorvirel.appstore.architecture.db

import com.lorvirel.appstore.architecture.db.entity.ApiCache
import com.lorvirel.appstore.architecture.db.entity.AppBlack
import com.lorvirel.appstore.architecture.db.entity.AppOrder
import com.lorvirel.appstore.architecture.db.entity.Credit
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.architecture.db.entity.MultiDownModel
import com.lorvirel.appstore.architecture.db.entity.SilenceCache
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.BlackApp
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.report.point.model.ReportTask

/**
 * The app data operations AppDataRepository implements.
 */
interface RelationAppSource {
    fun clearApiCache()
    fun clearUsers()
    fun clearDownloads()
    fun clearDownloadsTemp()
    fun getBlackApp(packageName: String): AppBlack?
    fun addBlackApp(app: BlackApp)
    fun findDownloadInfo(packageName: String, vercode: String): DownloadInfo?
    fun getRelatedDownloads(parentPackage: String): ArrayList<DownloadInfo>?
    fun getAllUsers(): List<ResponseUser>?
    fun getLoginUser(): ResponseUser?
    fun getDownloadInfo(packageName: String): DownloadInfo?
    fun saveDownloadInfo(info: DownloadInfo)
    fun saveInstall(appItem: DownloadInfo)
    fun saveDownload(info: DownloadInfo)
    fun saveApiCache(cache: ApiCache)
    fun saveRelation(app: DownloadInfo)
    fun getRelationApp(packageName: String, relationType: Int): DownloadInfo?
    fun hasSilenceCache(cache: SilenceCache): Boolean
    fun saveSilenceCache(cache: SilenceCache)
    fun deleteRelation(packageName: String)
    fun deleteRelationsByParent(packageName: String)
    fun deleteDownload(packageName: String)
    fun markInstalled(packageName: String, apkvercode: String)
    fun saveUser(user: ResponseUser)
    fun saveUserToken(user: ResponseUser)
    fun removeUser(token: String)
    fun getApiCache(apiKey: String): ApiCache?
    fun saveMultiDown(model: MultiDownModel)
    suspend fun saveMultiDownModel(model: MultiDownModel)
    suspend fun getAllDownloads(): List<DownloadInfo>?
    suspend fun deleteInstall(packageName: String)
    suspend fun clearBlackApps()
    suspend fun saveCredit(credit: Credit)
    suspend fun saveCreditApp(app: CreditApp)
    suspend fun deleteCreditApp(app: CreditApp)
    suspend fun saveInstalledApp(info: DownloadInfo)
    suspend fun findInstalledApp(packageName: String): App?
    suspend fun findCredit(userToken: String): Credit?
    suspend fun findCreditApp(userToken: String, packageName: String): CreditApp?
    suspend fun findMultiDown(packageName: String, apkvercode: Int): List<MultiDownModel>?
    suspend fun getPendingDownloads(): List<DownloadInfo>?
    suspend fun saveReportTask(task: ReportTask)
    fun saveAppOrder(packageName: String)
    fun getAllOrders(): List<AppOrder>?
}
