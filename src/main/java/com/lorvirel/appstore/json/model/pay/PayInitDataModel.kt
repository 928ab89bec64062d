package com.lorvirel.appstore.json.model.pay

/**
 * Start of a payment on a channel: respResult "success" or "waitPay", and the QR info.
 */
class PayInitDataModel {
    var respResult: String? = null
    var orderNo: String = ""
    var payUserInfo: String? = null
    var errorInfo: String = ""
}
