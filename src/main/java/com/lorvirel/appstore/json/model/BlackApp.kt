package com.lorvirel.appstore.json.model

/**
 * A blacklisted app, named by apkpkgname or packageName.
 */
class BlackApp {
    var apkpkgname: String = ""
    var packageName: String = ""
}
