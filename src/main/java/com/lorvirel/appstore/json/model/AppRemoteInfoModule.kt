/*
 * Mutable name, package and icon strings for an app, each defaulting to empty.
 */
package com.lorvirel.appstore.json.model

data class AppRemoteInfoModule(
    var appName: String? = "",
    var packageName: String? = "",
    var apkIcon: String? = ""
)
