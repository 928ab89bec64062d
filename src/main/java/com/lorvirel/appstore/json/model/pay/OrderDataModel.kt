package com.lorvirel.appstore.json.model.pay

/**
 * A created order and the payment channels the store offers for it.
 */
class OrderDataModel {
    var respResult: String? = null
    var errorInfo: String? = null
    var orderNo: String = ""
    var storePayChannels: List<PayChannel>? = null

    class PayChannel {
        var paymentMethod: String? = null
        var channelName: String? = null
        var payAmount: String? = null
        var paymentType: String = ""
        var paymentDesc: String? = null
        var discountDesc: String? = null
        var icon: String? = null
        var pic: String? = null
    }
}
