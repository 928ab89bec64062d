package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.SaleCommodityDetailModel
import java.io.IOException

class SaleDetailRepository : BaseEntity2() {

    /**
     * 商品详情。Without a detail (offline, failed request, no data) it throws IOException, which
     * the view model's launchUI reports as a failed load.
     */
    suspend fun fetchDetail(commodityId: String, wareId: String?, wareType: Int?): SaleCommodityDetailModel =
        callApi { Api.service.getSaleDetailAsync(commodityId, wareId, wareType, Api.buildActionType("saledetail")) }?.data
            ?: throw IOException("no detail for $commodityId")
}
