package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.ConsumerAuthModel
import com.lorvirel.appstore.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The apps authorized with the signed-in account, one page at a time, and removing one. */
class AuthorizeViewModel : PagingViewModel<ConsumerAuthModel>() {
    private val repository = UserRepository()

    /** true once an authorization was removed, false when that failed. */
    val authResultObservable = MutableLiveData<Boolean>()

    fun authList(): MutableLiveData<List<ConsumerAuthModel>> = dataLiveData

    fun loadAuthList(page: Int, pageSize: Int) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchAuthList(page, pageSize) }
            val list = result?.data ?: emptyList()
            noMoreLiveData.value = list.size < pageSize
            dataLiveData.value = list
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun relieveAuth(packageName: String, appName: String?) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.relieveAuth(packageName) }
            authResultObservable.value = result?.code == 0
        }
    }
}
