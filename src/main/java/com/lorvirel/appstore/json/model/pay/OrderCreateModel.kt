package com.lorvirel.appstore.json.model.pay

/**
 * Order request built from the third-party app's pay info and the login user.
 */
class OrderCreateModel {
    var appSerialNo: String? = null
    var validateType: String = ""
    var accountID: String = ""
    var validateParam: String? = null
    var orderType: String? = null
    var appPayKey: String? = null
    var productName: String? = null
    var productCount: String? = null
    var productPrice: String? = null
    var date: String? = null
    var noticeUrl: String? = null
    var noticeType: String? = null
    var extension: String? = null
    var signType: String? = null
    var paymentType: String? = null
    var productDescribe: String? = null
    var planCode: String? = null
    var autoPayType: String? = null
    var paymentKey: String? = null
    var huanUserToken: String? = null
}
