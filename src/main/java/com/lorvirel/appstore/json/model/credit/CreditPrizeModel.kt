package com.lorvirel.appstore.json.model.credit

/**
 * Result of a credit draw.
 */
class CreditPrizeModel {
    var prizeInfo: PrizeInfoModel? = null
}
