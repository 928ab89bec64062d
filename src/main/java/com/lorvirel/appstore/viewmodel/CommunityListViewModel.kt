/*
 * Fetches one community's assets through CommunityRepository and publishes them twice: the raw
 * CommunityAssetModel list in the inherited dataLiveData, and a parallel list of AssetModel
 * entries in assetSourceList. The community's name is stored in communityName.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.repository.CommunityRepository
import com.lorvirel.appstore.json.model.video.CommunityAssetModel
import com.lorvirel.appstore.widget.video.AssetModel

class CommunityListViewModel : PagingViewModel<CommunityAssetModel>() {

    private val repository = CommunityRepository()

    val assetSourceList = MutableLiveData<List<AssetModel>>()

    var communityName = ""

    fun loadCommunityData(id: Int) {
        launchUI2(
            dataLiveData,
            {
                val data = it.data
                // A null payload, or null assets, leaves communityName, assetSourceList and
                // dataLiveData unchanged.
                if (data != null) {
                    communityName = data.communityName
                    val assets = data.assets
                    if (assets != null) {
                        val sourceList = arrayListOf<AssetModel>()
                        assets.forEach {
                            val asset = AssetModel(it.id.toString(),
                                it.assetName,
                                it.cover,
                                it.duration)
                            // Each raw item keeps a link to the AssetModel built from it, in the
                            // same order as sourceList.
                            it.assetModel = asset

                            sourceList.add(asset)
                        }
                        // This is set before dataLiveData, so observers of the raw list already
                        // see the matching AssetModel list.
                        assetSourceList.value = sourceList
                        dataLiveData.value = assets
                    }
                }
            }) {
            repository.fetchCommunityVideo(id)
        }
    }
}
