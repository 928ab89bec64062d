package com.lorvirel.appstore.viewmodel

import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.credit.CreditCouponModel
import com.lorvirel.appstore.repository.CreditRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's coupons; logged out there are none.
 */
class CreditCouponViewModel : PagingViewModel<CreditCouponModel>() {
    private val repository by lazy { CreditRepository() }

    fun loadCoupons(userToken: String?) {
        if (userToken.isNullOrEmpty()) {
            dataLiveData.value = emptyList()
            dataState?.value = DataState.EMPTY
            return
        }
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchCoupons() }
            dataLiveData.value = result.data ?: emptyList()
            // A failed request shows the error layout, no coupons the empty one.
            dataState?.value = when {
                result.data == null -> DataState.FAILED
                result.data!!.isEmpty() -> DataState.EMPTY
                else -> DataState.SUCCESS
            }
        }
    }
}
