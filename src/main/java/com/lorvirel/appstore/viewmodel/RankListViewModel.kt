/*
 * Fetches a page of rank data through RankRepository and publishes the first rank's title and its
 * app list.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.repository.RankRepository
import com.lorvirel.appstore.json.model.RankAppModel

class RankListViewModel : PagingViewModel<RankAppModel>() {

    private val repository = RankRepository()

    val rankTitle = MutableLiveData<String>()

    fun loadRankData(id: Int, pageNo: Int, pageSize: Int?) {
        launchUI2(dataLiveData, {
            val data = it.data
            if (data != null) {
                // Only the first rank entry is used, and an empty or null response leaves
                // rankTitle and dataLiveData unchanged.
                val firstRank = data.getOrNull(0)
                if (firstRank != null) {
                    rankTitle.value = firstRank.title
                    dataLiveData.value = firstRank.app
                }
            }
        }) {
            // pageSize may be null and is passed through unchanged.
            repository.fetchRankData(id, pageNo, pageSize)
        }
    }
}
