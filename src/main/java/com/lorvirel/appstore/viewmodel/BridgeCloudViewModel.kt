/*
 * Fetches one asset's detail from AppRepository on the IO dispatcher and wraps the returned App in
 * a DownloadInfo for observers of assetSource. It sets loading when the request ends.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.IOTAppDetailModel
import com.lorvirel.appstore.repository.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BridgeCloudViewModel : BaseViewModel() {

    val repository = AppRepository()

    val assetSource = MutableLiveData<DownloadInfo>()
    private val appDetail =MutableLiveData<IOTAppDetailModel>()
    val loading = MutableLiveData<Boolean>()

    fun loadAssetSource(assetId:String){
        launch {
            try {
                val resp =withContext(Dispatchers.IO){
                    repository.getDetail(assetId)
                }
                resp.data?.let {
                    // A payload that is not an App throws here and is caught below, so assetSource
                    // keeps its old value; null data leaves it unchanged too.
                    assetSource.value = DownloadInfo(it as App)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                // Runs on success, null data and failure alike.
                loading.value = true
            }
        }
    }


}
