package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.credit.CreditRecordsModel
import com.lorvirel.appstore.repository.CreditRepository
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.common.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's credit exchange records, and claiming one of them.
 */
class CreditRecordViewModel : PagingViewModel<CreditRecordsModel>() {
    private val repository by lazy { CreditRepository() }

    /** Message of the last successful claim. */
    val receiveResult = MutableLiveData<String?>()

    /** Number of records after the last load. */
    val recordCount = MutableLiveData<Int>()

    fun loadRecords() = refresh()

    /** Loads the records again from the first one. */
    fun refresh() {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchRecords(0, 100) }
            val list = result.data ?: emptyList()
            dataLiveData.value = list
            recordCount.value = list.size
            // A failed request shows the error layout, no records the empty one.
            dataState?.value = when {
                result.data == null -> DataState.FAILED
                list.isEmpty() -> DataState.EMPTY
                else -> DataState.SUCCESS
            }
        }
    }

    /**
     * Claims a record's goods. A success stores the claim time under "goodsId:createTime", which
     * starts the one-hour cooldown the record list shows.
     */
    fun receiveGoods(userToken: String?, goodsId: String?, createTime: Long, exchangeNum: Int) {
        if (userToken.isNullOrEmpty() || goodsId.isNullOrEmpty()) return
        launch {
            val result = withContext(Dispatchers.IO) { repository.receive(goodsId, createTime, exchangeNum) }
            if (result.code == 0) {
                SpUtils.putLong(applicationContext(), "$goodsId:$createTime", currentTimeMillis())
                receiveResult.value = result.message
            } else {
                result.message?.toast()
            }
        }
    }
}
