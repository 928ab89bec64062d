package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel
import com.lorvirel.appstore.repository.CreditRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of the credit mall's goods; each loaded page is posted to the list the screen binds.
 */
class CreditCommodityHandler : PagingViewModel<CreditGoodsModel>() {
    private val repository by lazy { CreditRepository() }

    val goodsList: MutableLiveData<List<CreditGoodsModel>>
        get() = dataLiveData

    /** Pages count from 1; page 0 also loads the first page. */
    fun loadGoods(page: Int, size: Int) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchGoods(maxOf(page - 1, 0) * size, size) }
            dataLiveData.value = result.data ?: emptyList()
        }
    }
}
