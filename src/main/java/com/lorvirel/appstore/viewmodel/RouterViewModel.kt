package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.repository.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** RouterActivity's lookup of an app by package name; null when the store does not have it. */
class RouterViewModel : BaseViewModel() {

    private val detailData = MutableLiveData<DetailModel?>()

    fun getDetailData(): LiveData<DetailModel?> = detailData

    fun requestDetail(packageName: String) {
        launch {
            detailData.value = try {
                withContext(Dispatchers.IO) { AppRepository().getAppDetail(packageName) }.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
