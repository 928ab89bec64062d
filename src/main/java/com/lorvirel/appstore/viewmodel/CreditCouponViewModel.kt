package com.lorvirel.appstore.viewmodel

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
            return
        }
        launch {
            dataLiveData.value = withContext(Dispatchers.IO) { repository.fetchCoupons() }.data ?: emptyList()
        }
    }
}
