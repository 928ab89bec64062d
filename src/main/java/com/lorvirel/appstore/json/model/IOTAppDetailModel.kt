/*
 * Holds one app's details as read-only strings: package, label, version and SDK fields, apk URL,
 * md5, size, icon and banner.
 */
package com.lorvirel.appstore.json.model

data class IOTAppDetailModel(
    val apkIcon: String,
    val apkKey: String,
    val apkUrl: String,
    val label: String,
    val minSdkVersion: String,
    val packageName: String,
    val targetSdkVersion: String,
    val uploadDate: String,
    val userIcon: String,
    val userName: String,
    val versionCode: String,
    val versionName: String,
    val md5: String,
    val apkSize: String,
    val banner: String
)
