package com.lorvirel.appstore.json.model.credit

/**
 * A credit mall order.
 */
class CreditOrderModel {
    var id: String? = null
    var productName: String? = null
    var productPic: String? = null
    var productProperties: String? = null
    var orderStatus: String? = null
    var totalFee: Double = 0.0
    var createTime: Long = 0
    /** The order's detail as a Base64 QR image. */
    var qrCode: String? = null
}
