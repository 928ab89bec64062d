package com.lorvirel.appstore.utils.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.download.entity.DownloadInfo

/**
 * Online versions of apps, as the upgrade list holds them.
 */
class UpgradeManager private constructor() {

    fun getOnlineApp(packageName: String): DownloadInfo? =
        UpgradeListViewModel.instance.findUpgradeInfo(packageName)

    /** Empties the upgrade list; callable from any thread. */
    fun clearUpgradeInfo() = UpgradeListViewModel.instance.run {
        upgradeListLive.postValue(emptyList())
        upgradeCountLive.postValue(0)
    }

    /** Download progress of the store's own upgrade in percent, posted by SelfUpgradeDialog. */
    private val progressLive = MutableLiveData<Int>()

    fun getProgress(): LiveData<Int>? = progressLive

    fun setProgress(progress: Int) = progressLive.postValue(progress)

    companion object {
        @get:JvmName("instanceValue")
        val instance: UpgradeManager by lazy { UpgradeManager() }

        fun getInstance(): UpgradeManager = instance
    }
}
