package com.lorvirel.appstore.json.model.credit

/**
 * A line of the credit detail list: what earned or spent the credits, how many (spent ones
 * negative) and when.
 */
class CreditDetailModel {
    var title: String? = null
    var credit: Int = 0
    var createTime: Long = 0
}
