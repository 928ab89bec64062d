package com.lorvirel.appstore.json.model.pay

/**
 * Start of an Alipay face-to-face payment: code 0 success, 2 waiting to pay.
 */
class PayInitModel {
    var code: Int = 0
    var payOrderNo: String = ""
    var payUserInfo: String? = null
    var message: String = ""
}
