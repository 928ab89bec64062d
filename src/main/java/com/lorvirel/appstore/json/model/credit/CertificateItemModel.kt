package com.lorvirel.appstore.json.model.credit

/**
 * A coupon certificate and its display texts.
 */
class CertificateItemModel {
    var isEffective: Boolean = false
    var couponName: String? = null
    var couponPriceTxt: String? = null
    var usetime: String? = null
    var useRangTypeDesc: String? = null
    var userCouponId: String? = null
    var couponSubTitle: String? = null
    var couponDesc: String? = null
}
