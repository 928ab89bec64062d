/*
 * Loads the installed-app list into the paging data and then fetches one ad group, which is
 * exposed separately through adData. loadAppList reads the apps on the IO dispatcher, publishes
 * them and a count label, and only then starts the ad load. findDownloadInfo searches a snapshot
 * that refreshUpgradeList copies from the shared upgrade list, so it returns null until that
 * refresh has run. insertAppOrder saves launch order in the background.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.base.launch
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.deepCopy
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListViewModel : PagingViewModel<AppInfo>() {
    var downloadManager : DownloadManager = AppDownloadHelper.getManager(0) as DownloadManager
    val adData = MutableLiveData<List<AdTaskContentModel>>()

    val downloadListLive = MutableLiveData<List<DownloadInfo>>()
    val countText = MutableLiveData<String>()

    private fun loadAdTask() {
        launch {
            val result = withContext(Dispatchers.IO) {
                // A null at any step of this chain ends the coroutine without changing adData.
                AdManager.getInstanceLazy().getAdTask(9)?.adTaskModel1
            } ?: return@launch
            val taskList = result.adTaskContentModelList ?: return@launch
            // This check also keeps the average height below from dividing by zero.
            if (taskList.isEmpty()) return@launch
            taskList.forEach {
                // Each item takes the group's openMaterielType, and the group's average image height as
                // the merged row height.
                it.openMaterielType = result.openMaterielType
                // Integer average, recomputed per item. For example, heights 100, 200 and 301 give
                // 601 / 3 = 200.
                it.heightSpan = taskList.sumOf { ad -> ad.imageHeight } / taskList.size
            }
            adData.value = taskList
        }
    }

    fun loadAppList(){
        launch {
            val appList = withContext(Dispatchers.IO) {
                PackageUtil.getLocalAppList()
            }
            // The list is published even when null, but the count only changes for a non-empty
            // list, so an empty result leaves the old count text.
            dataLiveData.value = appList
            appList?.takeIf { it.isNotEmpty() }?.also{
                countText.value = "共${it.size}项"
            }
            // Ads are requested only after the app list has been published.
            loadAdTask()
        }
    }

    /**
     * Linear match on apkpkgname where the first match wins. It returns null if there is no
     * snapshot yet, the snapshot is empty, or nothing matches.
     */
    fun findDownloadInfo(appInfo: AppInfo): DownloadInfo? {
        downloadListLive.value?.also { downloadList ->
            if (downloadList.isEmpty()) return null
            downloadList.forEach {
                if (appInfo.apkpkgname == it.apkpkgname) {
                    return it
                }
            }
        }
        return null
    }

    fun refreshUpgradeList() {
        // A null upgrade list clears the snapshot.
        downloadListLive.value = UpgradeListViewModel.getInstance().upgradeListLive.value?.deepCopy()
    }

    fun insertAppOrder(packageName: String) {
        // This scope is not tied to the view model, so the save still runs after the screen is
        // gone.
        CoroutineScope(Dispatchers.IO).launch {
            PackageUtil.setAppLaunched(true)
            AppWhiteRepository.getInstance().saveAppOrder(packageName)
        }
    }
}
