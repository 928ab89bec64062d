package com.lorvirel.appstore.json.model.credit

/**
 * Detail of a credit mall goods: its price in credits (virtualCoin) and what claiming it shows.
 */
class CreditGoodsDetailModel {
    var title: String? = null
    var introduction: String? = null
    var activeDetailPicture: String? = null
    var showPrice: String? = null
    var showCredit: String? = null
    var showTime: String? = null
    var virtualCoin: Int? = null
    var goodsType: Int = 0
    var customerQrcode: String = ""
}
