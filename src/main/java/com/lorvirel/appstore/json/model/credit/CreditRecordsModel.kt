package com.lorvirel.appstore.json.model.credit

/**
 * One credit exchange record. goodsType 1 is a goods to claim; others open through mossRouter
 * (packageName, param, openType, open). endTime 0 never expires.
 */
class CreditRecordsModel {
    var goodsId: String? = null
    var goodsName: String? = null
    var goodsType: Int = 0
    var type: Int = 0
    var picture: String? = null
    var cardNum: String? = null
    var createTime: Long = 0
    var endTime: Long = 0
    var exchangeNum: Int = 0
    var customerQrcode: String? = null
    var packageName: String = ""
    var param: String? = null
    var openType: String = ""
    var open: String = ""
    var redirect: String? = null
}
