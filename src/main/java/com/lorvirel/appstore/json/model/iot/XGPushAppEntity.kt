package com.lorvirel.appstore.json.model.iot

/**
 * An app install pushed through IoT: showType 0 installs apkpkgname, others open the bridge.
 */
class XGPushAppEntity {
    var showType: Int = 0
    var apkpkgname: String? = null
    var appid: String? = null
    var title: String? = null
    var icon: String? = null
}
