package com.lorvirel.appstore.json.model.pay

/**
 * The pay service's answer with the user's orders; code "SUCCESS" when the query succeeded.
 */
class PayOrderListModel {
    var code: String? = null
    var jsondata: List<PayOrderModel>? = null
}
