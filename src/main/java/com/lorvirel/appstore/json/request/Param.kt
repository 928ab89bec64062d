package com.lorvirel.appstore.json.request

import com.lorvirel.appstore.utils.upgrade.InstallAppModel

/**
 * Action parameters; only the fields a request sets are sent.
 */
class Param {
    var start: Int? = null
    var rows: Int? = null
    var apkpkgname: String? = null
    var loginMode: String? = null
    var loginFrom: String? = null
    var installAppModels: List<InstallAppModel>? = null
}
