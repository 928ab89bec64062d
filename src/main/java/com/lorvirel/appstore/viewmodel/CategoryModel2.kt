package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.SpecialModel
import com.lorvirel.appstore.json.model.TopicModel
import com.lorvirel.appstore.repository.CategoryRepository
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.common.utils.GsonUtils

/**
 * A topic (special) page: its model, its title and its apps, which are the paging data and the
 * topics the item lists show.
 */
class CategoryModel2 : PagingViewModel<TopicModel>() {
    private val repository = CategoryRepository()
    val specialModel = MutableLiveData<SpecialModel>()
    val title = MutableLiveData<String>()
    val downloadManager: IDownloadManager? = AppDownloadHelper.getManager(0)
    var pointChannel: String? = null
        private set
    val pointTitle: String?
        get() = title.value

    fun getTopics(): MutableLiveData<List<TopicModel>> = dataLiveData

    fun updatePointChannel(channel: String?) {
        pointChannel = channel
    }

    fun updateTitle(title: String?) {
        this.title.value = title
    }

    /** The topic app as a download record (same field names). */
    fun getDownloadInfo(topic: TopicModel): DownloadInfo =
        GsonUtils.fromJson(GsonUtils.toJson(topic), DownloadInfo::class.java)

    fun loadSpecial(id: String) {
        launchUI2(specialModel, { result: ApiResponseModel<SpecialModel> ->
            dataLiveData.value = result.data?.app ?: emptyList()
            specialModel.value = result.data
        }) {
            repository.getSpecialData(id)
        }
    }
}
