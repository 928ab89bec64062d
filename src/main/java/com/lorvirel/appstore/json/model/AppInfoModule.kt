/*
 * Read-only value holder for an app's display and update state; every property has a default, and
 * the data class supplies field-wise equals, hashCode and copy.
 */
package com.lorvirel.appstore.json.model

import android.graphics.drawable.Drawable

data class AppInfoModule(

    val appName: String? = "",
    val appPacageName: String? = "",
    val appIcon: String? = "",
    val appBanner: String? = "",
    val appLocalIcon: Int? = 0,
    val titleIcon: Drawable? = null,
    val position: Int? = 0,
    val isUpdata: Boolean = false,
    val upgradeReady: Boolean = false,
    val updataCount: Int? = 0,
    val activityName: String? = ""

)
