/*
 * Builds the download screen's list from the shared download manager's active tasks. The tasks are
 * filtered on the IO dispatcher and the result is published once that work returns.
 */
package com.lorvirel.appstore.viewmodel

import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.base.launch
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.ext.applicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadViewModel : PagingViewModel<DownloadInfo>() {

    var downloadManager: DownloadManager? =
        AppDownloadHelper.getManager(0) as DownloadManager?

    private var downloadList: ArrayList<DownloadInfo>? = null
    fun loadDbData() {
        launch {
            withContext(Dispatchers.IO) {
                // If the manager or activeTasks is null, downloadList keeps its previous value,
                // and that value (null on the first call) is published again.
                downloadManager?.activeTasks?.let {
                    // A new list on each call keeps repeated loads from adding duplicates.
                    downloadList = ArrayList()
                    // Only active tasks, and never the store's own package
                    for (task in it) {
                        if (task.active && task.apkpkgname != applicationContext().packageName) {
                            downloadList!!.add(task)
                        }
                    }
                }
            }
            dataLiveData.value = downloadList
        }
    }
}
