package com.lorvirel.appstore.json.request

/**
 * User and location sent with requests. The second constructor takes the cross-screen form's names.
 */
data class User(
    val userId: String? = null,
    val token: String? = null,
    val city: String? = null,
    val gender: Int? = null,
    val ip: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val province: String? = null,
    val vipLevel: String? = null,
    val nickname: String? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
    val areaCode: String? = null,
    val district: String? = null,
    val street: String? = null
) {
    constructor(cityCode: String?, lat: String?, lng: String?, province: String?, updateTime: Long) :
            this(city = cityCode, latitude = lat, longitude = lng, province = province, updateTime = updateTime)
}
