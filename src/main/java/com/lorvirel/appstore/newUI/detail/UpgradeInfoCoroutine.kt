/*
 * Returns the stored download record for the detail screen's package, or null without a package
 * name or database.
 */
package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.download.entity.DownloadInfo

internal suspend fun BaseDetailFragment.upgradeInfoCoroutine(): DownloadInfo? {
    val packName = mViewModel.detailLiveData.value?.apkpkgname
    return if (packName.isNullOrEmpty()) {
        null
    } else {
        getAppDatabase()?.getDownloadInfo(packName)
    }
}
