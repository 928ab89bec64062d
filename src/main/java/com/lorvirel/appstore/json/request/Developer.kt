package com.lorvirel.appstore.json.request

/**
 * The calling application's keys and version.
 */
class Developer {
    var apikey: String? = null
    var secretkey: String? = null
    var packagename: String? = null
    var vercode: Int = 0
    var vername: String? = null
}
