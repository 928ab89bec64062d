/*
 * Exposes a sale commodity's detail as detailData. loadDetail passes the repository fetch for the
 * given commodity, ware id and ware type to launchUI together with detailData.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.repository.SaleDetailRepository
import com.lorvirel.appstore.json.model.SaleCommodityDetailModel

class SaleDetailViewModel : BaseViewModel() {

    private val repository = SaleDetailRepository()

    val detailData = MediatorLiveData<SaleCommodityDetailModel>()

    fun loadDetail(commodityId: String, wareId: String?, wareType: Int?) {
        launchUI(detailData) {
            repository.fetchDetail(commodityId, wareId, wareType)
        }
    }

}
