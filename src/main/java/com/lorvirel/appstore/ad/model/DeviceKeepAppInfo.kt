/*
 * Describes one app by package name, version code, install, update and last-run times, system flag
 * and active status.
 */
package com.lorvirel.appstore.ad.model

data class DeviceKeepAppInfo(
    val packageName: String,
    val vercode: Int = 0,
    val firstInstallTime: Long = 0L,
    val lastUpdateTime: Long = 0L,
    val lastRunTime: Long = 0L,
    val isSystemApp: Int = 0, // 0 普通应用 , 1 系统应用
    var status: Int = 1, //1 激活 , 0 非激活
)
