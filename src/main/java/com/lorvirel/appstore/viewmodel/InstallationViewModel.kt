/*
 * Loads recommendations through launchUI. On success it sends the model's app list into the
 * inherited paging dataLiveData and also publishes the full model to recommendData.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.RecommendModel
import com.lorvirel.appstore.repository.RecommendRepository

class InstallationViewModel : PagingViewModel<App>() {

    private val repository = RecommendRepository()

    val recommendData = MutableLiveData<RecommendModel>()

    fun loadRecommendData() {
        launchUI(liveData = recommendData, onResult = {
            val data = it.data
            dataLiveData.value = data?.app
            recommendData.value = data
        }, request = {
            repository.getRecommend(7)
        })
    }
}
