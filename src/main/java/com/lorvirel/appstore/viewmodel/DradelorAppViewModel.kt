package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.repository.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up the app that DradelorAppActivity adds; null is posted when it is not in the store. */
class DradelorAppViewModel : BaseViewModel() {

    val assetSource = MutableLiveData<DownloadInfo?>()
    private val repository = AppRepository()

    fun loadAssetInfo(packageName: String?, versionName: String?) {
        launch {
            assetSource.value = try {
                withContext(Dispatchers.IO) {
                    repository.fetchAsset(packageName = packageName, versionName = versionName)
                }.data?.let { DownloadInfo(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
