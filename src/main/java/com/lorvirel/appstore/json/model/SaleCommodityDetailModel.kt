package com.lorvirel.appstore.json.model

/**
 * Detail of a goods on sale: prices, delivery, after-sale services (comma separated) and pictures.
 */
class SaleCommodityDetailModel {
    var title: String? = null
    var showMonitorUrl: String? = null
    var productName: String? = null
    var productStatus: Int = 0
    var salesPrice: Float = 0f
    var discountPrice: Float? = null
    var price: Float? = null
    var salesVolume: Int = 0
    var placeOfDeliveryName: String? = null
    var freight: Float = 0f
    var afterSale: String = ""
    var appletQRCode: String? = null
    var videoUrl: String? = null
    var videoCover: String? = null
    var mainGraphList: List<String> = emptyList()
    var detailImageList: List<String>? = null
}
