package com.lorvirel.appstore.json.model.subscribe

/**
 * An app's subscription: WeChat and TV message switches, 1 on and 0 off.
 */
data class SubscribeModel(
    var packageName: String,
    var appName: String?,
    var wxSubType: Int,
    var tvSubType: Int,
    var icon: String? = null
) {
    var banner: String? = null
}
