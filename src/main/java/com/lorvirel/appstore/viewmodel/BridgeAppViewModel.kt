/*
 * Loads an app's detail and its downloadable asset through AppRepository on the IO dispatcher and
 * publishes the results as LiveData. Each load runs in a coroutine started by launch, and the
 * result is assigned after withContext returns. Exceptions are printed and swallowed, and loading
 * is set to true after every attempt, whether or not it succeeded.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.IOTAppDetailModel
import com.lorvirel.appstore.repository.AppRepository
import com.lorvirel.common.ext.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BridgeAppViewModel : BaseViewModel() {

    val assetSource = MutableLiveData<DownloadInfo>()
    val appDetail = MutableLiveData<IOTAppDetailModel>()
    val loading = MutableLiveData<Boolean>()
    val repository = AppRepository()

    fun fetchAppDetail(id: String?) {
        launch {
            try {
                // A null id skips the request entirely, and a response without data is ignored, so
                // appDetail keeps its previous value in both cases.
                withContext(context = Dispatchers.IO) { id?.let { repository.fetchAppDetail(id = it) } }?.data?.let {
                    appDetail.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loading.value = true
            }
        }
    }

    fun loadAssetSource(packageName: String?, versionName: String?, isPortrait: Boolean) {
        launch {
            try {
                var result = withContext(context = Dispatchers.IO) {
                    repository.fetchAsset(packageName = packageName, versionName = versionName)
                }
                // Fall back to the detail lookup when the asset is not in the store library
                if (result.data == null && isPortrait) {
                    log("getAssetSource", "未在商店应用库中找到该应用：$packageName")
                    // The fallback result replaces the first, so only detail data is checked
                    // below.
                    result = withContext(context = Dispatchers.IO) {
                        repository.fetchDetail(packageName = packageName, versionName = versionName)
                    }
                }
                if (result.data != null) {
                    // If the data is not an App, the cast throws and the catch handles it.
                    assetSource.value = DownloadInfo(result.data!! as App)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loading.value = true
            }
        }
    }
}
