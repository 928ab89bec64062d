package com.lorvirel.appstore.utils.upgrade

import com.lorvirel.appstore.download.entity.DownloadInfo

/**
 * Online versions of apps, as the upgrade list holds them.
 */
class UpgradeManager private constructor() {

    fun getOnlineApp(packageName: String): DownloadInfo? =
        UpgradeListViewModel.instance.findUpgradeInfo(packageName)

    companion object {
        val instance: UpgradeManager by lazy { UpgradeManager() }
    }
}
