package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.credit.CreditDetailModel
import com.lorvirel.appstore.repository.CreditRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of the signed-in user's credit detail lines.
 */
class CreditDetailViewModel : PagingViewModel<CreditDetailModel>() {
    private val repository by lazy { CreditRepository() }

    val dataList: MutableLiveData<List<CreditDetailModel>>
        get() = dataLiveData

    /** Pages count from 1; page 0 also loads the first page. */
    fun loadData(page: Int, pageSize: Int) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchDetails(maxOf(page - 1, 0) * pageSize, pageSize) }
            dataLiveData.value = result.data ?: emptyList()
            // A failed request shows the error layout, no lines on the first page the empty one.
            dataState?.value = when {
                result.data == null -> DataState.FAILED
                result.data!!.isEmpty() && page <= 1 -> DataState.EMPTY
                else -> DataState.SUCCESS
            }
        }
    }
}
