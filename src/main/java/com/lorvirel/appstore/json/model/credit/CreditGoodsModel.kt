package com.lorvirel.appstore.json.model.credit

/**
 * A goods card of the credit mall; the last card of a row (last) opens the full list.
 */
class CreditGoodsModel {
    var id: String? = null
    var title: String? = null
    var mainImg: String? = null
    var goodsColour: String? = null
    var showPrice: String? = null
    var showCredit: String? = null
    var last: Boolean = false

    fun isLast(): Boolean = last
}
