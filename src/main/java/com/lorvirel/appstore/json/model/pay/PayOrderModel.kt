package com.lorvirel.appstore.json.model.pay

/**
 * A paid order of the user, with its refund and the merchant's complaint address.
 */
class PayOrderModel {
    var orderNo: String? = null
    var payOrderNo: String? = null
    var productName: String? = null
    var businessName: String? = null
    var appIcon: String? = null
    var paySource: String? = null
    var payPrice: String? = null
    var updateDate: String? = null
    var isReFund: Boolean = false
    var refundMoney: Double = 0.0
    var refundPrice: String? = null
    var shopComplaintUrl: String? = null
    var payChannelIcon: String? = null
}
