package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsDetailModel
import com.lorvirel.appstore.json.model.credit.CreditTotalModel

/**
 * The credit mall for the signed-in user. Offline or on a failed request the data is null and the
 * code -1.
 */
class CreditRepository : BaseEntity2() {

    /**
     * 兑换商品
     */
    suspend fun exchange(id: String): ApiResponseModel<String> =
        fetchApi { Api.service.exchangeCreditAsync(id, Api.buildActionType("exchange", user = currentUser())) }

    suspend fun fetchCommodityData(id: String): ApiResponseModel<CreditGoodsDetailModel> =
        fetchApi { Api.service.getCreditGoodsAsync(id, Api.buildActionType("goods", user = currentUser())) }

    /**
     * 用户积分总数
     */
    suspend fun fetchTotalCredit(): ApiResponseModel<CreditTotalModel> =
        fetchApi { Api.service.getTotalCreditAsync(Api.buildActionType("credits", user = currentUser())) }
}
