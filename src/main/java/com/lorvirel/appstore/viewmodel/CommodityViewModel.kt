/*
 * Backs a credit goods page by loading a goods detail and the user's total credits from
 * CreditRepository and exchanging goods for credits. Each call runs the repository request on
 * Dispatchers.IO inside launch, then publishes the result through LiveData with setValue, so
 * launch must resume on the main thread. An exchange result goes out as a CreditExchangeEvent on
 * the shared event bus channel, and a success also refreshes the credit totals.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.json.model.credit.CreditGoodsDetailModel
import com.lorvirel.appstore.json.model.credit.CreditUserModel
import com.lorvirel.appstore.repository.CreditRepository
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.CreditExchangeEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.common.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityViewModel : BaseViewModel() {
    private val repository by lazy { CreditRepository() }

    private var items = MediatorLiveData<List<Any?>>()
    /**
     * Only this class can replace the LiveData; callers observe it.
     */
    var totalCredits = MutableLiveData<String>()
        private set

    val goodsDetail = MutableLiveData<CreditGoodsDetailModel>()

    private val userInfo = MutableLiveData<CreditUserModel>()

    fun exchangeCredits(id: String) {
        launch {
            val result =
                withContext(Dispatchers.IO) { repository.exchange(id) }
            // Only code 0 counts as success; a null result or any other code sends a failed event
            // with the server message, or an empty string when the result is null.
            if (result != null && result.code == 0) {
                EventBusHolder.get().channel(CreditExchangeEvent::class.java)
                    .setValue(CreditExchangeEvent(true, result.message))
                // Refreshes the total held here and the shared UpgradeListViewModel instance, so
                // both show the new balance.
                loadTotalCredits()
                UpgradeListViewModel.getInstance().fetchTotalCredit()
            } else {
                EventBusHolder.get().channel(CreditExchangeEvent::class.java)
                    .setValue(CreditExchangeEvent(false, result?.message ?: ""))
            }
        }
    }

    fun loadCommodityData(id: String) {
        // When offline, no request is made and dataState is set to FAILED; the safe call does
        // nothing if dataState is null.
        if (!NetworkUtils.isNetworkAvailable(applicationContext())) {
            dataState?.setValue(DataState.FAILED)
            return
        }
        launch {
            val result =
                withContext(Dispatchers.IO) { repository.fetchCommodityData(id) }
            val data = result.data
            // Null data leaves goodsDetail at its previous value and sets no failure state.
            if (data != null) {
                goodsDetail.setValue(data)
            }
        }
    }

    fun loadTotalCredits() {
        launch {
            val result =
                withContext(Dispatchers.IO) { repository.fetchTotalCredit() }
            val data = result.data
            if (data != null) {
                // A credits value of 1200, for example, is published as "1200".
                totalCredits.setValue(data.credits.toString())
            }
        }
    }
}
