package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.credit.CertificateItemModel
import com.lorvirel.appstore.json.model.credit.CreditActiveModel
import com.lorvirel.appstore.json.model.credit.CreditAppModel
import com.lorvirel.appstore.json.model.credit.CreditConfigModel
import com.lorvirel.appstore.json.model.credit.CreditCouponModel
import com.lorvirel.appstore.json.model.credit.CreditDetailModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsDetailModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel
import com.lorvirel.appstore.json.model.credit.CreditOrderModel
import com.lorvirel.appstore.json.model.credit.CreditPrizeModel
import com.lorvirel.appstore.json.model.credit.CreditPropertyModel
import com.lorvirel.appstore.json.model.credit.CreditRecordsModel
import com.lorvirel.appstore.json.model.credit.CreditTotalModel
import com.lorvirel.appstore.json.request.Param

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

    /**
     * 积分活动，登录时带上用户以给出完成状态
     */
    suspend fun fetchActives(): ApiResponseModel<List<CreditConfigModel>?> =
        fetchApi { Api.service.getCreditActivesAsync(Api.buildActionType("actives", user = currentUser())) }

    /**
     * 一个积分活动的页面
     */
    suspend fun fetchActive(code: String): ApiResponseModel<CreditActiveModel> =
        fetchApi { Api.service.getCreditActiveAsync(code, Api.buildActionType("active", user = currentUser())) }

    /**
     * 赚积分的应用
     */
    suspend fun fetchApps(): ApiResponseModel<List<CreditAppModel>?> =
        fetchApi { Api.service.getCreditAppsAsync(Api.buildActionType("apps", user = currentUser())) }

    /**
     * 积分商品，rows 条起始于 start
     */
    suspend fun fetchGoods(start: Int, rows: Int): ApiResponseModel<List<CreditGoodsModel>?> =
        fetchApi {
            Api.service.getCreditGoodsListAsync(Api.buildActionType("goodslist", Param().apply {
                this.start = start
                this.rows = rows
            }))
        }

    /**
     * 积分明细，rows 条起始于 start
     */
    suspend fun fetchDetails(start: Int, rows: Int): ApiResponseModel<List<CreditDetailModel>?> =
        fetchApi {
            Api.service.getCreditDetailsAsync(Api.buildActionType("details", Param().apply {
                this.start = start
                this.rows = rows
            }, user = currentUser()))
        }

    /**
     * 我的资产页的菜单
     */
    suspend fun fetchProperties(): ApiResponseModel<List<CreditPropertyModel>?> =
        fetchApi { Api.service.getCreditPropertiesAsync(Api.buildActionType("properties", user = currentUser())) }

    /**
     * 用户的优惠券
     */
    suspend fun fetchCoupons(): ApiResponseModel<List<CreditCouponModel>?> =
        fetchApi { Api.service.getCreditCouponsAsync(Api.buildActionType("coupons", user = currentUser())) }

    /**
     * 兑换记录，rows 条起始于 start
     */
    suspend fun fetchRecords(start: Int, rows: Int): ApiResponseModel<List<CreditRecordsModel>?> =
        fetchApi {
            Api.service.getCreditRecordsAsync(Api.buildActionType("records", Param().apply {
                this.start = start
                this.rows = rows
            }, user = currentUser()))
        }

    /**
     * 领取兑换的商品
     */
    suspend fun receive(goodsId: String, createTime: Long, exchangeNum: Int): ApiResponseModel<String> =
        fetchApi { Api.service.receiveCreditGoodsAsync(goodsId, createTime, exchangeNum, Api.buildActionType("receive", user = currentUser())) }

    /**
     * 我的权益（兑换券）
     */
    suspend fun fetchCertificates(): ApiResponseModel<List<CertificateItemModel>?> =
        fetchApi { Api.service.getCreditCertificatesAsync(Api.buildActionType("certificates", user = currentUser())) }

    /**
     * 我的订单
     */
    suspend fun fetchOrders(): ApiResponseModel<List<CreditOrderModel>?> =
        fetchApi { Api.service.getCreditOrdersAsync(Api.buildActionType("orders", user = currentUser())) }

    /**
     * 积分活动抽奖一次
     */
    suspend fun draw(code: String): ApiResponseModel<CreditPrizeModel> =
        fetchApi { Api.service.drawCreditAsync(code, Api.buildActionType("draw", user = currentUser())) }
}
