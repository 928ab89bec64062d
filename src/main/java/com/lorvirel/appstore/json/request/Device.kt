package com.lorvirel.appstore.json.request

/**
 * Device description sent with requests. The second constructor takes the login form's names.
 */
data class Device(
    val brand: String? = null,
    val producerId: String? = null,
    val ethMac: String? = null,
    val language: String? = null,
    val macAddress: String? = null,
    val manufacturer: String? = null,
    val deviceModel: String? = null,
    val region: String? = null,
    val entry: String? = null,
    val memory: Int? = null,
    val sdkVersion: Int? = null,
    val source: String? = null,
    val accessToken: String? = null,
    val userId: String? = null,
    val company: String? = null,
    val androidId: String? = null,
    val deviceType: String? = null
) {
    constructor(company: String?, deviceNicknames: String?, deviceType: String?, mac: String?, source: String?) :
            this(producerId = deviceNicknames, macAddress = mac, company = company, deviceType = deviceType, source = source)
}
