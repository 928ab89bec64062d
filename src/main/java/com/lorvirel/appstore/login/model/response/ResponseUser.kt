package com.lorvirel.appstore.login.model.response

/**
 * A signed-in account as the login server returns it, and a row of the userHistory table.
 * Two users are equal when their userToken is.
 */
class ResponseUser {
    var time: Long = 0
    var userId: Long = 0
    var appId: String? = null
    var baiduId: String? = null
    var umengId: String? = null
    var province: String? = null
    var city: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var ip: String? = null
    var openId: String? = null
    var nickname: String? = null
    var headImage: String? = null
    var phone: String? = null
    var sex: Int? = null
    var status: Int? = null
    var lastLoginDate: Long = 0
    var lastLoginIp: String? = null
    var lastLoginMac: String? = null
    var createDate: Long = 0
    var channelcode: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var brand: String? = null
    var exp: Int = 0
    var explevel: Int = 0
    var currLevelExp: Int = 0
    var nextLevelExp: Int = 0
    var isNewUser: Boolean = false
    var isLogin: String = "isLogin"
    var userToken: String = ""
    var code: String? = null
    var accessToken: String? = null
    var account_name: String? = null
    var avatarurl: String? = null
    var birthday: String? = null
    var email: String? = null
    var homeaddr: String? = null
    var huanid: String? = null
    var mobile: String? = null
    var tid: String? = null
    var token: String? = null
    var id: Long = 0
    var delFlag: String? = null
    var virCoin: Int = 0
    var sourcePackageName: String? = null

    override fun equals(other: Any?): Boolean = other is ResponseUser && other.userToken == userToken

    override fun hashCode(): Int = userToken.hashCode()
}
