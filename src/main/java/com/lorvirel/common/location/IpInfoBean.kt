package com.lorvirel.common.location

/** One IP location record: the address and where it lies. */
data class IpInfoBean(
    var ip: String = "",
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var isp: String = "",
    var lat: String = "",
    var lng: String = ""
)
