package com.lorvirel.appstore.utils.upgrade

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvirel.appstore.base.launch
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.credit.CreditTotalModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.repository.CreditRepository
import com.lorvirel.appstore.repository.fetchApi
import com.lorvirel.common.ext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * App-wide list of installed apps that have a newer version in the store, with its count, and the
 * signed-in user's credit total; both live for the whole process.
 */
class UpgradeListViewModel : ViewModel() {
    val upgradeListLive = MutableLiveData<List<DownloadInfo>>()
    val upgradeCountLive = MutableLiveData<Int>()
    val creditTotal = MutableLiveData<CreditTotalModel?>()

    /** The SARFT record number from the controller. */
    val sarftRecordNumber = MutableLiveData<String>()

    fun getUpgradeListResult(): LiveData<List<DownloadInfo>> = upgradeListLive

    /** Asks the store which installed apps have upgrades, after delay ms. */
    fun requestData(delay: Long = 0) = launch {
        if (delay > 0) delay(delay)
        val list = withContext(Dispatchers.IO) {
            val installed = AppContextHolder.get().packageManager.getInstalledPackages(0).map {
                @Suppress("DEPRECATION")
                InstallAppModel(it.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode.toInt() else it.versionCode)
            }
            fetchApi { Api.service.getUpgradeListAsync(Api.buildActionType("upgrade", Param().apply { installAppModels = installed })) }
                .data?.map { DownloadInfo(it).apply { isUpgrade = true } }
        } ?: return@launch
        setUpgradeList(list)
    }

    private fun setUpgradeList(list: List<DownloadInfo>) {
        upgradeListLive.value = list
        upgradeCountLive.value = list.size
    }

    /** Drops the package from the list on the main thread: at once when called there, else as soon as it runs. */
    fun removeUpgrade(packageName: String?) {
        launch {
            val list = upgradeListLive.value ?: return@launch
            if (list.any { it.apkpkgname == packageName }) setUpgradeList(list.filter { it.apkpkgname != packageName })
        }
    }

    fun isInUpgradeList(info: DownloadInfo): Boolean = findUpgradeInfo(info.apkpkgname) != null

    fun findUpgradeInfo(packageName: String?): DownloadInfo? =
        upgradeListLive.value?.firstOrNull { it.apkpkgname == packageName }

    fun getUpgradeInfoOf(packageName: String?): DownloadInfo? = findUpgradeInfo(packageName)

    /** Loads the credit total of the signed-in user; logged out it stays empty. */
    fun fetchTotalCredit() {
        if (!isLogin()) return
        launch {
            val total = withContext(Dispatchers.IO) { CreditRepository().fetchTotalCredit() }
            if (total.data != null) creditTotal.value = total.data
        }
    }

    fun clearTotalCredit() {
        creditTotal.value = null
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: UpgradeListViewModel by lazy { UpgradeListViewModel() }

        fun instance(): UpgradeListViewModel = instance

        fun getInstance(): UpgradeListViewModel = instance
    }
}
