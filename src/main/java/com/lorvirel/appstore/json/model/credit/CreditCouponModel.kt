package com.lorvirel.appstore.json.model.credit

/**
 * A coupon of the user, shown by its couponName. primeTime 0 never expires; prizeType 1 opens the prize dialog, others
 * route through mossRouter.
 */
class CreditCouponModel {
    var couponName: String? = null
    var primeTime: Long = 0
    var prizeType: Int = 0
    var packageName: String = ""
    var openParam: String? = null
    var openType: String = ""
    var routerStr: String = ""
    var redirect: String? = null
}
