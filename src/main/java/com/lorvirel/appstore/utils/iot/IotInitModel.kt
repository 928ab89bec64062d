package com.lorvirel.appstore.utils.iot

/**
 * IoT limits saved as JSON in SP "iot_init_config" after a successful connection.
 */
class IotInitModel {
    var limitPullDay = 0
    var limitPullMonth = 0
    var limitPullWeek = 0
    var limitPullYear = 0
    var unInterstitialTime = 0L
    var distActiveWL: String? = null
}
