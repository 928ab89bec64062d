/*
 * Pairs an app's package name and version code with its "innerIcon" banner.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName

data class AppBannerModel(val apkpkgname: String,
                          val apkvercode: String,
                          @SerializedName("innerIcon") val banner: String)
