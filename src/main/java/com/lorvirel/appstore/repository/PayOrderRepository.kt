package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.pay.OrderCreateModel
import com.lorvirel.appstore.json.model.pay.OrderDataModel
import com.lorvirel.appstore.json.model.pay.OrderModel
import com.lorvirel.appstore.json.model.pay.PayAliModel
import com.lorvirel.appstore.json.model.pay.PayInitDataModel
import com.lorvirel.appstore.json.model.pay.PayInitModel
import com.lorvirel.appstore.json.model.pay.PayOrderListModel
import com.lorvirel.appstore.json.model.pay.PayQrcodeModel
import com.lorvirel.appstore.json.model.pay.PayResultModel
import com.lorvirel.appstore.json.model.pay.PayUserStatusModel
import com.lorvirel.appstore.json.request.Param

/**
 * Third-party payment: orders, pay channels, account authorization and results. Offline or on a
 * failed request the nullable queries give null; the others give a model that reads as failed.
 */
class PayOrderRepository : BaseEntity2() {

    private fun action(name: String) = Api.buildActionType(name, user = currentUser())

    /**
     * 用户的订单，code 为 "SUCCESS" 时 jsondata 有效
     */
    suspend fun getPayOrders(type: Int, id: Int?): PayOrderListModel =
        callApi { Api.service.getPayOrdersAsync(type, id, action("payorders")) } ?: PayOrderListModel()

    suspend fun payInitData(extra: String, source: String): PayInitDataModel? =
        callApi { Api.service.payInitDataAsync(source, extra, action("payinitdata")) }

    suspend fun payInit(extra: String, source: String): PayInitModel? =
        callApi { Api.service.payInitAsync(source, extra, action("payinit")) }

    suspend fun reportThirdAppAction(action: Int, packageName: String): ApiResponseModel<String>? =
        callApi {
            Api.service.reportPayActionAsync(action, Api.buildActionType("report", Param().apply {
                apkpkgname = packageName
            }))
        }

    /**
     * 支付协议文本
     */
    suspend fun agreeText(): String? =
        callApi { Api.service.getPayAgreementAsync(Api.buildActionType("agreement")) }?.data

    suspend fun payOrder(order: OrderCreateModel): OrderModel? =
        callApi { Api.service.payOrderAsync(order) }

    suspend fun orderData(order: OrderCreateModel): OrderDataModel? =
        callApi { Api.service.orderDataAsync(order) }

    suspend fun payAli(orderNo: String): PayAliModel? =
        callApi { Api.service.payAliAsync(orderNo, action("payali")) }

    suspend fun payUserStatus(type: String?, accountId: String?): PayUserStatusModel? =
        callApi { Api.service.payUserStatusAsync(type, accountId, action("userstatus")) }

    suspend fun payQrcode(type: String?, accountId: String?): PayQrcodeModel? =
        callApi { Api.service.payQrcodeAsync("bind", type, accountId, action("qrcode")) }

    suspend fun unbindQrcode(type: String?, accountId: String?): PayQrcodeModel =
        callApi { Api.service.payQrcodeAsync("unbind", type, accountId, action("qrcode")) }
            ?: PayQrcodeModel().apply { code = -1 }

    /**
     * 查询订单结果，失败时 code 为 -1
     */
    suspend fun queryOrder(orderNo: String?): PayResultModel =
        orderNo?.let { callApi { Api.service.queryOrderAsync(it, action("payresult")) } } ?: PayResultModel()
}
