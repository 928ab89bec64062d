/*
 * Describes one app record deserialized with Gson; each @SerializedName key equals its property
 * name, so renaming a property leaves the JSON mapping unchanged, and no field has a default
 * value.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("action")
    var action: String,
    @SerializedName("apkvercode")
    var apkvercode: Int,
    @SerializedName("appid")
    var appid: Int,
    @SerializedName("appkey")
    var appkey: String,
    @SerializedName("appname")
    var appname: String,
    @SerializedName("downloadcnt")
    var downloadcnt: Int,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("level")
    var level: Int,
    @SerializedName("pkage")
    var pkage: String,
    @SerializedName("size")
    var size: Int
)
