package com.lorvirel.appstore.json.model.credit

/**
 * A prize won in the credit draw.
 */
class PrizeInfoModel {
    var prizeName: String? = null
    var prizeType: Int? = null
    var cardPic: String? = null
}
