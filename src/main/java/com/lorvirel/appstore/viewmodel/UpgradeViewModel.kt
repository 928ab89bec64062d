package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.service.AppDownloadHelper

/**
 * The upgrade screen's list of updatable apps (a copy of UpgradeListViewModel's list, bound by
 * activity_upgrade) and the download manager that runs the updates.
 */
class UpgradeViewModel : PagingViewModel<DownloadInfo>() {

    var downloadManager: DownloadManager? = AppDownloadHelper.getManager(0) as DownloadManager?

    fun getUpgradeList(): MutableLiveData<List<DownloadInfo>> = dataLiveData

    /** The manager's current record of info, or null when it has none. */
    fun resolveInfo(info: DownloadInfo): DownloadInfo? = downloadManager?.refreshDownloadInfo(info)

    /** Replaces the manager's state listener; null detaches the screen. */
    fun resetListener(listener: ((state: Int, info: DownloadInfo, isAdd: Boolean) -> Unit)?) {
        downloadManager?.stateListener = listener
    }

    /**
     * Removes the row of info's package from the list in place (the adapter shows the same list)
     * and returns its former position, or -1 when the package is not listed. isLocalNotify tells
     * a change reported by the download manager from one reported by an install event; both remove
     * the row.
     */
    fun removeFromList(info: DownloadInfo, isLocalNotify: Boolean): Int {
        val list = dataLiveData.value as? MutableList<DownloadInfo> ?: return -1
        val index = list.indexOfFirst { it.apkpkgname == info.apkpkgname }
        if (index > -1) {
            list.removeAt(index)
        }
        return index
    }
}
