package com.lorvirel.appstore.json.model.videoapp

/**
 * A short video found by search and the app route (openType, open) that plays it.
 */
class ShortVideoAppModel {
    var title: String? = null
    var description: String? = null
    var coverH: String? = null
    var packageName: String? = null
    var openType: String = ""
    var open: String = ""
    var clickMonitors: List<String>? = null
    var isLeftinList: Boolean = false
}
